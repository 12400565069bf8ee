/*
 * Tracks update checks for the UI. A check runs through UpdateManager on the view model's scope
 * and publishes its outcome as an UpdateState, while download progress and the auto-update switch
 * are exposed as separate state flows. Automatic checks stay silent when no release is found, or
 * when the release's version equals the one stored as ignored in the "mpvrx_prefs" preferences.
 * Manual checks report either Available or NoUpdate. Dismissing or ignoring a release returns the
 * state to Idle.
 */
package app.torvozo.mpvrx.utils.update

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UpdateViewModel(root: Application) : AndroidViewModel(root) {
  val updateManager = UpdateManager(root)

  internal val _updateState = MutableStateFlow<UpdateState>(UpdateState.Idle)
  val updateState: StateFlow<UpdateState> = _updateState.asStateFlow()

  private val _downloadProgress = MutableStateFlow(0f)
  val downloadProgress: StateFlow<Float> = _downloadProgress.asStateFlow()

  internal val _isDownloading = MutableStateFlow(false)
  val isDownloading: StateFlow<Boolean> = _isDownloading.asStateFlow()

  sealed class UpdateState {
    object Idle : UpdateState()
    data class Available(
      val release: Release,
    ) : UpdateState()
    object NoUpdate : UpdateState()
    data class ReadyToInstall(
      val release: Release,
    ) : UpdateState()
  }

  private val prefs = root.getSharedPreferences("mpvrx_prefs", android.content.Context.MODE_PRIVATE)
  private val _isAutoUpdateEnabled = MutableStateFlow(prefs.getBoolean("auto_update", false))
  val isAutoUpdateEnabled: StateFlow<Boolean> = _isAutoUpdateEnabled.asStateFlow()

  /**
   * When auto-update was saved as on, a silent check starts as soon as the view model is created.
   */
  init {
    if (_isAutoUpdateEnabled.value) {
      checkForUpdate(manual = false)
    }
  }

  fun checkForUpdate(manual: Boolean) {
    viewModelScope.launch {
      checkForUpdateTask(manual = manual)
    }
  }

  private suspend fun checkForUpdateTask(
    manual: Boolean,
    isBeta: Boolean = false,
  ) {
    // A null release means no update was found; isBeta is false for every call made here.
    val release = updateManager.checkForUpdate(isBeta)
    if (release != null) {
      if (manual) {
        _updateState.value = UpdateState.Available(release)
      } else {
        val context = getApplication<Application>()
        val ignored =
          context
            .getSharedPreferences("mpvrx_prefs", Context.MODE_PRIVATE)
            .getString("ignored_version", null)

        // Example: with "1.2" stored as ignored, a release "1.3" differs and is shown, while a
        // later "1.2" release is skipped.
        if (ignored != release.version) {
          _updateState.value = UpdateState.Available(release)
        }
      }
    } else {
      // Automatic checks leave the current state unchanged when nothing is found.
      if (manual) {
        _updateState.value = UpdateState.NoUpdate
      }
    }
  }

  fun onProgress(progress: Float) {
    _downloadProgress.value = progress
  }

  fun dismiss() {
    val context = updateManager.root
    // Every .apk in the external cache is deleted before the reset; a null directory or listing
    // skips deletion.
    context.externalCacheDir?.listFiles()?.forEach {
      if (it.name.endsWith(".apk")) {
        it.delete()
      }
    }
    _updateState.value = UpdateState.Idle
  }

  fun ignoreVersion(version: String) {
    getApplication<Application>()
      .getSharedPreferences("mpvrx_prefs", Context.MODE_PRIVATE)
      .edit()
      .putString("ignored_version", version)
      .apply()
    _updateState.value = UpdateState.Idle
  }

  fun toggleAutoUpdate(enabled: Boolean) {
    // The choice is saved before the flow updates. Turning it on starts an immediate silent check,
    // and turning it off starts nothing.
    prefs.edit().putBoolean("auto_update", enabled).apply()
    _isAutoUpdateEnabled.value = enabled
    if (enabled) {
      checkForUpdate(manual = false)
    }
  }
}
