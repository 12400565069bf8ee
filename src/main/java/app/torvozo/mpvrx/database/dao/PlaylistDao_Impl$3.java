/*
 * Updates the stored PlaybackStateEntity row that matches a mediaTitle, rewriting all 13 columns.
 * bind fills positions 1–13 through bindPlaybackState, which the insert adapter in
 * PlaylistDao_Impl$1 also calls, and then binds the title again for the WHERE clause.
 */
package app.torvozo.mpvrx.database.dao;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import app.torvozo.mpvrx.database.entities.PlaybackStateEntity;

/**
 * Update adapter of PlaybackStateDao; classId 3 updates the PlaybackStateEntity row of the
 * entity's mediaTitle for the upsert.
 */
public final class PlaylistDao_Impl$3 extends EntityDeleteOrUpdateAdapter {
    public final int classId;

    public PlaylistDao_Impl$3(int classId) {
        this.classId = classId;
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    protected final String createQuery() {
        // OR ABORT undoes this statement on a constraint violation; when no row has the title, the
        // statement changes nothing and raises no error.
        return "UPDATE OR ABORT `PlaybackStateEntity` SET `mediaTitle` = ?,`lastPosition` = ?,`playbackSpeed` = ?,`videoZoom` = ?,`sid` = ?,`secondarySid` = ?,`subDelay` = ?,`subSpeed` = ?,`aid` = ?,`audioDelay` = ?,`timeRemaining` = ?,`externalSubtitles` = ?,`hasBeenWatched` = ? WHERE `mediaTitle` = ?";
    }

    @Override // androidx.room.EntityDeleteOrUpdateAdapter
    protected final void bind(SQLiteStatement statement, Object obj) {
        PlaybackStateEntity entity = (PlaybackStateEntity) obj;
        bindPlaybackState(statement, entity);
        // Position 14 is the WHERE key; because SET writes the same title at position 1, the
        // matched row keeps its key.
        statement.bindText(14, entity.getMediaTitle());
    }

    /** Binds the 13 columns in table order, as the insert and the update both list them. */
    static void bindPlaybackState(SQLiteStatement statement, PlaybackStateEntity entity) {
        statement.bindText(1, entity.getMediaTitle());
        statement.bindLong(2, entity.getLastPosition());
        statement.bindDouble(3, entity.getPlaybackSpeed());
        // videoZoom is a Float, widened to double for bindDouble.
        statement.bindDouble(4, entity.getVideoZoom());
        statement.bindLong(5, entity.getSid());
        statement.bindLong(6, entity.getSecondarySid());
        statement.bindLong(7, entity.getSubDelay());
        statement.bindDouble(8, entity.getSubSpeed());
        statement.bindLong(9, entity.getAid());
        statement.bindLong(10, entity.getAudioDelay());
        statement.bindLong(11, entity.getTimeRemaining());
        statement.bindText(12, entity.getExternalSubtitles());
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        statement.bindLong(13, entity.getHasBeenWatched() ? 1 : 0);
    }
}
