/*
 * Runs a command from a selection menu, chosen by type, using the SelectionManager's current items
 * and the given context. Cases 0 and 2 open media info for a single selected video and then clear
 * the selection. The other cases copy the selected paths to the clipboard or share the selected
 * videos, casting each item to the kind shown by that screen.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context
import android.content.Intent
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistVideoItem
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.mediainfo.MediaInfoActivity
import app.torvozo.mpvrx.utils.clipboard.SafeClipboard
import app.torvozo.mpvrx.utils.media.MediaUtils

internal class `VideoListScreen$$ExternalSyntheticLambda51`(
  private val manager: SelectionManager,
  private val context: Context,
  private val type: Int,
) : () -> Unit {
  override fun invoke() {
    when (type) {
    0 -> {
      // Media info opens only when exactly one item is selected; otherwise nothing happens.
      if (manager.isSingleSelection) {
        val video = manager.selectedItems.firstOrNull() as Video?
        if (video != null) {
          val intent = Intent(context, MediaInfoActivity::class.java)
          intent.action = Intent.ACTION_VIEW
          // The video's uri is sent as the intent data.
          intent.data = video.uri
          context.startActivity(intent)
          // The selection is cleared only after the activity has been started.
          manager.clear()
        }
      }
    }

    1 -> {
                      // Duplicate paths are removed and the rest are joined one per line, so
                      // folders /a, /b and /a give "/a\n/b".
                      val paths =
                        manager.selectedItems
                          .map { (it as VideoFolder).path }
                          .distinct()
                      if (paths.isNotEmpty()) {
                        // An empty selection leaves the clipboard unchanged.
                        SafeClipboard.copyPlainText(
                          context,
                          "Selected folder paths",
                          paths.joinToString("\n"),
                          true,
                        )
                      }
    }

    2 -> {
      if (manager.isSingleSelection) {
        val video = manager.selectedItems.firstOrNull() as Video?
        if (video != null) {
          val intent = Intent(context, MediaInfoActivity::class.java)
          intent.action = Intent.ACTION_VIEW
          intent.data = video.uri
          context.startActivity(intent)
          manager.clear()
        }
      }
    }

    3 -> {
                      val paths =
                        manager.selectedItems
                          .map { (it as Video).path }
                          .distinct()
                      if (paths.isNotEmpty()) {
                        SafeClipboard.copyPlainText(
                          context,
                          "Selected paths",
                          paths.joinToString("\n"),
                          true,
                        )
                      }
    }

    4 -> {
                      // Unlike the copy cases, sharing is not skipped when the selection is empty.
                      MediaUtils.shareVideos(
                        context,
                        manager.selectedItems
                          .map { (it as PlaylistVideoItem).video },
                      )
    }

    5 -> {
                      // Playlist entries wrap a video, so the path is read from that inner video.
                      val paths =
                        manager.selectedItems
                          .map { (it as PlaylistVideoItem).video.path }
                          .distinct()
                      if (paths.isNotEmpty()) {
                        SafeClipboard.copyPlainText(
                          context,
                          "Selected paths",
                          paths.joinToString("\n"),
                          true,
                        )
                      }
    }

    else -> {
                    // Any number not listed above copies plain video paths, the same as case 3.
                    val paths =
                      manager.selectedItems
                        .map { (it as Video).path }
                        .distinct()
                    if (paths.isNotEmpty()) {
                      SafeClipboard.copyPlainText(
                        context,
                        "Selected paths",
                        paths.joinToString("\n"),
                        true,
                      )
                    }
    }
  }
  }
}
