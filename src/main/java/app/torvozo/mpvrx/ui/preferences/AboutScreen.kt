package app.torvozo.mpvrx.ui.preferences

import androidx.activity.ComponentActivity
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.presentation.Screen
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
    // Cuts the version at the first '-', so "1.4.1-beta" shows as "1.4.1". The literal fallback is
    // used only when versionName is null, and it is not cut.
    val versionName =
      context.packageManager
        .getPackageInfo(context.packageName, 0)
        .versionName
        ?.substringBefore('-')
        ?: "1.4.1-final"
    val githubRepoUrl = stringResource(R.string.github_repo_url)

    // The composition's context must be a ComponentActivity, or this cast throws. Scoping to the
    // activity lets update state outlive this screen.
    val viewModel: UpdateViewModel = viewModel(viewModelStoreOwner = context as ComponentActivity)
    // A null updateState is collected as a plain Idle flow.
    val updateState by
      (viewModel.updateState ?: MutableStateFlow(UpdateViewModel.UpdateState.Idle)).collectAsState()

    // Re-runs whenever the update state changes
    LaunchedEffect(updateState) {
    }
    Scaffold(
      topBar = {
        AboutTopBar(backStack)
      },
    ) { innerPadding ->
      AboutContent(
        viewModel = viewModel,
        context = context,
        versionName = versionName,
        backStack = backStack,
        githubRepoUrl = githubRepoUrl,
        innerPadding = innerPadding
      )
    }
  }
}
