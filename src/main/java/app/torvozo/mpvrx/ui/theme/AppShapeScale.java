/*
 * A fixed ladder of rounded-corner shapes is built once, when the class loads. There are seven
 * steps from 4 to 32, each made by RoundedCornerShapeKt.RoundedCornerShape_0680j_4. One more
 * shape, full, rounds every corner completely.
 */
package app.torvozo.mpvrx.ui.theme;

import androidx.compose.foundation.shape.CornerSize;
import androidx.compose.foundation.shape.CornerSizeKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt;

public abstract class AppShapeScale {
    public static final RoundedCornerShape extraSmall = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4);
    public static final RoundedCornerShape small = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8);
    public static final RoundedCornerShape medium = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12);
    public static final RoundedCornerShape large = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16);
    public static final RoundedCornerShape largeIncreased = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20);
    public static final RoundedCornerShape extraLarge = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28);
    public static final RoundedCornerShape extraLargeIncreased = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(32);
    public static final RoundedCornerShape full;

    static {
        // The Int overload of CornerSize is percent-based, so 50 means half of the shape's shorter
        // side, giving pill or circle ends. The one CornerSize object is reused for all four
        // corners.
        CornerSize size = CornerSizeKt.CornerSize(50);
        full = new RoundedCornerShape(size, size, size, size);
    }

    /**
     * Only extraSmall has an accessor. The other shapes are read through their public fields.
     */
    public static RoundedCornerShape getExtraSmall() {
        return extraSmall;
    }
}
