/*
 * Builds a full-screen editor for one custom button's script with Compose. Invoking with kind 0
 * draws a background-coloured surface and, inside it, a copy of this object with kind 1, which
 * draws the real content. That content is a column: a top app bar, then a script editor that fills
 * the remaining height. The bar's title, navigation icon and actions come from other callables
 * that are given the same label, script, icon, language and visibility states. The editor's
 * language tag comes from the language state's ordinal, and its text-change handler is remembered
 * against the script field and the three script states.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.MainActivityComposeLambda
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import app.torvozo.mpvrx.ui.editor.MpvScriptEditor
import app.torvozo.mpvrx.ui.utils.LocalBackStack

/**
 * Holds every value both kinds need; the kind 0 path forwards each field unchanged and replaces
 * only the kind.
 */
class CustomButtonEditorContent(
  private val title: String,
  private val labelState: MutableState<*>,
  private val onSave: (Any?) -> Unit,
  private val buttonKey: String,
  private val firstScriptState: MutableState<*>,
  private val secondScriptState: MutableState<*>,
  private val thirdScriptState: MutableState<*>,
  private val iconState: MutableState<*>,
  private val languageState: MutableState<CustomButtonScriptLanguage>,
  private val visibleState: MutableState<*>,
  private val scriptText: String,
  private val scriptField: String,
  private val kind: Int,
) {
  // Kind 0 wraps the editor in a full-size themed surface; any other kind draws the editor itself.
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  operator fun invoke() {
    when (kind) {
      0 -> {
        Surface(
          color = MaterialTheme.colorScheme.background,
          modifier = Modifier.fillMaxSize(),
        ) {
          // Passing 1 here ends the nesting, because the inner copy takes the else branch, so a
          // kind 0 call adds exactly one surface level.
          CustomButtonEditorContent(
            title,
            labelState,
            onSave,
            buttonKey,
            firstScriptState,
            secondScriptState,
            thirdScriptState,
            iconState,
            languageState,
            visibleState,
            scriptText,
            scriptField,
            1,
          ).invoke()
        }
      }
      else -> {
        // Read once at this level and handed to the actions callable as its first argument.
        val backStack = LocalBackStack.current
        // The same fill-size modifier is shared by the column, the editor box (before weight and
        // IME padding are added) and the editor itself.
        val editorModifier = Modifier.fillMaxSize()
        Column(
          modifier = editorModifier,
        ) {
          TopAppBar(
            title = {
              `SheetDefaultsKt$$ExternalSyntheticLambda7`(title, 26).invoke(currentComposer, 0)
            },
            navigationIcon = {
              MainActivityComposeLambda(
                labelState,
                firstScriptState,
                secondScriptState,
                thirdScriptState,
                iconState,
                languageState,
                visibleState,
                buttonKey,
                onSave,
              ).invoke(currentComposer, 0)
            },
            actions = {
              CustomButtonScreenActions(
                backStack,
                labelState,
                onSave,
                buttonKey,
                firstScriptState,
                secondScriptState,
                thirdScriptState,
                iconState,
                languageState,
                visibleState,
              ).invoke(currentComposer, 0)
            },
          )
          // Maps the language enum by position: the first constant gives "lua" and the second
          // gives "js"; any further constant reaches the throwing branch.
          val languageTag = when (languageState.value.ordinal) {
            0 -> "lua"
            1 -> "js"
            else -> throw NoWhenBranchMatchedException()
          }
          // weight(1f) gives this box all the column height left below the top app bar, and
          // imePadding shrinks it while the keyboard is open.
          Box(
            modifier = editorModifier
              .weight(1f)
              .imePadding(),
            contentAlignment = Alignment.TopStart,
          ) {
            MpvScriptEditor(
              scriptText,
              remember(scriptField, firstScriptState, secondScriptState, thirdScriptState) {
                `MainScreen$$ExternalSyntheticLambda10`(scriptField, firstScriptState, secondScriptState, thirdScriptState, 17)
              } as (String) -> Unit,
              languageTag,
              editorModifier,
            )
          }
        }
      }
    }
  }
}
