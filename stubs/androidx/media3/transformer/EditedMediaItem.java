// Stand-in for androidx.media3, which is not served here: a media item with its edits (effects, audio removed or
// kept), built through its Builder; the Transformer stand-in reads them to tell whether an export re-encodes.
package androidx.media3.transformer;

import androidx.media3.common.MediaItem;
import java.util.Collections;

public final class EditedMediaItem {
    public final MediaItem mediaItem;
    public final boolean removeAudio;
    public final Effects effects;

    public EditedMediaItem(MediaItem mediaItem) {
        this(mediaItem, false, new Effects(Collections.emptyList(), Collections.emptyList()));
    }

    private EditedMediaItem(MediaItem mediaItem, boolean removeAudio, Effects effects) {
        this.mediaItem = mediaItem;
        this.removeAudio = removeAudio;
        this.effects = effects;
    }

    public static final class Builder {
        private final MediaItem mediaItem;
        private boolean removeAudio;
        private Effects effects = new Effects(Collections.emptyList(), Collections.emptyList());

        public Builder(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        public Builder setRemoveAudio(boolean removeAudio) {
            this.removeAudio = removeAudio;
            return this;
        }

        public Builder setEffects(Effects effects) {
            this.effects = effects;
            return this;
        }

        public EditedMediaItem build() {
            return new EditedMediaItem(mediaItem, removeAudio, effects);
        }
    }
}
