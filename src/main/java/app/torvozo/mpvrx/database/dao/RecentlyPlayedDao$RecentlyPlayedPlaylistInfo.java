/*
 * Immutable value pairing a playlist id with a timestamp, produced by the recently-played playlist
 * query, with equality, hashing and text form all defined over both fields.
 */
package app.torvozo.mpvrx.database.dao;

public final class RecentlyPlayedDao$RecentlyPlayedPlaylistInfo {
    public final int playlistId;
    public final long timestamp;

    public RecentlyPlayedDao$RecentlyPlayedPlaylistInfo(int playlistId, long timestamp) {
        this.playlistId = playlistId;
        this.timestamp = timestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecentlyPlayedDao$RecentlyPlayedPlaylistInfo)) {
            return false;
        }
        RecentlyPlayedDao$RecentlyPlayedPlaylistInfo other = (RecentlyPlayedDao$RecentlyPlayedPlaylistInfo) obj;
        // Two instances are equal only when both the id and the timestamp match.
        return this.playlistId == other.playlistId
                && this.timestamp == other.timestamp;
    }

    @Override
    public final int hashCode() {
        // Combines both fields as in equals; for playlistId 2 and timestamp 10 the result is 10 +
        // 2 * 31 = 72.
        return Long.hashCode(this.timestamp) + (Integer.hashCode(this.playlistId) * 31);
    }

    @Override
    public final String toString() {
        return "RecentlyPlayedPlaylistInfo(playlistId=" + this.playlistId + ", timestamp="
                + this.timestamp + ")";
    }
}
