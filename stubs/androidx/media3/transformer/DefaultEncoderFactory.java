// Stand-in for androidx.media3, which is not served here: the encoder factory with the encoder settings asked for. No
// encoder exists here; the Transformer stand-in only reads whether settings were asked for, which means re-encoding.
package androidx.media3.transformer;

import android.content.Context;

public final class DefaultEncoderFactory {
    final VideoEncoderSettings requestedVideoEncoderSettings;
    final AudioEncoderSettings requestedAudioEncoderSettings;

    private DefaultEncoderFactory(VideoEncoderSettings video, AudioEncoderSettings audio) {
        this.requestedVideoEncoderSettings = video;
        this.requestedAudioEncoderSettings = audio;
    }

    /** Whether any encoder settings were asked for (media3: videoNeedsEncoding() || audioNeedsEncoding()). */
    boolean needsEncoding() {
        return requestedVideoEncoderSettings != null || requestedAudioEncoderSettings != null;
    }

    public static final class Builder {
        private VideoEncoderSettings video;
        private AudioEncoderSettings audio;

        public Builder(Context context) {}

        public Builder setRequestedVideoEncoderSettings(VideoEncoderSettings settings) {
            this.video = settings;
            return this;
        }

        public Builder setRequestedAudioEncoderSettings(AudioEncoderSettings settings) {
            this.audio = settings;
            return this;
        }

        public DefaultEncoderFactory build() {
            return new DefaultEncoderFactory(video, audio);
        }
    }
}
