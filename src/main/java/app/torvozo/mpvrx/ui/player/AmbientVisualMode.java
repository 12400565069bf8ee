/*
 * Two ambient effect styles, each with a display label string.
 */
package app.torvozo.mpvrx.ui.player;

public enum AmbientVisualMode {
    GLOW("Glow"),
    FRAME_EXTEND("Frame Extend");

    public final String label;

    AmbientVisualMode(String label) {
        this.label = label;
    }
}
