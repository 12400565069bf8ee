/*
 * Converts custom button slots to and from XML text. exportCustomButtonsXml walks the slot list
 * and writes one button element for each filled slot. The slot index, id, title, language and
 * enabled flag go in attributes, and the three code strings go in child elements. parseXmlImport
 * reads those elements back into a slot list that starts with SLOT_COUNT empty entries. Both
 * functions must use the same attribute and tag names: a tag renamed on one side is read back as
 * missing and becomes an empty string, not an error.
 */
package app.torvozo.mpvrx.ui.preferences

import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader
import java.io.StringWriter

/**
 * Reads custom buttons written by [exportCustomButtonsXml]: one entry per slot, null for a slot
 * the file leaves empty; a button past the filled slots is added after them. Unknown elements are
 * skipped; a button needs an id and a title.
 */
fun parseXmlImport(text: String): List<CustomButton?> {
  // The list starts as SLOT_COUNT (8) nulls so that slot attributes 0 to 7 land in place. It is
  // mutable so that overflow buttons can be appended. Blank text returns these 8 nulls unchanged.
  val slots = MutableList<CustomButton?>(CustomButtonSlots.SLOT_COUNT) { null }
  if (text.isBlank()) return slots
  val parser = Xml.newPullParser()
  parser.setInput(StringReader(text))
  var event = parser.eventType
  while (event != XmlPullParser.END_DOCUMENT) {
    if (event == XmlPullParser.START_TAG && parser.name == "button") {
      // A missing or non-numeric slot gives null, and the button then goes to the first empty slot
      // below.
      val slot = parser.getAttributeValue(null, "slot")?.toIntOrNull()
      val id = parser.getAttributeValue(null, "id")
      val title = parser.getAttributeValue(null, "title")
      // The language is matched case-insensitively against the enum names, so "javascript" picks
      // JavaScript. A missing or unknown value falls back to Lua.
      val language =
        CustomButtonScriptLanguage.entries.firstOrNull { it.name.equals(parser.getAttributeValue(null, "language"), ignoreCase = true) }
          ?: CustomButtonScriptLanguage.Lua
      // toBooleanStrictOrNull accepts only "true" or "false". Any other text, such as "yes", or a
      // missing attribute leaves the button enabled.
      val enabled = parser.getAttributeValue(null, "enabled")?.toBooleanStrictOrNull() ?: true
      val texts = mutableMapOf<String, String>()
      // The attributes above must be read before this loop, because next() moves the parser off
      // the button's start tag. Each child's text is stored under its tag name, so a repeated tag
      // keeps its last value and unknown tags are collected but never used.
      while (!(parser.next() == XmlPullParser.END_TAG && parser.name == "button")) {
        // Input cut off before </button> ends the inner loop instead of reading on forever.
        if (parser.eventType == XmlPullParser.END_DOCUMENT) break
        if (parser.eventType == XmlPullParser.START_TAG) texts[parser.name] = parser.nextText()
      }
      // A button without an id or title is dropped, but only after its children have been
      // consumed, so parsing resumes after its end tag.
      if (!id.isNullOrBlank() && !title.isNullOrBlank()) {
        val button =
          CustomButton(
            id = id,
            title = title,
            content = texts["content"].orEmpty(),
            longPressContent = texts["longPress"].orEmpty(),
            onStartup = texts["startup"].orEmpty(),
            enabled = enabled,
            scriptLanguage = language,
          )
        // takeIf checks only the range, so slot="3" goes to index 3 even if an earlier element
        // already filled it, and the earlier button is overwritten. slot="12", or no slot, takes
        // the first null. If all 8 slots are full, indexOfFirst gives -1 and the button is
        // appended as a ninth entry.
        val index = slot?.takeIf { it in slots.indices } ?: slots.indexOfFirst { it == null }
        if (index >= 0) slots[index] = button else slots.add(button)
      }
    }
    // After a button, the current event is its END_TAG, so this call moves past it.
    event = parser.next()
  }
  return slots
}

/** Writes the filled slots of [slots] as XML that [parseXmlImport] reads back. */
fun exportCustomButtonsXml(slots: List<CustomButton?>): String {
  val writer = StringWriter()
  val serializer = Xml.newSerializer()
  serializer.setOutput(writer)
  serializer.startDocument("UTF-8", true)
  serializer.startTag(null, "custom-buttons")
  // The slot attribute is the list index, so null entries are skipped but the positions of the
  // filled slots survive a round trip.
  slots.forEachIndexed { index, button ->
    if (button == null) return@forEachIndexed
    serializer.startTag(null, "button")
    serializer.attribute(null, "slot", index.toString())
    serializer.attribute(null, "id", button.id)
    serializer.attribute(null, "title", button.title)
    serializer.attribute(null, "language", button.scriptLanguage.name)
    serializer.attribute(null, "enabled", button.enabled.toString())
    // All three children are always written, even when empty, so reading back gives "" in both
    // cases.
    listOf("content" to button.content, "longPress" to button.longPressContent, "startup" to button.onStartup).forEach { (tag, value) ->
      serializer.startTag(null, tag)
      serializer.text(value)
      serializer.endTag(null, tag)
    }
    serializer.endTag(null, "button")
  }
  serializer.endTag(null, "custom-buttons")
  serializer.endDocument()
  return writer.toString()
}
