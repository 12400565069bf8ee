/*
 * Wraps a Context and an id into a no-argument click handler that runs one fixed action on each
 * call. Ids 0 to 3 are distinct, and every other id opens the last web page. Nothing is stored
 * between calls.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.torvozo.mpvrx.presentation.crash.CrashActivity.Companion.collectDeviceInfo
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard

// Click actions: copy device info, UPI payment, copy UPI ID and open project links

class AboutScreenLambda14(
    private val context: Context,
    private val classId: Int,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            0 -> {
                // Device info gets the clipboard's own toast; the payment ID below shows its own.
                SafeClipboard.copyPlainText(
                    context = context,
                    label = "mpvrx_device_info",
                    text = collectDeviceInfo(),
                    showToast = true,
                )
            }

            1 -> {
                val upiId = "donor@bank.example"
                val name = "Jane Doe"
                val currency = "INR"
                // Only the payee name goes through Uri.encode, so a space becomes %20. The ID and
                // currency are inserted into the query as they are.
                val uri = Uri.parse("upi://pay?pa=$upiId&pn=${Uri.encode(name)}&cu=$currency")
                // If no installed app handles the upi scheme, startActivity throws; any exception
                // here is reduced to a short toast.
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: Exception) {
                    Toast.makeText(context, "No UPI app found", Toast.LENGTH_SHORT).show()
                }
            }

            2 -> {
                val upiId = "donor@bank.example"
                SafeClipboard.copyPlainText(
                    context = context,
                    label = "mpvrx_upi_id",
                    text = upiId,
                    showToast = false,
                )
                Toast.makeText(context, "UPI ID copied!", Toast.LENGTH_SHORT).show()
            }

            3 -> {
                // Opens the page with ACTION_VIEW; unlike the payment branch, there is no catch if
                // no app can handle it.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/bloc97/Anime4K")))
            }

            else -> {
                // Reached for id 4 and any other id not matched above.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://sub.wyzie.io")))
            }
        }
    }
}
