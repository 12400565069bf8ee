package app.torvozo.mpvrx.ui.browser.folderlist

/**
 * Callbacks that capture nothing, selected by classId; 21 is the network top bar's cancel-selection
 * callback, which has no selection to cancel and does nothing.
 */
class FolderListScreenExternalSyntheticLambda0(@JvmField val classId: Int) : () -> Unit {
  override fun invoke() {}
}
