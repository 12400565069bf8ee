package app.torvozo.mpvrx.ui.player

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import androidx.core.view.WindowInsetsCompat
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.preferences.AudioPreferences
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.preferences.YtdlPreferences
import app.torvozo.mpvrx.ui.player.ytdlp.YtdlPlaylistMode
import `is`.xyz.mpv.MPVLib

/**
 * The surface mpv draws the video on. It creates and configures mpv from the settings and hands
 * it the surface while the surface exists.
 */
class MPVView(
  context: Context,
  attrs: AttributeSet?,
) : SurfaceView(context, attrs), SurfaceHolder.Callback {
  /** Set while the player is closing, so late callbacks leave mpv alone. */
  @Volatile
  var isExiting = false

  private var decoderPreferences: DecoderPreferences? = null
  private var playerPreferences: PlayerPreferences? = null
  private val anime4KManager by lazy { Anime4KManager(context) }

  /** The file mpv plays; setting it loads the file. */
  var filePath: String? = null
    set(value) {
      field = value
      if (value != null) MPVLib.command("loadfile", value)
    }

  /** The shape of the video as shown (width / height), or null before mpv knows the video. */
  val videoOutAspect: Double?
    get() = MPVLib.getPropertyDouble("video-out-params/aspect")?.takeIf { it > 0 }
      ?: MPVLib.getPropertyDouble("video-params/aspect")?.takeIf { it > 0 }

  fun initialize(
    configDir: String,
    cacheDir: String,
    decoderPreferences: DecoderPreferences,
    subtitlesPreferences: SubtitlesPreferences,
    audioPreferences: AudioPreferences,
    playerPreferences: PlayerPreferences,
    ytdlPreferences: YtdlPreferences,
  ) {
    this.decoderPreferences = decoderPreferences
    this.playerPreferences = playerPreferences
    MPVLib.create(context)
    MPVLib.setOptionString("config", "yes")
    MPVLib.setOptionString("config-dir", configDir)
    // A script copied to files/scripts runs only while selected and turned on: the player loads those.
    MPVLib.setOptionString("load-scripts", "no")
    MPVLib.setOptionString("gpu-shader-cache-dir", cacheDir)
    MPVLib.setOptionString("icc-cache-dir", cacheDir)
    MPVLib.setOptionString("vo", if (decoderPreferences.gpuNext.get()) "gpu-next" else "gpu")
    MPVLib.setOptionString("gpu-context", "android")
    MPVLib.setOptionString("opengl-es", "yes")
    MPVLib.setOptionString("hwdec", if (decoderPreferences.tryHWDecoding.get()) Decoder.HW.value else Decoder.SW.value)
    MPVLib.setOptionString("hwdec-codecs", "h264,hevc,mpeg4,mpeg2video,vp8,vp9,av1")
    MPVLib.setOptionString("ao", "audiotrack,opensles")
    MPVLib.setOptionString("input-default-bindings", "yes")
    MPVLib.setOptionString("keep-open", "yes")
    MPVLib.setOptionString("save-position-on-quit", "no")
    MPVLib.setOptionString("volume-max", (100 + audioPreferences.volumeBoostCap.get()).toString())
    MPVLib.setOptionString("audio-channels", audioPreferences.defaultChannels.get().value)
    MPVLib.setOptionString("audio-pitch-correction", if (audioPreferences.audioPitchCorrection.get()) "yes" else "no")
    if (audioPreferences.volumeNormalization.get()) MPVLib.setOptionString("af", "lavfi=[dynaudnorm]")
    MPVLib.setOptionString("alang", audioPreferences.preferredLanguages.get())
    MPVLib.setOptionString("slang", subtitlesPreferences.preferredLanguages.get())
    MPVLib.setOptionString("sub-scale-by-window", if (subtitlesPreferences.scaleByWindow.get()) "yes" else "no")
    MPVLib.setOptionString("sub-ass-override", if (subtitlesPreferences.overrideAssSubs.get()) "force" else "scale")
    MPVLib.setOptionString("sub-auto", if (subtitlesPreferences.autoloadMatchingSubtitles.get()) "exact" else "no")
    MPVLib.setOptionString("blend-subtitles", if (subtitlesPreferences.blendSubtitlesWithVideo.get()) "yes" else "no")
    // The subtitle style, scale and position the player's subtitle sheet keeps; the style on both
    // tracks, as its reset sets it.
    val yesNo = { on: Boolean -> if (on) "yes" else "no" }
    val style =
      with(subtitlesPreferences) {
        mapOf(
          "bold" to yesNo(bold.get()), "italic" to yesNo(italic.get()), "justify" to justification.get().value, "font" to font.get(),
          "font-size" to fontSize.get().toString(), "border-size" to borderSize.get().toString(), "outline-size" to borderSize.get().toString(),
          "shadow-offset" to shadowOffset.get().toString(), "border-style" to borderStyle.get().value,
        )
      }
    for (prefix in listOf("sub-", "secondary-sub-")) style.forEach { (name, value) -> MPVLib.setOptionString(prefix + name, value) }
    MPVLib.setOptionString("sub-ass-justify", yesNo(subtitlesPreferences.justification.get().value != "auto"))
    MPVLib.setOptionString("sub-scale", subtitlesPreferences.subScale.get().toString())
    MPVLib.setOptionString("sub-pos", subtitlesPreferences.subPos.get().toString())
    MPVLib.setOptionString("hr-seek", if (playerPreferences.usePreciseSeeking.get()) "yes" else "no")
    // The speed sheet's "Make default": a file with no saved state of its own starts at it.
    MPVLib.setOptionString("speed", playerPreferences.defaultSpeed.get().toString())
    applyDebanding(decoderPreferences)
    applyYtdl(ytdlPreferences)
    MPVLib.init()
    holder.addCallback(this)
  }

  private fun applyDebanding(preferences: DecoderPreferences) {
    when (preferences.debanding.get()) {
      Debanding.None -> MPVLib.setOptionString("deband", "no")
      Debanding.CPU -> MPVLib.setOptionString("vf", "@deband:gradfun=radius=12")
      Debanding.GPU -> MPVLib.setOptionString("deband", "yes")
    }
    // The GPU deband's settings also hold for a GPU deband switched on later in the player.
    for (setting in DebandSettings.entries) MPVLib.setOptionString(setting.mpvProperty, setting.preference(preferences).get().toString())
    for (filter in VideoFilters.entries) {
      val value = filter.preference(preferences).get()
      if (value != 0) MPVLib.setOptionString(filter.mpvProperty, value.toString())
    }
  }

  /** The yt-dlp settings, as the format and options mpv's yt-dlp hook hands yt-dlp for a page link. */
  private fun applyYtdl(preferences: YtdlPreferences) {
    MPVLib.setOptionString("ytdl-format", preferences.ytdlFormat.get())
    val switches = listOf(
      "write-subs" to preferences.writeSubs.get(), "write-auto-subs" to preferences.writeAutoSubs.get(),
      "geo-bypass" to preferences.geoBypass.get(), "live-from-start" to preferences.liveFromStart.get(),
      "yes-playlist" to (preferences.playlistMode.get() == YtdlPlaylistMode.WholePlaylist),
    )
    val values = listOf(
      "format-sort" to preferences.formatSort.get(), "merge-output-format" to preferences.mergeOutputFormat.get(),
      "sub-langs" to preferences.subtitleLanguages.get(), "user-agent" to preferences.customUserAgent.get(),
      "referer" to preferences.referer.get(), "cookies" to preferences.cookiesFile.get(), "proxy" to preferences.proxy.get(),
      "extractor-args" to preferences.extractorArgs.get(), "sponsorblock-remove" to preferences.sponsorBlockRemove.get(),
      "sponsorblock-mark" to preferences.sponsorBlockMark.get(),
    )
    val options = listOf(preferences.customRawOptions.get().replace('\n', ',')) +
      switches.filter { it.second }.map { "${it.first}=" } + values.filter { it.second.isNotEmpty() }.map { "${it.first}=\"${it.second}\"" }
    // A quoted value may hold commas (SponsorBlock's categories).
    MPVLib.setOptionString("ytdl-raw-options", options.filter { it.isNotEmpty() }.joinToString(","))
  }

  fun destroy() {
    isExiting = true
    holder.removeCallback(this)
    MPVLib.destroy()
  }

  /**
   * Runs the Anime4K shaders chosen in the settings. They need the gpu renderer (not gpu-next);
   * the OpenGL options only apply outside Vulkan.
   */
  fun applyAnime4KShaders(
    vo: String,
    gpuApi: String,
  ) {
    val preferences = decoderPreferences ?: return
    if (!preferences.enableAnime4K.get() || vo == "gpu-next") {
      clearAnime4KShaders()
      return
    }
    val mode = preferences.anime4kMode.get()
    if (mode == Anime4KManager.Mode.OFF) {
      clearAnime4KShaders()
      return
    }
    anime4KManager.enableDarken = preferences.anime4kDarken.get()
    anime4KManager.enableThin = preferences.anime4kThin.get()
    anime4KManager.enableDeblur = preferences.anime4kDeblur.get()
    val selection = selectRuntimeStableAnime4K(mode, preferences.anime4kQuality.get(), null)
    if (applyAnime4KShaderChain(anime4KManager, selection.mode, selection.quality) && gpuApi != "vulkan") {
      MPVLib.setOptionString("opengl-pbo", "yes")
    } else {
      Log.d(TAG, "Anime4K shaders not applied for ${selection.mode}")
    }
  }

  /**
   * Keeps the on-screen display clear of cut-outs and system bars when the safe-area setting is
   * on; with it off the OSD uses the whole window.
   */
  fun applyOsdSafeAreaMargins(insets: WindowInsetsCompat?) {
    val safeArea = playerPreferences?.safeAreaWindow?.get() == true
    val bars = insets?.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout())
    val x = if (safeArea && bars != null) maxOf(bars.left, bars.right) else 0
    val y = if (safeArea && bars != null) maxOf(bars.top, bars.bottom) else 0
    MPVLib.setPropertyInt("osd-margin-x", x)
    MPVLib.setPropertyInt("osd-margin-y", y)
  }

  override fun surfaceCreated(holder: SurfaceHolder) {
    MPVLib.attachSurface(holder.surface)
    MPVLib.setOptionString("force-window", "yes")
    MPVLib.setPropertyString("vo", if (decoderPreferences?.gpuNext?.get() == true) "gpu-next" else "gpu")
  }

  override fun surfaceChanged(
    holder: SurfaceHolder,
    format: Int,
    width: Int,
    height: Int,
  ) {
    MPVLib.setPropertyString("android-surface-size", "${width}x$height")
  }

  override fun surfaceDestroyed(holder: SurfaceHolder) {
    if (isExiting) return
    MPVLib.setPropertyString("vo", "null")
    MPVLib.setOptionString("force-window", "no")
    MPVLib.detachSurface()
  }

  private companion object {
    const val TAG = "MPVView"
  }
}
