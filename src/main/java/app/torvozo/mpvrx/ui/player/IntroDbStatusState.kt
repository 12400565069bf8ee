/*
 * Seven lookup states, with IDLE as the default that IntroDbStatus starts from.
 */
package app.torvozo.mpvrx.ui.player

enum class IntroDbStatusState {
  IDLE,
  LOOKING_UP,
  LOADED,
  NO_SEGMENTS,
  UNRESOLVED,
  ERROR,
  DISABLED,
}
