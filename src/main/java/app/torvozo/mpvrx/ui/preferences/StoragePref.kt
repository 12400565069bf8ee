package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import kotlin.reflect.KProperty

/** A stored location (a document or tree URI) as the settings assign it; null forgets it. */
@JvmInline value class StoragePref(val uri: String?)

/** A string preference read and written as a [StoragePref]: an empty value is none. */
operator fun AndroidPreference<String>.getValue(owner: Any?, property: KProperty<*>) = StoragePref(get().ifEmpty { null })

operator fun AndroidPreference<String>.setValue(owner: Any?, property: KProperty<*>, value: StoragePref) = set(value.uri.orEmpty())
