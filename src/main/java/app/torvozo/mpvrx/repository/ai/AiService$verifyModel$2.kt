package app.torvozo.mpvrx.repository.ai

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.repository.IntroDbLookupRequest
import app.torvozo.mpvrx.repository.IntroDbRepository
import app.torvozo.mpvrx.ui.mediainfo.saveMediaInfo
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotSaver
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background steps R8 merged under this name, selected by [classId]: 4 looks up the intro segments
 * of a request with the intro repository; 19 saves the media info report (third) of the media info
 * screen (second) under its title (first); 23 saves the frame on screen as a screenshot, with
 * subtitles when the flag in third is set; 24 counts the recently played videos into second while the
 * switch state in first is on (0 while it is off).
 */
@Suppress("UNCHECKED_CAST")
class `AiService$verifyModel$2` private constructor(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, classId: Int) :
    this(first, second, third, classId)

  constructor(first: Any?, second: Any?, completion: Continuation<*>?, classId: Int) : this(first, second, null as Any?, classId)

  /** The intro lookup form: the request goes to [request], the repository to [repository]. */
  constructor(classId: Int, request: IntroDbLookupRequest, repository: IntroDbRepository, completion: Continuation<*>?, flag: Boolean) :
    this(request, repository, flag, classId)

  override suspend fun invoke(scope: CoroutineScope): Any? =
    when (classId) {
      4 -> (second as IntroDbRepository).lookup(first as IntroDbLookupRequest)
      24 ->
        if ((first as State<*>).value == true) {
          RecentlyPlayedOps.getRepository().recentlyPlayedDao.observeRecentlyPlayed(Int.MAX_VALUE).collect { (second as MutableState<Int>).value = it.size }
        } else {
          (second as MutableState<Int>).value = 0
        }
      19 -> saveMediaInfo(second as Context, first as String, third as String)
      else -> ScreenshotSaver.save(first as Context, second as PlayerPreferences, (third as MutableState<*>).value == true)
    }
}
