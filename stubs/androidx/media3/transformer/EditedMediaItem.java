// Stand-in for androidx.media3, which is not served here: a media item with its edits; only the item is read.
package androidx.media3.transformer;

import androidx.media3.common.MediaItem;

public final class EditedMediaItem {
    public final MediaItem mediaItem;

    public EditedMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }
}
