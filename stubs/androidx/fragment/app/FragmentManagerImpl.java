// Stand-in for androidx.fragment (FragmentManager logging), which is not served here.
package androidx.fragment.app;

import android.util.Log;

public class FragmentManagerImpl {
    /** Whether the fragment manager logs at the given android.util.Log level. */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }
}
