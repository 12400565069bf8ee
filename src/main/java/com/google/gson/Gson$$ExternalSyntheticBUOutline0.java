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

    /**
     * A cast R8 knew could not succeed (to a type the app has no implementation of, such as a
     * registered decoder's or an infinite-animation policy's).
     */
    public static void m() {
        throw new ClassCastException();
    }
}
