package app.torvozo.mpvrx.ui.theme

/** Spring settings shared by the app's animations. */
class MotionSpring(val dampingRatio: Float, val stiffness: Float)

object AppMotion {
  object Spatial {
    val Expressive = MotionSpring(dampingRatio = 0.8f, stiffness = 380f)
    val Standard = MotionSpring(dampingRatio = 0.9f, stiffness = 700f)
    val Snappy = MotionSpring(dampingRatio = 1f, stiffness = 1400f)
    val ExpressiveDp = Expressive
    val StandardDp = Standard
  }

  object Effect {
    val Alpha = MotionSpring(dampingRatio = 1f, stiffness = 1600f)
  }
}
