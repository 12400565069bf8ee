package androidx.compose.material3

import app.torvozo.mpvrx.ui.player.Sheets

/**
 * Click actions R8 merged under this name, over one captured callback: 24 is the player's current
 * chapter chip, which opens the chapters sheet; 26 is the frame navigation's centre button, which
 * runs its long-press action.
 */
class `ExposedDropdownMenuKt$$ExternalSyntheticLambda4`(
  @JvmField val `f$0`: Function1<*, *>,
  @JvmField val classId: Int,
) : Function0<Any?> {
  override fun invoke(): Any? {
    when (classId) {
      24 -> (`f$0` as (Sheets) -> Unit).invoke(Sheets.Chapters)
      else -> (`f$0` as (Unit) -> Unit).invoke(Unit)
    }
    return Unit
  }
}
