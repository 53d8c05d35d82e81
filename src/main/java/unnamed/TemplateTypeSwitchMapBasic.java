/*
 * A single lookup table from ProviderUriType ordinal to case numbers 1 to 4 for the template and
 * user list and item types; other constants map to 0.
 */
package unnamed;

import app.user.data.ProviderUriType;

public final class TemplateTypeSwitchMapBasic {
    public static final int[] URI_TYPE_SWITCH = new int[ProviderUriType.values().length];

    static {
        URI_TYPE_SWITCH[ProviderUriType.LIST_TEMPLATES_ID.ordinal()] = 1;
        URI_TYPE_SWITCH[ProviderUriType.ITEM_TEMPLATES_ID.ordinal()] = 2;
        URI_TYPE_SWITCH[ProviderUriType.LIST_USER_ID.ordinal()] = 3;
        URI_TYPE_SWITCH[ProviderUriType.ITEM_USER_ID.ordinal()] = 4;
    }
}
