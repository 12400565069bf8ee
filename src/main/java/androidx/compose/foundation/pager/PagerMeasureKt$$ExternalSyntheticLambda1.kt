package androidx.compose.foundation.pager

import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder

/**
 * Lazy item keys R8 merged under this name, over one captured list: 4 and 6 key a folder by its
 * bucket id, 3 and 5 a video by its path; the prefixes keep folder and video keys apart in one
 * lazy layout.
 */
class `PagerMeasureKt$$ExternalSyntheticLambda1`(
  @JvmField val classId: Int,
  @JvmField val items: List<*>,
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    val item = items[p1 as Int]
    return when (classId) {
      4, 6 -> "folder:" + (item as VideoFolder).bucketId
      else -> "video:" + (item as Video).path
    }
  }
}
