/*
 * Subtitle track identified only by its url; equals, hashCode and toString all depend on url
 * alone.
 */
package app.torvozo.mpvrx.utils.media;

/** A subtitle track identified by its url; label is always empty and language code always null. */
public final class PlaybackSubtitleTrack {
    public final String url;

    public PlaybackSubtitleTrack(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PlaybackSubtitleTrack) {
            PlaybackSubtitleTrack subtitleTrack = (PlaybackSubtitleTrack) obj;
            // Equality is decided by url alone, and a null url makes this call throw
            // NullPointerException.
            if (this.url.equals(subtitleTrack.url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.url.hashCode();
        // 961 is 31 times 31; since only url contributes, tracks with equal urls hash alike,
        // consistent with equals, and a null url throws here as well.
        return hashCode * 961;
    }

    @Override
    public final String toString() {
        String str = "PlaybackSubtitleTrack(url=" + this.url + ", label=, languageCode=null)";
        return str;
    }
}
