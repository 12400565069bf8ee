package app.torvozo.mpvrx.ui.browser.dialogs

// Passes the value on as is, or stepped and clamped, depending on classId.
class `VideoCompressorOverlayKt$$ExternalSyntheticLambda86`(
    val function: (Float) -> Unit,
    val value: Float,
    val classId: Int,
) : () -> Unit {
    /**
     * Same as the primary constructor, with value and function in swapped order.
     */
    constructor(value: Float, function: (Float) -> Unit, classId: Int) : this(function, value, classId)

    override fun invoke() {
        when (classId) {
            // Ids 0, 3, 4 and 5 pass the value on unchanged.
            0 -> function(value)
            1 -> {
                // Step down by 0.05, not below 0.05.
                val decreased = value - 0.05f
                // Example: 0.08 minus 0.05 is 0.03, which is below the floor, so 0.05 is passed
                // on.
                function(if (decreased < 0.05f) 0.05f else decreased)
            }
            2 -> {
                // Step up by 0.05, not above 4.0.
                val increased = value + 0.05f
                function(if (increased > 4.0f) 4.0f else increased)
            }
            3 -> function(value)
            4 -> function(value)
            5 -> function(value)
            6 -> {
                // Step down by 0.01, not below -1.0.
                val decreased = value - 0.01f
                // Repeated float steps pile up rounding error, so values near -1.0 may not land
                // exactly on the bound before the clamp applies.
                function(if (decreased < -1.0f) -1.0f else decreased)
            }
            else -> {
                // Step up by 0.01, not above 3.0.
                val increased = value + 0.01f
                function(if (increased > 3.0f) 3.0f else increased)
            }
        }
    }
}
