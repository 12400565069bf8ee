// Stand-in for androidx.media3, which is not served here: the encoder factory with the encoder settings asked for; the
// Transformer stand-in hands their bitrates on to mpv's encoder.
package androidx.media3.transformer;

import android.content.Context;

public final class DefaultEncoderFactory {
    final VideoEncoderSettings requestedVideoEncoderSettings;
    final AudioEncoderSettings requestedAudioEncoderSettings;

    private DefaultEncoderFactory(VideoEncoderSettings video, AudioEncoderSettings audio) {
        this.requestedVideoEncoderSettings = video;
        this.requestedAudioEncoderSettings = audio;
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
