/*
 * A zero-argument callback that passes the captured playlist to function, whatever the classId.
 */
package app.torvozo.mpvrx.ui.browser.playlist

class PlaylistScreenLambda50(
  val function: (PlaylistWithCount) -> Unit,
  val count: PlaylistWithCount,
  val classId: Int,
) : () -> Unit {
  override fun invoke() {
      when (classId) {
          0 -> function(count)
          1 -> function(count)
          else -> function(count)
      }
  }
}
