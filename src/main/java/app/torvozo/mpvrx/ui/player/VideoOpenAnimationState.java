/*
 * Immutable pair of a load token and a waiting-for-video flag, with value equality.
 * AnimationStylesKt$$ExternalSyntheticLambda0 captures it and passes it to
 * VideoOpenAnimationOverlay.
 */
package app.torvozo.mpvrx.ui.player;

public final class VideoOpenAnimationState {
    public final long loadToken;
    public final boolean isWaitingForVideo;

    public VideoOpenAnimationState(long loadToken, boolean isWaitingForVideo) {
        this.loadToken = loadToken;
        this.isWaitingForVideo = isWaitingForVideo;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoOpenAnimationState)) {
            return false;
        }
        VideoOpenAnimationState other = (VideoOpenAnimationState) obj;
        return this.loadToken == other.loadToken && this.isWaitingForVideo == other.isWaitingForVideo;
    }

    @Override
    public final int hashCode() {
        // The token's Long.hashCode, which XORs its high and low 32 bits, is multiplied by 31. The
        // flag's Boolean.hashCode, 1231 for true or 1237 for false, is then added.
        return Boolean.hashCode(this.isWaitingForVideo) + (Long.hashCode(this.loadToken) * 31);
    }

    @Override
    public final String toString() {
        return "VideoOpenAnimationState(loadToken=" + this.loadToken + ", isWaitingForVideo=" + this.isWaitingForVideo + ")";
    }
}
