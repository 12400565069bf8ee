/*
 * Wraps single SharedPreferences keys as typed handles. Each subclass supplies only how to read
 * and write one value type. The base class builds get, set, update, isSet, delete and a change
 * flow on top of those two methods. Reads go through get(), which falls back to the default when
 * the stored value has another type. Writes open an editor, let the subclass put the value, and
 * apply it. changes() turns the platform's change listener into a Flow, and collectAsState feeds
 * that flow into Compose, seeded with the current value.
 */
package app.torvozo.mpvrx.preferences.preference

import android.content.SharedPreferences
import androidx.compose.material3.`BottomSheetKt$$ExternalSyntheticLambda13`
import androidx.compose.material3.ScrimKtExternalSyntheticLambda1
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda15`
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/** One key of a SharedPreferences file, read with its default when the key is not set. */
sealed class AndroidPreference<T>(
  private val preferences: SharedPreferences,
  private val key: String,
  private val defaultValue: T,
) {
  /**
   * Subclasses return the stored value or defaultValue. get() wraps this call, so a
   * ClassCastException thrown here never leaves get().
   */
  protected abstract fun read(preferences: SharedPreferences, key: String, defaultValue: T): T

  /**
   * Only puts the value into the editor it is given; set() creates the editor and applies it
   * afterwards.
   */
  protected abstract fun write(editor: SharedPreferences.Editor, key: String, value: T)

  fun key(): String = key

  fun defaultValue(): T = defaultValue

  /**
   * Reads on every call with no cache, so two handles on the same key see each other's applied
   * writes.
   */
  fun get(): T =
    try {
      read(preferences, key, defaultValue)
    } catch (e: ClassCastException) {
      // A value stored under this key with another type reads as the default.
      defaultValue
    }

  fun set(value: T) {
    // apply() updates the in-memory map at once and writes to disk in the background, so a
    // following get() already returns the new value; no success result comes back.
    preferences.edit().also { write(it, key, value) }.apply()
  }

  /** Stores [transform] of the current value. */
  fun update(transform: (T) -> T) = set(transform(get()))

  /**
   * True when the key holds any stored value, even one of another type that get() would turn into
   * the default.
   */
  fun isSet(): Boolean = preferences.contains(key)

  fun delete() {
    // After removal get() returns the default again, and listeners registered by changes() are
    // told about this key.
    preferences.edit().remove(key).apply()
  }

  /** Emits the current value, then the value after every change of this key. */
  fun changes(): Flow<T> =
    callbackFlow {
      // A null changedKey arrives when the whole file is cleared, so it is treated as a change of
      // this key too.
      val listener =
        SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
          if (changedKey == null || changedKey == key) trySend(get())
        }
      // The current value is sent before the listener is registered, so a collector always starts
      // with one value even if the key never changes.
      send(get())
      preferences.registerOnSharedPreferenceChangeListener(listener)
      // Suspends until the collector cancels, then removes the listener.
      awaitClose { preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.conflate()

  class StringPrimitive(preferences: SharedPreferences, key: String, defaultValue: String) :
    AndroidPreference<String>(preferences, key, defaultValue) {
    // The platform's getString is nullable, so a null result is replaced with the default.
    override fun read(preferences: SharedPreferences, key: String, defaultValue: String) =
      preferences.getString(key, defaultValue) ?: defaultValue

    override fun write(editor: SharedPreferences.Editor, key: String, value: String) {
      editor.putString(key, value)
    }
  }

  class LongPrimitive(preferences: SharedPreferences, key: String, defaultValue: Long) :
    AndroidPreference<Long>(preferences, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Long) = preferences.getLong(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Long) {
      ScrimKtExternalSyntheticLambda1(key, value, 2).invoke(editor)
    }
  }

  class IntPrimitive(preferences: SharedPreferences, key: String, defaultValue: Int) :
    AndroidPreference<Int>(preferences, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Int) = preferences.getInt(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Int) {
      editor.putInt(key, value)
    }
  }

  class FloatPrimitive(preferences: SharedPreferences, key: String, defaultValue: Float) :
    AndroidPreference<Float>(preferences, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Float) = preferences.getFloat(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Float) {
      `BottomSheetKt$$ExternalSyntheticLambda13`(key, value, 4).invoke(editor)
    }
  }

  class BooleanPrimitive(preferences: SharedPreferences, key: String, defaultValue: Boolean) :
    AndroidPreference<Boolean>(preferences, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Boolean) =
      preferences.getBoolean(key, defaultValue)

    override fun write(editor: SharedPreferences.Editor, key: String, value: Boolean) {
      editor.putBoolean(key, value)
    }
  }

  class StringSetPrimitive(preferences: SharedPreferences, key: String, defaultValue: Set<String>) :
    AndroidPreference<Set<String>>(preferences, key, defaultValue) {
    /**
     * A null result becomes the default; the set that getStringSet returns must not be modified by
     * callers.
     */
    override fun read(preferences: SharedPreferences, key: String, defaultValue: Set<String>) =
      preferences.getStringSet(key, defaultValue) ?: defaultValue

    // The first commit's string-set write (`MpvHelpScreen$$ExternalSyntheticLambda15` 6).
    override fun write(editor: SharedPreferences.Editor, key: String, value: Set<String>) {
      `MpvHelpScreen$$ExternalSyntheticLambda15`(6, key, value)(editor)
    }
  }

  /**
   * Stores any T as a string through the given serializer pair; a missing key or a deserializer
   * that throws reads as the default.
   */
  class Object<T>(
    preferences: SharedPreferences,
    key: String,
    defaultValue: T,
    private val serializer: (T) -> String,
    private val deserializer: (String) -> T,
  ) : AndroidPreference<T>(preferences, key, defaultValue) {
    override fun read(preferences: SharedPreferences, key: String, defaultValue: T): T {
      // A null default here tells "not set" apart from a stored empty string, which is still
      // handed to the deserializer.
      val stored = preferences.getString(key, null) ?: return defaultValue
      return try {
        deserializer(stored)
      } catch (e: Exception) {
        // Any Exception from the deserializer yields the default, not only ClassCastException; the
        // stored string stays as it is until the next set.
        defaultValue
      }
    }

    override fun write(editor: SharedPreferences.Editor, key: String, value: T) {
      // If the serializer throws, the exception leaves set() before apply(), so nothing is stored.
      editor.putString(key, serializer(value))
    }
  }
}

@Composable
fun <T> AndroidPreference<T>.collectAsState(): State<T> {
  // Keyed on this handle, so recomposition reuses one callbackFlow and one listener; a new handle
  // object, even for the same key, builds a new flow.
  val flow = remember(this) { changes() }
  // get() seeds the state, so the first frame shows the stored value before the flow emits; the
  // flow's first emission repeats that value.
  return flow.collectAsState(get())
}
