package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore

class YtdlPreferences(
  preferenceStore: PreferenceStore,
)
