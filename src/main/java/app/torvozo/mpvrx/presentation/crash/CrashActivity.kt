/*
 * Runs as a separate screen after a crash. It takes the stack trace from the intent's "exception"
 * extra and reads the last 500 logcat lines once, on creation. The screen shows the logs and
 * offers four buttons: one handled by MainScreenAction, one that saves to a file, one that shares
 * as text, and one that restarts into MainActivity. Save and share both join the device details,
 * the crash text and logcat through concatLogs, so the file and the shared text have the same
 * layout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.presentation.crash

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda7`
import app.torvozo.mpvrx.MainActivity
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.ui.browser.MainScreenAction
import app.torvozo.mpvrx.ui.theme.MpvrxTheme
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Shows the stack trace of a crash with the device's logcat, to copy or save, and restarts the app. */
class CrashActivity : ComponentActivity() {
  /**
   * Set in onCreate before setContent, so the composables and share() can read it; reading it
   * before then throws, because it is lateinit.
   */
  lateinit var logcat: String
    private set

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing extra becomes an empty string, and the screen still opens with no crash text.
    val logs = intent.getStringExtra("exception").orEmpty()
    // Runs logcat on the main thread, so the screen appears only after the command returns.
    logcat = collectLogcat()
    // A crash inside the database layer is most likely a damaged database file.
    val databaseCrash = logs.contains("SQLite", ignoreCase = true) || logs.contains("androidx.room")
    // databaseCrash comes from a plain substring test: it is true for any trace that mentions
    // SQLite in any letter case or contains androidx.room. It is handed to the screen's content.
    setContent { MpvrxTheme { CrashScreen(logs, databaseCrash) } }
  }

  @Composable
  private fun CrashScreen(logs: String, databaseCrash: Boolean) {
    val scope = rememberCoroutineScope()
    val content = `SliderKt$$ExternalSyntheticLambda7`(this, logs, databaseCrash) as @Composable (PaddingValues) -> Unit
    Scaffold(
      bottomBar = {
        // The four buttons wrap onto a second line where one line is too narrow.
        FlowRow(
          Modifier.fillMaxWidth().padding(16.dp),
          horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
          OutlinedButton(onClick = MainScreenAction(1, this@CrashActivity, logs), content = button(`ComposableSingletons$CrashActivityKt`.`lambda$1078453568`))
          // Saving runs in the composition's scope, so leaving the screen cancels a save still in
          // progress; saveLogs moves the file work to Dispatchers.IO.
          OutlinedButton(
            onClick = { scope.launch { saveLogs(this@CrashActivity, collectDeviceInfo(), logs, logcat) } },
            content = button(`ComposableSingletons$CrashActivityKt`.`_lambda$_853529783`),
          )
          OutlinedButton(onClick = { share(logs) }, content = button(`ComposableSingletons$CrashActivityKt`.`_lambda$_261098137`))
          Button(onClick = ::restart, content = button(`ComposableSingletons$CrashActivityKt`.`lambda$912080505`))
        }
      },
      content = content,
    )
  }

  /** A block of monospaced log text that scrolls sideways, in the compiled form its callers use. */
  fun LogsContainer(logs: String, modifier: Modifier?, composer: Composer, changed: Int) {
    // A null modifier falls back to full width; a modifier passed by the caller replaces
    // fillMaxWidth rather than adding to it.
    runComposable(composer) {
      Surface(modifier ?: Modifier.fillMaxWidth(), shape = MaterialTheme.shapes.medium, color = MaterialTheme.colorScheme.surfaceContainer) {
        SelectionContainer {
          // Long lines scroll sideways instead of wrapping, so each stack frame stays on one line;
          // SelectionContainer lets the text be selected and copied.
          Text(
            logs,
            Modifier.horizontalScroll(rememberScrollState()).padding(12.dp),
            fontFamily = FontFamily.Monospace,
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }
    }
  }

  private fun button(content: Any): @Composable RowScope.() -> Unit = ui(content)

  private fun share(logs: String) {
    // The shared text is built at click time: device info is read fresh, while logcat is the copy
    // taken in onCreate.
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, concatLogs(collectDeviceInfo(), logs, logcat))
    // A null title gives the system chooser its default title.
    startActivity(Intent.createChooser(send, null))
  }

  private fun restart() {
    // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task and removes everything in the
    // old one, this screen included; finish() ends it at once.
    startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    finish()
  }

  companion object {
    fun collectDeviceInfo(): String =
      buildString {
        appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
        appendLine("Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
        append("ABIs: ${Build.SUPPORTED_ABIS.joinToString()}")
      }

    /**
     * Any failure to start or read logcat yields an empty string instead of throwing, so the
     * screen can still open.
     */
    fun collectLogcat(): String =
      runCatching {
        // -d dumps the buffer and exits instead of following it, and -t 500 keeps only the newest
        // 500 lines, so readText reaches the end.
        val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", "500"))
        process.inputStream.bufferedReader().use { it.readText() }
      }.getOrDefault("")

    fun concatLogs(deviceInfo: String, crashLog: String?, logcat: String): String =
      buildString {
        append(deviceInfo)
        // A null or blank crash log drops the Crash section entirely; the Logcat header is written
        // even when logcat is empty.
        if (!crashLog.isNullOrBlank()) append("\n\nCrash:\n").append(crashLog)
        append("\n\nLogcat:\n").append(logcat)
      }

    /** Writes the logs to a file in the app's external files and tells where. */
    suspend fun saveLogs(activity: Activity, deviceInfo: String, crashLog: String?, logcat: String) {
      val file =
        withContext(Dispatchers.IO) {
          // mkdirs runs on every save; it returns false when the directory already exists, and
          // that result is not read.
          val dir = File(activity.getExternalFilesDir(null), "logs").apply { mkdirs() }
          // Locale.US keeps the digits ASCII whatever the device language is. Two saves within the
          // same second get the same name, and the second overwrites the first.
          val stamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
          File(dir, "mpvrx_logs_$stamp.txt").apply { writeText(concatLogs(deviceInfo, crashLog, logcat)) }
        }
      // The toast runs after withContext returns, back on the caller's dispatcher; for the save
      // button that is the scope from rememberCoroutineScope.
      Toast.makeText(activity, "Saved to ${file.path}", Toast.LENGTH_LONG).show()
    }
  }
}
