// Stand-in for androidx.media3, which is not served here: a media item; only its local configuration is read.
package androidx.media3.common;

public final class MediaItem {
    public final MediaItem$LocalConfiguration localConfiguration;

    public MediaItem(MediaItem$LocalConfiguration localConfiguration) {
        this.localConfiguration = localConfiguration;
    }
}
