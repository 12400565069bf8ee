package app.torvozo.mpvrx.ui.preferences

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.FileDownload
import androidx.compose.material.icons.filled.FileUpload
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import app.torvozo.mpvrx.utils.media.OpenDocumentTreeContract
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.koin.compose.koinInject
import java.util.UUID

/**
 * The player's custom buttons: fixed slots (the first four show in the controls), each empty or
 * holding a button whose code runs in mpv. Buttons can be exported to and imported from XML.
 */
@Serializable
object CustomButtonScreen : Screen {
  private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

  /** The stored slots; text that is not the slot form reads as all slots empty. */
  fun readSlots(stored: String): List<CustomButton?> {
    val slots = runCatching { json.decodeFromString(CustomButtonSlots.serializer(), stored).slots }.getOrNull() ?: emptyList()
    return List(CustomButtonSlots.SLOT_COUNT) { slots.getOrNull(it) }
  }

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val context = LocalContext.current
    val preferences = koinInject<PlayerPreferences>()
    val stored by preferences.customButtons.collectAsState()
    val slots = remember(stored) { readSlots(stored) }
    var editing by remember { mutableStateOf<Int?>(null) }
    fun store(list: List<CustomButton?>) = preferences.customButtons.set(json.encodeToString(CustomButtonSlots.serializer(), CustomButtonSlots(list)))

    val exportLauncher =
      rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument("text/xml")) { uri ->
        if (uri != null) {
          runCatching { context.contentResolver.openOutputStream(uri, "wt")?.use { it.write(exportCustomButtonsXml(slots).toByteArray()) } }
            .onSuccess { Toast.makeText(context, "Buttons exported", Toast.LENGTH_SHORT).show() }
            .onFailure { Toast.makeText(context, "Export failed: ${it.message}", Toast.LENGTH_LONG).show() }
        }
      }
    @Suppress("UNCHECKED_CAST")
    val importLauncher =
      rememberLauncherForActivityResult(OpenDocumentTreeContract(false) as ActivityResultContract<Array<String>?, Uri?>) { uri ->
        if (uri != null) {
          runCatching {
            val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() }.orEmpty()
            val imported = parseXmlImport(text)
            store(slots.mapIndexed { index, current -> imported.getOrNull(index) ?: current })
            imported.count { it != null }
          }.onSuccess { Toast.makeText(context, "$it buttons imported", Toast.LENGTH_SHORT).show() }
            .onFailure { Toast.makeText(context, "Failed to read file: ${it.message}", Toast.LENGTH_LONG).show() }
        }
      }

    Scaffold(
      topBar = {
        TopAppBar(
          title = { Text(stringResource(R.string.pref_custom_buttons_title)) },
          navigationIcon = {
            IconButton(onClick = { backStack.removeLastOrNull() }) {
              Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
            }
          },
          actions = {
            IconButton(onClick = { importLauncher.launch(arrayOf("text/xml", "application/xml", "*/*")) }) {
              Icon(Icons.Filled.FileDownload, contentDescription = "Import")
            }
            IconButton(onClick = { exportLauncher.launch("mpvrx_buttons.xml") }) { Icon(Icons.Filled.FileUpload, contentDescription = "Export") }
          },
        )
      },
    ) { padding ->
      LazyColumn(modifier = Modifier.fillMaxSize().padding(padding), contentPadding = PaddingValues(bottom = 24.dp)) {
        item {
          Text(
            "Tap any slot to edit it. The first four slots appear in the player's controls.",
            modifier = Modifier.padding(horizontal = 28.dp, vertical = 8.dp),
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.outline,
          )
        }
        itemsIndexed(slots) { index, button ->
          PreferenceCard(modifier = Modifier.clickable { editing = index }) {
            Row(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
              Column(modifier = Modifier.weight(1f)) {
                Text(button?.title ?: "Empty slot ${index + 1}", style = MaterialTheme.typography.titleMedium)
                Text(
                  if (button == null) "Tap to add a button" else button.scriptLanguage.displayName + if (index < 4) " · Primary" else "",
                  style = MaterialTheme.typography.bodySmall,
                  color = MaterialTheme.colorScheme.outline,
                )
              }
              if (button == null) {
                Icon(Icons.Filled.AddCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
              } else {
                Switch(checked = button.enabled, onCheckedChange = { checked -> store(slots.toMutableList().also { it[index] = button.copy(enabled = checked) }) })
                IconButton(onClick = { store(slots.toMutableList().also { it[index] = null }) }) { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
              }
            }
          }
        }
      }
    }

    editing?.let { index ->
      ButtonEditorDialog(
        initial = slots[index],
        onDismiss = { editing = null },
        onSave = { button ->
          store(slots.toMutableList().also { it[index] = button })
          editing = null
        },
      )
    }
  }

  @Composable
  private fun ButtonEditorDialog(
    initial: CustomButton?,
    onDismiss: () -> Unit,
    onSave: (CustomButton) -> Unit,
  ) {
    var title by remember { mutableStateOf(initial?.title.orEmpty()) }
    var language by remember { mutableStateOf(initial?.scriptLanguage ?: CustomButtonScriptLanguage.Lua) }
    var content by remember { mutableStateOf(initial?.content.orEmpty()) }
    var longPress by remember { mutableStateOf(initial?.longPressContent.orEmpty()) }
    var startup by remember { mutableStateOf(initial?.onStartup.orEmpty()) }
    val code = TextStyle(fontFamily = FontFamily.Monospace)
    AlertDialog(
      onDismissRequest = onDismiss,
      title = { Text(if (initial == null) "New button" else "Edit button") },
      text = {
        Column(modifier = Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
          OutlinedTextField(title, { title = it }, label = { Text("Button title *") }, singleLine = true, modifier = Modifier.fillMaxWidth())
          Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            CustomButtonScriptLanguage.entries.forEach { option ->
              FilterChip(selected = language == option, onClick = CustomButtonLanguageAction({ language = it }, option), label = { Text(option.displayName) })
            }
          }
          OutlinedTextField(content, { content = it }, label = { Text("On tap") }, textStyle = code, modifier = Modifier.fillMaxWidth().heightIn(min = 96.dp))
          OutlinedTextField(longPress, { longPress = it }, label = { Text("On long press") }, textStyle = code, modifier = Modifier.fillMaxWidth())
          OutlinedTextField(startup, { startup = it }, label = { Text("On startup") }, textStyle = code, modifier = Modifier.fillMaxWidth())
        }
      },
      confirmButton = {
        TextButton(
          enabled = title.isNotBlank(),
          onClick = {
            onSave(
              CustomButton(
                id = initial?.id ?: UUID.randomUUID().toString(),
                title = title.trim(),
                content = content,
                longPressContent = longPress,
                onStartup = startup,
                enabled = initial?.enabled ?: true,
                scriptLanguage = language,
              ),
            )
          },
        ) { Text("Save") }
      },
      dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
  }
}
