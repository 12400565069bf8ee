/*
 * Builds a no-argument callback that reports an audio track choice through onSelect. Id 0 passes
 * the whole TrackNode, while id 1 and every other id pass only its id field.
 */
package app.torvozo.mpvrx.ui.player.controls.components.sheets;

import app.torvozo.mpvrx.ui.player.TrackNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AudioTracksSheetKt$AudioTracksSheet$1$1$2$1$1$1$1 implements Function0 {
  public final int $r8$classId;
  public final Function1 $onSelect;
  public final TrackNode $it;

  public AudioTracksSheetKt$AudioTracksSheet$1$1$2$1$1$1$1(Function1 function1, TrackNode trackNode, int i) {
    this.$r8$classId = i;
    this.$onSelect = function1;
    this.$it = trackNode;
  }

  private final Unit invoke$lambda$4() {
    // The receiver gets the full TrackNode here, unlike the other two bodies.
    this.$onSelect.invoke(this.$it);
    return Unit.INSTANCE;
  }

  private final Unit invoke$lambda$8() {
    // This body and the default one are identical: each forwards only the track's id field.
    this.$onSelect.invoke(this.$it.id);
    return Unit.INSTANCE;
  }

  private final Unit invoke$lambda$9() {
    this.$onSelect.invoke(this.$it.id);
    return Unit.INSTANCE;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.$r8$classId) {
      case 0:
        return invoke$lambda$4();
      case 1:
        return invoke$lambda$8();
      default:
        return invoke$lambda$9();
    }
  }
}
