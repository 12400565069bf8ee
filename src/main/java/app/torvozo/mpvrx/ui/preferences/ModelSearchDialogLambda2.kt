/*
 * Supplies the small composable bodies used by the preference screens. Each instance holds one
 * MutableState and an integer id, and invoke picks the body by that id; any id outside 0 through
 * 28 falls to the keep-screen-on summary. Most bodies are summary lines: they read the state, turn
 * it into text (a string resource, a formatted resource, an enum title or name, or the raw value)
 * and draw it in the theme's outline color. Others emit a text field or text button with a cached
 * callback, or a column with dialog text and an outlined field, and id 8 returns a grid span
 * instead of drawing. Every drawing body asks shouldExecute first, falls back to skipToGroupEnd,
 * and balances each startReplaceGroup or node start with an end call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.ImageKt
import app.torvozo.mpvrx.compat.ColumnKt
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import app.torvozo.mpvrx.compat.LazyGridItemSpanScopeImplField
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardOptions
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.ScrimKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.preferences.AudioChannels
import app.torvozo.mpvrx.preferences.PlayerButton
import app.torvozo.mpvrx.ui.player.Debanding
import app.torvozo.mpvrx.ui.player.NavigationAnimStyle
import app.torvozo.mpvrx.ui.player.PlayerOrientation
import app.torvozo.mpvrx.ui.player.SingleActionGesture

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.DrawableUtils

import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.`copy_wmQWz5c$default`
import app.torvozo.mpvrx.compat.KeyboardOptions

// Composable lambdas of the preference screens that capture a single state; the class id picks the body.
class `ModelSearchDialogKt$$ExternalSyntheticLambda2`(
    @JvmField val state: MutableState<*>,
    @JvmField val `$r8$classId`: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * Body for id 25. It emits a full-width, vertically scrolling column that holds the custom
     * time explanation text above an outlined text field bound to the state's String value. The
     * column node is emitted by hand, so the node protocol below must stay in this exact order:
     * start, create or reuse, set properties, add children, end.
     */
    @Suppress("UNCHECKED_CAST")
    private fun customTimeDialogContent(p1: Any?, p2: Any?): Any? {
        // p1 must be the composer and p2 the changed-flags Int. Any other argument types throw
        // ClassCastException before anything is emitted.
        val p1Casted = p1 as GapComposer
        val p2Casted = p2 as Int
        // shouldExecute receives bit 0 of p2 and whether the low two bits differ from 2. When it
        // returns false, nothing is emitted and skipToGroupEnd keeps the output from the previous
        // pass.
        if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
            // rememberScrollState keeps the scroll position in the composition, so the column
            // stays where the user left it across recompositions; the fixed false and 14 go to the
            // default-argument helper unchanged.
            val modifier = ImageKt.`verticalScroll$default`(
                SizeKt.fillMaxWidth(Modifier, 1.0f),
                ImageKt.rememberScrollState(p1Casted),
                false,
                14
            )
            // Measure policy for a column that stacks children from the top and aligns them to the
            // start edge. It is handed to the node below through SetMeasurePolicy.
            val columnMeasurePolicy1 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, p1Casted, 0)
            // The composite key hash identifies this position in the composition; it is stored on
            // the node through SetCompositeKeyHash.
            val getN = p1Casted.compositeKeyHashCode.hashCode()
            // The composition locals in effect here are captured so the node can resolve them
            // through SetResolvedCompositionLocals.
            val currentCompositionLocalScope = p1Casted.currentCompositionLocalScope()
            // The scroll and width modifier chain is materialized against this composer before it
            // is set on the node.
            val modifier1 = ZIndexModifierKt.materializeModifier(p1Casted, modifier)
            val factory1 = ComposeUiNode.Companion.Constructor
            // startReusableNode must be followed by exactly one of createNode or useNode before
            // any Updater call touches the node.
            p1Casted.startReusableNode()
            // On the first composition at this slot a new layout node is built from the
            // constructor factory; on later passes the existing node is reused.
            if (p1Casted.inserting) {
                p1Casted.createNode(factory1)
            } else {
                p1Casted.useNode()
            }
            // Each set_impl call pushes one property onto the current node: measure policy,
            // resolved locals, key hash, then the modifier.
            Updater.set_impl(p1Casted, columnMeasurePolicy1, ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(p1Casted, currentCompositionLocalScope, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(p1Casted, getN, ComposeUiNode.Companion.SetCompositeKeyHash)
            // The deactivated-node step runs between the key hash and the modifier, keeping the
            // same sequence as the other node-emitting body in this class.
            Updater.reconcile_impl(p1Casted, ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(p1Casted, modifier1, ComposeUiNode.Companion.SetModifier)
            // The explanation text is the first child of the column and sits above the field.
            val text = DecodeUtils.stringResource(R.string.pref_custom_time_dialog_text, p1Casted)
            // The text gets extra space from the padding helper, with 8f passed as its fourth
            // size, which separates it from the field.
            TextKt.Text_Nvy7gAk(
                text,
                OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                p1Casted, 48, 0, 262140
            )
            // The field shows the state's current value, so the state must hold a String here; any
            // other type throws ClassCastException.
            val value = state.value as String
            // The keyboard options are built from fixed values and are the same on every pass.
            val keyboardOptions = KeyboardOptions(3, 0, 123)
            val modifier2 = SizeKt.fillMaxWidth(Modifier, 1.0f)
            // The change callback is created once, from this state and id 13, and stored in the
            // composer's slot. Later passes find it there and pass the same instance to the field.
            var rememberedValue = p1Casted.rememberedValue()
            if (rememberedValue === Composer.Empty) {
                rememberedValue = `CustomButtonScreen$$ExternalSyntheticLambda5`(state, 13)
                p1Casted.updateRememberedValue(rememberedValue)
            }
            // The outlined field receives the cached callback and a label lambda from
            // CardPreferencesKt; the callback is typed to receive the new text as a String.
            CardKt.OutlinedTextField(
                value, rememberedValue as Function1<String, Unit>, modifier2, false, false, null,
                CardPreferencesKt.`lambda$1947400573`, null, null, null, null, null, false, null,
                keyboardOptions, null, true, 0, 0, null, null, p1Casted, 1573296, 12779520, 8224696
            )
            // end(true) closes the node opened by startReusableNode. Removing it, or returning
            // before it, leaves the composer's groups unbalanced.
            p1Casted.end(true)
        } else {
            // This skip path emits nothing, so it needs no end call.
            p1Casted.skipToGroupEnd()
        }
        // Unit is returned because the Function2 contract returns Any?.
        return Unit
    }

    /**
     * Body for id 27. A true Boolean state shows the autoplay-next summary and false shows the
     * disabled summary. Any non-Boolean state throws ClassCastException.
     */
    private fun autoplayNextSummary(p1: Any?, p2: Any?): Any? {
        val p1Casted = p1 as GapComposer
        val p2Casted = p2 as Int
        if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
            val text: String
            if (state.value as Boolean) {
                // Each branch wraps its string lookup in a replace group with its own key. When
                // the toggle flips, the composer replaces the group instead of matching slots from
                // the other branch. Each group is closed by end(false) before the Text call.
                p1Casted.startReplaceGroup(651333038)
                text = DecodeUtils.stringResource(R.string.pref_autoplay_next_video_summary, p1Casted)
                p1Casted.end(false)
            } else {
                p1Casted.startReplaceGroup(651335703)
                text = DecodeUtils.stringResource(R.string.pref_autoplay_next_video_summary_disabled, p1Casted)
                p1Casted.end(false)
            }
            // The outline color is read from the current MaterialTheme values and used for the
            // summary text, as in every summary body in this class.
            val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
            TextKt.Text_Nvy7gAk(
                text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                p1Casted, 0, 0, 262138
            )
        } else {
            p1Casted.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * Body for id 28. It follows the same true and false pattern as the autoplay summary but uses
     * the playlist mode strings, with its own pair of replace-group keys.
     */
    private fun playlistModeSummary(p1: Any?, p2: Any?): Any? {
        val p1Casted = p1 as GapComposer
        val p2Casted = p2 as Int
        if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
            val text: String
            if (state.value as Boolean) {
                // The two keys differ from each other and from the autoplay keys, so the two
                // branches never share slots.
                p1Casted.startReplaceGroup(-52063385)
                text = DecodeUtils.stringResource(R.string.pref_playlist_mode_summary, p1Casted)
                p1Casted.end(false)
            } else {
                p1Casted.startReplaceGroup(-52060912)
                text = DecodeUtils.stringResource(R.string.pref_playlist_mode_summary_disabled, p1Casted)
                p1Casted.end(false)
            }
            val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
            TextKt.Text_Nvy7gAk(
                text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                p1Casted, 0, 0, 262138
            )
        } else {
            p1Casted.skipToGroupEnd()
        }
        return Unit
    }

    /**
     * invoke is the single entry point: p1 is the composer and p2 the changed flags, except for id
     * 8, where p2 is a list index. The when on `$r8$classId` chooses the body; ids 25, 27 and 28
     * delegate to the private methods above.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (`$r8$classId`) {
            // Id 0 emits a full-width single text field over the String state, with a 12f rounded
            // shape and custom colors.
            0 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    // The field displays the state's current String; a non-String state throws
                    // ClassCastException.
                    val value = state.value as String
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    val local = MaterialThemeKt._localMaterialTheme
                    // Two of the color slots are derived from the theme's surfaceVariant, passed
                    // through the copy helper with 0.5f and 0.3f. Every other color argument is
                    // left at its zero default, and the final two Ints accompany those defaults.
                    val colors = MaterialTheme.colors_0hiis_0(
                        0L, 0L, 0L,
                        Color.`copy_wmQWz5c$default`(
                            0.5f,
                            (p1Casted.consume(local) as MaterialTheme.Values).colorScheme.surfaceVariant
                        ),
                        Color.`copy_wmQWz5c$default`(
                            0.3f,
                            (p1Casted.consume(local) as MaterialTheme.Values).colorScheme.surfaceVariant
                        ),
                        0L, 0L,
                        null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                        p1Casted, 2147483599, 4095
                    )
                    // The 12f corner radius is applied to the field through the shape argument
                    // below.
                    val shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(12.0f)
                    // The change callback is built once from this state and id 12 and cached in
                    // the composer slot. Recompositions therefore pass the same instance instead
                    // of allocating a new one.
                    var rememberedValue = p1Casted.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = `CustomButtonScreen$$ExternalSyntheticLambda5`(state, 12)
                        p1Casted.updateRememberedValue(rememberedValue)
                    }
                    // The label comes from a CardPreferencesKt lambda; the cached callback is cast
                    // to a function receiving String.
                    ScrimKt.TextField(
                        value, rememberedValue as Function1<String, Unit>, modifier, false, null, null,
                        CardPreferencesKt.`lambda$838606745`, null, null, null, null, null, true, 0, 0, shape,
                        colors, p1Casted, 12583344, 12582912, 1965944
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 1 shows the displayName of a NavigationAnimStyle state as outline-colored summary
            // text. The state must hold that type, or the cast throws.
            1 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as NavigationAnimStyle
                    val text = value.displayName
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 2 renders exactly as id 1 does: the displayName of the NavigationAnimStyle state.
            2 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as NavigationAnimStyle
                    val text = value.displayName
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 3 formats the unplayed-old-video-days summary with the state as an Int. Any
            // Number is accepted and truncated by toInt, so 7.9 becomes 7 in the text.
            3 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = (state.value as Number).toInt()
                    val text = DecodeUtils.stringResource(
                        R.string.pref_appearance_unplayed_old_video_days_summary,
                        arrayOf<Any>(value),
                        p1Casted
                    )
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 4 formats the watched-threshold summary with the state converted to Int. For
            // example, a state of 90 fills the resource's single argument with 90.
            4 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = (state.value as Number).toInt()
                    val text = DecodeUtils.stringResource(
                        R.string.pref_appearance_watched_threshold_summary,
                        arrayOf<Any>(value),
                        p1Casted
                    )
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 5 shows a count or a disabled label. After toInt, zero picks generic_disabled;
            // any other value is shown as its decimal digits. For example, 0.4 truncates to 0 and
            // shows disabled, while 3 shows "3".
            5 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as Number
                    val text: String
                    // The zero test uses toInt, so every value strictly between -1 and 1 counts as
                    // zero.
                    if (value.toInt() == 0) {
                        p1Casted.startReplaceGroup(-956789719)
                        text = DecodeUtils.stringResource(R.string.generic_disabled, p1Casted)
                        p1Casted.end(false)
                    } else {
                        // The non-zero branch opens and immediately closes its replace group, then
                        // builds the text outside the group, because toString needs no composer.
                        p1Casted.startReplaceGroup(-956705895)
                        p1Casted.end(false)
                        text = (state.value as Number).toInt().toString()
                    }
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 6 shows the String state itself, or the not-set default label when the string is
            // blank. Blank covers both empty text and text made only of whitespace.
            6 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val isBlank = (state.value as String).isBlank()
                    // Each branch draws its own Text inside a separate replace group, so switching
                    // between set and not set swaps the whole group.
                    if (!isBlank) {
                        p1Casted.startReplaceGroup(144223784)
                        // The state is read again here rather than reusing the earlier read, and
                        // it must still be a String for the cast in the Text call.
                        val value2 = state.value
                        val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                        TextKt.Text_Nvy7gAk(
                            value2 as String, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0,
                            false, 0, 0, null, p1Casted, 0, 0, 262138
                        )
                        p1Casted.end(false)
                    } else {
                        p1Casted.startReplaceGroup(144395276)
                        val text = DecodeUtils.stringResource(R.string.not_set_video_default, p1Casted)
                        val colorScheme2 = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                        TextKt.Text_Nvy7gAk(
                            text, null, colorScheme2.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, p1Casted, 0, 0, 262138
                        )
                        p1Casted.end(false)
                    }
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 7 resolves the AudioChannels state's title as a string resource id and draws the
            // localized text.
            7 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as AudioChannels
                    val title = value.title
                    val text = DecodeUtils.stringResource(title, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 8 does not compose. It computes a lazy grid span for the PlayerButton at index p2
            // of the List state. An index outside the list throws IndexOutOfBoundsException, and a
            // null element takes the else branch.
            8 -> {
                val p2Casted = p2 as Int
                val p1Local = state.value as List<*>
                val playerButton = p1Local.get(p2Casted) as PlayerButton?
                // Chapter and title buttons take the whole row
                val span = when (playerButton) {
                    // For example, with a maxLineSpan of 4, VIDEO_TITLE spans all 4 cells while
                    // any other button spans 1.
                    PlayerButton.CURRENT_CHAPTER,
                    PlayerButton.VIDEO_TITLE ->
                        DrawableUtils.GridItemSpan(LazyGridItemSpanScopeImplField.maxLineSpan)
                    else -> DrawableUtils.GridItemSpan(1)
                }
                // The span object itself is the result, so callers of this id receive a grid span
                // rather than Unit.
                return span
            }

            // Id 9 shows the Debanding state's enum constant name directly, without a string
            // resource lookup.
            9 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as Debanding
                    val text = value.name
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 10 emits a text button. Its click callback is built once from this state and id
            // 24 and cached in the composer slot, and its content is a fixed CardPreferencesKt
            // lambda.
            10 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    var rememberedValue = p1Casted.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        // The state is cast to MutableState<Any?> only to satisfy the callback's
                        // constructor type; the object itself is unchanged.
                        rememberedValue = AiIntegrationScreenExternalSyntheticLambda58(state as MutableState<Any?>, 24)
                        p1Casted.updateRememberedValue(rememberedValue)
                    }
                    CardKt.TextButton(
                        rememberedValue as Function0<Unit>, null, false, null, null, null,
                        CardPreferencesKt.`lambda$2020863190`, p1Casted, 805306374, 510
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 11 resolves the Anime4KManager.Quality state's titleRes and draws the localized
            // title.
            11 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as Anime4KManager.Quality
                    val titleRes = value.titleRes
                    val text = DecodeUtils.stringResource(titleRes, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 12 is the same button pattern as id 10, with callback id 25 and a different
            // content lambda.
            12 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    var rememberedValue = p1Casted.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = AiIntegrationScreenExternalSyntheticLambda58(state as MutableState<Any?>, 25)
                        p1Casted.updateRememberedValue(rememberedValue)
                    }
                    CardKt.TextButton(
                        rememberedValue as Function0<Unit>, null, false, null, null, null,
                        CardPreferencesKt.`_lambda$_1245136596`, p1Casted, 805306374, 510
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Ids 13 through 18 each resolve the SingleActionGesture state's titleRes and draw it
            // as summary text; they differ only in which state instance they were built with.
            13 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as SingleActionGesture
                    val titleRes = value.titleRes
                    val text = DecodeUtils.stringResource(titleRes, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Same rendering as id 13: SingleActionGesture title from its resource id.
            14 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as SingleActionGesture
                    val titleRes = value.titleRes
                    val text = DecodeUtils.stringResource(titleRes, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Same rendering as id 13: SingleActionGesture title from its resource id.
            15 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as SingleActionGesture
                    val titleRes = value.titleRes
                    val text = DecodeUtils.stringResource(titleRes, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Same rendering as id 13: SingleActionGesture title from its resource id.
            16 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as SingleActionGesture
                    val titleRes = value.titleRes
                    val text = DecodeUtils.stringResource(titleRes, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Same rendering as id 13: SingleActionGesture title from its resource id.
            17 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as SingleActionGesture
                    val titleRes = value.titleRes
                    val text = DecodeUtils.stringResource(titleRes, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Same rendering as id 13: SingleActionGesture title from its resource id.
            18 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as SingleActionGesture
                    val titleRes = value.titleRes
                    val text = DecodeUtils.stringResource(titleRes, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 19 emits a text button whose click callback is built once from this state and id
            // 5 and then reused from the composer slot.
            19 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    var rememberedValue = p1Casted.rememberedValue()
                    if (rememberedValue === Composer.Empty) {
                        rememberedValue = `ListPreferenceKt$$ExternalSyntheticLambda2`(state, 5)
                        p1Casted.updateRememberedValue(rememberedValue)
                    }
                    CardKt.TextButton(
                        rememberedValue as Function0<Unit>, null, false, null, null, null,
                        CardPreferencesKt.`lambda$130175732`, p1Casted, 805306374, 510
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 20 emits the custom seek dialog body. The node protocol is the same as in the
            // custom time body, but the column neither scrolls nor fills the width, and the field
            // uses callback id 11 and its own label.
            20 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val columnMeasurePolicy1 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Start, p1Casted, 0)
                    val getN =
                        p1Casted.compositeKeyHashCode.hashCode()
                    val currentCompositionLocalScope =
                        p1Casted.currentCompositionLocalScope()

                    // The plain Modifier is materialized here, so the column wraps its content
                    // instead of scrolling.
                    val modifier1 = ZIndexModifierKt.materializeModifier(p1Casted, Modifier)

                    val factory1 =
                        ComposeUiNode.Companion.Constructor

                    // As with the time dialog, startReusableNode is followed by exactly one of
                    // createNode or useNode, then the property updates.
                    p1Casted.startReusableNode()
                    if (p1Casted.inserting) {
                        p1Casted.createNode(factory1)
                    } else {
                        p1Casted.useNode()
                    }
                    Updater.set_impl(
                        p1Casted,
                        columnMeasurePolicy1,
                        ComposeUiNode.Companion.SetMeasurePolicy
                    )
                    Updater.set_impl(
                        p1Casted,
                        currentCompositionLocalScope,
                        ComposeUiNode.Companion.SetResolvedCompositionLocals
                    )
                    Updater.set_impl(
                        p1Casted,
                        getN,
                        ComposeUiNode.Companion.SetCompositeKeyHash
                    )
                    Updater.reconcile_impl(
                        p1Casted,
                        ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion
                    )
                    Updater.set_impl(
                        p1Casted,
                        modifier1,
                        ComposeUiNode.Companion.SetModifier
                    )
                    // The seek explanation text is the column's first child, padded by the same
                    // helper call as in the time dialog.
                    val text = DecodeUtils.stringResource(R.string.pref_custom_seek_dialog_text, p1Casted)
                    TextKt.Text_Nvy7gAk(
                        text,
                        OffsetKt.`padding_qDBjuR0$default`(Modifier, 0.0f, 0.0f, 0.0f, 8.0f, 7),
                        0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 48, 0, 262140
                    )
                    // The field shows the String state; the keyboard options use the same fixed
                    // values as the time dialog.
                    val value = state.value as String
                    val keyboardOptions = KeyboardOptions(3, 0, 123)
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // Here the remembered slot is read into a typed local. Whether the callback is
                    // freshly created or already cached, the field receives a Function1<String,
                    // Unit>.
                    val rememberedValue = p1Casted.rememberedValue()
                    val updateRememberedValue: Function1<String, Unit>
                    if (rememberedValue === Composer.Empty) {
                        updateRememberedValue = `CustomButtonScreen$$ExternalSyntheticLambda5`(state, 11) as Function1<String, Unit>
                        p1Casted.updateRememberedValue(updateRememberedValue)
                    } else {
                        updateRememberedValue = rememberedValue as Function1<String, Unit>
                    }
                    CardKt.OutlinedTextField(
                        value, updateRememberedValue, modifier, false, false, null,
                        CardPreferencesKt.`_lambda$_377712758`, null, null, null, null, null, false, null,
                        keyboardOptions, null, true, 0, 0, null, null, p1Casted, 1573296, 12779520, 8224696
                    )
                    // end(true) closes the column node opened above and must stay after the field,
                    // which is the column's last child.
                    p1Casted.end(true)
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 21 formats the double-tap seek area width summary with the state as an Int,
            // truncated toward zero.
            21 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = (state.value as Number).toInt()
                    val text =
                        DecodeUtils.stringResource(
                            R.string.pref_double_tap_seek_area_width_summary,
                            arrayOf<Any>(value),
                            p1Casted
                        )
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 22 describes swipe sensitivity. The Float state is scaled by 1000 and truncated,
            // then bucketed: below 30 is low, below 55 is medium, otherwise high. For example,
            // 0.02 gives 20 (low), 0.04 gives about 40 (medium) and 0.07 gives about 70 (high).
            22 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = ((state.value as Number).toFloat() * 1000.0f).toInt()
                    // Each bucket looks up its label inside its own replace group, so moving
                    // between buckets replaces that group's slots.
                    val sensitivityLabel = when {
                        value < 30 -> {
                            p1Casted.startReplaceGroup(668570103)
                            val text = DecodeUtils.stringResource(R.string.pref_sensitivity_low, p1Casted)
                            p1Casted.end(false)
                            text
                        }
                        value < 55 -> {
                            p1Casted.startReplaceGroup(668572602)
                            val text = DecodeUtils.stringResource(R.string.pref_sensitivity_medium, p1Casted)
                            p1Casted.end(false)
                            text
                        }
                        else -> {
                            p1Casted.startReplaceGroup(668575064)
                            val text = DecodeUtils.stringResource(R.string.pref_sensitivity_high, p1Casted)
                            p1Casted.end(false)
                            text
                        }
                    }
                    // The summary resource gets two arguments in order: the scaled integer and the
                    // chosen label.
                    val text = DecodeUtils.stringResource(
                        R.string.pref_swipe_sensitivity_summary,
                        arrayOf<Any>(value, sensitivityLabel),
                        p1Casted
                    )
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 23 shows the hold speed. A state of exactly 0.0 shows generic_disabled; any other
            // value, such as 2.0, is passed as a Float to the hold-speed format resource.
            23 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as Number
                    val text: String
                    // The zero test compares the Float exactly, so a tiny non-zero value such as
                    // 0.001 still takes the formatted branch.
                    if (value.toFloat() == 0.0f) {
                        p1Casted.startReplaceGroup(-1039955268)
                        text = DecodeUtils.stringResource(R.string.generic_disabled, p1Casted)
                        p1Casted.end(false)
                    } else {
                        p1Casted.startReplaceGroup(-1039953088)
                        val value2 = (state.value as Number).toFloat()
                        text = DecodeUtils.stringResource(
                            R.string.pref_hold_speed_summary_format,
                            arrayOf<Any>(value2),
                            p1Casted
                        )
                        p1Casted.end(false)
                    }
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 24 emits a text button with a click callback built once from this state and id 9,
            // taken from the composer slot on later passes.
            24 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    var rememberedValue = p1Casted.rememberedValue()
                    val updateRememberedValue: Function0<Unit>
                    if (rememberedValue === Composer.Empty) {
                        updateRememberedValue = `ListPreferenceKt$$ExternalSyntheticLambda2`(state, 9) as Function0<Unit>
                        p1Casted.updateRememberedValue(updateRememberedValue)
                    } else {
                        updateRememberedValue = rememberedValue as Function0<Unit>
                    }
                    CardKt.TextButton(
                        updateRememberedValue, null, false, null, null, null,
                        CardPreferencesKt.`lambda$1333184103`, p1Casted, 805306374, 510
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 25 delegates to customTimeDialogContent, which has the same skip-or-emit
            // contract.
            25 -> {
                return customTimeDialogContent(p1, p2)
            }

            // Id 26 resolves the PlayerOrientation state's titleRes and draws the localized
            // orientation name.
            26 -> {
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value as PlayerOrientation
                    val titleRes = value.titleRes
                    val text = DecodeUtils.stringResource(titleRes, p1Casted)
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }

            // Id 27 delegates to the autoplay-next summary.
            27 -> {
                return autoplayNextSummary(p1, p2)
            }

            // Id 28 delegates to the playlist mode summary.
            28 -> {
                return playlistModeSummary(p1, p2)
            }

            else -> {
                // Every id outside 0 through 28, including negative ones, lands here. It shows the
                // keep-screen-on-when-paused summary, choosing the enabled or disabled wording
                // from a Boolean state.
                val p1Casted = p1 as GapComposer
                val p2Casted = p2 as Int
                if (p1Casted.shouldExecute(p2Casted and 1, p2Casted and 3 != 2)) {
                    val value = state.value
                    val text: String
                    // A non-Boolean state throws ClassCastException here, after shouldExecute has
                    // already returned true.
                    if (value as Boolean) {
                        // The two wordings sit in replace groups with distinct keys, each closed
                        // by end(false) before the shared Text call.
                        p1Casted.startReplaceGroup(2132715480)
                        val value2 = R.string.pref_player_keep_screen_on_when_paused_summary
                        text = DecodeUtils.stringResource(value2, p1Casted)
                        p1Casted.end(false)
                    } else {
                        p1Casted.startReplaceGroup(2132718593)
                        val value3 = R.string.pref_player_keep_screen_on_when_paused_summary_disabled
                        text = DecodeUtils.stringResource(value3, p1Casted)
                        p1Casted.end(false)
                    }
                    val colorScheme = (p1Casted.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme
                    TextKt.Text_Nvy7gAk(
                        text, null, colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        p1Casted, 0, 0, 262138
                    )
                } else {
                    p1Casted.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
