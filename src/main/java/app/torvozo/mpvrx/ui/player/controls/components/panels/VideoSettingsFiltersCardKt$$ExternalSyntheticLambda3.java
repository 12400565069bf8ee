/*
 * Renders the video-filter settings inside preference locals, picking the body by the id passed at
 * construction. Id 0 wraps its content in Icons.ProvidePreferenceLocals, and that content is a
 * second instance built with id 1 and the same preferences. The id-1 body lays out a column
 * holding a text button, one slider per VideoFilters entry bound to that filter's preference, and
 * a footer that appears only while gpuNext is false. Callbacks are stored in the composer and
 * rebuilt only when their inputs change, so recomposition reuses them.
 */
package app.torvozo.mpvrx.ui.player.controls.components.panels;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import app.torvozo.mpvrx.compat.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import app.torvozo.mpvrx.compat.OffsetKt;
import app.torvozo.mpvrx.compat.CardKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.State;
import app.torvozo.mpvrx.compat.Updater;
import app.torvozo.mpvrx.compat.Expect_jvmKt;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import app.torvozo.mpvrx.compat.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import app.torvozo.mpvrx.preferences.DecoderPreferences;
import app.torvozo.mpvrx.preferences.preference.AndroidPreference;
import app.torvozo.mpvrx.presentation.components.SliderItemKt;
import app.torvozo.mpvrx.ui.editor.MpvHelpScreen$$ExternalSyntheticLambda15;
import app.torvozo.mpvrx.ui.player.VideoFilters;

import app.torvozo.mpvrx.compat.DecodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import me.zhanghai.compose.preference.Icons;

import app.torvozo.mpvrx.compat.Validate;

public final class VideoSettingsFiltersCardKt$$ExternalSyntheticLambda3 implements Function2 {
  /**
   * Chooses the body that invoke runs: 0 gives the outer wrapper, and any other value gives the
   * column body.
   */
  public final int $r8$classId;
  /**
   * Preferences read by both bodies; the wrapper hands the same instance to the nested id-1
   * instance it creates.
   */
  public final DecoderPreferences preferences;

  public VideoSettingsFiltersCardKt$$ExternalSyntheticLambda3(DecoderPreferences decoderPreferences, int i) {
    this.$r8$classId = i;
    this.preferences = decoderPreferences;
  }

  /** Column with the reset button, one slider per video filter and a footer when gpu-next is off. */
  private final Unit invoke$lambda$25(DecoderPreferences decoderPreferences, GapComposer gapComposer, int i) {
    // The body runs only when shouldExecute accepts these flags. The second argument is false only
    // when the low two bits equal 2 (i=2 gives false, i=3 or i=0 gives true); otherwise
    // skipToGroupEnd keeps the previous output.
    if (CompiledFormKt.shouldExecute(gapComposer, i & 1, (i & 3) != 2)) {
      ColumnMeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.getStart(), gapComposer, 0);
      int hashCode = Long.hashCode(gapComposer.getCompositeKeyHashCode());
      PersistentCompositionLocalHashMap localScope = CompiledFormKt.currentCompositionLocalScope(gapComposer);
      Modifier modifier = ZIndexModifierKt.materializeModifier(gapComposer, Modifier.Companion);
      ComposeUiNode.Companion.getClass();
      Function0 constructor = ComposeUiNode.Companion.getConstructor();
      // Starts the column's layout node, which must be closed by the end(gapComposer, true) call
      // after the footer groups.
      gapComposer.startReusableNode();
      // On first composition a new node is built from the constructor; on later passes the
      // existing node is reused.
      if (gapComposer.getInserting()) {
        gapComposer.createNode(constructor);
      } else {
        gapComposer.useNode();
      }
      // The measure policy, composition locals, key hash and modifier are written into the node
      // before any children are emitted.
      Updater.set_impl(gapComposer, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
      Updater.set_impl(gapComposer, localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      Updater.set_impl(gapComposer, hashCode, ComposeUiNode.Companion.getSetCompositeKeyHash());
      Updater.reconcile_impl(gapComposer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
      Updater.set_impl(gapComposer, modifier, ComposeUiNode.Companion.getSetModifier());
      boolean changedInstance = gapComposer.changedInstance(decoderPreferences);
      Object nextSlot = gapComposer.rememberedValue();
      Object empty = Composer.Companion.getEmpty();
      // The button callback is rebuilt only when a different preferences instance arrives or the
      // slot is still empty, so its identity stays stable across recompositions.
      if (changedInstance || nextSlot == empty) {
        nextSlot = new VideoSettingsDebandCardKt$$ExternalSyntheticLambda2(decoderPreferences, 1);
        gapComposer.updateRememberedValue(nextSlot);
      }
      CardKt.TextButton((Function0) nextSlot, null, false, null, null, null, DraggablePanelKt.lambda$1419064222, gapComposer, 805306368, 510);
      // Groups the per-filter sliders together; this group is closed by the end call right after
      // the loop.
      gapComposer.startReplaceGroup(-1333758812);
      for (VideoFilters videoFilters : (Iterable<VideoFilters>) VideoFilters.getEntries()) {
        // Each filter's preference is observed as State, so a change to a stored value recomposes
        // its slider.
        State collectAsState = Validate.collectAsState((AndroidPreference) videoFilters.preference.invoke(decoderPreferences), gapComposer);
        String stringResource = DecodeUtils.stringResource(videoFilters.titleRes, gapComposer);
        int intValue = ((Number) collectAsState.getValue()).intValue();
        // The label is the plain decimal form of the current value, for example 5 becomes "5".
        String valueText = String.valueOf(((Number) collectAsState.getValue()).intValue());
        // The slider callback is keyed on both the filter's ordinal and the preferences instance,
        // so each entry keeps its own remembered callback.
        boolean changed = gapComposer.changed(videoFilters.ordinal()) | gapComposer.changedInstance(decoderPreferences);
        Object nextSlot2 = gapComposer.rememberedValue();
        if (changed || nextSlot2 == empty) {
          nextSlot2 = new MpvHelpScreen$$ExternalSyntheticLambda15(25, videoFilters, decoderPreferences);
          gapComposer.updateRememberedValue(nextSlot2);
        }
        // The slider's range comes from the filter's own min and max fields.
        SliderItemKt.SliderItem(stringResource, intValue, valueText, (Function1) nextSlot2, videoFilters.max, null, videoFilters.min, null, gapComposer, 0, 160);
      }
      CompiledFormKt.end(gapComposer, false);
      // The footer is shown only while gpuNext is false. The other branch opens an empty group
      // under a different key so that both branches keep the same group structure.
      if (!((Boolean) decoderPreferences.gpuNext.get()).booleanValue()) {
        gapComposer.startReplaceGroup(1603668048);
        Icons.FooterPreference(6, gapComposer, DraggablePanelKt.lambda$1818159455, null, null);
        CompiledFormKt.end(gapComposer, false);
      } else {
        gapComposer.startReplaceGroup(1603838145);
        CompiledFormKt.end(gapComposer, false);
      }
      CompiledFormKt.end(gapComposer, true);
    } else {
      gapComposer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }

  @Override // kotlin.jvm.functions.Function2
  public final Object invoke(Object obj, Object obj2) {
    switch (this.$r8$classId) {
      case 0:
        return invoke((GapComposer) obj, ((Integer) obj2).intValue());
      default:
        // Any id other than 0 runs the column body with the stored preferences.
        return invoke$lambda$25(this.preferences, (GapComposer) obj, ((Integer) obj2).intValue());
    }
  }

  private final Unit invoke(GapComposer gapComposer, int i) {
    if (CompiledFormKt.shouldExecute(gapComposer, i & 1, (i & 3) != 2)) {
      // The nested id-1 instance becomes the content lambda, remembered under a fixed key so the
      // content keeps its identity between passes.
      Icons.ProvidePreferenceLocals(null, null, Expect_jvmKt.rememberComposableLambda(2085027883, new VideoSettingsFiltersCardKt$$ExternalSyntheticLambda3(this.preferences, 1), gapComposer), gapComposer, 384, 3);
    } else {
      gapComposer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
