package app.torvozo.mpvrx.repository.ai

import android.content.Context
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.repository.IntroDbLookupRequest
import app.torvozo.mpvrx.repository.IntroDbRepository
import app.torvozo.mpvrx.ui.mediainfo.saveMediaInfo
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotSaver
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Background steps R8 merged under this name, selected by [classId]: 4 looks up the intro segments
 * of a request with the intro repository; 19 saves the media info report (third) of the media info
 * screen (second) under its title (first); 23 saves the frame on screen as a screenshot, with
 * subtitles when the flag in third is set.
 */
class `AiService$verifyModel$2` private constructor(
  private val first: Any?,
  private val second: Any?,
  private val third: Any?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, classId: Int) :
    this(first, second, third, classId)

  /** The intro lookup form: the request goes to [request], the repository to [repository]. */
  constructor(classId: Int, request: IntroDbLookupRequest, repository: IntroDbRepository, completion: Continuation<*>?, flag: Boolean) :
    this(request, repository, flag, classId)

  override suspend fun invoke(scope: CoroutineScope): Any? =
    when (classId) {
      4 -> (second as IntroDbRepository).lookup(first as IntroDbLookupRequest)
      19 -> saveMediaInfo(second as Context, first as String, third as String)
      else -> ScreenshotSaver.save(first as Context, second as PlayerPreferences, (third as MutableState<*>).value == true)
    }
}
