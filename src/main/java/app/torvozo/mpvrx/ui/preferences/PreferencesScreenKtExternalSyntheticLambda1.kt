/*
 * Restarts one of nine composables from the preferences, browser and player panel screens, each
 * called with the stored action and modifier. The constructor's changed value is not stored, and
 * p2 is only type-checked, so each branch passes its own constant through
 * Updater.updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.ui.browser.states.EmptyStateKt
import app.torvozo.mpvrx.ui.player.controls.components.panels.AudioDelayPanelKt
import app.torvozo.mpvrx.ui.player.controls.components.panels.DraggablePanelKt
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitleDelayPanelKt
import app.torvozo.mpvrx.ui.player.controls.components.sheets.FrameNavigationSheetKt

// Restarts one of several composables, chosen by kind, that each take a callback and a modifier.
class PreferencesScreenKtExternalSyntheticLambda1(
    val action: () -> Unit,
    val modifier: Modifier,
    changed: Int,
    val kind: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
      val composer = p1 as GapComposer
      // The cast only checks the type; the value itself is never used.
      p2 as Int
      return when (kind) {
        0 -> {
          CardPreferencesKt.SettingsSearchEntry(action, modifier, composer, Updater.updateChangedFlags(1))
          Unit
        }
        1 -> {
          // This is the only branch that passes 49 instead of 1 to updateChangedFlags.
          EmptyStateKt.PermissionDeniedState(
              action,
              modifier,
              composer,
              Updater.updateChangedFlags(49),
          )
          Unit
        }
        2 -> {
          AudioDelayPanelKt.AudioDelayPanel(action, modifier, composer, Updater.updateChangedFlags(1))
          Unit
        }
        3 -> {
          AudioDelayPanelKt.AudioDelayCardTitle(
              action, modifier, composer, Updater.updateChangedFlags(1),
          )
          Unit
        }
        4 -> {
          DraggablePanelKt.LuaScriptsPanel(action, modifier, composer, Updater.updateChangedFlags(1))
          Unit
        }
        5 -> {
          SubtitleDelayPanelKt.SubtitleDelayPanel(action, modifier, composer, Updater.updateChangedFlags(1))
          Unit
        }
        6 -> {
          SubtitleDelayPanelKt.SubtitleDelayTitle(
              action, modifier, composer, Updater.updateChangedFlags(1),
          )
          Unit
        }
        7 -> {
          DraggablePanelKt.VideoSettingsPanel(action, modifier, composer, Updater.updateChangedFlags(1))
          Unit
        }
        else -> {
          // Any kind other than 0 to 7, including negative values, lands on
          // FrameNavigationCardTitle.
          FrameNavigationSheetKt.FrameNavigationCardTitle(action, modifier, composer, Updater.updateChangedFlags(1))
          Unit
        }
      }
    }
}
