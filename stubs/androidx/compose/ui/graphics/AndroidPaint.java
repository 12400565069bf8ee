// Stand-in for the R8 holder that took Compose's Android paint name (the desktop ui-graphics has none): kind 1 is
// media3's bitmap loader settings, which the R8-form caller fills (its executor in internalShader, the decode
// options in internalColorFilter, the largest output size in _blendMode).
package androidx.compose.ui.graphics;

import android.content.Context;

public final class AndroidPaint {
    public Object internalShader;
    public Object internalColorFilter;
    public int _blendMode;

    public AndroidPaint(Context context, int kind) {}
}
