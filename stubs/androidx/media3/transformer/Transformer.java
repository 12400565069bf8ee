// Stand-in for androidx.media3, which is not served here: the Transformer exports an edited item to a file. It hands
// the export on to mpv's own encoder (Debian's `mpv`, run as a process): start(editedMediaItem, outputPath) encodes
// the input (a file: URI's path, else the URI as mpv opens it) to outputPath with
// - the video MIME type asked for as `--ovc` (H.264 libx264, HEVC libx265, VP9 libvpx-vp9, AV1 libaom-av1) and the
//   audio one as `--oac` (AAC aac); with none asked for, mpv's defaults for the output's container;
// - the encoder settings' bitrates as `--ovcopts`/`--oacopts` b=... (for HEVC with the frame rate written, from
//   ffprobe, as x265 needs it to keep to the bitrate);
// - the video effects as `--vf`: Presentation's height as scale=-2:H, FrameDropEffect's rate as fps=R;
// - the audio removed as `--aid=no`.
// The listeners are called on the main looper: onCompleted with the written file's size when mpv ends well, onError
// with mpv's last message otherwise (a MIME type with no encoder here ends there without starting mpv).
// getProgress reports mpv's percent position while an export runs, PROGRESS_STATE_NOT_STARTED otherwise; cancel()
// stops mpv without calling the listeners.
package androidx.media3.transformer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import androidx.media3.common.Effect;
import androidx.media3.effect.FrameDropEffect;
import androidx.media3.effect.Presentation;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Transformer {
    public static final int PROGRESS_STATE_NOT_STARTED = 0;
    public static final int PROGRESS_STATE_AVAILABLE = 2;

    private static final Map<String, String> ENCODERS = Map.of(
            "video/avc", "libx264",
            "video/hevc", "libx265",
            "video/x-vnd.on2.vp9", "libvpx-vp9",
            "video/av01", "libaom-av1",
            "audio/mp4a-latm", "aac");

    private final String videoMimeType;
    private final String audioMimeType;
    private final DefaultEncoderFactory encoderFactory;
    private final List<Listener> listeners;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Process process;
    private volatile int percent;

    private Transformer(Builder builder) {
        this.videoMimeType = builder.videoMimeType;
        this.audioMimeType = builder.audioMimeType;
        this.encoderFactory = builder.encoderFactory;
        this.listeners = new ArrayList<>(builder.listeners);
    }

    public void start(EditedMediaItem editedMediaItem, String outputPath) {
        Composition composition = new Composition(editedMediaItem);
        List<String> command;
        try {
            command = command(editedMediaItem, outputPath);
            percent = 0;
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            fail(composition, new File(outputPath), e.getMessage(), e);
            return;
        }
        Process running = process;
        new Thread(() -> finish(running, composition, new File(outputPath)), "Transformer").start();
    }

    public void cancel() {
        Process running = process;
        process = null;
        if (running != null) running.destroy();
    }

    public int getProgress(ProgressHolder progressHolder) {
        if (process == null) return PROGRESS_STATE_NOT_STARTED;
        progressHolder.progress = percent;
        return PROGRESS_STATE_AVAILABLE;
    }

    private List<String> command(EditedMediaItem item, String outputPath) throws IOException {
        Uri uri = item.mediaItem.localConfiguration.uri;
        String input = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        List<String> command = new ArrayList<>(List.of("mpv", "--no-config", input, "--o=" + outputPath,
                "--term-status-msg=${percent-pos}", "--msg-level=all=warn,statusline=status"));
        if (videoMimeType != null) command.add("--ovc=" + encoder(videoMimeType));
        if (audioMimeType != null) command.add("--oac=" + encoder(audioMimeType));
        List<String> filters = new ArrayList<>();
        String frameRate = null;
        for (Effect effect : item.effects.videoEffects) {
            if (effect instanceof Presentation) filters.add("scale=-2:" + ((Presentation) effect).height);
            if (effect instanceof FrameDropEffect) {
                frameRate = String.valueOf(((FrameDropEffect) effect).targetFrameRate);
                filters.add("fps=" + frameRate);
            }
        }
        if (encoderFactory != null && encoderFactory.requestedVideoEncoderSettings != null) {
            String options = "b=" + encoderFactory.requestedVideoEncoderSettings.bitrate;
            // x265 shares the bitrate out over frames at its own frame rate, which mpv's encoder leaves unset.
            if ("video/hevc".equals(videoMimeType)) {
                if (frameRate == null) frameRate = probeFrameRate(input);
                if (frameRate != null) options += ",x265-params=fps=" + frameRate;
            }
            command.add("--ovcopts=" + options);
        }
        if (encoderFactory != null && encoderFactory.requestedAudioEncoderSettings != null) {
            command.add("--oacopts=b=" + encoderFactory.requestedAudioEncoderSettings.bitrate);
        }
        if (!filters.isEmpty()) command.add("--vf=" + String.join(",", filters));
        if (item.removeAudio) command.add("--aid=no");
        return command;
    }

    // The input's frame rate as ffprobe reads it, or null when it reads none.
    private static String probeFrameRate(String input) throws IOException {
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                "-show_entries", "stream=avg_frame_rate", "-of", "csv=p=0", input).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
            String rate = reader.readLine();
            return rate == null || rate.isBlank() || rate.startsWith("0/") ? null : rate.trim();
        }
    }

    private static String encoder(String mimeType) throws IOException {
        String encoder = ENCODERS.get(mimeType);
        if (encoder == null) throw new IOException("No encoder for " + mimeType);
        return encoder;
    }

    // Reads mpv's output (status lines end in \r) until it exits, then reports the outcome.
    private void finish(Process running, Composition composition, File output) {
        String last = "";
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(running.getInputStream()))) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = reader.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                String text = line.toString().replace("\u001b[K", "").trim();
                line.setLength(0);
                if (text.matches("\\d+")) percent = Integer.parseInt(text);
                else if (!text.isEmpty()) last = text;
            }
            int exit = running.waitFor();
            if (process != running) return;
            process = null;
            if (exit == 0 && output.length() > 0) {
                handler.post(() -> {
                    for (Listener listener : listeners) listener.onCompleted(composition, new ExportResult(output.length()));
                });
            } else {
                fail(composition, output, "mpv could not encode: " + last, null);
            }
        } catch (IOException | InterruptedException e) {
            fail(composition, output, e.getMessage(), e);
        }
    }

    private void fail(Composition composition, File output, String message, Exception cause) {
        process = null;
        ExportException error = new ExportException("Export failed: " + message, cause);
        handler.post(() -> {
            for (Listener listener : listeners) listener.onError(composition, new ExportResult(output.length()), error);
        });
    }

    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {}

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {}
    }

    public static final class Builder {
        private String videoMimeType;
        private String audioMimeType;
        private DefaultEncoderFactory encoderFactory;
        private final List<Listener> listeners = new ArrayList<>();

        public Builder(Context context) {}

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
