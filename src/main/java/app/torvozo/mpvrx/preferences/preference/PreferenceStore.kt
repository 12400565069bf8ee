/*
 * Gives out typed preference handles that are all backed by one SharedPreferences file, opened in
 * private mode. The interface fixes a default for each primitive type when a caller gives none.
 * getEnum builds on getObject by storing the constant's name. Handles are light wrappers made
 * fresh on each call, so all state lives in the shared file.
 */
package app.torvozo.mpvrx.preferences.preference

import android.content.Context
import android.content.SharedPreferences

/**
 * Hands out typed preferences over one store. Each call makes a new handle on the same key, so
 * two handles of one key always read and write the same value.
 */
interface PreferenceStore {
  fun getString(key: String, defaultValue: String = ""): AndroidPreference<String>

  fun getLong(key: String, defaultValue: Long = 0): AndroidPreference<Long>

  fun getInt(key: String, defaultValue: Int = 0): AndroidPreference<Int>

  fun getFloat(key: String, defaultValue: Float = 0f): AndroidPreference<Float>

  fun getBoolean(key: String, defaultValue: Boolean = false): AndroidPreference<Boolean>

  fun getStringSet(key: String, defaultValue: Set<String> = emptySet()): AndroidPreference<Set<String>>

  /**
   * serializer and deserializer must round-trip; a string the deserializer cannot read makes get()
   * return defaultValue.
   */
  fun <T> getObject(
    key: String,
    defaultValue: T,
    serializer: (T) -> String,
    deserializer: (String) -> T,
  ): AndroidPreference<T>
}

/** Stores an enum by its name; a stored name that no longer exists reads as the default. */
inline fun <reified T : Enum<T>> PreferenceStore.getEnum(key: String, defaultValue: T): AndroidPreference<T> =
  getObject(
    key = key,
    defaultValue = defaultValue,
    serializer = { it.name },
    deserializer = { name -> enumValues<T>().firstOrNull { it.name == name } ?: defaultValue },
  )

/**
 * Holds one SharedPreferences instance for the store's life. Every handle it makes shares that
 * instance, so changes() on any handle sees writes made through any other.
 */
class AndroidPreferenceStore(context: Context) : PreferenceStore {
  // Package name plus "_preferences" is the same file name
  // PreferenceManager.getDefaultSharedPreferences uses, so values in that default file are read
  // here too.
  private val sharedPreferences: SharedPreferences =
    context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

  override fun getString(key: String, defaultValue: String) =
    AndroidPreference.StringPrimitive(sharedPreferences, key, defaultValue)

  override fun getLong(key: String, defaultValue: Long) = AndroidPreference.LongPrimitive(sharedPreferences, key, defaultValue)

  override fun getInt(key: String, defaultValue: Int) = AndroidPreference.IntPrimitive(sharedPreferences, key, defaultValue)

  override fun getFloat(key: String, defaultValue: Float) = AndroidPreference.FloatPrimitive(sharedPreferences, key, defaultValue)

  override fun getBoolean(key: String, defaultValue: Boolean) =
    AndroidPreference.BooleanPrimitive(sharedPreferences, key, defaultValue)

  override fun getStringSet(key: String, defaultValue: Set<String>) =
    AndroidPreference.StringSetPrimitive(sharedPreferences, key, defaultValue)

  override fun <T> getObject(key: String, defaultValue: T, serializer: (T) -> String, deserializer: (String) -> T) =
    AndroidPreference.Object(sharedPreferences, key, defaultValue, serializer, deserializer)
}
