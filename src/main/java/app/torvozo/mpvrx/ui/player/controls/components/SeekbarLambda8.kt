package app.torvozo.mpvrx.ui.player.controls.components

/**
 * classId is never read, so every id behaves the same.
 */
internal class SeekbarLambda8(
    private val resetInteractionState: Function0<Unit>,
    private val commitFallbackSeek: Function0<Unit>,
    private val classId: Int,
) : Function0<Unit> {
    override operator fun invoke() {
        // Every variant runs the first action, then the second.
        resetInteractionState.invoke()
        commitFallbackSeek.invoke()
    }
}
