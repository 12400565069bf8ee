/*
 * Room data-access implementation for PlaybackStateEntity that turns each suspending DAO call into
 * a block run by DBUtil.performSuspending on the shared RoomDatabase. Writes run in a transaction
 * on a writable connection; the lookup by title runs read-only without one. Each block prepares
 * its own statement and closes it in finally, so no statement outlives its call.
 */
package app.torvozo.mpvrx.database.dao;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

import app.torvozo.mpvrx.database.entities.PlaybackStateEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PlaybackStateDao_Impl implements PlaybackStateDao {
    /**
     * EntityUpsertAdapter takes an insert adapter and an update adapter, in that order; both are
     * built once and reused for every upsert.
     */
    public final EntityUpsertAdapter __upsertAdapterOfPlaybackStateEntity;
    public final RoomDatabase __db;

    public PlaybackStateDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__upsertAdapterOfPlaybackStateEntity = new EntityUpsertAdapter(new PlaylistDao_Impl$1(2),
                new PlaylistDao_Impl$3(3));
    }

    @Override
    public final Object upsert(PlaybackStateEntity entity, Continuation<? super Unit> continuation) {
        // The second and third arguments mean writable and in a transaction; Room's upsert tries
        // an insert and falls back to an update on a unique-key conflict.
        return DBUtil.performSuspending(__db, false, true, connection -> {
            __upsertAdapterOfPlaybackStateEntity.upsert(connection, entity);
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override
    public final Object getVideoDataByTitle(String mediaTitle,
            Continuation<? super PlaybackStateEntity> continuation) {
        // Read-only and outside a transaction, since the query only selects.
        return DBUtil.performSuspending(__db, true, false, connection -> {
            SQLiteStatement prepare = connection.prepare("SELECT * FROM PlaybackStateEntity WHERE mediaTitle = ? LIMIT 1");
            try {
                prepare.bindText(1, mediaTitle);
                // No matching row gives null rather than an exception.
                if (!prepare.step()) {
                    return null;
                }
                // Columns are found by name, so the SELECT * column order does not matter;
                // getColumnIndexOrThrow throws if a column is absent. Integer columns are read as
                // long and narrowed to int, videoZoom is narrowed to float, and hasBeenWatched
                // becomes true for any nonzero value.
                return new PlaybackStateEntity(
                        prepare.getText(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mediaTitle")),
                        (int) prepare.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "lastPosition")),
                        prepare.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "playbackSpeed")),
                        (float) prepare.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "videoZoom")),
                        (int) prepare.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "sid")),
                        (int) prepare.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "secondarySid")),
                        (int) prepare.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "subDelay")),
                        prepare.getDouble(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "subSpeed")),
                        (int) prepare.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "aid")),
                        (int) prepare.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "audioDelay")),
                        (int) prepare.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "timeRemaining")),
                        prepare.getText(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "externalSubtitles")),
                        prepare.getLong(SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hasBeenWatched")) != 0);
            } finally {
                // Runs whether the row was built or an exception was thrown.
                prepare.close();
            }
        }, continuation);
    }

    @Override
    public final Object updateMediaTitle(String oldTitle, String newTitle,
            Continuation<? super Unit> continuation) {
        // Arguments are passed as (newTitle, oldTitle) to match the lambda's binding;
        // updateMediaTitle("a.mkv", "b.mkv") runs SET mediaTitle = 'b.mkv' WHERE mediaTitle =
        // 'a.mkv', and with no matching row nothing changes.
        return DBUtil.performSuspending(__db, false, true,
                new PlaybackStateDao_Impl$$ExternalSyntheticLambda2(0, newTitle, oldTitle), continuation);
    }

    @Override
    public final Object deleteAllVideoData(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, connection -> {
            // No WHERE clause, so every row in the table is removed.
            SQLiteStatement prepare = connection.prepare("DELETE FROM PlaybackStateEntity");
            try {
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        }, continuation);
    }
}
