/*
 * Bundles eight composable or drawing callbacks in one Function3, choosing the body by classId and
 * unpacking that body's three captured values from first, second and third. A caller builds an
 * instance with the captures and invokes it with three per-call arguments. For composable branches
 * those are a layout scope, the GapComposer and a changed-flags Int. Branches 2, 3, 5, 6 and the
 * default read those flags to skip unchanged work, and click handlers are cached in the composer's
 * remembered slots and rebuilt only when their inputs change. Branch 1 instead adds a rounded
 * rectangle to a path, using a density and a size.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import app.torvozo.mpvrx.compat.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRowScopeInstance
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.pager.DefaultPagerState
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import app.torvozo.mpvrx.compat.AndroidMenu_androidKt
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.ChipKt
import androidx.compose.material3.`ExposedDropdownMenuKt$$ExternalSyntheticLambda4`
import app.torvozo.mpvrx.compat.NavigationRailKt
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.compat.SurfaceKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda2`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.RoundRect
import app.torvozo.mpvrx.compat.`addRoundRect$default`
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidPath
import app.torvozo.mpvrx.compat.BrushKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import app.torvozo.mpvrx.`MainActivity$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.repository.wyzie.WyzieTvShowDetails
import app.torvozo.mpvrx.ui.browser.dialogs.`CopyPasteDialogKt$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.browser.dialogs.`SortDialogKt$$ExternalSyntheticLambda30`
import app.torvozo.mpvrx.ui.browser.dialogs.`VideoCompressorOverlayKt$$ExternalSyntheticLambda56`
import app.torvozo.mpvrx.ui.browser.dialogs.`VideoCompressorOverlayKt$$ExternalSyntheticLambda86`
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorUiState
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.player.controls.components.SeekbarKt
import app.torvozo.mpvrx.compat.DrawableUtils
import dev.vivvvek.seeker.Segment
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda3`
import okhttp3.internal.http2.`Http2Connection$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.toPx_0680j_4
import app.torvozo.mpvrx.compat.`weight$default`

/**
 * The types held in first, second and third depend on classId and are cast unchecked, so pairing
 * captures with the wrong classId throws ClassCastException only when invoke runs.
 */
@Suppress("ktlint:standard:function-naming", "ktlint:standard:max-line-length", "ktlint:standard:parameter-list-wrapping")
class YtdlpSettingsScreenComposeLambda(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val classId: Int,
) : Function3<Any?, Any?, Any?, Unit> {
	/**
	 * Reorders its arguments: value goes to first, state to second and function to third, matching
	 * branches such as 5 and 6 that read a state from second and a callback from third.
	 */
	constructor(classId: Int, state: MutableState<*>, value: Any?, function: Function1<*, *>) : this(value, state, function, classId)

	override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
		val companion = Modifier
		// Composer.Empty means a remembered slot was never written; each cached handler below is
		// built whenever its slot still holds this marker.
		val empty = Composer.Empty
		when (classId) {
			0 -> {
				val context = first as Context
				val cookiesLauncher = second as MutableState<Any?>
				val expanded = third as MutableState<Boolean>
				p1 as AnimatedVisibilityScope
				val composer = p2 as GapComposer
				p3 as Int
				// Full width, with 16 dp horizontal and 8 dp vertical padding around the column's
				// children.
				val modifier = OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f, 8.0f)
				val measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, composer, 0)
				val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
				val localMap = composer.currentCompositionLocalScope()
				val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
				val constructor = ComposeUiNode.Constructor
				// Column node emitted inline
				composer.startReusableNode()
				// On first composition inserting is true and a fresh layout node is created; on
				// later passes the existing node is reused and only the setters below refresh it.
				if (composer.inserting) {
					composer.createNode(constructor)
				} else {
					composer.useNode()
				}
				// Updater.set_impl writes a value into the node only when it differs from the one
				// stored last time, so unchanged policy, locals, key or modifier cost nothing on
				// recomposition.
				Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
				Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
				Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
				Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
				Updater.set_impl(composer, materializedModifier, ComposeUiNode.SetModifier)
				// Full-width card with 12 dp corners whose content lambda captures context,
				// cookiesLauncher and expanded, so the content can read and flip the same expanded
				// state the second surface uses.
				SurfaceKt.Surface_T9BRK9s(
					SizeKt.fillMaxWidth(companion, 1.0f),
					RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(12),
					BrushKt.Color(4279178265L),
					0L,
					0.0f,
					0.0f,
					null,
					Expect_jvmKt.rememberComposableLambda(
						-34203760,
						`FooterPreferenceKt$$ExternalSyntheticLambda1`(context, cookiesLauncher, expanded, 17),
						composer,
					),
					composer,
					12583302,
					120,
				)
				// Second panel, capped at 280 dp tall with 3 dp corners; its content depends only
				// on expanded.
				SurfaceKt.Surface_T9BRK9s(
					SizeKt.`heightIn_VpY3zN4$default`(SizeKt.fillMaxWidth(companion, 1.0f), 0.0f, 280.0f, 1),
					RoundedCornerShapeKt.`RoundedCornerShape_a9UjIt4$default`(3),
					BrushKt.Color(4278651662L),
					0L,
					0.0f,
					0.0f,
					null,
					Expect_jvmKt.rememberComposableLambda(
						1915393977,
						`ListPreferenceKt$$ExternalSyntheticLambda3`(expanded, 17),
						composer,
					),
					composer,
					12583302,
					120,
				)
				// Closes the node opened by startReusableNode; without it the caller's following
				// content would nest inside this column.
				composer.end(true)
			}

			1 -> {
				val density = first as Density
				val radius = second as Function1<Any?, Any?>
				val sizeProvider = third as Function0<Any?>
				val path = p1 as AndroidPath
				val size = p2 as Size
				p3 as LayoutDirection
				// The radius callback receives whatever sizeProvider returns and must yield a Dp,
				// which is converted to pixels. For example, 8 dp at density 2.5 gives 20 px.
				val radiusPx = density.toPx_0680j_4((radius.invoke(sizeProvider.invoke()) as Dp).value)
				// The rectangle starts at the origin (packed offset 0) and spans the whole path
				// size.
				val rect = DrawableUtils.Rect_tz77jQw(0L, size.packedValue)
				// Puts the same float bits in both 32-bit halves, so radiusX and radiusY below
				// always come out equal. With 20 px, both read back as 20f.
				val packedRadius = (radiusPx.toRawBits().toLong() shl 32) or (radiusPx.toRawBits().toLong() and 0xffffffffL)
				val radiusX = Float.fromBits((packedRadius shr 32).toInt())
				val radiusY = Float.fromBits((packedRadius and 0xffffffffL).toInt())
				val left = rect.left
				val top = rect.top
				val right = rect.right
				val bottom = rect.bottom
				// Same corner radius on every corner
				val cornerRadius = (radiusX.toRawBits().toLong() shl 32) or (radiusY.toRawBits().toLong() and 0xffffffffL)
				AndroidPath.`addRoundRect$default`(
					path,
					RoundRect(left, top, right, bottom, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
				)
			}

			// Navigation rail content. One item per title, with the selected item following the
			// pager.
			2 -> {
				val titles = first as List<*>
				val pagerState = second as DefaultPagerState
				val scope = third as CoroutineScope
				val navigationRailScope = p1 as ColumnScopeInstance
				val composer = p2 as GapComposer
				var changed = p3 as Int
				// If the caller left the scope's change bits unset, they are filled here by
				// comparing the scope: 4 when it changed, 2 when it is the same.
				if ((changed and 6) == 0) {
					changed = changed or (if (!composer.changed(navigationRailScope)) 2 else 4)
				}
				// When nothing relevant changed, the earlier output is kept through skipToGroupEnd
				// instead of recomposing.
				if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
					// Weighted spacers before and after the items share the spare height equally,
					// which centres the items vertically in the rail.
					OffsetKt.Spacer(composer, ColumnScopeInstance.`weight$default`(navigationRailScope, companion))
					// The loop runs inside its own replace group so a changing title count does
					// not disturb slots outside it; composer.end(false) closes the group.
					composer.startReplaceGroup(2076798845)
					titles.forEachIndexed { index, title ->
						val label = title as String
						val selected = pagerState.currentPage == index
						// The handler is rebuilt when the scope instance, the pager state or the
						// index changes. Otherwise the cached one is reused, so a stale index can
						// never scroll to the wrong page.
						val invalid = composer.changedInstance(scope) or composer.changed(pagerState) or composer.changed(index)
						var onClick = composer.rememberedValue()
						if (invalid || onClick === empty) {
							onClick = `VideoCompressorOverlayKt$$ExternalSyntheticLambda56`(scope, pagerState, index, 0)
							composer.updateRememberedValue(onClick)
						}
						NavigationRailKt.NavigationRailItem(
							selected,
							onClick as Function0<Unit>,
							Expect_jvmKt.rememberComposableLambda(1037057759, `SortDialogKt$$ExternalSyntheticLambda30`(index, 1), composer),
							null,
							false,
							Expect_jvmKt.rememberComposableLambda(-1042811012, `SheetDefaultsKt$$ExternalSyntheticLambda7`(label, 12), composer),
							false,
							null,
							composer,
							196992,
						)
					}
					composer.end(false)
					OffsetKt.Spacer(composer, ColumnScopeInstance.`weight$default`(navigationRailScope, companion))
				} else {
					composer.skipToGroupEnd()
				}
			}

			3 -> {
				val presets = first as ArrayList<*>
				val state = second as VideoCompressorUiState
				val onTargetSizeChange = third as Function1<*, *>
				p1 as FlowRowScopeInstance
				val composer = p2 as GapComposer
				val changed = p3 as Int
				// Example: changed = 16 makes (16 and 0x11) equal 16, so the second argument is
				// false; changed = 0 makes it true.
				if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
					for (preset in presets) {
						val pair = preset as Pair<*, *>
						val value = (pair.first as Number).toFloat()
						val label = pair.second as String
						// Float equality, so a chip is selected only when targetSizeMb holds
						// exactly the preset's value converted to Float.
						val selected = state.targetSizeMb == value
						// Each chip's remembered handler depends on the callback and that chip's
						// value. Chips are read in list order, so the order must stay stable
						// between passes.
						val invalid = composer.changed(onTargetSizeChange) or composer.changed(value)
						var onClick = composer.rememberedValue()
						if (invalid || onClick === empty) {
							onClick = `VideoCompressorOverlayKt$$ExternalSyntheticLambda86`(onTargetSizeChange as (Float) -> Unit, value, 0)
							composer.updateRememberedValue(onClick)
						}
						ChipKt.FilterChip(
							selected,
							onClick as Function0<Unit>,
							Expect_jvmKt.rememberComposableLambda(-1410160468, `CopyPasteDialogKt$$ExternalSyntheticLambda11`(label, value), composer),
							null,
							false,
							null,
							null,
							null,
							null,
							null,
							null,
							null,
							composer,
							384,
							16376,
						)
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			4 -> {
				val chapters = first as List<*>
				val currentChapter = second as Int?
				val onSkipToPrevious = third as Function1<*, *>
				p1 as AnimatedVisibilityScope
				val composer = p2 as GapComposer
				p3 as Int
				// A null currentChapter falls back to index 0, and getOrNull yields null for an
				// out-of-range index, so an empty list or a bad index shows nothing instead of
				// throwing.
				val chapter = chapters.getOrNull(currentChapter ?: 0) as Segment?
				if (chapter == null) {
					// Each branch gets its own group key, so switching between "no chapter" and
					// "chapter" never reuses the other branch's remembered slot.
					composer.startReplaceGroup(1047718363)
					composer.end(false)
				} else {
					composer.startReplaceGroup(1047718364)
					// Only onSkipToPrevious invalidates the handler; the chapter itself is passed
					// straight to CurrentChapter each time.
					val invalid = composer.changed(onSkipToPrevious)
					var onClick = composer.rememberedValue()
					if (invalid || onClick === empty) {
						onClick = `ExposedDropdownMenuKt$$ExternalSyntheticLambda4`(onSkipToPrevious, 24)
						composer.updateRememberedValue(onClick)
					}
					SeekbarKt.CurrentChapter(chapter, null, onClick as Function0<Unit>, composer, 0)
					composer.end(false)
				}
			}

			5 -> {
				val details = first as WyzieTvShowDetails
				val onSelectEpisode = third as Function1<*, *>
				val expandedEpisodes = second as MutableState<Int?>
				p1 as ColumnScopeInstance
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
					// One menu item per season. Each click handler captures onSelectEpisode, the
					// season and expandedEpisodes, and is rebuilt when the callback or that season
					// changes.
					for (season in details.seasons) {
						val text: Any = Expect_jvmKt.rememberComposableLambda(-2092361651, `MainActivity$$ExternalSyntheticLambda19`(25, season), composer)
						val invalid = composer.changed(onSelectEpisode) or composer.changed(season)
						var onClick = composer.rememberedValue()
						if (invalid || onClick === empty) {
							onClick = `BottomSheetKt$$ExternalSyntheticLambda0`(onSelectEpisode, season, expandedEpisodes, 29)
							composer.updateRememberedValue(onClick)
						}
						AndroidMenu_androidKt.DropdownMenuItem(text, onClick as Function0<Unit>, null, false, null, null, composer, 6, 508)
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			6 -> {
				val episodes = first as List<*>
				val onSelectEpisode = third as Function1<*, *>
				val expandedEpisodes = second as MutableState<Int?>
				p1 as ColumnScopeInstance
				val composer = p2 as GapComposer
				val changed = p3 as Int
				if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
					for (episode in episodes) {
						// Each episode element must be a Number and is shown and passed on as an
						// Int, which also keys the handler's rebuild.
						val episodeNumber = (episode as Number).toInt()
						val text: Any = Expect_jvmKt.rememberComposableLambda(1909916119, `SortDialogKt$$ExternalSyntheticLambda30`(episodeNumber, 4), composer)
						val invalid = composer.changed(onSelectEpisode) or composer.changed(episodeNumber)
						var onClick = composer.rememberedValue()
						if (invalid || onClick === empty) {
							onClick = `Http2Connection$$ExternalSyntheticLambda2`(onSelectEpisode, episodeNumber, expandedEpisodes, 3)
							composer.updateRememberedValue(onClick)
						}
						AndroidMenu_androidKt.DropdownMenuItem(text, onClick as Function0<Unit>, null, false, null, null, composer, 6, 508)
					}
				} else {
					composer.skipToGroupEnd()
				}
			}

			else -> {
				val entries = first as List<*>
				val expandedEntry = second as MutableState<Int?>
				val editEntry = third as MutableState<Any?>
				p1 as ColumnScopeInstance
				val composer = p2 as GapComposer
				val changed = p3 as Int
				// Three fixed menu items. Their remembered slots are read in this order on every
				// pass, and Compose matches slots by position, so reordering or conditionally
				// dropping an item would hand handlers to the wrong items.
				if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
					// The first two handlers depend on the entries list instance, so a new list
					// object rebuilds them even if its contents are equal.
					var onClick = composer.rememberedValue()
					if (composer.changedInstance(entries) || onClick === empty) {
						onClick = `MpvHelpScreen$$ExternalSyntheticLambda3`(entries, expandedEntry, editEntry, 1)
						composer.updateRememberedValue(onClick)
					}
					AndroidMenu_androidKt.DropdownMenuItem(
						CardPreferencesKt.`lambda$900549604`,
						onClick as Function0<Unit>,
						null,
						false,
						null,
						null,
						composer,
						6,
						508,
					)
					onClick = composer.rememberedValue()
					if (composer.changedInstance(entries) || onClick === empty) {
						onClick = `MpvHelpScreen$$ExternalSyntheticLambda3`(entries, expandedEntry, editEntry, 2)
						composer.updateRememberedValue(onClick)
					}
					AndroidMenu_androidKt.DropdownMenuItem(
						CardPreferencesKt.`_lambda$_1533181797`,
						onClick as Function0<Unit>,
						null,
						false,
						null,
						null,
						composer,
						6,
						508,
					)
					// Captures only states, so it is remembered once
					onClick = composer.rememberedValue()
					if (onClick === empty) {
						onClick = `TooltipKt$$ExternalSyntheticLambda2`(expandedEntry, editEntry, 13)
						composer.updateRememberedValue(onClick)
					}
					AndroidMenu_androidKt.DropdownMenuItem(
						CardPreferencesKt.`_lambda$_489393828`,
						onClick as Function0<Unit>,
						null,
						false,
						null,
						null,
						composer,
						54,
						508,
					)
				} else {
					composer.skipToGroupEnd()
				}
			}
		}
		return Unit
	}
}
