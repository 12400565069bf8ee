/*
 * Supplies one dependency per classId each time it is invoked. Ids 0 to 9 resolve a repository,
 * the file manager or a preferences object from the activity's Koin scope. Id 10 returns the
 * activity's ViewModelStore, and any other id returns its default ViewModel creation extras. Each
 * call does a fresh lookup, so the same instance comes back only if Koin holds it as a single.
 */
package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.domain.playbackstate.repository.PlaybackStateRepository
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences

import com.github.k1rakishou.fsaf.FileManager

import kotlin.jvm.functions.Function0

import org.koin.android.ext.android.getKoinScope

class PlayerInjectFactory(
  private val activity: PlayerActivity,
  private val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? =
    when (classId) {
      // The null qualifier and null parameters ask Koin for the plain, unqualified definition of
      // each class.
      0 -> activity.getKoinScope().get(PlaybackStateRepository::class, null, null)
      1 -> activity.getKoinScope().get(FileManager::class, null, null)
      2 -> activity.getKoinScope().get(PlaylistRepository::class, null, null)
      3 -> activity.getKoinScope().get(PlayerPreferences::class, null, null)
      4 -> activity.getKoinScope().get(AudioPreferences::class, null, null)
      5 -> activity.getKoinScope().get(SubtitlesPreferences::class, null, null)
      6 -> activity.getKoinScope().get(DecoderPreferences::class, null, null)
      7 -> activity.getKoinScope().get(AdvancedPreferences::class, null, null)
      8 -> activity.getKoinScope().get(BrowserPreferences::class, null, null)
      // Id 10 sits before 9, but the order is harmless because each branch matches a distinct
      // constant.
      10 -> activity.viewModelStore
      9 -> activity.getKoinScope().get(AppearancePreferences::class, null, null)
      else -> activity.defaultViewModelCreationExtras
    }
}
