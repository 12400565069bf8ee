// Stand-in for androidx.media3, which is not served here: MediaItem.LocalConfiguration under its binary name, as the
// R8-form callers import it; C.TIME_UNSET (Long.MIN_VALUE + 1) marks an item with no image duration.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem$LocalConfiguration {
    public final Uri uri;
    public final long imageDurationMs;

    public MediaItem$LocalConfiguration(Uri uri, long imageDurationMs) {
        this.uri = uri;
        this.imageDurationMs = imageDurationMs;
    }
}
