/*
 * Puts many small composable bodies and two plain functions behind one two-argument function type,
 * picked by the classId fixed at construction. Branch 0 compares files by name and branches 1 and
 * 2 return one of two Doubles. Branch 4 builds card colours from the theme and returns them. Every
 * other branch draws one icon, text or progress indicator into the GapComposer passed as p1 and
 * returns Unit. Each drawing branch reads a bit mask from p2 and lets shouldExecute decide whether
 * to emit or skip, and ids above 28 or below 0 all reach the filters-warning branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.player

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import app.torvozo.mpvrx.compat.SizeKt.size_3ABfNKs
import androidx.compose.material3.CardColors
import app.torvozo.mpvrx.compat.ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.TextKt.Text_Nvy7gAk
import app.torvozo.mpvrx.compat.MaterialThemeKt._localMaterialTheme
import app.torvozo.mpvrx.compat.CardKt.cardColors_ro_MJ88
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import app.torvozo.mpvrx.compat.ZIndexModifierKt.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.utils.sort.SortUtils
import app.torvozo.mpvrx.compat.DecodeUtils
import java.io.File
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`

/**
 * Callers must pass argument types that fit their classId; a mismatch fails at the branch's first
 * cast with ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class PlayerComposeLambda(private val classId: Int) : Function2<Any, Any, Any> {
  /**
   * The result is an Int for id 0, a Double for 1 and 2, CardColors for 4 and Unit for every other
   * id, so callers cast it back according to the id they built with.
   */
  override fun invoke(p1: Any, p2: Any): Any {
    // Modifier's companion is the empty modifier that every size and materialize call below starts
    // from.
    val companion = Modifier
    when (classId) {
      0 -> {
        val first = p1 as File
        val second = p2 as File
        // Only the file names are compared, never their paths, so two files with the same name in
        // different folders compare as 0.
        return SortUtils.NaturalOrderComparator.DEFAULT.compare(first.name, second.name)
      }
      1 -> {
        (p1 as Double).toDouble()
        val second = p2 as Double
        return second
      }
      2 -> {
        // Mirror of branch 1: the first Double is returned, e.g. (1.0, 2.5) gives 1.0, while the
        // second is only cast.
        val first = p1 as Double
        (p2 as Double).toDouble()
        return first
      }
      3 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        // The low bit of dirty and whether its two low bits differ from 0b10 go to shouldExecute;
        // when it returns false, skipToGroupEnd keeps what this group emitted before.
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          // Centered box layout node holding the clear-loop icon
          val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
          // Key hash, locals and modifier are read before startReusableNode, so they reflect the
          // composer's position where the box is placed.
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val map: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
          val modifier: Modifier = materializeModifier(composer, companion)
          val constructor = ComposeUiNode.Constructor
          // A new layout node is created only while inserting; on recomposition the existing node
          // is reused and only the setters below update it.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          // The setters write measure policy, composition locals and key hash onto the node, then
          // the deactivated-node assertion runs before the modifier is set last.
          Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, map, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, modifier, ComposeUiNode.SetModifier)
          val icon: AppIcon = Icons.Default.Close
          // The tint is the theme's onSurface colour, read through the theme composition local
          // rather than fixed.
          val onSurface = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurface
          // The icon has size 16 and the content description "Clear Loop", unlike the size-32
          // Close icons in later branches, which pass no description.
          DecodeUtils.Icon_ww6aTOc(icon, "Clear Loop", size_3ABfNKs(companion, 16.0f), onSurface, composer, 438, 0)
          // This closes the node opened by startReusableNode; both calls sit inside the same
          // shouldExecute branch, so the skip path opens and closes nothing.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      4 -> {
        val composer = p1 as GapComposer
        // The replace group opened here is closed by end(false) just before returning, and no path
        // leaves between the two calls.
        composer.startReplaceGroup(-1538184636)
        val local = _localMaterialTheme
        // Four theme colours go in: surfaceContainer copied with 0.85f, onSurface as is,
        // surfaceContainerHighest copied with 0.85f, and onSurface copied with 0.38f.
        val colors: CardColors = cardColors_ro_MJ88(
          Color.`copy_wmQWz5c$default`(
            0.85f,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainer,
          ),
          (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface,
          Color.`copy_wmQWz5c$default`(
            0.85f,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerHighest,
          ),
          Color.`copy_wmQWz5c$default`(
            0.38f,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface,
          ),
          composer,
          0,
          0,
        )
        composer.end(false)
        // Unlike the drawing branches, this one has no skip path and returns a value, the
        // CardColors, reading the theme again on each call.
        return colors
      }
      // Branches 5, 6, 7, 12 and 20 have the same body: a Close icon of size 32, no content
      // description and 0L as the tint argument.
      5 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Close, null, size_3ABfNKs(companion, 32.0f), 0L, composer, 438, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      6 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Close, null, size_3ABfNKs(companion, 32.0f), 0L, composer, 438, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      7 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Close, null, size_3ABfNKs(companion, 32.0f), 0L, composer, 438, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      8 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          // The text comes from a string resource resolved through the composer; every other text
          // argument is passed as zero, false or null.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_sub_delay_card_speed, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      9 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          // The literal text "s" is shown instead of a string resource, and this call passes 6
          // where the resource branches pass 0.
          Text_Nvy7gAk(
            "s",
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 6, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      10 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_sub_delay_card_delay, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      11 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          // Icon branches 11, 18, 19, 24 and 26 to 28 pass null for the modifier, unlike the
          // size-32 icon branches, and use 54 and 12 for the trailing arguments.
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Refresh, null, null, 0L, composer, 54, 12)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      12 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Close, null, size_3ABfNKs(companion, 32.0f), 0L, composer, 438, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      13 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          // Text branches 8, 10, 13 to 17, 25 and the catch-all differ only in which string
          // resource they resolve.
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_sub_override_ass, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      14 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_sub_scale_by_window, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      15 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_sub_scale_by_window_summary, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      16 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_sub_blend_with_video, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      17 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_sub_blend_with_video_summary, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      18 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FormatSize, null, null, 0L, composer, 54, 12)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      19 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.AlignVerticalCenter, null, null, 0L, composer, 54, 12)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      20 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Close, null, size_3ABfNKs(companion, 32.0f), 0L, composer, 438, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      21 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          // A circular progress indicator of size 32, with every other argument zero and 6 and 62
          // as the trailing arguments.
          CircularProgressIndicator_4lLiAd8(size_3ABfNKs(companion, 32.0f), 0L, 0.0f, 0L, 0, 0.0f, composer, 6, 62)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      22 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          // Same shape as the size-32 Close branches, but with the bold icon here and the italic
          // icon in branch 23.
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FormatBold, null, size_3ABfNKs(companion, 32.0f), 0L, composer, 438, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      23 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FormatItalic, null, size_3ABfNKs(companion, 32.0f), 0L, composer, 438, 8)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      24 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.FormatSize, null, null, 0L, composer, 54, 12)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      25 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_subtitles_border_style, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      26 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.BorderStyle, null, null, 0L, composer, 54, 12)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      27 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.BorderColor, null, null, 0L, composer, 54, 12)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      28 -> {
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          DecodeUtils.Icon_ww6aTOc(Icons.Default.Shadow, null, null, 0L, composer, 54, 12)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        // Catch-all: any classId outside 0 to 28, negative ones included, draws the filters
        // warning text.
        val composer = p1 as GapComposer
        val dirty = p2 as Int
        if (composer.shouldExecute(dirty and 0x1, (dirty and 0x3) != 0x2)) {
          Text_Nvy7gAk(
            DecodeUtils.stringResource(R.string.player_sheets_filters_warning, composer),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            composer, 0, 0, 262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
    }
  }
}
