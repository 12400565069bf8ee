package app.torvozo.mpvrx.ui.player.controls.components.panels;

/**
 * Enum to represent the type of delay to be adjusted.
 */
public enum DelayType {
  /**
   * Reordering these constants changes their ordinal values.
   */
  Audio,
  Subtitle
}
