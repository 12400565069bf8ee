// Stand-in for sora-editor's CodeEditor, which is not served here: a view that holds the edited text
// and its colour scheme, adds the characters of key events it is sent (backspace deletes), and tells
// subscribers when the text changed; it draws nothing itself.
package io.github.rosemoe.sora.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import io.github.rosemoe.sora.event.Event
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.EventReceiver
import io.github.rosemoe.sora.event.Unsubscribe
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme

open class CodeEditor @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
  private val content = StringBuilder()
  private val receivers = mutableListOf<Pair<Class<*>, EventReceiver<Event>>>()

  var colorScheme: EditorColorScheme = EditorColorScheme()
    set(value) {
      field = value
      invalidate()
    }

  val text: CharSequence get() = content

  open fun setText(text: CharSequence?) {
    content.setLength(0)
    content.append(text ?: "")
    invalidate()
    dispatchEvent(ContentChangeEvent(this))
  }

  init {
    isFocusable = true
  }

  override fun dispatchKeyEvent(event: KeyEvent): Boolean {
    val typed = event.characters ?: return super.dispatchKeyEvent(event)
    for (char in typed) if (char == '\b') content.setLength(maxOf(0, content.length - 1)) else content.append(char)
    invalidate()
    dispatchEvent(ContentChangeEvent(this))
    return true
  }

  @Suppress("UNCHECKED_CAST")
  fun <T : Event> subscribeEvent(eventType: Class<T>, receiver: EventReceiver<T>) {
    receivers += eventType to (receiver as EventReceiver<Event>)
  }

  fun <T : Event> dispatchEvent(event: T): Int {
    var received = 0
    for (entry in receivers.toList()) {
      if (!entry.first.isInstance(event)) continue
      val unsubscribe = Unsubscribe()
      entry.second.onReceive(event, unsubscribe)
      received++
      if (unsubscribe.isUnsubscribed) receivers.remove(entry)
    }
    return received
  }

  /** Drops the subscribers and the text; the editor is not used after this. */
  open fun release() {
    receivers.clear()
    content.setLength(0)
  }
}
