/*
 * Supplies a fixed set of small composable bodies through one Function3 class whose integer
 * `$r8$classId` picks which body runs: sheet headers, button labels, icons and black backdrops.
 * Each call to invoke casts its three arguments and then dispatches on the id. The first argument
 * becomes a scope or a Boolean, the second a GapComposer and the third an Int. Most bodies first
 * ask shouldExecute whether to emit, and otherwise call skipToGroupEnd on the composer. The header
 * bodies build a row layout node step by step: start it, create or reuse it, give it a policy,
 * locals, key hash and modifier, fill it with an icon and a text, then close it with end(true). No
 * state is kept between calls apart from the id fixed at construction.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.player

import androidx.compose.animation.AnimatedVisibilityScope
import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.BoxKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import app.torvozo.mpvrx.compat.TooltipKt
import androidx.compose.material3.TooltipScopeImpl
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.BrushKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.browser.videolist.VideoListScreenKt
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.SpacingKt

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned

/**
 * The id is read only by the when in invoke, so an instance runs the same body on every call. Ids
 * 0 to 28 each have a branch. Any other value, including negative ones, falls through to the else
 * branch that draws the Add icon and label.
 */
class `ComposableSingletons$AnimationStylesKt$$ExternalSyntheticLambda0`(@JvmField val `$r8$classId`: Int) :
    Function3<Any?, Any?, Any?, Any?> {
  /**
   * Header body for id 24: a row with 4f spacing and vertically centred children, holding the Tune
   * icon and the filters title string. It takes the same steps as id 19 except for spacing,
   * alignment and the 48 passed to rowMeasurePolicy. It always returns Unit, which invoke passes
   * straight back.
   */
  private fun moreSheetFiltersTitle(scope1: RowScope, scope2: GapComposer, value: Int): Any {
    // The first argument is the lowest bit of value. The second is true unless bits 0 and 4 read
    // exactly 0b10000: value 16 gives 16 and 17 = 16, so false is passed, while value 17 gives 17,
    // so true is passed.
    if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
      scope2.consume(SpacingKt.LocalSpacing) as Spacing
      // The policy is built before the node exists because it is one of the values pushed onto the
      // node after creation.
      val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(4.0f, true,
          `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.CenterVertically, scope2, 48)
      // The key hash, the current composition locals and the materialized modifier are all read
      // before startReusableNode opens the node group.
      val hashCode = scope2.compositeKeyHashCode.hashCode()
      val map = scope2.currentCompositionLocalScope()
      val modifier = ZIndexModifierKt.materializeModifier(scope2, Modifier.Companion)
      val constructor = ComposeUiNode.Companion.Constructor
      // Opens the node group; the matching end(true) comes only after both children are emitted,
      // so nothing may return between here and there.
      scope2.startReusableNode()
      // When the composer is inserting, a fresh node is built from the constructor; otherwise the
      // node already in place is reused and only its properties are set again.
      if (scope2.inserting) {
        scope2.createNode(constructor)
      } else {
        scope2.useNode()
      }
      // The setters run in a fixed order: measure policy, resolved locals, key hash, the
      // deactivated-node check, and the modifier last.
      Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
      Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
      Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
      Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
      // Anything emitted between the setters and end(true) becomes a child of this row: first the
      // icon with no description, then the title text.
      DecodeUtils.Icon_ww6aTOc(Icons.Default.Tune, null, null, 0L, scope2, 54, 12)
      TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_filters_title, scope2), null, 0L, 0L,
          null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
      // Closes the node group opened by startReusableNode.
      scope2.end(true)
    } else {scope2.skipToGroupEnd()}
    return Unit
  }

  /**
   * Label body for id 26: one localized cancel text emitted straight into the caller's RowScope,
   * with no layout node of its own.
   */
  private fun moreSheetCancel(scope1: RowScope, scope2: GapComposer, value: Int): Any {
    if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
      TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.generic_cancel, scope2), null, 0L, 0L, null, null,
          null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
    } else {scope2.skipToGroupEnd()}
    return Unit
  }

  /**
   * Label body for id 27: the localized OK text, built the same way as the cancel label.
   */
  private fun moreSheetOk(scope1: RowScope, scope2: GapComposer, value: Int): Any {
    if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
      TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.generic_ok, scope2), null, 0L, 0L, null, null,
          null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
    } else {scope2.skipToGroupEnd()}
    return Unit
  }

  /**
   * Body for id 28: a 16f Remove icon with 4f padding passed to the padding helper, followed by
   * the literal English text Remove.
   */
  private fun playbackSpeedRemove(scope1: RowScope, scope2: GapComposer, value: Int): Any {
    if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
      DecodeUtils.Icon_ww6aTOc(Icons.Default.Remove, null,
          OffsetKt.`padding_qDBjuR0$default`(SizeKt.size_3ABfNKs(Modifier.Companion, 16.0f), 0.0f, 0.0f, 4.0f,
              0.0f, 11), 0L, scope2, 438, 8)
      // Literal strings pass 6 in this slot, where the localized labels pass 0.
      TextKt.Text_Nvy7gAk("Remove", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
          scope2, 6, 0, 262142)
    } else {scope2.skipToGroupEnd()}
    return Unit
  }

  // Runs the composable body selected by the class id.
  override operator fun invoke(parameter1: Any?, parameter2: Any?, parameter3: Any?): Any? {
    // Both values are fetched on every call. This includes ids that never use them; for example,
    // the rectangle shape serves only ids 0, 4 and 5.
    val rectangleShape = BrushKt.RectangleShape
    val companion = Modifier.Companion
    // An argument of the wrong type makes its as cast throw before anything is emitted, so each id
    // must be given the scope type its branch expects.
    when (`$r8$classId`) {
      // Ids 0, 4 and 5 share one body: a Box filling the whole max size with a black rectangular
      // background. None of them calls shouldExecute, so the box is emitted on every call and the
      // Int is cast only for its type.
      0->{ parameter1 as AnimatedVisibilityScope
        val scope2 = parameter2 as GapComposer
        parameter3 as Int
        BoxKt.Box(ImageKt.background_bw27NRU(SizeKt.FillWholeMaxSize, Color.Black, rectangleShape), scope2, 6)}
      1->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        // Id 1 shows only the localized got_it label.
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.got_it, scope2), null, 0L, 0L, null, null, null,
              0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
        } else {scope2.skipToGroupEnd()}}
      // Id 2 wraps a PlainTooltip around content held by VideoListScreenKt, passing the tooltip
      // scope through.
      2->{ val scope1 = parameter1 as TooltipScopeImpl
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int
        // The 0xe mask keeps only bits 1 to 3 of value before the constant is ORed in; for value
        // 0x1F the flags become 0x3000000E.
        TooltipKt.PlainTooltip_gv3ox5I(scope1, null, 0.0f, null, 0L, 0L, VideoListScreenKt.`lambda$497511047`,
            scope2, (value and 0xe) or 0x30000000)}
      // Id 3 shows the literal text Close.
      3->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          TextKt.Text_Nvy7gAk("Close", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              scope2, 6, 0, 262142)
        } else {scope2.skipToGroupEnd()}}
      4->{ parameter1 as AnimatedVisibilityScope
        val scope2 = parameter2 as GapComposer
        parameter3 as Int
        BoxKt.Box(ImageKt.background_bw27NRU(SizeKt.FillWholeMaxSize, Color.Black, rectangleShape), scope2, 6)}
      5->{ parameter1 as AnimatedVisibilityScope
        val scope2 = parameter2 as GapComposer
        parameter3 as Int
        BoxKt.Box(ImageKt.background_bw27NRU(SizeKt.FillWholeMaxSize, Color.Black, rectangleShape), scope2, 6)}
      // Id 6 shows LockOpen when the Boolean is true and Lock when it is false, drawn white at 28f
      // with a fixed content description.
      6->{ val scope1 = parameter1 as Boolean
        val scope2 = parameter2 as GapComposer
        var value = parameter3 as Int
        // When bits 1 and 2 are both clear, the composer is asked whether the Boolean changed, and
        // 4 or 2 is ORed in. Example: value 0 with an unchanged argument becomes 2, and 2 and 19 =
        // 2 differs from 18, so true is passed below.
        if ((value and 0b110) == 0) {
          value = value or (if (scope2.changed(scope1)) 4 else 2)
        }
        // This test masks 0b10011, one bit more than the other branches, so the bits set from
        // changed() take part. Value 16 with an unchanged argument becomes 18, and 18 and 19 = 18
        // equals 0b10010, so false is passed.
        if (scope2.shouldExecute(value and 0b1,value and 0b10011 != 0b10010)) {
          val icon: AppIcon = if (scope1) {Icons.Filled.LockOpen} else {Icons.Filled.Lock}
          DecodeUtils.Icon_ww6aTOc(icon, "Slide to unlock", SizeKt.size_3ABfNKs(companion, 28.0f), Color.White,
              scope2, 3504, 0)
        } else {scope2.skipToGroupEnd()}}
      // Id 7 emits nothing; its only composer call is the skip when shouldExecute returns false.
      7->{ val scope1 = parameter1 as ColumnScopeInstance
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (!scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.skipToGroupEnd()
        }}
      // Id 8 shows the localized delay set-as-default label.
      8->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_delay_set_as_default, scope2), null,
              0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
        } else {scope2.skipToGroupEnd()}}
      // Ids 9, 12, 14, 16, 18 and 19 share one header shape: a row with 16f spacing and top
      // alignment holding an icon and a title. The Boolean is cast for its type only and does not
      // change what is drawn.
      9->{ parameter1 as Boolean
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          // Top alignment with 0 here differs from the reset rows of ids 10, 15, 17 and 24, which
          // use CenterVertically with 48.
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(16.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.Top, scope2, 0)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          // The node steps follow the order described for moreSheetFiltersTitle; end(true) below
          // must close this same group.
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          // Palette icon beside the subtitle colors card title.
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Palette, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_sub_colors_card_title, scope2), null,
              0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      // Ids 10, 15 and 17 share the reset-row shape: 4f spacing, children centred vertically, and
      // the generic reset label. Only the icon differs between them.
      10->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(4.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.CenterVertically, scope2, 48)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          // FormatColorReset is the icon for id 10.
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FormatColorReset, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.generic_reset, scope2), null, 0L, 0L, null, null,
              null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      11->{ val scope1 = parameter1 as RowScope
        // Id 11 draws the literal Enable ASS Override text in the theme's error color with the
        // labelMedium style.
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          // The theme local is consumed twice, once for typography and once for the color scheme,
          // and both values are passed to the same Text call.
          val local = MaterialThemeKt._localMaterialTheme
          val labelMedium = (scope2.consume(local) as MaterialTheme.Values).typography.labelMedium
          // The last flag differs from the other Text calls (131066 instead of 262142), matching
          // the explicit color and style passed here.
          TextKt.Text_Nvy7gAk("Enable ASS Override", null,
              (scope2.consume(local) as MaterialTheme.Values).colorScheme.error, 0L, null, null, null, 0L, null,
              null, 0L, 0, false, 0, 0, labelMedium, scope2, 6, 0, 131066)
        } else {scope2.skipToGroupEnd()}}
      12->{ parameter1 as Boolean
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(16.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.Top, scope2, 0)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Tune, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_sub_misc_card_title, scope2), null,
              0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      // Id 13 builds its row from OffsetKt.Start_2 with top alignment and skips the Spacing
      // lookup. It then shows EditOff beside the reset label.
      13->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Top, scope2, 0)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          DecodeUtils.Icon_ww6aTOc(Icons.Default.EditOff, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.generic_reset, scope2), null, 0L, 0L, null, null,
              null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      // Id 14: FormatColorText icon with the subtitle typography card title.
      14->{ parameter1 as Boolean
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(16.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.Top, scope2, 0)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          // Only the icon and the string resource differ from the other 16f header rows.
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FormatColorText, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_sub_typography_card_title, scope2),
              null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      15->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(4.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.CenterVertically, scope2, 48)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          // FormatClear is the icon for id 15.
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FormatClear, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.generic_reset, scope2), null, 0L, 0L, null, null,
              null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      // Id 16: Gradient icon with the deband title.
      16->{ parameter1 as Boolean
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(16.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.Top, scope2, 0)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Gradient, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_deband_title, scope2), null, 0L, 0L,
              null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      // Id 17 pairs the ResetIso icon with the reset label.
      17->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(4.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.CenterVertically, scope2, 48)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          DecodeUtils.Icon_ww6aTOc(Icons.Default.ResetIso, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.generic_reset, scope2), null, 0L, 0L, null, null,
              null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      // Id 18: AutoAwesome icon with the literal text Filter Presets, which passes 6 like the
      // other literal strings.
      18->{ parameter1 as Boolean
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(16.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.Top, scope2, 0)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          DecodeUtils.Icon_ww6aTOc(Icons.Default.AutoAwesome, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk("Filter Presets", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
              null, scope2, 6, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      // Id 19 shows the same Tune icon and filters title as id 24, but inside the 16f, top-aligned
      // row.
      19->{ parameter1 as Boolean
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          scope2.consume(SpacingKt.LocalSpacing) as Spacing
          val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(16.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.Top, scope2, 0)
          val hashCode = scope2.compositeKeyHashCode.hashCode()
          val map = scope2.currentCompositionLocalScope()
          val modifier = ZIndexModifierKt.materializeModifier(scope2, companion)
          val constructor = ComposeUiNode.Companion.Constructor
          scope2.startReusableNode()
          if (scope2.inserting) {
            scope2.createNode(constructor)
          } else {
            scope2.useNode()
          }
          Updater.set_impl(scope2, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(scope2, map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(scope2, hashCode, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(scope2, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(scope2, modifier, ComposeUiNode.Companion.SetModifier)
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Tune, null, null, 0L, scope2, 54, 12)
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.player_sheets_filters_title, scope2), null, 0L,
              0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
          scope2.end(true)
        } else {scope2.skipToGroupEnd()}}
      // Ids 20 and 25 both show only the reset label, with no icon and no row node.
      20->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.generic_reset, scope2), null, 0L, 0L, null, null,
              null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
        } else {scope2.skipToGroupEnd()}}
      // Ids 21 and 22 draw a single 32f icon, FastRewind and FastForward, with no text.
      21->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FastRewind, null, SizeKt.size_3ABfNKs(companion, 32.0f), 0L, scope2,
              438, 8)
        } else {scope2.skipToGroupEnd()}}
      22->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FastForward, null, SizeKt.size_3ABfNKs(companion, 32.0f), 0L,
              scope2, 438, 8)
        } else {scope2.skipToGroupEnd()}}
      // Id 23 shows a 16f Check icon in onPrimaryContainer when the Boolean is true, and a Close
      // icon in onSurfaceVariant when it is false.
      23->{ val scope1 = parameter1 as Boolean
        val scope2 = parameter2 as GapComposer
        var value = parameter3 as Int
        // Same change step as id 6: with bits 1 and 2 clear, 4 is ORed in when the Boolean changed
        // and 2 when it did not.
        if ((value and 0b110) == 0) {
          value = value or (if (scope2.changed(scope1)) 4 else 2)
        }
        if (scope2.shouldExecute(value and 0b1,value and 0b10011 != 0b10010)) {
          if (scope1) {
            // Each branch opens its own replace group with a distinct key, so switching the
            // Boolean replaces the icon group rather than updating it in place. The end(false)
            // call closes that group, not a node.
            scope2.startReplaceGroup(449423372)
            DecodeUtils.Icon_ww6aTOc(Icons.Filled.Check, null, SizeKt.size_3ABfNKs(companion, 16.0f),
                (scope2.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimaryContainer,
                scope2, 54, 0)
            scope2.end(false)
          } else {
            scope2.startReplaceGroup(449678254)
            DecodeUtils.Icon_ww6aTOc(Icons.Filled.Close, null, SizeKt.size_3ABfNKs(companion, 16.0f),
                (scope2.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                scope2, 54, 0)
            scope2.end(false)
          }
        } else {scope2.skipToGroupEnd()}}
      // Ids 24 and 26 to 28 return the helper's Unit directly instead of reaching the shared
      // return at the end.
      24->return moreSheetFiltersTitle(parameter1 as RowScope, parameter2 as GapComposer, parameter3 as Int)
      25->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.generic_reset, scope2), null, 0L, 0L, null, null,
              null, 0L, null, null, 0L, 0, false, 0, 0, null, scope2, 0, 0, 262142)
        } else {scope2.skipToGroupEnd()}}
      26->return moreSheetCancel(parameter1 as RowScope, parameter2 as GapComposer, parameter3 as Int)
      27->return moreSheetOk(parameter1 as RowScope, parameter2 as GapComposer, parameter3 as Int)
      28->return playbackSpeedRemove(parameter1 as RowScope, parameter2 as GapComposer, parameter3 as Int)
      else->{ val scope1 = parameter1 as RowScope
        val scope2 = parameter2 as GapComposer
        val value = parameter3 as Int;if (scope2.shouldExecute(value and 0b1,value and 0b10001 != 0b10000)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Add, null,
              OffsetKt.`padding_qDBjuR0$default`(SizeKt.size_3ABfNKs(companion, 16.0f), 0.0f, 0.0f, 4.0f, 0.0f, 11),
              0L, scope2, 438, 8)
          TextKt.Text_Nvy7gAk("Add", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
              scope2, 6, 0, 262142)
        } else {scope2.skipToGroupEnd()}}
    }
    // Every inline branch falls through to this return, so invoke yields Unit whichever body ran.
    return Unit
  }
}
