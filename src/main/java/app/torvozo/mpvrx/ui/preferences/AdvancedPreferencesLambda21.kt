/*
 * Renders the mpv.conf and input.conf entries as one composable. The outer pass places a card
 * whose content is a second instance of this class, and that inner pass holds the text of both
 * files in remembered state. The inner pass also starts one keyed effect per file and draws two
 * preference rows separated by a divider. Both passes receive the composer and change flags as
 * untyped arguments and cast them. Remembered slots are matched by call order, so the sequence of
 * rememberedValue and changed calls has to stay as written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11` as MpvHelpScreenLambda11
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda19` as MpvHelpScreenLambda19
import me.zhanghai.compose.preference.Icons
import app.torvozo.mpvrx.compat.shouldExecute

/**
 * Card with the mpv.conf and input.conf entries of the advanced preferences screen.
 * [classId] 0 draws the card itself, any other value draws its rows.
 */
class AdvancedPreferencesLambda21(
    @JvmField val showDialog: State<String>,
    @JvmField val context: Context,
    @JvmField val preferences: AdvancedPreferences,
    @JvmField val backstack: NavBackStack<NavKey>,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                // When shouldExecute returns false, the else branch calls skipToGroupEnd, so the
                // card from the previous composition is kept instead of being rebuilt.
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The nested instance copies all four fields and uses classId 1, so the card
                    // body runs the else branch below; rememberComposableLambda keeps that body
                    // tied to its key across compositions.
                    CardPreferencesKt.PreferenceCard(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -76959190,
                            AdvancedPreferencesLambda21(showDialog, context, preferences, backstack, 1),
                            composer,
                        ),
                        composer,
                        48,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // Each text state is created from the stored preference only while its slot
                    // still holds Empty, i.e. on first composition. Afterwards the same
                    // MutableState comes back, so a later change to the preference does not reset
                    // it here.
                    var confRemembered = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    if (confRemembered === empty) {
                        confRemembered = Updater.`mutableStateOf$default`(preferences.mpvConf.get())
                        composer.updateRememberedValue(confRemembered)
                    }
                    val confText = confRemembered as MutableState<String>
                    var inputConfRemembered = composer.rememberedValue()
                    if (inputConfRemembered === empty) {
                        inputConfRemembered = Updater.`mutableStateOf$default`(preferences.inputConf.get())
                        composer.updateRememberedValue(inputConfRemembered)
                    }
                    val inputConfText = inputConfRemembered as MutableState<String>

                    // Reloads mpv.conf whenever the dialog state changes
                    val confKey = showDialog.value
                    // The plain or evaluates every operand, unlike ||, so all three change checks
                    // run on each composition and keep their slots aligned. The effect lambda is
                    // rebuilt when any of showDialog, context or preferences differs; otherwise
                    // the remembered instance is reused.
                    val confEffectChanged = composer.changed(showDialog) or
                        composer.changedInstance(context) or
                        composer.changedInstance(preferences)
                    var confEffect = composer.rememberedValue()
                    if (confEffectChanged || confEffect === empty) {
                        confEffect = AdvancedPreferencesScreenContent8Lambda(0, context, confText, showDialog, preferences, null)
                        composer.updateRememberedValue(confEffect)
                    }
                    // The current dialog string is passed as the effect key, so a new value of
                    // showDialog gives the effect a new key.
                    Updater.LaunchedEffect(composer, confKey, confEffect as Function2<*, *, *>)

                    // Reloads input.conf whenever the dialog state changes
                    val inputConfKey = showDialog.value
                    val inputConfEffectChanged = composer.changed(showDialog) or
                        composer.changedInstance(context) or
                        composer.changedInstance(preferences)
                    var inputConfEffect = composer.rememberedValue()
                    if (inputConfEffectChanged || inputConfEffect === empty) {
                        // Built the same way as the mpv.conf effect, but with selector 1 and the
                        // input.conf state, so both effects share one key while filling separate
                        // states.
                        inputConfEffect = AdvancedPreferencesScreenContent8Lambda(1, context, inputConfText, showDialog, preferences, null)
                        composer.updateRememberedValue(inputConfEffect)
                    }
                    Updater.LaunchedEffect(composer, inputConfKey, inputConfEffect as Function2<*, *, *>)

                    val mpvConfTitle = CardPreferencesKt.`lambda$87417282`
                    // The summary is a remembered composable built around the confText state
                    // object rather than its current string.
                    val mpvConfSummary: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                        -1533733826,
                        MpvHelpScreenLambda11(confText, 21),
                        composer,
                    )
                    // The click handler captures only backstack, so only a different back stack
                    // instance replaces the remembered handler.
                    val backstackChanged = composer.changedInstance(backstack)
                    var mpvConfClick = composer.rememberedValue()
                    if (backstackChanged || mpvConfClick === empty) {
                        mpvConfClick = MpvHelpScreenLambda19(backstack, 18)
                        composer.updateRememberedValue(mpvConfClick)
                    }
                    Icons.Preference(mpvConfTitle, null, false, null, mpvConfSummary, mpvConfClick as Function0<*>, composer, 24582, 46)
                    // A divider sits between the two rows only; none follows the input.conf row.
                    CardPreferencesKt.PreferenceDivider(null, composer, 0)

                    val inputConfTitle = CardPreferencesKt.`_lambda$_166654805`
                    val inputConfSummary: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                        980258855,
                        MpvHelpScreenLambda11(inputConfText, 22),
                        composer,
                    )
                    val backstackChanged1 = composer.changedInstance(backstack)
                    var inputConfClick = composer.rememberedValue()
                    if (backstackChanged1 || inputConfClick === empty) {
                        inputConfClick = MpvHelpScreenLambda19(backstack, 19)
                        composer.updateRememberedValue(inputConfClick)
                    }
                    Icons.Preference(inputConfTitle, null, false, null, inputConfSummary, inputConfClick as Function0<*>, composer, 24582, 46)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
