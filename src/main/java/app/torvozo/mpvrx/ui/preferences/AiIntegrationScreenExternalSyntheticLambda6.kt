/*
 * Sets the Boolean state to false and then persists false to subtitleTranslationFirstTime; both
 * classId branches run the same two steps in the same order, so the id does not change the
 * outcome.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.preferences.AiPreferences

class AiIntegrationScreenExternalSyntheticLambda6(
    val preferences: AiPreferences,
    val state: MutableState<Boolean>,
    val classId: Int,
) : Function0<Any> {
    override fun invoke(): Any {
        val unit = Unit
        val aiPreferences = this.preferences
        when (this.classId) {
            0 -> {
                state.value = false
                aiPreferences.subtitleTranslationFirstTime.set(false)
            }
            else -> {
                state.value = false
                aiPreferences.subtitleTranslationFirstTime.set(false)
            }
        }
        return unit
    }
}
