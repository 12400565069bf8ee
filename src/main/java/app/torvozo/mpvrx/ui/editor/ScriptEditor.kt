package app.torvozo.mpvrx.ui.editor

import android.content.Context
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.LocalTextSelectionColors
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.widget.CodeEditor
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme

/**
 * The code editor the script and config screens show: [text] is shown, every edit goes to
 * [onTextChange], the colours follow the app theme. [language] is "lua" or "js" and picks the
 * grammar. The [completions] whose names continue the word being typed are offered under it; one
 * picked completes that word.
 */
@Composable
fun MpvScriptEditor(
  text: String,
  onTextChange: (String) -> Unit,
  language: String,
  modifier: Modifier = Modifier,
  completions: List<MpvCompletion> = emptyList(),
) {
  val context = LocalContext.current
  val editor = remember(context) { SafeCodeEditor(context) }
  val currentOnTextChange = rememberUpdatedState(onTextChange)
  val scheme = MaterialTheme.colorScheme
  val selectionColors = LocalTextSelectionColors.current
  val isDarkTheme = scheme.surface.luminance() < 0.5f
  LaunchedEffect(editor, isDarkTheme, scheme, selectionColors, block = EditorColorSync(editor, isDarkTheme, scheme, selectionColors))
  DisposableEffect(editor) {
    editor.subscribeEvent(ContentChangeEvent::class.java) { event, _ ->
      val changed = event.editor.text.toString()
      if (changed != editor.shownText) currentOnTextChange.value(changed)
    }
    EditorEffectAction(editor, 0)(this) as DisposableEffectResult
  }
  val word = text.takeLastWhile { it.isLetterOrDigit() || it == '-' || it == '_' }
  val offered = if (word.isEmpty()) emptyList() else completions.filter { it.label.startsWith(word, ignoreCase = true) && it.label != word }.take(5)
  Column(modifier) {
    AndroidView(
      factory = { viewContext -> EditorEffectAction(editor, 1)(viewContext) as SafeCodeEditor },
      modifier = Modifier.weight(1f).fillMaxWidth(),
      update = { view ->
        view.grammarScope = ScriptEditorTextMate.scopeOf(language)
        view.show(text)
      },
    )
    Row(Modifier.horizontalScroll(rememberScrollState())) {
      offered.forEach { completion -> SuggestionChip({ onTextChange(text.dropLast(word.length) + completion.label) }, { Text(completion.label) }) }
    }
  }
}

/**
 * A CodeEditor that tolerates the calls Compose can make after the view left the screen: text set
 * after [release] is ignored, and releasing twice does nothing.
 */
class SafeCodeEditor(context: Context) : CodeEditor(context) {
  private var released = false

  /** The text being set from outside, while it is set, so an edit can be told from the echo of that set. */
  internal var shownText: String? = null
    private set

  /** The TextMate scope of the grammar that colours the text. */
  var grammarScope: String = ""

  /** Sets [text] unless the editor already shows it, keeping the cursor where it is. */
  fun show(text: String) {
    if (released || text == this.text.toString()) return
    shownText = text
    setText(text)
    shownText = null
  }

  override fun setText(text: CharSequence?) {
    if (!released) super.setText(text)
  }

  override fun release() {
    if (released) return
    released = true
    super.release()
  }
}

/** Releases the editor when it leaves the composition. */
internal class OnDisposeAction(private val editor: CodeEditor) : DisposableEffectResult {
  override fun dispose() {
    editor.release()
  }
}

/**
 * The TextMate grammars of the script editors, registered once per process when the first editor
 * view is made; [scopeOf] names the grammar of a language tag.
 */
object ScriptEditorTextMate {
  @Volatile
  private var initialized = false

  /** The grammar scopes of the languages the editors open, by language tag. */
  private val scopes = mutableMapOf<String, String>()

  @Suppress("UNUSED_PARAMETER")
  fun ensureInitialized(context: Context) {
    if (initialized) return
    synchronized(this) {
      if (initialized) return
      scopes["lua"] = "source.lua"
      scopes["js"] = "source.js"
      initialized = true
    }
  }

  fun scopeOf(language: String): String = scopes[language] ?: "source.$language"
}

/** The editor's base colours for a dark or light theme; [applyMpvColors] then puts the app's colours on it. */
fun createEditorColorScheme(isDarkTheme: Boolean): EditorColorScheme =
  EditorColorScheme().apply {
    val background = if (isDarkTheme) 0xFF1E1E1E.toInt() else 0xFFFFFFFF.toInt()
    val foreground = if (isDarkTheme) 0xFFD4D4D4.toInt() else 0xFF1F1F1F.toInt()
    setColor(EditorColorScheme.WHOLE_BACKGROUND, background)
    setColor(EditorColorScheme.LINE_NUMBER_BACKGROUND, background)
    setColor(EditorColorScheme.TEXT_NORMAL, foreground)
    setColor(EditorColorScheme.LINE_NUMBER, if (isDarkTheme) 0xFF858585.toInt() else 0xFF6E7681.toInt())
    setColor(EditorColorScheme.KEYWORD, if (isDarkTheme) 0xFF569CD6.toInt() else 0xFF0000FF.toInt())
    setColor(EditorColorScheme.COMMENT, if (isDarkTheme) 0xFF6A9955.toInt() else 0xFF008000.toInt())
    setColor(EditorColorScheme.LITERAL, if (isDarkTheme) 0xFFCE9178.toInt() else 0xFFA31515.toInt())
    setColor(EditorColorScheme.OPERATOR, foreground)
  }

/** Puts the Material [colors] on the editor's [scheme]; [selectionBackground] marks selected text. */
fun applyMpvColors(
  scheme: EditorColorScheme,
  colors: ColorScheme,
  selectionBackground: Int,
) {
  scheme.setColor(EditorColorScheme.WHOLE_BACKGROUND, colors.surface.toArgb())
  scheme.setColor(EditorColorScheme.TEXT_NORMAL, colors.onSurface.toArgb())
  scheme.setColor(EditorColorScheme.LINE_NUMBER_BACKGROUND, colors.surfaceContainer.toArgb())
  scheme.setColor(EditorColorScheme.LINE_NUMBER, colors.onSurfaceVariant.toArgb())
  scheme.setColor(EditorColorScheme.LINE_DIVIDER, colors.outlineVariant.toArgb())
  scheme.setColor(EditorColorScheme.CURRENT_LINE, colors.surfaceContainerHigh.toArgb())
  scheme.setColor(EditorColorScheme.SELECTION_INSERT, colors.primary.toArgb())
  scheme.setColor(EditorColorScheme.SELECTION_HANDLE, colors.primary.toArgb())
  scheme.setColor(EditorColorScheme.SELECTED_TEXT_BACKGROUND, selectionBackground)
}
