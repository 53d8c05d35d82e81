package unnamed;

/**
 * Marker interfaces with no members. They only group types.
 */
public interface SdkTypes {

    interface Source {
    }

    interface Sink {
    }

    interface Receiver {
    }
}
