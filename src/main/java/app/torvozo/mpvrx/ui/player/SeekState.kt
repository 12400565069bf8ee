/*
 * Seek feedback holding optional text, a step amount and its direction.
 */
package app.torvozo.mpvrx.ui.player

internal data class SeekState(
    val text: String?,
    val amount: Int,
    val isForwards: Boolean,
)
