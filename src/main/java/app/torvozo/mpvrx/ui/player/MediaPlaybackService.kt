/*
 * Holds the media session and the foreground playback notification for a player that binds to it.
 * The player reaches the instance through MediaPlaybackBinder, installs the save and skip
 * callbacks, and pushes title, artwork, duration and chapters. Each such change ends in
 * updateMediaSession, which reads mpv's time-pos and speed and republishes the session state, and
 * the notification once foreground has started. Session callbacks and the notification's action
 * intents, which arrive through onStartCommand, change mpv's pause through applyPaused.
 */
package app.torvozo.mpvrx.ui.player

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import app.torvozo.mpvrx.R
import dev.vivvvek.seeker.Segment
import `is`.xyz.mpv.MPVLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keeps playback going while the player is not on screen: it holds the media session the system
 * and headsets talk to, and the playback notification with its controls.
 */
class MediaPlaybackService : Service() {
  /**
   * Cancelled in onDestroy, which drops any save still waiting in its delay.
   */
  val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
  private val binder = MediaPlaybackBinder()
  /**
   * Assigned in onCreate; methods that touch it throw if they run earlier.
   */
  private lateinit var mediaSession: MediaSession

  /**
   * Within this class only applyPaused writes it; the toggle and the notification's Play/Pause
   * label rely on it matching mpv.
   */
  var paused = false
  private var title = ""
  private var artist = ""
  private var durationMs = 0L
  private var artwork: Bitmap? = null
  private var mediaUri: String? = null
  private var mediaIdentifier: String? = null
  private var chapters: List<Segment> = emptyList()
  private var saveJob: Job? = null

  /** Saves the player's playback state; set by the player while it is bound. */
  var onSavePlaybackState: (() -> Unit)? = null

  /** Moves through the player's playlist, one step forward (1) or back (-1); set by the player while it is bound. */
  var onSkip: ((Int) -> Unit)? = null

  inner class MediaPlaybackBinder : Binder() {
    fun getService(): MediaPlaybackService = this@MediaPlaybackService
  }

  override fun onCreate() {
    super.onCreate()
    mediaSession =
      MediaSession(this, "mpvrx").apply {
        setCallback(
          object : MediaSession.Callback() {
            override fun onPlay() = applyPaused(false)

            override fun onPause() = applyPaused(true)

            // A skip with no player callback installed does nothing.
            override fun onSkipToNext() {
              onSkip?.invoke(1)
            }

            override fun onSkipToPrevious() {
              onSkip?.invoke(-1)
            }

            override fun onSeekTo(pos: Long) {
              // The session gives milliseconds and mpv takes seconds: 90500 ms seeks to 90.5.
              MPVLib.setPropertyDouble("time-pos", pos / 1000.0)
            }

            override fun onStop() {
              applyPaused(true)
              stopSelf()
            }
          },
        )
        isActive = true
      }
    // From API 26 a notification needs its channel to exist before startForeground posts it.
    createChannel()
  }

  override fun onBind(intent: Intent?): IBinder = binder

  override fun onStartCommand(
    intent: Intent?,
    flags: Int,
    startId: Int,
  ): Int {
    // Any other action, including none, only falls through to the foreground start below.
    when (intent?.action) {
      ACTION_PLAY_PAUSE -> applyPaused(!paused)
      ACTION_STOP -> {
        applyPaused(true)
        stopSelf()
        // Returns early so a stop never puts the service back in the foreground.
        return START_NOT_STICKY
      }
    }
    startInForeground()
    return START_NOT_STICKY
  }

  override fun onDestroy() {
    // The save runs before the session is released and the scope cancelled.
    onSavePlaybackState?.invoke()
    mediaSession.isActive = false
    mediaSession.release()
    serviceScope.cancel()
    super.onDestroy()
  }

  private fun applyPaused(value: Boolean) {
    // mpv is set first, so the state published next matches it.
    MPVLib.setPropertyBoolean("pause", value)
    paused = value
    updateMediaSession()
  }

  /** The title, artist, artwork and source of what plays. */
  fun setMediaInfo(
    title: String,
    artist: String,
    artwork: Bitmap?,
    uri: String?,
    identifier: String?,
  ) {
    this.title = title
    this.artist = artist
    this.artwork = artwork
    mediaUri = uri
    mediaIdentifier = identifier
    updateMediaSession()
  }

  fun updateMetadata(
    title: String,
    durationMs: Long,
  ) {
    this.title = title
    this.durationMs = durationMs
    updateMediaSession()
  }

  /** Chapters are offered to the session as its queue-independent extras. */
  fun updateSessionChapters(chapters: List<Segment>) {
    this.chapters = chapters
    // Parallel arrays share indices: chapters "Intro" at 0 and "Part 1" at 90 give titles [Intro,
    // Part 1] and starts [0.0, 90.0].
    mediaSession.setExtras(
      Bundle().apply {
        putStringArray("chapter_titles", chapters.map { it.name }.toTypedArray())
        putFloatArray("chapter_starts", chapters.map { it.start }.toFloatArray())
      },
    )
  }

  /** Publishes the current metadata and playback state to the session and the notification. */
  fun updateMediaSession() {
    val metadata =
      MediaMetadata.Builder()
        .putString(MediaMetadata.METADATA_KEY_TITLE, title)
        .putString(MediaMetadata.METADATA_KEY_ARTIST, artist)
        .putLong(MediaMetadata.METADATA_KEY_DURATION, durationMs)
        .apply {
          artwork?.let { putBitmap(MediaMetadata.METADATA_KEY_ART, it) }
          mediaUri?.let { putString(MediaMetadata.METADATA_KEY_MEDIA_URI, it) }
          mediaIdentifier?.let { putString(MediaMetadata.METADATA_KEY_MEDIA_ID, it) }
        }.build()
    mediaSession.setMetadata(metadata)
    // Seconds become milliseconds: 12.3456 s gives 12345. Without a value it reports 0.
    val positionMs = ((MPVLib.getPropertyDouble("time-pos") ?: 0.0) * 1000).toLong()
    val speed = (MPVLib.getPropertyDouble("speed") ?: 1.0).toFloat()
    // The rate is 0 while paused, so session clients do not advance the position on their own.
    mediaSession.setPlaybackState(
      PlaybackState.Builder()
        .setActions(
          PlaybackState.ACTION_PLAY or PlaybackState.ACTION_PAUSE or PlaybackState.ACTION_PLAY_PAUSE or
            PlaybackState.ACTION_SEEK_TO or PlaybackState.ACTION_SKIP_TO_NEXT or PlaybackState.ACTION_SKIP_TO_PREVIOUS or
            PlaybackState.ACTION_STOP,
        ).setState(if (paused) PlaybackState.STATE_PAUSED else PlaybackState.STATE_PLAYING, positionMs, if (paused) 0f else speed)
        .build(),
    )
    // The notification is posted only after startInForeground has run; the shared id makes it
    // replace the foreground one.
    if (started) getSystemService(NotificationManager::class.java)?.notify(NOTIFICATION_ID, buildNotification())
  }

  /** Saves the playback state, right away or after a short pause in changes. */
  fun schedulePlaybackStateSave(immediate: Boolean) {
    // Cancelling the previous job debounces: a burst of calls saves once, 2 s after the last one,
    // and an immediate call replaces any pending save.
    saveJob?.cancel()
    saveJob =
      serviceScope.launch {
        if (!immediate) delay(2_000)
        onSavePlaybackState?.invoke()
      }
  }

  /**
   * Set once and never cleared.
   */
  private var started = false

  private fun startInForeground() {
    val notification = buildNotification()
    if (Build.VERSION.SDK_INT >= 29) {
      startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
    } else {
      startForeground(NOTIFICATION_ID, notification)
    }
    started = true
  }

  private fun createChannel() {
    if (Build.VERSION.SDK_INT < 26) return
    val channel = NotificationChannel(CHANNEL_ID, getString(R.string.background_playback_title), NotificationManager.IMPORTANCE_LOW)
    getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
  }

  /**
   * The request code comes from the action string, so Play/Pause and Stop use different codes.
   */
  private fun servicePendingIntent(action: String): PendingIntent =
    PendingIntent.getService(this, action.hashCode(), Intent(this, MediaPlaybackService::class.java).setAction(action), PendingIntent.FLAG_IMMUTABLE)

  private fun buildNotification(): Notification {
    val builder = if (Build.VERSION.SDK_INT >= 26) Notification.Builder(this, CHANNEL_ID) else @Suppress("DEPRECATION") Notification.Builder(this)
    // FLAG_ACTIVITY_SINGLE_TOP reuses the player if it is already on top instead of stacking a new
    // one.
    val openPlayer =
      PendingIntent.getActivity(
        this,
        0,
        Intent().setClassName(this, "app.torvozo.mpvrx.ui.player.PlayerActivity").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
      )
    // While playing, the notification cannot be dismissed. Actions 0 and 1 (Play/Pause and Stop)
    // stay visible in the compact view.
    return builder
      .setContentTitle(title)
      .setContentText(artist)
      .setSmallIcon(R.mipmap.ic_launcher)
      .setLargeIcon(artwork)
      .setContentIntent(openPlayer)
      .setOngoing(!paused)
      .addAction(Notification.Action.Builder(null, if (paused) "Play" else "Pause", servicePendingIntent(ACTION_PLAY_PAUSE)).build())
      .addAction(Notification.Action.Builder(null, "Stop", servicePendingIntent(ACTION_STOP)).build())
      .setStyle(Notification.MediaStyle().setMediaSession(mediaSession.sessionToken).setShowActionsInCompactView(0, 1))
      .build()
  }

  companion object {
    private const val CHANNEL_ID = "mpvrx_playback"
    private const val NOTIFICATION_ID = 1001
    private const val ACTION_PLAY_PAUSE = "app.torvozo.mpvrx.action.PLAY_PAUSE"
    private const val ACTION_STOP = "app.torvozo.mpvrx.action.STOP"
  }
}
