// Stand-in for androidx.media3, which is not served here: the player's audio focus state. It holds no focus
// request of its own here, so there is nothing to abandon.
package androidx.media3.common.audio;

import androidx.media3.common.util.SystemHandlerWrapper;

public final class AudioFocusManager {
    public PlayerControl playerControl;
    private int audioFocusState;

    public void setAudioFocusState(int audioFocusState) {
        this.audioFocusState = audioFocusState;
    }

    public void abandonAudioFocusIfHeld() {}

    /** The player side that focus changes are messaged to, on its handler. */
    public static final class PlayerControl {
        public final SystemHandlerWrapper handler;

        public PlayerControl(SystemHandlerWrapper handler) {
            this.handler = handler;
        }
    }
}
