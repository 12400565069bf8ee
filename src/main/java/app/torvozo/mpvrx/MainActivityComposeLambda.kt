/*
 * Compose content lambda with two roles, chosen by classId. The two public constructors place
 * their arguments into the same positional slots. Role 0 launches an effect keyed on whether the
 * back stack has entries and shows NavDisplay only while it does. If an UpdateViewModel is
 * present, role 0 then shows an update dialog that matches the update state. Role 1 remembers a
 * click handler over the custom button editor states and renders an IconButton. Every callback is
 * cached with rememberedValue and updateRememberedValue, and is rebuilt only when the inputs it
 * compares change. The calls must stay in the same order on every recomposition, because
 * remembered slots are read by position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx

import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.compat.DBUtil

import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt
import app.torvozo.mpvrx.ui.preferences.CustomButtonScreenKtClickLambda
import app.torvozo.mpvrx.utils.update.Release
import app.torvozo.mpvrx.utils.update.UpdateFeatureKt
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

// classId 0: navigation host with the update dialog; classId 1: icon button of the custom button editor.
class MainActivityComposeLambda private constructor(
  val classId: Int,
  val slot0: Any?,
  val slot1: Any?,
  val slot2: State<*>,
  val slot3: State<*>,
  val title: String?,
  val slot6: State<*>,
  val slot7: State<*>,
  val slot8: State<*>,
  val slot4: Any?,
) : Function2<Composer, Int, Unit> {
  
  /**
   * Slot layout: stack in slot0, activity in slot1, animStyle and animScale in slot2 and slot3,
   * model in slot4, and updateState, isDownloading and progressState in slot6 to slot8.
   */
  constructor(stack: NavBackStack<*>, activity: MainActivity, animStyle: MutableState<*>, animScale: MutableState<*>, model: UpdateViewModel?, title: String?, updateState: MutableState<*>, isDownloading: MutableState<*>, progressState: MutableState<*>) :
    this(0, stack, activity, animStyle, animScale, title, updateState, isDownloading, progressState, model)
  
  /**
   * Slot layout: buttonState in slot0, the callback in slot1, labelState and commandState in slot2
   * and slot3, dialogState in slot4, and longPressState, startupState and enabledState in slot6 to
   * slot8.
   */
  constructor(buttonState: MutableState<*>, labelState: MutableState<*>, commandState: MutableState<*>, longPressState: MutableState<*>, startupState: MutableState<*>, enabledState: MutableState<*>, dialogState: MutableState<*>, title: String?, function: (Any?) -> Unit) :
    this(1, buttonState, function, labelState, commandState, title, longPressState, startupState, enabledState, dialogState)
  
  override fun invoke(caller: Composer, changed: Int) {
    val composer = caller as GapComposer
    if (classId == 0) {
      val stack = slot0 as NavBackStack<*>
      val activity = slot1 as MainActivity
      val model = slot4 as UpdateViewModel?
      val animStyle = slot2
      val animScale = slot3
      val updateState = slot6
      val isDownloading = slot7
      val progressState = slot8
      // When the low two bits of changed equal 2, the composer may skip the body and keep its
      // earlier output through skipToGroupEnd; any other bit pattern runs the body.
      if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val hasEntries = stack.base.size > 0
        // The effect is rebuilt when the stack instance changes or when it flips between empty and
        // non-empty, and LaunchedEffect below restarts on the same hasEntries key.
        val effectChanged = composer.changed(hasEntries) or composer.changedInstance(stack)
        var effect = composer.rememberedValue()
        if (effectChanged || effect == Composer.Empty) {
          effect = MainActivityOnCreateEffect(hasEntries, stack, null, 2)
          composer.updateRememberedValue(effect)
        }
        Updater.LaunchedEffect(composer, hasEntries, effect as Function2<*, *, *>)
        if (hasEntries) {
          // Each branch opens a replace group with its own key and closes it with end(false), so
          // the composer can tell the branches apart and drop the other branch's slots when the
          // state switches.
          composer.startReplaceGroup(-1996084007)
          val element = SizeKt.FillWholeMaxSize
          val backChanged = composer.changedInstance(stack) or composer.changedInstance(activity)
          var onBack = composer.rememberedValue()
          if (backChanged || onBack == Composer.Empty) {
            onBack = MainActivityBackLambda(0, stack, activity)
            composer.updateRememberedValue(onBack)
          }
          // The three transition specs read the same two states but each keeps its own remembered
          // slot. Forward uses code 0, back uses code 3, and predictive back uses
          // MainActivityTransitionLambda.
          val transitionChanged = composer.changed(animStyle) or composer.changed(animScale)
          var transitionSpec = composer.rememberedValue()
          if (transitionChanged || transitionSpec == Composer.Empty) {
            transitionSpec = MainActivityAnimationLambda(animStyle, animScale, 0)
            composer.updateRememberedValue(transitionSpec)
          }
          val popChanged = composer.changed(animStyle) or composer.changed(animScale)
          var popTransitionSpec = composer.rememberedValue()
          if (popChanged || popTransitionSpec == Composer.Empty) {
            popTransitionSpec = MainActivityAnimationLambda(animStyle, animScale, 3)
            composer.updateRememberedValue(popTransitionSpec)
          }
          val predictiveChanged = composer.changed(animStyle) or composer.changed(animScale)
          var predictivePopTransitionSpec = composer.rememberedValue()
          if (predictiveChanged || predictivePopTransitionSpec == Composer.Empty) {
            predictivePopTransitionSpec = MainActivityTransitionLambda(0, animStyle, animScale)
            composer.updateRememberedValue(predictivePopTransitionSpec)
          }
          // The entry provider has no inputs, so it is built only on the first composition.
          var entryProvider = composer.rememberedValue()
          if (entryProvider == Composer.Empty) {
            entryProvider = MainActivityEntryLambda(0)
            composer.updateRememberedValue(entryProvider)
          }
          DBUtil.NavDisplay(stack, element, null, onBack as Function0<*>, null, null, null, transitionSpec as Function1<*, *>, popTransitionSpec as Function1<*, *>, predictivePopTransitionSpec as Function2<*, *, *>, entryProvider as Function1<*, *>, composer, 100663344)
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1995165043)
          composer.end(false)
        }
        // Without a view model, an empty group keeps the slot structure the same as when a dialog
        // is shown.
        if (model != null) {
          composer.startReplaceGroup(-1994956475)
          val value = updateState.value as UpdateViewModel.UpdateState?
          if (value is UpdateViewModel.UpdateState.Available) {
            composer.startReplaceGroup(-1994905015)
            val release: Release = (updateState.value as UpdateViewModel.UpdateState.Available).release
            val downloading = isDownloading.value as Boolean
            val progress = (progressState.value as Number).toFloat()
            // The confirm button's label follows isDownloading, so the same dialog serves both
            // before and during a download.
            val buttonText = if (isDownloading.value as Boolean) "Downloading..." else "Download"
            val modelChanged = composer.changedInstance(model)
            var onDismiss = composer.rememberedValue()
            if (modelChanged || onDismiss == Composer.Empty) {
              onDismiss = MainActivityUpdateModelLambda(model, 0)
              composer.updateRememberedValue(onDismiss)
            }
            val confirmChanged = composer.changedInstance(model) or composer.changedInstance(release)
            var onConfirm = composer.rememberedValue()
            if (confirmChanged || onConfirm == Composer.Empty) {
              // Confirm uses action 1, which launches the download job in the view model's scope;
              // ignore uses action 2, which stores the version without its "v" prefix.
              onConfirm = MainActivityUpdateAction(model, release, 1)
              composer.updateRememberedValue(onConfirm)
            }
            val ignoreChanged = composer.changedInstance(model) or composer.changedInstance(release)
            var onIgnore = composer.rememberedValue()
            if (ignoreChanged || onIgnore == Composer.Empty) {
              onIgnore = MainActivityUpdateAction(model, release, 2)
              composer.updateRememberedValue(onIgnore)
            }
            UpdateFeatureKt.UpdateDialog(release, downloading, progress, buttonText, title, onDismiss as Function0<*>, onConfirm as Function0<*>, onIgnore as Function0<*>, composer, 0)
            composer.end(false)
          } else if (value is UpdateViewModel.UpdateState.ReadyToInstall) {
            composer.startReplaceGroup(-1994239569)
            val release: Release = (updateState.value as UpdateViewModel.UpdateState.ReadyToInstall).release
            val downloading = isDownloading.value as Boolean
            val progress = (progressState.value as Number).toFloat()
            val modelChanged = composer.changedInstance(model)
            var onDismiss = composer.rememberedValue()
            if (modelChanged || onDismiss == Composer.Empty) {
              // Once the download is ready, the dismiss lambda uses code 1, install uses action 3
              // to open the package installer, and ignore uses action 0.
              onDismiss = MainActivityUpdateModelLambda(model, 1)
              composer.updateRememberedValue(onDismiss)
            }
            val installChanged = composer.changedInstance(model) or composer.changedInstance(release)
            var onInstall = composer.rememberedValue()
            if (installChanged || onInstall == Composer.Empty) {
              onInstall = MainActivityUpdateAction(model, release, 3)
              composer.updateRememberedValue(onInstall)
            }
            val ignoreChanged = composer.changedInstance(model) or composer.changedInstance(release)
            var onIgnore = composer.rememberedValue()
            if (ignoreChanged || onIgnore == Composer.Empty) {
              onIgnore = MainActivityUpdateAction(model, release, 0)
              composer.updateRememberedValue(onIgnore)
            }
            // This call differs from the Available dialog only in its fixed "Install" label and
            // the flags it passes.
            UpdateFeatureKt.UpdateDialog(release, downloading, progress, "Install", title, onDismiss as Function0<*>, onInstall as Function0<*>, onIgnore as Function0<*>, composer, 3072)
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1993669045)
            composer.end(false)
          }
          // Closes the outer group opened for the non-null model.
          composer.end(false)
        } else {
          composer.startReplaceGroup(-1993649267)
          composer.end(false)
        }
      } else {
        composer.skipToGroupEnd()
      }
      return 
    } else {
      val buttonState = slot0 as MutableState<*>
      val function = slot1 as Function1<*, *>
      val labelState = slot2 as MutableState<*>
      val commandState = slot3 as MutableState<*>
      val longPressState = slot6 as MutableState<*>
      val startupState = slot7 as MutableState<*>
      val enabledState = slot8 as MutableState<*>
      val dialogState = slot4 as MutableState<*>
      if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        val stateChanged = composer.changed(buttonState) or composer.changed(function)
        // The click handler is rebuilt when the button state, callback, title or any of the
        // compared editor states change.
        val anyChanged = stateChanged or composer.changed(title) or composer.changed(labelState) or composer.changed(commandState) or
          composer.changed(longPressState) or composer.changed(startupState) or composer.changed(enabledState)
        var onClick = composer.rememberedValue()
        if (anyChanged || onClick == Composer.Empty) {
          val lambda = CustomButtonScreenKtClickLambda(function, title, buttonState, labelState, commandState, longPressState, startupState, enabledState, dialogState, 3)
          composer.updateRememberedValue(lambda)
          onClick = lambda
        }
        // The icon content comes from a shared composable lambda in CardPreferencesKt, and only
        // the click handler varies.
        CardKt.IconButton(onClick as Function0<*>, null, false, null, null, CardPreferencesKt.`lambda$1394457395`, composer, 1572864, 62)
      } else {
        composer.skipToGroupEnd()
      }
      return 
    }
  }
}
