/*
 * Draws one small piece of preference-screen UI per instance: a headline, a title or summary line,
 * or an icon, picked by the integer given at construction. Each instance is a two-argument
 * composable lambda whose invoke takes the composer and a changed bitmask, then dispatches on
 * classId. Every branch has the same shape: it asks the composer through shouldExecute whether to
 * emit, and otherwise calls skipToGroupEnd so the group's earlier output stays in place. Text
 * branches get their string from DecodeUtils.stringResource, and several branches read colors or
 * typography from the _localMaterialTheme composition local.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.IconKt.Icon_ww6aTOc
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.TextKt.Text_Nvy7gAk
import app.torvozo.mpvrx.compat.MaterialThemeKt._localMaterialTheme
import androidx.compose.runtime.GapComposer

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icons

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.DrawableUtils
import app.torvozo.mpvrx.compat.shouldExecute

/** Composable title, summary and icon slots of the preference screens, chosen by [classId]. */
class LuaScriptsScreenContent(@JvmField val classId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments are untyped because the class implements Function2 directly. The caller must
     * pass the composer first and the changed flags second. invoke returns Unit on every path, so
     * callers get nothing back beyond what was emitted into the composition.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        // A first argument that is not a GapComposer throws ClassCastException here, before any
        // branch runs.
        val composer = p0 as GapComposer
        // The flags must arrive as a boxed Int; null or any other type also throws here. The
        // branches below read only the low two bits.
        val changed = p1 as Int
        // Values 0 through 28 each have their own branch. Any other value, negative numbers
        // included, falls to the final else branch and draws a Share icon.
        when (classId) {
            0 -> {
                // The low bit is passed as the first argument. The second argument is false only
                // when the low two bits are exactly 2. For example, changed = 2 gives (0, false),
                // changed = 3 gives (1, true) and changed = 0 gives (0, true).
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // This is the only branch that uses a literal string instead of a resource. It
                    // is also the only one that passes a style, taking headlineSmall from the
                    // current theme's typography where the other text branches pass null.
                    Text_Nvy7gAk("Scripts (Lua / JS)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, (composer.consume(_localMaterialTheme) as MaterialTheme.Values).typography.headlineSmall, composer, 6, 0, 131070)
                }
                else {
                    // When the composer reports nothing to run, this keeps what the group emitted
                    // last time instead of leaving it empty. Every other branch ends with the same
                    // call for the same reason.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_gesture_double_tap_right_title, composer)
                    // Title rows pass null for the style and 0L for the color, so no theme value
                    // is read and the composition local is not consumed in this branch.
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            // Cases 2 and 3 are a title and summary pair that share the
            // pref_gesture_use_single_tap_for_center prefix. Cases 4 and 5 follow the same
            // pairing.
            2 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_gesture_use_single_tap_for_center_title, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_gesture_use_single_tap_for_center_summary, composer)
                    // Summary rows differ from title rows only here: they read the theme's
                    // colorScheme so the text can be drawn in a separate color.
                    val localColorScheme = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme
                    // The outline color goes in the third argument, and the last flag argument
                    // differs from the title rows (262138 instead of 262142) to go with it.
                    // Changing one of these without the other would make the call inconsistent
                    // with the title branches' pattern.
                    Text_Nvy7gAk(localString, null, localColorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_gesture_center_vertical_subtitle_position_title, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_gesture_center_vertical_subtitle_position_summary, composer)
                    // This branch is the summary half of the pair begun in case 4 and uses the
                    // same outline color as case 3.
                    val localColorScheme = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme
                    Text_Nvy7gAk(localString, null, localColorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Cases 6 through 17 are plain title rows with no color or style. They differ
                    // only in the resource id, so adding another such row means copying this shape
                    // with a new id.
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_horizontal_swipe_sensitivity, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Cases 7, 8 and 9 use the pref_gesture_media_previous,
                    // pref_gesture_media_play and pref_gesture_media_next resources in that order.
                    val localString: String = DecodeUtils.stringResource(R.string.pref_gesture_media_previous, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_gesture_media_play, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            9 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_gesture_media_next, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            10 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Cases 10 and 11 use the brightness and volume gesture resources. Cases 12
                    // and 13 use the pinch-to-zoom pair.
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_brightness, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_volume, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            12 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_pinch_to_zoom, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            13 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_pinch_to_zoom_subtitles, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            14 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Cases 14 and 15 use resources named for subtitle-swipe and horizontal-swipe
                    // seeking. Cases 16 and 17 use the hold-for-speed and center-swipe-up gesture
                    // resources.
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_swipe_subtitles_to_seek_dialog, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            15 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_horizontal_swipe_to_seek, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            16 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_hold_for_multiple_speed, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            17 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_gestures_enable_center_swipe_up_gesture, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            18 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Cases 18 and 19 form another title and summary pair. Its summary gets the
                    // outline color in the same way as cases 3 and 5.
                    val localString: String = DecodeUtils.stringResource(R.string.pref_dynamic_speed_overlay_title, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            19 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_dynamic_speed_overlay_summary, composer)
                    val localColorScheme = (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme
                    Text_Nvy7gAk(localString, null, localColorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            20 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Cases 20 and 21 use the same pref_player_double_tap_seek_duration resource,
                    // so instances built with either number render identical text.
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_double_tap_seek_duration, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            21 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    val localString: String = DecodeUtils.stringResource(R.string.pref_player_double_tap_seek_duration, composer)
                    Text_Nvy7gAk(localString, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Icon branches start here. This Back icon is tinted with
                    // colorScheme.secondary, so it reads the theme. The uncolored icons pass 4 as
                    // the last flag argument, while this one passes 12.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.ArrowBack, "Back", null, (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary, composer, 54, 4)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            23 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The Help, Share and Delete icons in cases 23 to 25 pass 0L for the color and
                    // do not consume the theme local.
                    DecodeUtils.Icon_ww6aTOc(Icons.Outlined.Info, "Help", null, 0L, composer, 54, 12)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            24 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Case 24 draws the same Share vector as the else branch. The difference is
                    // that this one passes no theme color.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Share, "Share", null, 0L, composer, 54, 12)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            25 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Delete, "Delete", null, 0L, composer, 54, 12)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            26 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Unlike the other icon branches, this one builds a painter from the
                    // ic_material_symbols_check drawable through DrawableUtils.painterResource. It
                    // passes that painter to the top-level Icon_ww6aTOc rather than the
                    // DecodeUtils one, and its first flag value is 56 instead of 54.
                    Icon_ww6aTOc(DrawableUtils.painterResource(R.drawable.ic_material_symbols_check, composer), "Save", null, 0L, composer, 56, 12)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            27 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // Case 27 draws the same Back vector as case 22 but without the secondary
                    // tint.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.ArrowBack, "Back", null, 0L, composer, 54, 12)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            28 -> {
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The add icon is tinted with colorScheme.onPrimary, read from the theme at
                    // the moment of composition.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Add, "Create new script", null, (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimary, composer, 54, 4)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // This fallback handles every classId outside 0 to 28. A mistyped or out-of-range
                // id therefore shows a Share icon instead of failing.
                if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
                    // The tint comes from colorScheme.onSurfaceVariant, which separates this
                    // branch from the untinted Share icon in case 24.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Share, "Share", null, (composer.consume(_localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant, composer, 54, 4)
                }
                else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // The result is Unit whatever the branch was, because everything the call produces is
        // emitted into the composer.
        return Unit
    }
}
