/*
 * Wraps read access to an ESFStatus through a single getter.
 */
package com.dramevik.plugin.core.features.document.esf;

public final class EsfStatusHolder {
    public final ESFStatus getStatus() {
        throw null;
    }
}
