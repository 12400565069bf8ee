/*
 * Starts one background coroutine for a media path when invoked as a no-argument function. The
 * launchAction code picks the body: codes 0 and 1 build MediaInfoActivityChaptersCopyAction and
 * pass the code on, 2 builds LuaScriptsResultAction, and any other value builds
 * RealImageLoaderExecuteJob.
 */
package app.torvozo.mpvrx.ui.mediainfo

import android.content.Context

import app.torvozo.mpvrx.ui.lua.`LuaScriptsUiKt$rememberLuaScriptsCatalog$1$1$result$1` as LuaScriptsResultAction

import coil3.RealImageLoaderExecuteJob

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class `MediaInfoActivity$$ExternalSyntheticLambda36`(
  private val scope: CoroutineScope,
  private val context: Context,
  private val path: String,
  private val launchAction: Int
) : () -> Unit {

  override fun invoke() {
      // Only the last branch names Dispatchers.IO, and the others run in the scope's own context.
      when (launchAction) {
          0 -> {
              scope.launch(
                  block = MediaInfoActivityChaptersCopyAction(context, path, 0) as suspend CoroutineScope.() -> Unit
              )
          }

          1 -> {
              scope.launch(
                  block = MediaInfoActivityChaptersCopyAction(context, path, 1) as suspend CoroutineScope.() -> Unit
              )
          }

          2 -> {
              scope.launch(
                  block = LuaScriptsResultAction(context, path, null, 1) as suspend CoroutineScope.() -> Unit
              )
          }
          else -> {
              // Every code outside 0 to 2, such as 3 or -1, reaches this branch.
              scope.launch(
                  Dispatchers.IO,
                  block = RealImageLoaderExecuteJob(context, path, null, 9) as suspend CoroutineScope.() -> Unit
              )
          }
      }
  }
}
