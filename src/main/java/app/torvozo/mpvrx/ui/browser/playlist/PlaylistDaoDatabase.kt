package app.torvozo.mpvrx.ui.browser.playlist

import androidx.room.RoomDatabase
import app.torvozo.mpvrx.database.dao.PlaylistDao
import app.torvozo.mpvrx.database.dao.PlaylistDao_Impl

/** The database the playlist DAO (Room's generated one) runs its statements on. */
internal val PlaylistDao.__db: RoomDatabase
  get() = (this as PlaylistDao_Impl).__db
