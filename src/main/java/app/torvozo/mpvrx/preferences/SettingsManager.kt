package app.torvozo.mpvrx.preferences

import android.content.Context
import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.preferences.preference.PreferenceStore

class SettingsManager(
  context: Context,
  preferenceStore: PreferenceStore,
  database: MpvRxDatabase,
)
