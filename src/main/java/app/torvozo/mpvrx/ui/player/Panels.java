/*
 * The panel choices, where None is the state with no panel selected.
 */
package app.torvozo.mpvrx.ui.player;

public enum Panels {
  None,
  SubtitleSettings,
  SubtitleDelay,
  AudioDelay,
  VideoFilters,
  LuaScripts,
  HdrScreenOutput
}
