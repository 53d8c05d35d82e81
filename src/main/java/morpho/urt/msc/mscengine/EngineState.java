/*
 * Preview lifecycle states held in the engine's previewState; StartPreviewTask sets STARTED.
 */
package morpho.urt.msc.mscengine;

enum EngineState {
    STOPPED,
    STARTED,
    START_ASKED
}
