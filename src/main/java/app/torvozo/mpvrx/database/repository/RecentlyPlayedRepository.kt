/*
 * Only holds a RecentlyPlayedDao, which callers use directly.
 */
package app.torvozo.mpvrx.database.repository

import app.torvozo.mpvrx.database.dao.RecentlyPlayedDao

class RecentlyPlayedRepository(
  val recentlyPlayedDao: RecentlyPlayedDao,
)
