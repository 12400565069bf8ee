/*
 * Emits one of four pieces of dialog content, chosen by mode: a column with a title, the chosen
 * path and an optional error; a box holding a toggle icon; or a label for a numeric value in one
 * of two formats. Each branch first asks composer.shouldExecute whether to run and otherwise calls
 * skipToGroupEnd. The single state holder is read as a different type in each mode (String?,
 * Boolean, Number). isSameFolder likewise changes meaning, choosing between styles or formats
 * outside mode 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.ColumnKt
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.theme.controlColor

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned

/**
 * The state must hold the type its mode expects; any other type fails at the cast when the content
 * is composed.
 */
class FolderPickerDialogLambda7(
  private val isSameFolder: Boolean,
  private val state: MutableState<*>,
  private val mode: Int,
  ) : Function2<GapComposer, Int, Unit> {
  override fun invoke(
    composer: GapComposer,
    intValue: Int,
  ) {
    when (mode) {
      0 -> {
        // The low two bits of intValue feed shouldExecute; when they equal 2, the branch may be
        // skipped and the earlier output kept.
        if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
          // The column stacks its children start-aligned with 8 units of spacing between them.
          val columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(8.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)), Alignment.Start, composer, 6)
          val composerHashCode = composer.compositeKeyHashCode.hashCode()
          val currentCompositionLocalScope = composer.currentCompositionLocalScope()
          val modifierMaterialize = ZIndexModifierKt.materializeModifier(composer, Modifier)
          val constructor = ComposeUiNode.Constructor
          // A layout node is created on first composition and reused afterwards; the setters that
          // follow must run in this order before any child is emitted, and composer.end(true)
          // closes the node.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, columnMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, composerHashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, modifierMaterialize, ComposeUiNode.SetModifier)
          val localMaterialTheme = MaterialThemeKt._localMaterialTheme
          val headlineMedium = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.headlineMedium
          TextKt.Text_Nvy7gAk("Select Folder", null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, headlineMedium, composer, 1572870, 0, 131006)
          // Before any folder is chosen (null state), a placeholder prompt is shown instead of a
          // path.
          val str: String = (state.value as String?) ?: "Select a storage location"
          val bodyMedium = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium
          val onSurfaceVariant = (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant
          TextKt.Text_Nvy7gAk(str, OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), onSurfaceVariant, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 2, false, 2, 0, bodyMedium, composer, 1572912, 24960, 110520)
          // Both branches open a replace group with its own key, even the empty one, so the group
          // structure stays consistent when isSameFolder flips between recompositions.
          if (isSameFolder) {
            composer.startReplaceGroup(-872891136)
            val errorBodyMedium = (composer.consume(localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium
            val errorColor = (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.error
            TextKt.Text_Nvy7gAk("Cannot select the same folder", OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), errorColor, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, errorBodyMedium, composer, 1572918, 0, 131000)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-872617902)
            composer.end(false)
          }
          // Closes the column node opened by startReusableNode.
          composer.end(true)
          
          return Unit
        }
        // Skipping leaves the previously emitted children in place.
        composer.skipToGroupEnd()
        
        return Unit
      }
      1 -> {
        if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
          // The box centres its single icon child.
          val boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
          val composerHashCode = composer.compositeKeyHashCode.hashCode()
          val currentCompositionLocalScope = composer.currentCompositionLocalScope()
          val modifierMaterialize = ZIndexModifierKt.materializeModifier(composer, Modifier)
          val constructor = ComposeUiNode.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          } else {
            composer.useNode()
          }
          Updater.set_impl(composer, boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, currentCompositionLocalScope, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, composerHashCode, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, modifierMaterialize, ComposeUiNode.SetModifier)
          // In this mode the state is a Boolean: true shows the filled icon, false the outlined
          // one.
          val imageVector = if (state.value as Boolean) Icons.Filled.BlurOn else Icons.Outlined.BlurOff
          val tint: Any
          // Tint priority: when the state is true, primary is used whatever isSameFolder says;
          // when it is false and isSameFolder is true, controlColor; otherwise onSurface.
          if (state.value as Boolean) {
            composer.startReplaceGroup(-1878860350)
            tint = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary
            composer.end(false)
          } else if (isSameFolder) {
            composer.startReplaceGroup(-1878859257)
            composer.end(false)
            // controlColor needs no theme lookup, so this group stays empty but is still opened
            // and closed to keep the group structure matched.
            tint = controlColor
          } else {
            composer.startReplaceGroup(-1878857852)
            tint = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurface
            composer.end(false)
          }
          // The icon is fixed at 24 units and always carries the same content description.
          DecodeUtils.Icon_ww6aTOc(imageVector, "Ambience Mode", SizeKt.size_3ABfNKs(Modifier, 24.0f), tint, composer, 432, 0)
          composer.end(true)
          
          return Unit
        }
        composer.skipToGroupEnd()
        
        return Unit
      }
      2 -> {
        if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
          val text: String
          // With isSameFolder set, the number is formatted through a string resource; otherwise it
          // is shown as a bare count of seconds.
          if (isSameFolder) {
            composer.startReplaceGroup(-536939858)
            text = DecodeUtils.stringResource(R.string.pref_custom_seek_summary_format, arrayOf<Any>((state.value as Number).toInt()), composer)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-536815486)
            composer.end(false)
            // toInt truncates, so a state of 10.7 is shown as "10s".
            text = "${(state.value as Number).toInt()}s"
          }
          // This label uses the theme's outline color; the mode-3 label keeps the default color.
          TextKt.Text_Nvy7gAk(text, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
          
          return Unit
        }
        composer.skipToGroupEnd()
        
        return Unit
      }
      else -> {
        if (composer.shouldExecute(intValue and 1, intValue and 3 != 2)) {
          val text: String
          // Both formats here come from string resources, and each receives the value truncated to
          // an Int, so 250.9 is passed as 250.
          if (isSameFolder) {
            composer.startReplaceGroup(-1593909952)
            text = DecodeUtils.stringResource(R.string.pref_custom_time_summary_format, arrayOf<Any>((state.value as Number).toInt()), composer)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1593780341)
            text = DecodeUtils.stringResource(R.string.pref_time_ms_summary, arrayOf<Any>((state.value as Number).toInt()), composer)
            composer.end(false)
          }
          TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
          
          return Unit
        }
        // When skipped, no text is emitted and the previous label is kept.
        composer.skipToGroupEnd()
        
        return Unit
      }
    }
  }
}
