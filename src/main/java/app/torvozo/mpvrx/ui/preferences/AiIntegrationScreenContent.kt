/*
 * Builds the small composable blocks used on the preference screens, such as section headers,
 * spacers, button labels, an information card and an icon legend. The block is chosen by the
 * `classId` given at construction. Each call to `invoke` reads the composer from the second
 * argument and a change bitmask from the third, and ignores the first. Every branch either emits
 * its UI through the composer or, when the `shouldExecute` check fails, skips the group so earlier
 * output stays in place. Branches 26 and 27 also create layout nodes by hand, so their start and
 * end calls must stay paired and in order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.ColumnKt
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.SurfaceKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.ClipKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.preferences.PlayerButtonKt
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.controls.components.SeekbarKt

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned

// Content blocks for the preference screens, selected by classId
class AiIntegrationScreenContent(val classId: Int) :
  Function3<Any?, Any?, Any?, Unit> {

  /**
   * Any `classId` outside 0..28, including negative values, falls through to the `else` branch,
   * which emits the Export label. Callers must pass a `GapComposer` as `p2` and a non-null `Int`
   * as `p3`; any other value makes the cast throw.
   */
  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    // The bare `Modifier` companion is the empty starting point that every size, padding and
    // spacer chain below builds on.
    val companion = Modifier
    // The branches share no state, so a block's output depends only on `classId`, the composer and
    // the current theme.
    when (classId) {
      0 -> {
        // The same two casts open every branch, so each block can be called the same way through
        // `Function3`.
        val composer = p2 as GapComposer
        val changed = p3 as Int
        // With `changed` = 17, both tests are set: 17 and 1 = 1, and 17 and 0x11 = 17, which is
        // not 16. With `changed` = 16, the first test gives 0 and the second gives 16, so the
        // second argument is false.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // A fixed 16 dp vertical gap with nothing drawn in it. Branch 24 is the same with 40 dp.
          OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
        } else {
          // Skipping to the group end leaves the block's earlier UI in place instead of emitting
          // it again. Every branch must call either this or its emitting code, never both.
          composer.skipToGroupEnd()
        }
      }
      1 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The header text comes from a string resource, which is resolved through the composer
          // so that it follows the current configuration. Branches 16 to 21 follow the same
          // pattern.
          CardPreferencesKt.PreferenceSectionHeader(
            DecodeUtils.stringResource(R.string.pref_section_mpv_config, composer), null, composer, 0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      2 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // Branches 2 to 15 pass a literal title, and every one uses the same trailing value 6.
          // The resource-based headers pass 0 instead.
          CardPreferencesKt.PreferenceSectionHeader("Speech-to-Text [Extreme Experimental]", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      3 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("Subtitle Translation", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      4 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("AI Features", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      5 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("Custom Prompt", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      6 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("API Configuration", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      7 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // Only the text is passed here. Every other style argument is left at its default, so
          // the text takes its color and style from the surrounding content.
          TextKt.Text_Nvy7gAk(
            "Got it", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      8 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The icon is 18 dp with no content description, followed by an 8 dp horizontal gap and
          // then the label. Branch 28 and the `else` branch repeat this layout with a different
          // icon and word.
          DecodeUtils.Icon_ww6aTOc(
            Icons.Default.Download, null, SizeKt.size_3ABfNKs(companion, 18.0f),
            0L, composer, 438, 8
          )
          OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
          TextKt.Text_Nvy7gAk(
            "Download", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      9 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          TextKt.Text_Nvy7gAk(
            "Use Model", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, composer, 6, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      10 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("Model", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      11 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("Provider", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      12 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("Hugging Face Setup", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      13 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("Offline Models", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      14 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("General Settings", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      15 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader("Features", null, composer, 6)
        } else {
          composer.skipToGroupEnd()
        }
      }
      16 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader(
            DecodeUtils.stringResource(R.string.pref_appearance_category_navigation, composer), null, composer, 0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      17 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader(
            DecodeUtils.stringResource(R.string.pref_appearance_category_theme, composer), null, composer, 0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      18 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader(
            DecodeUtils.stringResource(R.string.pref_section_animations, composer), null, composer, 0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      19 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader(
            DecodeUtils.stringResource(R.string.pref_appearance_category_file_browser, composer), null, composer, 0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      20 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader(
            DecodeUtils.stringResource(R.string.pref_appearance_category_thumbnails, composer), null, composer, 0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      21 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          CardPreferencesKt.PreferenceSectionHeader(
            DecodeUtils.stringResource(R.string.pref_audio, composer), null, composer, 0
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      22 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The theme is read from the composition local each time it is needed, so the typography
          // and color always match the theme currently provided.
          val local = MaterialThemeKt._localMaterialTheme
          val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
          val onSurfaceVariant = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant
          // A hint line in the small body style and the muted `onSurfaceVariant` color, with
          // padding set on the modifier.
          TextKt.Text_Nvy7gAk(
            "Long press to reorder items. Tap the '-' icon to remove them.",
            OffsetKt.`padding_qDBjuR0$default`(Modifier, 4.0f, 0.0f, 0.0f, 12.0f, 6),
            onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            bodySmall, composer, 6, 0, 131064
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      23 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The card fills the available width at a fixed height of 120 dp. Its content does not
          // change that height.
          val modifier = SizeKt.height_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 120.0f)
          val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(16.0f)
          val local = MaterialThemeKt._localMaterialTheme
          // The card has 16 dp rounded corners, the lowest surface-container color and a 1 dp
          // `outlineVariant` border. Its inner content comes from a lambda in `CardPreferencesKt`.
          SurfaceKt.Surface_T9BRK9s(
            modifier, shape,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.surfaceContainerLowest, 0L,
            0.0f, 0.0f,
            ImageKt.BorderStroke_cXLIe8U(
              1.0f,
              (composer.consume(local) as MaterialTheme.Values).colorScheme.outlineVariant
            ),
            CardPreferencesKt.`lambda$636479281`, composer, 12582918, 56
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      24 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 40.0f))
        } else {
          composer.skipToGroupEnd()
        }
      }
      25 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The legend is drawn first and is then followed by a 16 dp gap.
          CardPreferencesKt.IconsLegend(0, composer)
          OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 16.0f))
        } else {
          composer.skipToGroupEnd()
        }
      }
      26 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // One row is emitted for each entry of `allPlayerButtons`, in list order. If the list is
          // empty, nothing is emitted but the branch still counts as executed.
          for (button in PlayerButtonKt.allPlayerButtons) {
            val vertical = Alignment.CenterVertically
            // Items inside each row are spaced 8 dp apart, and the row centers them vertically.
            val aligned = Arrangement.SpacedAligned(
              8.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
            )
            val rowCompanion = Modifier
            val modifier = SizeKt.`wrapContentWidth$default`(rowCompanion, 3)
            // The measure policy, key hash, composition locals and modifier are all computed
            // before the node starts, because the setters below need them right after the node is
            // created or reused.
            val policy = RowKt.rowMeasurePolicy(aligned, vertical, composer, 54)
            // The composite key hash is read separately for each button. It is read at the same
            // point in each loop iteration.
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
            val constructor = ComposeUiNode.Constructor
            // Emit the row node for this button
            composer.startReusableNode()
            // A new node is created only while the composer is inserting. Otherwise the node
            // already in the slot is reused, and the setters below update it.
            if (composer.inserting) {
              composer.createNode(constructor)
            } else {
              composer.useNode()
            }
            // These setters must run after `createNode` or `useNode` and before any child is
            // emitted. Otherwise the children would attach to a node that has no measure policy or
            // modifier yet.
            Updater.set_impl(composer, policy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, hashCode, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            // The A-B loop button has its own drawn icon instead of an icon from `button.icon`, so
            // it takes a separate group.
            if (button == PlayerButton.AB_LOOP) {
              // The two branches use different group keys. When a button switches branch, the
              // composer therefore replaces the group's content instead of trying to match it.
              composer.startReplaceGroup(-225278725)
              SeekbarKt.AbLoopIcon_OadGlvw(
                SizeKt.size_3ABfNKs(rowCompanion, 20.0f),
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                false, false, null, null, composer, 6, 60
              )
              // This closes the replace group opened for the A-B loop icon. The other branch
              // closes its own group in the same way.
              composer.end(false)
            } else {
              composer.startReplaceGroup(-225015535)
              // Only `VERTICAL_FLIP` has its icon turned by 90 degrees. Every other button uses
              // its icon unrotated at the same 20 dp size.
              val rotation = if (button == PlayerButton.VERTICAL_FLIP)
                ClipKt.rotate(rowCompanion, 90.0f)
              else
                rowCompanion
              val icon = button.icon
              val onSurfaceVariant =
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant
              DecodeUtils.Icon_ww6aTOc(
                icon, null,
                SizeKt.size_3ABfNKs(rowCompanion, 20.0f).then(rotation), onSurfaceVariant,
                composer, 48, 0
              )
              composer.end(false)
            }
            // The label is read from the button itself and drawn in the `labelMedium` style with
            // the `onSurface` color, next to the icon.
            val playerButtonLabel = PlayerButtonKt.getPlayerButtonLabel(button)
            val local = MaterialThemeKt._localMaterialTheme
            val labelMedium = (composer.consume(local) as MaterialTheme.Values).typography.labelMedium
            val onSurface = (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface
            TextKt.Text_Nvy7gAk(
              playerButtonLabel,
              OffsetKt.`padding_qDBjuR0$default`(rowCompanion, 0.0f, 0.0f, 4.0f, 0.0f, 11), onSurface,
              0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, labelMedium, composer, 48,
              0, 131064
            )
            // This ends the row node started for this button. Without it, the next button's row
            // would be nested inside this one.
            composer.end(true)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      27 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The outer column fills the width, is padded by 20 dp on each side, and spaces its
          // children 16 dp apart, aligned to the start.
          val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 20.0f)
          val aligned = Arrangement.SpacedAligned(
            16.0f, true,
            `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
          )
          val horizontal = Alignment.Start
          // The same start alignment is used again for the inner column below, so the title texts
          // line up with the flow row.
          val policy = ColumnKt.columnMeasurePolicy(aligned, horizontal, composer, 6)
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
          val constructor = ComposeUiNode.Constructor
          // Outer column node
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
          Updater.set_impl(composer, policy, setMeasurePolicy)
          val setLocals = ComposeUiNode.SetResolvedCompositionLocals
          Updater.set_impl(composer, localMap, setLocals)
          val setKeyHash = ComposeUiNode.SetCompositeKeyHash
          Updater.set_impl(composer, hashCode, setKeyHash)
          val deactivatedAssertion = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, deactivatedAssertion)
          val setModifier = ComposeUiNode.SetModifier
          Updater.set_impl(composer, materialized, setModifier)
          // Inner column node holding the title texts
          val innerPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, horizontal, composer, 0)
          // The inner column reads its own key hash and locals after the outer node has started,
          // so the values belong to the nested position.
          val innerHashCode = composer.compositeKeyHashCode.hashCode()
          val innerLocalMap = composer.currentCompositionLocalScope()
          val innerModifier = ZIndexModifierKt.materializeModifier(composer, companion)
          // The inner node reuses the node constructor and setter keys from the outer column. Only
          // the policy, locals, hash and modifier differ.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
          Updater.set_impl(composer, innerLocalMap, setLocals)
          Updater.set_impl(composer, innerHashCode, setKeyHash)
          Updater.reconcile_impl(composer, deactivatedAssertion)
          Updater.set_impl(composer, innerModifier, setModifier)
          val local = MaterialThemeKt._localMaterialTheme
          val titleMedium = (composer.consume(local) as MaterialTheme.Values).typography.titleMedium
          val weight = FontWeight.Bold
          // The title overrides the font weight with bold on top of `titleMedium`. The subtitle
          // that follows uses `bodySmall` in the muted color.
          TextKt.Text_Nvy7gAk(
            "Icons Legend", null,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurface, 0L, null,
            weight, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 1572870, 0,
            131002
          )
          val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
          TextKt.Text_Nvy7gAk(
            "What is each icon for?", null,
            (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 6, 0, 131066
          )
          // This closes only the inner column, so the flow row that follows becomes a sibling of
          // the titles inside the outer column.
          composer.end(true)
          // The flow row fills the width and takes two spaced arrangements, one of 16 dp and one
          // of 12 dp. Its items come from a lambda in `CardPreferencesKt`.
          OffsetKt.FlowRow(
            SizeKt.fillMaxWidth(companion, 1.0f),
            Arrangement.SpacedAligned(
              16.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
            ),
            Arrangement.SpacedAligned(
              12.0f, true,
              `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)
            ), null, 0, 0,
            CardPreferencesKt.`_lambda$_1216544640`, composer, 1573302, 56
          )
          // This closes the outer column opened at the start of the branch. Each
          // `startReusableNode` here is matched by exactly one `end(true)`.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      28 -> {
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          DecodeUtils.Icon_ww6aTOc(
            Icons.Default.FileDownload, null,
            SizeKt.size_3ABfNKs(companion, 18.0f), 0L, composer, 438, 8
          )
          OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
          TextKt.Text_Nvy7gAk(
            "Import", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // This fallback handles every unmatched `classId` and emits the upload icon with the
        // Export label. A mistyped id therefore shows this block instead of failing.
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          DecodeUtils.Icon_ww6aTOc(
            Icons.Default.FileUpload, null, SizeKt.size_3ABfNKs(companion, 18.0f),
            0L, composer, 438, 8
          )
          OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
          TextKt.Text_Nvy7gAk(
            "Export", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, composer, 6, 0, 262142
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
