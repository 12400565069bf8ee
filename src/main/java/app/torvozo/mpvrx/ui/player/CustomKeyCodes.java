/*
 * Pairs each tap or media button with the key-name string kept in keyCode, for example
 * MBTN_LEFT_DBL for a double tap on the left.
 */
package app.torvozo.mpvrx.ui.player;

public enum CustomKeyCodes {
    DoubleTapLeft("MBTN_LEFT_DBL"),
    DoubleTapCenter("MBTN_MID_DBL"),
    DoubleTapRight("MBTN_RIGHT_DBL"),
    MediaPrevious("PREV"),
    MediaPlay("PLAYPAUSE"),
    MediaNext("NEXT");

    public final String keyCode;

    CustomKeyCodes(String keyCode) {
        this.keyCode = keyCode;
    }
}
