/*
 * Four outcomes of an ESF check, including unchecked and not applicable.
 */
package com.dramevik.plugin.core.features.document.esf;

public enum ESFStatus {
    VALID,
    INVALID,
    UNCHECKED,
    NOT_APPLICABLE;
}
