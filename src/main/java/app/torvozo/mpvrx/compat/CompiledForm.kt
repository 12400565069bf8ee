// What lowered (compiled-form) files call under R8/compiler names, mapped onto the real libraries.
@file:Suppress(
  "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
  "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST",
)

package app.torvozo.mpvrx.compat

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowMeasurePolicy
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalShapes
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.cache
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.materialize
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.coroutines.EmptyCoroutineContext

/** Runs [content] as the compiled lambda it is; its body always executes (force bit). */
fun <T> runComposable(composer: Composer, content: @Composable () -> T): T = (content as (Composer, Int) -> T)(composer, 1)

/** A compiled composable lambda (FunctionN taking composer and flags) seen as the source-level type. */
internal fun <F> ui(f: Any?) = f as F

// Value classes arrive packed (Long/Float) from compiled callers, boxed from source-form ones.
internal fun col(v: Any?) = v as? Color ?: Color((v as Long).toULong())
internal fun dp(v: Any?) = v as? Dp ?: Dp((v as Number).toFloat())
internal fun sp(v: Any?) = v as? TextUnit ?: TextUnit(v as Long)

/** Bit [bit] of a compiled `$default` mask: set means the parameter takes its default. */
internal infix fun Int.has(bit: Int) = (this shr bit) and 1 != 0

fun GapComposer.shouldExecute(flags: Int, changed: Boolean) = shouldExecute(changed, flags)
fun GapComposer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun GapComposer.currentCompositionLocalScope() = currentCompositionLocalMap as PersistentCompositionLocalHashMap

object MaterialTheme {
  class Values(val colorScheme: ColorScheme, val typography: Typography, val shapes: Shapes)
}

object MaterialThemeKt {
  @JvmField val _localMaterialTheme = compositionLocalWithComputedDefaultOf {
    MaterialTheme.Values(LocalColorScheme.currentValue, LocalTypography.currentValue, LocalShapes.currentValue)
  }
}

object TextKt {
  @JvmStatic fun Text_Nvy7gAk(
    text: String, modifier: Modifier?, color: Any, fontSize: Any, fontStyle: Any?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Any, textDecoration: TextDecoration?, textAlign: Any?, lineHeight: Any,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int,
    mask1: Int, mask0: Int,
  ) = runComposable(composer) {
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

object Updater {
  @JvmStatic fun <T, V> set_impl(composer: Composer, value: V, block: T.(V) -> Unit) =
    androidx.compose.runtime.Updater<T>(composer).set(value, block)
  @JvmStatic fun <T> reconcile_impl(composer: Composer, block: T.() -> Unit) =
    androidx.compose.runtime.Updater<T>(composer).reconcile(block)
  @JvmStatic fun updateChangedFlags(flags: Int) = androidx.compose.runtime.updateChangedFlags(flags)
  @JvmStatic fun <T> `mutableStateOf$default`(value: T) = mutableStateOf(value)
  @JvmStatic fun <T> derivedStateOf(calculation: () -> T) = androidx.compose.runtime.derivedStateOf(calculation)
  @JvmStatic fun createCompositionCoroutineScope(composer: Composer) =
    androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)
  @JvmStatic fun <T> rememberUpdatedState(value: T, composer: Composer) =
    composer.cache(false) { mutableStateOf(value) }.apply { this.value = value }
  @JvmStatic fun LaunchedEffect(composer: Composer, key: Any?, effect: Any) =
    runComposable(composer) { androidx.compose.runtime.LaunchedEffect(key, ui(effect)) }
  @JvmStatic fun LaunchedEffect(key1: Any?, key2: Any?, effect: Any, composer: Composer) =
    runComposable(composer) { androidx.compose.runtime.LaunchedEffect(key1, key2, ui(effect)) }
  @JvmStatic fun DisposableEffect(key: Any?, effect: Any, composer: Composer) =
    runComposable(composer) { androidx.compose.runtime.DisposableEffect(key, ui(effect)) }
  @JvmStatic fun CompositionLocalProvider(values: Any, content: Any, composer: Composer, changed: Int) =
    runComposable(composer) {
      if (values is Array<*>) CompositionLocalProvider(*(values as Array<ProvidedValue<*>>), content = ui(content))
      else CompositionLocalProvider(values as ProvidedValue<*>, ui(content))
    }
}

object Expect_jvmKt {
  @JvmStatic fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
    composer.cache(false) { ComposableLambdaImpl(key, true, block) }.also { it.update(block) }
}

object ZIndexModifierKt {
  @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier) = composer.materialize(modifier)
  @JvmStatic fun `composed$default`(modifier: Modifier, factory: Any) = modifier.composed(factory = ui(factory))
}

object SizeKt {
  @JvmField val FillWholeMaxSize = Modifier.fillMaxSize()
  @JvmStatic fun size_3ABfNKs(modifier: Modifier, size: Any) = modifier.size(dp(size))
  @JvmStatic fun width_3ABfNKs(modifier: Modifier, width: Any) = modifier.width(dp(width))
  @JvmStatic fun height_3ABfNKs(modifier: Modifier, height: Any) = modifier.height(dp(height))
  @JvmStatic fun fillMaxWidth(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
  @JvmStatic fun fillMaxHeight(modifier: Modifier, fraction: Float) = modifier.fillMaxHeight(fraction)
  @JvmStatic fun `wrapContentWidth$default`(modifier: Modifier, mask: Int) = modifier.wrapContentWidth()
  @JvmStatic fun `heightIn_VpY3zN4$default`(modifier: Modifier, min: Any, max: Any, mask: Int) =
    modifier.heightIn(if (mask has 0) Dp.Unspecified else dp(min), if (mask has 1) Dp.Unspecified else dp(max))
  @JvmStatic fun `widthIn_VpY3zN4$default`(modifier: Modifier, min: Any, max: Any, mask: Int) =
    modifier.widthIn(if (mask has 0) Dp.Unspecified else dp(min), if (mask has 1) Dp.Unspecified else dp(max))
  @JvmStatic fun `sizeIn_qDBjuR0$default`(modifier: Modifier, minW: Any, minH: Any, maxW: Any, maxH: Any, mask: Int) =
    modifier.sizeIn(
      if (mask has 0) Dp.Unspecified else dp(minW), if (mask has 1) Dp.Unspecified else dp(minH),
      if (mask has 2) Dp.Unspecified else dp(maxW), if (mask has 3) Dp.Unspecified else dp(maxH),
    )
}

object OffsetKt {
  @JvmField val Top = Arrangement.Top
  @JvmField val Start_2 = Arrangement.Start
  @JvmField val End_2 = Arrangement.End
  @JvmField val Center = Arrangement.Center
  @JvmField val SpaceBetween = Arrangement.SpaceBetween
  @JvmStatic fun Spacer(composer: Composer, modifier: Modifier) = runComposable(composer) { Spacer(modifier) }
  @JvmStatic fun padding(modifier: Modifier, padding: PaddingValues) = modifier.padding(padding)
  @JvmStatic fun padding_3ABfNKs(modifier: Modifier, all: Any) = modifier.padding(dp(all))
  @JvmStatic fun padding_VpY3zN4(modifier: Modifier, horizontal: Any, vertical: Any) =
    modifier.padding(dp(horizontal), dp(vertical))
  @JvmStatic fun `padding_VpY3zN4$default`(modifier: Modifier, horizontal: Any, vertical: Any, mask: Int) =
    modifier.padding(dp(horizontal), dp(vertical))
  @JvmStatic fun padding_qDBjuR0(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any) =
    modifier.padding(dp(start), dp(top), dp(end), dp(bottom))
  @JvmStatic fun `padding_qDBjuR0$default`(modifier: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int) =
    modifier.padding(dp(start), dp(top), dp(end), dp(bottom))
  /** Top padding defaulted (mask 2), so the call carries start, end and bottom. */
  @JvmStatic fun `PaddingValues_a9UjIt4$default`(start: Any, end: Any, bottom: Any, mask: Int) =
    PaddingValues(start = dp(start), end = dp(end), bottom = dp(bottom))
  @JvmStatic fun calculateStartPadding(padding: PaddingValues, direction: LayoutDirection) =
    padding.calculateStartPadding(direction)
  @JvmStatic fun calculateEndPadding(padding: PaddingValues, direction: LayoutDirection) =
    padding.calculateEndPadding(direction)
  @JvmStatic fun windowInsetsPadding(modifier: Modifier, insets: WindowInsets) = modifier.windowInsetsPadding(insets)
  @JvmStatic fun height(modifier: Modifier) = modifier.height(IntrinsicSize.Min)
  @JvmStatic fun FlowRow(
    modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal?, verticalArrangement: Arrangement.Vertical?,
    itemVerticalAlignment: Alignment.Vertical?, maxItemsInEachRow: Int, maxLines: Int, content: Any, composer: Composer,
    changed: Int, defaults: Int,
  ) = runComposable(composer) {
    FlowRow(
      modifier ?: Modifier, horizontalArrangement ?: Arrangement.Start, verticalArrangement ?: Arrangement.Top,
      itemVerticalAlignment ?: Alignment.Top, if (defaults has 4) Int.MAX_VALUE else maxItemsInEachRow,
      if (defaults has 5) Int.MAX_VALUE else maxLines, ui(content),
    )
  }
}

object ColumnKt {
  @JvmStatic fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int) =
    runComposable(composer) { columnMeasurePolicy(arrangement, alignment) } as ColumnMeasurePolicy
}

object RowKt {
  @JvmStatic fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int) =
    runComposable(composer) { rowMeasurePolicy(arrangement, alignment) } as RowMeasurePolicy
}

object BoxKt {
  @JvmStatic fun maybeCachedBoxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
    androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
  @JvmStatic fun Box(modifier: Modifier, composer: Composer, changed: Int) = runComposable(composer) { Box(modifier) }
}

object RoundedCornerShapeKt {
  @JvmField val CircleShape = androidx.compose.foundation.shape.CircleShape
  @JvmStatic fun RoundedCornerShape_0680j_4(size: Any) = RoundedCornerShape(dp(size))
  @JvmStatic fun RoundedCornerShape_a9UjIt4(topStart: Any, topEnd: Any, bottomEnd: Any, bottomStart: Any) =
    RoundedCornerShape(dp(topStart), dp(topEnd), dp(bottomEnd), dp(bottomStart))
  /** The call keeps only the mask; corners it does not default get 12 dp. */
  @JvmStatic fun `RoundedCornerShape_a9UjIt4$default`(mask: Int) = RoundedCornerShape(
    if (mask has 0) 0.dp else 12.dp, if (mask has 1) 0.dp else 12.dp, if (mask has 2) 0.dp else 12.dp,
    if (mask has 3) 0.dp else 12.dp,
  )
}

object ClipKt {
  @JvmStatic fun clip(modifier: Modifier, shape: Shape) = modifier.clip(shape)
  @JvmStatic fun rotate(modifier: Modifier, degrees: Float) = modifier.rotate(degrees)
  @JvmStatic fun scale(modifier: Modifier, scaleX: Float, scaleY: Float) = modifier.scale(scaleX, scaleY)
  @JvmStatic fun drawWithContent(modifier: Modifier, onDraw: Any) = modifier.drawWithContent(ui(onDraw))
  @JvmStatic fun drawWithCache(modifier: Modifier, onBuildDrawCache: Any) = modifier.drawWithCache(ui(onBuildDrawCache))
}

object BrushKt {
  @JvmField val RectangleShape = androidx.compose.ui.graphics.RectangleShape
  @JvmStatic fun Color(color: Long) = androidx.compose.ui.graphics.Color(color).value.toLong()
  @JvmStatic fun toArgb_8_81llA(color: Any) = col(color).toArgb()
  @JvmStatic fun graphicsLayer(modifier: Modifier, block: Any) = modifier.graphicsLayer(ui<GraphicsLayerScope.() -> Unit>(block))
}

object ImageKt {
  @JvmStatic fun background_bw27NRU(modifier: Modifier, color: Any, shape: Shape) = modifier.background(col(color), shape)
  @JvmStatic fun `background$default`(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int) =
    modifier.background(brush, shape ?: RectangleShape, if (mask has 2) 1f else alpha)
  @JvmStatic fun BorderStroke_cXLIe8U(width: Any, color: Any) = BorderStroke(dp(width), col(color))
  @JvmStatic fun `clickable_oSLSa3U$default`(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Any, mask: Int) =
    modifier.clickable(mask has 0 || enabled, onClickLabel, onClick = ui(onClick))
  @JvmStatic fun `combinedClickable_hoGz1lA$default`(modifier: Modifier, onLongClick: Any?, onClick: Any) =
    modifier.combinedClickable(onLongClick = ui(onLongClick), onClick = ui(onClick))
  @JvmStatic fun rememberScrollState(composer: Composer) = runComposable(composer) { rememberScrollState() }
  @JvmStatic fun `verticalScroll$default`(modifier: Modifier, state: ScrollState, enabled: Boolean, mask: Int) =
    modifier.verticalScroll(state, mask has 1 || enabled)
  @JvmStatic fun isSystemInDarkTheme(composer: Composer) = runComposable(composer) { isSystemInDarkTheme() }
  /** The call drops the content scale it set; a thumbnail is cropped. */
  @JvmStatic fun Image_5h_nEew(bitmap: ImageBitmap, contentDescription: String?, modifier: Modifier, composer: Composer, changed: Int) =
    runComposable(composer) { Image(bitmap, contentDescription, modifier, contentScale = ContentScale.Crop) }
}
