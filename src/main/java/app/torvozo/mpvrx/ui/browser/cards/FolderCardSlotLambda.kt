/*
 * Runs one of nine bodies, chosen by classId, from a single three-argument function object, so one
 * class serves as composable slot content for several screens and as one layout measure block. The
 * constructors store up to six captured values in the fields first through sixth and set classId,
 * either to 3 or 5 or to a number the caller gives; invoke then casts those fields back to the
 * types the chosen branch expects. For composable branches the arguments are a slot receiver, the
 * composer and an Int of changed flags, and each composable branch except 5 checks shouldExecute
 * before composing and otherwise skips to the group end. Branch 1 instead takes a MeasureScope, a
 * Measurable and Constraints and returns a layout result. The fields never change after
 * construction; anything that changes lives in the composer's remembered slots or in the captured
 * State objects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.cards

import android.content.res.Resources
import app.torvozo.mpvrx.compat.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.FiniteAnimationSpec
import app.torvozo.mpvrx.compat.ImageKt
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.`Arrangement$SpacedAligned`
import app.torvozo.mpvrx.compat.BoxKt
import app.torvozo.mpvrx.compat.ColumnKt
import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import androidx.compose.foundation.text.`TextFieldCursorKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.`ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
import app.torvozo.mpvrx.compat.`menuAnchor_2Hz36ac$default`
import app.torvozo.mpvrx.compat.ExposedDropdownMenu_vNxi1II
import app.torvozo.mpvrx.compat.Content
import androidx.compose.material3.`FloatingActionButtonMenuKt$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.`MaterialTheme$Values`
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.ScrimKt
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda2`
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.material3.`TimePickerKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.compat.`Alignment$Companion`
import app.torvozo.mpvrx.compat.`Modifier$Companion`
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import app.torvozo.mpvrx.compat.FocusTraversalKt
import androidx.compose.ui.graphics.Color
import app.torvozo.mpvrx.compat.`Key$$ExternalSyntheticOutline0`
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import app.torvozo.mpvrx.compat.`ComposeUiNode$Companion`
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.Constraints
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavEntryDecorator
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.presentation.components.`ExposedTextDropDownMenuKt$$ExternalSyntheticLambda4`
import app.torvozo.mpvrx.presentation.components.SliderItemKt
import app.torvozo.mpvrx.repository.ai.AiServiceExternalSyntheticLambda0
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda9`
import app.torvozo.mpvrx.ui.icons.Icons.Outlined
import app.torvozo.mpvrx.ui.mediainfo.MediaInfoActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AmbientSheetKt
import app.torvozo.mpvrx.ui.preferences.`AiIntegrationScreen$$ExternalSyntheticLambda46`
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt
import app.torvozo.mpvrx.ui.preferences.`CustomButtonScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.theme.AppShapeScale
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.SpacingKt
import app.torvozo.mpvrx.utils.media.MediaInfoOps.MediaInfoData
import app.torvozo.mpvrx.utils.update.`UpdateFeatureKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`
import `is`.xyz.mpv.`MPVLib$$ExternalSyntheticLambda0`
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.RandomAccess
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import me.zhanghai.compose.preference.Icons
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda2`
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`
import app.torvozo.mpvrx.compat.measure_BRTryo0
import app.torvozo.mpvrx.compat.KeyboardOptions
import app.torvozo.mpvrx.compat.KeyboardActions

/**
 * Shared slot body for several screens; [classId] selects which body runs and how the
 * captured values are read.
 */
class FolderCardSlotLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. The first constructor sets it to 5 and the fourth to 3, while
     * the other two take it from the caller, so any value other than 0 through 7 falls into the
     * final else branch.
     */
    private val classId: Int
    /**
     * The six captured values are held as Any? and cast back inside each branch. Which field holds
     * which value differs per branch and per constructor, so a new caller must match the layout
     * its target branch reads, or the casts throw ClassCastException when that branch runs.
     */
    private val first: Any?
    private val third: Any?
    private val fourth: Any?
    private val fifth: Any?
    private val sixth: Any?
    private val second: Any?

    constructor(
        model: PlayerViewModel,
        strength: State<*>,
        detailProtect: State<*>,
        glowMix: State<*>,
        bezel: State<*>,
        dither: State<*>,
    ) {
        // Branch 5 reads first as the view model, third through sixth as the strength,
        // detail-protect, glow-mix and bezel states, and second as the dither state, which is
        // exactly this assignment.
        classId = 5
        first = model
        third = strength
        fourth = detailProtect
        fifth = glowMix
        sixth = bezel
        second = dither
    }

    /**
     * Puts its third argument into fourth and its fourth argument into third, unlike the next
     * constructor, which keeps positions. When the sixth argument is typed MutableState, Kotlin
     * picks this overload as the more specific one, so the same argument order can land in
     * different fields depending only on the declared type of the last value.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        fourthValue: Any?,
        thirdState: State<*>?,
        fifthValue: Any?,
        sixthState: MutableState<*>?,
        classId: Int,
    ) {
        this.classId = classId
        first = firstValue
        second = secondValue
        fourth = fourthValue
        third = thirdState
        fifth = fifthValue
        sixth = sixthState
    }

    /**
     * Stores each argument in the field matching its position, with the fourth typed as a State.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthState: State<*>?,
        fifthValue: Any?,
        sixthValue: Any?,
        classId: Int,
    ) {
        this.classId = classId
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthState
        fifth = fifthValue
        sixth = sixthValue
    }

    /**
     * Sets classId to 3. The text value goes into second and the leading icon into first, the
     * layout branch 3 reads back; expanded must be non-null when that branch runs, since it is
     * cast without a null check there.
     */
    constructor(
        value: String?,
        leadingIcon: Function2<*, *, *>?,
        label: String?,
        expanded: MutableState<*>?,
        options: ImmutableList<*>?,
        onSelect: Function1<*, *>?,
    ) {
        classId = 3
        second = value
        first = leadingIcon
        third = label
        fourth = expanded
        fifth = options
        sixth = onSelect
    }

    /**
     * Dispatches on classId. For composable branches the receiver is the slot scope or padding
     * (ignored by branches 0, 2 and 5), composerOrMeasurable is the composer and
     * changedOrConstraints is the changed-flags Int. Branch 1 instead receives a MeasureScope, a
     * Measurable and Constraints and returns the MeasureResult from layout; every other branch
     * returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        receiver: Any?,
        composerOrMeasurable: Any?,
        changedOrConstraints: Any?,
    ): Any? {
        // The sentinel that rememberedValue returns when nothing has been stored at the current
        // slot yet. Comparing against it by identity is how each branch detects first composition
        // and builds its callback only once.
        val emptyMarker = `Composer$Companion`.Empty
        // The empty Modifier that starts every modifier chain built below.
        val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`

        // Each branch casts only the fields it needs; a field holding the wrong type throws at the
        // cast, not at construction.
        return when (classId) {
            // Renders an optional leading slot followed by up to four metadata chips for a
            // VideoFolder. A chip appears only when its show flag is true and the matching folder
            // value is positive, so a zero count, size, duration or timestamp hides that chip even
            // when its flag is on.
            0 -> {
                val leadingContent = first as Function2<Any?, Any?, Any?>?
                val folder = second as VideoFolder
                // The four flags are States read during composition, so toggling one recomposes
                // this slot; each must hold a Boolean, because the reads below cast without a null
                // check.
                val showVideoCount = third as State<*>
                val showTotalSize = fourth as State<*>
                val showTotalDuration = fifth as State<*>
                val showLastModified = sixth as State<*>
                val composer = composerOrMeasurable as GapComposer
                val changed = changedOrConstraints as Int
                // If shouldExecute returns false, the else arm calls skipToGroupEnd, which keeps
                // this group's previous output instead of recomposing it.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    if (leadingContent != null) {
                        // Both arms open a replace group with its own key, even the empty one, so
                        // switching leadingContent between null and non-null swaps that slot
                        // cleanly instead of misaligning the chips composed after it.
                        composer.startReplaceGroup(918704859)
                        leadingContent.invoke(composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(918785583)
                        composer.end(false)
                    }
                    if (showVideoCount.value as Boolean && folder.videoCount > 0) {
                        composer.startReplaceGroup(918942319)
                        val videoCount = folder.videoCount
                        // A count of exactly 1 gets the singular label; any other count, which
                        // here is at least 2 because of the guard above, goes through m with the "
                        // Videos" suffix.
                        val text =
                            if (videoCount == 1) {
                                "1 Video"
                            } else {
                                `ToNumberPolicy$EnumUnboxingLocalUtility`.m(videoCount, " Videos")
                            }
                        // Every chip reads the same theme values from the composition local:
                        // labelSmall typography, onSurface text, and a surfaceContainerHigh
                        // background clipped to AppShapeScale.small, with padding of 8 and 4
                        // around the text.
                        val themeLocal = MaterialThemeKt._localMaterialTheme
                        val labelSmall = (composer.consume(themeLocal) as `MaterialTheme$Values`).typography.labelSmall
                        TextKt.Text_Nvy7gAk(
                            text,
                            OffsetKt.padding_VpY3zN4(
                                ImageKt.background_bw27NRU(
                                    modifierCompanion,
                                    (composer.consume(themeLocal) as `MaterialTheme$Values`).colorScheme.surfaceContainerHigh,
                                    AppShapeScale.small,
                                ),
                                8.0f,
                                4.0f,
                            ),
                            (composer.consume(themeLocal) as `MaterialTheme$Values`).colorScheme.onSurface,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            labelSmall, composer, 0, 0, 131064,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(919526607)
                        composer.end(false)
                    }
                    if (showTotalSize.value as Boolean && folder.totalSize > 0L) {
                        composer.startReplaceGroup(919606711)
                        val totalSize = folder.totalSize
                        val text: String
                        if (totalSize <= 0L) {
                            text = "0 B"
                        } else {
                            val units = arrayOf("B", "KB", "MB", "GB", "TB")
                            val bytes = totalSize.toDouble()
                            // The unit index is the whole part of log base 1024 of the byte count,
                            // and the value is divided by 1024 to that power. For 1536 bytes the
                            // ratio is about 1.06, giving index 1 and 1536 / 1024 = "1.5 KB"; 1023
                            // bytes gives index 0 and "1023.0 B".
                            val unitIndex = (Math.log10(bytes) / Math.log10(1024.0)).toInt()
                            val scaled = bytes / Math.pow(1024.0, unitIndex.toDouble())
                            // Locale.getDefault() decides the decimal separator, so the same size
                            // can print with a comma in some locales; one decimal place is always
                            // shown.
                            text = String.format(Locale.getDefault(), "%.1f %s", scaled, units[unitIndex])
                        }
                        val themeLocal = MaterialThemeKt._localMaterialTheme
                        val labelSmall = (composer.consume(themeLocal) as `MaterialTheme$Values`).typography.labelSmall
                        TextKt.Text_Nvy7gAk(
                            text,
                            OffsetKt.padding_VpY3zN4(
                                ImageKt.background_bw27NRU(
                                    modifierCompanion,
                                    (composer.consume(themeLocal) as `MaterialTheme$Values`).colorScheme.surfaceContainerHigh,
                                    AppShapeScale.small,
                                ),
                                8.0f,
                                4.0f,
                            ),
                            (composer.consume(themeLocal) as `MaterialTheme$Values`).colorScheme.onSurface,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            labelSmall, composer, 0, 0, 131064,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(920152559)
                        composer.end(false)
                    }
                    if (showTotalDuration.value as Boolean && folder.totalDuration > 0L) {
                        composer.startReplaceGroup(920240723)
                        val text = formatDuration(folder.totalDuration)
                        val themeLocal = MaterialThemeKt._localMaterialTheme
                        val labelSmall = (composer.consume(themeLocal) as `MaterialTheme$Values`).typography.labelSmall
                        TextKt.Text_Nvy7gAk(
                            text,
                            OffsetKt.padding_VpY3zN4(
                                ImageKt.background_bw27NRU(
                                    modifierCompanion,
                                    (composer.consume(themeLocal) as `MaterialTheme$Values`).colorScheme.surfaceContainerHigh,
                                    AppShapeScale.small,
                                ),
                                8.0f,
                                4.0f,
                            ),
                            (composer.consume(themeLocal) as `MaterialTheme$Values`).colorScheme.onSurface,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            labelSmall, composer, 0, 0, 131064,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(920790415)
                        composer.end(false)
                    }
                    if (showLastModified.value as Boolean && folder.lastModified > 0L) {
                        composer.startReplaceGroup(920884345)
                        val lastModified = folder.lastModified
                        // lastModified is multiplied by 1000 before building the Date, so it is
                        // treated as seconds since the epoch; the pattern gives abbreviated month,
                        // two-digit day and four-digit year in the default locale. A new
                        // SimpleDateFormat is built each time this chip recomposes.
                        val text =
                            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault())
                                .format(Date(lastModified * 1000L))
                        val themeLocal = MaterialThemeKt._localMaterialTheme
                        val labelSmall = (composer.consume(themeLocal) as `MaterialTheme$Values`).typography.labelSmall
                        TextKt.Text_Nvy7gAk(
                            text,
                            OffsetKt.padding_VpY3zN4(
                                ImageKt.background_bw27NRU(
                                    modifierCompanion,
                                    (composer.consume(themeLocal) as `MaterialTheme$Values`).colorScheme.surfaceContainerHigh,
                                    AppShapeScale.small,
                                ),
                                8.0f,
                                4.0f,
                            ),
                            (composer.consume(themeLocal) as `MaterialTheme$Values`).colorScheme.onSurface,
                            0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            labelSmall, composer, 0, 0, 131064,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(921382639)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // A measure block rather than composable content: it measures the single child with
            // the incoming constraints and reports exactly the child's width and height, so this
            // layout neither grows nor shrinks what it wraps.
            1 -> {
                val firstState = first as MutableState<*>
                val coroutineScope = second as CoroutineScope
                val firstSpec = third as FiniteAnimationSpec<*>
                val secondState = fourth as MutableState<*>
                val secondSpec = fifth as FiniteAnimationSpec<*>
                val thirdState = sixth as MutableState<*>
                val measureScope = receiver as MeasureScope
                val placeable =
                    (composerOrMeasurable as Measurable).measure_BRTryo0((changedOrConstraints as Constraints).value)
                val width = placeable.width
                val height = placeable.height
                // Placement is deferred to a lambda capturing the placeable together with three
                // MutableStates, the coroutine scope and two animation specs; layout runs it in
                // the placement phase, after this measurement has returned.
                val placement =
                    `FloatingActionButtonMenuKt$$ExternalSyntheticLambda19`(
                        placeable,
                        firstState,
                        coroutineScope,
                        firstSpec,
                        secondState,
                        secondSpec,
                        thirdState,
                    )
                // No alignment lines are reported, hence the empty map.
                measureScope.layout(width, height, emptyMap(), placement)
            }

            // Hosts a NavEntry: registers a disposable effect over two sets and an entries state,
            // drops duplicate decorators, wraps the entry in each remaining decorator and finally
            // composes the wrapped entry's Content.
            2 -> {
                val firstSet = first as Set<*>
                val secondSet = third as Set<*>
                val entriesState = fourth as MutableState<*>
                val decorators = fifth as List<*>
                // Starts as the captured entry and is reassigned by each wrap below, so it ends as
                // the outermost wrapper.
                var entry = sixth as NavEntry<Any>
                val composer = composerOrMeasurable as GapComposer
                val changed = changedOrConstraints as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The effect lambda is rebuilt when either set instance, the effect key held
                    // in second, or the entries state changes. The checks are joined with
                    // non-short-circuit or, so each one runs and records its slot on every
                    // composition, keeping the composer's slot sequence the same from pass to
                    // pass.
                    val firstSetChanged = composer.changedInstance(firstSet)
                    val effectKey = second
                    val invalid =
                        composer.changedInstance(effectKey) or firstSetChanged or
                            composer.changedInstance(secondSet) or composer.changed(entriesState)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === emptyMarker) {
                        effect = `MainScreen$$ExternalSyntheticLambda10`(firstSet, effectKey, secondSet, entriesState, 7)
                        composer.updateRememberedValue(effect)
                    }
                    // The effect is keyed on the value in second, and receives the lambda
                    // remembered just above.
                    Updater.DisposableEffect(effectKey, effect as Function1<Any?, Any?>, composer)
                    composer.startReplaceGroup(358947325)
                    val uniqueDecorators: List<Any?>
                    // Removes duplicate decorators while keeping first-occurrence order.
                    // RandomAccess lists are walked by index with a scatter set sized to the list;
                    // other lists go through distinct(), which keeps the same order. For [A, B, A]
                    // both paths give [A, B].
                    if (decorators is RandomAccess) {
                        val seen = MutableScatterSet<Any?>(decorators.size)
                        val unique = ArrayList<Any?>(decorators.size)
                        uniqueDecorators = unique
                        val size = decorators.size
                        for (index in 0 until size) {
                            val decorator = decorators[index]
                            if (seen.add(decorator)) {
                                unique.add(decorator)
                            }
                        }
                    } else {
                        uniqueDecorators = decorators.distinct()
                    }
                    // Wrap the entry so that the first decorator ends up outermost.
                    if (!uniqueDecorators.isEmpty()) {
                        // Walks the unique decorators from last to first. With [A, B], B wraps the
                        // entry first and A wraps that result, giving A around B around the entry.
                        // Each new NavEntry is built from the previous one and a remembered lambda
                        // capturing the decorator and the entry as it stood before this wrap,
                        // which is what nests them.
                        val iterator = uniqueDecorators.listIterator(uniqueDecorators.size)
                        while (iterator.hasPrevious()) {
                            val decorator = iterator.previous() as NavEntryDecorator<*>
                            entry =
                                NavEntry(
                                    entry,
                                    Expect_jvmKt.rememberComposableLambda(
                                        -330823412,
                                        `SearchBarKt$$ExternalSyntheticLambda2`(8, decorator, entry),
                                        composer,
                                    ),
                                )
                        }
                    }
                    // Closes the replace group opened before deduplication; the wrapped Content is
                    // composed after it, outside that group.
                    composer.end(false)
                    entry.Content(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Editable exposed dropdown: an OutlinedTextField anchored to the menu, filling the
            // width, with a label slot, the optional leading icon and a slot built from expanded,
            // followed by an ExposedDropdownMenu whose content gets options, onSelect and
            // expanded.
            3 -> {
                val value = second as String?
                val leadingIcon = first as Function2<*, *, *>?
                val label = third as String?
                val expanded = fourth as MutableState<*>
                val options = fifth as ImmutableList<*>?
                val onSelect = sixth as Function1<*, *>?
                val menuScope = receiver as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = composerOrMeasurable as GapComposer
                var changed = changedOrConstraints as Int
                // When the caller left the receiver's changed bits unset (changed and 6 is 0),
                // they are worked out here: 4 if the menu scope changed and 2 if not, using
                // changedInstance instead of changed when bit 8 is set. The result feeds
                // shouldExecute and is shifted into the menu call's flags.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.changed(menuScope) else composer.changedInstance(menuScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val colors = MaterialTheme.colors(6, composer)
                    val modifier =
                        SizeKt.fillMaxWidth(
                            `menuAnchor_2Hz36ac$default`(
                                menuScope,
                                modifierCompanion,
                                "PrimaryEditable",
                            ),
                            1.0f,
                        )
                    // Remembered with no keys, so the callback from
                    // AiServiceExternalSyntheticLambda0(6) is built once and reused for the life
                    // of this slot; the shown text always comes from value.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === emptyMarker) {
                        onValueChange = AiServiceExternalSyntheticLambda0(6)
                        composer.updateRememberedValue(onValueChange)
                    }
                    // A null label becomes an empty string through orEmpty before it reaches the
                    // label slot.
                    CardKt.OutlinedTextField(
                        value, onValueChange as Function1<Any?, Any?>, modifier, false, true, null,
                        Expect_jvmKt.rememberComposableLambda(
                            483332505,
                            `SheetDefaultsKt$$ExternalSyntheticLambda7`(label.orEmpty(), 2),
                            composer,
                        ),
                        null, leadingIcon,
                        Expect_jvmKt.rememberComposableLambda(
                            255816822,
                            `MpvHelpScreen$$ExternalSyntheticLambda11`(expanded, 4),
                            composer,
                        ),
                        null, null, false, null, null, null, false, 0, 0, null, colors,
                        composer, 806903856, 0, 4193448,
                    )
                    // Reading expanded here subscribes this scope, so opening or closing the menu
                    // recomposes this branch; the State must hold a Boolean.
                    val isExpanded = expanded.value as Boolean
                    // Built only on first composition and tied to the expanded instance captured
                    // at that moment.
                    var onDismissRequest = composer.rememberedValue()
                    if (onDismissRequest === emptyMarker) {
                        onDismissRequest = `TooltipKt$$ExternalSyntheticLambda0`(expanded, 11)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    // The menu's height goes through heightIn with 300 as its upper value, so long
                    // option lists scroll within that height rather than growing the menu.
                    menuScope.ExposedDropdownMenu_vNxi1II(
                        isExpanded,
                        onDismissRequest as Function0<Any?>,
                        SizeKt.`heightIn_VpY3zN4$default`(modifierCompanion, 0.0f, 300.0f, 1),
                        null, false, null, 0L, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            2048600125,
                            `ExposedTextDropDownMenuKt$$ExternalSyntheticLambda4`(options, onSelect, expanded, 0),
                            composer,
                        ),
                        composer, 432, 6 or ((changed shl 3) and 0x70), 1016,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Media info screen body: a top-start Box filling the space inside innerPadding that
            // shows at most one of loading, error or media info content, tested in that order. A
            // pending load therefore hides any stale error or data, and an error hides data.
            4 -> {
                val activity = first as MediaInfoActivity
                val isLoading = second as MutableState<*>
                val errorMessage = third as MutableState<*>
                val mediaInfo = fourth as MutableState<*>
                val firstText = fifth as MutableState<*>
                val secondText = sixth as MutableState<*>
                val innerPadding = receiver as PaddingValues
                val composer = composerOrMeasurable as GapComposer
                var changed = changedOrConstraints as Int
                // The padding's changed bits are computed only when the caller left them unset: 4
                // if it changed, 2 if not.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val modifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, innerPadding)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    // Opens a reusable layout node: while inserting a new node is created,
                    // otherwise the existing one is reused. The Updater calls then push the
                    // measure policy, composition locals, key hash and modifier onto it, and
                    // end(true) closes the node after its children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                    Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)
                    if (isLoading.value as Boolean) {
                        composer.startReplaceGroup(674752495)
                        activity.LoadingContent(0, composer)
                        composer.end(false)
                    } else if (errorMessage.value != null) {
                        composer.startReplaceGroup(674753908)
                        // errorMessage must hold a String whenever it is non-null; any other type
                        // throws at this cast.
                        val message = errorMessage.value as String
                        activity.ErrorContent(message, composer, 0)
                        composer.end(false)
                    } else if (mediaInfo.value != null) {
                        composer.startReplaceGroup(674755641)
                        // mediaInfo must hold a MediaInfoData, and the two text states a String or
                        // null, when passed on to MediaInfoContent.
                        val data = mediaInfo.value as MediaInfoData
                        activity.MediaInfoContent(
                            data,
                            firstText.value as String?,
                            secondText.value as String?,
                            composer,
                            0,
                        )
                        composer.end(false)
                    } else {
                        // With nothing loading, no error and no data, an empty group keeps the
                        // slot structure stable and the box stays blank.
                        composer.startReplaceGroup(-557345949)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Player sheet panel: a column with 12 spacing holding five sliders, each showing its
            // State value as text and sending changes to the view model. This branch has no
            // changed-flag check or skip path, so it composes fully on every call.
            5 -> {
                val viewModel = first as PlayerViewModel
                val strength = third as State<*>
                val detailProtect = fourth as State<*>
                val glowMix = fifth as State<*>
                val bezel = sixth as State<*>
                val dither = second as State<*>
                val composer = composerOrMeasurable as GapComposer
                composer.consume(SpacingKt.LocalSpacing) as Spacing
                val columnPolicy =
                    ColumnKt.columnMeasurePolicy(
                        `Arrangement$SpacedAligned`(12.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                        `Alignment$Companion`.Start,
                        composer,
                        0,
                    )
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalScope()
                val materialized = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                val constructor = `ComposeUiNode$Companion`.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set_impl(composer, columnPolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                Updater.set_impl(composer, compositeKeyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
                Updater.set_impl(composer, materialized, `ComposeUiNode$Companion`.SetModifier)

                // Strength
                val strengthText = String.format("%.2f", (strength.value as Number).toFloat())
                // The State may hold any Number, which is converted to Float for the slider; the
                // label above shows two decimals in the default locale, so 0.5 becomes "0.50".
                val strengthValue = (strength.value as Number).toFloat()
                // Each slider's callback is rebuilt only when the view model instance changes.
                // Every slider gets a PlayerSheetsKt lambda built from the view model and its own
                // integer, 19 through 23 in order; the slider labels are fixed English strings
                // rather than resources.
                val strengthChanged = composer.changedInstance(viewModel)
                var onStrengthChange = composer.rememberedValue()
                if (strengthChanged || onStrengthChange === emptyMarker) {
                    onStrengthChange = `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 19)
                    composer.updateRememberedValue(onStrengthChange)
                }
                SliderItemKt.SliderItem(
                    "Strength", strengthValue, strengthText, onStrengthChange as Function1<Any?, Any?>,
                    1.0f, null, 32, 0.2f, AmbientSheetKt.`_lambda$_1318388185`, composer, 114843654, 32,
                )

                // Detail Protect
                val detailText = String.format("%.2f", (detailProtect.value as Number).toFloat())
                val detailValue = (detailProtect.value as Number).toFloat()
                val detailChanged = composer.changedInstance(viewModel)
                var onDetailChange = composer.rememberedValue()
                if (detailChanged || onDetailChange === emptyMarker) {
                    onDetailChange = `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 20)
                    composer.updateRememberedValue(onDetailChange)
                }
                SliderItemKt.SliderItem(
                    "Detail Protect", detailValue, detailText, onDetailChange as Function1<Any?, Any?>,
                    1.0f, null, 20, 0.0f, AmbientSheetKt.`lambda$1653194896`, composer, 114843654, 32,
                )

                // Glow Mix
                val glowText = String.format("%.2f", (glowMix.value as Number).toFloat())
                val glowValue = (glowMix.value as Number).toFloat()
                val glowChanged = composer.changedInstance(viewModel)
                var onGlowChange = composer.rememberedValue()
                if (glowChanged || onGlowChange === emptyMarker) {
                    onGlowChange = `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 21)
                    composer.updateRememberedValue(onGlowChange)
                }
                SliderItemKt.SliderItem(
                    "Glow Mix", glowValue, glowText, onGlowChange as Function1<Any?, Any?>,
                    0.8f, null, 32, 0.0f, AmbientSheetKt.`_lambda$_833498641`, composer, 114843654, 32,
                )

                // Bezel
                val bezelText = String.format("%.3f", (bezel.value as Number).toFloat())
                // Bezel and dither use three decimals instead of two, so 0.05 becomes "0.050".
                val bezelValue = (bezel.value as Number).toFloat()
                val bezelChanged = composer.changedInstance(viewModel)
                var onBezelChange = composer.rememberedValue()
                if (bezelChanged || onBezelChange === emptyMarker) {
                    onBezelChange = `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 22)
                    composer.updateRememberedValue(onBezelChange)
                }
                SliderItemKt.SliderItem(
                    "Bezel", bezelValue, bezelText, onBezelChange as Function1<Any?, Any?>,
                    0.1f, null, 50, 0.0f, AmbientSheetKt.`lambda$974775118`, composer, 114843654, 32,
                )

                // Dither
                val ditherText = String.format("%.3f", (dither.value as Number).toFloat())
                val ditherValue = (dither.value as Number).toFloat()
                val ditherChanged = composer.changedInstance(viewModel)
                var onDitherChange = composer.rememberedValue()
                if (ditherChanged || onDitherChange === emptyMarker) {
                    onDitherChange = `PlayerSheetsKt$$ExternalSyntheticLambda3`(viewModel, 23)
                    composer.updateRememberedValue(onDitherChange)
                }
                SliderItemKt.SliderItem(
                    "Dither", ditherValue, ditherText, onDitherChange as Function1<Any?, Any?>,
                    0.05f, null, 50, 0.0f, AmbientSheetKt.`_lambda$_1511918419`, composer, 114843654, 32,
                )

                // Closes the column node opened above, after the fifth slider.
                composer.end(true)
                Unit
            }

            // Preference screen wrapper: after working out the padding's changed bits when unset,
            // it provides preference locals around a remembered lambda that captures the padding,
            // both preference objects, the Resources and the three states; when skipped, the
            // previous output stays.
            6 -> {
                val playerPreferences = first as PlayerPreferences
                val gesturePreferences = second as GesturePreferences
                // Resources are read from fourth and the observed State from third, so a caller
                // must place them in those fields or the casts fail.
                val resources = fourth as Resources
                val observedState = third as State<*>
                val firstMutableState = fifth as MutableState<*>
                val secondMutableState = sixth as MutableState<*>
                val paddingValues = receiver as PaddingValues
                val composer = composerOrMeasurable as GapComposer
                var changed = changedOrConstraints as Int
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(paddingValues)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    Icons.ProvidePreferenceLocals(
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            172286335,
                            `TimePickerKt$$ExternalSyntheticLambda4`(
                                paddingValues,
                                playerPreferences,
                                gesturePreferences,
                                resources,
                                observedState,
                                firstMutableState,
                                secondMutableState,
                            ),
                            composer,
                        ),
                        composer,
                        384,
                        3,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            // Settings search screen: a column inside innerPadding holding a search field, an
            // 8-unit spacer and one of three areas, namely a hint, a result list or a no-results
            // message.
            7 -> {
                val focusRequester = first as FocusRequester
                val keyboardController = second as SoftwareKeyboardController?
                val searchQuery = fourth as MutableState<*>
                val searchResults = third as State<*>
                val backStack = fifth as NavBackStack<*>
                val activeQuery = sixth as MutableState<*>
                val innerPadding = receiver as PaddingValues
                val composer = composerOrMeasurable as GapComposer
                var changed = changedOrConstraints as Int
                val centerHorizontally = `Alignment$Companion`.CenterHorizontally
                val center = `Alignment$Companion`.Center
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(innerPadding)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    val modifier = OffsetKt.padding(fillMaxSize, innerPadding)
                    val columnPolicy =
                        ColumnKt.columnMeasurePolicy(OffsetKt.Top, `Alignment$Companion`.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = ZIndexModifierKt.materializeModifier(composer, modifier)
                    val constructor = `ComposeUiNode$Companion`.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
                    Updater.set_impl(composer, localMap, setLocals)
                    val setKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
                    Updater.set_impl(composer, compositeKeyHash, setKeyHash)
                    val deactivatedAssertion = `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion
                    Updater.reconcile_impl(composer, deactivatedAssertion)
                    val setModifier = `ComposeUiNode$Companion`.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)
                    // searchQuery must hold a String here: the field accepts null, but the blank
                    // test further down casts without a null check.
                    val query = searchQuery.value as String?
                    val fieldModifier =
                        FocusTraversalKt.focusRequester(
                            OffsetKt.padding_VpY3zN4(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 16.0f, 8.0f),
                            focusRequester,
                        )
                    val fieldShape = MaterialTheme.getShapes(composer).extraExtraLarge
                    // All three container colors are surfaceContainerHigh, so the field background
                    // stays the same whether focused, unfocused or disabled; three further color
                    // slots are set to transparent.
                    val focusedContainerColor = MaterialTheme.getColorScheme(composer).surfaceContainerHigh
                    val unfocusedContainerColor = MaterialTheme.getColorScheme(composer).surfaceContainerHigh
                    val disabledContainerColor = MaterialTheme.getColorScheme(composer).surfaceContainerHigh
                    val transparent = Color.Transparent
                    val colors =
                        MaterialTheme.colors_0hiis_0(
                            0L, 0L, 0L, focusedContainerColor, unfocusedContainerColor, disabledContainerColor,
                            0L, null, transparent, transparent, transparent,
                            0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                            composer, 2147469199, 4095,
                        )
                    val keyboardOptions = KeyboardOptions(0, 3, 119)
                    // onSearch is rebuilt when the keyboard controller changes and is handed to
                    // KeyboardActions; the controller it captures may be null.
                    val controllerChanged = composer.changed(keyboardController)
                    var onSearch = composer.rememberedValue()
                    if (controllerChanged || onSearch === emptyMarker) {
                        onSearch = `MpvHelpScreen$$ExternalSyntheticLambda9`(keyboardController, 1)
                        composer.updateRememberedValue(onSearch)
                    }
                    val keyboardActions = KeyboardActions(null, null, null, onSearch as Function1<Any?, Any?>, 47)
                    // onQueryChange is rebuilt when the searchQuery state instance changes and
                    // captures that state.
                    val queryChanged = composer.changed(searchQuery)
                    var onQueryChange = composer.rememberedValue()
                    if (queryChanged || onQueryChange === emptyMarker) {
                        onQueryChange = `CustomButtonScreen$$ExternalSyntheticLambda5`(searchQuery, 15)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    ScrimKt.TextField(
                        query, onQueryChange as Function1<Any?, Any?>, fieldModifier, false, null, null,
                        CardPreferencesKt.`_lambda$_946335943`,
                        CardPreferencesKt.`lambda$5495896`,
                        Expect_jvmKt.rememberComposableLambda(
                            957327735,
                            `ListPreferenceKt$$ExternalSyntheticLambda3`(searchQuery, 10),
                            composer,
                        ),
                        null, keyboardOptions, keyboardActions, true, 0, 0, fieldShape, colors,
                        composer, 918552576, 12779520, 1866872,
                    )
                    OffsetKt.Spacer(composer, SizeKt.height_3ABfNKs(modifierCompanion, 8.0f))
                    // A blank query, including one of only spaces, shows the Search icon and hint.
                    // Otherwise the list shows while activeQuery is empty or results exist, and
                    // only a non-empty activeQuery with an empty result list shows no-results. For
                    // example, query "abc" with activeQuery "" shows the list even with no
                    // results, while activeQuery "abc" and no results shows the message.
                    if ((searchQuery.value as String).isBlank()) {
                        composer.startReplaceGroup(1288201523)
                        // Centers a column with 14 spacing inside a Box filling the remaining
                        // space; it holds a 64-size Search icon tinted with primary at 0.52 alpha
                        // and the hint string in bodyLarge using onSurfaceVariant.
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocalMap = composer.currentCompositionLocalScope()
                        val boxModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, boxLocalMap, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                        Updater.set_impl(composer, boxModifier, setModifier)
                        val innerPolicy =
                            ColumnKt.columnMeasurePolicy(
                                `Arrangement$SpacedAligned`(14.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                                centerHorizontally,
                                composer,
                                54,
                            )
                        val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                        val innerLocalMap = composer.currentCompositionLocalScope()
                        val innerModifier = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, innerLocalMap, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(innerKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                        Updater.set_impl(composer, innerModifier, setModifier)
                        DecodeUtils.Icon_ww6aTOc(
                            Outlined.Search,
                            null,
                            SizeKt.size_3ABfNKs(modifierCompanion, 64.0f),
                            Color.`copy_wmQWz5c$default`(0.52f, MaterialTheme.getColorScheme(composer).primary),
                            composer,
                            438,
                            0,
                        )
                        val hint = DecodeUtils.stringResource(R.string.settings_search_hint, composer)
                        val bodyLarge = MaterialTheme.getTypography(composer).bodyLarge
                        TextKt.Text_Nvy7gAk(
                            hint, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0,
                            131066,
                        )
                        `Key$$ExternalSyntheticOutline0`.m(composer, true, true, false)
                    } else if ((activeQuery.value as String).length <= 0 || !(searchResults.value as List<*>).isEmpty()) {
                        // activeQuery must hold a String and searchResults a List here, since both
                        // are cast without null checks in the condition that selects this arm.
                        composer.startReplaceGroup(1290579657)
                        val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(16.0f, 16.0f, 24.0f, 2)
                        val arrangement =
                            `Arrangement$SpacedAligned`(8.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7))
                        // The list content lambda is rebuilt when the results state, the keyboard
                        // controller or the back stack instance changes, and captures all three;
                        // items are spaced 8 apart.
                        val invalid =
                            composer.changed(searchResults) or composer.changed(keyboardController) or
                                composer.changedInstance(backStack)
                        var listContent = composer.rememberedValue()
                        if (invalid || listContent === emptyMarker) {
                            listContent = `AiIntegrationScreen$$ExternalSyntheticLambda46`(searchResults, keyboardController, backStack)
                            composer.updateRememberedValue(listContent)
                        }
                        Validate.LazyColumn(
                            fillMaxSize, null, contentPadding, arrangement, null, null, false, null,
                            listContent as Function1<Any?, Any?>, composer, 24966, 490,
                        )
                        composer.end(false)
                    } else {
                        // Same centered layout as the blank-query case, with the Settings icon and
                        // the no-results string instead.
                        composer.startReplaceGroup(1289432223)
                        val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                        val boxLocalMap = composer.currentCompositionLocalScope()
                        val boxModifier = ZIndexModifierKt.materializeModifier(composer, fillMaxSize)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, boxLocalMap, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                        Updater.set_impl(composer, boxModifier, setModifier)
                        val innerPolicy =
                            ColumnKt.columnMeasurePolicy(
                                `Arrangement$SpacedAligned`(14.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
                                centerHorizontally,
                                composer,
                                54,
                            )
                        val innerKeyHash = composer.compositeKeyHashCode.hashCode()
                        val innerLocalMap = composer.currentCompositionLocalScope()
                        val innerModifier = ZIndexModifierKt.materializeModifier(composer, modifierCompanion)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, innerPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, innerLocalMap, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(innerKeyHash, composer, setKeyHash, composer, deactivatedAssertion)
                        Updater.set_impl(composer, innerModifier, setModifier)
                        DecodeUtils.Icon_ww6aTOc(
                            Outlined.Settings,
                            null,
                            SizeKt.size_3ABfNKs(modifierCompanion, 64.0f),
                            Color.`copy_wmQWz5c$default`(0.52f, MaterialTheme.getColorScheme(composer).primary),
                            composer,
                            438,
                            0,
                        )
                        val noResults = DecodeUtils.stringResource(R.string.settings_search_no_results, composer)
                        val bodyLarge = MaterialTheme.getTypography(composer).bodyLarge
                        TextKt.Text_Nvy7gAk(
                            noResults, null, MaterialTheme.getColorScheme(composer).onSurfaceVariant, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodyLarge, composer, 0, 0,
                            131066,
                        )
                        `Key$$ExternalSyntheticOutline0`.m(composer, true, true, false)
                    }
                    // Closes the outer column node opened for the whole screen.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                // Default branch for any other classId: a read-only exposed dropdown whose field
                // shows itemLabel applied to the selected value held in second, with a rounded
                // shape of radius 12, and a menu built from options, onSelect, itemLabel and
                // expanded.
                val itemLabel = first as Function1<Any?, Any?>
                val label = third as String?
                val expanded = fourth as MutableState<*>
                val options = fifth as List<*>?
                val onSelect = sixth as Function1<*, *>?
                val menuScope = receiver as `ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1`
                val composer = composerOrMeasurable as GapComposer
                var changed = changedOrConstraints as Int
                // Same receiver check as branch 3: when unset, bits 4 or 2 record whether the menu
                // scope changed, using changedInstance when bit 8 is set.
                if ((changed and 6) == 0) {
                    changed = changed or
                        if (if ((changed and 8) == 0) composer.changed(menuScope) else composer.changedInstance(menuScope)) 4 else 2
                }
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    // itemLabel must return a String or null; the selected value itself is never
                    // cast, so it may be any type itemLabel accepts.
                    val selectedText = itemLabel.invoke(second) as String?
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12.0f)
                    val modifier =
                        SizeKt.fillMaxWidth(
                            `menuAnchor_2Hz36ac$default`(
                                menuScope,
                                modifierCompanion,
                                "PrimaryNotEditable",
                            ),
                            1.0f,
                        )
                    // Remembered once with no keys; the shown text is recomputed from itemLabel
                    // and second on each pass, so this callback does not change it.
                    var onValueChange = composer.rememberedValue()
                    if (onValueChange === emptyMarker) {
                        onValueChange = `MPVLib$$ExternalSyntheticLambda0`(20)
                        composer.updateRememberedValue(onValueChange)
                    }
                    CardKt.OutlinedTextField(
                        selectedText, onValueChange as Function1<Any?, Any?>, modifier, false, true, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1002288905,
                            `UpdateFeatureKt$$ExternalSyntheticLambda2`(label, 4),
                            composer,
                        ),
                        null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1097739060,
                            `ListPreferenceKt$$ExternalSyntheticLambda3`(expanded, 20),
                            composer,
                        ),
                        null, null, false, null, null, null, false, 0, 0, shape, null,
                        composer, 806903856, 0, 6290856,
                    )
                    val isExpanded = expanded.value as Boolean
                    var onDismissRequest = composer.rememberedValue()
                    // Built only on first composition and tied to the expanded instance captured
                    // at that moment.
                    if (onDismissRequest === emptyMarker) {
                        onDismissRequest = `ListPreferenceKt$$ExternalSyntheticLambda2`(expanded, 25)
                        composer.updateRememberedValue(onDismissRequest)
                    }
                    // Unlike branch 3, no height limit is applied to this menu, and itemLabel is
                    // handed on so the menu can label each option the same way as the field.
                    menuScope.ExposedDropdownMenu_vNxi1II(
                        isExpanded,
                        onDismissRequest as Function0<Any?>,
                        null, null, false, null, 0L, 0.0f,
                        Expect_jvmKt.rememberComposableLambda(
                            45332709,
                            `TextFieldCursorKt$$ExternalSyntheticLambda0`(options, onSelect, itemLabel, expanded, 11),
                            composer,
                        ),
                        composer, 48, 6 or ((changed shl 3) and 0x70), 1020,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
