// Stand-in for androidx.media3, which is not served here: AssetLoader.Factory under its binary name, as the R8-form
// callers import it.
package androidx.media3.transformer;

import android.os.Looper;

public interface AssetLoader$Factory {
    AssetLoader createAssetLoader(EditedMediaItem editedMediaItem, Looper looper, AssetLoader$Listener listener,
            AssetLoader$CompositionSettings compositionSettings);
}
