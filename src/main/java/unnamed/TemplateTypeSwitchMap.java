/*
 * Holds four lookup tables, indexed by ProviderUriType ordinal, that turn a URI type into a small
 * case number. Constants that are not listed stay 0, so a lookup can tell an unhandled type from a
 * match. The first, third and fourth tables hold the same mapping; only the list table differs.
 */
package unnamed;

import app.user.data.ProviderUriType;

public final class TemplateTypeSwitchMap {
    /**
     * Sized from values().length, so every constant's ordinal is a valid index.
     */
    public static final int[] URI_TYPE_SWITCH_FIRST = new int[ProviderUriType.values().length];
    public static final int[] URI_LIST_TYPE_SWITCH;
    public static final int[] URI_TYPE_SWITCH_THIRD;
    public static final int[] URI_TYPE_SWITCH_FOURTH;

    static {
        URI_TYPE_SWITCH_FIRST[ProviderUriType.LIST_TEMPLATES_ID.ordinal()] = 1;
        URI_TYPE_SWITCH_FIRST[ProviderUriType.ITEM_TEMPLATES_ID.ordinal()] = 2;
        URI_TYPE_SWITCH_FIRST[ProviderUriType.LIST_USER_ID.ordinal()] = 3;
        URI_TYPE_SWITCH_FIRST[ProviderUriType.ITEM_USER_ID.ordinal()] = 4;
        // Covers only the two list types, LIST_TEMPLATES_ID to 1 and LIST_USER_ID to 2; the item
        // types map to 0 here.
        URI_LIST_TYPE_SWITCH = new int[ProviderUriType.values().length];
        URI_LIST_TYPE_SWITCH[ProviderUriType.LIST_TEMPLATES_ID.ordinal()] = 1;
        URI_LIST_TYPE_SWITCH[ProviderUriType.LIST_USER_ID.ordinal()] = 2;
        URI_TYPE_SWITCH_THIRD = new int[ProviderUriType.values().length];
        URI_TYPE_SWITCH_THIRD[ProviderUriType.LIST_TEMPLATES_ID.ordinal()] = 1;
        URI_TYPE_SWITCH_THIRD[ProviderUriType.ITEM_TEMPLATES_ID.ordinal()] = 2;
        URI_TYPE_SWITCH_THIRD[ProviderUriType.LIST_USER_ID.ordinal()] = 3;
        URI_TYPE_SWITCH_THIRD[ProviderUriType.ITEM_USER_ID.ordinal()] = 4;
        URI_TYPE_SWITCH_FOURTH = new int[ProviderUriType.values().length];
        URI_TYPE_SWITCH_FOURTH[ProviderUriType.LIST_TEMPLATES_ID.ordinal()] = 1;
        URI_TYPE_SWITCH_FOURTH[ProviderUriType.ITEM_TEMPLATES_ID.ordinal()] = 2;
        URI_TYPE_SWITCH_FOURTH[ProviderUriType.LIST_USER_ID.ordinal()] = 3;
        URI_TYPE_SWITCH_FOURTH[ProviderUriType.ITEM_USER_ID.ordinal()] = 4;
    }
}
