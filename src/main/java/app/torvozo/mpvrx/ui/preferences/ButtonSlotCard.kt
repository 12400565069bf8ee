package app.torvozo.mpvrx.ui.preferences

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.editor.MpvHelpScreen
import app.torvozo.mpvrx.ui.player.controls.PlayerSheetsLambda26
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState

/**
 * One button of the custom buttons list (MainScreen lambda 16): its card (ButtonSlotCardContent),
 * unfolding into CustomButtonScreenLambda13, and a script open in CustomButtonEditorContent. Saving
 * or deleting changes [buttons], which the screen stores.
 */
@Composable
fun LazyItemScope.CustomButtonSlotItem(buttons: MutableList<Any?>, reorderState: ReorderableLazyListState, index: Int, button: CustomButton) {
  ReorderableItem(reorderState, key = button.toString()) { dragging ->
    val title = remember { mutableStateOf(button.title) }
    val content = remember { mutableStateOf(button.content) }
    val longPress = remember { mutableStateOf(button.longPressContent) }
    val startup = remember { mutableStateOf(button.onStartup) }
    val enabled = remember { mutableStateOf(button.enabled) }
    val language = remember { mutableStateOf(button.scriptLanguage) }
    val expanded = remember { mutableStateOf(false) }
    val editor = remember { mutableStateOf<String?>(null) }
    val label = "Slot ${index + 1}"
    val save = { edited: Any? ->
      buttons[index] = edited
      expanded.value = false
      editor.value = null
    }
    Column {
      ButtonSlotCardContent(
        label, button, expanded.value, if (dragging) 8f else 1f,
        { Icon(Icons.Filled.DragHandle, "Drag", Modifier.draggableHandle()) },
        { expanded.value = it as Boolean },
        { buttons.removeAt(index) },
      ).invoke()
      AnimatedVisibility(expanded.value) {
        CustomButtonScreenLambda13(label, button.id, index < 4, title, enabled, language, save, content, longPress, startup, expanded, editor).invoke(this)
      }
    }
    val field = editor.value ?: return@ReorderableItem
    val scripts = mapOf("content" to ("On tap" to content), "longPress" to ("On long press" to longPress), "startup" to ("On startup" to startup))
    Dialog({ editor.value = null }, DialogProperties(usePlatformDefaultWidth = false)) {
      val (name, script) = scripts.getValue(field)
      CustomButtonEditorContent(name, title, save, button.id, content, longPress, startup, enabled, language, editor, script.value, field, 0).invoke()
    }
  }
}

/**
 * The folded card of one custom button: its drag handle, slot label, title and language; a tap
 * unfolds it, the bin deletes the button. Pressing shrinks it a little (ButtonSlotPressHandler).
 */
@Composable
fun ButtonSlotCard(
  label: String,
  button: CustomButton,
  expanded: Boolean,
  elevation: Float,
  dragHandle: @Composable () -> Unit,
  onExpandedChange: (Boolean) -> Unit,
  onRemove: () -> Unit,
) {
  val pressed = remember { mutableStateOf(false) }
  val scale by animateFloatAsState(if (pressed.value) 0.98f else 1f, label = "slot")
  Card(
    modifier = Modifier.fillMaxWidth().scale(scale)
      .pointerInput(Unit, ButtonSlotPressHandler(pressed, 1)).clickable { onExpandedChange(!expanded) },
    elevation = CardDefaults.cardElevation(elevation.dp),
  ) {
    Row(Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
      dragHandle()
      Column(Modifier.weight(1f).padding(horizontal = 8.dp)) {
        Text(label, style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
        Text(button.title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
        Text(button.scriptLanguage.displayName, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
      }
      IconButton(onClick = onRemove) { CardPreferencesComposableLambda(18)(currentComposer, 0) }
      Icon(if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, null)
    }
  }
}

/**
 * The unfolded part of a slot: the title, the on/off switch, the script language, the three
 * scripts (a tap opens one in the editor), then Cancel and Save.
 */
@Composable
fun ButtonExpandedContent(
  label: String,
  buttonKey: String,
  isPrimary: Boolean,
  title: String,
  content: String,
  longPressContent: String,
  onStartup: String,
  enabled: Boolean,
  language: CustomButtonScriptLanguage,
  onTitleChange: (String) -> Any?,
  onEnabledChange: (Boolean) -> Any?,
  onLanguageChange: (CustomButtonScriptLanguage) -> Any?,
  onSave: () -> Any?,
  onCancel: () -> Any?,
  onEditScript: (String) -> Any?,
) {
  Column(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    OutlinedTextField(title, { onTitleChange(it) }, label = { CardPreferencesComposableLambda(22)(currentComposer, 0) }, singleLine = true, modifier = Modifier.fillMaxWidth())
    Row(verticalAlignment = Alignment.CenterVertically) {
      Text(
        "$label · " + if (isPrimary) "on the player's controls" else "in the player's More sheet",
        Modifier.weight(1f),
        style = MaterialTheme.typography.bodySmall,
      )
      Switch(enabled, { onEnabledChange(it) })
    }
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
      CustomButtonScriptLanguage.entries.forEach { option ->
        val select = CustomButtonLanguageAction({ onLanguageChange(it) }, option)
        if (option == language) Button(select) { CustomButtonLanguageText(option)(this) } else OutlinedButton(select) { CustomButtonLanguageText(option)(this) }
      }
    }
    // The first commit's actions (PlayerSheetsLambda26 3-5) hand the script's field to the editor.
    listOf(Triple(3, "On tap", content), Triple(4, "On long press", longPressContent), Triple(5, "On startup", onStartup))
      .forEach { (kind, name, script) ->
        Column(Modifier.fillMaxWidth().clickable(onClick = PlayerSheetsLambda26(onEditScript as (Any?) -> Unit, kind)).padding(vertical = 4.dp)) {
          Text(name, style = MaterialTheme.typography.labelLarge)
          Text(
            script.lines().first().take(50).ifBlank { "Empty" },
            style = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            maxLines = 1,
          )
        }
      }
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
      TextButton({ onCancel() }) { Text("Cancel") }
      Button({ onSave() }, enabled = title.isNotBlank()) { CustomButtonRowContent(true)(this) }
    }
  }
}

/**
 * The script editor's top bar actions: mpv's help, and Done, which saves and closes the editor (their
 * icons are the first commit's `CardPreferencesComposableLambda` 20 and 21).
 */
class CustomButtonScreenActions(
  private val backStack: NavBackStack<NavKey>,
  private val labelState: MutableState<*>,
  private val onSave: (Any?) -> Unit,
  private val buttonKey: String,
  private val firstScriptState: MutableState<*>,
  private val secondScriptState: MutableState<*>,
  private val thirdScriptState: MutableState<*>,
  private val enabledState: MutableState<*>,
  private val languageState: MutableState<*>,
  private val editorState: MutableState<*>,
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) = runComposable(composer) {
    IconButton({ backStack.add(MpvHelpScreen()) }) { CardPreferencesComposableLambda(20)(currentComposer, 0) }
    IconButton(
      CustomButtonScreenKtClickLambda(
        onSave, buttonKey, labelState, firstScriptState, secondScriptState, thirdScriptState, enabledState, languageState, editorState, 3,
      ),
    ) { CardPreferencesComposableLambda(21)(currentComposer, 0) }
  }
}

/** A section title with a back arrow when [canNavigateBackwards]. */
@Composable
fun SectionHeader(title: String, modifier: Modifier, canNavigateBackwards: Boolean, onBackClick: () -> Unit) {
  Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
    if (canNavigateBackwards) IconButton(onBackClick) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back") }
    Text(title, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleMedium)
  }
}

/** A card that opens a Lua editor: its title and subtitle, tappable while [content] is true. */
@Composable
fun LuaEditorEntryCard(title: String, subtitle: String, content: Boolean, enabled: () -> Unit) {
  PreferenceCard(modifier = Modifier.clickable(enabled = content, onClick = enabled)) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
      Text(title, style = MaterialTheme.typography.titleMedium)
      Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
    }
  }
}
