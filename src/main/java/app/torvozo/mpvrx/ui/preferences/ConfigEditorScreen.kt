package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Save
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import java.io.File

/**
 * Edits mpv.conf or input.conf. Saving stores the text in the settings, in the app's files, and
 * in the chosen config folder when one is set; then the editor closes.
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
    val stored = if (configType == ConfigType.MPV_CONF) preferences.mpvConf else preferences.inputConf
    TextFileEditor(
      title = configType.fileName,
      load = { stored.get() },
      save = { context, text ->
        stored.set(text)
        writeConfigCopies(context, configType.fileName, text, preferences.mpvConfStorageUri.get())
      },
    )
  }
}

/** The mpv.conf editor, as the settings open it. */
@Serializable
object MPVConfEditorScreen : Screen {
  @Composable
  override fun Content() = ConfigEditorScreen(ConfigEditorScreen.ConfigType.MPV_CONF).Content()
}

/**
 * Edits one Lua or JavaScript script by [scriptName] in the scripts folder (the chosen scripts
 * folder when set, else the app's own); null starts a new, empty script.
 */
@Serializable
data class LuaScriptEditorScreen(val scriptName: String? = null) : Screen {
  @Composable
  override fun Content() {
    val preferences = koinInject<AdvancedPreferences>()
    TextFileEditor(
      title = scriptName ?: "New script",
      load = { context -> if (scriptName == null) "" else readScript(context, scriptName, preferences.mpvScriptsStorageUri.get()) },
      save = { context, text ->
        val name = scriptName ?: "script.lua"
        writeConfigCopies(context, "scripts/$name", text, "")
        writeTreeFile(context, preferences.mpvScriptsStorageUri.get(), name, text, "scripts")
      },
    )
  }
}

/** A full-screen monospaced text editor with a save action. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TextFileEditor(
  title: String,
  load: suspend (Context) -> String,
  save: suspend (Context, String) -> Unit,
) {
  val context = LocalContext.current
  val backStack = LocalBackStack.current
  val scope = rememberCoroutineScope()
  var text by remember { mutableStateOf("") }
  var loaded by remember { mutableStateOf(false) }
  LaunchedEffect(Unit) {
    text = withContext(Dispatchers.IO) { runCatching { load(context) }.getOrDefault("") }
    loaded = true
  }
  Scaffold(
    topBar = {
      TopAppBar(
        title = { Text(title) },
        navigationIcon = {
          IconButton(onClick = { backStack.removeLastOrNull() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") }
        },
        actions = {
          IconButton(
            enabled = loaded,
            onClick = {
              scope.launch {
                val result = withContext(Dispatchers.IO) { runCatching { save(context, text) } }
                result
                  .onSuccess {
                    Toast.makeText(context, "$title saved", Toast.LENGTH_SHORT).show()
                    backStack.removeLastOrNull()
                  }.onFailure { e -> Toast.makeText(context, "Error saving: ${e.message}", Toast.LENGTH_LONG).show() }
              }
            },
          ) { Icon(Icons.Filled.Save, contentDescription = "Save") }
        },
      )
    },
  ) { padding ->
    Column(modifier = Modifier.fillMaxSize().padding(padding).padding(12.dp)) {
      OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        modifier = Modifier.fillMaxWidth().weight(1f),
        textStyle = TextStyle(fontFamily = FontFamily.Monospace, fontSize = MaterialTheme.typography.bodyMedium.fontSize),
      )
    }
  }
}

/** Writes [text] to [path] under the app's files, and into the folder [treeUri] when it is set. */
private fun writeConfigCopies(
  context: Context,
  path: String,
  text: String,
  treeUri: String,
) {
  val local = File(context.filesDir, path)
  local.parentFile?.mkdirs()
  local.writeText(text)
  writeTreeFile(context, treeUri, local.name, text)
}

private fun writeTreeFile(
  context: Context,
  treeUri: String,
  fileName: String,
  text: String,
  folder: String? = null,
) {
  if (treeUri.isBlank()) return
  val tree = DocumentFile.fromTreeUri(context, Uri.parse(treeUri)) ?: error("Cannot open the selected folder")
  // A script goes into the tree's scripts folder, matched case-insensitively, as the lists read it.
  val root = tree.listFiles().firstOrNull { folder != null && it.isDirectory && it.name.equals(folder, ignoreCase = true) } ?: tree
  val file = root.findFile(fileName) ?: root.createFile("text/plain", fileName)?.also { it.renameTo(fileName) }
  val uri = file?.uri ?: error("Could not write to the selected folder")
  context.contentResolver.openOutputStream(uri, "wt")?.use { it.write(text.toByteArray()) } ?: error("Could not write to the selected folder")
}

private fun readScript(
  context: Context,
  name: String,
  treeUri: String,
): String {
  if (treeUri.isNotBlank()) {
    val root = DocumentFile.fromTreeUri(context, Uri.parse(treeUri))
    val dir = root?.listFiles()?.firstOrNull { it.isDirectory && it.name.equals("scripts", ignoreCase = true) } ?: root
    val file = dir?.findFile(name)
    if (file != null) return context.contentResolver.openInputStream(file.uri)?.use { it.readBytes().decodeToString() } ?: ""
  }
  val local = File(File(context.filesDir, "scripts"), name)
  return if (local.isFile) local.readText() else ""
}
