/*
 * Update dialog actions for a given Release, chosen by classId. Codes 0 and 2 record the version
 * as ignored, code 1 starts a background job in the view model's scope, and any higher code starts
 * installation of the downloaded APK.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx

import android.content.Context
import android.content.Intent

import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope

import app.torvozo.mpvrx.utils.update.Release
import app.torvozo.mpvrx.utils.update.UpdateViewModel

import coil3.RealImageLoaderExecuteJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import kotlin.text.removePrefix

class MainActivityUpdateAction(
  val model: UpdateViewModel,
  val release: Release,
  val classId: Int
) : Function0<Unit> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke() {
    if (classId == 0) {
      // Only a leading "v" is removed, so "v1.4.0" is stored as "1.4.0" and "1.4.0" stays as it
      // is.
      model.ignoreVersion(release.tagName.removePrefix("v"))
      return
    }
    
    if (classId == 1) {
      // Launching in viewModelScope ties the job to the view model, so the job is cancelled when
      // the view model is cleared.
      model.viewModelScope.launch(
        block = RealImageLoaderExecuteJob(model, release, null, 14) as suspend CoroutineScope.() -> Unit
      )
      return
    }
    
    if (classId == 2) {
      model.ignoreVersion(release.tagName.removePrefix("v"))
      return
    }
    
    val apkFile = model.updateManager.getApkFile(release)
      // If no APK file is found, nothing happens.
      if (apkFile != null) {
        val context: Context = model.application
        // A content URI from the app's FileProvider, with the authority packageName + ".provider",
        // lets the installer open a file in private storage.
        val uri = FileProvider.getUriForFile(
          context,
          "${context.packageName}.provider",
          apkFile
        )
        
        val intent = Intent(Intent.ACTION_VIEW).apply {
          setDataAndType(uri, "application/vnd.android.package-archive")
          // The read grant lets the installer open the URI, and NEW_TASK is needed because the
          // activity is started from the application context rather than from an Activity.
          addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
          addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
      }
  }
}
