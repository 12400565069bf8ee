package app.torvozo.mpvrx

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import java.util.concurrent.TimeUnit
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/**
 * The phone's media reader (registered in robolectric.properties): a device's MediaMetadataRetriever reads a
 * file's duration, size, frame rate and bitrate, where Robolectric's knows only what a test adds. This one reads a local
 * file's or a URL's with Debian's ffprobe when the app opens it, and adds them before Robolectric's lookup.
 */
@Implements(MediaMetadataRetriever::class)
class PhoneMediaMetadataRetriever : ShadowMediaMetadataRetriever() {
  @Implementation
  override fun setDataSource(path: String) {
    probe(File(path), DataSource.toDataSource(path))
    super.setDataSource(path)
  }

  @Implementation
  override fun setDataSource(context: Context, uri: Uri) {
    if (uri.scheme == "file") probe(File(uri.path!!), DataSource.toDataSource(context, uri))
    super.setDataSource(context, uri)
  }

  @Implementation
  override fun setDataSource(uri: String, headers: Map<String, String>) {
    probe(uri, DataSource.toDataSource(uri, headers))
    super.setDataSource(uri, headers)
  }

  private fun probe(file: File, source: DataSource) {
    if (file.isFile) probe(file.path, source)
  }

  private fun probe(input: String, source: DataSource) {
    val ffprobe = ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries",
      "format=duration,bit_rate:stream=width,height,avg_frame_rate", "-of", "default=nw=1", input).start()
    val fields = ffprobe.inputStream.bufferedReader().readLines().associate { it.substringBefore('=') to it.substringAfter('=') }
    ffprobe.waitFor(10, TimeUnit.SECONDS)
    fields["duration"]?.toDoubleOrNull()?.let { addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, (it * 1000).toLong().toString()) }
    fields["bit_rate"]?.let { addMetadata(source, MediaMetadataRetriever.METADATA_KEY_BITRATE, it) }
    fields["width"]?.let { addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, it) }
    fields["height"]?.let { addMetadata(source, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, it) }
    val (frames, seconds) = (fields["avg_frame_rate"] ?: "0/0").split('/').map { it.toDoubleOrNull() ?: 0.0 } + 0.0
    if (seconds > 0) addMetadata(source, MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE, (frames / seconds).toString())
  }
}
