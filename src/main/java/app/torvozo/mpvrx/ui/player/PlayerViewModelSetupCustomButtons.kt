/*
 * Reads the custom button settings from player preferences and turns each button into a
 * CustomButtonState plus a script fragment, grouped by script language. It then writes one
 * generated script file per language into the activity's "scripts" directory. The stored JSON is
 * parsed first as a slot layout and, if that fails, as a plain list of buttons. The written paths
 * are stored, passed to deleteCustomButtonsScriptFiles and applied on the main thread. Scripts are
 * loaded into mpv only once it is ready, under a mutex, after the earlier scripts are unloaded.
 */
package app.torvozo.mpvrx.ui.player

import android.util.Log
import app.torvozo.mpvrx.ui.preferences.CustomButton
import app.torvozo.mpvrx.ui.preferences.CustomButtonScriptLanguage
import app.torvozo.mpvrx.ui.preferences.CustomButtonSlots
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer

private const val TAG = "PlayerViewModel"

internal suspend fun PlayerViewModel.loadCustomButtonScripts() {
    try {
        // A linked map keeps insertion order, so languages are written and loaded in the order
        // their first button appears.
        val groupedScriptFragments = linkedMapOf<CustomButtonScriptLanguage, StringBuilder>()
        val customButtonsList = mutableListOf<CustomButtonState>()

        val rawCustomButtons = playerPreferences.customButtons.get()

        if (rawCustomButtons.isNotBlank()) {
            try {
                val config = json.decodeFromString(CustomButtonSlots.serializer(), rawCustomButtons)
                // The slot index decides primary status. Null or disabled slots are skipped but
                // still use up an index, so a button in slot 4 is not primary even when slots 0 to
                // 3 are empty.
                config.slots.forEachIndexed { index, button ->
                    if (button == null || !button.enabled) return@forEachIndexed

                    // Hyphens become underscores, so an id of "a-b" gives "a_b" while the original
                    // id is still passed on unchanged.
                    val safeId = button.id.replace("-", "_")
                    val isPrimary = index < 4

                    val fragments = groupedScriptFragments.getOrPut(button.scriptLanguage) { StringBuilder() }
                    processButton(
                        id = button.id,
                        safeId = safeId,
                        title = button.title,
                        content = button.content,
                        longPressContent = button.longPressContent,
                        onStartup = button.onStartup,
                        language = button.scriptLanguage,
                        scriptBuilder = fragments,
                        isPrimary = isPrimary,
                        customButtonsList = customButtonsList,
                    )
                }
            } catch (e: Exception) {
                // Fall back to a plain list of buttons
                try {
                    // In the list format every button is processed, with no enabled check. Its
                    // position in the list decides primary status: index 3 is primary, index 4 is
                    // not.
                    val buttons = json.decodeFromString(
                        ListSerializer(CustomButton.serializer()),
                        rawCustomButtons,
                    )
                    buttons.forEachIndexed { index, button ->
                        val safeId = button.id.replace("-", "_")
                        val isPrimary = index < 4

                        val fragments = groupedScriptFragments.getOrPut(button.scriptLanguage) { StringBuilder() }
                        processButton(
                            id = button.id,
                            safeId = safeId,
                            title = button.title,
                            content = button.content,
                            longPressContent = button.longPressContent,
                            onStartup = button.onStartup,
                            language = button.scriptLanguage,
                            scriptBuilder = fragments,
                            isPrimary = isPrimary,
                            customButtonsList = customButtonsList,
                        )
                    }
                } catch (inner: Exception) {
                    // If neither format parses, the stack trace is printed and setup continues
                    // with whatever was collected.
                    inner.printStackTrace()
                }
            }
        }

        // Buttons are published before any file is written, so a later write failure still leaves
        // them visible.
        _customButtons.value = customButtonsList

        val generatedScriptPaths = linkedMapOf<CustomButtonScriptLanguage, String>()
        val scriptsDir = File((host as PlayerActivity).filesDir, "scripts")
        if (!scriptsDir.exists()) scriptsDir.mkdirs()

        groupedScriptFragments.forEach { (language, fragments) ->
            val scriptContent = fragments.toString()
            // Blank fragments and languages without a target are skipped, so generatedScriptPaths
            // holds only files that were actually written.
            if (scriptContent.isBlank()) return@forEach

            val target = customButtonScriptTargetsByLanguage[language] ?: return@forEach
            val finalScript = buildCustomButtonsScript(
                content = scriptContent,
                hash = scriptContent.md5(),
                target = target,
            )
            val scriptFile = File(scriptsDir, target.fileName)
            // writeText replaces any earlier file with the same target name.
            scriptFile.writeText(finalScript)
            generatedScriptPaths[language] = scriptFile.absolutePath
        }

        customButtonsScriptPaths = generatedScriptPaths.toMap()
        deleteCustomButtonsScriptFiles(generatedScriptPaths.values.toSet())

        withContext(Dispatchers.Main) {
            applyCustomButtonScriptPaths(generatedScriptPaths)
        }

        // With no scripts written, paths are cleared, the scripts loaded before are unloaded and
        // nothing is loaded.
        if (generatedScriptPaths.isEmpty()) {
            customButtonsScriptPaths = emptyMap()
            deleteCustomButtonsScriptFiles(emptySet())
            withContext(Dispatchers.Main) {
                unloadCustomButtonScripts()
            }
            return
        }

        // When mpv is not ready, the files and stored paths stay in place and nothing is loaded in
        // this call.
        if (!isMpvReadyForCustomButtons) {
            Log.d(TAG, "Deferring custom button scripts until MPV is ready")
            return
        }

        // The mutex keeps unloading and loading from overlapping between concurrent calls.
        customButtonsLoadMutex.withLock {
            withContext(Dispatchers.Main) {
                unloadCustomButtonScripts()
            }
            generatedScriptPaths.forEach { (language, scriptPath) ->
                val target = customButtonScriptTargetsByLanguage[language] ?: return@forEach
                val loaded = withContext(Dispatchers.Main) {
                    loadCustomButtonScript(scriptPath, target)
                }
                // A failed load is only logged, and the remaining languages are still loaded.
                if (!loaded) {
                    Log.w(TAG, "Failed to load " + target.fileName)
                }
            }
        }
    } catch (e: Exception) {
        // Any failure during setup is logged here instead of being thrown to the caller.
        Log.e(TAG, "Error setting up custom buttons", e)
    }
}
