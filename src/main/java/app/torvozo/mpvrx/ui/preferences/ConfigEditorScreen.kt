@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.gestures.DragSuspendLambda
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.saveConfigFile
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.editor.HelpEntryKind
import app.torvozo.mpvrx.ui.editor.MpvCompletion
import app.torvozo.mpvrx.ui.editor.MpvHelpDataLambda0
import app.torvozo.mpvrx.ui.editor.MpvHelpScreen
import app.torvozo.mpvrx.ui.editor.MpvScriptEditor
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import coil3.RealImageLoaderExecuteResult
import coil3.intercept.EngineInterceptorIntercept
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import me.zhanghai.compose.preference.`FooterPreferenceKt$$ExternalSyntheticLambda1`
import org.koin.compose.koinInject

/**
 * Edits mpv.conf or input.conf: the text the settings hold, or the file of the chosen config folder
 * when it has one; saving stores it in the settings, in the app's files (mpv's config folder) and
 * in the chosen folder, then the editor closes.
 */
@Serializable
data class ConfigEditorScreen(val configType: ConfigType) : Screen {
  enum class ConfigType(val fileName: String) {
    MPV_CONF("mpv.conf"),
    INPUT_CONF("input.conf"),
  }

  @Composable
  override fun Content() {
    val preferences = koinInject<AdvancedPreferences>()
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val scope = rememberCoroutineScope()
    val fileName = configType.fileName
    val treeUri = remember { mutableStateOf(preferences.mpvConfStorageUri.get()) }
    val content = remember { mutableStateOf((if (configType == ConfigType.MPV_CONF) preferences.mpvConf else preferences.inputConf).get()) }
    val error = remember { mutableStateOf<String?>(null) }
    // The first commit's load (DragSuspendLambda 27): the chosen folder's file, read on IO, when a folder is chosen.
    LaunchedEffect(Unit, block = DragSuspendLambda(treeUri, context, fileName, content, null, 27) as suspend CoroutineScope.() -> Unit)
    ScriptEditorScaffold(
      title = { Text(fileName) },
      onSave = { scope.launch(Dispatchers.IO) { saveConfigFile(configType, preferences, context, fileName, treeUri, content, backStack, error) } },
      helpFilter = if (configType == ConfigType.MPV_CONF) HelpEntryKind.Option else HelpEntryKind.Command,
      content = content,
      language = "conf",
      // mpv.conf's options; input.conf's key names, commands and properties.
      completions = MpvHelpDataLambda0(if (configType == ConfigType.MPV_CONF) 26 else 27)() as List<MpvCompletion>,
    )
  }
}

/**
 * Edits one Lua or JavaScript script by [scriptName] in the scripts folder of the chosen config
 * folder; null starts a new script, which the name field and the Lua/JS chips name.
 */
@Serializable
data class LuaScriptEditorScreen(val scriptName: String? = null) : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<AdvancedPreferences>()
    val context = LocalContext.current
    val backStack = LocalBackStack.current
    val scope = rememberCoroutineScope()
    val treeUri = remember { mutableStateOf(preferences.mpvConfStorageUri.get()) }
    val content = remember { mutableStateOf("") }
    val savedContent = remember { mutableStateOf("") }
    val name = remember { mutableStateOf(scriptName?.substringBeforeLast('.') ?: "") }
    val extension = remember { mutableStateOf(scriptName?.substringAfterLast('.', "lua") ?: "lua") }
    val unsavedChanges = remember { mutableStateOf(false) }
    // The first commit's load (RealImageLoaderExecuteResult 25): a named script of a chosen folder is read on IO
    // by EngineInterceptorIntercept 11.
    LaunchedEffect(Unit) { RealImageLoaderExecuteResult(this@LuaScriptEditorScreen, treeUri, context, content, savedContent, null, 25).invoke(this) }
    ScriptEditorScaffold(
      title = { `FooterPreferenceKt$$ExternalSyntheticLambda1`(name, unsavedChanges, extension, 11)(currentComposer, 0) },
      onSave = {
        val named = LuaScriptEditorScreen(name.value.takeIf { it.isNotBlank() }?.let { "$it.${extension.value}" })
        scope.launch(Dispatchers.IO) { EngineInterceptorIntercept(context, named, content, treeUri, unsavedChanges, null, 13).invoke(this) }
      },
      helpFilter = if (extension.value == "js") HelpEntryKind.JsApi else HelpEntryKind.Command,
      content = content,
      language = extension.value,
      onEdit = { unsavedChanges.value = true },
      onDelete = scriptName?.let {
        { scope.launch(Dispatchers.IO) { RealImageLoaderExecuteResult(context, this@LuaScriptEditorScreen, preferences, treeUri, backStack, null, 26).invoke(this) } }
      },
    )
  }
}

/** The editors' screen: a bar with back, mpv help, save and (a saved script's) delete, and the code editor over [content]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ScriptEditorScaffold(
  title: @Composable () -> Unit,
  onSave: () -> Unit,
  helpFilter: HelpEntryKind,
  content: MutableState<String>,
  language: String,
  onEdit: () -> Unit = {},
  completions: List<MpvCompletion> = emptyList(),
  onDelete: (() -> Unit)? = null,
) {
  val backStack = LocalBackStack.current
  Scaffold(
    topBar = {
      TopAppBar(
        title = title,
        navigationIcon = { IconButton({ backStack.removeLastOrNull() }) { CardPreferencesComposableLambda(11)(currentComposer, 0) } },
        actions = {
          IconButton({ backStack.add(MpvHelpScreen(helpFilter)) }) { CardPreferencesComposableLambda(12)(currentComposer, 0) }
          IconButton(onSave) { CardPreferencesComposableLambda(13)(currentComposer, 0) }
          onDelete?.let { IconButton(it) { LuaScriptsScreenContent(25)(currentComposer, 0) } }
        },
      )
    },
  ) { padding ->
    MpvScriptEditor(content.value, { content.value = it; onEdit() }, language, Modifier.fillMaxSize().padding(padding), completions)
  }
}
