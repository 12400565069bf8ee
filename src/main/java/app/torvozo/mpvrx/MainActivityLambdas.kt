@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.torvozo.mpvrx

import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavEntry
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.player.NavigationAnimStyle
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// classId 0: back from the navigation host pops the top screen, or leaves the app from the last one.
class MainActivityBackLambda(
  val classId: Int,
  val stack: NavBackStack<*>,
  val activity: MainActivity,
) : Function0<Unit> {
  override fun invoke() {
    if (stack.size > 1) {
      stack.removeAt(stack.size - 1)
    } else {
      activity.finish()
    }
  }
}

// classId 2: the host's effect puts the main screen on an empty back stack.
class MainActivityOnCreateEffect(
  val hasEntries: Boolean,
  val stack: NavBackStack<*>,
  continuation: Continuation<*>?,
  val classId: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    MainActivityOnCreateEffect(hasEntries, stack, completion, classId) as Continuation<Unit>

  override fun invoke(value: Any?, completion: Any?): Any? =
    (create(value as CoroutineScope, completion as Continuation<*>) as MainActivityOnCreateEffect).invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? {
    result.getOrThrow()
    (stack as NavBackStack<NavKey>).addMainScreenIfMissing(hasEntries)
    return Unit
  }
}

// classId 0: the entry for a screen key draws the screen's content on the theme's surface.
class MainActivityEntryLambda(
  val classId: Int,
) : Function1<Any?, Any?> {
  override fun invoke(key: Any?): Any? {
    val screen = key as Screen
    val body = MainActivityLambda18(0, screen)
    return NavEntry<NavKey>(screen) { key -> body.invoke(key, currentComposer, 0) }
  }
}

// classId 0: the predictive back gesture plays the pop transition of the chosen style.
class MainActivityTransitionLambda(
  val classId: Int,
  val animStyle: State<*>,
  val animScale: State<*>,
) : Function2<Any?, Any?, Any?> {
  override fun invoke(scope: Any?, swipeEdge: Any?): ContentTransform {
    (animScale.value as Number).toFloat()
    return screenNavTransition(false, animStyle.value as NavigationAnimStyle)
  }
}

// classId 0 and 1: dismissing the update dialog, before and after the download.
class MainActivityUpdateModelLambda(
  val model: UpdateViewModel,
  val classId: Int,
) : Function0<Unit> {
  override fun invoke() {
    model.dismiss()
  }
}
