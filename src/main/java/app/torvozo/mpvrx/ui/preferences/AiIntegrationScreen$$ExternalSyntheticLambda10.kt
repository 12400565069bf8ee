@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.repository.ai.AiModelInfo
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.DownloadProgress
import app.torvozo.mpvrx.repository.ai.LocalModelBenchmark
import app.torvozo.mpvrx.repository.ai.LocalModelCatalog
import app.torvozo.mpvrx.ui.preferences.components.SwitchPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import me.zhanghai.compose.preference.ListPreference
import me.zhanghai.compose.preference.TextFieldPreference

/**
 * The AI settings list, the content of the screen's LazyColumn (`AiIntegrationScreen$$ExternalSyntheticLambda5`
 * builds it with its values in this order). The sections are drawn by the screen's compiled
 * lambdas: the headers by AiIntegrationScreenContent, the provider card by AiIntegrationScreenLambda13,
 * the on-device models by AiIntegrationScreenItem4, the Hugging Face token by AiIntegrationScreenLambda14,
 * the features and speech-to-text cards by AiIntegrationScreenLambda19, the prompts by
 * AiIntegrationScreenLambda12 and the translation card by AiIntegrationScreenLambda21. `f$0`, `f$29`,
 * `f$30`, `f$42` and `f$43` are handed in by the screen but not read here.
 */
@Suppress("UNCHECKED_CAST")
class `AiIntegrationScreen$$ExternalSyntheticLambda10`(
  @JvmField val `f$0`: Int,
  @JvmField val `f$1`: AiPreferences,
  @JvmField val `f$2`: State<*>,
  @JvmField val `f$3`: MutableState<*>,
  @JvmField val `f$4`: State<*>,
  @JvmField val `f$5`: MutableState<*>,
  @JvmField val `f$6`: MutableState<*>,
  @JvmField val `f$7`: AiService,
  @JvmField val `f$8`: Set<*>,
  @JvmField val `f$9`: CoroutineScope,
  @JvmField val `f$10`: Context,
  @JvmField val `f$11`: MutableState<*>,
  @JvmField val `f$12`: State<*>,
  @JvmField val `f$13`: MutableState<*>,
  @JvmField val `f$14`: MutableState<*>,
  @JvmField val `f$15`: MutableState<*>,
  @JvmField val `f$16`: State<*>,
  @JvmField val `f$17`: State<*>,
  @JvmField val `f$18`: State<*>,
  @JvmField val `f$19`: State<*>,
  @JvmField val `f$20`: State<*>,
  @JvmField val `f$21`: State<*>,
  @JvmField val `f$22`: MutableState<*>,
  @JvmField val `f$23`: MutableState<*>,
  @JvmField val `f$24`: Json,
  @JvmField val `f$25`: MutableState<*>,
  @JvmField val `f$26`: MutableState<*>,
  @JvmField val `f$27`: MutableState<*>,
  @JvmField val `f$28`: State<*>,
  @JvmField val `f$29`: MutableState<*>,
  @JvmField val `f$30`: MutableState<*>,
  @JvmField val `f$31`: State<*>,
  @JvmField val `f$32`: State<*>,
  @JvmField val `f$33`: State<*>,
  @JvmField val `f$34`: State<*>,
  @JvmField val `f$35`: State<*>,
  @JvmField val `f$36`: State<*>,
  @JvmField val `f$37`: MutableState<*>,
  @JvmField val `f$38`: State<*>,
  @JvmField val `f$39`: State<*>,
  @JvmField val `f$40`: State<*>,
  @JvmField val `f$41`: State<*>,
  @JvmField val `f$42`: State<*>,
  @JvmField val `f$43`: State<*>,
) : Function1<Any?, Any?> {
  private val preferences get() = `f$1`
  private val enabled get() = `f$2` as State<Boolean>
  private val provider get() = `f$3` as MutableState<AiProvider>
  private val selectedModel get() = `f$4` as State<String>
  private val models get() = `f$5` as MutableState<List<AiModelInfo>>
  private val isLoadingModels get() = `f$6` as MutableState<Boolean>
  private val modelLoadError get() = `f$22` as MutableState<String?>
  private val verifying get() = `f$23` as MutableState<Boolean>
  private val showApiKey get() = `f$25` as MutableState<Boolean>
  private val verifyMessage get() = `f$26` as MutableState<String?>
  private val apiKey get() = `f$28` as State<String>
  private val customBaseUrl get() = `f$36` as State<String>
  private val lastVerified get() = `f$41` as State<Long>

  override fun invoke(p1: Any?): Any? {
    val list = p1 as LazyListScope
    list.item { header(14) }
    list.item {
      PreferenceCard {
        SwitchPreference(
          value = enabled.value,
          onValueChange = AiIntegrationScreenLambda36(preferences, 5),
          title = { AiIntegrationScreenComposable(14)() },
          summary = { AiIntegrationScreenLambda40(enabled, 4)(currentComposer, 0) },
        )
        PreferenceDivider()
        SwitchPreference(
          value = (`f$18` as State<Boolean>).value,
          onValueChange = AiIntegrationScreenLambda36(preferences, 7),
          title = { AiIntegrationScreenComposable(0)() },
          summary = { AiIntegrationScreenComposable(22)() },
        )
      }
    }
    list.item { header(11) }
    list.item { AiIntegrationScreenLambda13(preferences, provider, 0)(this, currentComposer, 0) }
    if (provider.value == AiProvider.LOCAL) {
      list.item { header(13) }
      val localModels = LocalModelCatalog.sortedModels
      val card =
        AiIntegrationScreenItem4(
          localModels, `f$8` as Set<String>, preferences, `f$9`, `f$7`, `f$10`, `f$11` as MutableState<Boolean>,
          `f$12` as State<String?>, `f$13` as MutableState<List<LocalModelBenchmark>>, `f$14` as MutableState<String?>,
          `f$15` as MutableState<DownloadProgress?>,
        )
      list.items(localModels.size, key = { localModels[it].id }) { index -> card(this, index) }
      list.item { header(12) }
      list.item {
        AiIntegrationScreenLambda14(preferences, `f$33` as State<String>, `f$27` as MutableState<Boolean>, 0)(this, currentComposer, 0)
      }
    } else {
      list.item { header(6) }
      list.item { PreferenceCard { ApiConfiguration() } }
      list.item { header(10) }
      list.item { PreferenceCard { ModelChoice() } }
    }
    list.item { header(4) }
    list.item { AiIntegrationScreenLambda19(preferences, `f$16`, `f$17`, 0)(this, currentComposer, 0) }
    list.item { header(5) }
    list.item {
      AiIntegrationScreenLambda12(
        preferences, `f$19` as State<Boolean>, `f$20` as State<String>, `f$21` as State<String>, `f$31` as State<String>,
        `f$32` as State<String>, 0,
      )(this, currentComposer, 0)
    }
    list.item { header(2) }
    list.item { AiIntegrationScreenLambda19(preferences, `f$34`, `f$35`, 1)(this, currentComposer, 0) }
    list.item { header(3) }
    list.item { AiIntegrationScreenLambda21(preferences, `f$38`, `f$39`, `f$37`, `f$40`, 0)(this, currentComposer, 0) }
    list.item { header(0) }
    return Unit
  }

  /** A section header or spacer of the screen, drawn by its compiled block [classId]. */
  @androidx.compose.runtime.Composable
  private fun header(classId: Int) {
    AiIntegrationScreenContent(classId)(null, currentComposer, 0)
  }

  /** The key of the selected provider (with the server address of a self-hosted one) and its check. */
  @androidx.compose.runtime.Composable
  private fun ApiConfiguration() {
    val current = provider.value
    val info =
      AiIntegrationScreen.ApiKeyInfo(
        title = current.displayName + " API key",
        hint = "No API key set for " + current.displayName,
        placeholder = "API key",
        apiKey = apiKey.value,
        onChange = { apiKeyPreference(preferences, current).set(it.trim()) },
      )
    TextFieldPreference(
      value = info.apiKey,
      onValueChange = info.onChange,
      title = { `AiIntegrationScreen$$ExternalSyntheticLambda54`(info, 0)(currentComposer, 0) },
      textToValue = { it },
      summary = { `AiIntegrationScreen$$ExternalSyntheticLambda54`(info, 1)(currentComposer, 0) },
      textField = { value, onValueChange, onOk ->
        AiIntegrationScreenExternalSyntheticLambda57(info, showApiKey)(value, onValueChange, onOk, currentComposer as androidx.compose.runtime.GapComposer, 0)
      },
    )
    if (current == AiProvider.CUSTOM) {
      PreferenceDivider()
      TextFieldPreference(
        value = customBaseUrl.value,
        onValueChange = { preferences.customBaseUrl.set(it) },
        title = { Text("Server address") },
        textToValue = { it.trim() },
        summary = { Text(customBaseUrl.value.ifBlank { "Not set" }) },
      )
    }
    PreferenceDivider()
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      OutlinedButton(
        enabled = !verifying.value,
        onClick = {
          `f$9`.launch(block = androidx.compose.foundation.gestures.DragSuspendLambda(`f$7`, verifying, verifyMessage, preferences, null, 26) as suspend CoroutineScope.() -> Unit)
        },
      ) { Text("Verify") }
      if (verifying.value) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
      val message = verifyMessage.value
      if (message != null) {
        Text(message, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.outline)
      } else if (lastVerified.value > 0L) {
        Text(
          "Last verified " + java.text.DateFormat.getDateTimeInstance().format(java.util.Date(lastVerified.value)),
          style = MaterialTheme.typography.bodySmall,
          color = MaterialTheme.colorScheme.outline,
        )
      }
    }
  }

  /** The model of the selected provider, from the list fetched from it, and a refresh of that list. */
  @androidx.compose.runtime.Composable
  private fun ModelChoice() {
    val available = models.value
    val names = available.associate { it.id to it.displayName }
    if (available.isNotEmpty()) {
      ListPreference(
        value = selectedModel.value,
        onValueChange = AiIntegrationScreenLambda36(preferences, 15),
        values = available.map { it.id },
        title = { Text("Model") },
        summary = { Text(names[selectedModel.value] ?: selectedModel.value.ifBlank { "Tap to select a model" }) },
        valueToText = { AnnotatedString(names[it] ?: it) },
      )
      PreferenceDivider()
    }
    Row(
      modifier = Modifier.fillMaxWidth().padding(16.dp),
      horizontalArrangement = Arrangement.spacedBy(12.dp),
      verticalAlignment = Alignment.CenterVertically,
    ) {
      OutlinedButton(
        enabled = !isLoadingModels.value,
        onClick = AiIntegrationScreenExternalSyntheticLambda74(
          `f$9`, `f$7`, isLoadingModels as MutableState<Any?>, modelLoadError as MutableState<Any?>, preferences, `f$24`,
          models as MutableState<Any?>,
        ) as () -> Unit,
      ) { Text("Refresh models") }
      if (isLoadingModels.value) CircularProgressIndicator(modifier = Modifier.size(18.dp), strokeWidth = 2.dp)
      modelLoadError.value?.let { Text(it, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.error) }
    }
  }
}

/** The stored key of [provider]; the self-hosted endpoint and the on-device model share the custom one. */
internal fun apiKeyPreference(
  preferences: AiPreferences,
  provider: AiProvider,
) = when (provider) {
  AiProvider.GEMINI -> preferences.geminiApiKey
  AiProvider.OPENAI -> preferences.openAiApiKey
  AiProvider.GROQ -> preferences.groqApiKey
  AiProvider.OPENROUTER -> preferences.openRouterApiKey
  AiProvider.TOGETHER -> preferences.togetherApiKey
  AiProvider.CUSTOM, AiProvider.LOCAL -> preferences.customApiKey
}
