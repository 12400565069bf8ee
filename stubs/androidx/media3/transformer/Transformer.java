// Stand-in for androidx.media3, which is not served here: the Transformer exports an edited item to a file. It is an
// encoder, and no encoder exists here, so it transcodes nothing. start(editedMediaItem, outputPath) posts the export
// to the main looper, where the listeners are called:
// - it re-encodes when any of these was asked: a video or audio MIME type (setVideoMimeType/setAudioMimeType; with no
//   demuxer here the input's own types are unknown, so a type asked for counts as a change), an encoder factory with
//   requested video or audio encoder settings, a video effect or an audio processor, or the audio removed (a copy
//   keeps every track). Then it ends in Listener.onError with an ExportException saying encoding is not available,
//   and writes nothing;
// - otherwise it copies the input (read through the ContentResolver, so file: and content: URIs) to outputPath and
//   ends in Listener.onCompleted with an ExportResult holding the written file's size, or in onError if the copy
//   fails.
// getProgress reports PROGRESS_STATE_AVAILABLE with 0 % while an export waits on the looper, and
// PROGRESS_STATE_NOT_STARTED otherwise; cancel() drops a waiting export without calling the listeners.
// The app's one caller, VideoCompressorViewModel, always asks for a video bitrate and both MIME types, so its exports
// end in onError.
package androidx.media3.transformer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    private final Context context;
    private final String videoMimeType;
    private final String audioMimeType;
    private final DefaultEncoderFactory encoderFactory;
    private final List<Listener> listeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pendingExport;

    private Transformer(Builder builder) {
        this.context = builder.context;
        this.videoMimeType = builder.videoMimeType;
        this.audioMimeType = builder.audioMimeType;
        this.encoderFactory = builder.encoderFactory;
        this.listeners = new ArrayList<>(builder.listeners);
    }

    public void start(EditedMediaItem editedMediaItem, String outputPath) {
        Runnable export = new Runnable() {
            @Override
            public void run() {
                if (pendingExport != this) return;
                pendingExport = null;
                export(editedMediaItem, outputPath);
            }
        };
        pendingExport = export;
        handler.post(export);
    }

    public void cancel() {
        if (pendingExport != null) handler.removeCallbacks(pendingExport);
        pendingExport = null;
    }

    public int getProgress(ProgressHolder progressHolder) {
        if (pendingExport == null) return PROGRESS_STATE_NOT_STARTED;
        progressHolder.progress = 0;
        return PROGRESS_STATE_AVAILABLE;
    }

    private boolean needsEncoding(EditedMediaItem item) {
        return videoMimeType != null
                || audioMimeType != null
                || (encoderFactory != null && encoderFactory.needsEncoding())
                || !item.effects.videoEffects.isEmpty()
                || !item.effects.audioProcessors.isEmpty()
                || item.removeAudio;
    }

    private void export(EditedMediaItem item, String outputPath) {
        Composition composition = new Composition(item);
        if (needsEncoding(item)) {
            ExportException error = new ExportException("Encoding is not available: no video or audio encoder exists", null);
            for (Listener listener : listeners) listener.onError(composition, new ExportResult(0), error);
            return;
        }
        File output = new File(outputPath);
        try (InputStream in = context.getContentResolver().openInputStream(item.mediaItem.localConfiguration.uri);
                OutputStream out = new FileOutputStream(output)) {
            if (in == null) throw new IOException("Cannot open " + item.mediaItem.localConfiguration.uri);
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (IOException e) {
            ExportException error = new ExportException("Export failed: " + e.getMessage(), e);
            for (Listener listener : listeners) listener.onError(composition, new ExportResult(output.length()), error);
            return;
        }
        ExportResult result = new ExportResult(output.length());
        for (Listener listener : listeners) listener.onCompleted(composition, result);
    }

    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {}

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {}
    }

    public static final class Builder {
        private final Context context;
        private String videoMimeType;
        private String audioMimeType;
        private DefaultEncoderFactory encoderFactory;
        private final List<Listener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder setVideoMimeType(String videoMimeType) {
            this.videoMimeType = videoMimeType;
            return this;
        }

        public Builder setAudioMimeType(String audioMimeType) {
            this.audioMimeType = audioMimeType;
            return this;
        }

        public Builder setEncoderFactory(DefaultEncoderFactory encoderFactory) {
            this.encoderFactory = encoderFactory;
            return this;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Transformer build() {
            return new Transformer(this);
        }
    }
}
