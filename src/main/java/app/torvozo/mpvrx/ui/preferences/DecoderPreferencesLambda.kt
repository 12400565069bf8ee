/*
 * Renders one of thirty small composable pieces of the preference screens, picked by the integer
 * given at construction, with each instance acting as a (GapComposer, Int) -> Unit content lambda.
 * invoke branches on classId, and every branch first asks shouldExecute whether to compose; if
 * not, it calls skipToGroupEnd. Most branches emit a single Text from a string resource, some
 * tinted with a color read from _localMaterialTheme. Three branches emit an Icon, and two build a
 * column node by hand before emitting its children. No state is kept beyond classId, so one
 * instance can be invoked any number of times.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.OffsetKt.Top
import app.torvozo.mpvrx.compat.ColumnKt.columnMeasurePolicy
import app.torvozo.mpvrx.compat.OffsetKt.padding_3ABfNKs
import app.torvozo.mpvrx.compat.SizeKt.size_3ABfNKs
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.SurfaceKt.Surface_T9BRK9s
import app.torvozo.mpvrx.compat.TextKt.Text_Nvy7gAk
import app.torvozo.mpvrx.compat.MaterialThemeKt._localMaterialTheme
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icons

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned

// Composable content lambdas of the decoder and gesture preference screens, selected by classId.
class DecoderPreferencesLambda(val classId: Int) : (GapComposer, Int) -> Unit {
  /**
   * changed carries the caller's change flags; only its low two bits are read, by the same test in
   * every branch.
   */
  override fun invoke(composer: GapComposer, changed: Int) {
    // classId never changes after construction, so an instance always takes the same branch; any
    // value outside 0 to 28, including a negative one, falls to the else branch.
    when (classId) {
      0 -> {
        // Composes only when shouldExecute approves, given bit 0 of changed and whether the low
        // two bits differ from 2; for example changed = 2 passes false as the second argument,
        // while 0, 1 or 3 pass true. When it declines, skipToGroupEnd keeps what was composed
        // before.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Column padded 8 dp on every side, with children stacked from the top and aligned to
          // the start edge.
          val modifier = padding_3ABfNKs(Modifier, 8.0f)
          val policy = columnMeasurePolicy(Top, Alignment.Start, composer, 0)
          // Hashed composite key of this position, stored on the node below through
          // SetCompositeKeyHash.
          val hashCode = composer.compositeKeyHashCode.hashCode()
          // Snapshot of the composition locals in scope, stored on the node so that it resolves
          // the same locals as this composition.
          val map = composer.currentCompositionLocalScope()
          // The modifier is materialized against this composer before the node is started, so
          // SetModifier receives it ready to apply.
          val materialized = materializeModifier(composer, modifier)
          val constructor = ComposeUiNode.Constructor
          // createNode runs only while inserting, which is the first composition; on recomposition
          // useNode takes the existing node, so the setters below must run on both paths.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          // The node gets its measure policy, locals, key hash and assertion first and its
          // modifier last; case 10 uses the same order, and the two should stay alike.
          Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
          // First child is the incompatibility notice in titleSmall, colored onErrorContainer.
          val incompatibility = DecodeUtils.stringResource(R.string.pref_anime4k_incompatibility, composer)
          // Each theme value is read through consume; the cast throws ClassCastException if the
          // local yields anything other than MaterialTheme.Values.
          val local = _localMaterialTheme
          val titleSmall = (composer.consume(local) as MaterialTheme.Values).typography.titleSmall
          Text_Nvy7gAk(
            incompatibility, null,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.onErrorContainer, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, titleSmall, composer, 0, 0, 131066
          )
          // Second child uses the same color with the smaller bodySmall style, and the column
          // places it below the first.
          val gpuNextError = DecodeUtils.stringResource(R.string.pref_anime4k_gpu_next_error, composer)
          val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
          Text_Nvy7gAk(
            gpuNextError, null,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.onErrorContainer, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
          )
          // Closes the node begun with startReusableNode after both texts, so they become its
          // children; the skip path never opens the node and therefore never reaches this call.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Titles such as this one take the default color and style, with only the text coming
          // from a string resource.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_anime4k_thin_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Summary lines in cases 2, 4, 8 and 14 share this form: a resource string tinted with
          // the theme's outline color, which sets them apart from the untinted titles.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_anime4k_thin_summary, composer),
            null,
            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_anime4k_deblur_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_anime4k_deblur_summary, composer),
            null,
            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Cases 5, 6, 7 and 9 are plain decoder titles of the same form as case 1.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_profile_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_try_hw_dec_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_gpu_next_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Summary for the gpu-next option, tinted outline like the other summaries.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_gpu_next_summary, composer),
            null,
            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_gpu_next_enable_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      10 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Column whose children are spaced 8 dp apart and aligned to the start; the extra lambda
          // built with argument 7 is passed to the spacing arrangement unchanged.
          val policy = columnMeasurePolicy(
            Arrangement.SpacedAligned(8.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
            Alignment.Start, composer, 6
          )
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val map = composer.currentCompositionLocalScope()
          // Unlike case 0, the bare Modifier is used, so this column has no padding.
          val materialized = materializeModifier(composer, Modifier)
          val constructor = ComposeUiNode.Constructor
          // Node creation and setup match case 0 step for step; only the measure policy and
          // modifier differ.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
          // Two plain texts come first, the warning and then the purple-screen note, followed by
          // the Surface, all separated by the 8 dp gaps.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_gpu_next_warning, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_gpu_next_purple_screen_fix, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
          val local = _localMaterialTheme
          // errorContainer is read once and passed as the Surface's fill color, while its shape is
          // read inline from the theme's small shape.
          val errorContainer = (composer.consume(local) as MaterialTheme.Values).colorScheme.errorContainer
          // The Surface's content is the lambda$1632295917 reference, which composes inside it;
          // the trailing integers are passed through as given.
          Surface_T9BRK9s(
            null, (composer.consume(local) as MaterialTheme.Values).shapes.small,
            errorContainer, 0L, 0.0f, 0.0f, null, `lambda$1632295917`, composer,
            12582912, 121
          )
          // Ends the column node only after the Surface, so the Surface stays the last child.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The suffix is a literal joined after the resource lookup, so it stays the same in
          // every locale while the rest of the title is translated.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_vulkan_title, composer) + " (Experimental)",
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      12 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Cases 12, 13, 15, 16 and 17 are plain titles; case 14 is the only tinted summary in
          // this run.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_debanding_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      13 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_yuv420p_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      14 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_decoder_yuv420p_summary, composer),
            null,
            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      15 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_anime4k_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      16 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_anime4k_quality_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      17 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_anime4k_darken_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      18 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Clear icon sized 28 dp and tinted with the error color; its content description comes
          // from the clear-all string, so it is announced by accessibility services.
          DecodeUtils.Icon_ww6aTOc(
            Icons.Default.Clear,
            DecodeUtils.stringResource(R.string.pref_folders_clear_all, composer),
            size_3ABfNKs(Modifier, 28.0f),
            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
            composer, 390, 0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      19 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Cases 19 to 21 are the three selection labels, each a plain text.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.select_all, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      20 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.invert_selection, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      21 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.deselect_all, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      22 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Cases 22 and 23 hold the title and the message of the clear-all confirmation, both
          // untinted.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_folders_clear_all_confirm_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      23 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_folders_clear_all_confirm_message, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      24 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // RemoveCircle icon described by the delete string, with no modifier and the error tint.
          DecodeUtils.Icon_ww6aTOc(
            Icons.Default.RemoveCircle,
            DecodeUtils.stringResource(R.string.delete, composer), null,
            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
            composer, 6, 4
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      25 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Section heading in headlineSmall, overridden with ExtraBold weight and the primary
          // color, which makes it the only branch here that sets a font weight.
          val gestureTitle = DecodeUtils.stringResource(R.string.pref_gesture, composer)
          val local = _localMaterialTheme
          val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
          val weight = FontWeight.ExtraBold
          Text_Nvy7gAk(
            gestureTitle, null,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight,
            null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      26 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Plain label for the custom seek setting.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_custom_seek_label, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      27 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // ArrowBack icon with neither content description nor modifier, tinted with the
          // secondary color; because it has no description, accessibility services do not announce
          // it.
          DecodeUtils.Icon_ww6aTOc(
            Icons.Default.ArrowBack, null, null,
            (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary,
            composer, 54, 4
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      28 -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Plain title for the double-tap seek area width.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_double_tap_seek_area_width_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Catch-all: any classId not matched above renders the left double-tap title, so an
        // unexpected id shows this text rather than failing.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.pref_gesture_double_tap_left_title, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
