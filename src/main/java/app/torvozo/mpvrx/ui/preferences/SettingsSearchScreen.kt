/*
 * Hosts the settings search screen on the current composer. It remembers a focus requester and two
 * saveable string states: the raw query and a debounced copy. A launched effect keyed on the raw
 * query updates the debounced copy. Results are a derived state over the debounced text and the
 * resources, rebuilt whenever that text changes. A second effect, launched once, works with the
 * focus requester. Both states, the results, the keyboard controller and the back stack are handed
 * to the scaffold content, while the top bar gets the typography and the back stack.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import android.content.res.Resources

import app.torvozo.mpvrx.compat.ScrimKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import app.torvozo.mpvrx.compat.Expect_jvmKt
import app.torvozo.mpvrx.compat.SaverKt
import androidx.compose.ui.focus.FocusRequester
import app.torvozo.mpvrx.compat.AndroidCompositionLocals_androidKt
import app.torvozo.mpvrx.compat.CompositionLocalsKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation3.runtime.NavBackStack

import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.cards.FolderCardSlotLambda
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$Content$1$1`
import app.torvozo.mpvrx.ui.theme.EmphasizedTypography
import app.torvozo.mpvrx.ui.theme.TypeKt
import app.torvozo.mpvrx.ui.utils.CompositionLocalesKt

import coil3.disk.`UtilsKt$$ExternalSyntheticLambda0`

import app.torvozo.mpvrx.ui.preferences.`CombinedContext$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.ui.preferences.`Regex$$ExternalSyntheticLambda1`
import app.torvozo.mpvrx.ui.preferences.`StringsKt__StringsKt$$ExternalSyntheticLambda0`

import kotlinx.serialization.Serializable
import app.torvozo.mpvrx.compat.shouldExecute

@Serializable
object SettingsSearchScreen : Screen {
  /**
   * Starts with changed flags of 0 on the current composer.
   */
  @Composable override fun Content() = Content(0, currentComposer as GapComposer)

  fun Content(changed: Int, composer: GapComposer) {
    composer.startRestartGroup(2120862967)
    // Only bit 0 of the incoming flags is considered when deciding whether to skip.
    val dirty = changed and 1
    if (composer.shouldExecute(dirty, dirty != 0)) {
      // Despite the name this holds Resources; it is captured by the results derivation below.
      val context = composer.consume(AndroidCompositionLocals_androidKt.LocalResources) as Resources
      val backstack = composer.consume(CompositionLocalesKt.LocalBackStack) as NavBackStack<*>
      val keyboardController =
        composer.consume(CompositionLocalsKt.LocalSoftwareKeyboardController) as SoftwareKeyboardController?
      val empty = Composer.Companion.Empty
      // Each rememberedValue call reads the next slot in order, so these remember blocks must keep
      // their order across recompositions.
      var focusRequesterSlot = composer.rememberedValue()
      if (focusRequesterSlot === empty) {
        focusRequesterSlot = FocusRequester()
        composer.updateRememberedValue(focusRequesterSlot)
      }
      val focusRequester = focusRequesterSlot as FocusRequester
      val typography = composer.consume(TypeKt.LocalEmphasizedTypography) as EmphasizedTypography

      // Persist search state across navigation
      var searchQueryInit = composer.rememberedValue()
      if (searchQueryInit === empty) {
        searchQueryInit = `UtilsKt$$ExternalSyntheticLambda0`(4)
        composer.updateRememberedValue(searchQueryInit)
      }
      val searchQuery =
        SaverKt.rememberSaveable(arrayOf<Any?>(), searchQueryInit as Function0<*>, composer, 48) as MutableState<Any?>
      var debouncedQueryInit = composer.rememberedValue()
      if (debouncedQueryInit === empty) {
        debouncedQueryInit = `UtilsKt$$ExternalSyntheticLambda0`(5)
        composer.updateRememberedValue(debouncedQueryInit)
      }
      val debouncedQuery =
        SaverKt.rememberSaveable(arrayOf<Any?>(), debouncedQueryInit as Function0<*>, composer, 48) as MutableState<Any?>

      // Debounce search input
      val query = searchQuery.value as String
      // The debounce coroutine object is replaced only if either state holder changes. The effect
      // is keyed on the current query text, so each edit relaunches it with the latest text.
      val debounceInvalid = composer.changed(searchQuery) or composer.changed(debouncedQuery)
      var debounce = composer.rememberedValue()
      if (debounceInvalid || debounce === empty) {
        debounce = SettingsSearchScreenContent11(searchQuery, debouncedQuery, null, 0)
        composer.updateRememberedValue(debounce)
      }
      Updater.LaunchedEffect(composer, query, debounce as Function2<*, *, *>)

      // Keyed on the debounced text, not the raw query, so results are rebuilt at most once per
      // settled input rather than per keystroke.
      val queryChanged = composer.changed(debouncedQuery.value as String)
      var results = composer.rememberedValue()
      if (queryChanged || results === empty) {
        results = Updater.derivedStateOf(`Regex$$ExternalSyntheticLambda1`(3, debouncedQuery, context))
        composer.updateRememberedValue(results)
      }
      val searchResults = results as State<*>

      var focusEffect = composer.rememberedValue()
      if (focusEffect === empty) {
        focusEffect = `MpvHelpScreen$Content$1$1`(focusRequester, null, 2)
        composer.updateRememberedValue(focusEffect)
      }
      // Keyed on Unit, so this runs once when the screen opens.
      Updater.LaunchedEffect(composer, Unit, focusEffect as Function2<*, *, *>)

      ScrimKt.Scaffold_TvnljyQ(
        null,
        Expect_jvmKt.rememberComposableLambda(
          -852736333,
          `CombinedContext$$ExternalSyntheticLambda0`(5, typography, backstack),
          composer,
        ),
        null,
        null,
        null,
        0,
        0L,
        0L,
        null,
        Expect_jvmKt.rememberComposableLambda(
          -1660772920,
          FolderCardSlotLambda(
            focusRequester,
            keyboardController,
            searchQuery,
            searchResults,
            backstack,
            debouncedQuery,
            7,
          ),
          composer,
        ),
        composer,
        805306416,
        509,
      )
    } else {
      composer.skipToGroupEnd()
    }
    // When a restart scope exists, it is given a lambda that recomposes Content with the same
    // changed value.
    val scope = composer.endRestartGroup()
    if (scope != null) {
      scope.updateScope(`StringsKt__StringsKt$$ExternalSyntheticLambda0`(this, changed, 16) as (Composer, Int) -> Unit)
    }
  }
}
