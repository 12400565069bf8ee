// Stand-in for Compose UI's AndroidUriHandler, which is not served here: links open as an ACTION_VIEW
// activity, as on a phone (desktop Compose would open a desktop browser).
package androidx.compose.ui.platform

import android.content.Context
import android.content.Intent
import android.net.Uri

class AndroidUriHandler(private val context: Context) : UriHandler {
  override fun openUri(uri: String) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
  }
}
