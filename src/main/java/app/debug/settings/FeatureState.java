package app.debug.settings;

/**
 * On / Off state of the features related to the debug data.
 */
public enum FeatureState {
      /** Feature or data feature functionalities are enabled.*/
      ENABLED,
      /** Feature or data feature functionalities are disabled.*/
      DISABLED,
}
