/*
 * Builds a floating action button, wrapped in a tooltip only while filteredVideos has entries. The
 * classId 0 body opens a TooltipBox and passes it a new classId 1 instance, built from the same
 * field values, as the content it wraps. The classId 1 body places a FloatingActionButton inset
 * from the system bars and raised by bottomChromeOffset, passes a flag that depends on selection
 * mode and scrolling to animateFloatingActionButton, and remembers its click callback against the
 * captured scope, lists, action state and context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.torvozo.mpvrx.ui.browser.medialibrary

import android.content.Context
import androidx.compose.foundation.layout.FlowRowOverflow
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.CardKt
import androidx.compose.material3.TooltipDefaults
import app.torvozo.mpvrx.compat.TooltipKt
import app.torvozo.mpvrx.compat.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.ui.browser.dialogs.RenameDialogSyntheticLambda6
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.rememberTooltipPositionProvider_Hu5FAss
import app.torvozo.mpvrx.compat.current

/**
 * Both constructors fill the same fields and differ only in classId and in whether actionState
 * must be a MutableState.
 */
class `MediaLibraryContentKt$$ExternalSyntheticLambda6` private constructor(
  @JvmField val classId: Int,
  @JvmField val filteredVideos: List<*>,
  @JvmField val bottomChromeOffset: Float,
  @JvmField val selectionManager: SelectionManager,
  @JvmField val isScrolling: MutableState<Boolean>,
  @JvmField val coroutineScope: CoroutineScope,
  @JvmField val actionState: State<*>,
  @JvmField val filteredFolders: List<*>,
  @JvmField val context: Context,
  @JvmField val crossAlphaTarget: ParcelableSnapshotMutableIntState,
) : (GapComposer, Int) -> Unit {

  /**
   * Sets classId 1, the variant that draws the button itself.
   */
  constructor(
    bottomChromeOffset: Float,
    selectionManager: SelectionManager,
    isScrolling: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    filteredVideos: List<*>,
    actionState: State<*>,
    filteredFolders: List<*>,
    context: Context,
    crossAlphaTarget: ParcelableSnapshotMutableIntState,
  ) : this(1, filteredVideos, bottomChromeOffset, selectionManager, isScrolling, coroutineScope, actionState, filteredFolders, context, crossAlphaTarget)

  /**
   * Sets classId 0, the tooltip wrapper, which requires actionState to be a MutableState.
   */
  constructor(
    filteredVideos: List<*>,
    bottomChromeOffset: Float,
    selectionManager: SelectionManager,
    isScrolling: MutableState<Boolean>,
    coroutineScope: CoroutineScope,
    actionState: MutableState<*>,
    filteredFolders: List<*>,
    context: Context,
    crossAlphaTarget: ParcelableSnapshotMutableIntState,
  ) : this(0, filteredVideos, bottomChromeOffset, selectionManager, isScrolling, coroutineScope, actionState, filteredFolders, context, crossAlphaTarget)

  override fun invoke(
    composer: GapComposer,
    changed: Int
  ) {
    // classId 0 wraps the button in a tooltip, any other id draws the button itself
    when (classId) {
      0 -> {
        // With changed 2, (2 and 3) is 2, so the second argument is false and shouldExecute may
        // choose skipToGroupEnd; with changed 0 it is true.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // An empty video list still opens and closes a replace group with its own key, so no
          // tooltip or button is composed and the slot layout stays consistent.
          if (filteredVideos.isNotEmpty()) {
            composer.startReplaceGroup(1140953124)
            val positionProvider = TooltipDefaults.rememberTooltipPositionProvider_Hu5FAss(1, 0, composer)
            val tooltipState = TooltipKt.rememberTooltipState(composer)
            // The wrapped content is a classId 1 instance holding the same lists, states, scope
            // and context as this wrapper, so the button and its tooltip stay in step.
            val tooltipContent: Any = Expect_jvmKt.rememberComposableLambda(
              1210067538,
              `MediaLibraryContentKt$$ExternalSyntheticLambda6`(bottomChromeOffset, selectionManager, isScrolling, coroutineScope, filteredVideos, actionState, filteredFolders, context, crossAlphaTarget),
              composer
            )
            TooltipKt.TooltipBox(positionProvider, MediaLibraryContentKt.`lambda$272023914`, tooltipState, null, false, tooltipContent, composer, 100663344, 248)
            composer.end(false)
          } else {
            composer.startReplaceGroup(1142279304)
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The button is inset by the systemBars insets read from the current value, then
          // bottomChromeOffset is added as bottom padding on top of them.
          val systemBars = FlowRowOverflow.current(composer).systemBars
          // The flag is true only outside selection mode while isScrolling is true; for example,
          // scrolling during selection mode gives false.
          val modifier = CardKt.`animateFloatingActionButton$default`(
            OffsetKt.`padding_qDBjuR0$default`(OffsetKt.windowInsetsPadding(Modifier, systemBars), 0.0f, 0.0f, 0.0f, bottomChromeOffset, 7),
            !selectionManager.isInSelectionMode && isScrolling.value
          )
          // The non-short-circuit or runs all five change checks every time; if any one reports a
          // change, the click callback is rebuilt.
          val clickInvalid = composer.changedInstance(coroutineScope) or
            composer.changedInstance(filteredVideos) or
            composer.changed(actionState) or
            composer.changedInstance(filteredFolders) or
            composer.changedInstance(context)
          var onClick = composer.rememberedValue()
          if (clickInvalid || onClick === `Composer$Companion`.Empty) {
            // The click callback captures the scope, both lists, the context, crossAlphaTarget and
            // actionState, with 3 as its trailing argument.
            onClick = RenameDialogSyntheticLambda6(coroutineScope, filteredVideos, filteredFolders, context, crossAlphaTarget, actionState, 3)
            composer.updateRememberedValue(onClick)
          }
          CardKt.FloatingActionButton_X_z6DiA(onClick as Function0<*>, modifier, null, 0L, 0L, null, MediaLibraryContentKt.`lambda$1934807892`, composer, 12582912, 124)
        } else {
          // When composition is skipped, the button from the previous pass is kept unchanged.
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
