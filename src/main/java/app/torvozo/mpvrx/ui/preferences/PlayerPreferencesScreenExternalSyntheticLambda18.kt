/*
 * Draws the screenshot settings card of the player preferences screen, with classId choosing which
 * body runs. Id 0 places a PreferenceCard whose content is another instance of this class with id
 * 1. Any other id emits the rows: a format list, an include-subtitles switch, a template entry,
 * quality and PNG compression sliders, and a lossless switch shown only while WEBP is chosen. Each
 * row reads its preference through collectAsState, so stored changes recompose the card. Setters
 * are PlayerPreferencesScreenContentLambda or PlayerControlsExternalSyntheticLambda2 instances
 * kept in composer slots so they survive recomposition.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenExternalSyntheticLambda4
import app.torvozo.mpvrx.ui.player.controls.PlayerControlsExternalSyntheticLambda2
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotFormat
import app.torvozo.mpvrx.ui.preferences.components.ThemePickerKt
import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`
import me.zhanghai.compose.preference.Icons
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda0`
import me.zhanghai.compose.preference.`ListPreferenceKt$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/**
 * preferences supplies every flow the card reads and is the key for the slider callbacks; state1
 * and state are only passed on, to the inner instance and to the template click handler.
 */
class PlayerPreferencesScreenExternalSyntheticLambda18(
    val preferences: PlayerPreferences,
    val state1: MutableState<*>,
    val state: MutableState<*>,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        val unit = Unit
        when (classId) {
            0 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // Renders only when shouldExecute allows it, given bit 0 of changed and whether
                // changed masked with 0x11 differs from 16; when it refuses, the body is skipped
                // and the composer keeps the earlier output.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Id 0 only wraps the card: the content is a fresh instance with id 1 and the
                    // same captures, held by rememberComposableLambda under a fixed key so the
                    // card's content keeps its identity across recompositions.
                    CardPreferencesKt.PreferenceCard(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -32852314,
                            PlayerPreferencesScreenExternalSyntheticLambda18(preferences, state1, state, 1),
                            composer
                        ),
                        composer,
                        48
                    )
                } else {
                    // Skipping leaves the previously emitted group in place.
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val screenshotFormat = preferences.screenshotFormat
                    val screenshotWebpLossless = preferences.screenshotWebpLossless
                    val includeSubtitlesInSnapshot = preferences.includeSubtitlesInSnapshot
                    // collectAsState subscribes the composition to the preference, so a stored
                    // change recomposes this body with the new format.
                    val formatState = Validate.collectAsState(screenshotFormat, composer)
                    val format = formatState.value as ScreenshotFormat
                    val formatPreference = preferences.screenshotFormat
                    val formatChanged = composer.changedInstance(formatPreference)
                    var onFormatChange = composer.rememberedValue()
                    val policy = Composer.Empty
                    // Remember pattern used for each callback below: the slot holds Composer.Empty
                    // on first composition, so a handler is built then and again only when its key
                    // is no longer the same instance; otherwise the stored handler is reused and
                    // children see a stable lambda.
                    if (formatChanged || onFormatChange === policy) {
                        // classId 20 makes the handler cast the chosen item to ScreenshotFormat
                        // before calling set on the format preference.
                        onFormatChange = PlayerPreferencesScreenContentLambda(
                            1, formatPreference, AndroidPreference::class.java, "set", "set(Ljava/lang/Object;)V", 0, 20
                        )
                        composer.updateRememberedValue(onFormatChange)
                    }
                    val formatTitle = CardPreferencesKt.`lambda$1403136669`
                    val formatSummary: Any = Expect_jvmKt.rememberComposableLambda(
                        -218014439,
                        `ListPreferenceKt$$ExternalSyntheticLambda3`(formatState, 5),
                        composer
                    )
                    val formatLabel = `ListPreferenceKt$$ExternalSyntheticLambda0`(22)
                    // The choices come from ScreenshotFormat.entries, the selected item is the
                    // collected format, and picking one goes straight to the remembered setter.
                    Icons.ListPreference(
                        format, onFormatChange as Function1<Any?, Unit>, ScreenshotFormat.entries, formatTitle,
                        null, false, null, formatSummary, null, formatLabel, null, composer, 12585984, 1392
                    )

                    val includeSubtitles = `ToNumberPolicy$EnumUnboxingLocalUtility`.m(
                        null, composer, 0, includeSubtitlesInSnapshot, composer
                    ) as Boolean
                    // Keyed on the include-subtitles preference instance, not on its value, so
                    // toggling the switch does not rebuild the handler.
                    val includeSubtitlesChanged = composer.changedInstance(includeSubtitlesInSnapshot)
                    var onIncludeSubtitlesChange = composer.rememberedValue()
                    if (includeSubtitlesChanged || onIncludeSubtitlesChange === policy) {
                        // Id 22 is not matched explicitly in invoke, so the argument is cast to
                        // Boolean.
                        onIncludeSubtitlesChange = PlayerPreferencesScreenContentLambda(
                            1, includeSubtitlesInSnapshot, AndroidPreference::class.java, "set", "set(Ljava/lang/Object;)V", 0, 22
                        )
                        composer.updateRememberedValue(onIncludeSubtitlesChange)
                    }
                    ThemePickerKt.SwitchPreference(
                        includeSubtitles, onIncludeSubtitlesChange as Function1<Any?, Unit>,
                        CardPreferencesKt.`_lambda$_297301720`, null, null, false, null, null, null, composer,
                        384, 504
                    )
                    CardPreferencesKt.PreferenceDivider(null, composer, 0)

                    val templateState = Validate.collectAsState(preferences.screenshotTemplate, composer)
                    val templateTitle = CardPreferencesKt.`lambda$1305375294`
                    val templateSummary: Any = Expect_jvmKt.rememberComposableLambda(
                        616710842,
                        AiIntegrationScreenLambda40(templateState, 10),
                        composer
                    )
                    // Unlike the other keys, this one uses changed, which compares by equality, on
                    // the collected template state.
                    val templateChanged = composer.changed(templateState)
                    var onTemplateClick = composer.rememberedValue()
                    if (templateChanged || onTemplateClick === policy) {
                        // The click handler captures the template state along with state1 and
                        // state.
                        onTemplateClick = MpvHelpScreenExternalSyntheticLambda4(templateState, state1, state)
                        composer.updateRememberedValue(onTemplateClick)
                    }
                    Icons.Preference(
                        templateTitle, null, false, null, templateSummary, onTemplateClick as Function0<Unit>,
                        composer, 24582, 46
                    )
                    CardPreferencesKt.PreferenceDivider(null, composer, 0)

                    val qualityState = Validate.collectAsState(preferences.screenshotQuality, composer)
                    // The stored number is truncated to Int and then widened to Float, so a stored
                    // 85 becomes 85.0f and a stored 85.7 would also become 85.0f.
                    val quality = (qualityState.value as Number).toInt().toFloat()
                    val qualityRange = 1.0f..100.0f
                    // The same truncated value is passed a second time as the slider's second
                    // value argument, next to its own handler.
                    val qualitySliderValue = (qualityState.value as Number).toInt().toFloat()
                    // Both quality handlers are keyed on the preferences instance and differ only
                    // in the id given to PlayerControlsExternalSyntheticLambda2, 12 and 13.
                    val qualityChanged = composer.changedInstance(preferences)
                    var onQualityChange = composer.rememberedValue()
                    if (qualityChanged || onQualityChange === policy) {
                        onQualityChange = PlayerControlsExternalSyntheticLambda2(preferences, 12)
                        composer.updateRememberedValue(onQualityChange)
                    }
                    val qualitySliderChanged = composer.changedInstance(preferences)
                    var onQualitySliderChange = composer.rememberedValue()
                    if (qualitySliderChanged || onQualitySliderChange === policy) {
                        onQualitySliderChange = PlayerControlsExternalSyntheticLambda2(preferences, 13)
                        composer.updateRememberedValue(onQualitySliderChange)
                    }
                    Icons.SliderPreference(
                        quality, onQualityChange as Function1<Any?, Unit>, qualitySliderValue,
                        onQualitySliderChange as Function1<Any?, Unit>, CardPreferencesKt.`_lambda$_1851796199`,
                        null, qualityRange, 0, false,
                        Expect_jvmKt.rememberComposableLambda(
                            1708555622,
                            `ListPreferenceKt$$ExternalSyntheticLambda3`(qualityState, 6),
                            composer
                        ),
                        composer, 24576, 2976
                    )
                    CardPreferencesKt.PreferenceDivider(null, composer, 0)

                    val compressionState = Validate.collectAsState(preferences.screenshotPngCompression, composer)
                    // Same truncation as quality, with PNG compression bounded to 0 through 9, so
                    // a stored 6 shows as 6.0f.
                    val compression = (compressionState.value as Number).toInt().toFloat()
                    val compressionRange = 0.0f..9.0f
                    val compressionSliderValue = (compressionState.value as Number).toInt().toFloat()
                    // These handlers use ids 14 and 15, again keyed on the preferences instance.
                    val compressionChanged = composer.changedInstance(preferences)
                    var onCompressionChange = composer.rememberedValue()
                    if (compressionChanged || onCompressionChange === policy) {
                        onCompressionChange = PlayerControlsExternalSyntheticLambda2(preferences, 14)
                        composer.updateRememberedValue(onCompressionChange)
                    }
                    val compressionSliderChanged = composer.changedInstance(preferences)
                    var onCompressionSliderChange = composer.rememberedValue()
                    if (compressionSliderChanged || onCompressionSliderChange === policy) {
                        onCompressionSliderChange = PlayerControlsExternalSyntheticLambda2(preferences, 15)
                        composer.updateRememberedValue(onCompressionSliderChange)
                    }
                    Icons.SliderPreference(
                        compression, onCompressionChange as Function1<Any?, Unit>, compressionSliderValue,
                        onCompressionSliderChange as Function1<Any?, Unit>, CardPreferencesKt.`_lambda$_87977534`,
                        null, compressionRange, 0, false,
                        Expect_jvmKt.rememberComposableLambda(
                            -1678812465,
                            `ListPreferenceKt$$ExternalSyntheticLambda3`(compressionState, 7),
                            composer
                        ),
                        composer, 24576, 2976
                    )

                    // The lossless switch only applies to WebP screenshots
                    if ((formatState.value as ScreenshotFormat) == ScreenshotFormat.WEBP) {
                        // The two branches open replace groups with different keys, each closed by
                        // end(false), so when the format switches to or from WEBP the composer
                        // replaces the lossless switch's slots instead of mixing them with the
                        // empty branch.
                        composer.startReplaceGroup(552072846)
                        // Read only while WEBP is selected; for other formats this preference is
                        // not collected at all.
                        val webpLossless = `ToNumberPolicy$EnumUnboxingLocalUtility`.m(
                            null, composer, 0, screenshotWebpLossless, composer
                        ) as Boolean
                        val webpLosslessChanged = composer.changedInstance(screenshotWebpLossless)
                        var onWebpLosslessChange = composer.rememberedValue()
                        if (webpLosslessChanged || onWebpLosslessChange === policy) {
                            // Id 21 also falls to the Boolean branch of invoke.
                            onWebpLosslessChange = PlayerPreferencesScreenContentLambda(
                                1, screenshotWebpLossless, AndroidPreference::class.java, "set", "set(Ljava/lang/Object;)V", 0, 21
                            )
                            composer.updateRememberedValue(onWebpLosslessChange)
                        }
                        ThemePickerKt.SwitchPreference(
                            webpLossless, onWebpLosslessChange as Function1<Any?, Unit>,
                            CardPreferencesKt.`_lambda$_40489619`, CardPreferencesKt.`lambda$1736246156`, null,
                            false, null, null, null, composer, 3456, 496
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(552578332)
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
