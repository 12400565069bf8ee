// Stand-in for androidx.activity (activity result contracts), which is not served here.
package androidx.activity.result.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

/** How to start an activity for an input and how to read its result. */
abstract class ActivityResultContract<I, O> {
  abstract fun createIntent(context: Context, input: I): Intent

  abstract fun parseResult(intent: Intent?, resultCode: Int): O

  /** A result known without starting anything, or null to start the activity. */
  open fun getSynchronousResult(context: Context, input: I): SynchronousResult<O>? = null

  open class SynchronousResult<T>(val value: T)
}

class ActivityResultContracts private constructor() {
  /** Asks for a new document of the given MIME type; the input is the suggested name. */
  open class CreateDocument(private val mimeType: String) : ActivityResultContract<String, Uri?>() {
    override fun createIntent(context: Context, input: String): Intent =
      Intent(Intent.ACTION_CREATE_DOCUMENT).setType(mimeType).putExtra(Intent.EXTRA_TITLE, input)

    override fun parseResult(intent: Intent?, resultCode: Int): Uri? =
      intent.takeIf { resultCode == Activity.RESULT_OK }?.data
  }
}
