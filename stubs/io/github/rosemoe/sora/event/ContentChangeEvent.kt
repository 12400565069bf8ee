// Stand-in for sora-editor's editor events, which are not served here: the event a CodeEditor sends
// after its text changed, and the receiver that gets it.
package io.github.rosemoe.sora.event

import io.github.rosemoe.sora.widget.CodeEditor

open class Event(val editor: CodeEditor)

class ContentChangeEvent(editor: CodeEditor) : Event(editor)

fun interface EventReceiver<T : Event> {
  fun onReceive(event: T, unsubscribe: Unsubscribe)
}

/** Lets a receiver stop receiving from inside onReceive. */
class Unsubscribe {
  var isUnsubscribed = false
    private set

  fun unsubscribe() {
    isUnsubscribed = true
  }
}
