/*
 * Copies or moves the given file URIs into a document-tree URI, choosing by the operation state's
 * current value.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.State

import app.torvozo.mpvrx.utils.media.CopyPasteOps

suspend fun run(operationType: State<CopyPasteOps.OperationType?>, context: Context, selectedVideos: ArrayList<Uri>, uri: Uri): kotlin.Unit {
    // The state is read once, when the call starts.
    when (operationType.value) {
        is CopyPasteOps.OperationType.Copy -> {
            CopyPasteOps.copyFilesToTreeUri(context, selectedVideos, uri)
        }

        is CopyPasteOps.OperationType.Move -> {
            CopyPasteOps.moveFilesToTreeUri(context, selectedVideos, uri)
        }

        else -> {
            // A null operation returns without touching any file.
            return
        }
    }
}
