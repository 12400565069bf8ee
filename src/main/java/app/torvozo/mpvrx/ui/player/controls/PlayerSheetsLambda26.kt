/*
 * Passes a fixed value to onSelect by kind: a panel, a sheet or a plain string, with unknown kinds
 * sending "startup", so onSelect must accept all three types.
 */
package app.torvozo.mpvrx.ui.player.controls

import app.torvozo.mpvrx.ui.player.Panels
import app.torvozo.mpvrx.ui.player.Sheets

class PlayerSheetsLambda26(
    val onSelect: (Any?) -> Unit,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> onSelect(Panels.SubtitleSettings)
            1 -> onSelect(Panels.SubtitleDelay)
            2 -> onSelect(Sheets.OnlineSubtitleSearch)
            3 -> onSelect("content")
            4 -> onSelect("longPress")
            else -> onSelect("startup")
        }
    }
}
