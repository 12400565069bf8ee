/*
 * A four-argument suspend function that ignores its inputs and returns Unit.
 */
package app.torvozo.mpvrx.ui.player

internal class PlayerViewModelCombineAction : suspend (Boolean, String, Boolean, String) -> Unit {
  override suspend operator fun invoke(
    previewActive: Boolean,
    resolvedPath: String,
    secondActive: Boolean,
    secondPath: String,
  ) {
    return Unit
  }
}
