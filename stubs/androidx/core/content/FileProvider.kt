// Stand-in for androidx.core (FileProvider), which is not served here: content URIs for files under
// the given authority, the file's path as the URI's path.
package androidx.core.content

import android.content.Context
import android.net.Uri
import java.io.File

object FileProvider {
  @JvmStatic
  fun getUriForFile(context: Context, authority: String, file: File): Uri =
    Uri.Builder().scheme("content").authority(authority).path(file.canonicalPath).build()
}
