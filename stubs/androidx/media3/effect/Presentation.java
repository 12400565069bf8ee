// Stand-in for androidx.media3, which is not served here: the effect that scales frames to a height; the Transformer
// stand-in hands the height on to mpv's scale filter.
package androidx.media3.effect;

import androidx.media3.common.Effect;

public final class Presentation implements Effect {
    public final int height;

    private Presentation(int height) {
        this.height = height;
    }

    public static Presentation createForHeight(int height) {
        return new Presentation(height);
    }
}
