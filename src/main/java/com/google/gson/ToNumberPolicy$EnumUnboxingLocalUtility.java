package com.google.gson;

import android.content.Context;
import android.widget.Toast;

/**
 * Shared helpers that the build outlined into this class name; the name is not gson's.
 */
public final class ToNumberPolicy$EnumUnboxingLocalUtility {
    private ToNumberPolicy$EnumUnboxingLocalUtility() {
    }

    /** Shows prefix and message as a toast; duration is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
    public static void m(int duration, Context context, String prefix, String message) {
        Toast.makeText(context, prefix + message, duration).show();
    }
}
