/*
 * Holds up to seven captured values in untyped slots and runs one of four composable bodies chosen
 * by classId. Id 0 draws a row of two action buttons for the media info screen. Id 1 feeds network
 * browser state into NetworkBrowserContent. Ids 2 and 3 wrap preference screens in
 * ProvidePreferenceLocals. Each public constructor fixes the id and places its arguments in
 * specific slots, and invoke casts those same slots back, so a constructor and its branch must be
 * changed together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.mediainfo

import android.content.Context

import androidx.activity.compose.ManagedActivityResultLauncher
import app.torvozo.mpvrx.compat.`Animatable$stop$2`
import app.torvozo.mpvrx.compat.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.RowKt
import app.torvozo.mpvrx.compat.SizeKt
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda3`
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.`MaterialTheme$Values`
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.compat.`Alignment$Companion`
import app.torvozo.mpvrx.compat.`Modifier$Companion`
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import app.torvozo.mpvrx.compat.`ComposeUiNode$Companion`
import androidx.navigation3.runtime.NavBackStack

import app.torvozo.mpvrx.`App$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.repository.wyzie.WyzieSearchRepository
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserScreen
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserScreenKt
import app.torvozo.mpvrx.ui.browser.networkstreaming.NetworkBrowserViewModel
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`

import com.github.k1rakishou.fsaf.FileManager

import kotlinx.coroutines.CoroutineScope

import me.zhanghai.compose.preference.Icons
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope

class `MediaInfoActivity$$ExternalSyntheticLambda19` private constructor(
  val classId: Int,
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val fifth: Any?,
  val sixth: Any?,
  val seventh: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

  constructor(
    busyState: MutableState<*>,
    noticeState: MutableState<*>,
    contentState: MutableState<*>,
    scope: CoroutineScope,
    activity: MediaInfoActivity,
    actionState: MutableState<*>,
    extraState: MutableState<*>,
  ) : this(0, busyState, noticeState, contentState, scope, activity, actionState, extraState)

  override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    // Composer$Companion.Empty marks a slot that has not yet been written, so each cached callback
    // below is built on first composition.
    val empty = `Composer$Companion`.Empty
    when (classId) {
      0 -> {
        val busyState = first as MutableState<*>
        val noticeState = second as MutableState<*>
        val contentState = third as MutableState<*>
        val scope = fourth as CoroutineScope
        val activity = fifth as MediaInfoActivity
        val actionState = sixth as MutableState<*>
        val extraState = seventh as MutableState<*>
        val composer = p2 as GapComposer
        val flags = p3 as Int
        // Here the check masks with 0x11, so it is false only for flags whose bits 16 and 1 read
        // 16 and 0. For example, flags 16 gives false, while 17 or 0 give true.
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
          // Action buttons are shown only when idle, without a notice, and with content available
          if (!(busyState.value as Boolean) && (noticeState.value as String?) == null &&
            (contentState.value as String?) != null
          ) {
            // The two branches open replace groups with different keys, so the composer can tell
            // the button row and the empty case apart when switching between them.
            composer.startReplaceGroup(725735119)
            val companion = `Modifier$Companion`.`$$INSTANCE`
            val modifier = OffsetKt.`padding_qDBjuR0$default`(companion, 0.0f, 0.0f, 12.0f, 0.0f, 11)
            val measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Start_2, `Alignment$Companion`.Top, composer, 0)
            val keyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalScope()
            val materializedModifier = ZIndexModifierKt.materializeModifier(composer, modifier)
            val nodeConstructor = `ComposeUiNode$Companion`.Constructor
            // The row node is created on first insertion and reused on later compositions. The
            // setters below then push the measure policy, composition locals, key hash and
            // modifier onto it.
            composer.startReusableNode()
            if (composer.inserting) {
              composer.createNode(nodeConstructor)
            } else {
              composer.useNode()
            }
            Updater.set_impl(composer, measurePolicy, `ComposeUiNode$Companion`.SetMeasurePolicy)
            Updater.set_impl(composer, localMap, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
            Updater.set_impl(composer, keyHash, `ComposeUiNode$Companion`.SetCompositeKeyHash)
            Updater.reconcile_impl(composer, `ComposeUiNode$Companion`.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(composer, materializedModifier, `ComposeUiNode$Companion`.SetModifier)
            // Only the scope and activity instances are checked, so the captured contentState and
            // actionState stay the ones seen when the callback was built until one of those two
            // instances changes.
            val firstActionChanged = composer.changedInstance(scope) or composer.changedInstance(activity)
            // rememberedValue reads the next slot in order, so the order of these remember blocks
            // must stay the same on every composition.
            var firstAction = composer.rememberedValue()
            if (firstActionChanged || firstAction === empty) {
              firstAction = `GapComposer$$ExternalSyntheticLambda0`(scope, activity, contentState, actionState, 10)
              composer.updateRememberedValue(firstAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onFirstClick = firstAction as Function0<Unit>
            val localTheme = MaterialThemeKt._localMaterialTheme
            // Both buttons use secondaryContainer and onSecondaryContainer from the current
            // MaterialTheme and differ only in their click action and icon content.
            CardKt.FilledTonalIconButton(
              onFirstClick, null, false, null,
              MaterialTheme.filledTonalIconButtonColors_ro_MJ88(
                (composer.consume(localTheme) as `MaterialTheme$Values`).colorScheme.secondaryContainer,
                (composer.consume(localTheme) as `MaterialTheme$Values`).colorScheme.onSecondaryContainer,
                composer,
              ),
              null, `ComposableSingletons$MediaInfoActivityKt`.`lambda$1087308480`,
              composer, 1572864, 46,
            )
            // An 8-unit gap separates the two buttons.
            OffsetKt.Spacer(composer, SizeKt.width_3ABfNKs(companion, 8.0f))
            val secondActionChanged = composer.changedInstance(scope) or composer.changedInstance(activity)
            var secondAction = composer.rememberedValue()
            // The second action also captures extraState, and like the first it is rebuilt only
            // when scope or activity changes.
            if (secondActionChanged || secondAction === empty) {
              secondAction = `StyleOuterNode$$ExternalSyntheticLambda3`(scope, activity, contentState, actionState,
                extraState, 8)
              composer.updateRememberedValue(secondAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onSecondClick = secondAction as Function0<Unit>
            CardKt.FilledTonalIconButton(
              onSecondClick, null, false, null,
              MaterialTheme.filledTonalIconButtonColors_ro_MJ88(
                (composer.consume(localTheme) as `MaterialTheme$Values`).colorScheme.secondaryContainer,
                (composer.consume(localTheme) as `MaterialTheme$Values`).colorScheme.onSecondaryContainer,
                composer,
              ),
              null, `ComposableSingletons$MediaInfoActivityKt`.`lambda$2056431991`,
              composer, 1572864, 46,
            )
            // These close, innermost first, the row node and the replace group opened above.
            composer.end(true)
            composer.end(false)
          } else {
            composer.startReplaceGroup(727157399)
            // The empty group keeps the group structure balanced when no buttons are shown.
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }

      1 -> {
        val screen = second as NetworkBrowserScreen
        val browserState = first as MutableState<*>
        val viewModel = third as NetworkBrowserViewModel
        val backStack = sixth as NavBackStack<*>
        val itemsState = seventh as State<*>
        val loadingState = fourth as State<*>
        val messageState = fifth as State<*>
        val values = p1 as PaddingValues
        val composer = p2 as GapComposer
        var flags = p3 as Int
        // When the caller has not reported on the padding, bit 4 or 2 is set according to whether
        // the values changed.
        if ((flags and 6) == 0) {
          flags = flags or if (composer.changed(values)) 4 else 2
        }
        // Continuing the example, flags 16 with unchanged padding becomes 18, and 18 and 0x13
        // equals 18, so the check is false. With changed padding the flags become 20, and 20 and
        // 0x13 equals 16, so the body runs.
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
          val items = itemsState.value as List<*>
          val connectionId = screen.connectionId
          val connectionName = screen.connectionName
          // The spinner shows only while loading and the list is empty. For example, loading with
          // three items already present gives false, so those items stay visible.
          val showLoading = (loadingState.value as Boolean) && (itemsState.value as List<*>).isEmpty()
          val message = messageState.value as String?
          val viewModelChanged = composer.changedInstance(viewModel)
          var modelSuspendAction = composer.rememberedValue()
          if (viewModelChanged || modelSuspendAction === empty) {
            modelSuspendAction = `Animatable$stop$2`(viewModel, null, 4)
            composer.updateRememberedValue(modelSuspendAction)
          }
          val navigationChanged = composer.changedInstance(backStack) or composer.changed(screen)
          var backStackAction = composer.rememberedValue()
          if (navigationChanged || backStackAction === empty) {
            backStackAction = `MpvHelpScreen$$ExternalSyntheticLambda15`(14, backStack, screen)
            composer.updateRememberedValue(backStackAction)
          }
          // This second changedInstance check reads its own slot, separate from the first, so both
          // checks are needed to keep the slot order intact.
          val viewModelChangedAgain = composer.changedInstance(viewModel)
          var modelAction = composer.rememberedValue()
          if (viewModelChangedAgain || modelAction === empty) {
            modelAction = `App$$ExternalSyntheticLambda0`(22, viewModel)
            composer.updateRememberedValue(modelAction)
          }
          // The padding supplied by the caller is applied as a modifier, so the content sits
          // inside it.
          NetworkBrowserScreenKt.NetworkBrowserContent(
            items, connectionId, connectionName, showLoading, browserState,
            message, modelSuspendAction as Function1<*, *>, backStackAction as Function1<*, *>,
            modelAction as Function1<*, *>,
            OffsetKt.padding(`Modifier$Companion`.`$$INSTANCE`, values), composer, 24576,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }

      2 -> {
        val backStack = first as NavBackStack<*>
        val primaryItems = second as List<*>
        val secondaryItems = third as List<*>
        val tertiaryItems = sixth as List<*>
        val extraItems = seventh as List<*>
        val appearancePreferences = fourth as AppearancePreferences
        val playerPreferences = fifth as PlayerPreferences
        val values = p1 as PaddingValues
        val composer = p2 as GapComposer
        var flags = p3 as Int
        // This uses the same padding change tracking as branch 1.
        if ((flags and 6) == 0) {
          flags = flags or if (composer.changed(values)) 4 else 2
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
          // The preference screen is wrapped in a remembered composable lambda keyed by a fixed
          // number, with the captured lists and preferences passed through to it.
          Icons.ProvidePreferenceLocals(
            null, null,
            Expect_jvmKt.rememberComposableLambda(
              331888557,
              `MediaInfoActivity$$ExternalSyntheticLambda8`(values, backStack, primaryItems, secondaryItems, tertiaryItems,
                extraItems, appearancePreferences, playerPreferences),
              composer,
            ),
            composer, 384, 3,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }

      else -> {
        // In this branch the values are read from slots that differ from the constructor's
        // parameter order. For example, the shared state sits in the first slot and the launcher
        // in the seventh.
        val subtitlesPreferences = second as SubtitlesPreferences
        val context = third as Context
        val repository = sixth as WyzieSearchRepository
        val launcher = seventh as ManagedActivityResultLauncher<*, *>
        val scope = fourth as CoroutineScope
        val fileManager = fifth as FileManager
        val sharedState = first as MutableState<*>
        val values = p1 as PaddingValues
        val composer = p2 as GapComposer
        var flags = p3 as Int
        if ((flags and 6) == 0) {
          flags = flags or if (composer.changed(values)) 4 else 2
        }
        if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
          // This works like branch 2, but it forwards the subtitle preferences, context,
          // repository, launcher, scope and file manager together with the padding.
          Icons.ProvidePreferenceLocals(
            null, null,
            Expect_jvmKt.rememberComposableLambda(
              -2074373889,
              `MediaInfoActivity$$ExternalSyntheticLambda8`(subtitlesPreferences, context, repository,
                values, launcher, scope, fileManager, sharedState),
              composer,
            ),
            composer, 384, 3,
          )
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }

  constructor(
    backStack: NavBackStack<*>,
    primaryItems: List<*>,
    secondaryItems: List<*>,
    tertiaryItems: List<*>,
    extraItems: List<*>,
    appearancePreferences: AppearancePreferences,
    playerPreferences: PlayerPreferences,
  ) : this(2, backStack, primaryItems, secondaryItems, appearancePreferences, playerPreferences, tertiaryItems, extraItems)

  constructor(
    subtitlesPreferences: SubtitlesPreferences,
    context: Context,
    repository: WyzieSearchRepository,
    launcher: ManagedActivityResultLauncher<*, *>,
    scope: CoroutineScope,
    fileManager: FileManager,
    sharedState: MutableState<*>,
  ) : this(3, sharedState, subtitlesPreferences, context, scope, fileManager, repository, launcher)

  constructor(
    screen: NetworkBrowserScreen,
    browserState: MutableState<*>,
    viewModel: NetworkBrowserViewModel,
    backStack: NavBackStack<*>,
    itemsState: State<*>,
    loadingState: State<*>,
    messageState: State<*>,
  ) : this(1, browserState, screen, viewModel, loadingState, messageState, backStack, itemsState)
}
