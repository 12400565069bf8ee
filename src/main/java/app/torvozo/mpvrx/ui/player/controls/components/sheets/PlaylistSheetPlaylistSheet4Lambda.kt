package app.torvozo.mpvrx.ui.player.controls.components.sheets

/** Click handler of a playlist entry: passes the item to the click callback. */
class PlaylistSheetPlaylistSheet4Lambda(
    private val onItemClick: Function1<PlaylistItem, Unit>,
    private val item: PlaylistItem,
    private val classId: Int,
) : Function0<Unit> {

    /**
     * Every class id passes the same item to the same callback.
     */
    override fun invoke() {
        val playlistItem = item
        val function = onItemClick
        when (classId) {
            0 -> {
                function.invoke(playlistItem)
            }
            else -> {
                function.invoke(playlistItem)
            }
        }
    }
}
