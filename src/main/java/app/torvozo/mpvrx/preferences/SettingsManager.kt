/*
 * Backs up the app's default SharedPreferences file as XML and restores it. Each direction runs on
 * the IO dispatcher and reports through ExportResult or ImportResult instead of throwing. Export
 * walks the stored entries in key order, asks typeOf for each value's type attribute and writes
 * one element per entry. Import pulls the file event by event and hands each preference element to
 * putValue. All imported values go into a single editor, which is applied only after the whole
 * file has parsed. Any exception becomes an Error carrying its message or, lacking one, its class
 * name.
 */
package app.torvozo.mpvrx.preferences

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.util.Xml
import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Writes every stored setting to one XML file and reads such a file back. Each setting is one
 * `<preference key="…" type="…">value</preference>` element; a string set keeps one `<item>` per
 * member. Importing replaces the values of the keys in the file and leaves other keys alone.
 */
class SettingsManager(
  private val context: Context,
  preferenceStore: PreferenceStore,
  database: MpvRxDatabase,
) {
  /**
   * Counts only the elements written; values whose type typeOf does not know are skipped and not
   * counted.
   */
  data class ExportStats(
    val totalExported: Int,
  )

  /**
   * version is the root element's version attribute, or null when the file has none. failed counts
   * preference elements that lack a key or type, or whose value does not parse.
   */
  data class ImportStats(
    val imported: Int,
    val failed: Int,
    val version: String?,
  )

  sealed class ExportResult {
    data class Success(val stats: ExportStats) : ExportResult()

    data class Error(val message: String) : ExportResult()
  }

  sealed class ImportResult {
    data class Success(val stats: ImportStats) : ImportResult()

    data class Error(val message: String) : ImportResult()
  }

  /**
   * Looked up on each access. The name is the one Android uses for an app's default preferences,
   * so this reads that default file.
   */
  private val sharedPreferences: SharedPreferences
    get() = context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

  /** For example "mpvrx_settings_20240131_184502.xml". */
  fun generateExportFileName(): String =
    "mpvrx_settings_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".xml"

  suspend fun exportSettings(uri: Uri): ExportResult =
    withContext(Dispatchers.IO) {
      try {
        // Sorting by key makes two exports of the same settings produce the same file.
        val entries = sharedPreferences.all.toSortedMap()
        // Mode wt truncates an existing file, so writing a shorter export over a longer one leaves
        // no old bytes at the end.
        val stream = context.contentResolver.openOutputStream(uri, "wt") ?: return@withContext ExportResult.Error("Cannot open file")
        var count = 0
        stream.use { out ->
          val serializer = Xml.newSerializer()
          serializer.setOutput(out, "UTF-8")
          serializer.startDocument("UTF-8", true)
          serializer.startTag(null, ROOT)
          serializer.attribute(null, "version", appVersion())
          serializer.attribute(null, "exported", System.currentTimeMillis().toString())
          for ((key, value) in entries) {
            val type = typeOf(value) ?: continue
            serializer.startTag(null, PREFERENCE)
            serializer.attribute(null, "key", key)
            serializer.attribute(null, "type", type)
            if (value is Set<*>) {
              // Only String members are written, and sorting keeps the item order stable between
              // exports.
              value.filterIsInstance<String>().sorted().forEach { item ->
                serializer.startTag(null, ITEM)
                serializer.text(item)
                serializer.endTag(null, ITEM)
              }
            } else {
              // The toString form is what putValue parses back; for example, a Float 0.55 is
              // written as 0.55 and read with toFloatOrNull.
              serializer.text(value.toString())
            }
            serializer.endTag(null, PREFERENCE)
            count++
          }
          serializer.endTag(null, ROOT)
          serializer.endDocument()
        }
        ExportResult.Success(ExportStats(count))
      } catch (e: Exception) {
        ExportResult.Error(e.message ?: e.javaClass.simpleName)
      }
    }

  suspend fun importSettings(uri: Uri): ImportResult =
    withContext(Dispatchers.IO) {
      try {
        val stream = context.contentResolver.openInputStream(uri) ?: return@withContext ImportResult.Error("Cannot open file")
        var version: String? = null
        var imported = 0
        var failed = 0
        // Every change goes through this one editor. An exception or a missing root returns before
        // apply, so a failed import writes nothing.
        val editor = sharedPreferences.edit()
        stream.use { input ->
          val parser = Xml.newPullParser()
          parser.setInput(input, null)
          var sawRoot = false
          while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType != XmlPullParser.START_TAG) continue
            when (parser.name) {
              ROOT -> {
                sawRoot = true
                version = parser.getAttributeValue(null, "version")
              }
              PREFERENCE -> {
                val key = parser.getAttributeValue(null, "key")
                val type = parser.getAttributeValue(null, "type")
                // The element is counted as failed and left unread. Any item children are later
                // seen as start tags, which the when ignores.
                if (key.isNullOrEmpty() || type == null) {
                  failed++
                  continue
                }
                if (putValue(editor, key, type, parser)) imported++ else failed++
              }
            }
          }
          // A well-formed file without the root element is rejected even if it holds preference
          // elements, and nothing from it is applied.
          if (!sawRoot) return@withContext ImportResult.Error("Not a settings file")
        }
        editor.apply()
        ImportResult.Success(ImportStats(imported, failed, version))
      } catch (e: Exception) {
        ImportResult.Error(e.message ?: e.javaClass.simpleName)
      }
    }

  /** Reads the element the parser stands on and stores it; false when its value does not fit its type. */
  private fun putValue(
    editor: SharedPreferences.Editor,
    key: String,
    type: String,
    parser: XmlPullParser,
  ): Boolean {
    if (type == "string_set") {
      val items = mutableSetOf<String>()
      // Reads until the closing preference tag, so an element with no items stores an empty set.
      while (parser.next() != XmlPullParser.END_TAG || parser.name != PREFERENCE) {
        if (parser.eventType == XmlPullParser.START_TAG && parser.name == ITEM) items.add(parser.nextText())
        if (parser.eventType == XmlPullParser.END_DOCUMENT) return false
      }
      editor.putStringSet(key, items)
      return true
    }
    // nextText returns the element's text, which is empty for an empty element. It throws if the
    // element holds child elements, and that exception ends the whole import with an Error.
    // Parsing below is strict: a boolean must read true or false, so a value of 1 counts as
    // failed.
    val text = parser.nextText()
    when (type) {
      "string" -> editor.putString(key, text)
      "boolean" -> editor.putBoolean(key, text.toBooleanStrictOrNull() ?: return false)
      "int" -> editor.putInt(key, text.toIntOrNull() ?: return false)
      "long" -> editor.putLong(key, text.toLongOrNull() ?: return false)
      "float" -> editor.putFloat(key, text.toFloatOrNull() ?: return false)
      else -> return false
    }
    return true
  }

  private fun typeOf(value: Any?): String? =
    when (value) {
      is String -> "string"
      is Boolean -> "boolean"
      is Int -> "int"
      is Long -> "long"
      is Float -> "float"
      is Set<*> -> "string_set"
      else -> null
    }

  private fun appVersion(): String =
    try {
      context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "unknown"
    } catch (e: Exception) {
      "unknown"
    }

  /**
   * These names are the file format; changing one makes earlier exports unreadable by
   * importSettings.
   */
  private companion object {
    const val ROOT = "mpvrx-settings"
    const val PREFERENCE = "preference"
    const val ITEM = "item"
  }
}
