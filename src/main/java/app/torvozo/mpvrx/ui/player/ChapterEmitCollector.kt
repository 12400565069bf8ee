/*
 * Wraps a downstream collector and filters or maps each value by classId: 0 turns a segment list
 * into a list of ChapterNode, 1 forwards only false, and any other id forwards only numbers above
 * zero.
 */
package app.torvozo.mpvrx.ui.player

import dev.vivvvek.seeker.Segment
import kotlinx.coroutines.flow.FlowCollector

internal class ChapterEmitCollector(
  private val collector: FlowCollector<Any?>,
  private val classId: Int,
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    when (classId) {
      0 -> {
        val segments = value as List<Segment>
        collector.emit(segments.map { ChapterNode(it.name, it.start) })
      }

      1 -> {
        if (!(value as Boolean)) {
          collector.emit(value)
        }
      }

      else -> {
        // toInt truncates first, so a value such as 0.7 becomes 0 and is dropped.
        if ((value as Number).toInt() > 0) {
          collector.emit(value)
        }
      }
    }
  }
}
