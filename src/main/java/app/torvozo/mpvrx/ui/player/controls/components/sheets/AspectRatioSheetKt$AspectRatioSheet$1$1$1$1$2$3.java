/*
 * Renders an aspect ratio's label as a single Text inside a composable callback. The bodies for id
 * 0 and for every other id are identical, so the id changes nothing about the output. Each body
 * runs only when the composer's change flags ask for work; otherwise it skips to the end of its
 * group.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import app.torvozo.mpvrx.compat.TextKt;
import androidx.compose.runtime.GapComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AspectRatioSheetKt$AspectRatioSheet$1$1$1$1$2$3 implements Function2 {
  public final int $r8$classId;
  public final AspectRatio $ratio;

  public AspectRatioSheetKt$AspectRatioSheet$1$1$1$1$2$3(AspectRatio aspectRatio, int i) {
    this.$r8$classId = i;
    this.$ratio = aspectRatio;
  }

  private final Unit invoke$lambda$5(GapComposer gapComposer, int i) {
    // The body runs when the low two flag bits are not both "unchanged" (i&3 equal to 2 gives
    // false). In that case the composer skips, keeping the label already shown.
    if (CompiledFormKt.shouldExecute(gapComposer, i & 1, (i & 3) != 2)) {
      // Only the label is supplied; every other Text parameter stays at its default.
      TextKt.Text_Nvy7gAk(this.$ratio.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
    } else {
      gapComposer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  private final Unit invoke$lambda$5$0(GapComposer gapComposer, int i) {
    if (CompiledFormKt.shouldExecute(gapComposer, i & 1, (i & 3) != 2)) {
      TextKt.Text_Nvy7gAk(this.$ratio.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0, 262142);
    } else {
      gapComposer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    // Both branches draw the same text, so the id does not affect the output.
    switch (this.$r8$classId) {
      case 0:
        return invoke$lambda$5((GapComposer) obj, ((Number) obj2).intValue());
      default:
        return invoke$lambda$5$0((GapComposer) obj, ((Number) obj2).intValue());
    }
  }
}
