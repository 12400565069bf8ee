/*
 * Packs many small callbacks into one Function2 object: classId picks one branch of a single when,
 * and every branch works from the captured string value. Most branches cast p1 to a GapComposer
 * and p2 to an Int change mask, then either emit a Text or Icon built from value with a
 * theme-derived style, or skip to the end of the group. Some of these first emit a box or column
 * layout node around their text and close it with composer.end(true). classId 1 instead returns a
 * FolderState, reusing the incoming one only when its signature equals value, and classId 8 is a
 * File comparator that puts names containing value first and orders the rest naturally. Callers
 * must pass arguments of the types the chosen branch casts to, or the cast throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package androidx.compose.material3

import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.StaticProvidableCompositionLocal
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.domain.thumbnail.FolderState
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenKt
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.SpacingKt
import app.torvozo.mpvrx.utils.sort.SortUtils

import app.torvozo.mpvrx.compat.DecodeUtils

import java.io.File
import java.util.Locale
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import app.torvozo.mpvrx.compat.`copy_p1EtxEg$default`
import app.torvozo.mpvrx.compat.SpacedAligned

/**
 * Both fields are read-only and set once at construction, so an instance runs the same branch on
 * every invoke call and always renders or compares against the same value.
 */
class `SheetDefaultsKt$$ExternalSyntheticLambda7`(
    val value: String,
    val classId: Int,
    ) : Function2<Any?, Any?, Any?> {

    /**
     * Drops its middle Int and forwards value and classId to the primary constructor, so an
     * instance built this way behaves exactly like one built with two arguments.
     */
    constructor(value: String, ignored: Int, classId: Int) : this(value, classId)

    /**
     * The result type depends on classId: Unit for the branches that only emit UI, a FolderState
     * for classId 1 and an Int ordering for classId 8. The Any? return type is what lets one class
     * serve all three shapes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Empty modifier chain that the padding and size helpers below extend; fetched once so
        // that any branch can start from it.
        val companion: Modifier.Companion = Modifier.Companion
        // Shared Unit result returned by every branch that only emits UI.
        val tmpReturn: Unit = Unit
        // Conditions are checked in order, and no two of them can match the same classId. Any id
        // outside 0 to 28, negative ones included, reaches the else branch that draws the edit
        // icon.
        when {
        // Plain text of value with every styling argument left unset.
        this.classId == 0 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          // Kotlin's infix and binds tighter than !=, so the second argument is (changed and 3) !=
          // 2. Worked cases: changed = 2 gives (0, false), changed = 3 gives (1, true), and
          // changed = 0 gives (0, true). Every composable branch that reads p2 uses this same test
          // before drawing.
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // This bare call, with these exact changed and mask0 values, recurs unchanged for
            // classIds 2, 3, 10, 12, 13, 14 and 25. A change meant for all of them has to be made
            // in each copy.
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262142,
            )
          } else {
            // When shouldExecute returns false, nothing is emitted, and the composer jumps past
            // this group so the previously composed content stays as it was.
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Update-or-create step for the folder state keyed by value. p1 is not read, and p2 may be
        // null.
        this.classId == 1 -> {
          // A null p2 makes the safe call below yield null. Because value is a non-null String,
          // null never equals it, so a fresh FolderState is built.
          val state: FolderState? = p2 as FolderState?
          // Reuse the state only while its signature still matches.
          val updatedOrNew: FolderState = if (state?.signature ==
            value) state else FolderState(signature = value)
          return updatedOrNew
        }
        // Same bare text call as classId 0.
        this.classId == 2 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Same bare text call as classId 0.
        this.classId == 3 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Monospace text in the theme's labelMedium style, with padding around it.
        this.classId == 4 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Typography comes from the MaterialTheme composition local, so the text follows
            // whatever theme encloses this call.
            val typography: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            composer.consume(key = SpacingKt.LocalSpacing) as Spacing
            // Single-value padding of 8 applied to the empty modifier and passed as the Text
            // modifier.
            val paddedModifier: Modifier = OffsetKt.padding_3ABfNKs(companion, 8.0f)
            // fontFamily here overrides the family from labelMedium, while the other style fields
            // keep their labelMedium values.
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = paddedModifier,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = FontFamily.Monospace,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography.labelMedium,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 130940,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Fills all available space and centers one bold titleLarge line of value inside it.
        this.classId == 5 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // FillWholeMaxSize becomes the modifier of the layout node emitted below, not of the
            // text.
            val element: Modifier = SizeKt.FillWholeMaxSize
            // The measure policy centers its child, which is what puts the text in the middle of
            // the filled area.
            val content: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
            // Key hash, local scope and materialized modifier are all gathered before the node
            // starts, and the setters below store them on the node.
            val compositeKeyHash: Int = composer.compositeKeyHashCode.hashCode()
            val localMap: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
            val modifier_1: Modifier = ZIndexModifierKt.materializeModifier(composer, element)
            val factory = ComposeUiNode.Companion.Constructor
            // Emit the layout node that hosts the text.
            composer.startReusableNode()
            // inserting is true the first time this slot is composed, so a new node is created
            // from the factory. On later passes the existing node is reused through useNode.
            if (composer.inserting) {
              composer.createNode(factory)
            } else {
              composer.useNode()
            }
            // The setters run right after the node is created or reused and before any child is
            // emitted, so the text that follows becomes this node's child. The order is measure
            // policy, locals, key hash, the deactivation check, and then the modifier.
            Updater.set_impl(composer, content, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, modifier_1, ComposeUiNode.Companion.SetModifier)
            val typography_1: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            // Bold weight is layered over titleLarge, and the modifier is left null, so the text
            // sizes to its content and the box centers it.
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = FontWeight.Bold,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_1.titleLarge,
              composer = composer,
              changed = 1572864,
              mask1 = 0,
              mask0 = 131006,
            )
            // Closes the node opened by startReusableNode only after its single child has been
            // emitted. Moving this call earlier would place the text outside the box.
            composer.end(true)
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Full-width padded column whose children are centered horizontally and spaced 16 apart,
        // holding one medium-weight bodyLarge text in the onSurface color.
        this.classId == 6 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // The padding is chained after fillMaxWidth, so it sits inside the full-width bounds
            // rather than widening them.
            val modifier_2: Modifier = OffsetKt.`padding_VpY3zN4$default`(
              SizeKt.fillMaxWidth(companion, 1.0f),
              0.0f,
              16.0f,
              1,
            )
            val horizontal: Alignment.Horizontal = Alignment.CenterHorizontally
            // The column's measure policy combines 16-unit spacing between children with
            // CenterHorizontally alignment.
            val content_1: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
              Arrangement.SpacedAligned(16.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
              horizontal,
              composer,
              54,
            )
            val compositeKeyHash_1: Int = composer.compositeKeyHashCode.hashCode()
            val localMap_1: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
            // The padded full-width modifier is materialized against this composer and set on the
            // column node further down.
            val modifier_3: Modifier = ZIndexModifierKt.materializeModifier(composer, modifier_2)
            val factory_1 = ComposeUiNode.Companion.Constructor
            // Emit the column node that hosts the text.
            composer.startReusableNode()
            // Same create-or-reuse choice as for the box node in classId 5.
            if (composer.inserting) {
              composer.createNode(factory_1)
            } else {
              composer.useNode()
            }
            Updater.set_impl(composer, content_1, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap_1, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, compositeKeyHash_1, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, modifier_3, ComposeUiNode.Companion.SetModifier)
            // The theme local is kept in a variable because it is consumed twice: once for the
            // typography and once for the text color.
            val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
            val typography_2: Typography = (composer.consume(
              key = local,
            ) as MaterialTheme.Values).typography
            // The text color is read from onSurface, and the weight is Medium.
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = (composer.consume(
                key = local,
              ) as MaterialTheme.Values).colorScheme.onSurface,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = FontWeight.Medium,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = TextAlign(3),
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_2.bodyLarge,
              composer = composer,
              changed = 1572864,
              mask1 = 0,
              mask0 = 129978,
            )
            // Closes the column after its only child, pairing with the startReusableNode call
            // above.
            composer.end(true)
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Bold headlineMedium title built from value.
        this.classId == 7 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Appends a fixed suffix, so value "Videos" yields the title "Videos files".
            val filesTitle: String = value + " files"
            val typography_3: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            TextKt.Text_Nvy7gAk(
              text = filesTitle,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = FontWeight.Bold,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_3.headlineMedium,
              composer = composer,
              changed = 1572864,
              mask1 = 0,
              mask0 = 131006,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Comparator over Files that ranks names containing value ahead of those that do not.
        this.classId == 8 -> {
          val first: File = p1 as File
          val second: File = p2 as File
          // Names containing the query come first; otherwise fall back to natural order.
          val firstMatch: Boolean = value != null && first.getName().contains(
            other = value,
            ignoreCase = true,
          )
          val secondMatch: Boolean = value != null && second.getName().contains(
            other = value,
            ignoreCase = true,
          )
          // With value "ep", comparing "Ep10.mkv" with "intro.mkv" gives -1, and the reversed pair
          // gives 1. Two matching names, or two non-matching ones, fall through to
          // NaturalOrderComparator.DEFAULT on the plain names. A negative result places first
          // before second, as Comparator-based sorts expect.
          val result: Int = when {
            firstMatch && !secondMatch -> -1
            !firstMatch && secondMatch -> 1
            else -> SortUtils.NaturalOrderComparator.DEFAULT.compare(
              first.getName(),
              second.getName(),
            )
          }
          return result
        }
        // Bold headlineMedium rename title.
        this.classId == 9 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Prefixes a fixed word, so value "clip.mp4" yields "Rename clip.mp4".
            val renameTitle: String = "Rename " + value
            val typography_4: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            TextKt.Text_Nvy7gAk(
              text = renameTitle,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = FontWeight.Bold,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_4.headlineMedium,
              composer = composer,
              changed = 1572864,
              mask1 = 0,
              mask0 = 131006,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Same bare text call as classId 0.
        this.classId == 10 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // value drawn in the theme's titleLarge style, with no other overrides.
        this.classId == 11 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            val typography_5: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_5.titleLarge,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 131070,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Same bare text call as classId 0.
        this.classId == 12 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Same bare text call as classId 0.
        this.classId == 13 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Same bare text call as classId 0.
        this.classId == 14 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // bodyMedium text stretched to the full available width.
        this.classId == 15 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            val typography_6: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            // The full width gives the text the entire row to lay out and wrap in, instead of only
            // its intrinsic width.
            val modifier_4: Modifier = SizeKt.fillMaxWidth(companion, 1.0f)
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = modifier_4,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_6.bodyMedium,
              composer = composer,
              changed = 48,
              mask1 = 0,
              mask0 = 131068,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Bold titleSmall text in the primary color, with padding.
        this.classId == 16 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
            val typography_7: Typography = (composer.consume(
              key = local,
            ) as MaterialTheme.Values).typography
            // The primary color is read from the same theme local as the typography, so both
            // follow a theme change together.
            val primary: androidx.compose.ui.graphics.Color = (composer.consume(
              key = local,
            ) as MaterialTheme.Values).colorScheme.primary
            // Two-value padding of 16 and 10 around the text.
            val paddedModifier: Modifier = OffsetKt.padding_VpY3zN4(companion, 16.0f, 10.0f)
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = paddedModifier,
              color = primary,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = FontWeight.Bold,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_7.titleSmall,
              composer = composer,
              changed = 1572912,
              mask1 = 0,
              mask0 = 131000,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Delegates to CategoryHeader with value as the header text. p2 is not read, and no
        // shouldExecute check runs here.
        this.classId == 17 -> {
          val composer: GapComposer = p1 as GapComposer
          // The flags passed down come from updateChangedFlags(1) rather than from the incoming
          // mask.
          MpvHelpScreenKt.CategoryHeader(value, composer, Updater.updateChangedFlags(1))
          return tmpReturn
        }
        // Small ExtraBold label of value in upper case, with padding.
        this.classId == 18 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Locale.ROOT keeps the result independent of the device language. For example,
            // "title" becomes "TITLE" even under a Turkish default locale, where default-locale
            // uppercasing would turn i into a dotted capital.
            val upperCaseText: String = value.uppercase(Locale.ROOT)
            val typography_8: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            // copy builds a new TextStyle from labelSmall with ExtraBold weight and leaves the
            // theme's labelSmall itself unchanged.
            val style: TextStyle = TextStyle.`copy_p1EtxEg$default`(
              typography_8.labelSmall,
              0L, 0L, FontWeight.ExtraBold, null, null, 0L, null, null, 0L, null,
              16777211,
            )
            // Weight is already set inside the copied style, so the fontWeight argument here stays
            // null.
            TextKt.Text_Nvy7gAk(
              text = upperCaseText,
              modifier = OffsetKt.padding_VpY3zN4(companion, 10.0f, 4.0f),
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = style,
              composer = composer,
              changed = 48,
              mask1 = 0,
              mask0 = 131068,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Bold monospace bodySmall text in the primary color, with padding.
        this.classId == 19 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Two-value padding of 8 and 2 around the text.
            val paddedModifier: Modifier = OffsetKt.padding_VpY3zN4(companion, 8.0f, 2.0f)
            val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
            val typography_9: Typography = (composer.consume(
              key = local,
            ) as MaterialTheme.Values).typography
            // The copy overrides both weight and family of bodySmall in one step, so Text_Nvy7gAk
            // gets them through style rather than through separate arguments.
            val style: TextStyle = TextStyle.`copy_p1EtxEg$default`(
              typography_9.bodySmall,
              0L, 0L, FontWeight.Bold, null, FontFamily.Monospace, 0L, null, null, 0L, null,
              16777179,
            )
            // The color is passed directly, and the theme local is consumed again for it.
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = paddedModifier,
              color = (composer.consume(
                key = local,
              ) as MaterialTheme.Values).colorScheme.primary,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = style,
              composer = composer,
              changed = 48,
              mask1 = 0,
              mask0 = 131064,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Bold labelMedium text with padding.
        this.classId == 20 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Two-value padding of 12 and 6 around the text.
            val paddedModifier: Modifier = OffsetKt.padding_VpY3zN4(companion, 12.0f, 6.0f)
            val typography_10: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            // Same pattern as classId 18: a copied style with Bold weight instead of a separate
            // fontWeight argument.
            val style: TextStyle = TextStyle.`copy_p1EtxEg$default`(
              typography_10.labelMedium,
              0L, 0L, FontWeight.Bold, null, null, 0L, null, null, 0L, null,
              16777211,
            )
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = paddedModifier,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = style,
              composer = composer,
              changed = 48,
              mask1 = 0,
              mask0 = 131068,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Column aligned to the top and start, holding a fixed subtitle followed by value, both in
        // the outline color.
        this.classId == 21 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // OffsetKt.Top and Alignment.Start give the column's vertical arrangement and
            // horizontal alignment.
            val content_2: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
              OffsetKt.Top,
              Alignment.Start,
              composer,
              0,
            )
            val compositeKeyHash_2: Int = composer.compositeKeyHashCode.hashCode()
            val localMap_2: PersistentCompositionLocalHashMap = composer.currentCompositionLocalScope()
            // The bare companion modifier is used, so the column adds no size or padding of its
            // own.
            val modifier_5: Modifier = ZIndexModifierKt.materializeModifier(composer, companion)
            val factory_2 = ComposeUiNode.Companion.Constructor
            // Emit the column node that hosts both texts.
            composer.startReusableNode()
            // Same create-or-reuse choice as for the box node in classId 5.
            if (composer.inserting) {
              composer.createNode(factory_2)
            } else {
              composer.useNode()
            }
            Updater.set_impl(composer, content_2, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(composer, localMap_2, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(composer, compositeKeyHash_2, ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, modifier_5, ComposeUiNode.Companion.SetModifier)
            // The subtitle text comes from a string resource looked up through the composer each
            // time this branch executes. The order of the two texts in the column follows the
            // order of these calls.
            val subtitle: String = DecodeUtils.stringResource(
              R.string.pref_advanced_clear_playback_history_confirm_subtitle,
              composer,
            )
            val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
            // The first text keeps the default style and only takes the outline color.
            TextKt.Text_Nvy7gAk(
              text = subtitle,
              modifier = null,
              color = (composer.consume(
                key = local,
              ) as MaterialTheme.Values).colorScheme.outline,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262138,
            )
            // The second text shows value in the outline color with the bodySmall style, so it
            // renders in the smaller body style beneath the subtitle.
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = (composer.consume(
                key = local,
              ) as MaterialTheme.Values).colorScheme.outline,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = (composer.consume(
                key = local,
              ) as MaterialTheme.Values).typography.bodySmall,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 131066,
            )
            // Closes the column after both texts, so both are its children.
            composer.end(true)
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // value limited to a single line, with all other arguments left unset.
        this.classId == 22 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // maxLines = 1 is the only override, which is why mask1 is nonzero here but zero in
            // the bare call.
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 1,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 24576,
              mask0 = 245758,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Single-line labelSmall text with padding of 7 and 3 and a nondefault overflow value.
        this.classId == 23 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // This padding is passed as the Text modifier, so it surrounds the clipped line.
            val paddedModifier: Modifier = OffsetKt.padding_VpY3zN4(companion, 7.0f, 3.0f)
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = paddedModifier,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 2,
              softWrap = false,
              maxLines = 1,
              minLines = 0,
              style = (composer.consume(
                key = MaterialThemeKt._localMaterialTheme,
              ) as MaterialTheme.Values).typography.labelSmall,
              composer = composer,
              changed = 48,
              mask1 = 24960,
              mask0 = 110588,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Small close icon tinted onPrimary, whose accessibility description names value.
        this.classId == 24 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // With value "Action" the content description becomes "Remove Action", which is what
            // accessibility services announce. The icon is sized to 14 through the size modifier.
            DecodeUtils.Icon_ww6aTOc(
              imageVector = Icons.Default.Close,
              contentDescription = "Remove " + value,
              modifier = SizeKt.size_3ABfNKs(companion, 14.0f),
              tint = (composer.consume(
                key = MaterialThemeKt._localMaterialTheme,
              ) as MaterialTheme.Values).colorScheme.onPrimary,
              composer = composer,
              changed = 390,
              mask0 = 0,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Same bare text call as classId 0.
        this.classId == 25 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = null,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = null,
              composer = composer,
              changed = 0,
              mask1 = 0,
              mask0 = 262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Bold titleMedium text in the primary color.
        this.classId == 26 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            val local: StaticProvidableCompositionLocal = MaterialThemeKt._localMaterialTheme
            val typography_11: Typography = (composer.consume(
              key = local,
            ) as MaterialTheme.Values).typography
            // The color and the typography both come from the same theme local, which is held in
            // local.
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = null,
              color = (composer.consume(
                key = local,
              ) as MaterialTheme.Values).colorScheme.primary,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = FontWeight.Bold,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_11.titleMedium,
              composer = composer,
              changed = 1572864,
              mask1 = 0,
              mask0 = 131002,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        // Delegates to HorizontalDividerWithLabel with value as the label. p2 is not read, and no
        // shouldExecute check runs here.
        this.classId == 27 -> {
          val composer: GapComposer = p1 as GapComposer
          // The flags passed down come from updateChangedFlags(7) rather than from the incoming
          // mask.
          CardPreferencesKt.HorizontalDividerWithLabel(
            value,
            composer,
            Updater.updateChangedFlags(7),
          )
          return tmpReturn
        }
        // SemiBold labelMedium text with padding.
        this.classId == 28 -> {
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Two-value padding of 10 and 4, the same amounts classId 18 uses.
            val paddedModifier: Modifier = OffsetKt.padding_VpY3zN4(companion, 10.0f, 4.0f)
            val typography_12: Typography = (composer.consume(
              key = MaterialThemeKt._localMaterialTheme,
            ) as MaterialTheme.Values).typography
            TextKt.Text_Nvy7gAk(
              text = value,
              modifier = paddedModifier,
              color = 0L,
              fontSize = 0L,
              fontStyle = null,
              fontWeight = FontWeight.SemiBold,
              fontFamily = null,
              letterSpacing = 0L,
              textDecoration = null,
              textAlign = null,
              lineHeight = 0L,
              overflow = 0,
              softWrap = false,
              maxLines = 0,
              minLines = 0,
              style = typography_12.labelMedium,
              composer = composer,
              changed = 1572912,
              mask1 = 0,
              mask0 = 131004,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
        else -> {
          // Fallback for every classId not matched above: an outlined edit icon tinted
          // onSurfaceVariant.
          val composer: GapComposer = p1 as GapComposer
          val changed: Int = p2 as Int
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // The content description is a string resource formatted with value as its only
            // argument, so each item gets its own spoken label. The modifier is null, so the icon
            // keeps its default size.
            DecodeUtils.Icon_ww6aTOc(
              imageVector = Icons.Outlined.Edit,
              contentDescription = DecodeUtils.stringResource(
                R.string.pref_edit_region_content_desc,
                arrayOf<Any>(value),
                composer,
              ),
              modifier = null,
              tint = (composer.consume(
                key = MaterialThemeKt._localMaterialTheme,
              ) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
              composer = composer,
              changed = 6,
              mask0 = 4,
            )
          } else {
            composer.skipToGroupEnd()
          }
          return tmpReturn
        }
      }
    }
}
