/*
 * The decoder settings are built as two lazy-list items, each a PreferenceCard. The first holds
 * hardware decoding, gpu-next and debanding; the second holds Anime4K and its tuning rows. Most
 * rows read their preference through collectAsState and write back through the preference's set.
 * The gpu-next and Anime4K switches instead hand changes to separate handler lambdas that share
 * the two MutableState flags passed in. Titles and summaries come from label, which casts
 * currentComposer to GapComposer; the suppressions allow that internal access.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.material3

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import app.torvozo.mpvrx.domain.anime4k.Anime4KManager
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import app.torvozo.mpvrx.ui.player.Debanding
import app.torvozo.mpvrx.ui.preferences.`AiIntegrationScreen$$ExternalSyntheticLambda46`
import app.torvozo.mpvrx.ui.preferences.CardPreferencesComposableLambda
import app.torvozo.mpvrx.ui.preferences.DecoderPreferencesLambda
import app.torvozo.mpvrx.ui.preferences.`ModelSearchDialogKt$$ExternalSyntheticLambda2`
import app.torvozo.mpvrx.ui.preferences.PreferenceCard
import app.torvozo.mpvrx.ui.preferences.PreferenceDivider
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import me.zhanghai.compose.preference.ListPreference

/** A row's title or summary: the first commit's decoder label [id] (DecoderPreferencesLambda). */
private fun label(id: Int): @Composable () -> Unit = { DecoderPreferencesLambda(id)(currentComposer as GapComposer, 0) }

/**
 * An app lambda R8 put under this name: the decoder settings' list, which
 * `CopyPasteDialogKt$$ExternalSyntheticLambda5` 3 lays out. Hardware decoding, the gpu-next switch
 * (`MainScreen$$ExternalSyntheticLambda10` 19; it raises [showGpuNextWarning], whose dialog the
 * screen shows) and debanding; then Anime4K's switch (`AiIntegrationScreen$$ExternalSyntheticLambda46`
 * 7, which keeps gpu-next while [gpuNextConfirmed]) and its quality, darken, thin and deblur rows.
 * What [flag] tells no first-commit file says; nothing here reads it.
 */
class `MenuKt$$ExternalSyntheticLambda0`(
  private val context: Context,
  private val showGpuNextWarning: MutableState<Boolean>,
  private val gpuNextConfirmed: MutableState<Boolean>,
  private val preferences: DecoderPreferences,
  val flag: Boolean,
) : (LazyListScope) -> Unit {
  override fun invoke(scope: LazyListScope) {
    scope.item {
      PreferenceCard {
        val hw by preferences.tryHWDecoding.collectAsState()
        SwitchPreference(hw, preferences.tryHWDecoding::set, label(6))
        PreferenceDivider()
        val gpuNext by preferences.gpuNext.collectAsState()
        // This is kept as a State, not delegated, so the derived state below reads its value when
        // it evaluates.
        val anime4k = preferences.enableAnime4K.collectAsState()
        // The remember has no key and keeps the first derived state. It stays current because it
        // reads anime4k.value rather than a captured Boolean. It is true only while Anime4K is
        // off.
        val anime4kCompatible = remember { derivedStateOf { !anime4k.value } }
        // A toggle does not write gpuNext here. The handler gets both confirmation flags and the
        // compatibility state and decides what to store.
        SwitchPreference(
          gpuNext,
          `MainScreen$$ExternalSyntheticLambda10`(preferences, gpuNextConfirmed, anime4kCompatible, showGpuNextWarning, 19) as (Boolean) -> Unit,
          label(7),
          label(8),
        )
        PreferenceDivider()
        val debanding = preferences.debanding.collectAsState()
        // Every Debanding entry is offered. The summary lambda receives the state itself, cast to
        // MutableState, so it reads the current value.
        ListPreference(
          value = debanding.value,
          onValueChange = preferences.debanding::set,
          values = Debanding.entries,
          title = label(12),
          summary = { `ModelSearchDialogKt$$ExternalSyntheticLambda2`(debanding as MutableState<*>, 9)(currentComposer, 0) },
          valueToText = { AnnotatedString(it.name) },
        )
      }
    }
    scope.item {
      PreferenceCard {
        val anime4k by preferences.enableAnime4K.collectAsState()
        val gpuNext by preferences.gpuNext.collectAsState()
        // A new false flag is remembered for this card across recompositions and is handed only to
        // the Anime4K handler.
        val anime4kTurnedOn = remember { mutableStateOf(false) }
        SwitchPreference(
          anime4k,
          `AiIntegrationScreen$$ExternalSyntheticLambda46`(preferences, gpuNextConfirmed, anime4kTurnedOn, 7) as (Boolean) -> Unit,
          label(15),
        )
        // The extra note with label 0 appears only while both Anime4K and gpu-next are on.
        if (anime4k && gpuNext) label(0)()
        PreferenceDivider()
        val quality = preferences.anime4kQuality.collectAsState()
        // With enabled = anime4k, this row and the rows below it are disabled while Anime4K is
        // off. Their stored values are left as they are.
        ListPreference(
          value = quality.value,
          onValueChange = preferences.anime4kQuality::set,
          values = Anime4KManager.Quality.entries,
          title = label(16),
          summary = { `ModelSearchDialogKt$$ExternalSyntheticLambda2`(quality as MutableState<*>, 11)(currentComposer, 0) },
          valueToText = { AnnotatedString(context.getString(it.titleRes)) },
          enabled = anime4k,
        )
        PreferenceDivider()
        val darken by preferences.anime4kDarken.collectAsState()
        // Unlike the other rows, this summary comes from CardPreferencesComposableLambda 28, not
        // from label.
        SwitchPreference(darken, preferences.anime4kDarken::set, label(17), { CardPreferencesComposableLambda(28)(currentComposer, 0) }, enabled = anime4k)
        PreferenceDivider()
        val thin by preferences.anime4kThin.collectAsState()
        SwitchPreference(thin, preferences.anime4kThin::set, label(1), label(2), enabled = anime4k)
        PreferenceDivider()
        val deblur by preferences.anime4kDeblur.collectAsState()
        SwitchPreference(deblur, preferences.anime4kDeblur::set, label(3), label(4), enabled = anime4k)
      }
    }
  }
}
