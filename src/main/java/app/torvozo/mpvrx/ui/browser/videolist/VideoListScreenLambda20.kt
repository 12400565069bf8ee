/*
 * Writes a value chosen in the browser options to BrowserPreferences, with type picking which
 * preference gets it. The untyped argument is cast to that preference's value type, so the caller
 * must pass a matching type for the chosen case.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.FolderSortType
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.VideoSortType
import kotlin.math.roundToInt

/**
 * Stores a value chosen in the browser options; [type] selects the preference that is written.
 */
internal class VideoListScreenLambda20(
  private val preferences: BrowserPreferences,
  private val type: Int,
) : (Any?) -> Unit {
  /**
   * Some cases share a target: 0 and 6 write videoSortOrder, 5 and 7 write videoSortType, 9 and 10
   * write watchedThreshold, and 12 and any unlisted number write thumbnailFramePosition.
   */
  override fun invoke(arg0: Any?) {
    when (type) {
    0 -> {
      preferences.videoSortOrder.set(arg0 as SortOrder)
    }

    1 -> {
      preferences.showFolderPath.set(arg0 as Boolean)
    }

    2 -> {
      preferences.showTotalVideosChip.set(arg0 as Boolean)
    }

    3 -> {
      preferences.folderSortType.set(arg0 as FolderSortType)
    }

    4 -> {
      preferences.folderSortOrder.set(arg0 as SortOrder)
    }

    5 -> {
      preferences.videoSortType.set(arg0 as VideoSortType)
    }

    6 -> {
      preferences.videoSortOrder.set(arg0 as SortOrder)
    }

    7 -> {
      preferences.videoSortType.set(arg0 as VideoSortType)
    }

    8 -> {
      preferences.autoScrollToLastPlayed.set(arg0 as Boolean)
    }

    9 -> {
      // The slider's float is rounded to the nearest whole number before it is stored, so 84.6
      // becomes 85 and 84.4 becomes 84.
      preferences.watchedThreshold.set((arg0 as Float).roundToInt())
    }

    10 -> {
      preferences.watchedThreshold.set((arg0 as Float).roundToInt())
    }

    11 -> {
      preferences.showVideoThumbnails.set(arg0 as Boolean)
    }

    12 -> {
      preferences.thumbnailFramePosition.set(arg0 as Float)
    }

    else -> {
      preferences.thumbnailFramePosition.set(arg0 as Float)
    }
  }
  }
}
