/*
 * A marker interface with no members, so implementers need no methods.
 */
package app.torvozo.mpvrx.ui.player;

public interface PlayerHost {
}
