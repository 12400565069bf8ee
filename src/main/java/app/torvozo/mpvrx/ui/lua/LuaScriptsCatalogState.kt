/*
 * Pairs the available script entries with a flag telling whether loading is underway.
 */
package app.torvozo.mpvrx.ui.lua

internal data class LuaScriptsCatalogState(
  val availableScripts: List<LuaScriptDto>,
  val isLoading: Boolean,
)
