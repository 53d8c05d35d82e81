package unnamed;

/**
 * Told by a BaseSensorListener each time its orientation readings change.
 */
public interface OrientationListener {
    void onOrientationUpdate();
}
