/*
 * Composable content with two shapes, chosen by classId. Shape 0 lays out the body of the rename
 * dialog: a column holding a focused outlined text field with optional error text. Below it sits
 * an AI suggestion button, which appears only when both AI preferences are on. Shape 1 draws the
 * top area of the folder list. That area is a SearchBar while the search flag is true, and
 * otherwise a BrowserTopBar wired to selection and folder actions. Each callback is kept in the
 * composer's remembered slots and rebuilt only when the values it captures change. The two
 * secondary constructors reuse the same untyped fields for different things, so their argument
 * order must match the casts in invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.dialogs

import android.content.Context
import androidx.compose.foundation.`MarqueeSpacing$Companion$$ExternalSyntheticLambda0`
import androidx.compose.foundation.border.`BorderLogic$$ExternalSyntheticLambda1`
import androidx.compose.foundation.layout.Arrangement
import app.torvozo.mpvrx.compat.ColumnKt
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.RoundedCornerShapeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.SearchBarKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.ZIndexModifierKt
import androidx.compose.ui.focus.FocusRequester
import app.torvozo.mpvrx.compat.FocusTraversalKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.compose.`LifecycleEffectKt$$ExternalSyntheticLambda0`
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.FoldersPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBarKt
import app.torvozo.mpvrx.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda27`
import app.torvozo.mpvrx.ui.browser.folderlist.`FolderListScreen$$ExternalSyntheticLambda30`
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListScreenKt
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda12`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda26`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda28`
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.`VideoListScreen$$ExternalSyntheticLambda51`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda18`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.compat.DecodeUtils
import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end
import app.torvozo.mpvrx.compat.currentCompositionLocalScope
import app.torvozo.mpvrx.compat.SpacedAligned
import app.torvozo.mpvrx.compat.KeyboardOptions
import app.torvozo.mpvrx.compat.KeyboardActions

/**
 * The fields mean different things per shape. flagState is the error flag for shape 0 and the
 * search toggle for shape 1, and statusState is the loading flag for shape 0 and the item list for
 * shape 1.
 */
class RenameDialogSyntheticLambda4 private constructor(
  public val classId: Int,
  public val textState: MutableState<*>,
  public val focusRequester: FocusRequester,
  public val flagState: MutableState<*>,
  public val handler: Any?,
  public val text: String,
  public val action: Any?,
  public val preferences: Any?,
  public val scope: CoroutineScope,
  public val source: Any?,
  public val target: Any?,
  public val messageState: MutableState<*>,
  public val statusState: MutableState<*>,
) : Function2<GapComposer, Int, Unit> {

  /**
   * Shape 0 stores onConfirm in handler, suffix in text, onDismiss in action, aiPreferences in
   * preferences, aiService in source and originalName in target. errorState becomes flagState and
   * loadingState becomes statusState.
   */
  constructor(
    nameState: MutableState<*>,
    focusRequester: FocusRequester,
    errorState: MutableState<*>,
    onConfirm: Function1<*, *>,
    suffix: String,
    onDismiss: Function0<*>,
    aiPreferences: AiPreferences,
    scope: CoroutineScope,
    aiService: AiService,
    originalName: String,
    messageState: MutableState<*>,
    loadingState: MutableState<*>,
  ) : this(
    0, nameState, focusRequester, errorState, onConfirm, suffix, onDismiss, aiPreferences, scope,
    aiService, originalName, messageState, loadingState
  )

  /**
   * Shape 1 stores manager in handler, path in text, context in action, foldersPreferences in
   * preferences, viewModel in source and backStack in target. searchState becomes flagState,
   * queryState becomes messageState and itemsState becomes statusState.
   */
  constructor(
    manager: SelectionManager,
    textState: MutableState<*>,
    searchState: MutableState<*>,
    backStack: NavBackStack<*>,
    scope: CoroutineScope,
    context: Context,
    foldersPreferences: FoldersPreferences,
    viewModel: FolderListViewModel,
    path: String,
    focusRequester: FocusRequester,
    queryState: MutableState<*>,
    itemsState: MutableState<*>,
  ) : this(
    1, textState, focusRequester, searchState, manager, path, context, foldersPreferences, scope,
    viewModel, backStack, queryState, itemsState
  )

  @Suppress("UNCHECKED_CAST")
  public override fun invoke(composer: GapComposer, changed: Int): Unit {
    // Composer.Empty marks a remembered slot that has never been written. Every cache check below
    // compares against it by identity to spot the first composition.
    val empty = Composer.Empty
    when (classId) {
      0 -> {
        val onConfirm = handler as Function1<*, *>
        val onDismiss = action as Function0<*>
        val aiPreferences = preferences as AiPreferences
        val aiService = source as AiService
        val originalName = target as String
        // shouldExecute receives the low bit of changed and whether the low two bits differ from
        // 2. When it returns false, the whole body is skipped with skipToGroupEnd.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          // The column spaces its children 20f apart and aligns them to the start edge.
          val measurePolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.SpacedAligned(20.0f, true, `MarqueeSpacing$Companion$$ExternalSyntheticLambda0`(7)),
            Alignment.Start,
            composer,
            6
          )
          val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
          val localMap = composer.currentCompositionLocalScope()
          val materialized = ZIndexModifierKt.materializeModifier(composer, Modifier)
          val nodeConstructor = ComposeUiNode.Constructor
          // startReusableNode is matched by end(true) after the button. createNode runs only while
          // the composer is inserting, and otherwise the existing node is reused.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(nodeConstructor)
          } else {
            composer.useNode()
          }
          // The measure policy, composition locals, key hash and modifier are written onto the
          // node right after it is created or reused, before any child is emitted.
          Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
          Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
          Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
          Updater.reconcile_impl(composer, ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
          Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
          val nameValue = textState.value as String
          val fieldModifier = FocusTraversalKt.focusRequester(SizeKt.fillMaxWidth(Modifier, 1.0f), focusRequester)
          // One flag drives both the error styling and whether supporting text exists. So whenever
          // the field is in error, it also shows the text built from messageState.
          val isError = flagState.value as Boolean
          val showSupportingText = flagState.value as Boolean
          val supportingText: ComposableLambdaImpl?
          if (showSupportingText) {
            // The two branches open replace groups with different keys, so the composer keeps
            // their slot layouts apart. The else group stays empty and leaves supportingText null.
            composer.startReplaceGroup(-1689986376)
            supportingText = Expect_jvmKt.rememberComposableLambda(
              1686722966,
              `MpvHelpScreen$$ExternalSyntheticLambda11`(messageState, 9),
              composer
            )
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1689923632)
            composer.end(false)
            supportingText = null
          }
          val localTheme = MaterialThemeKt._localMaterialTheme
          // The theme is read through composition locals, and colorScheme.primary fills two of the
          // colour arguments.
          val colors = MaterialTheme.colors_0hiis_0_2(
            0L, 0L, 0L, 0L,
            (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.primary,
            0L,
            (composer.consume(localTheme) as MaterialTheme.Values).colorScheme.primary,
            0L,
            composer,
            2139092991
          )
          val keyboardOptions = KeyboardOptions(0, 7, 119)
          // The done action captures textState, flagState, messageState, onConfirm, the suffix
          // held in text, and onDismiss. It is rebuilt when textState, onConfirm, text or
          // onDismiss changes.
          val confirmChanged = composer.changed(textState) or composer.changed(onConfirm) or
            composer.changed(text) or composer.changed(onDismiss)
          var onDone = composer.rememberedValue()
          if (confirmChanged || onDone === empty) {
            onDone = `BorderLogic$$ExternalSyntheticLambda1`(
              textState, flagState, messageState, onConfirm, text, onDismiss, 2
            )
            composer.updateRememberedValue(onDone)
          }
          // Only the first slot of KeyboardActions gets a handler. That slot is the remembered
          // done action, and the other slots are passed as null.
          val keyboardActions = KeyboardActions(onDone as (Any?) -> Unit, null, null, null, 62)
          val fieldShape = (composer.consume(localTheme) as MaterialTheme.Values).shapes.extraLarge
          val textChanged = composer.changed(textState)
          var onValueChange = composer.rememberedValue()
          // Each edit goes through a remembered handler that also receives flagState and
          // messageState. That handler is rebuilt only when textState changes.
          if (textChanged || onValueChange === empty) {
            onValueChange = `LifecycleEffectKt$$ExternalSyntheticLambda0`(textState, flagState, messageState, 25)
            composer.updateRememberedValue(onValueChange)
          }
          // The field shows the current name from textState, uses the focus-requesting full-width
          // modifier and the error flag read above, and takes the theme's extraLarge shape.
          CardKt.OutlinedTextField(
            nameValue, onValueChange as (String) -> Unit, fieldModifier, false, false, null,
            SortDialogKt.`lambda$350898538`, null, null, null, null, supportingText, isError, null,
            keyboardOptions, keyboardActions, false, 5, 0, fieldShape, colors, composer,
            1572864, 113442816, 1593272
          )
          // The AI suggestion button only shows when AI renaming is turned on.
          if (aiPreferences.enabled.get() && aiPreferences.renameWithAi.get()) {
            composer.startReplaceGroup(-1689247925)
            val loadingState = statusState
            // statusState holds the loading flag here. While it is true, the button is disabled
            // and cannot be pressed again.
            val buttonEnabled = !(loadingState.value as Boolean)
            val buttonModifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
            val buttonShape = (composer.consume(localTheme) as MaterialTheme.Values).shapes.extraLarge
            val clickChanged = composer.changedInstance(scope) or composer.changedInstance(aiService) or
              composer.changed(originalName) or composer.changed(text) or composer.changed(textState)
            var onClick = composer.rememberedValue()
            if (clickChanged || onClick === empty) {
              // The click handler is variant 0 of RenameDialogSyntheticLambda10. originalName goes
              // in as the name and text as the suffix, followed by loadingState, textState,
              // flagState and messageState. That order matches its loading, name, error and
              // message parameters.
              onClick = RenameDialogSyntheticLambda10(
                scope, aiService, originalName, text, loadingState, textState, flagState, messageState
              )
              composer.updateRememberedValue(onClick)
            }
            // The button label comes from a remembered composable lambda built around
            // loadingState.
            CardKt.OutlinedButton(
              onClick as () -> Unit, buttonModifier, buttonEnabled, buttonShape, null, null, null,
              Expect_jvmKt.rememberComposableLambda(
                1555661469,
                `MpvHelpScreen$$ExternalSyntheticLambda18`(loadingState, 3),
                composer
              ),
              composer,
              805306416,
              496
            )
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1687970446)
            composer.end(false)
          }
          // end(true) closes the reusable column node that startReusableNode opened. This keeps
          // the node and group structure balanced for both composing and recomposing.
          composer.end(true)
        } else {
          composer.skipToGroupEnd()
        }
      }
      else -> {
        val manager = handler as SelectionManager
        val backStack = target as NavBackStack<*>
        val context = action as Context
        val foldersPreferences = preferences as FoldersPreferences
        val viewModel = source as FolderListViewModel
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
          val searchState = flagState
          // Here flagState is the search toggle. True shows the SearchBar and false shows the top
          // bar, and each branch sits in its own replace group.
          if (searchState.value as Boolean) {
            composer.startReplaceGroup(-1336615638)
            // The search input field is built from focusRequester, the query text held in
            // messageState, and searchState.
            val inputField: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
              -745379537,
              `PlaylistScreen$$ExternalSyntheticLambda26`(focusRequester, messageState as MutableState<String>, searchState as MutableState<Any?>, 1),
              composer
            )
            var onExpandedChange = composer.rememberedValue()
            // This lambda captures no state, so it is created on first composition and never
            // rebuilt.
            if (onExpandedChange === empty) {
              onExpandedChange = `PlaylistScreen$$ExternalSyntheticLambda12`(18)
              composer.updateRememberedValue(onExpandedChange)
            }
            // The bar fills the width, has 28f rounded corners and gets 6f as an elevation-style
            // argument. Its content lambda comes from FolderListScreenKt.
            SearchBarKt.SearchBar_Y92LkZI(
              inputField,
              onExpandedChange as (Boolean) -> Unit,
              OffsetKt.`padding_VpY3zN4$default`(SizeKt.fillMaxWidth(Modifier, 1.0f), 16.0f, 0.0f, 2),
              RoundedCornerShapeKt.RoundedCornerShape_0680j_4(28.0f),
              null,
              6.0f,
              null,
              FolderListScreenKt.`_lambda$_1755596490`,
              composer,
              806882742,
              416
            )
            composer.end(false)
          } else {
            composer.startReplaceGroup(-1335105287)
            val title = DecodeUtils.stringResource(R.string.app_name, composer)
            val inSelectionMode = manager.isInSelectionMode
            val selectedCount = manager.selectedCount
            // statusState must hold a non-null List here, because its size becomes the item count
            // shown in the top bar.
            val itemCount = (statusState.value as List<*>).size
            val singleSelection = manager.isSingleSelection

            // Each top-bar callback below follows the same pattern. It reads its remembered slot,
            // rebuilds the callback when a captured value changed or the slot is still empty, and
            // stores it back. Slots are matched by position, so adding, removing or reordering one
            // of these blocks shifts every later slot.
            val closeChanged = composer.changed(manager)
            var closeSelection = composer.rememberedValue()
            if (closeChanged || closeSelection === empty) {
              closeSelection = `PlaylistScreen$$ExternalSyntheticLambda28`(manager, 8)
              composer.updateRememberedValue(closeSelection)
            }

            val textChanged = composer.changed(textState)
            var textStateAction = composer.rememberedValue()
            if (textChanged || textStateAction === empty) {
              textStateAction = `FolderListScreen$$ExternalSyntheticLambda27`(textState, 0)
              composer.updateRememberedValue(textStateAction)
            }

            val searchChanged = composer.changed(searchState)
            var onSearchClick = composer.rememberedValue()
            if (searchChanged || onSearchClick === empty) {
              onSearchClick = `FolderListScreen$$ExternalSyntheticLambda27`(searchState, 11)
              composer.updateRememberedValue(onSearchClick)
            }

            // changedInstance compares by reference and suits objects such as backStack, scope and
            // context. changed is used for manager, textState and the path string.
            val backStackChanged = composer.changedInstance(backStack)
            var navigateAction = composer.rememberedValue()
            if (backStackChanged || navigateAction === empty) {
              navigateAction = `MpvHelpScreen$$ExternalSyntheticLambda19`(backStack, 3)
              composer.updateRememberedValue(navigateAction)
            }

            // This action and the one two blocks below use the same lambda class and the same
            // captures. They differ only in the trailing integer, so each needs its own slot.
            val scopedChanged = composer.changedInstance(scope) or composer.changed(manager) or
              composer.changedInstance(context)
            var scopedAction = composer.rememberedValue()
            if (scopedChanged || scopedAction === empty) {
              scopedAction = `FolderListScreen$$ExternalSyntheticLambda30`(scope, manager, context, 0)
              composer.updateRememberedValue(scopedAction)
            }

            val contextChanged = composer.changed(manager) or composer.changedInstance(context)
            var contextAction = composer.rememberedValue()
            if (contextChanged || contextAction === empty) {
              contextAction = `VideoListScreen$$ExternalSyntheticLambda51`(manager, context, 1)
              composer.updateRememberedValue(contextAction)
            }

            val secondScopedChanged = composer.changedInstance(scope) or composer.changed(manager) or
              composer.changedInstance(context)
            var secondScopedAction = composer.rememberedValue()
            if (secondScopedChanged || secondScopedAction === empty) {
              secondScopedAction = `FolderListScreen$$ExternalSyntheticLambda30`(scope, manager, context, 1)
              composer.updateRememberedValue(secondScopedAction)
            }

            val preferencesChanged = composer.changedInstance(scope) or composer.changed(manager) or
              composer.changedInstance(foldersPreferences)
            var preferencesAction = composer.rememberedValue()
            if (preferencesChanged || preferencesAction === empty) {
              preferencesAction = `BottomSheetKt$$ExternalSyntheticLambda0`(scope, manager, foldersPreferences, 17)
              composer.updateRememberedValue(preferencesAction)
            }

            // This action is variant 2 of RenameDialogSyntheticLambda6, which launches a job with
            // manager, preferences, viewModel, context and path. Its key covers all six values it
            // captures.
            val viewModelChanged = composer.changedInstance(scope) or composer.changed(manager) or
              composer.changedInstance(foldersPreferences) or composer.changedInstance(viewModel) or
              composer.changedInstance(context) or composer.changed(text)
            var viewModelAction = composer.rememberedValue()
            if (viewModelChanged || viewModelAction === empty) {
              viewModelAction = RenameDialogSyntheticLambda6(scope, manager, foldersPreferences, viewModel, context, text)
              composer.updateRememberedValue(viewModelAction)
            }

            // The last three actions capture only manager and differ only by the integer passed,
            // 5, 6 and 7.
            val selectAllChanged = composer.changed(manager)
            var selectAllAction = composer.rememberedValue()
            if (selectAllChanged || selectAllAction === empty) {
              selectAllAction = `PlaylistScreen$$ExternalSyntheticLambda28`(manager, 5)
              composer.updateRememberedValue(selectAllAction)
            }

            val invertChanged = composer.changed(manager)
            var invertSelectionAction = composer.rememberedValue()
            if (invertChanged || invertSelectionAction === empty) {
              invertSelectionAction = `PlaylistScreen$$ExternalSyntheticLambda28`(manager, 6)
              composer.updateRememberedValue(invertSelectionAction)
            }

            val deselectChanged = composer.changed(manager)
            var deselectAllAction = composer.rememberedValue()
            if (deselectChanged || deselectAllAction === empty) {
              deselectAllAction = `PlaylistScreen$$ExternalSyntheticLambda28`(manager, 7)
              composer.updateRememberedValue(deselectAllAction)
            }

            // Arguments are positional, so the order of callbacks here must match BrowserTopBar's
            // parameters. The null slots pass no action.
            BrowserTopBarKt.BrowserTopBar(
              title, inSelectionMode, selectedCount, itemCount, closeSelection as () -> Unit, null, null,
              textStateAction as () -> Unit, onSearchClick as () -> Unit, navigateAction as () -> Unit,
              null, null, singleSelection, null,
              scopedAction as () -> Unit, contextAction as () -> Unit, secondScopedAction as () -> Unit,
              preferencesAction as () -> Unit, viewModelAction as () -> Unit, selectAllAction as () -> Unit,
              invertSelectionAction as () -> Unit, deselectAllAction as () -> Unit,
              null, false, composer, 1572864, 3126, 0, 62914592
            )
            composer.end(false)
          }
        } else {
          composer.skipToGroupEnd()
        }
      }
    }
  }
}
