/*
 * Copies a labelled text to the clipboard through SafeClipboard and confirms it with a short toast
 * that shows the copied text. Both classId branches do the same thing.
 */
package app.torvozo.mpvrx.ui.mediainfo

import android.content.Context
import android.widget.Toast

import app.torvozo.mpvrx.utils.clipboard.SafeClipboard

class MediaInfoActivityLambda1(
  val classId: Int,
  val context: Context,
  val label: String,
  val text: String,
) : Function0<Unit> {

  override fun invoke() {
    when (classId) {
      0 -> {
        SafeClipboard.copyPlainText(context, label, text, true)
        // The value 0 is Toast.LENGTH_SHORT.
        Toast.makeText(context, "Copied: " + text, 0).show()
      }

      else -> {
        SafeClipboard.copyPlainText(context, label, text, true)
        Toast.makeText(context, "Copied: " + text, 0).show()
      }
    }
  }
}
