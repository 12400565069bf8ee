package app.torvozo.mpvrx.utils.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/** Clipboard writes that report a failure instead of throwing (a text can be too large to copy). */
object SafeClipboard {
  /** Puts [text] on the clipboard under [label]; [showToast] confirms it. Returns whether it worked. */
  fun copyPlainText(
    context: Context,
    label: String,
    text: String,
    showToast: Boolean,
  ): Boolean =
    try {
      val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
      if (showToast) Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
      true
    } catch (e: RuntimeException) {
      if (showToast) Toast.makeText(context, "Failed to copy: " + e.message, Toast.LENGTH_SHORT).show()
      false
    }
}
