package app.torvozo.mpvrx.ui.lua

/** A script of the catalog, known by its file name in the scripts folder (e.g. "stats.lua"). */
typealias LuaScriptDto = String
