package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore

class DecoderPreferences(
  preferenceStore: PreferenceStore,
)
