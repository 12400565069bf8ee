/*
 * Three repeat settings: off, repeat one item, or repeat all.
 */
package app.torvozo.mpvrx.ui.player;

public enum RepeatMode {
  OFF,
  ONE,
  ALL
}
