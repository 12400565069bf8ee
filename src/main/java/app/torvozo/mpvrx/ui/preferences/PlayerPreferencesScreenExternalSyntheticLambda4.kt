/*
 * Supplies two text-button bodies, chosen by classId 0 or any other value, that differ only in
 * their label lambda and in the id, 0 or 1, handed to the
 * PlayerPreferencesScreenExternalSyntheticLambda10 click handler built from preferences, state1
 * and state. The handler is kept in a composer slot and rebuilt only when the preferences instance
 * changes or the slot is still empty.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.compat.shouldExecute

class PlayerPreferencesScreenExternalSyntheticLambda4(
    val preferences: PlayerPreferences,
    val state1: MutableState<*>,
    val state: MutableState<*>,
    // Selects which of the merged lambda bodies runs
    val classId: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?): Unit {
        val unit = Unit
        // Composer.Empty is what rememberedValue returns for a slot not yet written, so comparing
        // against it detects first composition.
        val policy = Composer.Empty
        when (classId) {
            0 -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                // With two parameters the check masks changed with 3 and compares with 2, rather
                // than the 0x11 and 16 used by the three-parameter card bodies; when the check
                // fails the group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val preferencesChanged = composer.changedInstance(preferences)
                    var onClick = composer.rememberedValue()
                    if (preferencesChanged || onClick === policy) {
                        onClick = PlayerPreferencesScreenExternalSyntheticLambda10(preferences, state1, state, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as Function0<Unit>, null, false, null, null, null,
                        CardPreferencesKt.`_lambda$_1988382461`, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
            else -> {
                val composer = p1 as GapComposer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val preferencesChanged = composer.changedInstance(preferences)
                    var onClick = composer.rememberedValue()
                    if (preferencesChanged || onClick === policy) {
                        // Id 1 here versus 0 in the other branch is the only difference in the
                        // handler.
                        onClick = PlayerPreferencesScreenExternalSyntheticLambda10(preferences, state1, state, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    CardKt.TextButton(
                        onClick as Function0<Unit>, null, false, null, null, null,
                        CardPreferencesKt.`lambda$855451237`, composer, 805306368, 510
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
