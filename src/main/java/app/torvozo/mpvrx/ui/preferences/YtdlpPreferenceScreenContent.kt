/*
 * Builds the body of the yt-dlp settings scaffold: it receives the scaffold's padding and hands
 * it, along with every captured state, preference object, scope and context, to the content lambda
 * inside ProvidePreferenceLocals. Only paddingValues arrives per call, and the other values come
 * from the constructor, so the inner lambda reads them all by reference. When the changed bits
 * report nothing new, the group is skipped and the inner content is not rebuilt.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.preferences

import android.content.Context

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Expect_jvmKt

import app.torvozo.mpvrx.preferences.YtdlPreferences

import kotlinx.coroutines.CoroutineScope

import me.zhanghai.compose.preference.Icons
import app.torvozo.mpvrx.compat.shouldExecute

/**
 * Holds the settings screen's state objects so that each recomposition passes the same instances
 * to the inner content.
 */
class YtdlpPreferenceScreenContent(
  val scrollState: ScrollState,
  val pendingUrlState: MutableState<Any?>,
  val ytdlpVersion: String?,
  val preferences: YtdlPreferences,
  val qualityState: State<Any?>,
  val maxFpsState: State<Int?>,
  val userAgentState: State<String?>,
  val sponsorBlockRemoveState: State<String?>,
  val customRawOptionsState: State<String?>,
  val refererState: MutableState<String?>,
  val cookiesFileState: MutableState<String?>,
  val proxyState: State<String?>,
  val extractorArgsState: State<String?>,
  val sponsorBlockMarkState: State<String?>,
  val formatSortState: MutableState<String?>,
  val mergeOutputFormatState: MutableState<String?>,
  val subtitleLanguagesState: MutableState<String?>,
  val showDialogState: MutableState<Boolean?>,
  val showLogsState: MutableState<Boolean?>,
  val logsState: MutableState<String?>,
  val updateAvailableState: State<Boolean?>,
  val isUpdatingState: State<Boolean?>,
  val updateProgressState: State<String?>,
  val errorState: MutableState<String?>,
  val selectedFileState: MutableState<Any?>,
  val isCheckingState: MutableState<Boolean?>,
  val scope: CoroutineScope,
  val context: Context,
  val compressionState: MutableState<Boolean>,
  val outputState: MutableState<String>,
) : (PaddingValues, GapComposer, Int) -> Unit {
  override fun invoke(
    paddingValues: PaddingValues,
    composer: GapComposer,
    changed: Int,
  ) {
    // changed is copied into a local so the bit for paddingValues can be added before the skip
    // check.
    var changed = changed
    // Bits 1 and 2 both clear mean the caller sent no change information for paddingValues, so the
    // composer is asked: 4 if it differs from the last value, 2 if it is the same. Example:
    // changed = 0 with new padding gives changed = 4.
    if ((changed and 6) == 0) {
      changed = changed or if (composer.changed(paddingValues)) 4 else 2
    }
    // The skip case occurs when the masked bits equal 18. Example: changed = 18 gives (18 and 19)
    // = 18, so false goes to shouldExecute; changed = 4 gives 0, so the content is built.
    if (composer.shouldExecute(changed and 1, (changed and 19) != 18)) {
      // The content lambda is remembered under a fixed key, so it takes the same slot on each
      // recomposition.
      Icons.ProvidePreferenceLocals(
        null,
        null,
        Expect_jvmKt.rememberComposableLambda(
          -817775281,
          YtdlpSettingsScreenExternalSyntheticLambda5(
            paddingValues,
            scrollState,
            pendingUrlState,
            ytdlpVersion,
            preferences,
            qualityState,
            maxFpsState,
            userAgentState,
            sponsorBlockRemoveState,
            customRawOptionsState,
            refererState,
            cookiesFileState,
            proxyState,
            extractorArgsState,
            sponsorBlockMarkState,
            formatSortState,
            mergeOutputFormatState,
            subtitleLanguagesState,
            showDialogState,
            showLogsState,
            logsState,
            updateAvailableState,
            isUpdatingState,
            updateProgressState,
            errorState,
            selectedFileState,
            isCheckingState,
            scope,
            context,
            compressionState,
            outputState,
          ),
          composer,
        ),
        composer,
        384,
        3,
      )
    } else {
      // Leaves the previous content in place when nothing relevant changed.
      composer.skipToGroupEnd()
    }
  }
}
