/*
 * Writes a value from a settings control into one PlayerPreferences entry chosen by classId. Float
 * inputs are rounded before storing: speeds to two decimals through toFixed, swipe sensitivity to
 * three, and skip duration and screenshot settings to whole numbers, the screenshot values also
 * clamped to a range. Ids 3 and 4, 5 and 6, 7 and 8, 10 and 11, 12 and 13, and 14 and every other
 * id share identical bodies.
 */
package app.torvozo.mpvrx.ui.player.controls

import app.torvozo.mpvrx.preferences.PlayerClockFormat
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.ui.player.controls.components.sheets.toFixed
import kotlin.jvm.functions.Function1
import kotlin.math.roundToInt

class PlayerControlsExternalSyntheticLambda2(
    val preferences: PlayerPreferences,
    val classId: Int,
) : Function1<Any?, Unit> {
    /**
     * value must have the runtime type its branch casts to, Float everywhere except
     * PlayerClockFormat for id 9; any other type, including null, throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when (classId) {
            0 -> {
                val floatValue = value as Float
                val speedPresets = preferences.speedPresets
                // The preset is stored as the text of the rounded value, so removal with id 1
                // finds it only when the same float produces exactly the same text.
                val preset = toFixed(floatValue, 2).toString()
                speedPresets.set(speedPresets.get() + preset)
            }

            1 -> {
                val floatValue = value as Float
                val speedPresets = preferences.speedPresets
                val preset = toFixed(floatValue, 2).toString()
                speedPresets.set(speedPresets.get() - preset)
            }

            2 -> {
                val floatValue = value as Float
                // Unlike the presets, the default speed stores the rounded number itself, not its
                // text.
                preferences.defaultSpeed.set(toFixed(floatValue, 2))
            }

            3 -> {
                val speed = value as Float
                preferences.animationSpeed.set(speed)
            }

            4 -> {
                val speed = value as Float
                preferences.animationSpeed.set(speed)
            }

            5 -> {
                val floatValue = value as Float
                // Rounded to three decimals, one more than the speed settings.
                preferences.horizontalSwipeSensitivity.set(toFixed(floatValue, 3))
            }

            6 -> {
                val floatValue = value as Float
                preferences.horizontalSwipeSensitivity.set(toFixed(floatValue, 3))
            }

            7 -> {
                val floatValue = value as Float
                preferences.holdForMultipleSpeed.set(toFixed(floatValue, 2))
            }

            8 -> {
                val floatValue = value as Float
                preferences.holdForMultipleSpeed.set(toFixed(floatValue, 2))
            }

            9 -> {
                val format = value as PlayerClockFormat
                // The clock format is stored as given, with no conversion.
                preferences.clockFormat.set(format)
            }

            10 -> {
                val floatValue = value as Float
                // roundToInt rounds halves up and nothing clamps the result, so 7.5f is stored as
                // 8 and a negative input stays negative.
                preferences.customSkipDuration.set(floatValue.roundToInt())
            }

            11 -> {
                val floatValue = value as Float
                preferences.customSkipDuration.set(floatValue.roundToInt())
            }

            12 -> {
                val floatValue = value as Float
                // Rounded then clamped to 1..100: 150.4f becomes 150 and then 100, and 0.3f
                // becomes 0 and then 1.
                preferences.screenshotQuality.set(floatValue.roundToInt().coerceIn(1, 100))
            }

            13 -> {
                val floatValue = value as Float
                preferences.screenshotQuality.set(floatValue.roundToInt().coerceIn(1, 100))
            }

            14 -> {
                val floatValue = value as Float
                // Rounded then clamped to 0..9: 9.6f becomes 10 and then 9, and -0.4f becomes 0.
                preferences.screenshotPngCompression.set(floatValue.roundToInt().coerceIn(0, 9))
            }

            else -> {
                val floatValue = value as Float
                preferences.screenshotPngCompression.set(floatValue.roundToInt().coerceIn(0, 9))
            }
        }
    }
}
