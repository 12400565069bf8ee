/*
 * Names a custom-button script file and its language, plus two property names for a loaded flag
 * and a version.
 */
package app.torvozo.mpvrx.ui.player

import app.torvozo.mpvrx.ui.preferences.CustomButtonScriptLanguage

data class CustomButtonScriptTarget(
  val language: CustomButtonScriptLanguage,
  val fileName: String,
  val loadedFlagProperty: String,
  val versionProperty: String,
)
