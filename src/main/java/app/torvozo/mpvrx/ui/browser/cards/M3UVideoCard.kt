package app.torvozo.mpvrx.ui.browser.cards

import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.ui.player.extractLocalPath
import org.koin.compose.koinInject

/**
 * One playlist entry: its thumbnail (a frame of the file or stream, else its logo, else an icon),
 * title, subtitle and metadata chips. A local file's frame also arrives when the repository
 * announces it ready.
 */
@Composable
fun M3UVideoCard(
  video: Video,
  url: String,
  title: String,
  subtitle: String,
  thumbnailUrl: String?,
  chipText: String?,
  hasDrm: Boolean,
  hasUserAgent: Boolean,
  isSaved: Boolean,
  highlighted: Boolean,
  titleMaxLines: Int,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
  onMoreClick: (() -> Unit)?,
  modifier: Modifier = Modifier,
) {
  val repository = koinInject<ThumbnailRepository>()
  val thumbnail = remember(url) { mutableStateOf<Bitmap?>(null) }
  val sizePx = with(LocalDensity.current) { 72.dp.roundToPx() }
  val isNetwork = ThumbnailRepository.isNetworkUrl(url)
  // An imported M3U's local entry is a file: address, an imported folder's a document of its tree; its frame is the file's.
  val context = LocalContext.current
  val actualVideo = remember(url) { Uri.parse(url).extractLocalPath()?.let { MediaFileRepository.getVideoByPath(context, it) } ?: video }
  LaunchedEffect(url) { M3UVideoCardThumbnailLoader(thumbnail, isNetwork, repository, url, sizePx, sizePx, actualVideo).load() }
  if (!isNetwork) {
    LaunchedEffect(url) {
      M3UVideoCardThumbnailJob(repository, repository.thumbnailKey(actualVideo, sizePx, sizePx), actualVideo, sizePx, sizePx, thumbnail)
        .collectThumbnailReady()
    }
  }
  Column(modifier) {
    M3UVideoCardColumnContent(
      highlighted, onClick, onLongClick, onMoreClick, thumbnailUrl, thumbnail, false, isSaved, title, titleMaxLines,
      subtitle, chipText, hasDrm, hasUserAgent,
    )
  }
}
