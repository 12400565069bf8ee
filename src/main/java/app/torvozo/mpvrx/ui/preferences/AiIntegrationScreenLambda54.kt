/*
 * Composes one of three texts for an API key entry from a captured ApiKeyInfo: its title, a status
 * line or its placeholder. The status line shows the hint in the theme's error colour while the
 * stored key is blank, and otherwise a fixed saved-on-device message in the outline colour. Each
 * branch skips its content when the composer reports nothing to redo. The same captured info
 * serves all three ids, so one instance always renders a single slot.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

// Text slots of the API key setting; `$r8$classId` picks title, summary or placeholder.
class `AiIntegrationScreen$$ExternalSyntheticLambda54`(
  @JvmField val `f$0`: AiIntegrationScreen.ApiKeyInfo,
  @JvmField val `$r8$classId`: Int,
) : Function2<Composer?, Int, Unit> {
  public override operator fun invoke(composer: Composer?, `$changed`: Int) {
    val info = `f$0`
    when (`$r8$classId`) {
      0 -> {
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(`$changed` and 1, `$changed` and 3 != 2)) {
          TextKt.Text_Nvy7gAk(
            info.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, gapComposer, 0, 0, 262142,
          )
        } else {
          gapComposer.skipToGroupEnd()
        }
      }
      1 -> {
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(1 and `$changed`, `$changed` and 3 != 2)) {
          // isBlank treats an empty or whitespace-only key as missing, so a key of only spaces
          // still shows the error-coloured hint.
          if (info.apiKey.isBlank()) {
            // The two branches open replace groups with different keys, so when the key changes
            // between blank and set, one text replaces the other instead of being updated in
            // place. Each group is closed with end(false) before the branch ends.
            gapComposer.startReplaceGroup(-323914006)
            TextKt.Text_Nvy7gAk(
              info.hint, null,
              (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
              0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 0, 0,
              262138,
            )
            gapComposer.end(false)
          } else {
            gapComposer.startReplaceGroup(-323792610)
            // This message is a literal, so it reads the same whatever key is stored.
            TextKt.Text_Nvy7gAk(
              "API key saved on device", null,
              (gapComposer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
              0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer, 6, 0,
              262138,
            )
            gapComposer.end(false)
          }
        } else {
          gapComposer.skipToGroupEnd()
        }
      }
      else -> {
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(`$changed` and 1, `$changed` and 3 != 2)) {
          TextKt.Text_Nvy7gAk(
            info.placeholder, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, gapComposer, 0, 0, 262142,
          )
        } else {
          gapComposer.skipToGroupEnd()
        }
      }
    }
  }
}
