package app.debug.settings;

/**
 * How the debug data of the biometric sessions is kept: only for the last session or for
 * several sessions.
 */
public enum StoringType {
      /** Debug data generated during the biometric session are kept just until a new session is started. */
      LAST_SESSION_ONLY,
      /** Debug data generated during the biometric sessions are kept for multiple sessions. */
      MULTIPLE_SESSIONS,
}
