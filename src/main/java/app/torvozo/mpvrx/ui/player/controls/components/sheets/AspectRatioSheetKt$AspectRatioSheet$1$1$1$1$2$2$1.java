/*
 * Builds a no-argument callback that reports an aspect-ratio choice through onSelectRatio. The id
 * passed at construction decides what is sent: ids 0 and 1 pass the ratio's ratio field, and every
 * other id passes the whole AspectRatio object.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AspectRatioSheetKt$AspectRatioSheet$1$1$1$1$2$2$1 implements Function0 {
  public final int $r8$classId;
  public final Function1 $onSelectRatio;
  public final AspectRatio $ratio;

  public AspectRatioSheetKt$AspectRatioSheet$1$1$1$1$2$2$1(Function1 function1, AspectRatio aspectRatio, int i) {
    this.$r8$classId = i;
    this.$onSelectRatio = function1;
    this.$ratio = aspectRatio;
  }

  private final Unit invoke$lambda$14() {
    this.$onSelectRatio.invoke(this.$ratio.ratio);
    return Unit.INSTANCE;
  }

  private final Unit invoke$lambda$14$0() {
    this.$onSelectRatio.invoke(this.$ratio.ratio);
    return Unit.INSTANCE;
  }

  private final Unit invoke$lambda$14$1() {
    // The receiver gets the AspectRatio itself rather than its ratio field, so the callback paired
    // with this id must accept that type.
    this.$onSelectRatio.invoke(this.$ratio);
    return Unit.INSTANCE;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.$r8$classId) {
      case 0:
        return invoke$lambda$14();
      case 1:
        return invoke$lambda$14$0();
      default:
        return invoke$lambda$14$1();
    }
  }
}
