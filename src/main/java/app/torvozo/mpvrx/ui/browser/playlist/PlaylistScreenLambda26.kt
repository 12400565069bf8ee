/*
 * Draws a Material 3 search bar input field in one of four setups, picked by classId: 0, 1, 2, or
 * any other value. Each branch shows the text held in state1 and writes edits back through a
 * remembered change handler keyed on state1. It attaches requester so outside code can move focus
 * into the field, and builds the trailing icon from both state and state1. expanded is passed as
 * false in every branch. The branches differ only in the placeholder and icon content and in the
 * variant numbers handed to the helper handlers.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser.playlist

import androidx.compose.material3.SearchBarDefaults
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.torvozo.mpvrx.compat.Expect_jvmKt.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester

import app.torvozo.mpvrx.ui.browser.folderlist.lambda1884268597
import app.torvozo.mpvrx.ui.browser.folderlist.lambda1634167318
import app.torvozo.mpvrx.ui.browser.medialibrary.lambda1068606318
import app.torvozo.mpvrx.ui.browser.medialibrary.lambda1107310003
import app.torvozo.mpvrx.ui.browser.sheets.PlayLinkSheetKtExternalSyntheticLambda6
import app.torvozo.mpvrx.ui.editor.MpvHelpScreenExternalSyntheticLambda10
import app.torvozo.mpvrx.ui.player.`VideoFilters$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.shouldExecute

/** Search bar input field shared by several screens; [classId] selects the variant. */
class `PlaylistScreen$$ExternalSyntheticLambda26`(
  private val requester: FocusRequester,
  private val state1: MutableState<String>,
  private val state: MutableState<Any?>,
  private val classId: Int,
) : Function2<Any?, Any?, Any?> {
  /**
   * composerArg must be a Composer and changedArg an Int, or the casts below throw
   * ClassCastException before anything is drawn.
   */
  override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
      when (this.classId) {
      0 -> {
        val composer = composerArg as Composer
        // Worked flags: changed = 2 gives (2 and 3) = 2, so the first argument is false and the
        // body may be skipped; changed = 0 or 1 gives true and forces it to run.
        val intValue = changedArg as Int
        // Skip when nothing changed since the last composition
        if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
          val companion = Modifier.Companion
          // remember(this.state1) rebuilds the change handler only when a different MutableState
          // object is passed in, while the key-less remember calls for onSearch and
          // onExpandedChange create their handlers once per call site.
          runComposable(composer) { SearchBarDefaults.InputField(query = this.state1.value, onQueryChange = remember(this.state1) { MpvHelpScreenExternalSyntheticLambda10(this.state1, 14) }, onSearch = remember {
            `VideoFilters$$ExternalSyntheticLambda0`(2)
          }, expanded = false, onExpandedChange = remember {
            `VideoFilters$$ExternalSyntheticLambda0`(1)
          }, modifier = companion.focusRequester(this.requester), placeholder = lambda86276514, leadingIcon = lambda2089639807, trailingIcon = rememberComposableLambda(29411168, true, PlayLinkSheetKtExternalSyntheticLambda6(this.state, this.state1, 6)), interactionSource = null) }
        } else {
          // When the body is skipped, skipToGroupEnd keeps the content emitted last time for this
          // group, so the field stays on screen without being rebuilt.
          composer.skipToGroupEnd()
        }
        }
      // Same field as branch 0, with its own placeholder, leading icon and handler variants.
      1 -> {
        val composer = composerArg as Composer
        val intValue1 = changedArg as Int
        if (composer.shouldExecute((intValue1 and 3) != 2, intValue1 and 1)) {
          val companion1 = Modifier.Companion
          runComposable(composer) { SearchBarDefaults.InputField(query = this.state1.value, onQueryChange = remember(this.state1) { MpvHelpScreenExternalSyntheticLambda10(this.state1, 6) }, onSearch = remember {
            // The cast only restates the type that onSearch expects; if the helper object does not
            // implement (String) -> Unit, it fails here at runtime.
            `PlaylistScreen$$ExternalSyntheticLambda12`(19) as (String) -> Unit
          }, expanded = false, onExpandedChange = remember {
            `PlaylistScreen$$ExternalSyntheticLambda12`(18) as (Boolean) -> Unit
          }, modifier = companion1.focusRequester(this.requester), placeholder = lambda1884268597, leadingIcon = lambda1634167318, trailingIcon = rememberComposableLambda(-1384066039, true, PlayLinkSheetKtExternalSyntheticLambda6(this.state, this.state1, 3)), interactionSource = null) }
        } else {
          composer.skipToGroupEnd()
        }
        }
      // Same field again, with the content and handler variants for this setup.
      2 -> {
        val composer = composerArg as Composer
        val intValue2 = changedArg as Int
        if (composer.shouldExecute((intValue2 and 3) != 2, intValue2 and 1)) {
          val companion2 = Modifier.Companion
          runComposable(composer) { SearchBarDefaults.InputField(query = this.state1.value, onQueryChange = remember(this.state1) { MpvHelpScreenExternalSyntheticLambda10(this.state1, 9) }, onSearch = remember {
            `PlaylistScreen$$ExternalSyntheticLambda12`(22) as (String) -> Unit
          }, expanded = false, onExpandedChange = remember {
            // Branch 2 and the fallback branch both use handler variant 5 for onExpandedChange.
            `PlaylistScreen$$ExternalSyntheticLambda12`(5) as (Boolean) -> Unit
          }, modifier = companion2.focusRequester(this.requester), placeholder = lambda1068606318, leadingIcon = lambda1107310003, trailingIcon = rememberComposableLambda(1011740972, true, PlayLinkSheetKtExternalSyntheticLambda6(this.state, this.state1, 4)), interactionSource = null) }
        } else {
          composer.skipToGroupEnd()
        }
        }
      else -> {
        // Any classId other than 0, 1 or 2 lands here, negative values included.
        val composer = composerArg as Composer
        val intValue3 = changedArg as Int
        if (composer.shouldExecute((intValue3 and 3) != 2, intValue3 and 1)) {
          val companion3 = Modifier.Companion
          runComposable(composer) { SearchBarDefaults.InputField(query = this.state1.value, onQueryChange = remember(this.state1) { MpvHelpScreenExternalSyntheticLambda10(this.state1, 11) }, onSearch = remember {
            `PlaylistScreen$$ExternalSyntheticLambda12`(27) as (String) -> Unit
          }, expanded = false, onExpandedChange = remember {
            `PlaylistScreen$$ExternalSyntheticLambda12`(5) as (Boolean) -> Unit
          }, modifier = companion3.focusRequester(this.requester), placeholder = lambda2107531648, leadingIcon = lambda852061919, trailingIcon = rememberComposableLambda(-483311810, true, PlayLinkSheetKtExternalSyntheticLambda6(this.state, this.state1, 5)), interactionSource = null) }
        } else {
          composer.skipToGroupEnd()
        }
        }
      }
      // Every branch returns Unit; drawing the field is the only effect.
      return Unit
  }
}
