/*
 * Contract for setting and typed lookup of parameters, registering callbacks and triggering events
 * through empty marker interfaces.
 */
package unnamed;

public interface SdkTypes {

    void setParameter(Receiver parameter);

    <T extends Receiver> T getParameter(Object key, kotlin.reflect.KClass<T> type);

    void registerCallback(Sink callback);

    void triggerEvent(Source event);

    interface Source {
    }

    interface Sink {
    }

    interface Receiver {
    }
}
