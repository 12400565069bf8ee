/*
 * Builds the About destination from three values read on composition: the installed version name,
 * the repository link string and an activity-scoped UpdateViewModel.
 * `MpvHelpScreen$$ExternalSyntheticLambda5` draws the top bar.
 * `MainScreen$$ExternalSyntheticLambda8` gets all three values plus the context and back stack and
 * fills the scaffold body. The object is @Serializable and holds no state of its own.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda8`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.update.UpdateViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.Serializable

/**
 * AboutScreen - Displays app information, update state and device details.
 */
@Serializable
object AboutScreen : Screen {
  @Composable
  override fun Content() {
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    // Keeps only the text before the first dash, so "1.4.1-final" shows as "1.4.1". If the package
    // reports no version name, the fallback string is used whole, dash included.
    val versionName =
      context.packageManager
        .getPackageInfo(context.packageName, 0)
        .versionName
        ?.substringBefore('-')
        ?: "1.4.1-final"
    val githubRepoUrl = stringResource(R.string.github_repo_url)

    // Scoping to the activity returns the same UpdateViewModel to every caller using this owner.
    // The cast requires LocalContext to be the ComponentActivity itself, not a wrapper around it.
    val viewModel: UpdateViewModel = viewModel(viewModelStoreOwner = context as ComponentActivity)
    // When the view model exposes no flow, a fresh Idle flow is collected instead, so updateState
    // is never null.
    val updateState by
      (viewModel.updateState ?: MutableStateFlow(UpdateViewModel.UpdateState.Idle)).collectAsState()

    // Re-runs whenever the update state changes
    LaunchedEffect(updateState) {
    }
    // The first commit's top bar (bar 3) and About list (`MainScreen$$ExternalSyntheticLambda8` 3:
    // the header card, support, updates and the device's system card).
    Scaffold(topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 3)(currentComposer, 0) }) { innerPadding ->
      `MainScreen$$ExternalSyntheticLambda8`(viewModel, context, versionName, backStack, githubRepoUrl, 3)
        .invoke(innerPadding, currentComposer, 0)
    }
  }
}
