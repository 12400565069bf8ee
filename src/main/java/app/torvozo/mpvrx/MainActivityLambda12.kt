package app.torvozo.mpvrx

/**
 * classId 3: the slide offset of a bottom bar, its full height, so it comes in from below the
 * screen and leaves the same way.
 */
class MainActivityLambda12(
  private val classId: Int,
) : Function1<Int, Int> {
  override fun invoke(fullHeight: Int): Int = fullHeight
}
