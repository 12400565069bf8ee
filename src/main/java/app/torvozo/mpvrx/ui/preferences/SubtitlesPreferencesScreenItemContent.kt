/*
 * Draws one row of a lazy list of subtitle sources by calling the Compose composer directly. It
 * reads the item at the given index, works out whether that source is individually selected, and
 * emits a clickable row. The row holds a checkbox, a weighted column with the name and tag chips,
 * and, when availability is shown and the source is unavailable, a restriction notice and a lock
 * icon. The click handler is a remembered SubtitlesPreferencesScreenSourceClick that is rebuilt
 * only when the selection, checked state, item or preferences change. Every node started here is
 * closed by end(true) and every replace group by end(false), in nesting order, so the composer's
 * group structure stays balanced across recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_SUPER_INTERFACE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.ImageKt
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode

import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.repository.wyzie.WyzieSourceItem
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icons.Filled

import app.torvozo.mpvrx.compat.DecodeUtils

import java.util.Locale
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`

/**
 * Lazy list row for one Wyzie subtitle source: a checkbox, the capitalized source name and its tags.
 * With [mode] 0 the row is plain; any other mode also marks sources that are not available.
 */
class SubtitlesPreferencesScreenItemContent(
  val items: ArrayList<WyzieSourceItem>,
  val selectedKeys: State<Set<String>>,
  val preferences: SubtitlesPreferences,
  val mode: Int,
) : Function4<LazyItemScopeImpl, Int, GapComposer, Int, Unit> {
  /**
   * itemScope is not read; index selects the item from items, and changed carries the caller's
   * change bits for the parameters.
   */
  override fun invoke(
    itemScope: LazyItemScopeImpl,
    index: Int,
    composer: GapComposer,
    changed: Int,
  ) {
    val empty = Composer.Companion.Empty
    val companion = Modifier.Companion
    var changedFlags = changed
    // When bits 0x30 are zero, the caller did not say whether index changed, so the composer is
    // asked and 32 (changed) or 16 (unchanged) is recorded in those bits.
    if ((changedFlags and 0x30) == 0) {
      changedFlags = changedFlags or if (composer.changed(index)) 32 else 16
    }
    // A masked value of 144 means index is known unchanged, and shouldExecute may then allow
    // skipping. When the body does not run, the previous output is kept through skipToGroupEnd.
    if (composer.shouldExecute(changedFlags and 1, (changedFlags and 0x91) != 144)) {
      val itemData: WyzieSourceItem = items[index]
      // A selection containing "all" leaves every row unchecked. For example, {"a","b"} checks the
      // rows keyed "a" and "b", while {"all","a"} checks none.
      val isExpanded: Boolean = !selectedKeys.value.contains("all") && selectedKeys.value.contains(itemData.key)
      val showAvailability = mode != 0
      val available = itemData.available
      val rowModifier = SizeKt.fillMaxWidth(companion, 1.0F)
      // Non-short-circuit or is used so that every changed call runs on each pass, because each
      // call also stores its value in the composer's slots.
      val invalid = composer.changed(selectedKeys) or composer.changed(isExpanded) or
        composer.changedInstance(itemData) or composer.changedInstance(preferences)
      var onClick = composer.rememberedValue()
      // Empty is the sentinel returned when nothing has been remembered at this slot yet.
      if (invalid || onClick === empty) {
        // Any nonzero mode is passed on as 1.
        onClick = SubtitlesPreferencesScreenSourceClick(isExpanded, itemData, preferences, selectedKeys, if (mode == 0) 0 else 1)
        composer.updateRememberedValue(onClick)
      }
      // The whole row is clickable with default clickable options and gets 8 of vertical padding.
      // Because the checkbox has no callback, this click is the only way to toggle the source.
      @Suppress("UNCHECKED_CAST")
      val clickableModifier = OffsetKt.`padding_VpY3zN4$default`(
        ImageKt.`clickable_oSLSa3U$default`(rowModifier, false, null, onClick as () -> Unit, 15),
        0.0F,
        8.0F,
        1,
      )
      val centerVertically = Alignment.Companion.CenterVertically
      val start = OffsetKt.Start_2

      // Outer row: checkbox, spacer and the text column
      val outerRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48)
      // The composite key hash, the current locals and the materialized modifier are captured
      // before the node is started, and then written into it.
      val outerRowHash = composer.compositeKeyHashCode.hashCode()
      val outerRowLocals = composer.currentCompositionLocalScope()
      val outerRowModifier = ZIndexModifierKt.materializeModifier(composer, clickableModifier)
      val constructor = ComposeUiNode.Companion.Constructor
      // A new layout node is created on first insertion; otherwise the existing one is reused.
      // This node is closed by the final end(true).
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
      // The same four setters and the reconcile step are applied in the same order to each of the
      // three nodes.
      Updater.set_impl(composer, outerRowPolicy, setMeasurePolicy)
      val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
      Updater.set_impl(composer, outerRowLocals, setResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
      Updater.set_impl(composer, outerRowHash, setCompositeKeyHash)
      val applyOnDeactivatedNodeAssertion = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
      Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
      val setModifier = ComposeUiNode.Companion.SetModifier
      Updater.set_impl(composer, outerRowModifier, setModifier)
      // The checked state comes only from isExpanded, and the null callback leaves the checkbox
      // itself non-interactive.
      CardKt.Checkbox(isExpanded, null, null, false, null, composer, 48, 60)
      OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0F))

      // Weighted column holding the name row and, if restricted, the notice
      val columnWeight = LayoutWeightElement(1.0F, true)
      val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
      val columnHash = composer.compositeKeyHashCode.hashCode()
      val columnLocals = composer.currentCompositionLocalScope()
      val columnModifier = ZIndexModifierKt.materializeModifier(composer, columnWeight)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
      Updater.set_impl(composer, columnLocals, setResolvedCompositionLocals)
      Updater.set_impl(composer, columnHash, setCompositeKeyHash)
      Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
      Updater.set_impl(composer, columnModifier, setModifier)

      // Inner row: source name followed by its tags
      val nameRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48)
      val nameRowHash = composer.compositeKeyHashCode.hashCode()
      val nameRowLocals = composer.currentCompositionLocalScope()
      val nameRowModifier = ZIndexModifierKt.materializeModifier(composer, companion)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      Updater.set_impl(composer, nameRowPolicy, setMeasurePolicy)
      Updater.set_impl(composer, nameRowLocals, setResolvedCompositionLocals)
      Updater.set_impl(composer, nameRowHash, setCompositeKeyHash)
      Updater.reconcile_impl(composer, applyOnDeactivatedNodeAssertion)
      Updater.set_impl(composer, nameRowModifier, setModifier)
      // Only the first character is uppercased with the root locale, so "opensubtitles" becomes
      // "Opensubtitles" and an empty name stays empty.
      val capitalize = itemData.name.replaceFirstChar { it.uppercase(Locale.ROOT) }
      // With availability shown, the name uses onSurface, dimmed to 0.6 alpha for an unavailable
      // source. Otherwise the text keeps its default color.
      if (showAvailability) {
        val nameColor: Any
        if (available) {
          composer.startReplaceGroup(324992041)
          nameColor = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurface
        } else {
          composer.startReplaceGroup(324993682)
          nameColor = Color.`copy_wmQWz5c$default`(
            0.6F,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurface,
          )
        }
        // This closes the color group before the name text is emitted.
        composer.end(false)
        TextKt.Text_Nvy7gAk(
          capitalize, null, nameColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
          0, 0, null, composer, 0, 0, 262138,
        )
        // Each branch opens its own keyed group for the tag chips, and the group is closed after
        // the loop.
        composer.startReplaceGroup(324999020)
      } else {
        TextKt.Text_Nvy7gAk(
          capitalize, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          null, composer, 0, 0, 262142,
        )
        composer.startReplaceGroup(-1386103691)
      }
      // Each tag becomes a small chip preceded by a 6-wide spacer. The chip uses a
      // secondaryContainer background with the extraSmall shape, 4 by 2 padding and bodySmall
      // text. An empty tag list leaves the name alone in the row.
      for (tag in itemData.tags) {
        OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 6.0F))
        val localTheme = MaterialThemeKt._localMaterialTheme
        val bodySmall = (composer.consume(localTheme) as MaterialTheme.Values).typography.bodySmall
        val onSecondaryContainer = (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.onSecondaryContainer
        TextKt.Text_Nvy7gAk(
          tag,
          OffsetKt.padding_VpY3zN4(
            ImageKt.background_bw27NRU(
              companion,
              (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.secondaryContainer,
              (composer.consume(localTheme) as MaterialTheme.Values).shapes.extraSmall,
            ),
            4.0F,
            2.0F,
          ),
          onSecondaryContainer, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
          bodySmall, composer, 0, 0, 131064,
        )
      }
      composer.end(false)
      // This closes the name row node, so the notice below is placed under it inside the column.
      composer.end(true)
      // The notice appears only for an unavailable source when availability is shown. The
      // available case still opens and closes an empty group so the group structure matches in
      // both states.
      if (showAvailability) {
        if (!available) {
          composer.startReplaceGroup(-1385685720)
          val localTheme = MaterialThemeKt._localMaterialTheme
          val bodySmall = (composer.consume(localTheme) as MaterialTheme.Values).typography.bodySmall
          TextKt.Text_Nvy7gAk(
            "Restricted (Requires Paid API Key)", null,
            (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.error, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 6, 0, 131066,
          )
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1385375162)
          composer.end(false)
        }
      }
      // This closes the column node, so the icon below becomes a sibling of the column in the
      // outer row.
      composer.end(true)
      // The 16-sized lock icon, tinted with the error color, marks an unavailable source at the
      // end of the row.
      if (showAvailability) {
        if (!available) {
          composer.startReplaceGroup(1699963191)
          val icon: AppIcon = Filled.Lock
          val error = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error
          DecodeUtils.Icon_ww6aTOc(icon, "Restricted", SizeKt.size_3ABfNKs(companion, 16.0F), error, composer, 438, 0)
          composer.end(false)
        } else {
          composer.startReplaceGroup(1700309244)
          composer.end(false)
        }
      }
      // This closes the outer row node opened after the click handler was set up.
      composer.end(true)
    } else {
      composer.skipToGroupEnd()
    }
  }
}
