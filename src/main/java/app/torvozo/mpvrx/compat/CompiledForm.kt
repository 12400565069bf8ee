// What lowered (compiled-form) files call under R8/compiler names, mapped onto the real libraries.
@file:Suppress(
  "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
  "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST",
)
@file:OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)

package app.torvozo.mpvrx.compat

import androidx.compose.material3.animateFloatingActionButton
import android.content.Context
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.DurationBasedAnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.foundation.text.selection.getTextDirectionForOffset
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FilledIconButton
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.FloatingActionButtonElevation
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.MaterialTheme as M3Theme
import androidx.compose.material3.fromToken
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuItemColors
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemColors
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ScaffoldDefaults
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarColors
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonColors
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.material3.SelectableChipElevation
import androidx.compose.material3.Shapes
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TooltipAnchorPosition
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.material3.Typography
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.cache
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.PopupPositionProvider
import androidx.navigation3.ui.NavDisplay
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.preferences.preference.collectAsState as collectPreferenceAsState
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.player.NavigationAnimStyle
import coil3.util.toImmutableMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.compose.currentKoinScope
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import sh.calvin.reorderable.ReorderableCollectionItemScope
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyGridState
import sh.calvin.reorderable.rememberScroller

/** Runs [content] as the compiled lambda it is; its body always executes (force bit). */
fun <T> runComposable(composer: Composer?, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer!!, 1)

/**
 * Runs [content] in a restart group of [key] whose update scope, which the composer reruns when
 * state read in the group changes, is [scope]: a compiled restart lambda (composer and flags).
 */
fun runRestartable(composer: Composer, key: Int, scope: Any, content: @Composable () -> Unit) {
  // startRestartGroup returns the composer to use inside the group, and the content runs on it
  // with the force bit set.
  val restart = composer.startRestartGroup(key)
  runComposable(restart, content)
  // endRestartGroup returns null when nothing read inside the group can trigger a restart; only
  // otherwise is scope registered. scope has to be a function of composer and flags, or the cast
  // fails here.
  restart.endRestartGroup()?.updateScope(scope as (Composer, Int) -> Unit)
}

/** A compiled composable lambda (FunctionN taking composer and flags) seen as the source-level type. */
internal fun <F> ui(f: Any?) = f as F

// Value classes arrive packed (Long/Float) from compiled callers, boxed from source-form ones.
internal fun col(v: Any?) = v as? Color ?: Color(v as? ULong ?: (v as Long).toULong())
/**
 * A Dp passes through unchanged; any Number, such as a boxed Float or an Int, becomes a Dp of its
 * float value, so 8 gives 8.dp.
 */
internal fun dp(v: Any?) = v as? Dp ?: Dp((v as Number).toFloat())
/**
 * A TextUnit passes through; anything else must be the packed Long of a TextUnit, since it is
 * rebuilt from its raw bits and not read as a number of sp. An Int such as 14 fails the cast.
 */
internal fun sp(v: Any?) = v as? TextUnit ?: TextUnit(v as Long)

/** Bit [bit] of a compiled `$default` mask: set means the parameter takes its default. */
internal infix fun Int.has(bit: Int) = (this shr bit) and 1 != 0

// Default values of composable slots.
private val EmptySlot: @Composable () -> Unit = {}
/**
 * An action slot that draws nothing, used when a RowScope slot arrives as null.
 */
private val NoRowSlot: @Composable RowScope.() -> Unit = {}
/**
 * A decoration box that only draws the inner field, used when none is given.
 */
private val NoDecoration: @Composable (@Composable () -> Unit) -> Unit = { it() }

/** Calls a suspend function from a hand-written state machine: [continuation] is the caller's. */
private fun <T> suspendCall(continuation: Continuation<*>, block: suspend () -> T): Any? =
  (block as (Continuation<*>) -> Any?)(continuation)

// Companions under their JVM names.
val `Composer$Companion` = Composer.Companion
/**
 * Companion objects exposed as top-level values so callers can reach them under these names.
 */
val `ComposeUiNode$Companion` = ComposeUiNode.Companion
val `Alignment$Companion` = Alignment.Companion
/**
 * Modifier is itself its companion instance, so the INSTANCE field is Modifier.
 */
object `Modifier$Companion` {
  val `$$INSTANCE` = Modifier
}

// Android's state classes; the desktop runtime's states implement the same interfaces.
typealias ParcelableSnapshotMutableIntState = MutableIntState
typealias ParcelableSnapshotMutableFloatState = MutableFloatState
typealias ParcelableSnapshotMutableState<T> = MutableState<T>

/**
 * The arguments are swapped into the runtime's order: changed first, then flags.
 */
fun Composer.shouldExecute(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
/**
 * Closes the group the caller opened: a node group when a node was emitted, else a replace group.
 * Choosing the wrong kind unbalances the composer's group stack.
 */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
/**
 * The cast fails if the current local map is any other implementation.
 */
fun Composer.currentCompositionLocalScope() = currentCompositionLocalMap as PersistentCompositionLocalHashMap

/** Stands for material3's MaterialTheme where the lowered files read it in compiled form. */
object MaterialTheme {
  /**
   * A snapshot of the three theme parts, built by the computed default in MaterialThemeKt.
   */
  class Values(val colorScheme: ColorScheme, val typography: Typography, val shapes: Shapes)
  /**
   * Each getter reads the local through the composer, so it sees the nearest provider above the
   * caller.
   */
  @JvmStatic fun getColorScheme(composer: Composer) = composer.consume(LocalColorScheme)
  @JvmStatic fun getTypography(composer: Composer) = composer.consume(LocalTypography)
  @JvmStatic fun getShapes(composer: Composer) = composer.consume(LocalShapes)
  // Scheme colours, packed, for Java lowered files (which cannot call Color's mangled getters).
  @JvmStatic fun onSurfaceVariant(composer: Composer) = getColorScheme(composer).onSurfaceVariant.value.toLong()
  @JvmStatic fun primary(composer: Composer) = getColorScheme(composer).primary.value.toLong()
  @JvmStatic fun tertiary(composer: Composer) = getColorScheme(composer).tertiary.value.toLong()
  @JvmStatic fun secondary(composer: Composer) = getColorScheme(composer).secondary.value.toLong()
  @JvmStatic fun outline(composer: Composer) = getColorScheme(composer).outline.value.toLong()
  @JvmStatic fun error(composer: Composer) = getColorScheme(composer).error.value.toLong()
  @JvmStatic fun onErrorContainer(composer: Composer) = getColorScheme(composer).onErrorContainer.value.toLong()
  /** OutlinedTextFieldDefaults.colors(). */
  @JvmStatic fun colors(changed: Int, composer: Composer) = runComposable(composer) { OutlinedTextFieldDefaults.colors() }
  /**
   * TextFieldDefaults.colors. The decompiled calls keep the colours they set and 0L/null placeholders, so the set
   * ones, in order, go to the parameters the two masks mark as given: here the containers and indicators.
   */
  @JvmStatic fun colors_0hiis_0(vararg call: Any?): TextFieldColors {
    // The composer marks where the colour arguments end: every value before it is a colour or an
    // empty slot, and the two values right after it are the mask words.
    val at = call.indexOfFirst { it is Composer }
    // The two mask words join into one wide mask, the second word shifted by 31, so parameter 31
    // and above are read from the second word. A set bit means the parameter is defaulted.
    val mask = (call[at + 1] as Int).toLong() or ((call[at + 2] as Int).toLong() shl 31)
    // Only non-null, non-zero values count as given, and they are consumed in argument order.
    val given = call.take(at).filter { it != null && it != 0L }.iterator()
    // Each of the 43 parameter positions whose bit is clear takes the next given value. Example:
    // clear bits at 4, 5, 11 and 12 map the first four given colours to the focused and unfocused
    // container colours and then the focused and unfocused indicator colours. Fewer values than
    // clear bits makes next throw NoSuchElementException.
    val set = (0 until 43).filter { (mask shr it) and 1L == 0L }.associateWith { col(given.next()) }
    // A given parameter outside the container positions 4 to 6 and the indicator positions 11 to
    // 13 fails here with IllegalStateException, since only those six are copied below.
    check(set.keys.all { it in 4..6 || it in 11..13 })
    val u = Color.Unspecified
    // The defaults come from TextFieldDefaults.colors under the caller's composer; copy keeps
    // every colour passed as Unspecified at its default value.
    val colors = runComposable<TextFieldColors>(call[at] as Composer) { TextFieldDefaults.colors() }
    return colors.copy(
      focusedContainerColor = set[4] ?: u, unfocusedContainerColor = set[5] ?: u, disabledContainerColor = set[6] ?: u,
      focusedIndicatorColor = set[11] ?: u, unfocusedIndicatorColor = set[12] ?: u, disabledIndicatorColor = set[13] ?: u,
    )
  }
  /** OutlinedTextFieldDefaults.colors with cursor and focused label colour set (mask bits 8 and 23). */
  @JvmStatic fun colors_0hiis_0_2(
    l0: Long, l1: Long, l2: Long, l3: Long, cursorColor: Any?, l5: Long, focusedLabelColor: Any?, l7: Long,
    composer: Composer, mask: Int,
  ) = runComposable(composer) {
    // Only these two colours reach the result; the Long arguments and the mask are not read.
    OutlinedTextFieldDefaults.colors(cursorColor = col(cursorColor), focusedLabelColor = col(focusedLabelColor))
  }
  /**
   * Both colours are always applied; no mask is checked.
   */
  @JvmStatic fun filledTonalIconButtonColors_ro_MJ88(containerColor: Any?, contentColor: Any?, composer: Composer) =
    runComposable(composer) { IconButtonDefaults.filledTonalIconButtonColors(col(containerColor), col(contentColor)) }
}

typealias `MaterialTheme$Values` = MaterialTheme.Values
/** The theme's local as lowered files declare it (a raw static local in Java's view). */
typealias StaticProvidableCompositionLocal = ProvidableCompositionLocal<MaterialTheme.Values>

object MaterialThemeKt {
  // A computed default: reading the local with no provider builds Values from the current colour
  // scheme, typography and shapes locals, so it follows whatever the material theme provides
  // there.
  @JvmField val _localMaterialTheme = compositionLocalWithComputedDefaultOf {
    MaterialTheme.Values(LocalColorScheme.currentValue, LocalTypography.currentValue, LocalShapes.currentValue)
  }
}

object TextKt {
  /**
   * The material3 text-style local, under the name callers read it by.
   */
  @JvmField val LocalTextStyle = androidx.compose.material3.LocalTextStyle
  /** Source form, for lowered bodies that call it inside runComposable. */
  @Composable fun Text(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE, style: TextStyle = LocalTextStyle.current,
  ) = androidx.compose.material3.Text(text, modifier, color, overflow = overflow, maxLines = maxLines, style = style)
  /**
   * Forwards every argument unchanged to Text_Nvy7gAk.
   */
  @JvmStatic fun Text(
    text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
    mask1: Int, mask0: Int,
  ) = Text_Nvy7gAk(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, mask1, mask0,
  )
  /**
   * mask0 bits, set when defaulted: 2 colour, 4 font size, 8 letter spacing, 11 line height, 12
   * overflow, 13 softWrap, 14 maxLines, 15 minLines. mask1 and changed are not read.
   */
  @JvmStatic fun Text_Nvy7gAk(
    text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any?,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
    mask1: Int, mask0: Int,
  ) = runComposable(composer) {
    // Example: mask0 with bits 2 and 14 set and maxLines 3 draws in Unspecified colour, which
    // takes the style's, and with unlimited lines, not 3. fontStyle and textAlign arrive boxed and
    // are cast directly; a null keeps the style's value. A null style reads the current
    // LocalTextStyle.
    Text(
      text, modifier ?: Modifier, color = if (mask0 has 2) Color.Unspecified else col(color),
      fontSize = if (mask0 has 4) TextUnit.Unspecified else sp(fontSize), fontStyle = fontStyle as FontStyle?, fontWeight = fontWeight,
      fontFamily = fontFamily, letterSpacing = if (mask0 has 8) TextUnit.Unspecified else sp(letterSpacing),
      textDecoration = textDecoration, textAlign = textAlign as TextAlign?,
      lineHeight = if (mask0 has 11) TextUnit.Unspecified else sp(lineHeight),
      overflow = if (mask0 has 12) TextOverflow.Clip else TextOverflow(overflow), softWrap = mask0 has 13 || softWrap,
      maxLines = if (mask0 has 14) Int.MAX_VALUE else maxLines, minLines = if (mask0 has 15) 1 else minLines,
      style = style ?: LocalTextStyle.current,
    )
  }
}

/**
 * Runtime helpers under static names, each forwarding to the Compose runtime with the caller's
 * composer.
 */
object Updater {
  /**
   * Updater wraps the composer: set applies block to the current node only when the node is new or
   * value differs from the one stored for it, while reconcile runs block on every composition.
   */
  @JvmStatic fun <T, V> set_impl(composer: Composer, value: V, block: T.(V) -> Unit) =
    androidx.compose.runtime.Updater<T>(composer).set(value, block)
  @JvmStatic fun <T> reconcile_impl(composer: Composer, block: T.() -> Unit) =
    androidx.compose.runtime.Updater<T>(composer).reconcile(block)
  @JvmStatic fun updateChangedFlags(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
  /**
   * The single-argument variant: the mutation policy stays at mutableStateOf's structural
   * equality.
   */
  @JvmStatic fun <T> `mutableStateOf$default`(value: T) = mutableStateOf(value)
  @JvmStatic fun <T> derivedStateOf(calculation: () -> T) = androidx.compose.runtime.derivedStateOf(calculation)
  /**
   * The scope is made from the composer with no extra context elements added.
   */
  @JvmStatic fun createCompositionCoroutineScope(composer: Composer) =
    androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
  /**
   * cache(false) keeps one state per call site, created on first composition. Assigning value on
   * every call keeps it current, so lambdas that captured the state read the latest value without
   * being recreated.
   */
  @JvmStatic fun <T> rememberUpdatedState(value: T, composer: Composer) =
    composer.cache(false) { mutableStateOf(value) }.apply { this.value = value }
  /**
   * ui only casts effect; it must be a suspend CoroutineScope lambda. The effect is cancelled and
   * restarted when key changes.
   */
  @JvmStatic fun LaunchedEffect(composer: Composer, key: Any?, effect: Any?) =
    runComposable(composer) { androidx.compose.runtime.LaunchedEffect(key, ui(effect)) }
  /**
   * With two keys the effect restarts when either of them changes.
   */
  @JvmStatic fun LaunchedEffect(key1: Any?, key2: Any?, effect: Any?, composer: Composer) =
    runComposable(composer) { androidx.compose.runtime.LaunchedEffect(key1, key2, ui(effect)) }
  /**
   * The effect runs on entry and on each key change; the dispose result it returns runs before the
   * next run and when the call leaves composition.
   */
  @JvmStatic fun DisposableEffect(key: Any?, effect: Any?, composer: Composer) =
    runComposable(composer) { androidx.compose.runtime.DisposableEffect(key, ui(effect)) }
  @JvmStatic fun CompositionLocalProvider(values: Any?, content: Any?, composer: Composer, changed: Int) =
    runComposable(composer) {
      // An array of provided values is spread into the multi-value overload, and a single value
      // uses the one-value form; anything else fails the cast.
      if (values is Array<*>) CompositionLocalProvider(*(values as Array<ProvidedValue<*>>), content = ui(content))
      else CompositionLocalProvider(values as ProvidedValue<*>, ui(content))
    }
}

object Expect_jvmKt {
  /**
   * cache(false) creates the lambda once per call site. update then swaps in the current block on
   * each call, and the lambda invalidates the scopes that ran it when the block instance differs,
   * so callers recompose with the new captures.
   */
  @JvmStatic fun rememberComposableLambda(key: Int, block: Any?, composer: Composer): ComposableLambdaImpl =
    composer.cache(false) { ComposableLambdaImpl(key, true, block) }.also { it.update(block) }
  /** The source-form call, seen as the composable slot type it fills. */
  @Composable @JvmStatic fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any): @Composable () -> Unit =
    ui(androidx.compose.runtime.internal.rememberComposableLambda(key, tracked, block))
}

object ZIndexModifierKt {
  /**
   * materialize expands composed and local-reading modifiers against this composer before they are
   * set on a node.
   */
  @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
  /**
   * factory must be a composable Modifier.() -> Modifier lambda; it runs inside the composition of
   * each node that uses the modifier.
   */
  @JvmStatic fun `composed$default`(modifier: Modifier, factory: Any?) = modifier.composed(factory = ui(factory))
}

object SizeKt {
  /**
   * Built once, when SizeKt is first used, and shared by every caller.
   */
  @JvmField val FillWholeMaxSize: Modifier = Modifier.fillMaxSize()
  /**
   * The size may arrive as a Dp or as a plain number; dp accepts both.
   */
  @JvmStatic fun size_3ABfNKs(modifier: Modifier, size: Any?) = modifier.size(dp(size))
  @JvmStatic fun width_3ABfNKs(modifier: Modifier, width: Any?) = modifier.width(dp(width))
  @JvmStatic fun height_3ABfNKs(modifier: Modifier, height: Any?) = modifier.height(dp(height))
  @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
  @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float) = modifier.fillMaxHeight(fraction)
  /**
   * The mask is not read; the content is centred with default alignment.
   */
  @JvmStatic fun `wrapContentWidth$default`(modifier: Modifier, mask: Int) = modifier.wrapContentWidth()
  /**
   * Bit 0 defaults min and bit 1 defaults max; a defaulted bound is Dp.Unspecified, which sets no
   * limit on that side. Example: mask 2 with min 48 gives heightIn(min = 48.dp) and no maximum.
   */
  @JvmStatic fun `heightIn_VpY3zN4$default`(modifier: Modifier, min: Any?, max: Any?, mask: Int) =
    modifier.heightIn(if (mask has 0) Dp.Unspecified else dp(min), if (mask has 1) Dp.Unspecified else dp(max))
  @JvmStatic fun `widthIn_VpY3zN4$default`(modifier: Modifier, min: Any?, max: Any?, mask: Int) =
    modifier.widthIn(if (mask has 0) Dp.Unspecified else dp(min), if (mask has 1) Dp.Unspecified else dp(max))
  /**
   * Bits 0 to 3 default min width, min height, max width and max height, in that order.
   */
  @JvmStatic fun `sizeIn_qDBjuR0$default`(modifier: Modifier, minW: Any?, minH: Any?, maxW: Any?, maxH: Any?, mask: Int) =
    modifier.sizeIn(
      if (mask has 0) Dp.Unspecified else dp(minW), if (mask has 1) Dp.Unspecified else dp(minH),
      if (mask has 2) Dp.Unspecified else dp(maxW), if (mask has 3) Dp.Unspecified else dp(maxH),
    )
}

object OffsetKt {
  /**
   * Arrangement values under the names callers read them by.
   */
  @JvmField val Top = Arrangement.Top
  @JvmField val Start_2 = Arrangement.Start
  @JvmField val End_2 = Arrangement.End
  @JvmField val Center = Arrangement.Center
  @JvmField val SpaceBetween = Arrangement.SpaceBetween
  /**
   * Composes a Spacer under the caller's composer with the force bit.
   */
  @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = runComposable(composer) { Spacer(modifier) }
  @JvmStatic fun padding(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding)
  @JvmStatic fun padding_3ABfNKs(modifier: Modifier, all: Any?) = modifier.padding(dp(all))
  @JvmStatic fun padding_VpY3zN4(modifier: Modifier, horizontal: Any?, vertical: Any?) =
    modifier.padding(dp(horizontal), dp(vertical))
  /**
   * The mask is not consulted: both paddings are applied, so each value must be a Dp or a number.
   */
  @JvmStatic fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Any?, vertical: Any?, mask: Int) =
    modifier.padding(dp(horizontal), dp(vertical))
  @JvmStatic fun padding_qDBjuR0(modifier: Modifier, start: Any?, top: Any?, end: Any?, bottom: Any?) =
    modifier.padding(dp(start), dp(top), dp(end), dp(bottom))
  /**
   * As above, all four sides are applied whatever the mask says.
   */
  @JvmStatic fun `padding_qDBjuR0$default`(modifier: Modifier, start: Any?, top: Any?, end: Any?, bottom: Any?, mask: Int) =
    modifier.padding(dp(start), dp(top), dp(end), dp(bottom))
  /** Top padding defaulted (mask 2), so the call carries start, end and bottom. */
  @JvmStatic fun `PaddingValues_a9UjIt4$default`(start: Any?, end: Any?, bottom: Any?, mask: Int) =
    PaddingValues(start = dp(start), end = dp(end), bottom = dp(bottom))
  /**
   * Returns the Dp's raw float, as callers take Dp values as floats. In a right-to-left layout the
   * start side is the right edge.
   */
  @JvmStatic fun calculateStartPadding(padding: PaddingValues, direction: LayoutDirection) =
    padding.calculateStartPadding(direction).value
  @JvmStatic fun calculateEndPadding(padding: PaddingValues, direction: LayoutDirection) =
    padding.calculateEndPadding(direction).value
  @JvmStatic fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets) = modifier.windowInsetsPadding(insets)
  /**
   * Sizes the height to the content's minimum intrinsic height rather than to a fixed value.
   */
  @JvmStatic fun height(modifier: Modifier) = modifier.height(IntrinsicSize.Min)
  @JvmStatic fun FlowRow(
    modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalArrangement: Arrangement.Vertical?,
    itemVerticalAlignment: Alignment.Vertical?, maxItemsInEachRow: Int, maxLines: Int, content: Any?, composer: Composer,
    changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Null arrangements and alignment fall back to Start, Top and Top. Bits 4 and 5 of defaults
    // make maxItemsInEachRow and maxLines unlimited. Example: bit 4 set with maxItemsInEachRow 3
    // still allows any number of items per row.
    FlowRow(
      modifier ?: Modifier, horizontalArrangement ?: Arrangement.Start, verticalArrangement ?: Arrangement.Top,
      itemVerticalAlignment ?: Alignment.Top, if (defaults has 4) Int.MAX_VALUE else maxItemsInEachRow,
      if (defaults has 5) Int.MAX_VALUE else maxLines, ui(content),
    )
  }
}

/** foundation's PaddingValuesImpl with its Dp arguments unpacked to floats. */
fun PaddingValuesImpl(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
  PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

object ColumnKt {
  // The policy is built inside a composable context because the foundation helper is composable;
  // the cast gives callers the concrete ColumnMeasurePolicy type and fails for any other policy.
  @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
    runComposable(composer) { columnMeasurePolicy(arrangement, alignment) } as ColumnMeasurePolicy
}

object RowKt {
  /**
   * Same as the column form, for rows, cast to RowMeasurePolicy.
   */
  @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
    runComposable(composer) { rowMeasurePolicy(arrangement, alignment) } as RowMeasurePolicy
}

object BoxKt {
  /**
   * May return a shared cached policy rather than a new one for common alignments.
   */
  @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
    androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
  /**
   * A Box with no content: one layout node carrying modifier.
   */
  @JvmStatic fun Box(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer) { Box(modifier) }
}

object RoundedCornerShapeKt {
  @JvmField val CircleShape = androidx.compose.foundation.shape.CircleShape
  /**
   * All four corners share the one size.
   */
  @JvmStatic fun RoundedCornerShape_0680j_4(size: Any?) = RoundedCornerShape(dp(size))
  @JvmStatic fun RoundedCornerShape_a9UjIt4(topStart: Any?, topEnd: Any?, bottomEnd: Any?, bottomStart: Any?) =
    RoundedCornerShape(dp(topStart), dp(topEnd), dp(bottomEnd), dp(bottomStart))
  /** The call keeps only the mask; corners it does not default get 12 dp. */
  @JvmStatic fun `RoundedCornerShape_a9UjIt4$default`(mask: Int) = RoundedCornerShape(
    if (mask has 0) 0.dp else 12.dp, if (mask has 1) 0.dp else 12.dp, if (mask has 2) 0.dp else 12.dp,
    if (mask has 3) 0.dp else 12.dp,
  )
}

object ClipKt {
  /**
   * Modifier operations under static names; each is appended after what modifier already holds.
   */
  @JvmStatic fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
  @JvmStatic fun rotate(modifier: Modifier, degrees: Float) = modifier.rotate(degrees)
  @JvmStatic fun scale(modifier: Modifier, scaleX: Float, scaleY: Float) = modifier.scale(scaleX, scaleY)
  /**
   * onDraw must be a ContentDrawScope lambda; it decides whether and when drawContent is called.
   */
  @JvmStatic fun drawWithContent(modifier: Modifier, onDraw: Any?) = modifier.drawWithContent(ui(onDraw))
  /**
   * The cache block reruns only when the size or state it read changes; the draw lambda it returns
   * runs on every draw.
   */
  @JvmStatic fun drawWithCache(modifier: Modifier, onBuildDrawCache: Any?) = modifier.drawWithCache(ui(onBuildDrawCache))
}

object BrushKt {
  @JvmField val RectangleShape = androidx.compose.ui.graphics.RectangleShape
  /**
   * Treats the Long as ARGB in its low 32 bits and returns the resulting Color's packed 64-bit
   * value, which differs from the input. Example: 0xFFFF0000 gives 0xFFFF000000000000.
   */
  @JvmStatic fun Color(color: Long) = androidx.compose.ui.graphics.Color(color).value.toLong()
  /**
   * Converts the colour to sRGB where needed and returns its 32-bit ARGB int; boxed and packed
   * colours are both accepted.
   */
  @JvmStatic fun toArgb_8_81llA(color: Any?) = col(color).toArgb()
  @JvmStatic fun graphicsLayer(modifier: Modifier, block: Any?) = modifier.graphicsLayer(ui<GraphicsLayerScope.() -> Unit>(block))
}

object ImageKt {
  /**
   * The colour may arrive boxed or packed; it fills shape behind the content.
   */
  @JvmStatic fun background_bw27NRU(modifier: Modifier, color: Any?, shape: Shape) = modifier.background(col(color), shape)
  /**
   * Bit 2 marks alpha defaulted, which draws fully opaque; a null shape draws a rectangle.
   */
  @JvmStatic fun `background$default`(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int) =
    modifier.background(brush, shape ?: RectangleShape, if (mask has 2) 1f else alpha)
  @JvmStatic fun BorderStroke_cXLIe8U(width: Any?, color: Any?) = BorderStroke(dp(width), col(color))
  /**
   * Bit 0 marks enabled defaulted, which leaves the click enabled. onClickLabel is the label
   * accessibility services read for the action.
   */
  @JvmStatic fun `clickable_oSLSa3U$default`(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Any?, mask: Int) =
    modifier.clickable(mask has 0 || enabled, onClickLabel, onClick = ui(onClick))
  /**
   * A long press calls onLongClick and a tap calls onClick.
   */
  @JvmStatic fun `combinedClickable_hoGz1lA$default`(modifier: Modifier, onLongClick: Any?, onClick: Any?) =
    modifier.combinedClickable(onLongClick = ui(onLongClick), onClick = ui(onClick))
  @JvmStatic fun rememberScrollState(composer: Composer) = runComposable(composer) { rememberScrollState() }
  /**
   * Bit 1 marks enabled defaulted, so scrolling stays on.
   */
  @JvmStatic fun `verticalScroll$default`(modifier: Modifier, state: ScrollState, enabled: Boolean, mask: Int) =
    modifier.verticalScroll(state, mask has 1 || enabled)
  @JvmStatic fun isSystemInDarkTheme(composer: Composer) = runComposable(composer) { isSystemInDarkTheme() }
  /** The call drops the content scale it set; a thumbnail is cropped. */
  @JvmStatic fun Image_5h_nEew(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { Image(bitmap, contentDescription, modifier, contentScale = ContentScale.Crop) }
}

object SurfaceKt {
  /**
   * Bit 2 defaults the fill to the scheme's surface colour and bit 3 defaults the content colour.
   * Tonal and shadow elevation are read whatever the mask says, so both must be given.
   */
  @JvmStatic fun Surface_T9BRK9s(
    modifier: Modifier?, shape: Shape?, color: Any?, contentColor: Any?, tonalElevation: Any?, shadowElevation: Any?,
    border: BorderStroke?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // The content colour is derived from c below, so with bit 3 set even a custom fill gets its
    // matching on-colour; on the surface fill that is onSurface.
    val c = if (defaults has 2) M3Theme.colorScheme.surface else col(color)
    Surface(
      modifier ?: Modifier, shape ?: RectangleShape, c, if (defaults has 3) contentColorFor(c) else col(contentColor),
      dp(tonalElevation), dp(shadowElevation), border, ui(content),
    )
  }
}

/** R8 put several material3 composables (buttons, cards, fields) under this holder. */
object CardKt {
  @JvmStatic fun Button(
    onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, elevation: ButtonElevation?,
    border: BorderStroke?, contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Bit 2 defaults enabled and bit 5 defaults elevation; a null shape, colours or padding take
    // ButtonDefaults' values. A null elevation with bit 5 clear draws the button with no
    // elevation.
    Button(
      ui(onClick), modifier ?: Modifier, defaults has 2 || enabled, shape ?: ButtonDefaults.shape,
      colors ?: ButtonDefaults.buttonColors(), if (defaults has 5) ButtonDefaults.buttonElevation() else elevation, border,
      contentPadding ?: ButtonDefaults.ContentPadding, content = ui(content),
    )
  }
  /** The sixth value is one of the defaulted elevation, border or padding slots; it is always null. */
  @JvmStatic fun TextButton(
    onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, unused: Any?, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Border, padding and elevation keep TextButton's defaults; the content goes in the button's
    // row.
    TextButton(
      ui(onClick), modifier ?: Modifier, defaults has 2 || enabled, shape ?: ButtonDefaults.textShape,
      colors ?: ButtonDefaults.textButtonColors(), content = ui(content),
    )
  }
  @JvmStatic fun FilledTonalButton(
    onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?,
    contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Bit 2 defaults enabled; a null border draws none.
    FilledTonalButton(
      ui(onClick), modifier ?: Modifier, defaults has 2 || enabled, shape ?: ButtonDefaults.filledTonalShape,
      colors ?: ButtonDefaults.filledTonalButtonColors(), border = border,
      contentPadding = contentPadding ?: ButtonDefaults.ContentPadding, content = ui(content),
    )
  }
  @JvmStatic fun OutlinedButton(
    onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?, border: BorderStroke?,
    contentPadding: PaddingValues?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // on feeds both enabled and the default border, so a disabled button also gets the disabled
    // outline. Bit 6 selects the default border.
    val on = defaults has 2 || enabled
    OutlinedButton(
      ui(onClick), modifier ?: Modifier, on, shape ?: ButtonDefaults.outlinedShape,
      colors ?: ButtonDefaults.outlinedButtonColors(), border = if (defaults has 6) ButtonDefaults.outlinedButtonBorder(on) else border,
      contentPadding = contentPadding ?: ButtonDefaults.ContentPadding, content = ui(content),
    )
  }
  @JvmStatic fun IconButton(
    onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?, shape: Shape?, content: Any?,
    composer: Composer?, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Bit 2 defaults enabled; null colours and shape take IconButtonDefaults' values.
    IconButton(
      ui(onClick), modifier ?: Modifier, defaults has 2 || enabled, colors ?: IconButtonDefaults.iconButtonColors(),
      shape = shape ?: IconButtonDefaults.standardShape, content = ui(content),
    )
  }
  @JvmStatic fun FilledIconButton(
    onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: IconButtonColors?, content: Any?,
    composer: Composer?, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Bit 2 defaults enabled; null shape and colours take the filled defaults.
    FilledIconButton(
      ui(onClick), modifier ?: Modifier, defaults has 2 || enabled, shape ?: IconButtonDefaults.filledShape,
      colors ?: IconButtonDefaults.filledIconButtonColors(), content = ui(content),
    )
  }
  /**
   * interactionSource is not passed on, so the button keeps its own.
   */
  @JvmStatic fun FilledTonalIconButton(
    onClick: Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: IconButtonColors?, interactionSource: Any?,
    content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    FilledTonalIconButton(
      ui(onClick), modifier ?: Modifier, defaults has 2 || enabled, shape ?: IconButtonDefaults.filledShape,
      colors ?: IconButtonDefaults.filledTonalIconButtonColors(), content = ui(content),
    )
  }
  /** material3's Modifier.animateFloatingActionButton with its defaults, towards the button's bottom end. */
  @JvmStatic fun `animateFloatingActionButton$default`(modifier: Modifier, visible: Boolean): Modifier =
    modifier.animateFloatingActionButton(visible, androidx.compose.ui.Alignment.BottomEnd)
  /**
   * Bit 3 defaults the container colour and bit 4 the content colour.
   */
  @JvmStatic fun FloatingActionButton_X_z6DiA(
    onClick: Any?, modifier: Modifier?, shape: Shape?, containerColor: Any?, contentColor: Any?,
    elevation: FloatingActionButtonElevation?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // The content colour with bit 4 set is derived from this container, default or given.
    val c = if (defaults has 3) FloatingActionButtonDefaults.containerColor else col(containerColor)
    FloatingActionButton(
      ui(onClick), modifier ?: Modifier, shape ?: FloatingActionButtonDefaults.shape, c,
      if (defaults has 4) contentColorFor(c) else col(contentColor), elevation ?: FloatingActionButtonDefaults.elevation(),
      content = ui(content),
    )
  }
  /**
   * Each null slot takes CardDefaults' value; a null border draws none.
   */
  @JvmStatic fun Card(
    modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, border: BorderStroke?, content: Any?,
    composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    Card(
      modifier ?: Modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(),
      elevation ?: CardDefaults.cardElevation(), border, ui(content),
    )
  }
  /**
   * Each null slot takes the elevated card defaults.
   */
  @JvmStatic fun ElevatedCard(
    modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?, content: Any?, composer: Composer,
    changed: Int, defaults: Int,
  ) = runComposable(composer) {
    ElevatedCard(
      modifier ?: Modifier, shape ?: CardDefaults.elevatedShape, colors ?: CardDefaults.elevatedCardColors(),
      elevation ?: CardDefaults.elevatedCardElevation(), ui(content),
    )
  }
  /**
   * The defaults are built first so that each defaulted colour, bits 0 to 3, is read from them
   * while given colours override. Example: defaults 0b1110 sets only the container colour.
   */
  @JvmStatic fun cardColors_ro_MJ88(
    containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, disabledContentColor: Any?, composer: Composer,
    changed: Int, defaults: Int,
  ) = runComposable(composer) {
    val c = CardDefaults.cardColors()
    CardDefaults.cardColors(
      if (defaults has 0) c.containerColor else col(containerColor), if (defaults has 1) c.contentColor else col(contentColor),
      if (defaults has 2) c.disabledContainerColor else col(disabledContainerColor),
      if (defaults has 3) c.disabledContentColor else col(disabledContentColor),
    )
  }
  /**
   * Same, with bits 0 and 1 for container and content colours.
   */
  @JvmStatic fun elevatedCardColors_ro_MJ88(containerColor: Any?, contentColor: Any?, composer: Composer, defaults: Int) =
    runComposable(composer) {
      val c = CardDefaults.elevatedCardColors()
      CardDefaults.elevatedCardColors(
        if (defaults has 0) c.containerColor else col(containerColor), if (defaults has 1) c.contentColor else col(contentColor),
      )
    }
  /**
   * Bit 3 defaults enabled, which leaves the box enabled; null colours take CheckboxDefaults.
   */
  @JvmStatic fun Checkbox(
    checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, enabled: Boolean, colors: CheckboxColors?,
    composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    Checkbox(checked, ui(onCheckedChange), modifier ?: Modifier, defaults has 3 || enabled, colors ?: CheckboxDefaults.colors())
  }
  /**
   * Bit 1 defaults the thickness and bit 2 the colour.
   */
  @JvmStatic fun HorizontalDivider_9IZ8Weo(modifier: Modifier?, thickness: Any?, color: Any?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer) {
      HorizontalDivider(
        modifier ?: Modifier, if (defaults has 1) DividerDefaults.Thickness else dp(thickness),
        if (defaults has 2) DividerDefaults.color else col(color),
      )
    }
  /** Decompiled calls leave out defaulted arguments; [fit] puts the rest back in place. */
  @JvmStatic fun OutlinedTextField(vararg call: Any?) = textField(call, outlined = true)
}

object ScrimKt {
  /**
   * Builds the filled field from the same argument matching as the outlined one.
   */
  @JvmStatic fun TextField(vararg call: Any?) = textField(call, outlined = false)
  /**
   * material3's Scrim (newer than the served 1.9): the whole area in [color] at the clamped alpha;
   * with an onClick, a tap or the semantics click action calls it.
   */
  @JvmStatic fun Scrim_yrwZFoE(
    contentDescription: String, modifier: Modifier, onClick: Any?, alpha: Any?, color: Long, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    // A null onClick leaves the scrim inert: no pointer handler and no semantics are added.
    val click = onClick as (() -> Unit)?
    val clickable = if (click == null) Modifier else Modifier
      .pointerInput(click, androidx.compose.material3.ScrimDismissPointerHandler(0, click))
      .semantics(mergeDescendants = true) {
        this.contentDescription = contentDescription
        // Returning true reports the accessibility click as handled.
        onClick { click(); true }
      }
    // The canvas fills all the space the modifier allows, so the scrim covers its whole parent.
    androidx.compose.foundation.Canvas(modifier.fillMaxSize().then(clickable)) {
      // alpha is a lambda read at draw time, so animating it redraws without recomposing. It is
      // clamped, so 1.3 draws fully opaque and -0.2 draws nothing.
      drawRect(Color(color.toULong()), alpha = ui<() -> Float>(alpha)().coerceIn(0f, 1f))
    }
  }
  /** The ninth value is one of the defaulted contentPadding / interactionSource slots. */
  @JvmStatic fun SegmentedButton(
    scope: SingleChoiceSegmentedButtonRowScope, selected: Boolean, onClick: Any?, shape: Shape, modifier: Modifier?,
    enabled: Boolean, colors: SegmentedButtonColors?, border: BorderStroke?, unused: Any?, icon: Any?, label: Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
  ) = runComposable(composer) {
    with(scope) {
      // Bit 4 defaults enabled.
      val on = defaults has 4 || enabled
      val c = colors ?: SegmentedButtonDefaults.colors()
      // The default border needs the colours and both states, so it is built after those are
      // known.
      val b = border ?: SegmentedButtonDefaults.borderStroke(c.borderColor(on, selected))
      // Bit 9 defaulted keeps the button's own default icon; otherwise the given icon is used.
      if (defaults has 9) SegmentedButton(selected, ui(onClick), shape, modifier ?: Modifier, on, c, b, label = ui(label))
      else SegmentedButton(selected, ui(onClick), shape, modifier ?: Modifier, on, c, b, icon = ui(icon), label = ui(label))
    }
  }
  /**
   * Null slots become empty content.
   */
  @JvmStatic fun Scaffold_TvnljyQ(
    modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Any?, contentColor: Any?, contentWindowInsets: WindowInsets?,
    content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Bit 6 defaults the container to the background colour, bit 5 the FAB position to End, and
    // bit 7 the content colour, derived from the container.
    val c = if (defaults has 6) M3Theme.colorScheme.background else col(containerColor)
    Scaffold(
      modifier ?: Modifier, ui(topBar ?: EmptySlot), ui(bottomBar ?: EmptySlot), ui(snackbarHost ?: EmptySlot),
      ui(floatingActionButton ?: EmptySlot),
      if (defaults has 5) FabPosition.End else FabPosition(floatingActionButtonPosition), c,
      if (defaults has 7) contentColorFor(c) else col(contentColor), contentWindowInsets ?: ScaffoldDefaults.contentWindowInsets,
      ui(content),
    )
  }
}

/**
 * TextField's parameter classes by position: 0 the value, any type; 1 the callback; 2 modifier; 3
 * enabled; 4 readOnly; 5 text style; 6 to 12 the seven composable slots; 13 isError; 14 visual
 * transformation; 15 and 16 keyboard options and actions; 17 singleLine; 18 maxLines; 19 minLines;
 * 20 interaction source; 21 shape; 22 colours. fit matches call values against these.
 */
private val textFieldParams = arrayOf<KClass<*>?>(
  null, Function1::class, Modifier::class, Boolean::class, Boolean::class, TextStyle::class, Function2::class,
  Function2::class, Function2::class, Function2::class, Function2::class, Function2::class, Function2::class,
  Boolean::class, VisualTransformation::class, KeyboardOptions::class, KeyboardActions::class, Boolean::class,
  Int::class, Int::class, MutableInteractionSource::class, Shape::class, TextFieldColors::class,
)

/**
 * TextField / OutlinedTextField from a decompiled call: values, composer, changed flags, defaults mask. A
 * TextFieldValue goes in as its text and comes back as a copy with the new text.
 */
private fun textField(call: Array<out Any?>, outlined: Boolean) {
  // The composer separates the parameter values from the trailing flags; the defaults mask is
  // always the last value.
  val at = call.indexOfFirst { it is Composer }
  val d = call.last() as Int
  // Values are lined up with the 23 parameters; a defaulted position may be left empty.
  val v = fit(call.copyOfRange(0, at), textFieldParams, d)
  // p gives the default when the mask marks position i, else the matched value cast to T.
  fun <T> p(i: Int, default: T) = if (d has i) default else v[i] as T
  // A defaulted slot is null, so the field shows no label, icon or supporting text in that place.
  fun slot(i: Int) = if (d has i) null else ui<(@Composable () -> Unit)?>(v[i])
  // A TextFieldValue is reduced to its text, so the field is driven by its text only.
  val textValue = v[0] as? TextFieldValue
  // For a TextFieldValue caller each new string is wrapped back into a copy of the captured value
  // with the new text, matching the callback's type; a String caller gets the string directly.
  val onValueChange: (String) -> Unit =
    if (textValue == null) ui(v[1]) else { text -> ui<(TextFieldValue) -> Unit>(v[1])(textValue.copy(text = text)) }
  runComposable(call[at] as Composer) {
    // singleLine is read first because the maxLines default depends on it: single line gives 1,
    // otherwise unlimited.
    val singleLine = p(17, false)
    if (outlined) {
      OutlinedTextField(
        textValue?.text ?: v[0] as String, onValueChange, p(2, Modifier), p(3, true), p(4, false), p(5, LocalTextStyle.current), slot(6), slot(7),
        slot(8), slot(9), slot(10), slot(11), slot(12), p(13, false), p(14, VisualTransformation.None),
        p(15, KeyboardOptions.Default), p(16, KeyboardActions.Default), singleLine, p(18, if (singleLine) 1 else Int.MAX_VALUE),
        p(19, 1), p(20, null), p(21, OutlinedTextFieldDefaults.shape), p(22, OutlinedTextFieldDefaults.colors()),
      )
    } else {
      TextField(
        textValue?.text ?: v[0] as String, onValueChange, p(2, Modifier), p(3, true), p(4, false), p(5, LocalTextStyle.current), slot(6), slot(7),
        slot(8), slot(9), slot(10), slot(11), slot(12), p(13, false), p(14, VisualTransformation.None),
        p(15, KeyboardOptions.Default), p(16, KeyboardActions.Default), singleLine, p(18, if (singleLine) 1 else Int.MAX_VALUE),
        p(19, 1), p(20, null), p(21, TextFieldDefaults.shape), p(22, TextFieldDefaults.colors()),
      )
    }
  }
}

/**
 * Puts the values of a decompiled call, which left out some defaulted arguments, back at the positions of
 * [params] (the real parameter classes, null for any object): each parameter the `$default` [mask] marks as
 * given takes the next value that fits its class; a defaulted one may take a value or none.
 */
internal fun fit(values: Array<out Any?>, params: Array<KClass<*>?>, mask: Int): Array<Any?> {
  // One slot per parameter; positions that take no value stay null.
  val out = arrayOfNulls<Any?>(params.size)
  // go(i, j) places values from index i onward into parameters from j onward, with backtracking:
  // it first gives value i to parameter j if it fits, else skips j when j is defaulted. Example:
  // values "hi", a lambda and true against the TextField classes put "hi" at 0 and the lambda at
  // 1; true does not fit Modifier, bit 2 is set so 2 is skipped, and true lands at 3, enabled.
  fun go(i: Int, j: Int): Boolean {
    // Succeeds only when every parameter has been passed and every value has been placed.
    if (j == params.size) return i == values.size
    val k = params[j]
    val v = values.getOrNull(i)
    // A null fits any parameter that is not primitive; a non-null value fits an instance check
    // against the boxed class, or anything when the class is null. Example: true fits Boolean
    // through java.lang.Boolean but not Modifier.
    val fits = i < values.size && (if (v == null) k?.javaPrimitiveType == null else k?.javaObjectType?.isInstance(v) != false)
    // out[j] is written only after the rest of the placement succeeds, so only the path that
    // succeeds leaves values behind.
    if (fits && go(i + 1, j + 1)) return true.also { out[j] = v }
    // A parameter whose bit is clear cannot be skipped, so a given parameter must take a value.
    return mask has j && go(i, j + 1)
  }
  // When no complete placement exists this throws IllegalStateException with the message.
  check(go(0, 0)) { "call does not fit" }
  return out
}

/** coil3's DecodeUtils is the R8 holder of these; the real class stays coil's. */
object DecodeUtils {
  /**
   * Forwards to the app's own thumbnail sample-size function.
   */
  @JvmStatic fun calculateThumbnailSampleSize(width: Int, height: Int) = app.torvozo.mpvrx.domain.thumbnail.calculateThumbnailSampleSize(width, height)
  @JvmStatic fun stringResource(id: Int, composer: Composer): String =
    runComposable<String>(composer) { androidx.compose.ui.res.stringResource(id) }
  /**
   * args become the format arguments. Example: a resource of "%1$d items" with args 3 gives "3
   * items".
   */
  @JvmStatic fun stringResource(id: Int, args: Array<out Any?>, composer: Composer): String =
    runComposable<String>(composer) { androidx.compose.ui.res.stringResource(id, *(args as Array<Any>)) }
  /**
   * Forwards unchanged to IconKt.
   */
  @JvmStatic fun Icon_ww6aTOc(
    imageVector: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int,
    mask0: Int,
  ) = IconKt.Icon_ww6aTOc(imageVector, contentDescription, modifier, tint, composer, changed, mask0)
  /** The app's Icon in source form, for lowered bodies that call it inside runComposable. */
  @Composable fun Icon(appIcon: AppIcon, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    app.torvozo.mpvrx.ui.icons.Icon(appIcon, contentDescription, modifier, tint)
}

object IconKt {
  /**
   * Bit 3 defaults the tint to the current content colour.
   */
  @JvmStatic fun Icon_ww6aTOc(
    icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    val t = if (defaults has 3) LocalContentColor.current else col(tint)
    // An AppIcon draws its vector and a Painter draws as it is; anything else must be an
    // ImageVector, or the cast fails.
    when (icon) {
      is AppIcon -> Icon(icon.imageVector, contentDescription, modifier ?: Modifier, t)
      is Painter -> Icon(icon, contentDescription, modifier ?: Modifier, t)
      else -> Icon(icon as ImageVector, contentDescription, modifier ?: Modifier, t)
    }
  }
}

object AppBarKt {
  /**
   * Bit 4 defaults the expanded height; a null navigation icon or actions become empty slots. A
   * given scroll behaviour collapses or recolours the bar as the content scrolls.
   */
  @JvmStatic fun TopAppBar_gNPyAyM(
    title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Any?, windowInsets: WindowInsets?,
    colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    TopAppBar(
      ui(title), modifier ?: Modifier, ui(navigationIcon ?: EmptySlot), ui(actions ?: NoRowSlot),
      if (defaults has 4) TopAppBarDefaults.TopAppBarExpandedHeight else dp(expandedHeight),
      windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.topAppBarColors(), scrollBehavior,
    )
  }
  /**
   * Same handling, with the centred title's colour defaults.
   */
  @JvmStatic fun CenterAlignedTopAppBar_gNPyAyM(
    title: Any?, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Any?, windowInsets: WindowInsets?,
    colors: TopAppBarColors?, scrollBehavior: TopAppBarScrollBehavior?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    CenterAlignedTopAppBar(
      ui(title), modifier ?: Modifier, ui(navigationIcon ?: EmptySlot), ui(actions ?: NoRowSlot),
      if (defaults has 4) TopAppBarDefaults.TopAppBarExpandedHeight else dp(expandedHeight),
      windowInsets ?: TopAppBarDefaults.windowInsets, colors ?: TopAppBarDefaults.centerAlignedTopAppBarColors(),
      scrollBehavior,
    )
  }
}

/** Only the container, and the title colour where the mask gives it (bit 3), are set. */
fun TopAppBarDefaults.topAppBarColors_5tl4gsc(containerColor: Any?, titleContentColor: Any?, composer: Composer, defaults: Int) =
  runComposable(composer) {
    // Bit 3 marks the title colour defaulted; the container colour is always applied.
    if (defaults has 3) topAppBarColors(containerColor = col(containerColor))
    else topAppBarColors(containerColor = col(containerColor), titleContentColor = col(titleContentColor))
  }

fun ButtonDefaults.buttonColors_ro_MJ88(
  containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, disabledContentColor: Any?, composer: Composer,
  defaults: Int,
) = runComposable(composer) {
  // The defaults are read first so that each defaulted colour, bits 0 to 3, keeps its default
  // value.
  val c = buttonColors()
  buttonColors(
    if (defaults has 0) c.containerColor else col(containerColor), if (defaults has 1) c.contentColor else col(contentColor),
    if (defaults has 2) c.disabledContainerColor else col(disabledContainerColor),
    if (defaults has 3) c.disabledContentColor else col(disabledContentColor),
  )
}

/**
 * Reads the colour scheme's own cached outlined-button colours.
 */
fun ButtonDefaults.`getDefaultOutlinedButtonColors$material3`(colorScheme: ColorScheme) = colorScheme.defaultOutlinedButtonColors
/** ButtonColors.copy in compiled form (colours packed or boxed; Unspecified keeps the colour). */
fun ButtonColors.copy_jRlVdoo(containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, disabledContentColor: Any?) =
  copy(col(containerColor), col(contentColor), col(disabledContainerColor), col(disabledContentColor))

/** The call keeps the two colours it sets, in the form used elsewhere in the app: active content and border. */
fun SegmentedButtonDefaults.colors_XqyqHi0(activeContentColor: Any?, activeBorderColor: Any?, composer: Composer) =
  runComposable(composer) { colors(activeContentColor = col(activeContentColor), activeBorderColor = col(activeBorderColor)) }

/**
 * The shape of the button at index among count: the outer corners of the first and last are
 * rounded, the inner edges are not.
 */
fun SegmentedButtonDefaults.itemShape(index: Int, count: Int, composer: Composer) =
  runComposable(composer) { itemShape(index, count) }

/**
 * The exposed dropdown's arrow icon, turned when expanded.
 */
fun ExposedDropdownMenuDefaults.TrailingIcon(expanded: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
  runComposable(composer) { TrailingIcon(expanded, modifier ?: Modifier) }

/** The call keeps the anchor position; the spacing is the default one. */
fun TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(positioning: Int, spacing: Int, composer: Composer) =
  runComposable(composer) {
    val p = TooltipAnchorPosition
    // positioning counts from 1: 1 Above, 2 Below, 3 Left, 4 Right, 5 Start, 6 End. A value of 0
    // or above 6 throws IndexOutOfBoundsException. spacing is not passed on.
    rememberTooltipPositionProvider(listOf(p.Above, p.Below, p.Left, p.Right, p.Start, p.End)[positioning - 1])
  }

/**
 * material3's floating button menu as compiled callers call it: the composer and change flags last, a
 * null alignment the default one (the menu's items line up at its end).
 */
fun FloatingActionButtonMenu(
  expanded: Boolean, button: Any?, modifier: Modifier?, horizontalAlignment: Alignment.Horizontal?, content: Any?,
  composer: Composer, changed: Int,
) = runComposable(composer) {
  androidx.compose.material3.FloatingActionButtonMenu(
    expanded, ui(button), modifier ?: Modifier, horizontalAlignment ?: Alignment.End, ui(content),
  )
}

object FloatingActionButtonMenuKt {
  /** The menu's toggle button; the four nulls stand for its default colour, alignment, size and corners. */
  @JvmStatic fun ToggleFloatingActionButton(
    checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, containerColor: Any?, contentAlignment: Any?,
    containerSize: Any?, containerCornerRadius: Any?, content: Any?, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    // Only checked, the callback, modifier and content are passed on.
    androidx.compose.material3.ToggleFloatingActionButton(checked, onCheckedChange, modifier ?: Modifier, content = ui(content))
  }
}

object TooltipKt {
  @JvmField val PlainTooltipContentPadding = androidx.compose.material3.PlainTooltipContentPadding
  @JvmStatic fun rememberTooltipState(composer: Composer) = runComposable(composer) { rememberTooltipState() }
  /** The fifth value is one of the defaulted focusable / enableUserInput flags. */
  @JvmStatic fun TooltipBox(
    positionProvider: PopupPositionProvider?, tooltip: Any?, state: TooltipState?, modifier: Modifier?, flag: Boolean,
    content: Any?, composer: Composer?, changed: Int, defaults: Int,
  ) = runComposable(composer) { TooltipBox(positionProvider!!, ui(tooltip), state!!, modifier ?: Modifier, content = ui(content)) }
  /** The call carries no defaults mask; its placeholders (null, 0) all stand for defaults. */
  @JvmStatic fun PlainTooltip_gv3ox5I(
    scope: TooltipScope, modifier: Modifier?, maxWidth: Any?, shape: Shape?, contentColor: Any?, containerColor: Any?,
    content: Any?, composer: Composer, changed: Int,
  ) = runComposable(composer) { with(scope) { PlainTooltip(modifier ?: Modifier, content = ui(content)) } }
}

/**
 * Collapsed search bar only.
 */
object SearchBarKt {
  /** The call drops `expanded`, a constant there (changed bits say static) with a no-op callback: collapsed. */
  @JvmStatic fun SearchBar_Y92LkZI(
    inputField: Any?, onExpandedChange: Any?, modifier: Modifier?, shape: Shape?, colors: SearchBarColors?,
    tonalElevation: Any?, windowInsets: WindowInsets?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // expanded is fixed false and the shadow elevation is always the default; bit 6 defaults the
    // tonal elevation.
    SearchBar(
      ui(inputField), false, ui(onExpandedChange), modifier ?: Modifier, shape ?: SearchBarDefaults.inputFieldShape,
      colors ?: SearchBarDefaults.colors(),
      if (defaults has 6) SearchBarDefaults.TonalElevation else dp(tonalElevation), SearchBarDefaults.ShadowElevation,
      windowInsets ?: SearchBarDefaults.windowInsets, ui(content),
    )
  }
}

object AndroidMenu_androidKt {
  @JvmStatic fun DropdownMenuItem(
    text: Any?, onClick: Any?, modifier: Modifier?, enabled: Boolean, colors: MenuItemColors?, contentPadding: PaddingValues?,
    composer: Composer?, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Bit 5 defaults enabled; null colours and padding take the menu defaults.
    DropdownMenuItem(
      ui(text), ui(onClick), modifier ?: Modifier, enabled = defaults has 5 || enabled,
      colors = colors ?: MenuDefaults.itemColors(), contentPadding = contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding,
    )
  }
}

object ChipKt {
  @JvmStatic fun FilterChip(
    selected: Boolean, onClick: Any?, label: Any?, modifier: Modifier?, enabled: Boolean, leadingIcon: Any?,
    trailingIcon: Any?, shape: Shape?, colors: SelectableChipColors?, elevation: SelectableChipElevation?,
    border: BorderStroke?, interactionSource: MutableInteractionSource?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // on drives both enabled and the default border, so the outline follows the enabled and
    // selected states. Bit 4 defaults enabled and bit 10 the border.
    val on = defaults has 4 || enabled
    FilterChip(
      selected, ui(onClick), ui(label), modifier ?: Modifier, on, ui(leadingIcon), ui(trailingIcon),
      shape ?: FilterChipDefaults.shape, colors ?: FilterChipDefaults.filterChipColors(),
      elevation ?: FilterChipDefaults.filterChipElevation(),
      if (defaults has 10) FilterChipDefaults.filterChipBorder(on, selected) else border, interactionSource,
    )
  }
}

object ProgressIndicatorKt {
  @JvmStatic fun CircularProgressIndicator_4lLiAd8(
    modifier: Modifier?, color: Any?, strokeWidth: Any?, trackColor: Any?, strokeCap: Int, gapSize: Any?, composer: Composer,
    changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Bits 1 to 5 default colour, stroke width, track colour, cap and gap. No progress value is
    // passed, so the indicator is indeterminate and spins.
    CircularProgressIndicator(
      modifier ?: Modifier, if (defaults has 1) ProgressIndicatorDefaults.circularColor else col(color),
      if (defaults has 2) ProgressIndicatorDefaults.CircularStrokeWidth else dp(strokeWidth),
      if (defaults has 3) ProgressIndicatorDefaults.circularIndeterminateTrackColor else col(trackColor),
      if (defaults has 4) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else StrokeCap(strokeCap),
      if (defaults has 5) ProgressIndicatorDefaults.CircularIndicatorTrackGapSize else dp(gapSize),
    )
  }
}

object NavigationRailKt {
  /** No defaults mask in the call; its placeholders (null, false) stand for the defaults. */
  @JvmStatic fun NavigationRailItem(
    selected: Boolean, onClick: Any?, icon: Any?, modifier: Modifier?, enabled: Boolean, label: Any?,
    alwaysShowLabel: Boolean, colors: NavigationRailItemColors?, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    // enabled and alwaysShowLabel are not passed on, so the item keeps the rail's defaults for
    // both.
    NavigationRailItem(
      selected, ui(onClick), ui(icon), modifier ?: Modifier, label = ui(label),
      colors = colors ?: NavigationRailItemDefaults.colors(),
    )
  }
}

object SliderKt {
  @JvmField val CornerSizeAlignmentLine = androidx.compose.material3.CornerSizeAlignmentLine
  @JvmStatic fun Slider(
    value: Float, onValueChange: Any?, modifier: Modifier, enabled: Boolean, valueRange: ClosedFloatingPointRange<Float>,
    steps: Int, onValueChangeFinished: Any?, colors: SliderColors, interactionSource: MutableInteractionSource,
    composer: Composer, changed: Int, changed1: Int,
  ) = runComposable(composer) {
    // Every argument is passed as given. steps counts the stops between the ends: range 0..1 with
    // steps 3 allows 0, 0.25, 0.5, 0.75 and 1.
    Slider(value, ui(onValueChange), modifier, enabled, valueRange, steps, ui(onValueChangeFinished), colors, interactionSource)
  }
}

/** The SliderDefaults object under its JVM instance field. */
val androidx.compose.material3.SliderDefaults.INSTANCE get() = this
/** SliderDefaults.Thumb in compiled form; a null modifier and a zero (packed) size stand for the defaults. */
fun androidx.compose.material3.SliderDefaults.Thumb_9LiSoMs(
  interactionSource: MutableInteractionSource, modifier: Modifier?, colors: SliderColors, enabled: Boolean, thumbSize: Long,
  composer: Composer, changed: Int,
) = runComposable(composer) {
  // A non-zero Long is read as a packed DpSize.
  if (thumbSize == 0L) Thumb(interactionSource, modifier ?: Modifier, colors, enabled)
  else Thumb(interactionSource, modifier ?: Modifier, colors, enabled, androidx.compose.ui.unit.DpSize(thumbSize))
}

/** SliderDefaults.Track in compiled form; null slots and zero sizes stand for the defaults. */
fun androidx.compose.material3.SliderDefaults.Track_4EFweAY(
  sliderState: androidx.compose.material3.SliderState, modifier: Modifier?, enabled: Boolean, colors: SliderColors?,
  drawStopIndicator: Any?, drawTick: Any?, thumbTrackGapSize: Float, trackInsideCornerSize: Float, composer: Composer, changed: Int,
) = runComposable(composer) { Track(sliderState, modifier ?: Modifier, enabled, colors ?: colors()) }

object SwitchKt {
  /** material3's Switch; mask bits 2 to 5 leave modifier, thumb content, enabled and colours at their defaults. */
  @JvmStatic fun Switch(
    checked: Boolean, onCheckedChange: Any?, modifier: Modifier?, thumbContent: Any?, enabled: Boolean,
    colors: androidx.compose.material3.SwitchColors?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Bit 4 defaults enabled; a null thumbContent leaves the thumb plain.
    androidx.compose.material3.Switch(
      checked, ui(onCheckedChange), modifier ?: Modifier, ui(thumbContent), defaults has 4 || enabled,
      colors ?: androidx.compose.material3.SwitchDefaults.colors(),
    )
  }
}

/** TextFieldScrollerPosition's orientation and maximum read through the compiled names of their backing states. */
val androidx.compose.foundation.text.TextFieldScrollerPosition.`orientation$delegate`: State<androidx.compose.foundation.gestures.Orientation>
  get() = object : State<androidx.compose.foundation.gestures.Orientation> { override val value get() = orientation }
/**
 * maximum is read afresh on each floatValue access, so the wrapper never holds a stale copy.
 */
val androidx.compose.foundation.text.TextFieldScrollerPosition.`maximum$delegate`: androidx.compose.runtime.FloatState
  get() = object : androidx.compose.runtime.FloatState { override val floatValue get() = maximum }

/**
 * Built on the empty modifier, not on a caller's chain; callers append it themselves.
 */
object ScrollableKt {
  /** Modifier.scrollable with the default fling behaviour, built on the empty modifier. */
  @JvmStatic fun `scrollable$default`(
    state: ScrollableState, orientation: androidx.compose.foundation.gestures.Orientation, enabled: Boolean,
    reverseDirection: Boolean, interactionSource: MutableInteractionSource?,
  ) = Modifier.scrollable(state, orientation, enabled, reverseDirection, interactionSource = interactionSource)
}

/** Constraints.copy in compiled form: mask bits 0–3 leave min width, max width, min height, max height as they were. */
fun Constraints.Companion.`copy_Zbe2FdA$default`(constraints: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
  // The packed Long is unwrapped, each bound whose bit is set is kept, and the result is packed
  // again. Example: mask 0b0101 with maxWidth 200 and maxHeight 300 replaces only the two maxima.
  // A minimum above its maximum makes copy throw.
  val c = Constraints(constraints)
  return c.copy(
    if (mask has 0) c.minWidth else minWidth, if (mask has 1) c.maxWidth else maxWidth,
    if (mask has 2) c.minHeight else minHeight, if (mask has 3) c.maxHeight else maxHeight,
  ).value
}

/** PaddingValues' top padding as the Float a compiled Dp is. */
fun PaddingValues.calculateTopPadding_D9Ej5fM() = calculateTopPadding().value

object MenuKt {
  /**
   * The transform origin comes back packed in a Long, for callers that scale the menu out from its
   * anchor side.
   */
  @JvmStatic fun calculateTransformOrigin(parentBounds: IntRect, menuBounds: IntRect) =
    androidx.compose.material3.calculateTransformOrigin(parentBounds, menuBounds).packedValue
}

// Members of library classes in compiled (static, mangled) form.
fun Color.Companion.`copy_wmQWz5c$default`(alpha: Float, color: Any?) = col(color).copy(alpha = alpha)
/**
 * The alpha, from 0 to 1, of a boxed or packed colour.
 */
fun Color.Companion.getAlpha_impl(color: Any?) = col(color).alpha
/**
 * Compares two Dp values passed as raw floats.
 */
fun Dp.Companion.equals_impl0(a: Float, b: Float) = Dp(a) == Dp(b)
fun Dp.Companion.compareTo_0680j_4(a: Float, b: Float) = Dp(a).compareTo(Dp(b))
/**
 * Example: 16 dp at density 2.5 gives 40 px.
 */
fun Density.toPx_0680j_4(dp: Float) = Dp(dp).toPx()
/**
 * Replaces the draw size with the unpacked Size.
 */
fun DrawContext.setSize_uvyYCjk(size: Long) {
  this.size = Size(size)
}
fun Measurable.measure_BRTryo0(constraints: Long) = measure(Constraints(constraints))
fun Modifier.padding_qDBjuR0(start: Float, top: Float, end: Float, bottom: Float) =
  padding(Dp(start), Dp(top), Dp(end), Dp(bottom))
/**
 * Sizes the child to the Box after the other children are measured, without changing the Box's own
 * size.
 */
fun BoxScopeInstance.matchParentSize() = Modifier.matchParentSize()
/** The call drops the weight; 1 is taken. */
fun ColumnScopeInstance.`weight$default`(scope: ColumnScope, modifier: Modifier) = with(scope) { modifier.weight(1f) }

/** TextStyle.copy: color (bit 0), fontSize (1), fontWeight (2), fontStyle (3), fontFamily (5); the rest are kept. */
fun TextStyle.Companion.`copy_p1EtxEg$default`(
  style: TextStyle, color: Any?, fontSize: Any?, fontWeight: FontWeight?, fontStyle: Any?, fontFamily: FontFamily?,
  letterSpacing: Long, a7: Any?, a8: Any?, a9: Long, a10: Any?, mask: Int,
) = style.copy(
  color = if (mask has 0) style.color else col(color), fontSize = if (mask has 1) style.fontSize else sp(fontSize),
  fontWeight = if (mask has 2) style.fontWeight else fontWeight,
  fontStyle = if (mask has 3) style.fontStyle else fontStyle as FontStyle?,
  fontFamily = if (mask has 5) style.fontFamily else fontFamily,
)

/**
 * The mask is not consulted; alpha, colour filter and blend mode keep their defaults.
 */
fun DrawScope.Companion.`drawCircle_VaOC9Bg$default`(
  scope: DrawScope, color: Any?, radius: Float, center: Long, style: DrawStyle, mask: Int,
) = scope.drawCircle(col(color), radius, Offset(center), style = style)
/**
 * The corner radius may arrive boxed or packed; a null style fills.
 */
fun DrawScope.Companion.`drawRoundRect_u_Aw5IA$default`(
  scope: DrawScope, color: Any?, topLeft: Long, size: Long, cornerRadius: Any?, style: DrawStyle?, mask: Int,
) = scope.drawRoundRect(
  col(color), Offset(topLeft), Size(size), cornerRadius as? CornerRadius ?: CornerRadius(cornerRadius as Long),
  style ?: Fill,
)
/**
 * Stroke width and cap are always applied; the mask is not read.
 */
fun DrawScope.Companion.`drawLine_NGM6Ib0$default`(
  scope: DrawScope, color: Any?, start: Long, end: Long, strokeWidth: Float, cap: Int, mask: Int,
) = scope.drawLine(col(color), Offset(start), Offset(end), strokeWidth, StrokeCap(cap))
/** Only colour and alpha are given (mask 118). */
fun DrawScope.Companion.`drawRect_n_J9OG0$default`(scope: DrawScope, color: Any?, topLeft: Long, size: Long, alpha: Float, mask: Int) =
  scope.drawRect(col(color), alpha = alpha)

/**
 * The current draw size as its packed Long.
 */
fun DrawScope.getSize_NH_jbRc() = size.packedValue

/**
 * minDimension is the smaller side: 300 by 200 gives 200.
 */
fun Size.Companion.getMinDimension_impl(size: Long) = Size(size).minDimension
fun Constraints.Companion.getMinWidth_impl(constraints: Long) = Constraints(constraints).minWidth
fun Constraints.Companion.getMaxWidth_impl(constraints: Long) = Constraints(constraints).maxWidth
/**
 * The result of combining the two paths replaces this path's contents; the Boolean reports whether
 * the operation succeeded.
 */
fun Path.op_N5in7k0(path1: Path, path2: Path, operation: Int) = op(path1, path2, PathOperation(operation))

/**
 * provides builds the ProvidedValue a CompositionLocalProvider call takes.
 */
fun <T> ProvidableCompositionLocal<T>.`defaultProvidedValue$runtime`(value: T) = provides(value)

/** Arrangement.SpacedAligned's constructor under its JVM name (the space arrives as a Float). */
fun `Arrangement$SpacedAligned`(space: Float, rtlMirror: Boolean, alignment: Any?) =
  Arrangement.SpacedAligned(space, rtlMirror, alignment)

/** Arrangement.spacedBy in constructor form (the space arrives as a Float). */
fun Arrangement.SpacedAligned(space: Float, rtlMirror: Boolean, alignment: Any?) =
  Arrangement.SpacedAligned(Dp(space), rtlMirror, alignment as ((Int, LayoutDirection) -> Int)?)

/** KeyboardOptions' synthetic constructor: the given value (the non-zero one) goes to the slot the mask leaves set. */
fun KeyboardOptions(first: Int, second: Int, mask: Int): KeyboardOptions {
  // Whichever of the two Ints is non-zero is taken; when both are zero, v is 0.
  val v = if (first != 0) first else second
  return when {
    // A clear bit 2 means a keyboard type was given: the KeyboardType whose hash code equals v is
    // chosen; otherwise a clear bit 3 picks the IME action the same way. No match throws
    // NoSuchElementException, and with both bits set the default options are returned.
    !(mask has 2) -> KeyboardOptions(keyboardType = KeyboardTypes.first { it.hashCode() == v })
    !(mask has 3) -> KeyboardOptions(imeAction = ImeActions.first { it.hashCode() == v })
    else -> KeyboardOptions.Default
  }
}

/**
 * The keyboard types searched by hash code.
 */
private val KeyboardTypes = KeyboardType.run {
  listOf(Unspecified, Text, Ascii, Number, Phone, Uri, Email, Password, NumberPassword, Decimal)
}
private val ImeActions = ImeAction.run { listOf(Unspecified, Default, None, Go, Search, Send, Previous, Next, Done) }

/** KeyboardActions' synthetic constructor: the one action given goes to the slot the mask leaves set. */
fun KeyboardActions(a: Any?, b: Any?, c: Any?, d: Any?, mask: Int): KeyboardActions {
  // Exactly one of the four must be non-null; single throws IllegalArgumentException for none or
  // for several.
  val action = ui<KeyboardActionScope.() -> Unit>(listOfNotNull(a, b, c, d).single())
  // The first clear bit among 0 to 5 chooses the slot: 0 done, 1 go, 2 next, 3 previous, 4 search,
  // else send. Example: mask 0b111101 gives onGo. With bits 0 to 5 all set, first throws
  // NoSuchElementException.
  return when ((0..5).first { !(mask has it) }) {
    0 -> KeyboardActions(onDone = action)
    1 -> KeyboardActions(onGo = action)
    2 -> KeyboardActions(onNext = action)
    3 -> KeyboardActions(onPrevious = action)
    4 -> KeyboardActions(onSearch = action)
    else -> KeyboardActions(onSend = action)
  }
}

/** What WindowInsetsHolder.current() gives on a phone; the callers read only the system bars. */
class InsetsHolder(val systemBars: WindowInsets)

/** A private field of coil's NetworkFetcher, which coil bodies R8 merged into the app read. */
private fun <T> coil3.network.NetworkFetcher.privateField(name: String): T =
  declaredField(coil3.network.NetworkFetcher::class.java, name)

/** NetworkFetcher's (private) url. */
val coil3.network.NetworkFetcher.url: String get() = privateField("url")

/**
 * NetworkFetcher's private toImageSource: the response body read into a buffer, on the disk
 * cache's file system, else the request's.
 */
suspend fun coil3.network.NetworkFetcher.toImageSource(body: coil3.network.NetworkResponseBody): coil3.decode.ImageSource {
  /**
   * The whole body is read into memory before the ImageSource is built.
   */
  val buffer = okio.Buffer()
  body.writeTo(buffer)
  /**
   * The disk cache is held lazily, so reading value may create it; with no disk cache the file
   * system comes from the request options.
   */
  val diskCache = privateField<Lazy<coil3.disk.DiskCache?>>("diskCache").value
  return coil3.decode.ImageSource(buffer, diskCache?.fileSystem ?: privateField<coil3.request.Options>("options").fileSystem)
}

/**
 * Comparators R8 merged under gson's `LinkedTreeMap$1` (a name gson has itself): 16 orders
 * coil's registered fetchers, 17 its registered decoders, both by priority, highest first.
 */
class `LinkedTreeMap$1`(private val classId: Int) : Comparator<Any?> {
  override fun compare(a: Any?, b: Any?): Int =
    when (classId) {
      // b is compared with a, so higher priority sorts first: a with priority 3 and b with 1 give
      // 1.compareTo(3), -1, and a goes ahead.
      16 -> (b as coil3.util.FetcherServiceLoaderTarget<*>).priority().compareTo((a as coil3.util.FetcherServiceLoaderTarget<*>).priority())
      else -> (b as coil3.util.DecoderServiceLoaderTarget).priority().compareTo((a as coil3.util.DecoderServiceLoaderTarget).priority())
    }
}

/**
 * Refresh actions R8 merged under compose's `Animatable$stop$2` (a name compose has itself), as
 * suspend lambdas: 4 reloads a network folder's listing, 6 reloads a video folder.
 */
class `Animatable$stop$2`(
  private val viewModel: Any?,
  completion: kotlin.coroutines.Continuation<*>?,
  private val classId: Int,
) : suspend () -> Unit {
  override suspend fun invoke() {
    // Id 4 refreshes the network browser's model; any other id expects a video list model and
    // fails the cast otherwise.
    when (classId) {
      4 -> (viewModel as app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserViewModel).refresh()
      else -> (viewModel as app.torvozo.mpvrx.ui.browser.videolist.VideoListViewModel).refresh()
    }
  }
}

/**
 * What the reorderable grid state is built over, under compose's `LazyGridState$prefetchScope$1`
 * (a name compose has itself): the grid's own state.
 */
fun `LazyGridState$prefetchScope$1`(state: LazyGridState): LazyGridState = state

/**
 * Lazy items as compiled item builders add them: keys and content types are plain index lambdas, the
 * content a ComposableLambdaImpl.
 */
fun androidx.compose.foundation.lazy.grid.LazyGridIntervalContent.items(count: Int, key: Function1<*, *>?, itemContent: ComposableLambdaImpl): Unit =
  items(count, key as ((Int) -> Any)?, itemContent = ui<@Composable LazyGridItemScope.(Int) -> Unit>(itemContent))
/**
 * A null contentType gives every item type null, so all items share one reuse pool.
 */
fun androidx.compose.foundation.lazy.LazyListIntervalContent.items(
  count: Int, key: Function1<*, *>? = null, contentType: Function1<*, *>? = null, itemContent: ComposableLambdaImpl,
): Unit = items(count, key as ((Int) -> Any)?, (contentType ?: { _: Int -> null }) as (Int) -> Any?, ui<@Composable LazyItemScope.(Int) -> Unit>(itemContent))
/**
 * The content is cast to an item-scoped composable of the library's type.
 */
fun androidx.compose.foundation.lazy.LazyListIntervalContent.item(key: Any? = null, contentType: Any? = null, content: ComposableLambdaImpl): Unit =
  item(key, contentType, ui<@Composable LazyItemScope.() -> Unit>(content))
/** Composer.materialize under the name lowered files call it by, as an extension. */
fun Composer.materializeModifier(modifier: Modifier): Modifier = materialize(modifier)

/** LayoutCoordinates.localToScreen in compiled form (offsets packed in a Long). */
fun androidx.compose.ui.layout.LayoutCoordinates.localToScreen_MK_Hz9U(relativeToLocal: Long): Long =
  localToScreen(Offset(relativeToLocal)).packedValue

/**
 * The index key of `items(list, key = …)`; R8 merged these under compose-runtime's
 * `Latch$await$2$2`, a name the runtime has itself. Every classId has this one body: the key of
 * the item at the index.
 */
class `Latch$await$2$2`(
  private val classId: Int,
  private val keySelector: Any?,
  private val items: List<*>,
) : (Int) -> Any {
  // An itemsIndexed key (a two-argument selector) also takes the index.
  override fun invoke(index: Int): Any =
    if (keySelector is Function2<*, *, *>) (keySelector as (Int, Any?) -> Any)(index, items[index]) else (keySelector as (Any?) -> Any).invoke(items[index])
}

/**
 * textFieldScrollable's wrapped state (an anonymous object in foundation under this name): the
 * inner state, telling from the scroller position whether the field can scroll either way.
 */
class `TextFieldScrollKt$textFieldScrollable$2$wrappedScrollableState$1$1`(
  private val state: ScrollableState,
  private val position: androidx.compose.foundation.text.TextFieldScrollerPosition,
) : ScrollableState by state {
  /**
   * Forward scrolling is possible while the offset is below maximum; with maximum 0, when the text
   * fits, neither direction can scroll.
   */
  override val canScrollForward: Boolean get() = position.offset < position.maximum
  override val canScrollBackward: Boolean get() = position.offset > 0f
}

/**
 * Returns a holder of the system-bar insets read under the caller's composer; the receiver is not
 * used.
 */
fun FlowRowOverflow.Companion.current(composer: Composer) = runComposable(composer) { InsetsHolder(WindowInsets.systemBars) }

/** jsoup's Validate is the R8 holder of these; the real class stays jsoup's. */
object Validate {
  @JvmStatic fun popSafely(backStack: androidx.navigation3.runtime.NavBackStack<*>) = app.torvozo.mpvrx.ui.browser.popSafely(backStack)
  /**
   * Collected in composable form, so readers recompose when the preference changes.
   */
  @JvmStatic fun <T> collectAsState(preference: AndroidPreference<T>, composer: Composer): State<T> =
    runComposable<State<T>>(composer) { preference.collectPreferenceAsState() }
  /** reverseLayout (bit 3) is left out of the call; it is always defaulted there. */
  @JvmStatic fun LazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
    horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
    overscrollEffect: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // reverseLayout is always false. Bit 7 defaults userScrollEnabled; a null state is remembered
    // at this call site, and null padding, arrangement and alignment fall back to none, Top and
    // Start.
    LazyColumn(
      modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), false,
      verticalArrangement ?: Arrangement.Top, horizontalAlignment ?: Alignment.Start,
      flingBehavior ?: ScrollableDefaults.flingBehavior(), defaults has 7 || userScrollEnabled, content = ui(content),
    )
  }
  @JvmStatic fun LazyRow(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, horizontalArrangement: Arrangement.Horizontal?,
    verticalAlignment: Alignment.Vertical?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
    overscrollEffect: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // The same handling as LazyColumn, horizontal, with Start and Top as fallbacks.
    LazyRow(
      modifier ?: Modifier, state ?: rememberLazyListState(), contentPadding ?: PaddingValues(0.dp), false,
      horizontalArrangement ?: Arrangement.Start, verticalAlignment ?: Alignment.Top,
      flingBehavior ?: ScrollableDefaults.flingBehavior(), defaults has 7 || userScrollEnabled, content = ui(content),
    )
  }
}

object KoinApplicationKt {
  /**
   * Reads the Koin scope provided to the composition.
   */
  @JvmStatic fun currentKoinScope(composer: Composer) = runComposable(composer) { currentKoinScope() }
}

/** A gson class name R8 used as holder for outlined code of the app's composables. */
object `ToNumberPolicy$EnumUnboxingLocalUtility` {
  /** koinInject's body: the caller already checked its remembered slot. */
  @JvmStatic fun m(clazz: Class<*>, scope: Scope, qualifier: Qualifier?, parameters: Any?, composer: Composer): Any =
    scope.get<Any>(clazz.kotlin, qualifier, ui(parameters)).also { composer.updateRememberedValue(it) }
  /** A toast: duration, context, message and its detail. */
  @JvmStatic fun m(duration: Int, context: Context, message: String, detail: String?) =
    Toast.makeText(context, message + detail, duration).show()
  /**
   * Joins a number and a suffix: 3 and "x" give "3x".
   */
  @JvmStatic fun m(value: Int, suffix: String) = "$value$suffix"
  /** The current value of a preference read as state. */
  @JvmStatic fun m(unused: Any?, composer: Composer, changed: Int, preference: AndroidPreference<*>, composer2: Composer) =
    Validate.collectAsState(preference, composer).value
  /** A string resource in its own replace group. */
  @JvmStatic fun m(composer: Composer, key: Int, id: Int, composer2: Composer, isNode: Boolean): String {
    // The string is read in a group of its own key, then closed as a node or a replace group
    // according to isNode, keeping the caller's group nesting balanced.
    composer.startReplaceGroup(key)
    return DecodeUtils.stringResource(id, composer).also { if (isNode) composer.endNode() else composer.endReplaceGroup() }
  }
}

/** Outlined steps of Compose's node emission (R8 put them under this androidx.collection name). */
object `IntIntPair$$ExternalSyntheticOutline0` {
  @JvmStatic fun m(
    keyHash: Int, composer: Composer, setKeyHash: ComposeUiNode.(Int) -> Unit, composer2: Composer,
    check: ComposeUiNode.() -> Unit,
  ) {
    // Sets the key hash on the node only when it changed, then runs check on every pass.
    Updater.set_impl(composer, keyHash, setKeyHash)
    Updater.reconcile_impl(composer2, check)
  }
  /** The finally part of a clip: the canvas is restored and the draw size put back. */
  @JvmStatic fun m(drawContext: DrawContext, previousSize: Long) {
    // Restores the canvas saved before the clip, then puts back the draw size that was replaced
    // while drawing inside it.
    drawContext.canvas.restore()
    drawContext.size = Size(previousSize)
  }
}

object `Key$$ExternalSyntheticOutline0` {
  /** Closes three groups, each a node group or a replace group. */
  @JvmStatic fun m(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
    // Groups are closed in the order of the flags; each flag chooses between endNode and
    // endReplaceGroup.
    for (isNode in booleanArrayOf(first, second, third)) if (isNode) composer.endNode() else composer.endReplaceGroup()
  }
  /** An empty replace group, then the exception of a `when` that matched no branch. */
  @JvmStatic fun m(key: Int, composer: Composer, isNode: Boolean): Throwable {
    // The group is opened and closed before the exception is returned, so the composer stays
    // balanced when the caller throws it.
    composer.startReplaceGroup(key)
    if (isNode) composer.endNode() else composer.endReplaceGroup()
    return NoWhenBranchMatchedException()
  }
  /**
   * Provides a boxed or packed colour to the given local.
   */
  @JvmStatic fun m(color: Long, local: ProvidableCompositionLocal<Color>) = local provides col(color)
  @JvmStatic fun m(first: String, middle: String, last: String) = first + middle + last
}

object JobKt {
  /**
   * A null context launches in the scope's own context; the mask is not read, so start is always
   * the default.
   */
  @JvmStatic fun `launch$default`(scope: CoroutineScope, context: CoroutineContext?, block: Any?, mask: Int) =
    scope.launch(context ?: EmptyCoroutineContext, block = ui(block))
  /**
   * Returns COROUTINE_SUSPENDED while waiting, as the caller's state machine expects, and Unit
   * once the time has passed.
   */
  @JvmStatic fun delay(timeMillis: Long, continuation: Continuation<*>) =
    suspendCall(continuation) { kotlinx.coroutines.delay(timeMillis) }
}

/** withContext in compiled form: the block is a compiled suspend lambda; the caller's continuation comes last. */
fun withContext(context: CoroutineContext, block: Any?, continuation: Continuation<*>): Any? =
  suspendCall(continuation) { kotlinx.coroutines.withContext(context, ui<suspend CoroutineScope.() -> Any?>(block)) }

/** Flow.collect in compiled form, the caller's continuation last. */
fun <T> kotlinx.coroutines.flow.Flow<T>.collect(collector: kotlinx.coroutines.flow.FlowCollector<T>, continuation: Continuation<*>): Any? =
  suspendCall(continuation) { this@collect.collect(collector) }

/** Transition's target state read through the compiled name of its backing state. */
val <S> androidx.compose.animation.core.Transition<S>.`targetState$delegate`: State<S>
  get() = object : State<S> { override val value: S get() = targetState }

/** neverEqualPolicy() under the JVM name of the runtime's object. */
object NeverEqualPolicy {
  /**
   * Under this policy every write counts as a change, so even an equal value notifies readers.
   */
  @JvmField val INSTANCE: androidx.compose.runtime.SnapshotMutationPolicy<Any?> = androidx.compose.runtime.neverEqualPolicy()
}

/** Android's state constructor: a state with the given mutation policy. */
fun <T> ParcelableSnapshotMutableState(value: T, policy: androidx.compose.runtime.SnapshotMutationPolicy<T>): MutableState<T> =
  mutableStateOf(value, policy)

object CompositionLocalsKt {
  // Platform composition locals under the names callers read them by.
  @JvmField val LocalDensity = androidx.compose.ui.platform.LocalDensity
  @JvmField val LocalLayoutDirection = androidx.compose.ui.platform.LocalLayoutDirection
  @JvmField val LocalSoftwareKeyboardController = androidx.compose.ui.platform.LocalSoftwareKeyboardController
}

object AndroidCompositionLocals_androidKt {
  @JvmField val LocalContext = androidx.compose.ui.platform.LocalContext
  @JvmField val LocalConfiguration = androidx.compose.ui.platform.LocalConfiguration
  @JvmField val LocalResources = androidx.compose.ui.platform.LocalResources
}

object ContentColorKt {
  @JvmField val LocalContentColor = androidx.compose.material3.LocalContentColor
}

object TextSelectionColorsKt {
  @JvmField val LocalTextSelectionColors = androidx.compose.foundation.text.selection.LocalTextSelectionColors
}

/** coil's DimensionKt is the R8 holder of these; the real class stays coil's. */
object DimensionKt {
  /**
   * 14 gives 14.sp.
   */
  @JvmStatic fun getSp(value: Int) = value.sp
  @JvmStatic fun `_access$screenNavTransition`(forward: Boolean, style: NavigationAnimStyle) =
    app.torvozo.mpvrx.screenNavTransition(forward, style)
  /** reverseLayout (bit 4) is left out of the call; it is always defaulted there. */
  @JvmStatic fun LazyVerticalGrid(
    columns: GridCells, modifier: Modifier?, state: LazyGridState?, contentPadding: PaddingValues?,
    verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?,
    flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, overscrollEffect: Any?, content: Any?, composer: Composer,
    changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // reverseLayout is always false; bit 8 defaults userScrollEnabled, and a null state is
    // remembered at this call site.
    LazyVerticalGrid(
      columns, modifier ?: Modifier, state ?: rememberLazyGridState(), contentPadding ?: PaddingValues(0.dp), false,
      verticalArrangement ?: Arrangement.Top, horizontalArrangement ?: Arrangement.Start,
      flingBehavior ?: ScrollableDefaults.flingBehavior(), defaults has 8 || userScrollEnabled, content = ui(content),
    )
  }
}

/** coil3.util has no DrawableUtils on the JVM; R8 used the name as holder of these. */
object DrawableUtils {
  @JvmStatic fun painterResource(id: Int, composer: Composer): Painter =
    runComposable<Painter>(composer) { androidx.compose.ui.res.painterResource(id) }
  @JvmStatic fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
  @JvmStatic fun GridItemSpan(span: Int) = androidx.compose.foundation.lazy.grid.GridItemSpan(span)
  /**
   * asList wraps the array without copying, so later writes to the array show in the list.
   */
  @JvmStatic fun <T> listOf(elements: Array<T>) = elements.asList()
  /**
   * createListBuilder and build work as a pair: elements are added to the builder, then build
   * seals it into a read-only list.
   */
  @JvmStatic fun <T> createListBuilder() = kotlin.collections.createListBuilder<T>()
  @JvmStatic fun <T> build(builder: MutableList<T>) = kotlin.collections.build(builder)
  /**
   * A rect from a packed top-left offset and a packed size.
   */
  @JvmStatic fun Rect_tz77jQw(offset: Long, size: Long) = Rect(Offset(offset), Size(size))
}

/** The R8 holder of Brush.verticalGradient. */
object Lock {
  /**
   * Each pair is a stop between 0 and 1 and its colour, laid from top to bottom.
   */
  @JvmStatic fun `verticalGradient_8A_3gB4$default`(colorStops: Array<Pair<Float, Color>>) = Brush.verticalGradient(*colorStops)
  @JvmStatic fun `verticalGradient_8A_3gB4$default_2`(colors: List<Color?>) = Brush.verticalGradient(colors as List<Color>)
}

/** androidx.activity's edge-to-edge in compiled form; the call's mask 2 defaults the navigation bar style. */
object EdgeToEdge {
  /**
   * Only the status-bar style is passed; the navigation bar keeps its default style.
   */
  @JvmStatic fun `enable$default`(activity: androidx.activity.ComponentActivity, statusBarStyle: androidx.activity.SystemBarStyle, mask: Int) =
    activity.enableEdgeToEdge(statusBarStyle)
}

object InlineClassHelperKt {
  @JvmStatic fun throwIllegalArgumentException(message: String): Nothing = throw IllegalArgumentException(message)
}

object FocusTraversalKt {
  @JvmStatic fun focusRequester(modifier: Modifier, focusRequester: FocusRequester) = modifier.focusRequester(focusRequester)
}

object AndroidPath_androidKt {
  @JvmStatic fun Path() = androidx.compose.ui.graphics.Path()
  /** Android's path takes its own direction type; Skia's takes Compose's. */
  @JvmStatic fun `_access$toPlatformPathDirection`(direction: Path.Direction) = direction
}

// AndroidPath's members as compiled code reads them: the RectF its addOval goes through, and the
// platform path, which on the desktop is the Skia-backed path itself.
private val pathRects = java.util.WeakHashMap<Path, android.graphics.RectF>()
/**
 * Each path gets one RectF on first access, held in a weak map so it is dropped with the path;
 * each read and write holds the map's lock.
 */
var Path.rectF: android.graphics.RectF
  get() = synchronized(pathRects) { pathRects.getOrPut(this) { android.graphics.RectF() } }
  set(value) = synchronized(pathRects) { pathRects[this] = value }
/**
 * The path is its own platform path here.
 */
val Path.internalPath: Path get() = this
/**
 * The RectF's edges become a Compose Rect for the oval.
 */
fun Path.addOval(oval: android.graphics.RectF, direction: Path.Direction) =
  addOval(Rect(oval.left, oval.top, oval.right, oval.bottom), direction)

fun DrawContext.getSize_NH_jbRc() = size.packedValue
fun androidx.compose.ui.graphics.Canvas.clipPath_mtrdD_E(path: Path) = clipPath(path)

/** Stroke's compiled constructor without the path effect; mask bits 1 to 3 default miter, cap and join. */
fun Stroke(width: Float, miter: Float, cap: Int, join: Int, mask: Int) = androidx.compose.ui.graphics.drawscope.Stroke(
  width,
  if (mask has 1) androidx.compose.ui.graphics.drawscope.Stroke.DefaultMiter else miter,
  if (mask has 2) StrokeCap.Butt else StrokeCap(cap),
  if (mask has 3) androidx.compose.ui.graphics.StrokeJoin.Miter else androidx.compose.ui.graphics.StrokeJoin(join),
)

object RulerKt {
  // Called with the new IntSize after each layout in which the size changed.
  @JvmStatic fun onSizeChanged(modifier: Modifier, onSizeChanged: Any?) =
    modifier.onSizeChanged(ui(onSizeChanged))
  @JvmStatic fun MultiMeasureLayout(modifier: Modifier, content: Any?, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) =
    runComposable(composer) { MultiMeasureLayout(modifier, ui(content), measurePolicy) }
  // With clipBounds true the bounds are cut to what parent clips leave visible.
  @JvmStatic fun boundsInWindow(coordinates: LayoutCoordinates, clipBounds: Boolean) = coordinates.boundsInWindow(clipBounds)
}

object ArcSplineKt {
  /**
   * A null label takes the default label.
   */
  @JvmStatic fun rememberInfiniteTransition(label: String?, composer: Composer, changed: Int) =
    runComposable(composer) { rememberInfiniteTransition(label ?: "InfiniteTransition") }
  @JvmStatic fun animateFloat(
    transition: InfiniteTransition, initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>,
    label: String?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) { transition.animateFloat(initialValue, targetValue, animationSpec, label ?: "FloatAnimation") }
  /**
   * initialStartOffset and the mask are not passed on, so the animation starts with no offset.
   */
  @JvmStatic fun <T> `infiniteRepeatable_9IiC70o$default`(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode, initialStartOffset: Long, mask: Int) =
    infiniteRepeatable(animation, repeatMode)
  /**
   * Only the duration and easing are taken, with no delay; a null easing is FastOutSlowIn.
   */
  @JvmStatic fun <T> `tween$default`(durationMillis: Int, mask: Int, easing: Easing?) = tween<T>(durationMillis, easing = easing ?: FastOutSlowInEasing)
}

object EnterExitTransitionKt {
  /**
   * A null spec fades on a medium-low stiffness spring.
   */
  @JvmStatic fun `fadeIn$default`(animationSpec: FiniteAnimationSpec<Float>?, mask: Int) = fadeIn(animationSpec ?: spring(stiffness = Spring.StiffnessMediumLow))
  @JvmStatic fun `fadeOut$default`(animationSpec: FiniteAnimationSpec<Float>?, mask: Int) = fadeOut(animationSpec ?: spring(stiffness = Spring.StiffnessMediumLow))
}

/**
 * A null spec animates on the default spring.
 */
object AnimateAsStateKt {
  /** animationSpec, visibilityThreshold and finishedListener are defaulted in the call (mask 22). */
  @JvmStatic fun animateFloatAsState(targetValue: Float, animationSpec: AnimationSpec<Float>?, label: String, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer) { animateFloatAsState(targetValue, animationSpec ?: spring(), label = label) }
}

object CrossfadeKt {
  @JvmStatic fun AnimatedContent(
    targetState: Any?, modifier: Modifier?, transitionSpec: Any?, contentAlignment: Alignment?, label: String,
    contentKey: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // A null contentKey keys content by the target state itself, so each new state gets its own
    // content; a null alignment is TopStart.
    AnimatedContent(
      targetState, modifier ?: Modifier, ui(transitionSpec), contentAlignment ?: Alignment.TopStart, label,
      ui(contentKey ?: { state: Any? -> state }), ui(content),
    )
  }
  @JvmStatic fun AnimatedVisibility(
    scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
    content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // Run in the column's scope so the column-scoped overload is chosen.
    with(scope) { AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", ui(content)) }
  }
  @JvmStatic fun AnimatedVisibility(
    visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?,
    content: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, label ?: "AnimatedVisibility", ui(content))
  }
}

object SemanticsModifierKt {
  /**
   * With mergeDescendants true the node and its children form one accessibility element.
   */
  @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: Any?) =
    modifier.semantics(mergeDescendants, ui(properties))
}

object SaverKt {
  /**
   * inputs act as keys: a change creates a fresh value. The value is kept across recreation when
   * the default saver can store its type.
   */
  @JvmStatic fun rememberSaveable(inputs: Array<Any?>, init: Any?, composer: Composer, changed: Int) =
    runComposable(composer) { rememberSaveable(*inputs) { ui<() -> Any>(init)() } }
}

/**
 * Only onTap is passed on; the detector loops until the pointer scope is cancelled, suspending the
 * caller meanwhile.
 */
object TapGestureDetectorKt {
  /** onDoubleTap, onLongPress and onPress are defaulted (mask 7); the call keeps onTap. */
  @JvmStatic fun `detectTapGestures$default`(
    scope: PointerInputScope, onDoubleTap: Any?, onLongPress: Any?, onTap: Any?, continuation: Continuation<*>, mask: Int,
  ) = suspendCall(continuation) { scope.detectTapGestures(onTap = ui(onTap)) }
}

object ConstraintsKt {
  /**
   * Clamps into the constraints' range: 500 against 0..400 gives 400.
   */
  @JvmStatic fun constrainWidth_K40F9xA(width: Int, constraints: Long) = Constraints(constraints).constrainWidth(width)
  @JvmStatic fun constrainHeight_K40F9xA(height: Int, constraints: Long) = Constraints(constraints).constrainHeight(height)
}

object LazyGridStateKt {
  /**
   * index and offset set where the grid first shows; defaults is not read.
   */
  @JvmStatic fun rememberLazyGridState(index: Int, offset: Int, composer: Composer, defaults: Int) =
    runComposable(composer) { rememberLazyGridState(index, offset) }
}

object BasicTextFieldKt {
  @JvmStatic fun BasicTextField(
    value: String, onValueChange: Any?, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, textStyle: TextStyle?,
    keyboardOptions: KeyboardOptions?, keyboardActions: KeyboardActions?, singleLine: Boolean, maxLines: Int, minLines: Int,
    visualTransformation: VisualTransformation?, onTextLayout: Any?, interactionSource: MutableInteractionSource?,
    cursorBrush: Brush?, decorationBox: Any?, composer: Composer, changed: Int, defaults: Int,
  ) = runComposable(composer) {
    // single is false whenever bit 8 is set; with bit 9 set the maxLines default follows it, 1 for
    // single line, else unlimited.
    val single = !(defaults has 8) && singleLine
    // The cursor is black unless a brush is given; a null decoration box shows the bare field.
    BasicTextField(
      value, ui(onValueChange), modifier ?: Modifier, defaults has 3 || enabled, readOnly, textStyle ?: TextStyle.Default,
      keyboardOptions ?: KeyboardOptions.Default, keyboardActions ?: KeyboardActions.Default, single,
      if (defaults has 9) (if (single) 1 else Int.MAX_VALUE) else maxLines, if (defaults has 10) 1 else minLines,
      visualTransformation ?: VisualTransformation.None, ui(onTextLayout ?: { _: TextLayoutResult -> }), interactionSource,
      cursorBrush ?: SolidColor(Color.Black), ui(decorationBox ?: NoDecoration),
    )
  }
}

/**
 * reorderable's ReorderableItem and draggableHandle under R8 holder names. The holder is the call with its
 * defaults: its null modifiers and false [enabled] stand for the library's defaults (enabled is true).
 */
object CloseableKt {
  @JvmStatic fun ReorderableItem(
    scope: LazyGridItemScope, state: ReorderableLazyGridState, key: Any, modifier: Modifier?, enabled: Boolean,
    animateItemModifier: Modifier?, content: Any?, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    with(scope) {
      // A null animateItemModifier takes the library's default item animation; the other branch
      // passes true for enabled whatever enabled says.
      if (animateItemModifier == null) ReorderableItem(state, key, modifier ?: Modifier, content = ui(content))
      else ReorderableItem(state, key, modifier ?: Modifier, true, animateItemModifier, ui(content))
    }
  }
}

/** reorderable's ReorderableItem in compiled form: the item scope first, the composer and flags last. */
fun ReorderableItem(
  scope: LazyGridItemScope, state: ReorderableLazyGridState, key: Any?, modifier: Modifier, enabled: Boolean,
  animateItemModifier: Modifier, content: Any?, composer: Composer, changed: Int,
) = runComposable(composer) { with(scope) { ReorderableItem(state, key!!, modifier, enabled, animateItemModifier, ui(content)) } }

/**
 * The list form of the same call; key must not be null.
 */
fun ReorderableItem(
  scope: androidx.compose.foundation.lazy.LazyItemScope, state: sh.calvin.reorderable.ReorderableLazyListState, key: Any?,
  modifier: Modifier, enabled: Boolean, animateItemModifier: Modifier, content: Any?, composer: Composer, changed: Int,
) = runComposable(composer) { with(scope) { ReorderableItem(state, key!!, modifier, enabled, animateItemModifier, ui(content)) } }

object HexFormatKt {
  /**
   * Makes modifier's element the drag handle for its item.
   */
  @JvmStatic fun `draggableHandle$default`(scope: ReorderableCollectionItemScope, modifier: Modifier) =
    with(scope) { modifier.draggableHandle() }
}

object UuidKt {
  /**
   * The first overload scrolls by a fixed pixel amount; the second reads its speed from the
   * provider each time.
   */
  @JvmStatic fun rememberScroller(state: ScrollableState, pixelAmount: Float, composer: Composer, changed: Int) =
    runComposable(composer) { rememberScroller(state, pixelAmount) }
  @JvmStatic fun rememberScroller(state: ScrollableState, pixelPerSecondProvider: Function0<*>, composer: Composer, changed: Int) =
    runComposable(composer) { rememberScroller(state, ui<() -> Float>(pixelPerSecondProvider)) }
}

/** slf4j's Util is the R8 holder of the subtitle hash's file reads and of Room's column lookup. */
object Util {
  /**
   * Throws when the statement has no column of that name.
   */
  @JvmStatic fun getColumnIndexOrThrow(statement: androidx.sqlite.SQLiteStatement, name: String) =
    androidx.room.util.getColumnIndexOrThrow(statement, name)
  @JvmStatic fun getFileSize(context: android.content.Context, uri: android.net.Uri) = app.torvozo.mpvrx.utils.media.SubtitleHashUtils.getFileSize(context, uri)
  @JvmStatic fun readChunk(context: android.content.Context, uri: android.net.Uri, offset: Long) = app.torvozo.mpvrx.utils.media.SubtitleHashUtils.readChunk(context, uri, offset)
}

/** room's DBUtil facade, also the R8 holder of navigation3's NavDisplay. */
object DBUtil {
  /**
   * Runs block on a connection from db, read-only and in a transaction as the flags say,
   * suspending the caller until it finishes.
   */
  suspend fun <R> performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R) =
    androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)
  /** The call has no defaults mask; its nulls stand for the defaults. */
  @JvmStatic fun NavDisplay(
    backStack: List<Any>, modifier: Modifier?, contentAlignment: Alignment?, onBack: Any?, entryDecorators: Any?,
    sceneStrategy: Any?, sizeTransform: SizeTransform?, transitionSpec: Any?, popTransitionSpec: Any?,
    predictivePopTransitionSpec: Any?, entryProvider: Any?, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    // A null alignment is TopStart; entry decorators and scene strategy are not passed on, so the
    // navigation library's defaults apply.
    NavDisplay(
      backStack, modifier ?: Modifier, contentAlignment ?: Alignment.TopStart, onBack = ui(onBack),
      sizeTransform = sizeTransform, transitionSpec = ui(transitionSpec), popTransitionSpec = ui(popTransitionSpec),
      predictivePopTransitionSpec = ui(predictivePopTransitionSpec), entryProvider = ui(entryProvider),
    )
  }
}

object ParagraphKt {
  @JvmStatic fun TextRange(start: Int, end: Int) = androidx.compose.ui.text.TextRange(start, end)
}

object SceneSetupNavEntryDecoratorKt {
  @JvmField val LocalEntriesToExcludeFromCurrentScene = androidx.navigation3.scene.LocalEntriesToExcludeFromCurrentScene
}

object FloatingActionButtonKt {
  /** No defaults mask in the call; its placeholders (false, null, 0L) stand for the defaults. */
  @JvmStatic fun ExtendedFloatingActionButton_ElI5_7k(
    text: Any?, icon: Any?, onClick: Any?, modifier: Modifier?, expanded: Boolean, shape: Shape?, containerColor: Any?,
    contentColor: Any?, elevation: FloatingActionButtonElevation?, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    // expanded and the colours are not passed on, so the button stays expanded with default
    // colours.
    ExtendedFloatingActionButton(
      ui(text), ui(icon), ui(onClick), modifier ?: Modifier, shape = shape ?: FloatingActionButtonDefaults.extendedFabShape,
      elevation = elevation ?: FloatingActionButtonDefaults.elevation(),
    )
  }
}

object BasicTextKt {
  @JvmStatic fun ClickableText_4YKlhWE(
    text: AnnotatedString?, modifier: Modifier?, style: TextStyle?, softWrap: Boolean, overflow: Int, maxLines: Int,
    onTextLayout: Any?, onClick: Any?, composer: Composer?, changed: Int,
  ) = runComposable(composer) {
    // text must not be null; onClick receives the character offset that was tapped.
    ClickableText(text!!, modifier ?: Modifier, style ?: TextStyle.Default, softWrap, TextOverflow(overflow), maxLines, ui(onTextLayout), ui(onClick))
  }
}

/** okio's Okio facade as the R8 holder of kotlin.ranges' coerceIn. */
object Okio {
  /**
   * 1.2 against 0..1 gives 1; a minimum above the maximum throws IllegalArgumentException.
   */
  @JvmStatic fun coerceIn(value: Float, minimumValue: Float, maximumValue: Float) = value.coerceIn(minimumValue, maximumValue)
}

/** material3's tokens under the R8 holder name: IconSize$1 is the radio button's icon size in dp. */
object ScrimTokens {
  @JvmField val `IconSize$1` = 20f
  /** The plain tooltip's supporting text font. */
  @JvmField val SupportingTextFont = androidx.compose.material3.tokens.PlainTooltipTokens.SupportingTextFont
}

/** material3's typography token read in compiled form: the current theme's style for the token. */
object TypographyKt {
  /**
   * The current theme's style for the given typography token.
   */
  @JvmStatic fun getValue(token: androidx.compose.material3.tokens.TypographyKeyTokens, composer: Composer) =
    runComposable(composer) { M3Theme.typography.fromToken(token) }
}

// ---- Library code that R8 merged into the app's DragSuspendLambda and RealImageLoaderExecuteResult,
// under names the served libraries give classes of their own. It never runs here (the served libraries
// run their own copies); these entries let it compile against them.

internal typealias `SliderState$dragScope$1` = androidx.compose.foundation.gestures.DragScope
internal typealias `ScrollingLogic$nestedScrollScope$1` = androidx.compose.foundation.gestures.NestedScrollScope
/** What R8 merged under fsaf's Root here: compose-runtime's snapshot flow manager. */
internal typealias Root = androidx.compose.runtime.SnapshotFlowManagerImpl

/** Throw helpers R8 outlined under kotlin.text's Regex (a package only the standard library may use). */
object `Regex$$ExternalSyntheticBUOutline0` {
  /** A when over an enum's ordinal met a value it has no branch for. */
  @JvmStatic fun m(): Nothing = throw NoWhenBranchMatchedException()
  /** A call typed Nothing returned after all. */
  @JvmStatic fun `m$2`(): Nothing = throw KotlinNothingValueException()
}

/** Room's invalidation flow ends only by an exception; the one after a collect that returned (R8 merged its class into coil's HttpException). */
fun HttpException(classId: Int): Throwable = KotlinNothingValueException()

/** The holder R8 merged a snapshot flow's manager into, under ui's DrawResult: 23 holds it in [block]. */
class DrawResult(private val classId: Int, private val flag: Boolean) {
  // Must hold a SnapshotFlowManagerImpl before runAndWatch is called, or the cast fails.
  var block: Any? = null
  fun <T> `runAndWatch$runtime`(channel: kotlinx.coroutines.channels.SendChannel<Unit>, block: () -> T): T =
    (this.block as androidx.compose.runtime.SnapshotFlowManagerImpl).runAndWatch(channel, block)
}
fun androidx.compose.runtime.SnapshotFlowManagerImpl.`reportSnapshotFlowCancellation$runtime`(channel: kotlinx.coroutines.channels.SendChannel<Unit>) =
  reportSnapshotFlowCancellation(channel)
fun androidx.compose.runtime.SnapshotFlowManagerImpl.`dispose$runtime`() = dispose()

/** Predicates as suspend lambdas (arity 2): waits for a duration scale above 0. */
class `InfiniteTransition$run$1$1$3`(arity: Int, completion: Continuation<*>?) : suspend (Any?) -> Boolean {
  // True once the value is positive, so a scale of 0 keeps the caller waiting.
  override suspend fun invoke(value: Any?): Boolean = (value as Float) > 0f
}

/** Room's trigger sync as a suspend lambda (classId 16). */
class `ThumbNode$onAttach$1`(private val tracker: Any?, completion: Continuation<*>?, private val classId: Int) : suspend (CoroutineScope) -> Any? {
  /**
   * Brings Room's triggers in line with the tables now observed.
   */
  override suspend fun invoke(scope: CoroutineScope): Any? {
    (tracker as androidx.room.TriggerBasedInvalidationTracker).syncTriggers()
    return Unit
  }
}

/** material3's animated shape moving to the next shape (classId 1). */
class `AnimatedShapeState$animateToShape$2$1`(
  private val state: androidx.compose.material3.internal.AnimatedShapeState,
  private val shape: androidx.compose.foundation.shape.CornerBasedShape,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    state.animateToShape(shape)
  }
}

/** The recompose loop of Recomposer.runRecomposeAndApplyChanges: the runtime's own lambda. */
typealias `Recomposer$runRecomposeAndApplyChanges$2` = suspend CoroutineScope.(androidx.compose.runtime.MonotonicFrameClock) -> Unit
/**
 * Builds the runtime's own lambda by reflection, opening its constructor first.
 */
fun `Recomposer$runRecomposeAndApplyChanges$2`(recomposer: androidx.compose.runtime.Recomposer, completion: Continuation<*>?): `Recomposer$runRecomposeAndApplyChanges$2` =
  Class.forName("androidx.compose.runtime.Recomposer\$runRecomposeAndApplyChanges\$2")
    .getDeclaredConstructor(androidx.compose.runtime.Recomposer::class.java, Continuation::class.java)
    .apply { isAccessible = true }
    .newInstance(recomposer, completion) as `Recomposer$runRecomposeAndApplyChanges$2`

/** Runs the recompose loop with the parent frame clock (classId 25). */
class `Pool$acquireWithTimeout$2`(
  private val block: `Recomposer$runRecomposeAndApplyChanges$2`,
  private val parentFrameClock: androidx.compose.runtime.MonotonicFrameClock,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Runs the loop in the given scope with the parent frame clock.
   */
  override suspend fun invoke(scope: CoroutineScope) = block(scope, parentFrameClock)
}

/**
 * Flow collectors: 0 is Room's invalidation flow, emitting the observed tables whose versions
 * changed (all of them first); 3 starts a legacy text field's input session while it is writable
 * and focused, and ends it otherwise.
 */
class `TriggerBasedInvalidationTracker$createFlow$1$2`(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val fourth: Any?,
  private val classId: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (classId) {
      0 -> {
        // The previous versions live in a shared reference, so each emission compares against the
        // one before it.
        val currentVersions = first as kotlin.jvm.internal.Ref.ObjectRef<IntArray?>
        val collector = second as kotlinx.coroutines.flow.FlowCollector<Set<String>>
        val tableNames = third as Array<String>
        val tableIds = fourth as IntArray
        val versions = value as IntArray
        val previous = currentVersions.element
        // No previous versions means the first emission: every observed table is reported.
        if (previous == null) {
          collector.emit(tableNames.toSet())
        } else {
          // A table counts as changed when the version at its id differs. Example: names a and b
          // with ids 0 and 3, previous versions 1 at 0 and 4 at 3, new versions 1 and 5, report
          // only b.
          val changed = tableNames.filterIndexed { i, _ -> previous[tableIds[i]] != versions[tableIds[i]] }
          // Nothing is emitted when no table changed.
          if (changed.isNotEmpty()) collector.emit(changed.toSet())
        }
        // The new versions become the baseline for the next comparison.
        currentVersions.element = versions
      }
      else -> {
        val state = first as androidx.compose.foundation.text.LegacyTextFieldState
        val manager = third as androidx.compose.foundation.text.selection.TextFieldSelectionManager
        // The accessor is found by name among the public methods, and the first match is used.
        if (value as Boolean && state.hasFocus) {
          // Private in the served CoreTextField; reached through its synthetic accessor.
          Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").methods
            .first { it.name == "access\$startInputSession" }
            .invoke(null, second, state, manager.value, fourth, manager.offsetMapping)
        } else {
          Class.forName("androidx.compose.foundation.text.CoreTextFieldKt").methods
            .first { it.name == "access\$endInputSession" }
            .invoke(null, state)
        }
      }
    }
  }
}

/** TrackpadScrollingLogic's private dispatchTrackpadScroll, called as the served class has it. */
suspend fun androidx.compose.foundation.gestures.TrackpadScrollingLogic.dispatchTrackpadScroll(
  logic: androidx.compose.foundation.gestures.ScrollingLogic,
  delta: androidx.compose.foundation.gestures.TrackpadScrollingLogic.TrackpadScrollDelta,
) {
  // Looked up on every call: the private method with three parameters, the last being the
  // continuation.
  val method = androidx.compose.foundation.gestures.TrackpadScrollingLogic::class.java.declaredMethods
    .first { it.name == "dispatchTrackpadScroll" && it.parameterCount == 3 }
    .apply { isAccessible = true }
  // The continuation is passed in, so the reflected call can suspend the caller; its return value,
  // a result or COROUTINE_SUSPENDED, is handed back.
  kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { method.invoke(this, logic, delta, it) }
}

// ScrollingLogic's and NestedScrollScope's members under their compiled names.
fun androidx.compose.foundation.gestures.ScrollingLogic.toSingleAxisDeltaFromAngle_k_4lQ0M(delta: Offset) = delta.toSingleAxisDeltaFromAngle()
fun androidx.compose.foundation.gestures.ScrollingLogic.reverseIfNeeded_MK_Hz9U(delta: Offset) = delta.reverseIfNeeded()
fun androidx.compose.foundation.gestures.ScrollingLogic.toFloat_k_4lQ0M(delta: Offset) = delta.toFloat()
fun androidx.compose.foundation.gestures.ScrollingLogic.toOffset_tuRUvjQ(delta: Float) = delta.toOffset()
/**
 * The Int source becomes a NestedScrollSource; the offset goes first, as the library's signature
 * has it.
 */
fun androidx.compose.foundation.gestures.NestedScrollScope.scrollByWithOverscroll_OzD1aCk(source: Int, offset: Offset) =
  scrollByWithOverscroll(offset, androidx.compose.ui.input.nestedscroll.NestedScrollSource(source))

// Value classes read in their packed (Long) form.
infix fun Offset.shr(bits: Int): Long = packedValue shr bits
/**
 * Bitwise reads of packed values: an Offset holds x in the high 32 bits and y in the low 32.
 */
infix fun Offset.and(mask: Long): Long = packedValue and mask
infix fun androidx.compose.ui.unit.IntSize.and(mask: Long): Long = packedValue and mask
// A text range packed as start in the high 32 bits and end in the low 32.
infix fun androidx.compose.ui.text.TextRange.shr(bits: Int): Long = ((start.toLong() shl 32) or (end.toLong() and 0xffffffffL)) shr bits
/**
 * Example: the range 3..7 packs as 3 shl 32 or 7; and with 0xffffffff gives 7, and shr 32 gives 3.
 */
infix fun androidx.compose.ui.text.TextRange.and(mask: Long): Long = ((start.toLong() shl 32) or (end.toLong() and 0xffffffffL)) and mask
/**
 * Example: 4.16 dp at density 2.5 is 10.4 px, rounded to 10.
 */
fun Density.roundToPx_0680j_4(dp: Float) = Dp(dp).roundToPx()

/** SaveableStateHolder's provider in the compiled form (content, composer, changed). */
fun androidx.compose.runtime.saveable.SaveableStateHolder.SaveableStateProvider(key: Any, content: Any?, composer: Composer, changed: Int) =
  runComposable(composer) { SaveableStateProvider(key, ui(content)) }

/** kotlinx's MutexImpl owner field updater, private there; reached through reflection. */
@Suppress("UNCHECKED_CAST")
val `owner$volatile$FU`: java.util.concurrent.atomic.AtomicReferenceFieldUpdater<Any, Any?> =
  Class.forName("kotlinx.coroutines.sync.MutexImpl").getDeclaredField("owner\$volatile\$FU")
    .apply { isAccessible = true }.get(null) as java.util.concurrent.atomic.AtomicReferenceFieldUpdater<Any, Any?>

/** A throwable handler R8 named in kotlin.text, where no class can be declared. */
typealias `StringsKt__StringsKt$$ExternalSyntheticLambda2` = (Throwable) -> Unit

// Calls whose arguments the compiled form passes in another order.
fun androidx.compose.ui.input.pointer.util.VelocityTracker1D.addDataPoint(dataPoint: Float, timeMillis: Long) = addDataPoint(timeMillis, dataPoint)
/**
 * Index and value go to the library in its order.
 */
fun androidx.compose.animation.core.AnimationVector1D.set(value: Float, index: Int) = set(index, value)

// Internal setters called as methods.
fun androidx.compose.animation.core.SeekableTransitionState<*>.setFraction(fraction: Float) {
  // The setter is private; its synthetic accessor is public.
  androidx.compose.animation.core.SeekableTransitionState::class.java.getMethod(
    "access\$setFraction", androidx.compose.animation.core.SeekableTransitionState::class.java, Float::class.javaPrimitiveType,
  ).invoke(null, this, fraction)
}
/**
 * Writes the play time straight into the property.
 */
@Suppress("INVISIBLE_SETTER")
fun androidx.compose.animation.core.Transition<*>.setPlayTimeNanos(playTimeNanos: Long) { this.playTimeNanos = playTimeNanos }

/** A text field's press handler (foundation's own lambda under this name). */
internal typealias `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1` =
  suspend androidx.compose.foundation.gestures.PressGestureScope.(Offset) -> Unit

/**
 * One gesture of foundation's detectTapAndPress (its own lambda, made through reflection): the
 * first down is pressed, and released and tapped when it goes up, or cancelled. Classid 0 is a text
 * field's. The other form is the app's copy of Clickable's, which passes one callback more ([onDown])
 * than the served gesture takes; it is not called.
 */
fun `TapGestureDetectorKt$detectTapAndPress$2$1`(
  scope: CoroutineScope, onPress: Any?, onTap: Any?, pressScope: androidx.compose.foundation.gestures.PressGestureScopeImpl,
  completion: Continuation<*>?, classId: Int,
): suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> Unit =
  Class.forName("androidx.compose.foundation.gestures.TapGestureDetectorKt\$detectTapAndPress\$2\$1").declaredConstructors.single()
    .apply { isAccessible = true }
    .newInstance(scope, onPress, onTap, pressScope, completion) as suspend androidx.compose.ui.input.pointer.AwaitPointerEventScope.() -> Unit

fun `TapGestureDetectorKt$detectTapAndPress$2$1`(
  scope: CoroutineScope, pressScope: androidx.compose.foundation.gestures.PressGestureScopeImpl, onDown: Function1<*, *>,
  onPress: Function3<*, *, *, *>, onTap: Function1<*, *>, completion: Continuation<*>?,
) = `TapGestureDetectorKt$detectTapAndPress$2$1`(scope, onPress, onTap, pressScope, completion, 1)

fun androidx.compose.foundation.gestures.ScrollingLogic.reverseIfNeeded(delta: Float): Float = delta.reverseIfNeeded()

/** TrackpadScrollingLogic's private sumOrNull: every delta already queued, added up; null when none is. */
fun kotlinx.coroutines.channels.Channel<androidx.compose.foundation.gestures.TrackpadScrollingLogic.TrackpadScrollDelta>.sumOrNull():
  androidx.compose.foundation.gestures.TrackpadScrollingLogic.TrackpadScrollDelta? {
  var sum: androidx.compose.foundation.gestures.TrackpadScrollingLogic.TrackpadScrollDelta? = null
  while (true) {
    // tryReceive never suspends, so the loop stops at the first empty poll and later deltas wait
    // for the next call.
    val next = tryReceive().getOrNull() ?: return sum
    // Example: queued deltas of 2 and 3 give 5; an empty channel gives null.
    sum = sum?.plus(next) ?: next
  }
}

/** The slots of a composition's slot storage, read as the runtime's own getter has them. */
val androidx.compose.runtime.SlotStorage.slots: Iterable<Any?>
  get() = javaClass.getMethod("getSlots").invoke(this) as Iterable<Any?>

/** Recomposer.Companion's private removeRunning: the recomposer no longer counts as running. */
fun NeverEqualPolicy.`_access$removeRunning`(info: Any?) {
  // Looked up by name on every call and opened before being invoked on the companion object.
  androidx.compose.runtime.Recomposer.Companion::class.java.declaredMethods
    .first { it.name == "removeRunning" }
    .apply { isAccessible = true }
    .invoke(androidx.compose.runtime.Recomposer.Companion, info)
}

/** DBUtil.performSuspending with the block before the two flags, as the compiled call passes them. */
suspend fun <R> performSuspending(
  db: androidx.room.RoomDatabase,
  block: (androidx.sqlite.SQLiteConnection) -> R,
  isReadOnly: Boolean,
  inTransaction: Boolean,
): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)

/** The database a DAO implementation was made with. */
val app.torvozo.mpvrx.database.dao.RecentlyPlayedDao.`__db`: androidx.room.RoomDatabase
  get() = (this as app.torvozo.mpvrx.database.dao.RecentlyPlayedDao_Impl).`__db`

/** The text direction at an offset, as the compiled call passes the layout. */
fun getTextDirectionForOffset(layoutResult: androidx.compose.ui.text.TextLayoutResult, offset: Int) =
  layoutResult.getTextDirectionForOffset(offset)

/**
 * SeekableTransitionState.snapTo's body, run under the state's mutator mutex (classId 1: to fraction
 * 0). The state's private members are reached through their synthetic accessors.
 */
@Suppress("INVISIBLE_SETTER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
class `SeekableTransitionState$snapTo$2`<S>(
  private val state: androidx.compose.animation.core.SeekableTransitionState<S>,
  private val targetState: S,
  private val transition: androidx.compose.animation.core.Transition<S>,
  completion: Continuation<*>?,
  private val classId: Int,
) : suspend () -> Any? {
  // Finds the public static accessor named access$ plus name and calls it with state first.
  private fun access(name: String, vararg args: Any?): Any? =
    androidx.compose.animation.core.SeekableTransitionState::class.java.methods
      .first { it.name == "access\$$name" }
      .invoke(null, state, *args)

  override suspend fun invoke(): Any? {
    // Stops any running seek animation before the snap.
    access("endAllAnimations")
    // Long.MIN_VALUE is the unspecified frame time, so the next frame starts timing afresh.
    androidx.compose.animation.core.SeekableTransitionState::class.java.getDeclaredField("lastFrameTimeNanos")
      .apply { isAccessible = true }
      .setLong(state, Long.MIN_VALUE)
    access("setFraction", 0f)
    // The fraction records where the new target stands: -4 when it is already the current state,
    // -5 when it is the present target, otherwise -3.
    val animationFraction = when (targetState) {
      state.currentState -> -4f
      state.targetState -> -5f
      else -> -3f
    }
    transition.updateTarget(targetState)
    transition.playTimeNanos = 0L
    state.targetState = targetState
    access("setFraction", 0f)
    state.currentState = targetState
    transition.resetAnimationFraction(animationFraction)
    // Only a target that is neither state (-3) waits for the composition that follows the target
    // change before the transition ends.
    if (animationFraction == -3f) {
      kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { access("waitForCompositionAfterTargetStateChange", it) }
    }
    transition.onTransitionEnd()
    return Unit
  }
}


// coil's NetworkFetcher's private steps, as the app's merged copy of its fetch calls them.
private fun coil3.network.NetworkFetcher.callPrivate(name: String, vararg args: Any?): Any? =
  invokeDeclared(coil3.network.NetworkFetcher::class.java, name, this, *args)

suspend fun coil3.network.NetworkFetcher.writeToDiskCache(
  snapshot: coil3.disk.DiskCache.Snapshot?,
  cacheResponse: coil3.network.NetworkResponse?,
  response: coil3.network.NetworkResponse,
): coil3.disk.RealDiskCache.RealSnapshot? {
  // A fresh request comes from the private newRequest, then the private write runs with the
  // caller's continuation appended.
  val request = callPrivate("newRequest")
  return kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
    callPrivate("writeToDiskCache", snapshot, cacheResponse, request, response, it)
  } as coil3.disk.RealDiskCache.RealSnapshot?
}

fun coil3.network.NetworkFetcher.throwIfFailureResponseCode(response: coil3.network.NetworkResponse) {
  callPrivate("throwIfFailureResponseCode", response)
}

fun coil3.network.NetworkFetcher.toNetworkResponseOrNull(snapshot: coil3.disk.DiskCache.Snapshot): coil3.network.NetworkResponse? =
  callPrivate("toNetworkResponseOrNull", snapshot) as coil3.network.NetworkResponse?

fun coil3.network.NetworkFetcher.toImageSource(snapshot: coil3.disk.DiskCache.Snapshot): coil3.decode.ImageSource =
  callPrivate("toImageSource", snapshot) as coil3.decode.ImageSource

// coil's EngineInterceptor's private steps and state, as the app's merged copy of its intercept reads them.
// (Internal library types are returned under aliases: seen from another file, they would not resolve.)
internal typealias EngineExecuteResult = coil3.intercept.EngineInterceptor.ExecuteResult
internal typealias StrongMemoryCache = coil3.memory.StrongMemoryCache
// Private library members, reached by reflection: a direct access would make the backend add accessors
// to library files.
private fun accessibleField(owner: Class<*>, name: String): java.lang.reflect.Field =
  owner.getDeclaredField(name).apply { isAccessible = true }
/**
 * Reads a private field through its declared field, opened on each call.
 */
private fun <T> Any.declaredField(owner: Class<*>, name: String): T = accessibleField(owner, name).get(this) as T
private fun Any.setDeclaredField(owner: Class<*>, name: String, value: Any?) = accessibleField(owner, name).set(this, value)

private fun invokeDeclared(owner: Class<*>, name: String, receiver: Any?, vararg args: Any?): Any? =
  try {
    // Takes the first declared method with that name and that many arguments; overloads of equal
    // arity are not told apart.
    owner.declaredMethods.first { it.name == name && it.parameterCount == args.size }
      .apply { isAccessible = true }
      .invoke(receiver, *args)
  } catch (e: java.lang.reflect.InvocationTargetException) {
    // Unwraps reflection's wrapper so callers see the method's own exception.
    throw e.targetException
  }
private fun callStatic(owner: Class<*>, name: String, vararg args: Any?): Any? = invokeDeclared(owner, name, null, *args)

/** media3's asset-loader helper that R8 put in kotlin.math.MathKt, as the merged asset-loader factory calls it. */
object MathKt {
  /** The MIME type of a media item's file: the content resolver's, else its extension's; null with no local file. */
  @JvmStatic fun getImageMimeType(context: android.content.Context, mediaItem: androidx.media3.common.MediaItem): String? {
    // Only a media item with a local configuration has a uri; without one the result is null.
    val uri = mediaItem.localConfiguration?.uri ?: return null
    return context.contentResolver.getType(uri)
      ?: android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString()))
  }
}

/** Foundation's offset-mapping checks (private there), as the app's merged offset mapping calls them. */
object ValidatingOffsetMappingKt {
  private val owner = Class.forName("androidx.compose.foundation.text.ValidatingOffsetMappingKt")
  @JvmStatic fun validateOriginalToTransformed(transformed: Int, length: Int, offset: Int) {
    callStatic(owner, "validateOriginalToTransformed", transformed, length, offset)
  }
  @JvmStatic fun validateTransformedToOriginal(original: Int, length: Int, offset: Int) {
    callStatic(owner, "validateTransformedToOriginal", original, length, offset)
  }
}
/**
 * Calls a private instance method of owner on this receiver.
 */
private fun Any.privuiCall(owner: Class<*>, name: String, vararg args: Any?): Any? = invokeDeclared(owner, name, this, *args)
/**
 * The continuation is appended as the last argument, so the reflected call can suspend the caller.
 */
private suspend fun privcoilSuspend(owner: Class<*>, name: String, receiver: Any?, vararg args: Any?): Any? =
  kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { cont -> invokeDeclared(owner, name, receiver, *args, cont) }

suspend fun coil3.intercept.EngineInterceptor.execute(
  request: coil3.request.ImageRequest, mappedData: Any, options: coil3.request.Options, eventListener: coil3.EventListener,
): EngineExecuteResult =
  kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
    // The static accessor takes the interceptor first and the continuation last.
    callStatic(coil3.intercept.EngineInterceptor::class.java, "access\$execute", this, request, mappedData, options, eventListener, it)
  } as EngineExecuteResult

suspend fun coil3.intercept.EngineInterceptor.decode(
  fetchResult: coil3.fetch.SourceFetchResult, components: coil3.ComponentRegistry, request: coil3.request.ImageRequest,
  mappedData: Any, options: coil3.request.Options, eventListener: coil3.EventListener,
): EngineExecuteResult =
  kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
    callStatic(coil3.intercept.EngineInterceptor::class.java, "access\$decode", this, fetchResult, components, request, mappedData, options, eventListener, it)
  } as EngineExecuteResult

/** The Android system callbacks of the interceptor's loader (coil's JVM build keeps none), one per interceptor. */
private val engineCallbacks = java.util.WeakHashMap<coil3.intercept.EngineInterceptor, coil3.util.AndroidSystemCallbacks>()
/**
 * One callbacks object per interceptor, made on first read from its image loader and held weakly.
 */
val coil3.intercept.EngineInterceptor.systemCallbacks: coil3.util.AndroidSystemCallbacks
  get() = synchronized(engineCallbacks) {
    engineCallbacks.getOrPut(this) {
      coil3.util.AndroidSystemCallbacks(declaredField(coil3.intercept.EngineInterceptor::class.java, "imageLoader"))
    }
  }

/** MemoryCacheService, which R8 gave okhttp's ConnectionPool's shape: its image loader is the pool's delegate. */
internal typealias ConnectionPool = coil3.memory.MemoryCacheService
val coil3.intercept.EngineInterceptor.memoryCacheService: ConnectionPool
  get() = callStatic(coil3.intercept.EngineInterceptor::class.java, "access\$getMemoryCacheService\$p", this) as coil3.memory.MemoryCacheService
val coil3.memory.MemoryCacheService.delegate: coil3.ImageLoader
  get() = declaredField(coil3.memory.MemoryCacheService::class.java, "imageLoader")

/** RealMemoryCache's lock and strong cache. */
val coil3.memory.MemoryCache.lock: Any get() = declaredField(coil3.memory.RealMemoryCache::class.java, "lock")
val coil3.memory.MemoryCache.strongMemoryCache: StrongMemoryCache
  get() = declaredField(coil3.memory.RealMemoryCache::class.java, "strongMemoryCache")

/** coil's JVM platform context has no component callbacks to register with. */
fun coil3.PlatformContext.registerComponentCallbacks(callbacks: android.content.ComponentCallbacks) = Unit

/** The R8 holder of coil's toImmutableMap, under media3's BoxUtils. */
object BoxUtils {
  @JvmStatic fun <K, V> toImmutableMap(map: Map<K, V>): Map<K, V> = map.toImmutableMap()
}

/** MutatorMutex's private state and step, through its synthetic accessors. */
val androidx.compose.foundation.MutatorMutex.mutex: kotlinx.coroutines.sync.Mutex
  get() = callStatic(androidx.compose.foundation.MutatorMutex::class.java, "access\$getMutex\$p", this) as kotlinx.coroutines.sync.Mutex
val androidx.compose.foundation.MutatorMutex.currentMutator: java.util.concurrent.atomic.AtomicReference<Any?>
  get() = callStatic(androidx.compose.foundation.MutatorMutex::class.java, "access\$getCurrentMutator\$p", this) as java.util.concurrent.atomic.AtomicReference<Any?>
fun androidx.compose.foundation.MutatorMutex.tryMutateOrCancel(mutator: Any) {
  callStatic(androidx.compose.foundation.MutatorMutex::class.java, "access\$tryMutateOrCancel", this, mutator)
}

/** NavEntry.Content in compiled form. */
fun androidx.navigation3.runtime.NavEntry<*>.Content(changed: Int, composer: Composer) = runComposable(composer) { Content() }

/** The exposed dropdown box's scope, under the JVM name of material3's anonymous implementation. */
typealias `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1` = androidx.compose.material3.ExposedDropdownMenuBoxScope

/** ExposedDropdownMenuBoxScope.menuAnchor with the anchor type by name, enabled. */
fun `menuAnchor_2Hz36ac$default`(scope: androidx.compose.material3.ExposedDropdownMenuBoxScope, modifier: Modifier, type: String): Modifier =
  with(scope) {
    // Any other name falls back to PrimaryNotEditable.
    modifier.menuAnchor(
      when (type) {
        "PrimaryEditable" -> androidx.compose.material3.ExposedDropdownMenuAnchorType.PrimaryEditable
        "SecondaryEditable" -> androidx.compose.material3.ExposedDropdownMenuAnchorType.SecondaryEditable
        else -> androidx.compose.material3.ExposedDropdownMenuAnchorType.PrimaryNotEditable
      },
    )
  }

/** ExposedDropdownMenuBoxScope.ExposedDropdownMenu in compiled form; [default] bits 3 to 9 leave the menu's look at its defaults. */
fun androidx.compose.material3.ExposedDropdownMenuBoxScope.ExposedDropdownMenu_vNxi1II(
  expanded: Boolean, onDismissRequest: Any?, modifier: Modifier?, scrollState: ScrollState?, matchAnchorWidth: Boolean,
  shape: Shape?, containerColor: Long, tonalElevation: Float, content: Any?, composer: Composer, changed: Int, changed1: Int,
  default: Int,
) = runComposable(composer) {
  // With bits 3 to 9 all set the short overload is used and every look value keeps its default.
  // Any clear bit passes all of them, so each must be valid. Example: 0x3F0 clears bit 3 and uses
  // the long form with the given scroll state.
  if (default and 0x3F8 == 0x3F8) {
    ExposedDropdownMenu(expanded, ui(onDismissRequest), modifier ?: Modifier, content = ui(content))
  } else {
    // In the long form a null scroll state is remembered here and a null shape takes the menu
    // shape.
    ExposedDropdownMenu(
      expanded, ui(onDismissRequest), modifier ?: Modifier, scrollState ?: androidx.compose.foundation.rememberScrollState(),
      matchAnchorWidth, shape ?: MenuDefaults.shape, col(containerColor), dp(tonalElevation), content = ui(content),
    )
  }
}

/** Private helpers of compose's mouse wheel scrolling, through their synthetic accessors. */
fun isLowScrollingDelta(delta: Float): Boolean =
  callStatic(Class.forName("androidx.compose.foundation.gestures.MouseWheelScrollingLogicKt"), "access\$isLowScrollingDelta", delta) as Boolean
fun androidx.compose.foundation.gestures.MouseWheelScrollingLogic.dispatchMouseWheelScroll(
  scope: androidx.compose.foundation.gestures.NestedScrollScope, delta: Float,
): Float = callStatic(androidx.compose.foundation.gestures.MouseWheelScrollingLogic::class.java, "access\$dispatchMouseWheelScroll", this, scope, delta) as Float

/** RealImageLoader's private execute; a null request type is the execute (not enqueue) type, 0. */
suspend fun coil3.RealImageLoader.execute(request: coil3.request.ImageRequest, type: Int?): coil3.request.ImageResult =
  kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
    callStatic(coil3.RealImageLoader::class.java, "access\$execute", this, request, type ?: 0, it)
  } as coil3.request.ImageResult

/** AsyncImagePainter's private request and state steps. */
fun coil3.compose.AsyncImagePainter.updateRequest(request: coil3.request.ImageRequest, isPreview: Boolean) =
  callStatic(coil3.compose.AsyncImagePainter::class.java, "access\$updateRequest", this, request, isPreview) as coil3.request.ImageRequest
fun coil3.compose.AsyncImagePainter.updateState(state: coil3.compose.AsyncImagePainter.State) {
  callStatic(coil3.compose.AsyncImagePainter::class.java, "access\$updateState", this, state)
}

/** The reorderable item scope's private state. */
val sh.calvin.reorderable.ReorderableCollectionItemScopeImpl.reorderableLazyCollectionState: sh.calvin.reorderable.ReorderableLazyCollectionState<*>
  get() = callStatic(sh.calvin.reorderable.ReorderableCollectionItemScopeImpl::class.java, "access\$getReorderableLazyCollectionState\$p", this)
    as sh.calvin.reorderable.ReorderableLazyCollectionState<*>
/**
 * Asserted non-null, so a scope without a key throws.
 */
val sh.calvin.reorderable.ReorderableCollectionItemScopeImpl.key: Any
  get() = callStatic(sh.calvin.reorderable.ReorderableCollectionItemScopeImpl::class.java, "access\$getKey\$p", this)!!
val sh.calvin.reorderable.ReorderableCollectionItemScopeImpl.itemPositionProvider: () -> Offset
  get() = callStatic(sh.calvin.reorderable.ReorderableCollectionItemScopeImpl::class.java, "access\$getItemPositionProvider\$p", this) as () -> Offset

/** Android's resource reader; the desktop resources library reads through its ResourceReader. */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
internal typealias DefaultAndroidResourceReader = org.jetbrains.compose.resources.ResourceReader

/** The resources library's private loadString (a string resource read for an environment), through its accessor. */
@OptIn(org.jetbrains.compose.resources.ExperimentalResourceApi::class)
internal suspend fun loadString(
  resource: org.jetbrains.compose.resources.StringResource, resourceReader: DefaultAndroidResourceReader,
  environment: org.jetbrains.compose.resources.ResourceEnvironment,
): String =
  kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> {
    // Looked up on every call; the accessor takes the continuation last so it can suspend.
    val owner = Class.forName("org.jetbrains.compose.resources.StringResourcesKt")
    try {
      owner.declaredMethods
        .first { m -> m.name == "access\$loadString" && m.parameterCount == 4 }
        .invoke(null, resource, resourceReader, environment, it)
    } catch (e: java.lang.reflect.InvocationTargetException) {
      // Rethrows the resource loader's own exception rather than reflection's wrapper.
      throw e.targetException
    }
  } as String

/** TextStyle's compiled constructor as the lowered files call it: colour, font size and weight; the zeros are defaults. */
fun TextStyle(color: Any?, fontSize: Any?, fontWeight: FontWeight?, letterSpacing: Long, textAlign: Int, lineHeight: Long, mask: Int) =
  TextStyle(color = col(color), fontSize = sp(fontSize), fontWeight = fontWeight)

/** ReorderableLazyGridState's compiled constructor (the Android build's trailing defaulted parameter and mask dropped). */
fun ReorderableLazyGridState(
  state: LazyGridState, scope: CoroutineScope, onMoveState: State<*>, scrollThreshold: Float,
  scrollThresholdPadding: sh.calvin.reorderable.AbsolutePixelPadding, scroller: sh.calvin.reorderable.Scroller,
  scrollMoveMode: sh.calvin.reorderable.ScrollMoveMode, layoutDirection: LayoutDirection, unused: Any?, mask: Int,
) = ReorderableLazyGridState(
  state, scope, onMoveState as State<suspend CoroutineScope.(androidx.compose.foundation.lazy.grid.LazyGridItemInfo, androidx.compose.foundation.lazy.grid.LazyGridItemInfo) -> Unit>,
  scrollThreshold, scrollThresholdPadding, scroller, scrollMoveMode, layoutDirection,
)

/** The top app bar's content padding (Android material3 has it public): 4 dp at either end. */
val TopAppBarDefaults.ContentPadding: PaddingValues get() = PaddingValues(horizontal = 4.dp)

/** LazyLayoutItemAnimation's private placement-delta setter, through its accessor (the offset packed in a Long). */
fun androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation.setPlacementDelta__gyyYBs(delta: Long) {
  callStatic(androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation::class.java, "access\$setPlacementDelta--gyyYBs", this, delta)
}

/** LazyLayoutItemAnimation's private layer-change callback, through its accessor. */
val androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation.onLayerPropertyChanged: () -> Unit
  get() = callStatic(androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation::class.java, "access\$getOnLayerPropertyChanged\$p", this) as () -> Unit

/** HitPathTracker's private node removal (no accessor in compose-ui: reached by reflection). */
fun androidx.compose.ui.input.pointer.HitPathTracker.removePointerInputModifierNode(node: Modifier.Node) {
  // The declared method is opened on each call; its own exception is rethrown unchanged.
  try {
    androidx.compose.ui.input.pointer.HitPathTracker::class.java
      .getDeclaredMethod("removePointerInputModifierNode", Modifier.Node::class.java)
      .apply { isAccessible = true }
      .invoke(this, node)
  } catch (e: java.lang.reflect.InvocationTargetException) {
    throw e.targetException
  }
}

/** IntOffset subtraction on packed offsets. */
fun androidx.compose.ui.unit.IntOffset.Companion.minus_qkQi6aY(a: Long, b: Long) =
  (androidx.compose.ui.unit.IntOffset(a) - androidx.compose.ui.unit.IntOffset(b)).packedValue

/** The modal bottom sheet's predictive-back scales (private in material3), through its accessors. */
fun androidx.compose.ui.graphics.GraphicsLayerScope.calculateSheetPredictiveBackScaleX(progress: Float) =
  callStatic(Class.forName("androidx.compose.material3.ModalBottomSheetKt"), "access\$calculatePredictiveBackScaleX", this, progress) as Float
fun androidx.compose.ui.graphics.GraphicsLayerScope.calculateSheetPredictiveBackScaleY(progress: Float) =
  callStatic(Class.forName("androidx.compose.material3.ModalBottomSheetKt"), "access\$calculatePredictiveBackScaleY", this, progress) as Float

/** A transition's state object (a private field in animation-core). */
val androidx.compose.animation.core.Transition<*>.transitionState: androidx.compose.animation.core.TransitionState<*>
  get() = declaredField(androidx.compose.animation.core.Transition::class.java, "transitionState")

/** A transition state's running flag, under the name R8 gave its backing state. */
val androidx.compose.animation.core.TransitionState<*>.historyRoot: MutableState<Boolean>
  get() = object : MutableState<Boolean> {
    // The wrapper reads and writes isRunning directly and holds no value of its own.
    override var value: Boolean
      get() = isRunning
      set(v) { isRunning = v }
    // Destructuring gives the current value and a setter for it.
    override fun component1() = value
    override fun component2(): (Boolean) -> Unit = { value = it }
  }

/** NodeCoordinator's shared layer scope (a private static in compose-ui: reached by reflection). */
internal typealias ReusableLayerScope = androidx.compose.ui.graphics.ReusableGraphicsLayerScope
/**
 * Read from the private static field on every access.
 */
val androidx.compose.ui.node.NodeCoordinator.Companion.graphicsLayerScope: ReusableLayerScope
  get() = androidx.compose.ui.node.NodeCoordinator::class.java.getDeclaredField("graphicsLayerScope")
    .apply { isAccessible = true }.get(null) as ReusableLayerScope

/** A placeable's measured size (protected in compose-ui), by reflection. */
val androidx.compose.ui.node.NodeCoordinator.measuredSize: androidx.compose.ui.unit.IntSize
  get() = androidx.compose.ui.unit.IntSize(
    androidx.compose.ui.layout.Placeable::class.java.getDeclaredMethod("getMeasuredSize-YbymL2g")
      .apply { isAccessible = true }.invoke(this) as Long,
  )

/** A pointer input handler coroutine's pending wait (private in compose-ui), through its accessor. */
val androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine<*>.pointerAwaiter:
  kotlinx.coroutines.CancellableContinuation<androidx.compose.ui.input.pointer.PointerEvent>?
  get() = callStatic(
    androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine::class.java,
    "access\$getPointerAwaiter\$p", this,
  ) as kotlinx.coroutines.CancellableContinuation<androidx.compose.ui.input.pointer.PointerEvent>?

/** material3's sheet anchors under the newer name of their lookup. */
fun <T> androidx.compose.material3.internal.DraggableAnchors<T>.hasPositionFor(value: T) = hasAnchorFor(value)

// An infinite transition's animation state, as the merged copy of its updateValues reaches it: the
// owning transition (the inner class's outer instance) and its private flags, by reflection.
val androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>.transition: androidx.compose.animation.core.InfiniteTransition
  get() = declaredField(androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState::class.java, "this\$0")
var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>.startOnTheNextFrame: Boolean
  get() = declaredField(androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState::class.java, "startOnTheNextFrame")
  set(value) {
    // Written through the declared field, opened each time.
    androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState::class.java.getDeclaredField("startOnTheNextFrame")
      .apply { isAccessible = true }.setBoolean(this, value)
  }
/**
 * Read through the private getter, written through the static accessor.
 */
var androidx.compose.animation.core.InfiniteTransition.refreshChildNeeded: Boolean
  get() = androidx.compose.animation.core.InfiniteTransition::class.java.getDeclaredMethod("getRefreshChildNeeded")
    .apply { isAccessible = true }.invoke(this) as Boolean
  set(value) { callStatic(androidx.compose.animation.core.InfiniteTransition::class.java, "access\$setRefreshChildNeeded", this, value) }

// reorderable's drag state, private in ReorderableLazyCollectionState and Scroller, as the app's merged
// copy of its drag stop reads and resets it (through its accessors, else by reflection).
private val reorderableState = sh.calvin.reorderable.ReorderableLazyCollectionState::class.java

private fun sh.calvin.reorderable.ReorderableLazyCollectionState<*>.invokePrivate(name: String, vararg args: Any?): Any? =
  invokeDeclared(reorderableState, name, this, *args)

internal typealias ReorderableItemInfo = sh.calvin.reorderable.LazyCollectionItemInfo<*>
val sh.calvin.reorderable.ReorderableLazyCollectionState<*>.draggingItemLayoutInfo: ReorderableItemInfo?
  get() = callStatic(reorderableState, "access\$getDraggingItemLayoutInfo", this) as ReorderableItemInfo?
fun sh.calvin.reorderable.ReorderableLazyCollectionState<*>.setPreviousDraggingItemKey(key: Any?) {
  callStatic(reorderableState, "access\$setPreviousDraggingItemKey", this, key)
}
/**
 * Read through the accessor, written through the private setter.
 */
var sh.calvin.reorderable.ReorderableLazyCollectionState<*>.draggingItemKey: Any?
  get() = callStatic(reorderableState, "access\$getDraggingItemKey", this)
  set(value) { invokePrivate("setDraggingItemKey", value) }
/**
 * The delta is stored packed, so it is unwrapped on read and packed again on write.
 */
var sh.calvin.reorderable.ReorderableLazyCollectionState<*>.draggingItemDraggedDelta: Offset
  get() = Offset(invokePrivate("getDraggingItemDraggedDelta-F1C5BW0") as Long)
  set(value) { invokePrivate("setDraggingItemDraggedDelta-k-4lQ0M", value.packedValue) }
var sh.calvin.reorderable.ReorderableLazyCollectionState<*>.draggingItemInitialOffset: androidx.compose.ui.unit.IntOffset
  get() = androidx.compose.ui.unit.IntOffset(invokePrivate("getDraggingItemInitialOffset-nOcc-ac") as Long)
  set(value) { invokePrivate("setDraggingItemInitialOffset--gyyYBs", value.packedValue) }
var sh.calvin.reorderable.ReorderableLazyCollectionState<*>.oldDraggingItemIndex: Int?
  get() = invokePrivate("getOldDraggingItemIndex") as Int?
  set(value) { invokePrivate("setOldDraggingItemIndex", value) }
var sh.calvin.reorderable.ReorderableLazyCollectionState<*>.predictedDraggingItemOffset: androidx.compose.ui.unit.IntOffset?
  get() = invokePrivate("getPredictedDraggingItemOffset-JyOPPKE") as androidx.compose.ui.unit.IntOffset?
  set(value) { invokePrivate("setPredictedDraggingItemOffset-fg0MpWk", value) }
val sh.calvin.reorderable.ReorderableLazyCollectionState<*>.scope: CoroutineScope get() = declaredField(reorderableState, "scope")
val sh.calvin.reorderable.ReorderableLazyCollectionState<*>.scroller: sh.calvin.reorderable.Scroller
  get() = declaredField(reorderableState, "scroller")
val sh.calvin.reorderable.Scroller.scope: CoroutineScope get() = declaredField(sh.calvin.reorderable.Scroller::class.java, "scope")

/** The R8 holder of coil's body read, under sqlite's SQLite (a name sqlite has itself). */
object SQLite {
  /** The whole body read into a buffer. */
  suspend fun readBuffer(body: coil3.network.NetworkResponseBody): okio.Buffer = okio.Buffer().also { body.writeTo(it) }
}

/** animation-core's MutationInterruptedException, which R8 merged into a class taking a message and an id. */
fun MutationInterruptedException(message: String, classId: Int): kotlinx.coroutines.CancellationException =
  androidx.compose.animation.core.MutationInterruptedException()

/** withContext for hand-written suspend lambdas (SuspendLambda subclasses) passed as its block. */
suspend fun withContext(context: kotlin.coroutines.CoroutineContext, block: kotlin.coroutines.jvm.internal.SuspendLambda): Any? =
  kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?)

/** Android's AndroidPath.addRoundRect with the default direction, called on the path's type. */
fun androidx.compose.ui.graphics.Path.Companion.`addRoundRect$default`(
  path: androidx.compose.ui.graphics.Path,
  roundRect: androidx.compose.ui.geometry.RoundRect,
) = path.addRoundRect(roundRect)

/** RoundRect's compiled constructor: the four corner radii packed in Longs. */
fun RoundRect(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long) =
  androidx.compose.ui.geometry.RoundRect(
    left, top, right, bottom,
    androidx.compose.ui.geometry.CornerRadius(topLeft), androidx.compose.ui.geometry.CornerRadius(topRight),
    androidx.compose.ui.geometry.CornerRadius(bottomRight), androidx.compose.ui.geometry.CornerRadius(bottomLeft),
  )

/** Dp's compiled members (value-class statics) under the names Java callers use. */
object Dp {
  // Equality on raw floats; toString gives the value with a dp suffix, so 16 gives "16.0.dp".
  @JvmStatic fun equals_impl0(first: Float, second: Float) = androidx.compose.ui.unit.Dp(first) == androidx.compose.ui.unit.Dp(second)
  @JvmStatic fun toString_impl(value: Float) = androidx.compose.ui.unit.Dp(value).toString()
}
/** The grid scope's `item$default`/`items$default` in compiled form (span and content as compiled lambdas). */
object LazyGridIntervalContent {
  /**
   * A null span lets the item take one cell; a given span lambda is called with the span scope as
   * its argument.
   */
  @JvmStatic fun `item$default`(
    content: androidx.compose.foundation.lazy.grid.LazyGridIntervalContent, span: Function1<*, *>?,
    itemContent: androidx.compose.runtime.internal.ComposableLambdaImpl,
  ) = content.item(
    null,
    span?.let { s -> { (s as (Any?) -> Any?)(this) as androidx.compose.foundation.lazy.grid.GridItemSpan } },
    null,
  ) { itemContent.invoke(this, androidx.compose.runtime.currentComposer, 0) }

  /**
   * The span lambda gets the scope and the index. The mask is not read; a null key keys items by
   * index, and every item shares content type null.
   */
  @JvmStatic fun `items$default`(
    content: androidx.compose.foundation.lazy.grid.LazyGridIntervalContent, count: Int, key: Function1<*, *>?,
    span: Function2<*, *, *>?, itemContent: androidx.compose.runtime.internal.ComposableLambdaImpl, mask: Int,
  ) = content.items(
    count,
    key as ((Int) -> Any)?,
    span?.let { s -> { index: Int -> (s as (Any?, Any?) -> Any?)(this, index) as androidx.compose.foundation.lazy.grid.GridItemSpan } },
    { null },
  ) { index -> itemContent.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }
}

/** DraggableNode's private `reverseDirection`, which the app's merged drag lambda reads. */
val androidx.compose.foundation.gestures.DraggableNode.reverseDirectionField: Boolean
  get() = declaredField(androidx.compose.foundation.gestures.DraggableNode::class.java, "reverseDirection")
/** DraggableNode's private `onDragStopped`, which the app's merged drag lambda calls. */
val androidx.compose.foundation.gestures.DraggableNode.onDragStoppedField: suspend kotlinx.coroutines.CoroutineScope.(Float) -> Unit
  get() = declaredField(androidx.compose.foundation.gestures.DraggableNode::class.java, "onDragStopped")

// Private library members the lowered start-cluster files reach (animation-core, foundation, ui-text,
// runtime's GapComposer), by reflection: a direct call would make the backend add accessors to library files.
private val privuiInfinite = androidx.compose.animation.core.InfiniteTransition::class.java
private val privuiAnimState = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState::class.java
private val privuiGapComposer = androidx.compose.runtime.GapComposer::class.java
private val privuiTextInput = androidx.compose.ui.text.input.TextInputService::class.java

/**
 * Clamps value into the Animatable's bounds through the static accessor.
 */
fun <T, V : androidx.compose.animation.core.AnimationVector> androidx.compose.animation.core.Animatable<T, V>.clampToBoundsCall(value: T): T =
  callStatic(androidx.compose.animation.core.Animatable::class.java, "access\$clampToBounds", this, value) as T
val androidx.compose.animation.core.InfiniteTransition._animationsField:
  androidx.compose.runtime.collection.MutableVector<androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>>
  get() = declaredField(privuiInfinite, "_animations")
var androidx.compose.animation.core.InfiniteTransition.startTimeNanosField: Long
  get() = declaredField(privuiInfinite, "startTimeNanos")
  set(value) { setDeclaredField(privuiInfinite, "startTimeNanos", value) }
/**
 * Read and written through the private getter and setter.
 */
var androidx.compose.animation.core.InfiniteTransition.refreshChildNeededField: Boolean
  get() = privuiCall(privuiInfinite, "getRefreshChildNeeded") as Boolean
  set(value) { privuiCall(privuiInfinite, "setRefreshChildNeeded", value) }
var androidx.compose.animation.core.InfiniteTransition.isRunningField: Boolean
  get() = privuiCall(privuiInfinite, "isRunning") as Boolean
  set(value) { privuiCall(privuiInfinite, "setRunning", value) }
var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>.startOnTheNextFrameField: Boolean
  get() = declaredField(privuiAnimState, "startOnTheNextFrame")
  set(value) { setDeclaredField(privuiAnimState, "startOnTheNextFrame", value) }
var androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<*, *>.playTimeNanosOffsetField: Long
  get() = declaredField(privuiAnimState, "playTimeNanosOffset")
  set(value) { setDeclaredField(privuiAnimState, "playTimeNanosOffset", value) }
val androidx.compose.foundation.lazy.layout.PrefetchHandleProvider.HandleAndRequestImpl.precomposeHandleField:
  androidx.compose.ui.layout.SubcomposeLayoutState.PrecomposedSlotHandle?
  get() = declaredField(androidx.compose.foundation.lazy.layout.PrefetchHandleProvider.HandleAndRequestImpl::class.java, "precomposeHandle")
val androidx.compose.ui.text.input.TextInputService.platformTextInputServiceField: androidx.compose.ui.text.input.PlatformTextInputService
  get() = declaredField(privuiTextInput, "platformTextInputService")
val androidx.compose.ui.text.input.TextInputService._currentInputSessionField:
  java.util.concurrent.atomic.AtomicReference<androidx.compose.ui.text.input.TextInputSession?>
  get() = declaredField(privuiTextInput, "_currentInputSession")
fun androidx.compose.foundation.text.selection.TextFieldSelectionManager.updateFloatingToolbarCall(show: Boolean) {
  callStatic(androidx.compose.foundation.text.selection.TextFieldSelectionManager::class.java, "access\$updateFloatingToolbar", this, show)
}
fun androidx.compose.foundation.text.selection.TextFieldSelectionManager.setHandleStateCall(handleState: androidx.compose.foundation.text.HandleState) {
  callStatic(androidx.compose.foundation.text.selection.TextFieldSelectionManager::class.java, "access\$setHandleState", this, handleState)
}
val androidx.compose.runtime.GapComposer.changeListWriterField: androidx.compose.runtime.composer.gapbuffer.changelist.ComposerChangeListWriter
  get() = declaredField(privuiGapComposer, "changeListWriter")
var androidx.compose.runtime.GapComposer.nodeCountOverridesField: IntArray?
  get() = declaredField(privuiGapComposer, "nodeCountOverrides")
  set(value) { setDeclaredField(privuiGapComposer, "nodeCountOverrides", value) }
var androidx.compose.runtime.GapComposer.providerUpdatesField:
  androidx.collection.MutableIntObjectMap<androidx.compose.runtime.PersistentCompositionLocalMap>?
  get() = declaredField(privuiGapComposer, "providerUpdates")
  set(value) { setDeclaredField(privuiGapComposer, "providerUpdates", value) }
fun androidx.compose.runtime.GapComposer.invokeMovableContentLambdaCall(
  content: androidx.compose.runtime.MovableContent<Any?>, locals: androidx.compose.runtime.PersistentCompositionLocalMap,
  parameter: Any?, force: Boolean,
) {
  privuiCall(privuiGapComposer, "invokeMovableContentLambda", content, locals, parameter, force)
}
/** The grid's span scope object (private in foundation), as a span lambda reads its line span. */
val LazyGridItemSpanScopeImplField: androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
  get() = Class.forName("androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider\$LazyGridItemSpanScopeImpl")
    .getField("INSTANCE").apply { isAccessible = true }.get(null) as androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Private library members the lowered DragSuspendLambda reaches (foundation gestures/selection, runtime,
// animation-core, room), by reflection: a direct access would make the backend add accessors to library files.
private val privdragTrackpad = androidx.compose.foundation.gestures.TrackpadScrollingLogic::class.java
private val privdragSeekable = androidx.compose.animation.core.SeekableTransitionState::class.java
private val privdragTracker = androidx.room.TriggerBasedInvalidationTracker::class.java
private val privdragTableStates = androidx.room.ObservedTableStates::class.java
val androidx.compose.foundation.gestures.TrackpadScrollingLogic.channelField:
  kotlinx.coroutines.channels.Channel<androidx.compose.foundation.gestures.TrackpadScrollingLogic.TrackpadScrollDelta>
  get() = declaredField(privdragTrackpad, "channel")
var androidx.compose.foundation.gestures.TrackpadScrollingLogic.receivingPanEventsJobField: kotlinx.coroutines.Job?
  get() = declaredField(privdragTrackpad, "receivingPanEventsJob")
  set(value) { setDeclaredField(privdragTrackpad, "receivingPanEventsJob", value) }
val androidx.compose.foundation.text.selection.SelectionManager.selectionRegistrarField:
  androidx.compose.foundation.text.selection.SelectionRegistrarImpl
  get() = declaredField(androidx.compose.foundation.text.selection.SelectionManager::class.java, "selectionRegistrar")
val androidx.compose.foundation.text.selection.SelectionRegistrarImpl._selectableMapField:
  androidx.collection.MutableLongObjectMap<androidx.compose.foundation.text.selection.Selectable>
  get() = declaredField(androidx.compose.foundation.text.selection.SelectionRegistrarImpl::class.java, "_selectableMap")
val androidx.compose.foundation.text.selection.MultiWidgetSelectionDelegate.layoutResultCallbackField:
  () -> androidx.compose.ui.text.TextLayoutResult?
  get() = declaredField(androidx.compose.foundation.text.selection.MultiWidgetSelectionDelegate::class.java, "layoutResultCallback")
val androidx.compose.runtime.Recomposer.broadcastFrameClockField: androidx.compose.runtime.BroadcastFrameClock
  get() = declaredField(androidx.compose.runtime.Recomposer::class.java, "broadcastFrameClock")
var <S> androidx.compose.animation.core.SeekableTransitionState<S>.transitionField: androidx.compose.animation.core.Transition<S>?
  get() = declaredField(privdragSeekable, "transition")
  set(value) { setDeclaredField(privdragSeekable, "transition", value) }
val androidx.compose.animation.core.SeekableTransitionState<*>.mutatorMutexField: androidx.compose.animation.core.MutatorMutex
  get() = declaredField(privdragSeekable, "mutatorMutex")
val androidx.room.TriggerBasedInvalidationTracker.databaseField: androidx.room.RoomDatabase
  get() = declaredField(privdragTracker, "database")
val androidx.room.TriggerBasedInvalidationTracker.observedTableStatesField: androidx.room.ObservedTableStates
  get() = declaredField(privdragTracker, "observedTableStates")
val androidx.room.TriggerBasedInvalidationTracker.observedTableVersionsField: androidx.room.ObservedTableVersions
  get() = declaredField(privdragTracker, "observedTableVersions")
val androidx.room.ObservedTableStates.lockField: java.util.concurrent.locks.ReentrantLock
  get() = declaredField(privdragTableStates, "lock")
val androidx.room.ObservedTableStates.tableObserversCountField: LongArray
  get() = declaredField(privdragTableStates, "tableObserversCount")
var androidx.room.ObservedTableStates.needsSyncField: Boolean
  get() = declaredField(privdragTableStates, "needsSync")
  set(value) { setDeclaredField(privdragTableStates, "needsSync", value) }
var androidx.room.ObservedTableStates.inProgressSyncField: Boolean
  get() = declaredField(privdragTableStates, "inProgressSync")
  set(value) { setDeclaredField(privdragTableStates, "inProgressSync", value) }

// Private library members the coil-cluster bodies R8 merged into the app use, reached through reflection
// (a direct call would need a synthetic accessor in the library's own file).

private val privcoilSeekable = androidx.compose.animation.core.SeekableTransitionState::class.java

/** SeekableTransitionState's private companion's Target1. */
val Target1Field: androidx.compose.animation.core.AnimationVector1D
  get() = accessibleField(privcoilSeekable, "Target1").get(null) as androidx.compose.animation.core.AnimationVector1D
/** SeekableTransitionState's private companion's ZeroVelocity. */
val ZeroVelocityField: androidx.compose.animation.core.AnimationVector1D
  get() = accessibleField(privcoilSeekable, "ZeroVelocity").get(null) as androidx.compose.animation.core.AnimationVector1D
fun androidx.compose.animation.core.SeekableTransitionState<*>.moveAnimationToInitialStateCall() {
  invokeDeclared(privcoilSeekable, "moveAnimationToInitialState", this)
}
/**
 * Read and written as a primitive long through the opened field.
 */
var androidx.compose.animation.core.SeekableTransitionState<*>.lastFrameTimeNanosField: Long
  get() = accessibleField(privcoilSeekable, "lastFrameTimeNanos").getLong(this)
  set(value) = accessibleField(privcoilSeekable, "lastFrameTimeNanos").setLong(this, value)
val androidx.compose.animation.core.SeekableTransitionState<*>.firstFrameLambdaField: (Long) -> Unit
  get() = accessibleField(privcoilSeekable, "firstFrameLambda").get(this) as (Long) -> Unit
var androidx.compose.animation.core.SeekableTransitionState<*>.currentAnimationField:
  androidx.compose.animation.core.SeekableTransitionState.SeekingAnimationState?
  get() = accessibleField(privcoilSeekable, "currentAnimation").get(this)
    as androidx.compose.animation.core.SeekableTransitionState.SeekingAnimationState?
  set(value) = accessibleField(privcoilSeekable, "currentAnimation").set(this, value)
/**
 * The continuation is appended so the private step can suspend the caller.
 */
suspend fun androidx.compose.animation.core.SeekableTransitionState<*>.animateOneFrameCall() {
  privcoilSuspend(privcoilSeekable, "animateOneFrame", this)
}
suspend fun androidx.compose.animation.core.SeekableTransitionState<*>.waitForCompositionAfterTargetStateChangeCall() {
  privcoilSuspend(privcoilSeekable, "waitForCompositionAfterTargetStateChange", this)
}
suspend fun androidx.compose.animation.core.SeekableTransitionState<*>.runAnimationsCall() {
  privcoilSuspend(privcoilSeekable, "runAnimations", this)
}
suspend fun androidx.compose.animation.core.SeekableTransitionState<*>.waitForCompositionCall() {
  privcoilSuspend(privcoilSeekable, "waitForComposition", this)
}

/** NonTouchScrollingLogic's protected scrollingLogic. */
val androidx.compose.foundation.gestures.NonTouchScrollingLogic.scrollingLogicField: androidx.compose.foundation.gestures.ScrollingLogic
  get() = accessibleField(androidx.compose.foundation.gestures.NonTouchScrollingLogic::class.java, "scrollingLogic").get(this)
    as androidx.compose.foundation.gestures.ScrollingLogic

/** CoreTextField's private endInputSession. */
fun endInputSessionCall(state: androidx.compose.foundation.text.LegacyTextFieldState) {
  invokeDeclared(Class.forName("androidx.compose.foundation.text.CoreTextFieldKt"), "endInputSession", null, state)
}

private val privcoilRecomposer = androidx.compose.runtime.Recomposer::class.java
val androidx.compose.runtime.Recomposer.stateLockField: Any
  get() = accessibleField(privcoilRecomposer, "stateLock").get(this)
var androidx.compose.runtime.Recomposer.closeCauseField: Throwable?
  get() = accessibleField(privcoilRecomposer, "closeCause").get(this) as Throwable?
  set(value) = accessibleField(privcoilRecomposer, "closeCause").set(this, value)
val androidx.compose.runtime.Recomposer._stateField: kotlinx.coroutines.flow.MutableStateFlow<androidx.compose.runtime.Recomposer.State>
  get() = accessibleField(privcoilRecomposer, "_state").get(this)
    as kotlinx.coroutines.flow.MutableStateFlow<androidx.compose.runtime.Recomposer.State>
var androidx.compose.runtime.Recomposer.runnerJobField: kotlinx.coroutines.Job?
  get() = accessibleField(privcoilRecomposer, "runnerJob").get(this) as kotlinx.coroutines.Job?
  set(value) = accessibleField(privcoilRecomposer, "runnerJob").set(this, value)
fun androidx.compose.runtime.Recomposer.deriveStateLockedCall(): kotlinx.coroutines.CancellableContinuation<Unit>? =
  invokeDeclared(privcoilRecomposer, "deriveStateLocked", this) as kotlinx.coroutines.CancellableContinuation<Unit>?
fun androidx.compose.runtime.Recomposer.knownCompositionsLockedCall(): List<androidx.compose.runtime.ControlledComposition> =
  invokeDeclared(privcoilRecomposer, "knownCompositionsLocked", this) as List<androidx.compose.runtime.ControlledComposition>
/** The recomposer's private info (a Recomposer.RecomposerInfoImpl). */
val androidx.compose.runtime.Recomposer.recomposerInfoField: Any
  get() = accessibleField(privcoilRecomposer, "recomposerInfo").get(this)
val androidx.compose.runtime.Recomposer.Companion._runningRecomposersField: kotlinx.coroutines.flow.MutableStateFlow<Any?>
  get() = accessibleField(privcoilRecomposer, "_runningRecomposers").get(null) as kotlinx.coroutines.flow.MutableStateFlow<Any?>

// Snapshot.kt's private top-level members.
private val privcoilSnapshotKt = Class.forName("androidx.compose.runtime.snapshots.SnapshotKt")
/**
 * A static call on the file's class, so the receiver is null.
 */
fun <T> advanceGlobalSnapshotCall(block: (androidx.compose.runtime.snapshots.SnapshotIdSet) -> T): T =
  invokeDeclared(privcoilSnapshotKt, "advanceGlobalSnapshot", null, block) as T
/**
 * Assigning a new list replaces the observers the runtime notifies when a snapshot is applied.
 */
var applyObserversField: List<(Set<Any>, androidx.compose.runtime.snapshots.Snapshot) -> Unit>
  get() = accessibleField(privcoilSnapshotKt, "applyObservers").get(null) as List<(Set<Any>, androidx.compose.runtime.snapshots.Snapshot) -> Unit>
  set(value) = accessibleField(privcoilSnapshotKt, "applyObservers").set(null, value)
val emptyLambdaField: (androidx.compose.runtime.snapshots.SnapshotIdSet) -> Unit
  get() = accessibleField(privcoilSnapshotKt, "emptyLambda").get(null) as (androidx.compose.runtime.snapshots.SnapshotIdSet) -> Unit

/** RealImageLoader's private execute(request, type). */
suspend fun coil3.RealImageLoader.executeCall(initialRequest: coil3.request.ImageRequest, type: Int): coil3.request.ImageResult =
  privcoilSuspend(coil3.RealImageLoader::class.java, "execute", this, initialRequest, type) as coil3.request.ImageResult
/** ChannelFlow's protected collectTo, dispatched to the flow's own override. */
suspend fun <T> kotlinx.coroutines.flow.internal.ChannelFlow<T>.collectToCall(scope: kotlinx.coroutines.channels.ProducerScope<T>) {
  privcoilSuspend(kotlinx.coroutines.flow.internal.ChannelFlow::class.java, "collectTo", this, scope)
}
/** ChannelFlowOperator's protected flowCollect, dispatched to the operator's own override. */
suspend fun <S, T> kotlinx.coroutines.flow.internal.ChannelFlowOperator<S, T>.flowCollectCall(collector: kotlinx.coroutines.flow.FlowCollector<T>) {
  privcoilSuspend(kotlinx.coroutines.flow.internal.ChannelFlowOperator::class.java, "flowCollect", this, collector)
}
/** NetworkFetcher's private fileSystem (a getter with no field). */
val coil3.network.NetworkFetcher.fileSystemField: okio.FileSystem
  get() = invokeDeclared(coil3.network.NetworkFetcher::class.java, "getFileSystem", this) as okio.FileSystem
/** animation-core MutatorMutex's private currentMutator and mutex. */
val androidx.compose.animation.core.MutatorMutex.currentMutatorField:
  java.util.concurrent.atomic.AtomicReference<androidx.compose.animation.core.MutatorMutex.Mutator?>
  get() = accessibleField(androidx.compose.animation.core.MutatorMutex::class.java, "currentMutator").get(this)
    as java.util.concurrent.atomic.AtomicReference<androidx.compose.animation.core.MutatorMutex.Mutator?>
val androidx.compose.animation.core.MutatorMutex.mutexField: kotlinx.coroutines.sync.Mutex
  get() = accessibleField(androidx.compose.animation.core.MutatorMutex::class.java, "mutex").get(this) as kotlinx.coroutines.sync.Mutex
// SessionMutex's private Session class (package-private on the JVM), built and read by reflection.
private val privdragSession = Class.forName("androidx.compose.ui.SessionMutex\$Session")
/**
 * The Session constructor is not public, so it is opened before use.
 */
fun newSessionMutexSession(job: kotlinx.coroutines.Job, value: Any?): Any =
  privdragSession.getDeclaredConstructor(kotlinx.coroutines.Job::class.java, Any::class.java)
    .apply { isAccessible = true }.newInstance(job, value)
/**
 * The receiver must be a Session, or the field read throws.
 */
val Any.sessionJobField: kotlinx.coroutines.Job get() = declaredField(privdragSession, "job")
val Any.sessionValueField: Any? get() = declaredField(privdragSession, "value")

/** The semantics setters in the form Java callers name them, the role by its Int value. */
object SemanticsPropertiesKt {
  // The list index is the Int role value: 0 Button through 6 DropdownList.
  private val roles = listOf(
    androidx.compose.ui.semantics.Role.Button, androidx.compose.ui.semantics.Role.Checkbox,
    androidx.compose.ui.semantics.Role.Switch, androidx.compose.ui.semantics.Role.RadioButton,
    androidx.compose.ui.semantics.Role.Tab, androidx.compose.ui.semantics.Role.Image,
    androidx.compose.ui.semantics.Role.DropdownList,
  )
  @JvmStatic fun setRole_kuIjeqM(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver, role: Int) {
    // Example: role 3 sets RadioButton; a value above 6 throws IndexOutOfBoundsException.
    receiver[androidx.compose.ui.semantics.SemanticsProperties.Role] = roles[role]
  }
}

/** material3's BottomSheetDefaults in the form Java lowered files call it. */
object BottomSheetDefaults {
  /**
   * The width, height, colour, shape and modifier are not passed on; the default handle is drawn.
   */
  @Suppress("UNUSED_PARAMETER")
  fun DragHandle_lgZ2HuY(width: Float, height: Float, changed: Int, color: Long, composer: Composer, shape: Any?, modifier: Any?) =
    runComposable(composer) { androidx.compose.material3.BottomSheetDefaults.DragHandle() }
}
/** ButtonDefaults' private `SmallStartPadding`, which the main screen's merged lambda reads. */
val androidx.compose.material3.ButtonDefaults.smallStartPaddingField: androidx.compose.ui.unit.Dp
  get() = androidx.compose.ui.unit.Dp(declaredField<Float>(androidx.compose.material3.ButtonDefaults::class.java, "SmallStartPadding"))
