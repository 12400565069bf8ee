/*
 * The sheet choices for the player, where None stands for no sheet selected.
 */
package app.torvozo.mpvrx.ui.player;

public enum Sheets {
  None,
  PlaybackSpeed,
  SubtitleTracks,
  OnlineSubtitleSearch,
  AudioTracks,
  Chapters,
  Decoders,
  More,
  VideoZoom,
  AspectRatios,
  Playlist,
  AmbientConfig,
  FrameNavigation
}
