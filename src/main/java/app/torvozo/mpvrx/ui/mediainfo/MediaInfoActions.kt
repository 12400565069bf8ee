package app.torvozo.mpvrx.ui.mediainfo

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/** The top bar's copy action: puts the report ([report]) on the clipboard under the file's name ([title]). */
suspend fun loadMediaInfo(activity: MediaInfoActivity, report: MutableState<*>, title: MutableState<*>) {
  val text = report.value as? String ?: return
  val label = (title.value as? String)?.ifBlank { null } ?: "Media info"
  if (SafeClipboard.copyPlainText(activity, label, text, false)) {
    Toast.makeText(activity, "Media info copied", Toast.LENGTH_SHORT).show()
  }
}

/** Writes [text] to "[fileName].txt" in the app's documents folder and says where. */
suspend fun saveMediaInfo(context: Context, fileName: String, text: String) {
  val file = withContext(Dispatchers.IO) {
    val dir = context.getExternalFilesDir("media_info") ?: File(context.filesDir, "media_info")
    dir.mkdirs()
    File(dir, fileName.replace(Regex("[\\\\/:*?\"<>|]"), "_") + ".txt").apply { writeText(text) }
  }
  Toast.makeText(context, "Saved to " + file.path, Toast.LENGTH_LONG).show()
}

/** Shares [text] as plain text; [items] (paths or uris) go along as the text's subject lines. */
suspend fun shareMediaInfo(items: ArrayList<String>, context: Context, text: String) {
  val intent = Intent(Intent.ACTION_SEND)
    .setType("text/plain")
    .putExtra(Intent.EXTRA_TEXT, text)
    .putExtra(Intent.EXTRA_SUBJECT, items.joinToString("\n"))
  context.startActivity(Intent.createChooser(intent, "Share media info").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
