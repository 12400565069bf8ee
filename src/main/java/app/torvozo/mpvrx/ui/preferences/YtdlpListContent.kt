/*
 * Draws one of two list bodies, chosen by classId: for 0, a single text line showing items[index];
 * for any other id, a column spaced 12 dp holding a card in the theme's errorContainer colour
 * whose content is built from index, then a second card listing items when items is non-empty.
 * Each branch runs only when shouldExecute allows and otherwise skips to the end of its group. The
 * column branch emits its layout node by hand, so its start, create-or-reuse, update and end calls
 * have to keep the order shown.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.ColumnKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import androidx.compose.material3.`TabRowKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned

/**
 * index selects the text line in branch 0 and is passed to the error card's content in the other
 * branch; items is shown in branch 0 and decides whether the second card appears.
 */
class YtdlpListContent(
  val index: Int,
  val classId: Int,
  val items: List<String>,
) : (GapComposer, Int) -> Unit {
  override fun invoke(
    composer: GapComposer,
    changed: Int,
  ) {
    when (classId) {
      0 -> {
        // Checks bits 0 and 1 of changed; the low pair equal to 2 feeds false into shouldExecute,
        // the skip case. items.get(index) throws IndexOutOfBoundsException when index is outside
        // items.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          TextKt.Text(
            items.get(index),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            0,
            0,
            262142,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        // Same check as branch 0, applied to the whole column, so a skip leaves both cards
        // untouched.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // Column layout node with 12dp spacing, emitted inline
          val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(
          12.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
          Alignment.Companion.Start, composer, 6)
          // This hash is stored on the node through SetCompositeKeyHash below.
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localScope = composer.currentCompositionLocalScope()
          val modifierCompanion = Modifier.Companion
          val modifier = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
          val nodeConstructor = ComposeUiNode.Companion.Constructor
          // Opens the reusable node group that end(true) at the bottom of this branch closes.
          composer.startReusableNode()
          // A new node is constructed only while inserting; on later passes the existing node is
          // reused and only the setters below apply.
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          // Measure policy, composition locals, key hash and modifier are all pushed onto the node
          // before its children are emitted.
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, localScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, modifier, ComposeUiNode.Companion.SetModifier)
          val localMaterialTheme = MaterialThemeKt._localMaterialTheme
          val errorColors = CardKt.cardColors_ro_MJ88(
          (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.errorContainer,
          0L, 0L, 0L, composer, 0, 14)
          val errorShape = (composer.consume(localMaterialTheme) as MaterialTheme.Values).shapes.large
          // The error card fills the full width, and its body comes from the index-based lambda.
          CardKt.Card(SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
          errorShape, errorColors,
          null, null,
          Expect_jvmKt.rememberComposableLambda(
            944027790,
            `TabRowKt$$ExternalSyntheticLambda0`(index, 2), composer),
            composer, 196614, 24)
          // Each case opens a replace group with its own key, so switching between empty and
          // non-empty items swaps whole groups. The empty case opens and closes a group with
          // nothing in it.
          if (!items.isEmpty()) {
            composer.startReplaceGroup(1030623953)
            val itemsColors = CardKt.cardColors_ro_MJ88(
            (composer.consume(localMaterialTheme) as MaterialTheme.Values).colorScheme.surfaceContainerHigh,
            0L, 0L, 0L, composer, 0, 14)
            val itemsShape = (composer.consume(localMaterialTheme) as MaterialTheme.Values).shapes.large
            CardKt.Card(SizeKt.fillMaxWidth(modifierCompanion, 1.0f),
            itemsShape, itemsColors, null, null,
              Expect_jvmKt.rememberComposableLambda(1509760211, AboutScreenExternalSyntheticLambda7(items, 1), composer),
              composer, 196614, 24)
            composer.end(false)
          } else {
            composer.startReplaceGroup(1032034050)
            composer.end(false)
          }
          // Closes the node opened by startReusableNode, after both cards have been emitted as its
          // children.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
