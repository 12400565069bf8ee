/*
 * Runs, as a suspend function object, one of two repository actions for a playlist entry, picked
 * by classId. With 0 it deletes the entry's row by id in a write transaction on the DAO's
 * database; any other value records play history for the model's playlist and the entry's video
 * path.
 */
package app.torvozo.mpvrx.ui.browser.playlist

import app.torvozo.mpvrx.compat.DBUtil
import kotlinx.coroutines.CoroutineScope

class PlaylistDetailScreenContentLambda(
    private val model: PlaylistDetailViewModel,
    private val item: PlaylistVideoItem,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every value except 0 takes the play-history path, so 1 and else act alike.
        when (classId) {
            0 -> {
                val id = item.playlistItem.id
                // Removes the playlist entry inside a write transaction
                DBUtil.performSuspending(
                    model.playlistRepository.playlistDao.__db,
                    false,
                    true,
                ) { connection ->
                    connection.prepare("DELETE FROM PlaylistItemEntity WHERE id = ?").use { statement ->
                        statement.bindLong(1, id.toLong())
                        statement.step()
                    }
                }
            }

            1 -> model.playlistRepository.updatePlayHistory(
                model.playlistId,
                item.video.path,
            )

            else -> model.playlistRepository.updatePlayHistory(model.playlistId, item.video.path)
        }
    }
}
