/*
 * The three possible outcomes of an attempt to start background playback.
 */
package app.torvozo.mpvrx.ui.player;

public enum BackgroundPlaybackStartResult {
  Started,
  PendingPermission,
  Blocked
}
