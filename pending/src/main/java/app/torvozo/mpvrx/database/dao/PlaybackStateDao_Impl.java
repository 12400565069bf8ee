package app.torvozo.mpvrx.database.dao;

import androidx.room.EntityUpsertAdapter;
import androidx.room.RoomDatabase;

public final class PlaybackStateDao_Impl {
    public final EntityUpsertAdapter __upsertAdapterOfPlaybackStateEntity;
    public final RoomDatabase __db;

    /**
     * The upsert adapter is built once per DAO instance, next to the database it runs against.
     */
    public PlaybackStateDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__upsertAdapterOfPlaybackStateEntity = new EntityUpsertAdapter(0, new PlaylistDao_Impl$1(2),
                new PlaylistDao_Impl$3(3));
    }
}
