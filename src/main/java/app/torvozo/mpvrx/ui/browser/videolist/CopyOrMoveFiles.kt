/*
 * Runs the pending clipboard operation held in the given state on the selected videos, sending
 * them to the destination path through CopyPasteOps's copy or move call.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.utils.media.CopyPasteOps

import java.util.ArrayList

internal suspend fun copyOrMoveFiles(
    operationType: MutableState<CopyPasteOps.OperationType?>,
    context: Context,
    selectedVideos: ArrayList<*>,
    destinationPath: String,
) {
    // The state is read once here; a null value or any other operation type does nothing.
    when (operationType.value) {
        is CopyPasteOps.OperationType.Copy ->
            CopyPasteOps.copyFiles(
                context,
                selectedVideos,
                destinationPath,
            )
        is CopyPasteOps.OperationType.Move ->
            CopyPasteOps.moveFiles(
                context,
                selectedVideos,
                destinationPath,
            )
        else -> {}
    }
}
