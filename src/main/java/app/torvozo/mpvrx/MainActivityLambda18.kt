/*
 * Implements a single Function3 whose behaviour is fixed by the integer id given at construction;
 * the one captured value is cast to whatever type that branch needs. Most branches are composable
 * bodies that read a GapComposer from p2 and change flags from p3, then either emit UI or skip to
 * the end of their group. Branches 5 and 6 are measure-and-layout lambdas, 2 is a text-selection
 * callback returning Boolean, 3, 4 and the else branch build Modifiers, and 15 to 17 are coroutine
 * error and lock-release callbacks. Branch 9 creates new instances with id 7 and caches them in a
 * shared SnapshotStateMap, so the two branches work as a pair. Any id outside 0 to 17 falls to the
 * else branch, which expects a LazyListState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx

import android.content.Context
import app.torvozo.mpvrx.compat.Lock
import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.LayoutWeightElement
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.`SelectionManager_androidKt$$ExternalSyntheticLambda4`
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.`BadgeKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.compat.ContentColorKt
import androidx.compose.material3.`FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.compat.SliderKt
import androidx.compose.material3.SliderState
import app.torvozo.mpvrx.compat.SurfaceKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.ClipKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.ComposeUiNode
import app.torvozo.mpvrx.compat.AndroidCompositionLocals_androidKt
import app.torvozo.mpvrx.compat.CompositionLocalsKt
import app.torvozo.mpvrx.compat.ParagraphKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.scene.`SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.SceneSetupNavEntryDecoratorKt
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.ui.editor.HelpCategory
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenKt
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.mediainfo.`ComposableSingletons$MediaInfoActivityKt`
import app.torvozo.mpvrx.ui.mediainfo.MediaInfoActivityInfoSection
import app.torvozo.mpvrx.ui.mediainfo.`MediaInfoActivity$$ExternalSyntheticLambda36`
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt
import app.torvozo.mpvrx.ui.preferences.`LibrariesScreen$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.ui.preferences.OpenSourceLibrary
import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.DrawableUtils
import kotlin.jvm.internal.Ref
import app.torvozo.mpvrx.compat.`StringsKt__StringsKt$$ExternalSyntheticLambda2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.MutexImpl
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl
import me.zhanghai.compose.preference.`ScrollIndicatorsKt$$ExternalSyntheticLambda1`
import java.util.Collections
import java.util.regex.Pattern
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.updateFloatingToolbarCall
import app.torvozo.mpvrx.compat.setHandleStateCall
import app.torvozo.mpvrx.compat.invokeMovableContentLambdaCall
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`
import app.torvozo.mpvrx.compat.equals_impl0
import app.torvozo.mpvrx.compat.toPx_0680j_4
import app.torvozo.mpvrx.compat.roundToPx_0680j_4
import app.torvozo.mpvrx.compat.shr
import app.torvozo.mpvrx.compat.and
import app.torvozo.mpvrx.compat.SaveableStateProvider
import app.torvozo.mpvrx.compat.`owner$volatile$FU`
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.compat.measure_BRTryo0
import app.torvozo.mpvrx.compat.`copy_p1EtxEg$default`
import app.torvozo.mpvrx.compat.SpacedAligned

// Shared lambda class; [id] selects which body runs with the [captured] value.
class MainActivityLambda18(
  @JvmField val id: Int,
  @JvmField val captured: Any?
) : Function3<Any?, Any?, Any?, Any?> {

  /**
   * Selects id 18, which no when label matches, so calls always reach the else branch that draws
   * scroll indicators for this state.
   */
  constructor(state: LazyListState) : this(18, state)

  /**
   * Selects id 16 and captures only the mutex; the owner argument is accepted but not stored or
   * used by any branch.
   */
  constructor(mutex: MutexImpl, owner: MutexImpl.CancellableContinuationWithOwner) : this(16, mutex)

  /**
   * The casts in each branch are unchecked, so pairing an id with a captured value or arguments of
   * another type fails with ClassCastException only when invoked.
   */
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    // Both are read on every call; empty is the sentinel that rememberedValue returns for a slot
    // that has never been filled, and every remember-style block below compares against it by
    // identity.
    val companion = Modifier.Companion
    val empty = Composer.Companion.Empty
    return when (id) {
      // Full-size Surface painted with the theme background colour, whose content is a remembered
      // lambda bound to the captured Screen; p1 is ignored.
      0 -> {
        val screen = captured as Screen
        val composer = p2 as GapComposer
        val changed = p3 as Int
        // shouldExecute receives bit 0 of the flags and whether the 0x11 bits differ from 16; for
        // example changed = 16 passes false as the second argument, and when shouldExecute returns
        // false the previous output is reused through skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          SurfaceKt.Surface_T9BRK9s(
            SizeKt.FillWholeMaxSize, null,
            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.background,
            0L, 0.0f, 0.0f, null,
            Expect_jvmKt.rememberComposableLambda(-1392110585, `MainActivity$$ExternalSyntheticLambda19`(0, screen), composer),
            composer, 12582918, 122
          )
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Drag callback that forwards only the pointer position of the change to the captured
      // function; p1 and p3 are ignored and the change is not consumed here.
      1 -> {
        val onDrag = captured as (Any?) -> Any?
        val change = p2 as PointerInputChange
        onDrag.invoke(change.position)
        Unit
      }

      // Selection-setting callback for a text field: p1 and p2 are the requested start and end, p3
      // says whether they are already in original-text coordinates, and the Boolean result reports
      // whether the selection was applied.
      2 -> {
        val node = captured as CoreTextFieldSemanticsModifierNode
        var start = p1 as Int
        var end = p2 as Int
        val isFromSource = p3 as Boolean
        // Offsets given in transformed (displayed) coordinates are mapped back through the offset
        // mapping, so the range check and the new TextFieldValue both use positions in the
        // underlying text.
        if (!isFromSource) {
          start = node.offsetMapping.transformedToOriginal(start)
        }
        if (!isFromSource) {
          end = node.offsetMapping.transformedToOriginal(end)
        }
        val updated: Boolean
        // A disabled field never changes its selection and returns false without touching the
        // toolbar or handles.
        if (node.enabled) {
          val selection = node.value.selection
          // The current selection is packed in a Long, start in the high 32 bits and end in the
          // low 32; for example a packed value of (3 shl 32) or 7 with a request of 3 and 7 counts
          // as unchanged and returns false.
          if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
            val hidden = HandleState.None
            // Both ends must lie in 0..text length, in either order; for text "hello" a request of
            // 5 to 2 passes (min 2, max 5) while 6 to 2 fails, hiding the toolbar and handles and
            // returning false.
            if (minOf(start, end) >= 0 && maxOf(start, end) <= node.value.annotatedString.text.length) {
              // A non-empty range given in transformed coordinates enters selection mode; a
              // collapsed range or one from the source instead hides the floating toolbar and sets
              // the handle state to None.
              if (!isFromSource && start != end) {
                node.manager.enterSelectionMode(true)
              }
              else {
                val manager = node.manager
                manager.updateFloatingToolbarCall(false)
                manager.setHandleStateCall(hidden)
              }
              // The new value keeps the existing annotated string and only replaces the selection,
              // with no composition range, and is delivered through the state's onValueChange
              // rather than written directly.
              node.state.onValueChange.invoke(
                TextFieldValue(node.value.annotatedString, ParagraphKt.TextRange(start, end), null)
              )
              updated = true
            }
            else {
              val manager = node.manager
              manager.updateFloatingToolbarCall(false)
              manager.setHandleStateCall(hidden)
              updated = false
            }
          }
          else {
            updated = false
          }
        }
        else {
          updated = false
        }
        updated
      }

      // Modifier factory for a SelectionManager: it remembers an IntSize state starting at zero
      // and two callbacks that share it, then wraps the incoming modifier with composed.
      3 -> {
        val manager = captured as SelectionManager
        val modifier = p1 as Modifier
        val composer = p2 as GapComposer
        composer.startReplaceGroup(-1914520728)
        val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
        var anchorSize = composer.rememberedValue()
        // The anchor-size state is created once per call site and kept across recompositions; it
        // is never recreated, so both callbacks below keep pointing at the same state object.
        if (anchorSize === empty) {
          anchorSize = Updater.`mutableStateOf$default`(IntSize(0L))
          composer.updateRememberedValue(anchorSize)
        }
        val anchorSizeState = anchorSize as MutableState<*>
        val managerChanged = composer.changedInstance(manager)
        var positionCallback = composer.rememberedValue()
        // The first callback is rebuilt only when the manager instance changes or on first
        // composition, so a new manager never sees a callback bound to the old one.
        if (managerChanged || positionCallback === empty) {
          positionCallback = `MainActivity$$ExternalSyntheticLambda7`(17, manager, anchorSizeState)
          composer.updateRememberedValue(positionCallback)
        }
        val densityChanged = composer.changed(density)
        var sizeCallback = composer.rememberedValue()
        // The second callback depends on density and is rebuilt when density changes; the trailing
        // argument 0 selects its variant.
        if (densityChanged || sizeCallback === empty) {
          sizeCallback = `SelectionManager_androidKt$$ExternalSyntheticLambda4`(density, anchorSizeState, 0)
          composer.updateRememberedValue(sizeCallback)
        }
        val result = ZIndexModifierKt.`composed$default`(
          modifier,
          `FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`(positionCallback as Function0<*>, sizeCallback as Function1<*, *>)
        )
        // Closes the replace group opened with the key above; skipping this would leave the
        // composer's group stack unbalanced for the caller.
        composer.end(false)
        result
      }

      // Same construction as branch 3 but for a TextFieldSelectionManager, with its own group key,
      // callback id 19 and variant 2, so the two kinds of manager produce separately cached
      // callbacks.
      4 -> {
        val manager = captured as TextFieldSelectionManager
        val modifier = p1 as Modifier
        val composer = p2 as GapComposer
        composer.startReplaceGroup(1980580247)
        val density = composer.consume(CompositionLocalsKt.LocalDensity) as Density
        var anchorSize = composer.rememberedValue()
        if (anchorSize === empty) {
          anchorSize = Updater.`mutableStateOf$default`(IntSize(0L))
          composer.updateRememberedValue(anchorSize)
        }
        val anchorSizeState = anchorSize as MutableState<*>
        val managerChanged = composer.changedInstance(manager)
        var positionCallback = composer.rememberedValue()
        if (managerChanged || positionCallback === empty) {
          positionCallback = `MainActivity$$ExternalSyntheticLambda7`(19, manager, anchorSizeState)
          composer.updateRememberedValue(positionCallback)
        }
        val densityChanged = composer.changed(density)
        var sizeCallback = composer.rememberedValue()
        if (densityChanged || sizeCallback === empty) {
          sizeCallback = `SelectionManager_androidKt$$ExternalSyntheticLambda4`(density, anchorSizeState, 2)
          composer.updateRememberedValue(sizeCallback)
        }
        val result = ZIndexModifierKt.`composed$default`(
          modifier,
          `FloatingActionButtonMenuKt$$ExternalSyntheticLambda16`(positionCallback as Function0<*>, sizeCallback as Function1<*, *>)
        )
        composer.end(false)
        result
      }

      // Layout lambda that records the incoming constraints in the shared ObjectRef before
      // measuring, letting code outside the measure pass read the last constraints used.
      5 -> {
        val constraintsRef = captured as Ref.ObjectRef<Any?>
        val scope = p1 as MeasureScope
        val measurable = p2 as Measurable
        val constraints = p3 as Constraints
        constraintsRef.element = constraints
        // The child is measured with the constraints unchanged and the layout takes exactly the
        // child's size, reporting no alignment lines.
        val placeable = measurable.measure_BRTryo0(constraints.value)
        val width = placeable.width
        val height = placeable.height
        val placement = `BadgeKt$$ExternalSyntheticLambda2`(placeable, 14)
        scope.layout(width, height, emptyMap(), placement)
      }

      // Slider layout that measures the child as-is and exposes a corner size through the
      // CornerSizeAlignmentLine so parents can align to it.
      6 -> {
        val state = captured as SliderState
        val scope = p1 as MeasureScope
        val placeable = (p2 as Measurable).measure_BRTryo0((p3 as Constraints).value)
        // When this equality check holds, the corner size is half the cross-axis size: for a
        // vertical slider half the width, otherwise half the height, e.g. a 40 by 20 horizontal
        // track gives 10.
        val cornerSize = if (Dp.equals_impl0(Float.NaN, Float.NaN)) {
          if (state.orientation == Orientation.Vertical) placeable.width / 2 else placeable.height / 2
        }
        else {
          scope.roundToPx_0680j_4(Float.NaN)
        }
        val width = placeable.width
        val height = placeable.height
        val alignmentLines = Collections.singletonMap<AlignmentLine, Int>(SliderKt.CornerSizeAlignmentLine, cornerSize)
        scope.layout(width, height, alignmentLines, `BadgeKt$$ExternalSyntheticLambda2`(placeable, 15))
      }

      // Composable body that calls the captured MovableContent with p1 as its argument, so the
      // same content and its state can be moved between call sites.
      7 -> {
        val content = captured as MovableContent<Any?>
        val composer = p2 as GapComposer
        var changed = p3 as Int
        // If the caller gave no change information for p1 (bits 6 clear), it is computed here: bit
        // 8 chooses instance comparison over equality, and the result adds 4 for changed or 2 for
        // unchanged.
        if ((changed and 6) == 0) {
          val argChanged = if ((changed and 8) == 0) composer.changed(p1) else composer.changedInstance(p1)
          changed = changed or (if (argChanged) 4 else 2)
        }
        // Worked case: changed = 16 with p1 unchanged becomes 18, 18 and 0x13 is 18, so the second
        // argument is false; with p1 changed it becomes 20, giving 16 and true.
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          composer.invokeMovableContentLambdaCall(content, composer.currentCompositionLocalScope(), p1, false)
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Entry decorator that wraps each NavEntry's content in a saveable-state provider keyed by
      // the entry's contentKey, so state saved for one key is kept apart from other entries.
      8 -> {
        val holder = captured as SaveableStateHolder
        val entry = p1 as NavEntry<*>
        val composer = p2 as GapComposer
        var changed = p3 as Int
        // The entry's change flag is filled in the same way as in branch 7 when the caller did not
        // supply it, using equality comparison only.
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(entry)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          holder.SaveableStateProvider(
            entry.contentKey,
            Expect_jvmKt.rememberComposableLambda(121262920, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`(entry, 1), composer),
            composer, 48
          )
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Entry decorator that renders each entry through a movable content looked up by contentKey,
      // so an entry shown again under the same key keeps its composition state.
      9 -> {
        val contentMap = captured as SnapshotStateMap<Any?, Any?>
        val entry = p1 as NavEntry<*>
        val composer = p2 as GapComposer
        var changed = p3 as Int
        if ((changed and 6) == 0) {
          changed = changed or (if (composer.changed(entry)) 4 else 2)
        }
        if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
          val contentKey = entry.contentKey
          // Entries whose key is in the composition-local exclusion set are not rendered here; the
          // empty replace group in the else branch keeps group structure alike in both cases.
          if (!(composer.consume(SceneSetupNavEntryDecoratorKt.LocalEntriesToExcludeFromCurrentScene) as Set<*>).contains(contentKey)) {
            composer.startReplaceGroup(1574916499)
            // The movable group keyed by contentKey lets the composer match this content by key
            // rather than by position when entries reorder.
            composer.startMovableGroup(1159182959, contentKey)
            var wrapper = composer.rememberedValue()
            if (wrapper === empty) {
              // The map is shared across calls, so the first composition for a key creates and
              // stores the wrapper and later ones, including at other call sites, reuse it; the
              // wrapper is also cached in this slot so the map is not queried again.
              var stored = contentMap[contentKey]
              if (stored == null) {
                // The movable content simply invokes the composable passed to it, and wrapping it
                // in a branch-7 instance makes it callable with the usual composer and flags
                // arguments.
                val movableContent = MovableContent<Any?> { (it as @Composable () -> Unit)() }
                val body = MainActivityLambda18(7, movableContent)
                stored = ComposableLambdaImpl(1032736913, true, body)
                contentMap[contentKey] = stored
              }
              wrapper = stored as Function3<*, *, *, *>
              composer.updateRememberedValue(wrapper)
            }
            (wrapper as Function3<Any?, Any?, Any?, Any?>).invoke(
              Expect_jvmKt.rememberComposableLambda(-804085656, `SceneSetupNavEntryDecorator$$ExternalSyntheticLambda0`(entry, 0), composer),
              composer, 54
            )
            // The first end closes the movable group and the second the replace group, in reverse
            // of their opening order.
            composer.end(false)
            composer.end(false)
          }
          else {
            composer.startReplaceGroup(1576267665)
            composer.end(false)
          }
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Composable body that shows a header for the captured help category, using its name as the
      // label.
      10 -> {
        val category = captured as HelpCategory
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          MpvHelpScreenKt.CategoryHeader(category.name, composer, 0)
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Composable that lays out the chapter timeline: a bold primary-coloured header followed by
      // one clickable row per entry in the captured properties list, each being a (first, second)
      // pair of strings.
      11 -> {
        val properties = (captured as MediaInfoActivityInfoSection).properties
        val composer = p2 as GapComposer
        val changed = p3 as Int
        val top = OffsetKt.Top
        val start = Alignment.Companion.Start
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // Outer column with 16 dp padding and 16 dp vertical spacing between the header and the
          // list.
          val outerModifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
          val outerPolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.SpacedAligned(16.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
            start, composer, 6
          )
          val outerHash = composer.compositeKeyHashCode.hashCode()
          val outerLocals = composer.currentCompositionLocalScope()
          val outerMaterialized = ZIndexModifierKt.materializeModifier(composer, outerModifier)
          val constructor = ComposeUiNode.Companion.Constructor
          // Every layout node below follows the same order: start a reusable node, create it when
          // inserting or reuse the existing one otherwise, then set measure policy, composition
          // locals, key hash and modifier; each must later be closed with end(true).
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          }
          else {
            composer.useNode()
          }
          val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
          Updater.set_impl(composer, outerPolicy, setMeasurePolicy)
          val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
          Updater.set_impl(composer, outerLocals, setLocals)
          val setHash = ComposeUiNode.Companion.SetCompositeKeyHash
          Updater.set_impl(composer, outerHash, setHash)
          val reconcile = ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
          Updater.reconcile_impl(composer, reconcile)
          val setModifier = ComposeUiNode.Companion.SetModifier
          Updater.set_impl(composer, outerMaterialized, setModifier)
          val localTheme = MaterialThemeKt._localMaterialTheme
          val headerStyle = TextStyle.`copy_p1EtxEg$default`(
            (composer.consume(localTheme) as MaterialTheme.Values).typography.titleMedium,
            0L, 0L, FontWeight.Bold, null, null, 0L, null, null, 0L, null, 16777211
          )
          TextKt.Text_Nvy7gAk(
            "Video Chapters & Timeline", null,
            (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.primary, 0L, null, null,
            null, 0L, null, null, 0L, 0, false, 0, 0, headerStyle, composer, 6, 0, 131066
          )
          // Inner list column indented 8 dp from the start with no extra spacing, holding one row
          // per chapter.
          val listModifier = OffsetKt.`padding_qDBjuR0$default`(companion, 8.0f, 0.0f, 0.0f, 0.0f, 14)
          val listPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
          val listHash = composer.compositeKeyHashCode.hashCode()
          val listLocals = composer.currentCompositionLocalScope()
          val listMaterialized = ZIndexModifierKt.materializeModifier(composer, listModifier)
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          }
          else {
            composer.useNode()
          }
          Updater.set_impl(composer, listPolicy, setMeasurePolicy)
          Updater.set_impl(composer, listLocals, setLocals)
          Updater.set_impl(composer, listHash, setHash)
          Updater.reconcile_impl(composer, reconcile)
          Updater.set_impl(composer, listMaterialized, setModifier)
          // The replace group around the loop lets the number of rows change between compositions
          // without confusing the slot table.
          composer.startReplaceGroup(-702187302)
          val iterator = properties.iterator()
          var index = 0
          while (iterator.hasNext()) {
            val item = iterator.next()
            val number = index + 1
            // Guards against the index wrapping negative on overflow; with ordinary list sizes it
            // never triggers.
            if (index < 0) {
              DrawableUtils.throwIndexOverflow()
              throw NullPointerException()
            }
            val pair = item as Pair<*, *>
            val first = pair.first as String
            val second = pair.second as String
            val context = composer.consume(AndroidCompositionLocals_androidKt.LocalContext) as Context
            // Each row's call site remembers a composition coroutine scope once; it is handed to
            // the click handler so work it starts is tied to this composition.
            var rememberedScope = composer.rememberedValue()
            if (rememberedScope === empty) {
              rememberedScope = Updater.createCompositionCoroutineScope(composer)
              composer.updateRememberedValue(rememberedScope)
            }
            val scope = rememberedScope as CoroutineScope
            // Title cleanup from the second string: for " : en:Intro" trimming gives ": en:Intro",
            // removing the colon and trimming gives "en:Intro", and the two-to-three-letter prefix
            // rule below leaves "Intro".
            var title = second.trimStart().removePrefix(":").trimStart()
            val languagePrefix = Pattern.compile("^[a-z]{2,3}:")
            val languagePrefixed = Pattern.compile("^[a-z]{2,3}:.*")
            // Strip a short lowercase language tag such as "en:" from the chapter title
            if (languagePrefixed.matcher(title).matches()) {
              val stripped = languagePrefix.matcher(title).replaceFirst("")
              title = stripped.trimStart()
            }
            // A title left blank after cleanup falls back to a 1-based label, so the first entry
            // with second = ":" reads "Chapter 1".
            if (title.isBlank()) {
              title = "Chapter $number"
            }
            val rowBase = OffsetKt.height(SizeKt.fillMaxWidth(companion, 1.0f))
            // The click handler is rebuilt only when the scope, context instance or the first
            // string changes; the first string is the value handed to it.
            val clickChanged = composer.changedInstance(scope) or composer.changedInstance(context) or composer.changed(first)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
              onClick = `MediaInfoActivity$$ExternalSyntheticLambda36`(scope, context, first, 0)
              composer.updateRememberedValue(onClick)
            }
            // The whole row is clickable and gets 6 dp vertical padding.
            val rowModifier = OffsetKt.`padding_VpY3zN4$default`(
              ImageKt.`clickable_oSLSa3U$default`(rowBase, false, null, onClick as Function0<*>, 15),
              0.0f, 6.0f, 1
            )
            val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, Alignment.Companion.Top, composer, 48)
            val rowHash = composer.compositeKeyHashCode.hashCode()
            val rowLocals = composer.currentCompositionLocalScope()
            val rowMaterialized = ZIndexModifierKt.materializeModifier(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(constructor)
            }
            else {
              composer.useNode()
            }
            Updater.set_impl(composer, rowPolicy, setMeasurePolicy)
            Updater.set_impl(composer, rowLocals, setLocals)
            Updater.set_impl(composer, rowHash, setHash)
            Updater.reconcile_impl(composer, reconcile)
            Updater.set_impl(composer, rowMaterialized, setModifier)
            // A fixed 24 dp column spanning the row height holds the marker: a 3 dp gap, a 12 dp
            // primary dot with a faint primary border, then the connector.
            val timelineModifier = SizeKt.fillMaxHeight(SizeKt.width_3ABfNKs(companion, 24.0f), 1.0f)
            val timelinePolicy = ColumnKt.columnMeasurePolicy(top, Alignment.Companion.CenterHorizontally, composer, 48)
            val timelineHash = composer.compositeKeyHashCode.hashCode()
            val timelineLocals = composer.currentCompositionLocalScope()
            val timelineMaterialized = ZIndexModifierKt.materializeModifier(composer, timelineModifier)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(constructor)
            }
            else {
              composer.useNode()
            }
            Updater.set_impl(composer, timelinePolicy, setMeasurePolicy)
            Updater.set_impl(composer, timelineLocals, setLocals)
            Updater.set_impl(composer, timelineHash, setHash)
            Updater.reconcile_impl(composer, reconcile)
            Updater.set_impl(composer, timelineMaterialized, setModifier)
            OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(companion, 3.0f))
            val dotShape = RoundedCornerShapeKt.CircleShape
            val dotColor = MaterialTheme.getColorScheme(composer).primary
            val dotBorder = ImageKt.BorderStroke_cXLIe8U(
              2.0f,
              Color.`copy_wmQWz5c$default`(0.3f, MaterialTheme.getColorScheme(composer).primary)
            )
            SurfaceKt.Surface_T9BRK9s(
              SizeKt.size_3ABfNKs(companion, 12.0f), dotShape, dotColor, 0L, 0.0f,
              0.0f, dotBorder, `ComposableSingletons$MediaInfoActivityKt`.`_lambda$_453286510`, composer,
              12582918, 56
            )
            // Connector line to the next chapter, skipped after the last one
            if (index < properties.size - 1) {
              composer.startReplaceGroup(1741527795)
              // The connector is 2 dp wide and takes the remaining column height by weight, fading
              // from primary to tertiary at 25 % alpha.
              val lineModifier = SizeKt.width_3ABfNKs(companion, 2.0f).then(LayoutWeightElement(1.0f, true))
              val colors = arrayOfNulls<Color>(2)
              val lineStart = MaterialTheme.getColorScheme(composer).primary
              colors[0] = lineStart
              val lineEnd = Color.`copy_wmQWz5c$default`(0.25f, MaterialTheme.getColorScheme(composer).tertiary)
              colors[1] = lineEnd
              OffsetKt.Spacer(
                composer,
                ImageKt.`background$default`(
                  lineModifier,
                  Lock.`verticalGradient_8A_3gB4$default_2`(DrawableUtils.listOf(colors)), null,
                  0.0f, 6
                )
              )
              composer.end(false)
            }
            else {
              composer.startReplaceGroup(1742135147)
              composer.end(false)
            }
            // Closes the timeline column before the 14 dp gap and text column are added to the
            // same row.
            composer.end(true)
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 14.0f))
            // Text column takes the rest of the row width by weight, with 10 dp bottom padding and
            // 4 dp spacing between the title and the chip.
            val textModifier = OffsetKt.`padding_qDBjuR0$default`(LayoutWeightElement(1.0f, true), 0.0f, 0.0f, 0.0f, 10.0f, 7)
            val textPolicy = ColumnKt.columnMeasurePolicy(
              Arrangement.SpacedAligned(4.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
              start, composer, 6
            )
            val textHash = composer.compositeKeyHashCode.hashCode()
            val textLocals = composer.currentCompositionLocalScope()
            val textMaterialized = ZIndexModifierKt.materializeModifier(composer, textModifier)
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(constructor)
            }
            else {
              composer.useNode()
            }
            Updater.set_impl(composer, textPolicy, setMeasurePolicy)
            Updater.set_impl(composer, textLocals, setLocals)
            Updater.set_impl(composer, textHash, setHash)
            Updater.reconcile_impl(composer, reconcile)
            Updater.set_impl(composer, textMaterialized, setModifier)
            val titleStyle = TextStyle.`copy_p1EtxEg$default`(
              MaterialTheme.getTypography(composer).bodyMedium,
              0L, 0L, FontWeight.Bold, null, null, 0L, null, null, 0L, null, 16777211
            )
            // The title is limited to two lines; the rest of the text styling comes from the bold
            // bodyMedium style.
            TextKt.Text_Nvy7gAk(
              title, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, null,
              null, null, 0L, null, null, 0L, 2, false, 2, 0, titleStyle, composer, 0, 24960, 110586
            )
            // Small rounded chip tinted with low-alpha primary fill and border, whose content
            // lambda receives the first string.
            SurfaceKt.Surface_T9BRK9s(
              null, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(6.0f),
              Color.`copy_wmQWz5c$default`(0.08f, MaterialTheme.getColorScheme(composer).primary),
              0L, 0.0f, 0.0f,
              ImageKt.BorderStroke_cXLIe8U(
                1.0f,
                Color.`copy_wmQWz5c$default`(0.15f, MaterialTheme.getColorScheme(composer).primary)
              ),
              Expect_jvmKt.rememberComposableLambda(-1320381047, `SheetDefaultsKt$$ExternalSyntheticLambda7`(first, 19), composer),
              composer, 12582912, 57
            )
            // Closes the text column and then the row; the index then advances for the next item.
            composer.end(true)
            composer.end(true)
            index = number
          }
          // Closes, in order, the loop's replace group, the list column and the outer column; with
          // an empty properties list only the header is shown above an empty list column.
          composer.end(false)
          composer.end(true)
          composer.end(true)
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Composable label for a season picker: a bold single-line text followed by a 20 dp
      // drop-down arrow icon.
      12 -> {
        val season = captured as WyzieSeason?
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // A null season shows the generic "Season"; otherwise "S" plus the season number, e.g. 3
          // gives "S3".
          val text = if (season != null) "S${season.season_number}" else "Season"
          val labelLarge = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelLarge
          TextKt.Text_Nvy7gAk(
            text, null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
            1, 0, labelLarge, composer, 1572864, 24576, 114622
          )
          DecodeUtils.Icon_ww6aTOc(
            Icons.Default.ArrowDropDown, null,
            SizeKt.size_3ABfNKs(companion, 20.0f), 0L, composer, 438, 8
          )
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Composable card body for one open-source library: a padded column with 6 dp spacing
      // showing name, artifact, description and license in falling emphasis.
      13 -> {
        val library = captured as OpenSourceLibrary
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          val modifier = OffsetKt.padding_3ABfNKs(companion, 16.0f)
          val policy = ColumnKt.columnMeasurePolicy(
            Arrangement.SpacedAligned(6.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
            Alignment.Companion.Start, composer, 6
          )
          val hash = composer.compositeKeyHashCode.hashCode()
          val locals = composer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
          val constructor = ComposeUiNode.Companion.Constructor
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(constructor)
          }
          else {
            composer.useNode()
          }
          Updater.set_impl(composer, policy, ComposeUiNode.Companion.SetMeasurePolicy)
          Updater.set_impl(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
          Updater.set_impl(composer, hash, ComposeUiNode.Companion.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.Companion.SetModifier)
          val name = library.name
          val titleMedium = MaterialTheme.getTypography(composer).titleMedium
          val weight = FontWeight.SemiBold
          // Name uses titleMedium in semi-bold on the surface colour; artifact, description and
          // license follow with primary, onSurfaceVariant and secondary colours respectively.
          TextKt.Text_Nvy7gAk(
            name, null, MaterialTheme.getColorScheme(composer).onSurface, 0L, null,
            weight, null, 0L, null, null, 0L, 0, false, 0, 0, titleMedium, composer, 1572864, 0,
            131002
          )
          val artifact = library.artifact
          val bodySmall = MaterialTheme.getTypography(composer).bodySmall
          TextKt.Text_Nvy7gAk(
            artifact, null, MaterialTheme.getColorScheme(composer).primary, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066
          )
          val description = library.description
          val bodyMedium = MaterialTheme.getTypography(composer).bodyMedium
          TextKt.Text_Nvy7gAk(
            description, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant,
            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 0, 0,
            131066
          )
          val license = library.license
          val labelMedium = MaterialTheme.getTypography(composer).labelMedium
          TextKt.Text_Nvy7gAk(
            license, null, MaterialTheme.getColorScheme(composer).secondary, 0L, null,
            null, null, 0L, null, null, 0L, 0, false, 0, 0, labelMedium, composer, 0, 0, 131066
          )
          // Only one layout node is opened in this branch, so a single end(true) closes it.
          composer.end(true)
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Composable that shows the settings search entry with a click handler bound to the captured
      // back stack.
      14 -> {
        val backStack = captured as NavBackStack<*>
        val composer = p2 as GapComposer
        val changed = p3 as Int
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
          // The click handler is rebuilt only when the back stack instance changes, so it never
          // acts on an outdated stack.
          val stackChanged = composer.changedInstance(backStack)
          var onClick = composer.rememberedValue()
          if (stackChanged || onClick === empty) {
            onClick = `LibrariesScreen$$ExternalSyntheticLambda7`(backStack, 12)
            composer.updateRememberedValue(onClick)
          }
          CardPreferencesKt.SettingsSearchEntry(
            onClick as () -> Unit,
            OffsetKt.padding_qDBjuR0(companion, 16.0f, 8.0f, 16.0f, 18.0f), composer, 0
          )
        }
        else {
          composer.skipToGroupEnd()
        }
        Unit
      }

      // Error callback that forwards the throwable in p1 to the captured handler; the other
      // arguments are ignored.
      15 -> {
        val handler = captured as `StringsKt__StringsKt$$ExternalSyntheticLambda2`
        val throwable = p1 as Throwable
        handler.invoke(throwable)
        Unit
      }

      // Release callback for the mutex captured by the two-argument constructor: the mutex's owner
      // field is set to null first, and only then is unlock called with a null owner.
      16 -> {
        val mutex = captured as MutexImpl
        `owner$volatile$FU`.set(mutex, null)
        mutex.unlock(null)
        Unit
      }

      // Release callback that returns one permit to the captured semaphore-based lock; the
      // arguments are ignored.
      17 -> {
        (captured as SemaphoreAndMutexImpl).release()
        Unit
      }

      else -> {
        // Modifier factory that draws scroll indicators over the content of a lazy list; it is
        // reached by id 18 and by any other id not listed above.
        val state = captured as LazyListState
        val modifier = p1 as Modifier
        val composer = p2 as GapComposer
        composer.startReplaceGroup(-1377031331)
        val direction = composer.consume(CompositionLocalsKt.LocalLayoutDirection) as LayoutDirection
        // Indicator colour is the current content colour at 12 % alpha, so it follows the colour
        // of the surrounding content.
        val indicatorColor = Color.`copy_wmQWz5c$default`(
          0.12f,
          (composer.consume(ContentColorKt.LocalContentColor) as Color).value
        )
        // Indicator thickness is 1 dp converted to pixels with the current density, e.g. 3.0 px at
        // a density of 3.
        val thickness = (composer.consume(CompositionLocalsKt.LocalDensity) as Density).toPx_0680j_4(1.0f)
        // The draw callback is rebuilt when the thickness, list state instance or colour changes;
        // the constant arguments are included in the same check.
        val invalid = composer.changed(0) or composer.changed(thickness) or composer.changed(true) or
          composer.changed(true) or composer.changedInstance(state) or composer.changed(indicatorColor) or
          composer.changed(true)
        var onDraw = composer.rememberedValue()
        if (invalid || onDraw === empty) {
          onDraw = `ScrollIndicatorsKt$$ExternalSyntheticLambda1`(thickness, true, true, state, indicatorColor, true)
          composer.updateRememberedValue(onDraw)
        }
        // The callback draws through drawWithContent, so indicators are painted in the same pass
        // as the list rather than in a separate layout node.
        val result = ClipKt.drawWithContent(modifier, onDraw as Function1<*, *>)
        composer.end(false)
        result
      }
    }
  }
}
