/*
 * Three aspect modes, each keeping the string resource id of its display title in titleRes.
 */
package app.torvozo.mpvrx.ui.player;

import app.torvozo.mpvrx.R;

public enum VideoAspect {
    Crop(R.string.player_aspect_crop),
    Fit(R.string.player_aspect_fit),
    Stretch(R.string.player_aspect_stretch);

    public final int titleRes;

    VideoAspect(int titleRes) {
        this.titleRes = titleRes;
    }
}
