// Stand-in for androidx.media3, which is not served here: AssetLoader.Factory under its binary name, as the R8-form
// callers import it. Nothing is decoded here: a stand-in factory's loader fails.
package androidx.media3.transformer;

import android.os.Looper;

public interface AssetLoader$Factory {
    default AssetLoader createAssetLoader(EditedMediaItem editedMediaItem, Looper looper, AssetLoader$Listener listener,
            AssetLoader$CompositionSettings compositionSettings) {
        throw new UnsupportedOperationException("Decoding is not available");
    }
}
