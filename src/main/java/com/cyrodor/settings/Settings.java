/*
 * Contract the settings presenter uses to show stored values in controls.
 */
package com.cyrodor.settings;

public interface Settings {

  void setFingerLiveness(boolean liveness);
  void setSkipTutorial(boolean skipTutorial);
  void setTimeOutId(int timeOutId);
}
