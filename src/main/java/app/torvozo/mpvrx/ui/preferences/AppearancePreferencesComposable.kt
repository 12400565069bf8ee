/*
 * Supplies the texts of the appearance, navigation-tab and animation preference rows as composable
 * lambdas, each instance fixed to one string by the integer given at construction. The composition
 * calls the instance with a composer and a change-flag word. Each call runs the same steps: the
 * flags decide through shouldExecute whether to emit or skip, a string resource is resolved
 * through the composer, and the string is drawn with Text. Title branches leave Text's colour at
 * its default, while summary branches first read the current material theme from the composer and
 * pass its outline colour. The file-level suppressions and the InternalComposeApi opt-in let the
 * code reach Compose members that are not public API, such as the composer type it casts to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.`MaterialTheme$Values`
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute

// Title and summary texts of the appearance preferences, chosen by classId.
// Summaries are drawn in the theme's outline colour.
class AppearancePreferencesComposable(val classId: Int) : Function2<Any?, Any?, Any?> {
   /**
    * p1 carries the composer and p2 the change flags. Every branch returns Unit, so the Any?
    * result only satisfies Function2. The else branch makes the when cover every possible classId,
    * so a call always draws exactly one text or skips.
    */
   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      // classId values 0 to 28 each have their own string, and any other value, including
      // negatives or anything above 28, falls through to else. Titles and summaries are not
      // numbered in neighbouring pairs everywhere: 0 is the unplayed-old-video label title but its
      // summary is 14, and 1 is a gesture summary with no title among these branches.
      when(this.classId) {
         0 -> {
            // The casts are not checked at compile time. If a caller passes another composer type
            // or a non-Int flag word, a ClassCastException is thrown before anything is read or
            // emitted, and every branch behaves the same way.
            val composer = p1 as GapComposer
            // Worked cases for the test below: changed = 1 gives (1, true); changed = 2 gives (0,
            // false), because 2 and 3 is 2; changed = 6 also gives (0, false), because 6 and 3 is
            // 2; changed = 0 gives (0, true).
            val changed = p2 as Int
            // (changed and 3) == 2 means nothing changed, so the group may be skipped
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // Only the first argument, the string, is given. The mask 262142 is 2^18 - 2: bits
               // 1 to 17 are set and bit 0 is clear, which tells Text that every argument except
               // the text keeps its default. The two zeros before the mask are change-flag words
               // for Text's own parameters and carry no stability information.
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_appearance_show_unplayed_old_video_label_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               // In the skip path no string is resolved and no theme is read. Skipping to the end
               // of the group keeps the Text composed on the previous pass, so the row does not go
               // blank.
               composer.skipToGroupEnd()
            }

            // Returning Unit ends the call here, so control never reaches the branches below.
            return Unit
         }
         1 -> {
            // The cast requirements from branch 0 apply here as well: a GapComposer in p1 and an
            // Int in p2.
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // Summary rows pass a colour. The mask 262138 is 262142 minus 4: bit 2 is cleared,
               // which marks the third argument, the colour, as supplied while the text and every
               // later argument keep their defaults. Because the theme is consumed only inside the
               // emit path, a skipped call never reads it.
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_gesture_tap_thumbnail_to_select_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               // Skipping here keeps the previously drawn gesture summary along with its old
               // colour. A theme change therefore only shows if the flags or the composer let the
               // emit path run.
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the network-thumbnails option; its summary is branch 3.
         2 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // This uses the same title mask, 262142, as branch 0, so the row looks alike apart
               // from the string.
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_appearance_show_network_thumbnails_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary paired with the title in branch 2, drawn in the outline colour.
         3 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // Reading the theme value through consume makes this call depend on the current
               // theme, so the summary colour follows the theme in force where the lambda is
               // composed.
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_show_network_thumbnails_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Branches 4 to 11 are title and summary pairs for the home, recents, playlists and
         // network navigation options, with the even number as the title and the odd number as the
         // summary.
         4 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // This title uses the default colour, mask 262142.
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_nav_home_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for the home option in branch 4.
         5 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // The mask here is the summary mask, 262138, with only the text and colour
               // supplied.
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_nav_home_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the recents option; its summary follows in branch 7.
         6 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_nav_recents_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for the recents option, drawn like the other summaries.
         7 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_nav_recents_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the playlists option; its summary is branch 9.
         8 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_nav_playlists_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for the playlists option.
         9 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_nav_playlists_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the network option; its summary is branch 11.
         10 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_nav_network_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for the network option, the last of the navigation pairs.
         11 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_nav_network_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Branches 12, 13, 15, 16 and 17 draw animation titles only; none of them has a summary
         // branch in this class.
         12 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_anim_controls_style_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the video-open animation, which also has no summary here.
         13 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_anim_video_open_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for the unplayed-old-video label, paired with title branch 0 even though it
         // sits between the animation titles.
         14 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // The summary mask and outline colour match the other summaries, so the distance
               // between 0 and 14 changes only which classId a caller must pass.
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_show_unplayed_old_video_label_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the tab navigation animation style.
         15 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_anim_tab_nav_style_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the screen navigation animation style.
         16 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_anim_screen_nav_style_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the animation speed setting, the last of the animation titles.
         17 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_anim_speed_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for AMOLED mode; its summary is branch 19.
         18 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_appearance_amoled_mode_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for AMOLED mode, drawn in the outline colour.
         19 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_amoled_mode_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the system font option; its summary is branch 21.
         20 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_appearance_system_font_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for the system font option.
         21 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_system_font_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the unlimited name lines option; its summary is branch 23.
         22 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_appearance_unlimited_name_lines_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for the unlimited name lines option.
         23 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_unlimited_name_lines_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the unplayed-old-video day count. No summary branch pairs with it here.
         24 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // The call is split over lines, but its arguments and mask, 262142, are the same as
               // in the one-line title branches.
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_unplayed_old_video_days_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for auto scroll; its summary is branch 26.
         25 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_appearance_auto_scroll_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142)
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Summary for auto scroll.
         26 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_auto_scroll_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the watched threshold, with no summary among these branches.
         27 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // Same title arguments and mask as the other titles.
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_watched_threshold_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         // Title for the show-video-thumbnails option. Its summary is drawn by else, not by a
         // numbered branch.
         28 -> {
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // The title mask is 262142 again, so the colour stays at Text's default.
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_show_video_thumbnails_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
               )
            } else {
               composer.skipToGroupEnd()
            }

            return Unit
         }
         else -> {
            // else catches every classId other than 0 to 28. An out-of-range value therefore still
            // renders, showing the video thumbnails summary instead of failing.
            val composer = p1 as GapComposer
            val changed = p2 as Int
            if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
               // This is drawn with the summary mask, 262138, and the theme's outline colour,
               // exactly like the numbered summary branches.
               TextKt.Text_Nvy7gAk(
                  DecodeUtils.stringResource(R.string.pref_appearance_show_video_thumbnails_summary, composer),
                  null,
                  (composer.consume(MaterialThemeKt._localMaterialTheme) as `MaterialTheme$Values`).colorScheme.outline,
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
                  262138
               )
            } else {
               // Skipping keeps the previously composed summary, just as in the numbered branches.
               composer.skipToGroupEnd()
            }

            // Like every branch, this one returns Unit, so the invoke result never carries data.
            return Unit
         }
      }
   }
}
