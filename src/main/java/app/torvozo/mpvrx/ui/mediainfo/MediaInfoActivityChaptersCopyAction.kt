/*
 * Performs one of three actions on the given text when invoked as a suspend function, selected by
 * the fixed classId; the scope argument plays no part in the choice.
 */
package app.torvozo.mpvrx.ui.mediainfo

import android.content.Context
import android.widget.Toast
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard
import kotlinx.coroutines.CoroutineScope

// classId 0 copies a chapter timestamp, 1 copies compressor info, any other value only shows a toast.
class MediaInfoActivityChaptersCopyAction(
    private val context: Context,
    private val timestamp: String,
    private val classId: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (classId) {
            0 -> {
                SafeClipboard.copyPlainText(context, "Chapter timestamp", timestamp, true)
                // The toast repeats the copied text, so a timestamp of 01:02:03 shows as Copied:
                // 01:02:03.
                Toast.makeText(context, "Copied: $timestamp", Toast.LENGTH_SHORT).show()
            }

            1 -> {
                // Same copy call with a different label, and no confirmation toast.
                SafeClipboard.copyPlainText(context, "compressor-info", timestamp, true)
            }

            else -> {
                Toast.makeText(context, timestamp, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
