package app.torvozo.mpvrx.utils.media

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import java.io.File
import java.io.InputStream

/** A font file of the custom fonts folder, with the family name written in the font. */
data class CustomFontEntry(
  @JvmField val familyName: String,
  @JvmField val fileName: String,
  @JvmField val uri: Uri,
)

private val FONT_EXTENSIONS = setOf("ttf", "otf", "ttc")

/**
 * The fonts in the folder chosen as the subtitles' custom fonts folder, in folder order; a font
 * whose family cannot be read goes by its file name. Reads storage, so call it off the main thread.
 */
fun loadCustomFonts(context: Context): List<CustomFontEntry> {
  val folder = GlobalContext.get().get<SubtitlesPreferences>().customFontsFolder.get()
  if (folder.isBlank()) return emptyList()
  val root = DocumentFile.fromTreeUri(context, Uri.parse(folder)) ?: return emptyList()
  return root.listFiles().mapNotNull { file ->
    val name = file.name ?: return@mapNotNull null
    if (file.isDirectory || name.substringAfterLast('.', "").lowercase() !in FONT_EXTENSIONS) return@mapNotNull null
    val family =
      runCatching { context.contentResolver.openInputStream(file.uri)?.use(::readFamilyName) }.getOrNull()
        ?: name.substringBeforeLast('.')
    CustomFontEntry(family, name, file.uri)
  }
}

/**
 * Copies the fonts of [folder] (a tree address) into the app's fonts folder, where mpv looks for
 * subtitle fonts, over any copy of the same name; gives the number of fonts. Reads storage.
 */
fun copyCustomFonts(context: Context, folder: String): Int {
  val target = File(context.filesDir, "fonts").apply { mkdirs() }
  val root = folder.takeIf { it.isNotBlank() }?.let { DocumentFile.fromTreeUri(context, Uri.parse(it)) } ?: return 0
  var count = 0
  for (file in root.listFiles()) {
    val name = file.name ?: continue
    if (file.isDirectory || name.substringAfterLast('.', "").lowercase() !in FONT_EXTENSIONS) continue
    count++
    context.contentResolver.openInputStream(file.uri)?.use { input -> File(target, name).outputStream().use { input.copyTo(it) } }
  }
  return count
}

/** The custom fonts ordered by family name, read on the IO dispatcher. */
suspend fun loadCustomFontEntries(context: Context): List<CustomFontEntry> =
  withContext(Dispatchers.IO) {
    @Suppress("UNCHECKED_CAST")
    loadCustomFonts(context).sortedWith(
      `FontPreferencesUtilsKt$loadCustomFontEntries$2$invokeSuspend$$inlined$sortedBy$1`() as Comparator<CustomFontEntry>,
    )
  }

/**
 * The family name (name id 1) from a TrueType/OpenType font's name table, preferring the Windows
 * Unicode record; for a collection (ttc) the first font's.
 */
private fun readFamilyName(stream: InputStream): String? {
  val bytes = stream.readBytes()

  fun u16(at: Int) = ((bytes[at].toInt() and 0xff) shl 8) or (bytes[at + 1].toInt() and 0xff)

  fun u32(at: Int) = (u16(at).toLong() shl 16) or u16(at + 2).toLong()
  var fontStart = 0
  if (bytes.size >= 16 && String(bytes, 0, 4, Charsets.ISO_8859_1) == "ttcf") fontStart = u32(12).toInt()
  val tableCount = u16(fontStart + 4)
  for (i in 0 until tableCount) {
    val record = fontStart + 12 + i * 16
    if (String(bytes, record, 4, Charsets.ISO_8859_1) != "name") continue
    val table = u32(record + 8).toInt()
    val count = u16(table + 2)
    val strings = table + u16(table + 4)
    var fallback: String? = null
    for (n in 0 until count) {
      val entry = table + 6 + n * 12
      val platform = u16(entry)
      val nameId = u16(entry + 6)
      if (nameId != 1) continue
      val length = u16(entry + 8)
      val offset = strings + u16(entry + 10)
      when (platform) {
        3, 0 -> return String(bytes, offset, length, Charsets.UTF_16BE)
        1 -> fallback = String(bytes, offset, length, Charsets.ISO_8859_1)
      }
    }
    return fallback
  }
  return null
}
