package com.google.gson;

import kotlinx.serialization.UnknownFieldException;

/**
 * Shared throw helpers that the build outlined into this class name; the name is not gson's.
 */
public final class Gson$$ExternalSyntheticBUOutline0 {
    private Gson$$ExternalSyntheticBUOutline0() {
    }

    /** A generated deserializer met an element index its descriptor does not have. */
    public static void m(int index) {
        throw new UnknownFieldException(index);
    }
}
