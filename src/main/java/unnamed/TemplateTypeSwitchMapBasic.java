package unnamed;

import smart.bio.sdk.core.api.provider.UriMatchType;

public final class TemplateTypeSwitchMapBasic {
    /**
     * Indexed by UriMatchType ordinal. Constants not listed keep 0, which no entry uses.
     */
    public static final int[] URI_TYPE_SWITCH = new int[UriMatchType.values().length];

    static {
        URI_TYPE_SWITCH[UriMatchType.LIST_TEMPLATES_ID.ordinal()] = 1;
        URI_TYPE_SWITCH[UriMatchType.ITEM_TEMPLATES_ID.ordinal()] = 2;
        URI_TYPE_SWITCH[UriMatchType.LIST_USER_ID.ordinal()] = 3;
        URI_TYPE_SWITCH[UriMatchType.ITEM_USER_ID.ordinal()] = 4;
    }
}
