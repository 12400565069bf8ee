/*
 * Builds one piece of Compose UI for each instance, chosen by an integer id: top app bars, icon
 * buttons, one browser top bar and one floating action button, all tied to the same NavBackStack.
 * A top bar branch fills its navigation icon by building another instance of this class with a
 * different id and running it with the current composer, so most ids work in title-and-icon pairs
 * such as 3 and 4. Button branches get click handlers built from the stack and a small index, and
 * remember them for each stack. The id and the stack are fixed at construction, so an instance
 * always renders the same branch.
 */
package app.torvozo.mpvrx.ui.editor

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey

import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.browser.components.BrowserTopBar
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListScreenExternalSyntheticLambda0
import app.torvozo.mpvrx.ui.lua.LuaScriptsUiLambda
import app.torvozo.mpvrx.ui.preferences.`LibrariesScreen$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.ui.preferences.YtdlpSettingsScreenExternalSyntheticLambda1
import app.torvozo.mpvrx.ui.preferences.fabContent25
import app.torvozo.mpvrx.ui.preferences.iconButtonContent10
import app.torvozo.mpvrx.ui.preferences.iconButtonContent12
import app.torvozo.mpvrx.ui.preferences.iconButtonContent13
import app.torvozo.mpvrx.ui.preferences.iconButtonContent14
import app.torvozo.mpvrx.ui.preferences.iconButtonContent15
import app.torvozo.mpvrx.ui.preferences.iconButtonContent18
import app.torvozo.mpvrx.ui.preferences.iconButtonContent20
import app.torvozo.mpvrx.ui.preferences.iconButtonContent22
import app.torvozo.mpvrx.ui.preferences.iconButtonContent23
import app.torvozo.mpvrx.ui.preferences.iconButtonContent26
import app.torvozo.mpvrx.ui.preferences.iconButtonContent28
import app.torvozo.mpvrx.ui.preferences.iconButtonContent4
import app.torvozo.mpvrx.ui.preferences.iconButtonContent6
import app.torvozo.mpvrx.ui.preferences.iconButtonContent8
import app.torvozo.mpvrx.ui.preferences.topBarTitle11
import app.torvozo.mpvrx.ui.preferences.topBarTitle16
import app.torvozo.mpvrx.ui.preferences.topBarTitle17
import app.torvozo.mpvrx.ui.preferences.topBarTitle19
import app.torvozo.mpvrx.ui.preferences.topBarTitle21
import app.torvozo.mpvrx.ui.preferences.topBarTitle24
import app.torvozo.mpvrx.ui.preferences.topBarTitle27
import app.torvozo.mpvrx.ui.preferences.topBarTitle3
import app.torvozo.mpvrx.ui.preferences.topBarTitle5
import app.torvozo.mpvrx.ui.preferences.topBarTitle7
import app.torvozo.mpvrx.ui.preferences.topBarTitle9
import app.torvozo.mpvrx.ui.preferences.topBarTitleDefault

/**
 * Composable content (top bars, navigation icons and a floating action button) selected by [classId],
 * all bound to the same navigation back stack.
 */
@OptIn(ExperimentalMaterial3Api::class)
class `MpvHelpScreen$$ExternalSyntheticLambda5`(
  private val stack: NavBackStack<NavKey>,
  private val classId: Int,
) : Function2<Composer, Int, Unit> {

  // A composable lambda is compiled to a (Composer, Int) function, so it can be run with the given composer.
  @Suppress("UNCHECKED_CAST")
  override fun invoke(composer: Composer, changed: Int) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
  }

  /**
   * Built once when the object is constructed, capturing stack and classId; the invoke override
   * above runs it. Any classId outside 0 to 28, such as -1 or 29, falls to the else branch at the
   * end.
   */
  private val content: @Composable () -> Unit = {
    when (classId) {
      0 -> {
        // The title comes from ui wrapping LuaScriptsUiLambda(20), and the navigation icon is case
        // 2 of this class, run with the current composer and 0 as its changed flags.
        TopAppBar(
          title = ui(LuaScriptsUiLambda(20)),
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 2)(currentComposer, 0) },
        )
      }
      // This is the only branch that uses BrowserTopBar instead of TopAppBar.
      1 -> {
        // Remembered with no key, so this callback is created on first composition and kept even
        // if stack changes; the next one is keyed on stack and is rebuilt when a different stack
        // instance arrives.
        val folderListCallback = remember { FolderListScreenExternalSyntheticLambda0(21) }
        val backStackCallback = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 8) }
        // The arguments are positional: the "Network" string first, the two callbacks in the fifth
        // and tenth slots, a no-op lambda near the end, and false, 0, Modifier or null everywhere
        // else.
        BrowserTopBar(
          "Network", false, 0, 0, folderListCallback, Modifier, null, null, null, backStackCallback, null, null,
          false, null, null, null, null, null, null, null, null, null, {}, false,
        )
      }
      2 -> {
        // Keying remember on stack gives IconButton the same onClick object on each recomposition
        // while the stack is unchanged, instead of a new handler every time.
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 0) },
          content = ui(LuaScriptsUiLambda(21)),
        )
      }
      3 -> {
        // Pairs with case 4, which draws its back icon; cases 5/6, 7/8, 9/10, 11/12, 17/18, 19/20,
        // 21/22 and 27/28 follow the same title-then-icon pattern.
        TopAppBar(
          title = topBarTitle3,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 4)(currentComposer, 0) },
        )
      }
      4 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 13) },
          content = iconButtonContent4,
        )
      }
      5 -> {
        TopAppBar(
          title = topBarTitle5,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 6)(currentComposer, 0) },
        )
      }
      6 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 14) },
          content = iconButtonContent6,
        )
      }
      7 -> {
        TopAppBar(
          title = topBarTitle7,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 8)(currentComposer, 0) },
        )
      }
      8 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 20) },
          content = iconButtonContent8,
        )
      }
      9 -> {
        TopAppBar(
          title = topBarTitle9,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 10)(currentComposer, 0) },
        )
      }
      10 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 21) },
          content = iconButtonContent10,
        )
      }
      11 -> {
        TopAppBar(
          title = topBarTitle11,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 12)(currentComposer, 0) },
        )
      }
      12 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 22) },
          content = iconButtonContent12,
        )
      }
      // No top bar in this class uses cases 13, 14, 23 or 25 as its navigation icon, so these
      // render only when an instance is built with that id directly.
      13 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 24) },
          content = iconButtonContent13,
        )
      }
      14 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 25) },
          content = iconButtonContent14,
        )
      }
      15 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 26) },
          content = iconButtonContent15,
        )
      }
      16 -> {
        // Unlike the other top bars, this one points back to the lower id 15, and it sets its
        // container to the theme's surface color instead of TopAppBar's default colors.
        TopAppBar(
          title = topBarTitle16,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 15)(currentComposer, 0) },
          colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
        )
      }
      17 -> {
        TopAppBar(
          title = topBarTitle17,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 18)(currentComposer, 0) },
        )
      }
      18 -> {
        IconButton(
          onClick = remember(stack) { `MpvHelpScreen$$ExternalSyntheticLambda19`(stack, 28) },
          content = iconButtonContent18,
        )
      }
      19 -> {
        TopAppBar(
          title = topBarTitle19,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 20)(currentComposer, 0) },
        )
      }
      // Cases 20 to 28 take their click handlers from `LibrariesScreen$$ExternalSyntheticLambda7`,
      // each with its own index, still keyed on stack.
      20 -> {
        // From here on, click callbacks come from `LibrariesScreen$$ExternalSyntheticLambda7` instead
        // of `MpvHelpScreen$$ExternalSyntheticLambda19`.
        IconButton(
          onClick = remember(stack) { `LibrariesScreen$$ExternalSyntheticLambda7`(stack, 1) },
          content = iconButtonContent20,
        )
      }
      21 -> {
        TopAppBar(
          title = topBarTitle21,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 22)(currentComposer, 0) },
        )
      }
      22 -> {
        IconButton(
          onClick = remember(stack) { `LibrariesScreen$$ExternalSyntheticLambda7`(stack, 0) },
          content = iconButtonContent22,
        )
      }
      23 -> {
        IconButton(
          onClick = remember(stack) { `LibrariesScreen$$ExternalSyntheticLambda7`(stack, 2) },
          content = iconButtonContent23,
        )
      }
      24 -> {
        // The navigation icon is case 26, which skips 25 because 25 is a floating action button,
        // not an icon button.
        TopAppBar(
          title = topBarTitle24,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 26)(currentComposer, 0) },
        )
      }
      25 -> {
        // This is the only floating action button here; its container uses the theme's primary
        // color, and its click handler is index 4 of `LibrariesScreen$$ExternalSyntheticLambda7`.
        FloatingActionButton(
          onClick = remember(stack) { `LibrariesScreen$$ExternalSyntheticLambda7`(stack, 4) },
          containerColor = MaterialTheme.colorScheme.primary,
          content = fabContent25,
        )
      }
      26 -> {
        IconButton(
          onClick = remember(stack) { `LibrariesScreen$$ExternalSyntheticLambda7`(stack, 5) },
          content = iconButtonContent26,
        )
      }
      27 -> {
        TopAppBar(
          title = topBarTitle27,
          navigationIcon = { `MpvHelpScreen$$ExternalSyntheticLambda5`(stack, 28)(currentComposer, 0) },
        )
      }
      28 -> {
        // This is the highest id listed; any larger value renders the default top bar below.
        IconButton(
          onClick = remember(stack) { `LibrariesScreen$$ExternalSyntheticLambda7`(stack, 10) },
          content = iconButtonContent28,
        )
      }
      else -> {
        // This default covers every id not listed above; its navigation icon comes from
        // YtdlpSettingsScreenExternalSyntheticLambda1 with index 1 instead of from this class,
        // invoked the same way with the current composer and 0.
        TopAppBar(
          title = topBarTitleDefault,
          navigationIcon = { YtdlpSettingsScreenExternalSyntheticLambda1(stack, 1)(currentComposer, 0) },
        )
      }
    }
  }
}
