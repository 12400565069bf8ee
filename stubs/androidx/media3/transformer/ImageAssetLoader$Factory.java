// Stand-in for androidx.media3, which is not served here: the image asset loader's factory, under its binary name as
// the R8-form caller imports it; it loads nothing (see AssetLoader$Factory).
package androidx.media3.transformer;

import android.content.Context;
import androidx.media3.datasource.DataSourceBitmapLoader;

public final class ImageAssetLoader$Factory implements AssetLoader$Factory {
    public ImageAssetLoader$Factory(Context context, DataSourceBitmapLoader bitmapLoader) {}
}
