/*
 * Loads and saves one value of type A, with no key.
 */
package app.prefs.store;

public interface ValueStore<A> {

    A load();

    void save(A value);
}
