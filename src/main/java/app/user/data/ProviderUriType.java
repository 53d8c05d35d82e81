package app.user.data;

/**
 * URI types of the user ContentProvider.
 */
public enum ProviderUriType {
      /**
       * Declared order fixes each constant's ordinal, so reordering changes any value built from
       * ordinal().
       */
      UNKNOWN,
      LIST_TEMPLATES_ID,
      ITEM_TEMPLATES_ID,
      LIST_USER_ID,
      ITEM_USER_ID
}
