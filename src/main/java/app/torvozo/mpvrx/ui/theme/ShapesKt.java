/*
 * Builds one Material 3 Shapes object from eight rounded-corner shapes sized 4 to 48. These are
 * created separately from the AppShapeScale constants, so changing one set of values does not
 * change the other.
 */
package app.torvozo.mpvrx.ui.theme;

import app.torvozo.mpvrx.compat.RoundedCornerShapeKt;
import androidx.compose.material3.Shapes;

public abstract class ShapesKt {
    /**
     * Arguments are positional. The fifth is 28 and the sixth 20, so they must follow the Shapes
     * constructor's parameter order, not ascending size.
     */
    public static final Shapes AppShapes = new Shapes(
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(4),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(8),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(20),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(32),
            RoundedCornerShapeKt.RoundedCornerShape_0680j_4(48)
    );
}
