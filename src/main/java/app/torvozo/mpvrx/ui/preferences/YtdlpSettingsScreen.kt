package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.torvozo.mpvrx.preferences.YtdlPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.presentation.Screen
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda5`
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlCodecPreference
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlContainerPreference
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlpManager
import app.torvozo.mpvrx.ui.utils.LocalBackStack
import kotlinx.serialization.Serializable
import org.koin.compose.koinInject
import java.io.File

/** yt-dlp settings: the format to fetch, subtitles, networking, and installing the engine. */
@Serializable
object YtdlpSettingsScreen : Screen {
  /**
   * Rebuilds the ytdl-format value from the quality, frame rate, codec, HDR and container choices:
   * the best video and audio within those limits, else the best single file within them. A format
   * whose height or frame rate yt-dlp does not know (a web page's video) is within them.
   */
  fun updateFormatString(preferences: YtdlPreferences) {
    val height = preferences.ytdlQuality.get()
    val fps = preferences.maxFps.get()
    val limits = (if (height > 0) "[height<=?$height]" else "") + (if (fps > 0) "[fps<=?$fps]" else "")
    val codec =
      if (preferences.preferH264.get()) YtdlCodecPreference.H264.formatFilter else preferences.codecPreference.get().formatFilter
    val container = preferences.containerPreference.get()
    val video = "bestvideo" + limits + codec + preferences.hdrPreference.get().formatFilter + container.formatFilter
    val audio =
      "bestaudio" +
        when (container) {
          YtdlContainerPreference.MP4 -> "[ext=m4a]"
          YtdlContainerPreference.WebM -> "[ext=webm]"
          YtdlContainerPreference.Any -> ""
        }
    preferences.ytdlFormat.set("$video+$audio/best$limits")
  }

  /**
   * The first commit's top bar (its last branch) and body (YtdlpPreferenceScreenContent: a header
   * saying whether yt-dlp is installed, the settings cards, the installer card and its terminal).
   */
  @Suppress("UNCHECKED_CAST")
  @Composable
  override fun Content() {
    val backStack = LocalBackStack.current
    val context = LocalContext.current
    val preferences = koinInject<YtdlPreferences>()
    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val running = remember { mutableStateOf(false) }
    val output = remember { mutableStateOf("") }
    val setup = File(YtdlpManager.getYtdlDir(context), "setup.py")
    val installed = remember { mutableStateOf<Any?>(setup.isFile) }
    LaunchedEffect(running.value) { installed.value = setup.isFile }
    LaunchedEffect(output.value) { if (output.value.isNotEmpty()) scrollState.scrollToMaxValue() }
    val content = YtdlpPreferenceScreenContent(
      scrollState, installed, if (installed.value == true) "Installed" else "Not installed", preferences,
      preferences.ytdlQuality.collectAsState(), preferences.maxFps.collectAsState(), preferences.customUserAgent.collectAsState(),
      preferences.sponsorBlockRemove.collectAsState(), preferences.customRawOptions.collectAsState(),
      remember { mutableStateOf(preferences.referer.get()) }, remember { mutableStateOf(preferences.cookiesFile.get()) },
      preferences.proxy.collectAsState(), preferences.extractorArgs.collectAsState(), preferences.sponsorBlockMark.collectAsState(),
      remember { mutableStateOf(preferences.formatSort.get()) }, remember { mutableStateOf(preferences.mergeOutputFormat.get()) },
      remember { mutableStateOf(preferences.subtitleLanguages.get()) },
      remember { mutableStateOf(false) }, remember { mutableStateOf(false) }, output as MutableState<String?>,
      installed as State<Boolean?>, running, output, remember { mutableStateOf(null) }, remember { mutableStateOf(null) },
      remember { mutableStateOf(false) }, scope, context, running, output,
    )
    Scaffold(
      topBar = { `MpvHelpScreen$$ExternalSyntheticLambda5`(backStack, 29)(currentComposer, 0) },
      content = content as @Composable (PaddingValues) -> Unit,
    )
  }
}
