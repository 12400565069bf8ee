// Stand-in for androidx.media3, which is not served here: a media item; only its local configuration is read.
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {
    public final MediaItem$LocalConfiguration localConfiguration;

    public MediaItem(MediaItem$LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }

    /** An item for the media at [uri], with no image duration (C.TIME_UNSET). */
    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(new MediaItem$LocalConfiguration(uri, Long.MIN_VALUE + 1));
    }
}
