/*
 * Holds one class that stands in for many small UI callbacks, and the integer classId fixed at
 * construction chooses its behaviour. The composer calls the three-argument invoke with a receiver
 * (a row scope, a lazy-item scope or a value to label), a GapComposer and the Int changed flags.
 * That invoke either emits text, icons, spacers and section headers, or returns an AnnotatedString
 * label. The one-argument invoke gets a LazyListIntervalContent or a LayoutNodeDrawScope and adds
 * list items or draws a bitmap; branch 0 instead toggles a name in a set and reports the joined
 * result. The constructors fill first, second, third and flag with different meanings per classId,
 * so each branch must read them in the roles its constructor wrote.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.RowScope
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.preferences.ThumbnailMode
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.ControlsAnimationStyle
import app.torvozo.mpvrx.ui.player.NavigationAnimStyle
import app.torvozo.mpvrx.ui.player.NotificationStyle
import app.torvozo.mpvrx.ui.player.VideoOpenAnimation
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.SpacingKt

import app.torvozo.mpvrx.compat.DecodeUtils

import java.util.Locale
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import androidx.compose.foundation.lazy.LazyListIntervalContent
import app.torvozo.mpvrx.compat.item
import app.torvozo.mpvrx.compat.items
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.node.LayoutNodeDrawScope
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistDetailScreenKt$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda12`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda42`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`
import app.torvozo.mpvrx.ui.preferences.components.`ThemePickerKt$ThemePicker$lambda$1$0$0$$inlined$items$default$4`
import kotlinx.collections.immutable.ImmutableList

// Shared composable lambda body; classId selects which item, label or header is rendered.
class AiIntegrationScreenLambda38 : Function3<Any?, Any?, Any?, Any?>, (Any?) -> Any? {
    /**
     * Selects the branch in both invoke methods. The caller passes it in to the single-Int and
     * general constructors; the other constructors hard-code 1, 3 or 4.
     */
    val classId: Int
    /**
     * Only the one-argument invoke reads this. In branch 0 it chooses removal over insertion, in
     * branch 1 it mirrors the image, and in branch 2 it adds a second header. In branch 3 and the
     * default branch it is passed on to the item content.
     */
    val flag: Boolean
    /**
     * Holds a collection, the visibility function or the theme list, depending on which
     * constructor ran; second and third likewise change meaning from branch to branch.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(classId: Int) {
        // This constructor is for the composable branches, and none of them reads first, second,
        // third or flag. For instances built this way only classId matters.
        this.classId = classId
        flag = false
        first = null
        second = null
        third = null
    }


    /**
     * Composable entry point: receiver is the scope or value, composerArg the GapComposer and
     * changedArg the Int change flags. Every branch casts its arguments before doing anything, so
     * a receiver of the wrong type fails with ClassCastException before any UI is emitted.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Branches that return an AnnotatedString compute a label inside a replace group. All the
        // others emit UI into the surrounding scope and return Unit.
        when (classId) {
            0 -> {
                // Provider choices are shown by their displayName; branch 11 does the same under
                // its own group key.
                val provider: AiProvider = receiver as AiProvider
                val composer: GapComposer = composerArg as GapComposer
                // The cast checks that the flags are an Int. The label branches never read the
                // value, because they rebuild the label on every call.
                changedArg as Int
                // A replace group is opened here and closed by end(false) just before returning,
                // which keeps the composer's group nesting balanced. Dropping either call would
                // leave later groups misaligned.
                composer.startReplaceGroup(180182646)
                val label: AnnotatedString = AnnotatedString(
                    provider.displayName
                )
                composer.end(false)
                return label
            }

            1 -> {
                // The row scope is cast only to check the receiver; the text is placed through the
                // composer, not through scope members.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                // shouldExecute gets bit value 1 of changed and whether bits 1 and 16 differ from
                // just 16. With changed = 16, (16 and 17) = 16, so it gets 0 and false and may
                // skip. With changed = 17 it gets 1 and true, so the text is emitted again.
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.player_sheets_speed_make_default, composer),
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        null as FontWeight?,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as TextStyle?,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    // When nothing needs redrawing, skipToGroupEnd moves the composer past this
                    // group, so the text emitted earlier stays as it was.
                    composer.skipToGroupEnd()
                }

                // Content branches return Unit; only the label branches return a value.
                return Unit
            }

            2 -> {
                // The button text is the generic reset string. Branch 8 shows the same string but
                // in the theme's labelMedium style.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.generic_reset, composer),
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        null as FontWeight?,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as TextStyle?,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            3 -> {
                // Same layout as branches 1 and 2.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // This label is a fixed English literal, not a string resource, so it does not
                    // follow the app's language setting.
                    TextKt.Text_Nvy7gAk(
                        "Cancel",
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        null as FontWeight?,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as TextStyle?,
                        composer,
                        6,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            4 -> {
                // In this branch the receiver is a lazy-list item scope, not a row, because it
                // fills a whole list entry.
                val item: LazyItemScopeImpl = receiver as LazyItemScopeImpl
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The spacing value is read from the composition local, but the height below
                    // is a fixed 16.
                    composer.consume(SpacingKt.LocalSpacing) as Spacing
                    val modifier: Modifier = Modifier.Companion
                    // Emits an empty spacer 16 high, which puts a vertical gap between the
                    // neighbouring entries of the list.
                    OffsetKt.Spacer(
                        composer,
                        SizeKt.height_3ABfNKs(
                            modifier,
                            16.0f
                        )
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            5 -> {
                // Fills a lazy-list entry with a fixed message when there are no languages to
                // show.
                val item: LazyItemScopeImpl = receiver as LazyItemScopeImpl
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val modifier: Modifier = Modifier.Companion
                    // The theme's outline color is turned into its packed Long value so it can be
                    // passed as the text color argument.
                    val outline: Long =
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline.value.toLong()
                    composer.consume(SpacingKt.LocalSpacing) as Spacing
                    // The message is drawn with 16 of padding in the outline color taken from the
                    // current theme.
                    TextKt.Text_Nvy7gAk(
                        "No languages found",
                        OffsetKt.padding_3ABfNKs(
                            modifier,
                            16.0f
                        ),
                        outline,
                        0L,
                        null as FontStyle?,
                        null as FontWeight?,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as TextStyle?,
                        composer,
                        6,
                        0,
                        262136
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            6 -> {
                // The receiver here is the Boolean to show, not a scope, so this branch probes
                // that input for changes itself.
                val enabled: Boolean = receiver as Boolean
                val composer: GapComposer = composerArg as GapComposer
                var changed: Int = changedArg as Int
                // If the caller has not said whether enabled changed (the 2 and 4 bits both
                // clear), the composer is asked: 4 marks a change and 2 marks no change. For
                // example, changed = 16 with enabled unchanged becomes 18.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(enabled)) 4 else 2
                }

                // Mask 19 adds the value-2 bit to the usual test. With changed = 18, (18 and 19) =
                // 18, so drawing may be skipped. With changed = 20, (20 and 19) = 16, which is not
                // 18, so the icon is drawn again.
                if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
                    if (enabled) {
                        // Each arm has its own replace-group key, so switching between the check
                        // and the close icon replaces the slot contents instead of reusing the
                        // other arm's.
                        composer.startReplaceGroup(645368564)
                        val checkIcon = Icons.Filled.Check
                        val modifier: Modifier = Modifier.Companion
                        // The true state shows a check icon of size 16 with no content
                        // description, tinted onPrimaryContainer from the current color scheme.
                        DecodeUtils.Icon_ww6aTOc(
                            checkIcon,
                            null as String?,
                            SizeKt.size_3ABfNKs(modifier, 16.0f),
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onPrimaryContainer,
                            composer,
                            54,
                            0
                        )
                        // Closes the group opened for the check arm before leaving the if.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(645651222)
                        val closeIcon = Icons.Filled.Close
                        val modifier: Modifier = Modifier.Companion
                        // The false state shows a close icon of the same size, tinted
                        // onSurfaceVariant so it reads as inactive next to the check.
                        DecodeUtils.Icon_ww6aTOc(
                            closeIcon,
                            null as String?,
                            SizeKt.size_3ABfNKs(modifier, 16.0f),
                            (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.onSurfaceVariant,
                            composer,
                            54,
                            0
                        )
                        // Closes the close arm's group, which keeps both arms balanced the same
                        // way.
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            7 -> {
                // Button label for setting a default, styled with the theme typography instead of
                // the plain default.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The typography's labelMedium style is passed as the style argument; the
                    // other text parameters are left at their empty values.
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.set_as_default, composer),
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        null as FontWeight?,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            8 -> {
                // Same reset string as branch 2, but with labelMedium styling so it matches branch
                // 7 beside it.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.generic_reset, composer),
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        null as FontWeight?,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.labelMedium,
                        composer,
                        0,
                        0,
                        131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            9 -> {
                // Returns the notification style's displayName; the composer and flags only frame
                // the replace group.
                val style: NotificationStyle = receiver as NotificationStyle
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(384085093)
                val label: AnnotatedString = AnnotatedString(
                    style.displayName
                )
                composer.end(false)
                return label
            }

            10 -> {
                // The receiver here is a raw String, not an enum, and it is shown in upper case.
                val text: String = receiver as String
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(-280941525)
                // Locale.ROOT makes the upper-casing independent of the device language, so "i"
                // always becomes "I" and never a dotted capital.
                val upperText: String = text.uppercase(Locale.ROOT)
                val label: AnnotatedString = AnnotatedString(upperText)
                composer.end(false)
                return label
            }

            11 -> {
                // Same as branch 0 under a different group key, so each use of the provider label
                // keeps its own group.
                val provider: AiProvider = receiver as AiProvider
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(-1252375956)
                val label: AnnotatedString = AnnotatedString(
                    provider.displayName
                )
                composer.end(false)
                return label
            }

            12 -> {
                // The receiver is a language code string, and the label is its English name.
                val languageCode: String = receiver as String
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(-750836749)
                // Each listed two-letter code maps to a fixed English name. Any other code falls
                // through to else unchanged, so "sv" is shown as "sv".
                val languageName: String = when (languageCode) {
                    "" -> "Auto-detect"
                    "ar" -> "Arabic"
                    "de" -> "German"
                    "en" -> "English"
                    "es" -> "Spanish"
                    "fr" -> "French"
                    "hi" -> "Hindi"
                    "it" -> "Italian"
                    "ja" -> "Japanese"
                    "ko" -> "Korean"
                    "nl" -> "Dutch"
                    "pl" -> "Polish"
                    "pt" -> "Portuguese"
                    "ru" -> "Russian"
                    "th" -> "Thai"
                    "tr" -> "Turkish"
                    "vi" -> "Vietnamese"
                    "zh" -> "Chinese"
                    else -> languageCode
                }

                // The name is wrapped in an AnnotatedString so it has the same return type as the
                // other label branches.
                val label: AnnotatedString = AnnotatedString(languageName)
                composer.end(false)
                return label
            }

            13 -> {
                // Labels a controls animation choice by its displayName.
                val style: ControlsAnimationStyle = receiver as ControlsAnimationStyle
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(-2109880657)
                val label: AnnotatedString = AnnotatedString(
                    style.displayName
                )
                composer.end(false)
                return label
            }

            14 -> {
                // Labels a video-open animation choice by its displayName.
                val animation: VideoOpenAnimation = receiver as VideoOpenAnimation
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(986749724)
                val label: AnnotatedString = AnnotatedString(
                    animation.displayName
                )
                composer.end(false)
                return label
            }

            15 -> {
                // Labels a navigation animation style.
                val style: NavigationAnimStyle = receiver as NavigationAnimStyle
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(1833185892)
                val label: AnnotatedString = AnnotatedString(
                    style.displayName
                )
                composer.end(false)
                return label
            }

            16 -> {
                // Same as branch 15 with a different group key, so two separate uses of the same
                // enum do not share group slots.
                val style: NavigationAnimStyle = receiver as NavigationAnimStyle
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(803911043)
                val label: AnnotatedString = AnnotatedString(
                    style.displayName
                )
                composer.end(false)
                return label
            }

            17 -> {
                // Labels a thumbnail mode by its displayName.
                val mode: ThumbnailMode = receiver as ThumbnailMode
                val composer: GapComposer = composerArg as GapComposer
                changedArg as Int
                composer.startReplaceGroup(-152575235)
                val label: AnnotatedString = AnnotatedString(
                    mode.displayName
                )
                composer.end(false)
                return label
            }

            18 -> {
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // The title comes from the open-source libraries resource string and is looked
                    // up through the composer.
                    val title: String = DecodeUtils.stringResource(
                        R.string.pref_about_oss_libraries,
                        composer
                    )
                    // SemiBold weight is passed next to the theme's titleMedium style, so this
                    // title gets heavier weight and title sizing together.
                    TextKt.Text_Nvy7gAk(
                        title,
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        FontWeight.SemiBold,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleMedium,
                        composer,
                        1572864,
                        0,
                        131006
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            19 -> {
                // Fixed literal link title with the same SemiBold titleMedium styling as branch
                // 18.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(
                        "GitHub",
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        FontWeight.SemiBold,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.titleMedium,
                        composer,
                        1572870,
                        0,
                        131006
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            20 -> {
                // Builds a row of icon, spacer and text; they are emitted in that order, so they
                // sit from start to end.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val moneyIcon = Icons.Filled.MonetizationOn
                    val modifier: Modifier = Modifier.Companion
                    // The icon is 18 in size with no content description, and the 0L color
                    // argument is passed as its tint.
                    DecodeUtils.Icon_ww6aTOc(
                        moneyIcon,
                        null as String?,
                        SizeKt.size_3ABfNKs(modifier, 18.0f),
                        0L,
                        composer,
                        438,
                        8
                    )
                    // The 8-wide spacer keeps the icon and the text from touching.
                    OffsetKt.Spacer(
                        composer,
                        SizeKt.width_3ABfNKs(
                            modifier,
                            8.0f
                        )
                    )
                    // The text gets SemiBold weight but no explicit style, so the text style comes
                    // from the surrounding context.
                    TextKt.Text_Nvy7gAk(
                        "Send Love",
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        FontWeight.SemiBold,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as TextStyle?,
                        composer,
                        1572870,
                        0,
                        262078
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            21 -> {
                // Same icon, spacer and text layout as branch 20, with the update icon and an
                // update-check label.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    // Icons.Default.Update is used here, while branch 20 takes its icon from
                    // Icons.Filled.
                    val updateIcon = Icons.Default.Update
                    val modifier: Modifier = Modifier.Companion
                    DecodeUtils.Icon_ww6aTOc(
                        updateIcon,
                        null as String?,
                        SizeKt.size_3ABfNKs(modifier, 18.0f),
                        0L,
                        composer,
                        438,
                        8
                    )
                    OffsetKt.Spacer(
                        composer,
                        SizeKt.width_3ABfNKs(
                            modifier,
                            8.0f
                        )
                    )
                    // Fixed English literal with SemiBold weight, matching branch 20's text.
                    TextKt.Text_Nvy7gAk(
                        "Check for Updates Now",
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        FontWeight.SemiBold,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as TextStyle?,
                        composer,
                        1572870,
                        0,
                        262078
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            22 -> {
                // Confirm button label taken from the generic OK resource.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.generic_ok, composer),
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        null as FontWeight?,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as TextStyle?,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            23 -> {
                // Lazy-list entry that holds only a section header for scripts.
                val item: LazyItemScopeImpl = receiver as LazyItemScopeImpl
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val header: String = DecodeUtils.stringResource(
                        R.string.pref_section_scripts,
                        composer
                    )
                    // PreferenceSectionHeader gets the resolved string and no modifier, so the
                    // header uses its own default layout.
                    CardPreferencesKt.PreferenceSectionHeader(header, null as Modifier?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            24 -> {
                // Identical to branch 22, so a second call site can keep its own instance.
                val scope: RowScope = receiver as RowScope
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    TextKt.Text_Nvy7gAk(
                        DecodeUtils.stringResource(R.string.generic_ok, composer),
                        null,
                        0L,
                        0L,
                        null as FontStyle?,
                        null as FontWeight?,
                        null as FontFamily?,
                        0L,
                        null as TextDecoration?,
                        null as TextAlign?,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as TextStyle?,
                        composer,
                        0,
                        0,
                        262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            25 -> {
                // Section header entry for the data cache section.
                val item: LazyItemScopeImpl = receiver as LazyItemScopeImpl
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val header: String = DecodeUtils.stringResource(
                        R.string.pref_section_data_cache,
                        composer
                    )
                    CardPreferencesKt.PreferenceSectionHeader(header, null as Modifier?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            26 -> {
                // Section header entry for the notification section.
                val item: LazyItemScopeImpl = receiver as LazyItemScopeImpl
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val header: String = DecodeUtils.stringResource(
                        R.string.pref_section_notification,
                        composer
                    )
                    CardPreferencesKt.PreferenceSectionHeader(header, null as Modifier?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            27 -> {
                // Section header entry for the logging section.
                val item: LazyItemScopeImpl = receiver as LazyItemScopeImpl
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val header: String = DecodeUtils.stringResource(
                        R.string.pref_section_logging,
                        composer
                    )
                    CardPreferencesKt.PreferenceSectionHeader(header, null as Modifier?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            28 -> {
                // Section header entry for the backup and restore section.
                val item: LazyItemScopeImpl = receiver as LazyItemScopeImpl
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val header: String = DecodeUtils.stringResource(
                        R.string.pref_section_backup_restore,
                        composer
                    )
                    CardPreferencesKt.PreferenceSectionHeader(header, null as Modifier?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }

            else -> {
                // Reached for classId 29 and any other value with no branch above; it draws the
                // storage root section header.
                val item: LazyItemScopeImpl = receiver as LazyItemScopeImpl
                val composer: GapComposer = composerArg as GapComposer
                val changed: Int = changedArg as Int
                if (composer.shouldExecute(changed and 1, (changed and 17) != 16)) {
                    val header: String = DecodeUtils.stringResource(
                        R.string.pref_section_storage_root,
                        composer
                    )
                    CardPreferencesKt.PreferenceSectionHeader(header, null as Modifier?, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
        }
    }

    /**
     * Builds the classId 4 instance that the default branch of the one-argument invoke uses. The
     * list goes into second and the set into first, which is the reverse of where the general
     * constructor puts its collection and name.
     */
    constructor(list: List<*>, flag: Boolean, set: Set<*>, function: Function1<*, *>) {
        classId = 4
        second = list
        this.flag = flag
        first = set
        third = function
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (classId) {
            0 -> {
                // Branch 0 needs the general constructor with a mutable set of strings. The set is
                // changed in place, so any holder of the same set sees the update.
                val set = first as MutableSet<String>
                val name = second as String
                val onChange = third as (String) -> Any?
                if (flag) {
                    set.remove(name)
                } else {
                    set.add(name)
                }
                // The whole set is reported as one comma-joined string in its iteration order. For
                // an insertion-ordered set {"a", "b"}, adding "c" gives "a,b,c".
                onChange(set.joinToString(","))
            }
            1 -> {
                // Branch 1 needs the draw constructor. The visibility function is called on every
                // draw pass, so the bitmap appears or disappears without this object being
                // rebuilt.
                val isVisible = first as () -> Boolean
                val bitmap = second as AndroidImageBitmap
                val filter = third as BlendModeColorFilter
                val scope = arg as LayoutNodeDrawScope
                // The node's own content is drawn first, so the bitmap is painted on top of it.
                scope.drawContent()
                if (isVisible()) {
                    if (flag) {
                        // Mirror the image horizontally around the center.
                        scope.scale(-1f, 1f, scope.center) {
                            // Inside the mirrored scope, a pixel at x = 10 in a 100-wide area
                            // lands at x = 90. The same color filter is applied in both arms, so
                            // mirroring changes only the image's orientation.
                            drawImage(bitmap, colorFilter = filter)
                        }
                    } else {
                        scope.drawImage(bitmap, colorFilter = filter)
                    }
                }
            }
            2 -> {
                // Branch 2 needs the general constructor holding a list, a name and a callback.
                val list = first as List<*>
                val name = second as String
                val callback = third as Function1<*, *>
                val content = arg as LazyListIntervalContent
                val header = `PlaylistDetailScreenKt$$ExternalSyntheticLambda19`(name, callback, 0)
                // The headers are added before the items, so they come first in the lazy list; the
                // second header is added only when flag is true.
                content.item(content = ComposableLambdaImpl(-1746841131, true, header))
                if (flag) {
                    val secondHeader = `PlaylistDetailScreenKt$$ExternalSyntheticLambda19`(name, callback, 1)
                    content.item(content = ComposableLambdaImpl(477491056, true, secondHeader))
                }
                val keySelector = `PlaylistScreen$$ExternalSyntheticLambda12`(29)
                // The key and content-type objects are both built over the same list, so they
                // resolve item positions against it.
                val key = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(keySelector, list)
                val contentType = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(list, 11)
                val itemContent = `CustomButtonScreen$Content$lambda$16$0$0$$inlined$itemsIndexed$default$3`(list, name, callback, 3)
                // Adds exactly list.size items after the headers; an empty list leaves only the
                // header entries.
                content.items(list.size, key, contentType, ComposableLambdaImpl(802480018, true, itemContent))
            }
            3 -> {
                // Branch 3 needs the ImmutableList constructor, which stores the callback in third
                // and the action in second.
                val themes = first as ImmutableList<*>
                val callback = third as Function1<*, *>
                val action = second as Function0<*>
                val content = arg as LazyListIntervalContent
                val contentType = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(themes, 18)
                val itemContent = `ThemePickerKt$ThemePicker$lambda$1$0$0$$inlined$items$default$4`(themes, callback, action, flag)
                // No key function is passed here, unlike branches 2 and 4, and the count is taken
                // from the theme list's size.
                content.items(themes.size, null, contentType, ComposableLambdaImpl(802480018, true, itemContent))
            }
            else -> {
                // Reached for classId 4 from the list constructor, and for any value that has no
                // branch above.
                val list = second as List<*>
                val set = first as Set<*>
                val callback = third as Function1<*, *>
                val content = arg as LazyListIntervalContent
                val key = `PlaylistScreen$$ExternalSyntheticLambda42`(list, 20)
                val itemContent = `SubtitlesPreferencesScreenKt$$ExternalSyntheticLambda8`(list, flag, set, callback)
                // Each item's content gets the whole list, the flag, the set and the callback; an
                // empty list adds no items.
                content.items(count = list.size, key = key, itemContent = ComposableLambdaImpl(-1878676833, true, itemContent))
            }
        }
    }

    /**
     * Builds the classId 1 draw instance: first is the visibility check, second the bitmap and
     * third its color filter.
     */
    constructor(function: Function0<*>, flag: Boolean, bitmap: AndroidImageBitmap, filter: BlendModeColorFilter) {
        classId = 1
        first = function
        this.flag = flag
        second = bitmap
        third = filter
    }

    /**
     * Builds the classId 3 instance. The action goes into second and the callback into third, the
     * same slots branch 3 reads them from.
     */
    constructor(list: ImmutableList<*>, function: Function1<*, *>, function1: Function0<*>, flag: Boolean) {
        classId = 3
        first = list
        third = function
        second = function1
        this.flag = flag
    }

    /**
     * General constructor whose classId the caller picks. The field types it stores match only
     * branches 0 and 2, which read a collection, a name and a callback. Branch 1, branch 3 and the
     * default branch cast these fields to other types and throw ClassCastException.
     */
    constructor(flag: Boolean, collection: Collection<*>, name: String, function: Function1<*, *>, classId: Int) {
        this.classId = classId
        this.flag = flag
        first = collection
        second = name
        third = function
    }
}
