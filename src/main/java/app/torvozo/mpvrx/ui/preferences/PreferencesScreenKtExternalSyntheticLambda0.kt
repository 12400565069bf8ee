/*
 * Renders the body of a settings section as a two-argument function that takes a composer and
 * changed flags. Kind 0 re-enters SettingsSectionBlock with fixed flags when its scope is
 * recomposed. Kind 1 emits a full-width, top-aligned column layout node. Inside it, each
 * destination gets a row with a remembered click callback, and a divider sits between consecutive
 * rows, each in its own keyed replace group so the slot structure stays stable as items change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.ui.preferences.`Regex$$ExternalSyntheticLambda1`
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`

// Kind 0 renders the whole section block; kind 1 lays out the section's destination rows
// in a column, with a divider between consecutive rows.
class PreferencesScreenKtExternalSyntheticLambda0 : Function2<Any?, Any?, Any> {
    /**
     * Fixed by the constructor: the two-argument one sets 1 and the three-argument one sets 0.
     */
    val kind: Int
    val section: SettingsSection
    val onDestinationClick: (SettingsDestination) -> Unit

    constructor(section: SettingsSection, onDestinationClick: (SettingsDestination) -> Unit) {
      kind = 1
      this.section = section
      this.onDestinationClick = onDestinationClick
    }

    /**
     * The changed argument is accepted but not stored, so this kind always re-enters with its own
     * constant flags.
     */
    constructor(section: SettingsSection, onDestinationClick: (SettingsDestination) -> Unit, changed: Int) {
      kind = 0
      this.section = section
      this.onDestinationClick = onDestinationClick
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
      return when (kind) {
        0 -> {
          val composer = p1 as GapComposer
          p2 as Int
          // The incoming p2 is only cast; the flags passed on come from
          // Updater.updateChangedFlags(1).
          CardPreferencesKt.SettingsSectionBlock(section, onDestinationClick, composer, Updater.updateChangedFlags(1))
          Unit
        }
        else -> {
          val composer = p1 as GapComposer
          val changed = p2 as Int
          // Work runs only when shouldExecute accepts bit 0 of the flags and whether the low two
          // bits differ from 2. For example, changed = 2 gives (2 and 3) == 2, so the second
          // argument is false. When shouldExecute refuses, the whole group is skipped at the else
          // branch.
          if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val companion = Modifier.Companion
            val modifier = SizeKt.fillMaxWidth(companion, 1.0f)
            val measurePolicy: ColumnMeasurePolicy =
                ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, composer, 0)
            // Stored on the node below through SetCompositeKeyHash.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
              val initialModifier = modifier
            val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
            val materialized = ZIndexModifierKt.materializeModifier(composer, initialModifier)
            val factory = ComposeUiNode.Constructor
            // A new layout node is created only while the composer is inserting; on recomposition
            // the existing node is reused through useNode.
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            // The measure policy, resolved locals, key hash and modifier are all written into the
            // current node. The modifier is set only after reconcile_impl has run.
            Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
            // This group wraps the item loop and is closed by the first end(false) after it. The
            // end(true) that follows closes the node opened by startReusableNode.
            composer.startReplaceGroup(-479576700)
            // Every item is cast to SettingsDestination, so an item of any other type throws
            // ClassCastException here.
            section.items.forEachIndexed { index, item ->
                  val destination = item as SettingsDestination
                  val tint = section.tint
                  // The remembered click lambda is rebuilt only when the callback or this
                  // destination instance changes, or when the slot is still empty. Otherwise the
                  // same lambda object is handed to the row again.
                  val invalid = composer.changed(onDestinationClick) or composer.changedInstance(destination)
                  var onClick = composer.rememberedValue()
                  if (invalid || onClick === Composer.Companion.Empty) {
                    onClick = `Regex$$ExternalSyntheticLambda1`(2, onDestinationClick, destination)
                    composer.updateRememberedValue(onClick)
                  }
                  CardPreferencesKt.SettingsDestinationRow_iJQMabo(
                      destination, tint, onClick as Function0<*>,
                      composer, 0
                  )
                  // Dividers go only between rows. With 3 items, indices 0 and 1 are followed by a
                  // divider and index 2 is not.
                  if (index < section.items.size - 1) {
                    composer.startReplaceGroup(-1014210758)
                        // The divider color is the theme's outlineVariant, passed through
                        // copy_wmQWz5c$default with 0.45f.
                        CardKt.HorizontalDivider_9IZ8Weo(
                            OffsetKt.`padding_qDBjuR0$default`(companion, 14.0f,
                                    0.0f, 18.0f, 0.0f, 10),
                            0.0f,
                            Color.`copy_wmQWz5c$default`(0.45f,
                                    (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outlineVariant),
                            composer,
                            6,
                            2,
                        )
                    composer.end(false)
                  } else {
                    // An empty group under a different key keeps the group layout matched when an
                    // item moves into or out of the last position.
                    composer.startReplaceGroup(-1014015675)
                    composer.end(false)
                  }
                }
            composer.end(false)
            composer.end(true)
          } else {
            // Reached when shouldExecute refused, so the previously composed content is kept as
            // is.
            composer.skipToGroupEnd()
          }
          Unit
        }
      }
    }
}
