/*
 * Shows the subtitle settings screen: a top bar with a title and a back button over a body that
 * draws the cards. It injects the preferences, the Wyzie repository and the file manager, and
 * creates the fonts folder picker and a scan counter. The body receives all of these in a single
 * call together with the scaffold padding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.preferences

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.repository.wyzie.WyzieSearchRepository
import app.torvozo.mpvrx.ui.mediainfo.`MediaInfoActivity$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import com.github.k1rakishou.fsaf.FileManager
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject

/**
 * Subtitle settings: the first commit's title and back icon (PreferencesScreenLambda's last branch
 * and 24) over its list body (`MediaInfoActivity$$ExternalSyntheticLambda19`
 * 3: general, fonts, online sources and style cards) under a top bar; the fonts folder picker
 * stores the picked folder, and the font scan reruns when the counter it shares is raised.
 */
@Serializable
object SubtitlesPreferencesScreen : Screen {
  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val preferences = koinInject<SubtitlesPreferences>()
    val repository = koinInject<WyzieSearchRepository>()
    val fileManager = koinInject<FileManager>()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The counter starts at 0 and survives recomposition. The same state object is handed to the
    // body, so the body and the copy job both see its raises.
    val fontsScan = remember { mutableStateOf(0) }
    // Only a returned URI is stored, as its string form. Cancelling the picker keeps the old fonts
    // folder.
    val fontsFolderPicker =
      rememberLauncherForActivityResult(OpenDocumentTreeContract(3) as ActivityResultContract<Uri?, Uri?>) { uri ->
        if (uri != null) preferences.fontsFolder.set(uri.toString())
      }
    Scaffold(
      topBar = {
        TopAppBar(
          title = { PreferencesScreenLambda(29)() },
          navigationIcon = { IconButton(onClick = { backStack.removeLastOrNull() }) { PreferencesScreenLambda(24)() } },
        )
      },
    ) { padding ->
      `MediaInfoActivity$$ExternalSyntheticLambda19`(preferences, context, repository, fontsFolderPicker, scope, fileManager, fontsScan)
        .invoke(padding, currentComposer, 0)
    }
  }
}
