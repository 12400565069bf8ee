/*
 * A two-argument suspend combine function where classId picks the output: an Int and ABLoopState
 * pair, folders whose paths are not in the whitelist, or otherwise a pair of lists.
 */
package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.domain.media.model.VideoFolder

internal class PlayerViewModelCombiner(private val classId: Int) : suspend (Any?, Any?) -> Any {
  override suspend operator fun invoke(p1: Any?, p2: Any?): Any {
  return when (classId) {
      0 -> {
        Pair(p1 as kotlin.Int?, p2 as ABLoopState)
      }
      1 -> {
        @Suppress("UNCHECKED_CAST")
        val folders = p1 as List<VideoFolder>
        @Suppress("UNCHECKED_CAST")
        val whitelist = p2 as Set<String>
        folders.filter { it.path !in whitelist }
      }
      else -> {
        kotlin.Pair(p1 as List<*>, p2 as List<*>)
      }
    }
  }
}
