/*
 * Holds the root ConstraintLayout of the player layout together with its ComposeView for controls
 * and its MPVView for playback, so callers reach these views directly.
 */
package app.torvozo.mpvrx.databinding;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.torvozo.mpvrx.ui.player.MPVView;

/**
 * Only stores the three references it is given.
 */
public final class PlayerLayoutBinding {
    public final ComposeView controls;
    public final MPVView player;
    public final ConstraintLayout rootView;

    public PlayerLayoutBinding(ConstraintLayout constraintLayout, ComposeView composeView,
            MPVView mPVView) {
        this.rootView = constraintLayout;
        this.controls = composeView;
        this.player = mPVView;
    }
}
