/*
 * Runs one of three loading effects, chosen by classId: copying the stored mpv.conf text into a
 * state, copying the input.conf text into a state, or measuring cache and font storage into four
 * states. Each secondary constructor packs its states into one list and sets the branch. The
 * storage branch hands off to loadCacheSizes, which walks the files on the IO dispatcher.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The advanced settings' effects R8 merged under this name: the config files card reads mpv.conf
 * (0) or input.conf (1) into its text state again; the storage card's form loads the cache sizes.
 */
@Suppress("UNCHECKED_CAST")
class AdvancedPreferencesScreenContent8Lambda private constructor(
  private val context: Context,
  private val states: List<MutableState<*>>,
  private val preferences: AdvancedPreferences?,
  private val classId: Int,
) : suspend (CoroutineScope) -> Any? {
  /**
   * classId is stored unchanged, so 0 selects mpv.conf and 1 selects input.conf. The text state
   * sits at states[0].
   */
  constructor(classId: Int, context: Context, text: MutableState<String>, showDialog: State<String>, preferences: AdvancedPreferences, completion: Continuation<*>?) :
    this(context, listOf(text), preferences, classId)

  /**
   * Adding 2 keeps any classId of 0 or more out of the 0 and 1 branches, so these instances always
   * measure storage. The four states keep this order in the list, which the casts in invoke depend
   * on.
   */
  constructor(context: Context, configCacheSize: MutableState<Long>, thumbnailCacheSize: MutableState<Long>, fontsFileCount: MutableState<Int>, fontsCacheSize: MutableState<Long>, completion: Continuation<*>?, classId: Int) :
    this(context, listOf(configCacheSize, thumbnailCacheSize, fontsFileCount, fontsCacheSize), null, 2 + classId)

  /**
   * The unchecked casts depend on the list order fixed by the constructor that built this
   * instance. Every branch returns Unit.
   */
  override suspend fun invoke(scope: CoroutineScope): Any? {
    when (classId) {
      0 -> (states[0] as MutableState<String>).value = preferences!!.mpvConf.get()
      1 -> (states[0] as MutableState<String>).value = preferences!!.inputConf.get()
      else -> loadCacheSizes(context, states[0] as MutableState<Long>, states[1] as MutableState<Long>, states[2] as MutableState<Int>, states[3] as MutableState<Long>)
    }
    return Unit
  }
}

// Computes the cache sizes off the main thread, in bytes, which the summaries format
private suspend fun loadCacheSizes(
  context: Context,
  configCacheSize: MutableState<Long>,
  thumbnailCacheSize: MutableState<Long>,
  fontsFileCount: MutableState<Int>,
  fontsCacheSize: MutableState<Long>,
) {
  withContext(Dispatchers.IO) {
    // The total for cacheDir includes its thumbnails subfolder, so thumbnail bytes are also
    // counted in configCacheSize.
    configCacheSize.value = directorySize(context.cacheDir)
    thumbnailCacheSize.value = directorySize(File(context.cacheDir, "thumbnails"))
    // listFiles returns null when the fonts folder is missing, and orEmpty turns that into a count
    // and size of 0. Only direct entries are summed, and subfolders are not descended.
    val fontFiles = File(context.filesDir, "fonts").listFiles().orEmpty()
    fontsFileCount.value = fontFiles.size
    fontsCacheSize.value = fontFiles.sumOf { it.length() }
  }
}

/**
 * walkTopDown visits the folder and everything beneath it, and only regular files add their
 * length. A missing folder yields 0.
 */
private fun directorySize(directory: File): Long =
  directory.walkTopDown().filter { it.isFile }.sumOf { it.length() }
