/*
 * Draws one of thirty small composable pieces for the preference screens, chosen by lambdaId each
 * time the Compose runtime calls invoke with a composer and a change-flag integer. Every branch
 * except id 3 emits a single text or icon. Their text comes from string resources or literal
 * strings, and their colors and typography are read from the MaterialTheme composition local while
 * drawing. Branch 3 resolves AudioPreferences from the current Koin scope, collects its
 * pitch-correction flow as state and renders a scaled switch bound to it. All branches share one
 * gate: draw when shouldExecute allows it, otherwise call skipToGroupEnd.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ClipKt
import androidx.compose.ui.text.font.FontWeight
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AmbientSheetKt
import app.torvozo.mpvrx.ui.preferences.components.ThemePickerKt
import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility` as EnumUnboxingLocalUtility
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.KoinApplicationKt
import app.torvozo.mpvrx.compat.shouldExecute

/**
 * Composable content slots used by the preference screens; [lambdaId] selects which slot is drawn.
 */
class AboutScreenLambda0(val lambdaId: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Called as a composable slot: obj must be the GapComposer and obj2 the Int change flags,
     * otherwise the casts in every branch throw before anything is drawn. The result is always
     * Unit, so callers use this only for its effect on the composition.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        // Ids 0 to 28 have their own branch. Any other value, including negatives and 29 or
        // higher, falls through to the else branch and draws the yt-dlp summary text.
        when (lambdaId) {
            0 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                // The gate gets the lowest flag bit and whether the low two bits differ from 2.
                // For example, flags = 2 gives (0, false), flags = 3 gives (1, true) and flags = 0
                // gives (0, true). The same pair is computed in every branch, so a change to the
                // flag handling must be made in all of them.
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The title is looked up through the composer on every draw, so it follows the
                    // current resource configuration.
                    val text = DecodeUtils.stringResource(R.string.pref_about_title, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    // The theme local is read twice in this branch, once for the typography and
                    // once for the primary color. Both reads go to the same composition local.
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    // Drawn as the About header: headlineSmall style, ExtraBold weight and primary
                    // color. Branch 16 passes the same styling and trailing integers for its
                    // header, so the two look alike.
                    TextKt.Text_Nvy7gAk(text, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002)
                } else {
                    // When the gate refuses, skipToGroupEnd moves the composer past this group
                    // without emitting anything new, and the output from the previous composition
                    // stays in place.
                    composer.skipToGroupEnd()
                }
                // Each branch returns directly, so control never reaches the end of the when.
                return Unit
            }
            1 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val text = DecodeUtils.stringResource(R.string.pref_audio_pitch_correction_title, composer)
                    // Only the typography is taken from the theme here. The color argument stays
                    // 0L and FontWeight.SemiBold sets the weight, which gives a title line for the
                    // pitch-correction setting.
                    val bodyMedium = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodyMedium
                    TextKt.Text_Nvy7gAk(text, null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, bodyMedium, composer, 1572864, 0, 131006)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val text = DecodeUtils.stringResource(R.string.pref_audio_pitch_correction_summary, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val bodySmall = (composer.consume(local) as MaterialTheme.Values).typography.bodySmall
                    // This summary line uses bodySmall with the onSurfaceVariant color and no
                    // weight. Its trailing integers differ from branch 1 (0 and 131066 instead of
                    // 1572864 and 131006), in step with the different arguments.
                    TextKt.Text_Nvy7gAk(text, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.onSurfaceVariant, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, bodySmall, composer, 0, 0, 131066)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The Koin scope is read through the composer, so a different scope in the
                    // composition makes the changed(scope) check below report a change.
                    val scope = KoinApplicationKt.currentKoinScope(composer)
                    // Both changed calls run every time, because or does not short-circuit. Each
                    // changed call checks its own slot, so skipping one would shift the later slot
                    // reads.
                    val invalid = composer.changed(null as Any?) or composer.changed(scope)
                    // rememberedValue reads the composer's next remembered slot in sequence. This
                    // read and the one for the callback further down must stay in this order.
                    val remembered = composer.rememberedValue()
                    val empty = Composer.Companion.Empty
                    // Resolve AudioPreferences from the current Koin scope unless already remembered
                    val preferences = (if (invalid || remembered === empty) {
                        EnumUnboxingLocalUtility.m(AudioPreferences::class.java, scope, null, null, composer)
                    } else {
                        remembered
                    }) as AudioPreferences
                    // The pitch-correction flow is collected as Compose state and read as a
                    // Boolean, so the switch recomposes whenever that preference emits a new
                    // value.
                    val checked = Validate.collectAsState(preferences.audioPitchCorrection, composer).value as Boolean
                    // The callback is rebuilt only when the preferences instance differs from the
                    // last composition, or when its slot is still Empty on the first pass.
                    // Otherwise the stored callback is reused, so the switch is not handed a new
                    // lambda on every recomposition.
                    val changedInstance = composer.changedInstance(preferences)
                    var onCheckedChange = composer.rememberedValue()
                    if (changedInstance || onCheckedChange === empty) {
                        // The callback is built from the resolved preferences with selector 1 and
                        // stored in the slot just read, so later recompositions can return it.
                        onCheckedChange = `AudioPreferencesScreen$$ExternalSyntheticLambda10`(preferences, 1)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // Renders the switch with the collected state, the stored callback and two
                    // AmbientSheetKt slot values. ClipKt.scale with 0.8f on both axes shrinks the
                    // row to 80 percent of its size.
                    ThemePickerKt.SwitchPreference(checked, onCheckedChange as (Boolean) -> Unit, AmbientSheetKt.`_lambda$_1823426694`, AmbientSheetKt.`_lambda$_760238085`, null, false, null, null, ClipKt.scale(Modifier, 0.8f, 0.8f), composer, 100666752, 240)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A 20-unit Close icon labelled "Cancel translation" for accessibility.
                    // Because it passes a size modifier, its trailing integers (438, 8) differ
                    // from the unsized icons (54, 12).
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Close, "Cancel translation", SizeKt.size_3ABfNKs(Modifier, 20.0f), 0L, composer, 438, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The Translate icon keeps its default size and tint and carries the
                    // description "Translate".
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Translate, "Translate", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A null content description leaves this Delete icon without a spoken label.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Delete, null, null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // This literal label is not looked up in string resources, so it does not
                    // change with the app's locale. Its style argument is null, so no typography
                    // is passed here.
                    TextKt.Text_Nvy7gAk("Translate to...", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The label ends with a single ellipsis character, not three dots, and like
                    // branch 7 it is a literal string.
                    TextKt.Text_Nvy7gAk("Search language…", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A Search icon with default size and tint and no content description.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Search, null, null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            10 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The Subtitles icon carries the description "Generate subtitles" at the
                    // default size.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Subtitles, "Generate subtitles", null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A Palette icon with no description, drawn at the default size and tint.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Palette, null, null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            12 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // An AvTimer icon with no description, drawn at the default size and tint.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.AvTimer, null, null, 0L, composer, 54, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            13 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Branches 13 and 14 form a matching pair of 18-unit zoom icons, Remove and
                    // Add. They differ only in icon and description.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Remove, "Decrease zoom", SizeKt.size_3ABfNKs(Modifier, 18.0f), 0L, composer, 438, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.Add, "Increase zoom", SizeKt.size_3ABfNKs(Modifier, 18.0f), 0L, composer, 438, 8)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The back arrow here is tinted with the theme's secondary color. Branch 17
                    // draws the same icon in primary, so the two are not interchangeable.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.ArrowBack, null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.secondary, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            16 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Header for the open-source libraries list, styled exactly like the About
                    // title in branch 0.
                    val text = DecodeUtils.stringResource(R.string.pref_about_oss_libraries, composer)
                    val local = MaterialThemeKt._localMaterialTheme
                    val headlineSmall = (composer.consume(local) as MaterialTheme.Values).typography.headlineSmall
                    val weight = FontWeight.ExtraBold
                    TextKt.Text_Nvy7gAk(text, null, (composer.consume(local) as MaterialTheme.Values).colorScheme.primary, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, headlineSmall, composer, 1572864, 0, 131002)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            17 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.ArrowBack, null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            18 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Branches 18 to 21, 23, 24 and 27 are plain resource-backed labels with
                    // default color and style, and all pass the same trailing integers.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_advanced_mpv_conf, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_export_complete_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            20 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_advanced_input_conf, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_enable_lua_scripts_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A summary line tinted with the theme outline color. Supplying the color
                    // changes the last integer to 262138, in contrast to 262142 for the uncolored
                    // labels; branch 25 uses the same pattern.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_enable_lua_scripts_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            23 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_manage_lua_scripts_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            24 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_custom_buttons_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            25 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The custom-buttons summary is outline-tinted like branch 22, with the same
                    // trailing integers.
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_custom_buttons_summary, composer), null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // A literal title rather than a string resource, so it passes 6 as its first
                    // trailing integer, as the other literal labels do.
                    TextKt.Text_Nvy7gAk("yt-dlp Manager", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_import_settings_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            28 -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The CloudDownload icon is tinted with the theme primary color and has no
                    // description.
                    DecodeUtils.Icon_ww6aTOc(Icons.Default.CloudDownload, null, null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary, composer, 54, 4)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = obj as GapComposer
                val flags = obj2 as Int
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // Reached for every id not matched above. It draws a literal outline-tinted
                    // summary, so an unexpected lambdaId shows this text instead of failing.
                    TextKt.Text_Nvy7gAk("Install and update yt-dlp for streaming support", null, (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262138)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
