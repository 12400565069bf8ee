package androidx.room.coroutines

import app.torvozo.mpvrx.ui.browser.dialogs.ViewModeOption

/**
 * Click handlers R8 merged under this name; 3 picks a view mode's segmented button: the option's
 * own onClick runs. The captured flag only keys the remembered handler: the first commit does not
 * show it changing the click.
 */
class `ConnectionPoolImpl$$ExternalSyntheticLambda2`(
  @JvmField val flag: Boolean,
  @JvmField val option: ViewModeOption,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    option.onClick()
    return Unit
  }
}
