/*
 * Supplies the body of a padded screen. Inside ProvidePreferenceLocals it hands the padding and
 * every captured value to `AiIntegrationScreen$$ExternalSyntheticLambda5` and composes it at once.
 * Outside that block it shows an AlertDialog for as long as state37 holds true. The dismiss
 * handler and the confirm button are both built from preferences and state37. Arguments are
 * matched by position, so the order in the call must follow that lambda's constructor order.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.MainActivityLambda11
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import me.zhanghai.compose.preference.ProvidePreferenceLocals

/**
 * Holds the screen's inputs as given. state24 to state37 are MutableState, so they can be written.
 * state37 must hold a Boolean because the dialog check casts it.
 */
class AiIntegrationScreenLambda2(
  private val preferences: AiPreferences,
  private val state: State<*>,
  private val state2: MutableState<*>,
  private val state3: State<*>,
  private val service: AiService,
  private val index: Int,
  private val state4: State<*>,
  private val set: Set<*>,
  private val scope: CoroutineScope,
  private val context: Context,
  private val state5: State<*>,
  private val state6: State<*>,
  private val state7: State<*>,
  private val state8: State<*>,
  private val state9: State<*>,
  private val state10: State<*>,
  private val json: Json,
  private val state11: State<*>,
  private val state12: State<*>,
  private val state13: State<*>,
  private val state14: State<*>,
  private val state15: State<*>,
  private val state16: State<*>,
  private val state17: State<*>,
  private val state18: State<*>,
  private val state19: State<*>,
  private val state20: State<*>,
  private val state21: State<*>,
  private val state22: State<*>,
  private val state23: State<*>,
  private val state24: MutableState<*>,
  private val state25: MutableState<*>,
  private val state26: MutableState<*>,
  private val state27: MutableState<*>,
  private val state28: MutableState<*>,
  private val state29: MutableState<*>,
  private val state30: MutableState<*>,
  private val state31: MutableState<*>,
  private val state32: MutableState<*>,
  private val state33: MutableState<*>,
  private val state34: MutableState<*>,
  private val state35: MutableState<*>,
  private val state36: MutableState<*>,
  private val state37: MutableState<*>,
) : Function3<PaddingValues, Composer, Int, Unit> {
  override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) = runComposable(composer) {
    // Only the forwarded body sees the preference library's locals; the dialog below is composed
    // outside them.
    ProvidePreferenceLocals {
      // This instance is built afresh on each composition and invoked right away with changed 0;
      // nothing here is remembered.
      `AiIntegrationScreen$$ExternalSyntheticLambda5`(
        paddingValues, state, preferences, state2, state3, service, index, state4, set, scope, context,
        state5, state6, state7, state8, state9, state10, json, state11, state12, state13, state14, state15,
        state16, state17, state18, state19, state20, state21, state22, state23, state24, state25, state26,
        state27, state28, state29, state30, state31, state32, state33, state34, state35, state36, state37,
      )(currentComposer, 0)
    }

    // Dialog is shown while the last flag state is set
    if (state37.value as Boolean) {
      // The dismiss handler is remembered keyed on preferences only, and state37 is cast unchecked
      // to MutableState<Boolean>. The confirm button is MainActivityLambda11 with selector 26,
      // given the same preferences and state37.
      AlertDialog(
        onDismissRequest = remember(preferences) { AiIntegrationScreenExternalSyntheticLambda6(preferences, state37 as MutableState<Boolean>, 0) } as () -> Unit,
        confirmButton = {
          MainActivityLambda11(26, preferences, state37)(currentComposer, 0)
        },
        title = {
          val stringResource2 = stringResource(R.string.error_xy)
          Text(stringResource2)
        },
        text = {
          Text(stringResource(R.string.error_xy_desc))
        },
      )
    }
  }
}
