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

  /** Starts the given intent; the result is the activity's result code and data. */
  class StartActivityForResult : ActivityResultContract<Intent, androidx.activity.result.ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(intent: Intent?, resultCode: Int) = androidx.activity.result.ActivityResult(intent, resultCode)
  }

  /** Asks for one runtime permission; the result tells whether it was granted. */
  class RequestPermission : ActivityResultContract<String, Boolean>() {
    override fun createIntent(context: Context, input: String): Intent =
      Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", arrayOf(input))

    override fun parseResult(intent: Intent?, resultCode: Int): Boolean =
      resultCode == Activity.RESULT_OK &&
        intent?.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")?.firstOrNull() ==
        android.content.pm.PackageManager.PERMISSION_GRANTED

    override fun getSynchronousResult(context: Context, input: String): SynchronousResult<Boolean>? =
      if (context.checkSelfPermission(input) == android.content.pm.PackageManager.PERMISSION_GRANTED) SynchronousResult(true) else null
  }
}
