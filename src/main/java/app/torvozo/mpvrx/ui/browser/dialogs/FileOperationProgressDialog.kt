/*
 * Turns a CopyPasteOps.FileOperationProgress into a dialog. While isComplete is false, it shows a
 * file-count bar, the current file name and a byte bar. Afterwards it shows a result title and
 * message, checking error first, then cancellation, then success. A null progress is drawn from a
 * default FileOperationProgress, and leaving composition clears the result CopyPasteOps holds.
 * ProgressSection draws each bar from a fraction it clamps to 0..1.
 */
package app.torvozo.mpvrx.ui.browser.dialogs

import android.text.format.Formatter
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.ui.editor.MpvHelpDataLambda0
import app.torvozo.mpvrx.utils.media.CopyPasteOps

/**
 * Progress of a copy or move that CopyPasteOps runs. Cancel asks CopyPasteOps to stop; once the
 * operation is over, Done calls [onComplete] and tapping outside calls [onDismiss].
 */
@Composable
fun FileOperationProgressDialog(
  isOpen: Boolean,
  operationType: CopyPasteOps.OperationType,
  progress: CopyPasteOps.FileOperationProgress?,
  onDismiss: () -> Unit,
  onComplete: () -> Unit,
  modifier: Modifier? = null,
) {
  // Because of this early return, a dialog switched closed leaves composition and so runs the
  // clearing below.
  if (!isOpen) return
  // The result is dropped when the dialog goes, so the next operation starts from nothing.
  DisposableEffect(Unit) { onDispose { CopyPasteOps.clearOperationResult() } }
  val context = LocalContext.current
  val current = progress ?: CopyPasteOps.FileOperationProgress()
  val isMove = operationType is CopyPasteOps.OperationType.Move
  val finished = current.isComplete
  AlertDialog(
    // Tapping outside is passed on only once the operation is over.
    onDismissRequest = `CopyPasteDialogKt$$ExternalSyntheticLambda1`(finished, onDismiss, 0) as () -> Unit,
    modifier = modifier ?: Modifier,
    title = {
      val title =
        when {
          // Order matters here. An unfinished operation keeps its in-progress title even with an
          // error set, and error is checked before cancellation, so a failed-and-cancelled
          // operation reads as failed.
          !finished -> if (isMove) "Moving files" else "Copying files"
          current.error != null -> if (isMove) "Move failed" else "Copy failed"
          current.isCancelled -> "Cancelled"
          else -> if (isMove) "Move complete" else "Copy complete"
        }
      Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
    },
    text = {
      Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        if (!finished) {
          // With no file total the fraction is 0 instead of a division by zero; 3 of 12 files
          // gives 0.25.
          val fileFraction =
            if (current.totalFiles > 0) current.processedFiles.toFloat() / current.totalFiles else 0f
          // Names the file under way, one past the processed count but never beyond the total: 4
          // of 12 processed shows File 5 of 12, and 12 of 12 shows File 12 of 12.
          ProgressSection("File ${minOf(current.processedFiles + 1, current.totalFiles)} of ${current.totalFiles}", fileFraction)
          if (current.currentFile.isNotEmpty()) {
            Text(
              current.currentFile,
              style = MaterialTheme.typography.bodySmall,
              color = MaterialTheme.colorScheme.onSurfaceVariant,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
          // The same guard applies to bytes; 512 MB of 2 GB gives 0.25.
          val byteFraction =
            if (current.totalBytes > 0) current.bytesProcessed.toFloat() / current.totalBytes else 0f
          ProgressSection(
            Formatter.formatShortFileSize(context, current.bytesProcessed) + " / " +
              Formatter.formatShortFileSize(context, current.totalBytes),
            byteFraction,
          )
        } else {
          val message =
            when {
              // The error text is shown as given, in the error color chosen below.
              current.error != null -> current.error
              current.isCancelled -> "${current.processedFiles} of ${current.totalFiles} files were done before cancelling."
              else -> "${current.processedFiles} of ${current.totalFiles} files ${if (isMove) "moved" else "copied"}."
            }
          Text(
            message,
            style = MaterialTheme.typography.bodyMedium,
            color = if (current.error != null) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant,
          )
        }
      }
    },
    confirmButton = {
      if (finished) {
        // Done appears only once the operation is over; until then the slot holds the cancel
        // button.
        TextButton(onClick = onComplete) { Text("Done", fontWeight = FontWeight.Bold) }
      } else {
        // The first commit's cancel (MpvHelpDataLambda0 20) and its Cancel label (VideoCompressorOverlayLambda55 1).
        TextButton(onClick = MpvHelpDataLambda0(20) as () -> Unit) { VideoCompressorOverlayLambda55(1)(this) }
      }
    },
    shape = MaterialTheme.shapes.extraLarge,
  )
}

/** A labelled bar for one measure of progress, [progress] from 0 to 1. */
@Composable
fun ProgressSection(label: String, progress: Float) {
  Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
      Text(label, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
      // The percentage is truncated, so 0.996 shows 99%, while 1.2 and -0.1 are clamped to 100%
      // and 0%.
      Text(
        "${(progress.coerceIn(0f, 1f) * 100).toInt()}%",
        style = MaterialTheme.typography.labelLarge,
        color = MaterialTheme.colorScheme.primary,
      )
    }
    // The bar clamps the same way, so label and bar always agree.
    LinearProgressIndicator(progress = { progress.coerceIn(0f, 1f) }, modifier = Modifier.fillMaxWidth())
  }
}
