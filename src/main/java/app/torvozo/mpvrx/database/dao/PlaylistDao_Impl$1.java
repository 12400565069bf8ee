/*
 * Builds and fills the insert statements for two entity types, choosing both the SQL text and the
 * binding by the classId given at construction. Room prepares a statement from createQuery and
 * calls bind with each entity, so the placeholder order in both methods must match. The
 * PlaybackStateEntity binding is shared with the update adapter through
 * PlaylistDao_Impl$3.bindPlaybackState.
 */
package app.torvozo.mpvrx.database.dao;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import app.torvozo.mpvrx.database.entities.PlaybackStateEntity;
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity;

/**
 * Insert adapters of two DAOs in one class. classId 2 inserts PlaybackStateEntity rows for the
 * upsert, and any other value RecentlyPlayedEntity rows.
 */
public final class PlaylistDao_Impl$1 extends EntityInsertAdapter {
    /**
     * Selects the branch in both createQuery and bind; it is set once, so a given adapter always
     * handles one entity type.
     */
    public final int classId;

    public PlaylistDao_Impl$1(int classId) {
        this.classId = classId;
    }

    @Override // androidx.room.EntityInsertAdapter
    protected final String createQuery() {
        switch (this.classId) {
            case 2:
                // A plain INSERT has no conflict clause, so a row whose key already exists makes
                // the statement fail instead of replacing that row.
                return "INSERT INTO `PlaybackStateEntity` (`mediaTitle`,`lastPosition`,`playbackSpeed`,`videoZoom`,`sid`,`secondarySid`,`subDelay`,`subSpeed`,`aid`,`audioDelay`,`timeRemaining`,`externalSubtitles`,`hasBeenWatched`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            default:
                // nullif(?, 0) turns a bound id of 0 into NULL so SQLite assigns the key; e.g. id
                // 0 inserts a new row, while id 7 replaces an existing row 7 through OR REPLACE.
                return "INSERT OR REPLACE INTO `RecentlyPlayedEntity` (`id`,`filePath`,`fileName`,`videoTitle`,`duration`,`fileSize`,`width`,`height`,`timestamp`,`launchSource`,`playlistId`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override // androidx.room.EntityInsertAdapter
    protected final void bind(SQLiteStatement statement, Object obj) {
        switch (this.classId) {
            case 2:
                // Binds the 13 PlaybackStateEntity columns in the same order that the INSERT lists
                // them.
                PlaylistDao_Impl$3.bindPlaybackState(statement, (PlaybackStateEntity) obj);
                return;
            default:
                RecentlyPlayedEntity entity = (RecentlyPlayedEntity) obj;
                // Positions are 1-based and follow the INSERT's column list; the id at position 1
                // is the value nullif tests.
                statement.bindLong(1, entity.getId());
                statement.bindText(2, entity.getFilePath());
                statement.bindText(3, entity.getFileName());
                // videoTitle, launchSource and playlistId are the only nullable fields here, and
                // each one binds NULL explicitly when it is absent.
                if (entity.getVideoTitle() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getVideoTitle());
                }
                statement.bindLong(5, entity.getDuration());
                statement.bindLong(6, entity.getFileSize());
                statement.bindLong(7, entity.getWidth());
                statement.bindLong(8, entity.getHeight());
                statement.bindLong(9, entity.getTimestamp());
                if (entity.getLaunchSource() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindText(10, entity.getLaunchSource());
                }
                // playlistId is an Int?, so this null check must come before bindLong unboxes it.
                if (entity.getPlaylistId() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getPlaylistId());
                }
                return;
        }
    }
}
