/*
 * Renders the Lua script section as one composable. The outer pass places a card whose content is
 * a second instance of this class, and the inner pass draws a switch followed by three navigation
 * rows, with dividers between them. The switch and the first row read two preference flows
 * collected into State, and the switch writes straight back into the enable preference. Click
 * handlers and the switch callback are remembered and rebuilt only when the object they capture
 * changes. Remembered slots are read in a fixed order on every composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import androidx.room.`InvalidationTracker$implementation$1`
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda19` as MpvHelpScreenLambda19
import app.torvozo.mpvrx.ui.preferences.components.ThemePickerKt
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`
import me.zhanghai.compose.preference.Icons
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute

/**
 * Card with the Lua script entries of the advanced preferences screen.
 * [classId] 0 draws the card itself, any other value draws its rows.
 */
class AdvancedPreferencesLambda22(
    @JvmField val preferences: AdvancedPreferences,
    @JvmField val backstack: NavBackStack<NavKey>,
    @JvmField val scriptDir: State<String>,
    @JvmField val classId: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p2 as GapComposer
                val changed = p3 as Int
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    // The nested instance receives the same preferences, backstack and scriptDir
                    // with classId 1, so the card body runs the else branch. When shouldExecute
                    // returns false, skipToGroupEnd keeps the previous card.
                    CardPreferencesKt.PreferenceCard(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1017879832,
                            AdvancedPreferencesLambda22(preferences, backstack, scriptDir, 1),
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
                    val selectedLuaScriptsPreference = preferences.selectedLuaScripts
                    val enableLuaScriptsPreference = preferences.enableLuaScripts
                    // Both collections run on every pass of this body, before any branching, so
                    // their slots keep the same position.
                    val selectedLuaScripts = Validate.collectAsState(selectedLuaScriptsPreference, composer)
                    val enableLuaScripts = Validate.collectAsState(enableLuaScriptsPreference, composer)
                    // The cast throws ClassCastException if the enable preference ever yields
                    // something other than a Boolean.
                    val luaScriptsEnabled = enableLuaScripts.value as Boolean
                    val preferenceChanged = composer.changedInstance(enableLuaScriptsPreference)
                    var onCheckedChange = composer.rememberedValue()
                    val empty = `Composer$Companion`.Empty
                    // Only a different enableLuaScriptsPreference instance replaces the callback,
                    // so the switch keeps writing to the same preference object across
                    // recompositions.
                    if (preferenceChanged || onCheckedChange === empty) {
                        // Reference to AndroidPreference.set on the enable switch preference
                        onCheckedChange = `InvalidationTracker$implementation$1`(
                            1, enableLuaScriptsPreference, AndroidPreference::class.java,
                            "set", "set(Ljava/lang/Object;)V", 0, 21,
                        )
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    ThemePickerKt.SwitchPreference(
                        luaScriptsEnabled, onCheckedChange as Function1<Boolean, Unit>,
                        CardPreferencesKt.`_lambda$_872405910`, CardPreferencesKt.`_lambda$_1999782455`, null,
                        false, null, null, null, composer, 3456, 496,
                    )
                    CardPreferencesKt.PreferenceDivider(null, composer, 0)

                    // Script selection needs a script directory and enabled scripts
                    val selectionEnabled = !(scriptDir.value).isBlank() && enableLuaScripts.value as Boolean
                    val selectionTitle = CardPreferencesKt.`_lambda$_853503360`
                    val selectionSummary: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                        1820312828,
                        `FooterPreferenceKt$$ExternalSyntheticLambda1`(scriptDir, enableLuaScripts, selectedLuaScripts, 3),
                        composer,
                    )
                    // Each row's handler captures only backstack, which is checked with
                    // changedInstance before its slot is read.
                    val backstackChanged = composer.changedInstance(backstack)
                    var selectionClick = composer.rememberedValue()
                    if (backstackChanged || selectionClick === empty) {
                        selectionClick = MpvHelpScreenLambda19(backstack, 15)
                        composer.updateRememberedValue(selectionClick)
                    }
                    // Only this row passes a computed value in the third position; the other rows
                    // pass false.
                    Icons.Preference(selectionTitle, null, selectionEnabled, null, selectionSummary, selectionClick as Function0<*>, composer, 24582, 42)
                    CardPreferencesKt.PreferenceDivider(null, composer, 0)

                    // This row and the next use fixed title and summary lambdas, so only their
                    // click handlers go through remember.
                    val secondTitle = CardPreferencesKt.`_lambda$_1107575447`
                    val secondSummary = CardPreferencesKt.`lambda$39338213`
                    val backstackChanged1 = composer.changedInstance(backstack)
                    var secondClick = composer.rememberedValue()
                    if (backstackChanged1 || secondClick === empty) {
                        secondClick = MpvHelpScreenLambda19(backstack, 16)
                        composer.updateRememberedValue(secondClick)
                    }
                    Icons.Preference(secondTitle, null, false, null, secondSummary, secondClick as Function0<*>, composer, 24582, 46)
                    CardPreferencesKt.PreferenceDivider(null, composer, 0)

                    val thirdTitle = CardPreferencesKt.`lambda$1533454344`
                    // Only the last row passes an icon lambda, in the fourth position where the
                    // other rows pass null.
                    val thirdIcon = CardPreferencesKt.`lambda$1319897765`
                    val thirdSummary = CardPreferencesKt.`_lambda$_1614599292`
                    val backstackChanged2 = composer.changedInstance(backstack)
                    var thirdClick = composer.rememberedValue()
                    if (backstackChanged2 || thirdClick === empty) {
                        thirdClick = MpvHelpScreenLambda19(backstack, 17)
                        composer.updateRememberedValue(thirdClick)
                    }
                    Icons.Preference(thirdTitle, null, false, thirdIcon, thirdSummary, thirdClick as Function0<*>, composer, 27654, 38)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
