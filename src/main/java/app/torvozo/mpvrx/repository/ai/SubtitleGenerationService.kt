package app.torvozo.mpvrx.repository.ai

import android.content.Context
import android.net.Uri
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Makes a subtitle file from a video's speech: the media is sent to the speech-to-text provider
 * chosen in the AI settings and the timed passages come back as SRT or WebVTT.
 */
class SubtitleGenerationService(
  private val context: Context,
  private val preferences: AiPreferences,
  private val aiService: AiService,
) {
  /** A finished subtitle: its text and the file extension it belongs in ("srt" or "vtt"). */
  data class GeneratedSubtitle(
    val content: String,
    val extension: String,
  )

  private val speechClient by lazy {
    GroqSpeechClient(
      OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(10, TimeUnit.MINUTES).build(),
      Json { ignoreUnknownKeys = true },
    ) { baseUrl(preferences.sttProvider.get()) }
  }

  private fun baseUrl(provider: AiProvider): String =
    when (provider) {
      AiProvider.OPENAI -> preferences.openAiBaseUrl.get()
      AiProvider.OPENROUTER -> preferences.openRouterBaseUrl.get()
      AiProvider.TOGETHER -> preferences.togetherBaseUrl.get()
      AiProvider.CUSTOM -> preferences.customBaseUrl.get()
      else -> preferences.groqBaseUrl.get()
    }

  /**
   * Transcribes [uri] in [language] ("en", or blank to detect) into [format] ("vtt", anything else
   * gives SRT). [onProgress] hears each stage.
   */
  suspend fun generateSubtitles(
    uri: Uri,
    language: String,
    format: String,
    onProgress: (SubtitleGenerationProgress) -> Unit,
  ): Result<GeneratedSubtitle> =
    runCatching {
      val provider = preferences.sttProvider.get()
      val apiKey = aiService.getApiKey(provider)
      if (apiKey.isBlank()) error("API key not configured for $provider")
      val model = preferences.sttModel.get().ifBlank { defaultModel(provider) }
      onProgress(SubtitleGenerationProgress("Preparing audio", 0.1f))
      val media = copyToCache(uri)
      try {
        onProgress(SubtitleGenerationProgress("Transcribing", 0.4f))
        val segments = speechClient.transcribe(media, apiKey, model, language.ifBlank { null }).getOrThrow()
        if (segments.isEmpty()) error("No speech was recognised")
        onProgress(SubtitleGenerationProgress("Writing subtitles", 0.9f))
        val vtt = format.equals("vtt", ignoreCase = true)
        val content = if (vtt) toVtt(segments) else toSrt(segments)
        onProgress(SubtitleGenerationProgress("Done", 1f))
        GeneratedSubtitle(content, if (vtt) "vtt" else "srt")
      } finally {
        media.delete()
      }
    }

  private suspend fun copyToCache(uri: Uri): File =
    withContext(Dispatchers.IO) {
      val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.contains('.') } ?: "audio.mp4"
      val target = File(context.cacheDir, "stt_" + System.currentTimeMillis() + "_" + name)
      val input =
        if (uri.scheme == null || uri.scheme == "file") {
          File(uri.path ?: error("No file path")).inputStream()
        } else {
          context.contentResolver.openInputStream(uri) ?: error("Could not open the video")
        }
      input.use { source -> target.outputStream().use { source.copyTo(it) } }
      target
    }

  private fun toSrt(segments: List<SpeechSegment>): String =
    segments.mapIndexed { index, segment ->
      "${index + 1}\n${formatSrtTime(segment.startMs)} --> ${formatSrtTime(segment.endMs)}\n${segment.text.trim()}"
    }.joinToString("\n\n", postfix = "\n")

  /** WebVTT cues, each written by the first commit's cue body. */
  private fun toVtt(segments: List<SpeechSegment>): String =
    "WEBVTT\n\n" + segments.joinToString("\n\n", postfix = "\n") { AiServiceExternalSyntheticLambda0(this).invoke(it) as String }

  companion object {
    /** The transcription model used when none is chosen. */
    fun defaultModel(provider: AiProvider): String =
      when (provider) {
        AiProvider.OPENAI -> "whisper-1"
        else -> "whisper-large-v3-turbo"
      }

    /** Milliseconds as an SRT time stamp, e.g. 3723004 gives "01:02:03,004". */
    @JvmStatic
    fun formatSrtTime(ms: Long): String {
      val total = ms.coerceAtLeast(0)
      return String.format(
        Locale.US,
        "%02d:%02d:%02d,%03d",
        total / 3_600_000,
        total / 60_000 % 60,
        total / 1000 % 60,
        total % 1000,
      )
    }
  }
}
