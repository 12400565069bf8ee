package app.torvozo.mpvrx.database.repository

import android.content.Context
import app.torvozo.mpvrx.database.dao.VideoMetadataDao

class VideoMetadataCacheRepository(
  val context: Context,
  val dao: VideoMetadataDao,
)
