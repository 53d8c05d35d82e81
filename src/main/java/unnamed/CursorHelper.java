package unnamed;

/**
 * Static helpers the SDK reaches from several layers: cursor reads for the template and user
 * stores, the stored licence's summary for analytics, image conversions between the SDK and the
 * native converter, and the engine's error codes as exceptions.
 */
public final class CursorHelper {

    private CursorHelper() {
    }

    // ---- cursors (user and template storage) ----

    // ---- licence summary (analytics) ----

    // ---- images and engine errors (engine, capture) ----

}
