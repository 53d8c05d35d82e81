package app.face.flow.state;

/**
 * Declaration order fixes ordinal(); reordering changes any ordinal-based value.
 */
public enum FlowState {
    /*
     * Unknown flow state.
     */
    UNKNOWN,
    /*
     * Timeout flow state.
     */
    TIMEOUT,
    /*
     * Check for liveness.
     */
    LIVENESS_CHECK,
    /*
     * Face matching state.
     */
    MATCHING,
    NAVIGATION,
    CONNECT
}
