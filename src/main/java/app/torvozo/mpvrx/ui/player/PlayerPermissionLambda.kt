/*
 * Wraps a callback run after a permission-related decision. The public constructor used fixes
 * classId and so the branch invoke takes. Branch 0 always runs the callback and unpauses the
 * activity's view model when granted is false. Branch 1 runs it when granted or below API 30,
 * otherwise it opens all-files access settings.
 */
package app.torvozo.mpvrx.ui.player

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

class PlayerPermissionLambda private constructor(
  private val classId: Int,
  private val function: () -> Unit,
  private val granted: Boolean,
  private val context: Context,
) : Function0<Unit> {

  constructor(function: () -> Unit, granted: Boolean, activity: PlayerActivity) :
    this(0, function, granted, activity)

  constructor(granted: Boolean, function: () -> Unit, context: Context) :
    this(1, function, granted, context)

  override fun invoke() {
    when (classId) {
      0 -> {
        val activity = context as PlayerActivity
        // The callback always runs; playback resumes only when it was not paused before.
        function.invoke()
        if (!granted) {
          activity.viewModel.unpause()
        }
      }
      else -> {
        if (granted) {
          function.invoke()
        } else if (Build.VERSION.SDK_INT >= 30) {
          // If the per-app settings screen cannot be started, the exception is caught and the
          // general screen is opened instead.
          try {
            val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
            intent.data = Uri.parse("package:" + context.packageName)
            context.startActivity(intent)
          } catch (e: Exception) {
            // Fall back to the general all-files access screen
            context.startActivity(Intent("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION"))
          }
        } else {
          function.invoke()
        }
      }
    }
  }
}
