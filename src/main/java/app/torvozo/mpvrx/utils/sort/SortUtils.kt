/*
 * Sorts the browser's videos and folders by one key and direction: title keys go through the
 * shared natural comparator, the other keys compare one field with compareBy, and Descending
 * reverses the finished comparator rather than each key.
 */
package app.torvozo.mpvrx.utils.sort

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.FolderSortType
import app.torvozo.mpvrx.preferences.SortOrder
import app.torvozo.mpvrx.preferences.VideoSortType

/** Orders of the browser's lists. Names are compared naturally, so "Episode 2" comes before "Episode 10". */
object SortUtils {
  fun sortVideos(
    videos: List<Video>,
    sortType: VideoSortType,
    sortOrder: SortOrder,
  ): List<Video> {
    val comparator: Comparator<Video> =
      when (sortType) {
        VideoSortType.Title -> Comparator { a, b -> NaturalOrderComparator.DEFAULT.compare(a.displayName, b.displayName) }
        VideoSortType.Duration -> compareBy { it.duration }
        VideoSortType.Date -> compareBy { it.dateModified }
        VideoSortType.Size -> compareBy { it.size }
      }
    // sortedWith is stable and returns a new list; a reversed comparator still reports ties as 0,
    // so videos with equal keys keep their input order in both directions.
    return videos.sortedWith(if (sortOrder == SortOrder.Descending) comparator.reversed() else comparator)
  }

  fun sortFolders(
    folders: List<VideoFolder>,
    sortType: FolderSortType,
    sortOrder: SortOrder,
  ): List<VideoFolder> {
    val comparator: Comparator<VideoFolder> =
      when (sortType) {
        FolderSortType.Title -> Comparator { a, b -> NaturalOrderComparator.DEFAULT.compare(a.name, b.name) }
        FolderSortType.Date -> compareBy { it.lastModified }
        FolderSortType.Size -> compareBy { it.totalSize }
      }
    return folders.sortedWith(if (sortOrder == SortOrder.Descending) comparator.reversed() else comparator)
  }

  /**
   * Compares strings ignoring case, with runs of digits compared by their value, so "file2" comes
   * before "file10". Equal-looking names fall back to plain comparison so the order is total.
   */
  class NaturalOrderComparator : Comparator<String> {
    override fun compare(
      a: String,
      b: String,
    ): Int {
      var i = 0
      var j = 0
      while (i < a.length && j < b.length) {
        val ca = a[i]
        val cb = b[j]
        if (ca.isDigit() && cb.isDigit()) {
          val startA = i
          val startB = j
          while (i < a.length && a[i].isDigit()) i++
          while (j < b.length && b[j].isDigit()) j++
          val digitsA = a.substring(startA, i).trimStart('0')
          val digitsB = b.substring(startB, j).trimStart('0')
          if (digitsA.length != digitsB.length) return digitsA.length - digitsB.length
          val byValue = digitsA.compareTo(digitsB)
          if (byValue != 0) return byValue
        } else {
          val byChar = ca.lowercaseChar().compareTo(cb.lowercaseChar())
          if (byChar != 0) return byChar
          i++
          j++
        }
      }
      // One string has run out here, and the one with more left is larger; for equal leftovers,
      // "07" and "7" (both trim to "7") are ordered by plain compareTo, giving "07" first.
      val byLength = (a.length - i) - (b.length - j)
      return if (byLength != 0) byLength else a.compareTo(b)
    }

    companion object {
      @JvmField val DEFAULT = NaturalOrderComparator()
    }
  }
}
