package app.torvozo.mpvrx.database.dao;

import androidx.room.RoomDatabase;

public final class RecentlyPlayedDao_Impl {
    public final PlaylistDao_Impl$1 __insertAdapterOfRecentlyPlayedEntity;
    public final RoomDatabase __db;

    public RecentlyPlayedDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // The insert adapter is created once per DAO instance, alongside the database it writes
        // to.
        this.__insertAdapterOfRecentlyPlayedEntity = new PlaylistDao_Impl$1(4);
    }
}
