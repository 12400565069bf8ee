package app.torvozo.mpvrx.ui.player

// True while a sheet or panel is open or the extra flag is set, so back press should be intercepted.
class BackPressSuspendLambda : suspend (Sheets, Panels, Boolean) -> Boolean {
  /**
   * One true condition is enough; all three must be false to let back through.
   */
  override suspend fun invoke(
    sheets: Sheets,
    panels: Panels,
    booleanValue: Boolean,
  ): Boolean = sheets != Sheets.None || panels != Panels.None || booleanValue
}
