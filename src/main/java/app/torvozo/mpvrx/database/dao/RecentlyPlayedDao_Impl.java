/*
 * Room data-access implementation for RecentlyPlayedEntity that sends one-shot reads and writes
 * through DBUtil.performSuspending and live queries through FlowUtil.createFlow. Both live queries
 * watch only the RecentlyPlayedEntity table, so any write to it, including the inserts, updates
 * and deletes here, makes them run again. Writes use a writable connection inside a transaction;
 * getRecentlyPlayed reads without one.
 */
package app.torvozo.mpvrx.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteStatement;

import app.torvozo.mpvrx.MainActivityFunction;
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity;
import app.torvozo.mpvrx.ui.editor.MpvHelpScreen$$ExternalSyntheticLambda15;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class RecentlyPlayedDao_Impl implements RecentlyPlayedDao {
    public final PlaylistDao_Impl$1 __insertAdapterOfRecentlyPlayedEntity;
    public final RoomDatabase __db;

    public RecentlyPlayedDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfRecentlyPlayedEntity = new PlaylistDao_Impl$1(4);
    }

    @Override
    public final Object insert(RecentlyPlayedEntity entity, Continuation<? super Unit> continuation) {
        // Runs the insert block, which receives this DAO and the entity, on a writable connection
        // in a transaction.
        return DBUtil.performSuspending(__db, false, true, new MpvHelpScreen$$ExternalSyntheticLambda15(1, this, entity), (Continuation) continuation);
    }

    @Override
    public final Flow<List<RecentlyPlayedEntity>> observeRecentlyPlayed(int limit) {
        // Emits a fresh list each time RecentlyPlayedEntity changes; limit is captured into the
        // query block once per Flow.
        return FlowUtil.createFlow(__db, false, new String[] {"RecentlyPlayedEntity"},
                new MainActivityFunction(limit, 15));
    }

    @Override
    public final Object getRecentlyPlayed(int limit,
            Continuation<? super List<RecentlyPlayedEntity>> continuation) {
        // Same limit-capturing pattern as the Flow above, but runs once, read-only.
        return DBUtil.performSuspending(__db, true, false, new MainActivityFunction(limit, 17),
                continuation);
    }

    @Override
    public final Flow<List<RecentlyPlayedDao$RecentlyPlayedPlaylistInfo>> observeRecentlyPlayedPlaylists() {
        return FlowUtil.createFlow(__db, false, new String[] {"RecentlyPlayedEntity"}, connection -> {
            // One row per non-null playlistId with its latest timestamp, newest first; rows (1,
            // 100), (1, 300), (2, 200) give [(1, 300), (2, 200)].
            SQLiteStatement prepare = connection.prepare("SELECT playlistId, MAX(timestamp) FROM RecentlyPlayedEntity WHERE playlistId IS NOT NULL GROUP BY playlistId ORDER BY MAX(timestamp) DESC");
            try {
                List<RecentlyPlayedDao$RecentlyPlayedPlaylistInfo> list = new ArrayList<>();
                while (prepare.step()) {
                    // Columns are read by position, 0 for playlistId and 1 for MAX(timestamp),
                    // matching the SELECT list.
                    list.add(new RecentlyPlayedDao$RecentlyPlayedPlaylistInfo((int) prepare.getLong(0), prepare.getLong(1)));
                }
                return list;
            } finally {
                prepare.close();
            }
        });
    }

    @Override
    public final Object updateVideoMetadata(String filePath, String videoTitle, long duration,
            long fileSize, int width, int height, Continuation<? super Unit> continuation) {
        // filePath moves to the last argument because the lambda binds it to the final WHERE
        // parameter.
        return DBUtil.performSuspending(__db, false, true,
                new RecentlyPlayedDao_Impl$$ExternalSyntheticLambda9(videoTitle, duration, fileSize, width, height, filePath),
                continuation);
    }

    @Override
    public final Object deleteByPlaylistId(int playlistId, Continuation<? super Unit> continuation) {
        // Runs in a write transaction; a playlist id with no rows deletes nothing.
        return DBUtil.performSuspending(__db, false, true, new MainActivityFunction(playlistId, 16),
                continuation);
    }

    @Override
    public final Object deleteAll(Continuation<? super Unit> continuation) {
        return DBUtil.performSuspending(__db, false, true, connection -> {
            // No WHERE clause, so every row is removed.
            SQLiteStatement prepare = connection.prepare("DELETE FROM RecentlyPlayedEntity");
            try {
                prepare.step();
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        }, continuation);
    }
}
