// Stand-in for androidx.media3, which is not served here: the player-backed asset loader's factory, under its binary
// name as the R8-form caller imports it; it loads nothing (see AssetLoader$Factory).
package androidx.media3.transformer;

import android.content.Context;
import android.media.metrics.LogSessionId;
import androidx.media3.common.util.SystemClock;

public final class ExoPlayerAssetLoader$Factory implements AssetLoader$Factory {
    public ExoPlayerAssetLoader$Factory(Context context, DefaultDecoderFactory decoderFactory, SystemClock clock, LogSessionId logSessionId) {}
}
