package app.torvozo.mpvrx

import android.content.res.Resources

/**
 * classId 3: the system bars' dark-mode detector, answering with the theme the screen chose
 * rather than the system's.
 */
class MainActivityLambda2(
  private val darkTheme: Boolean,
  private val classId: Int,
) : Function1<Resources, Boolean> {
  override fun invoke(resources: Resources): Boolean = darkTheme
}
