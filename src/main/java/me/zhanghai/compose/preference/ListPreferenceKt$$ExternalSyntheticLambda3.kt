package me.zhanghai.compose.preference

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotFormat

/**
 * Composable lambdas of the app R8 put under this name, each reading the one state it captured:
 * 5 the screenshot format's name, 6 and 7 a slider preference's whole value (screenshot quality,
 * compression), 10 a search field's clear button, 17 the engine terminal's log, 19 the terminal's
 * clear-log icon (dimmed while a run goes on), 20 an exposed dropdown's arrow.
 */
class `ListPreferenceKt$$ExternalSyntheticLambda3`(
  @JvmField val state: State<*>,
  @JvmField val classId: Int,
) : Function2<Any?, Any?, Any?> {
  @OptIn(ExperimentalMaterial3Api::class)
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val composer = p1 as Composer
    runComposable(composer) {
      when (classId) {
        5 -> Text((state.value as ScreenshotFormat).displayName)
        6, 7 -> Text((state.value as Number).toInt().toString())
        10 ->
          if ((state.value as String).isNotEmpty()) {
            IconButton(onClick = { (state as MutableState<String>).value = "" }) {
              Icon(Icons.Filled.Clear, contentDescription = null)
            }
          }
        17 ->
          Box(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(10.dp)) {
            Text(
              (state.value ?: "").toString(),
              color = Color(0xFF9CDCFE),
              fontFamily = FontFamily.Monospace,
              fontSize = 12.sp,
            )
          }
        19 ->
          Icon(
            Icons.Filled.DeleteSweep,
            contentDescription = null,
            tint = if (state.value as Boolean) Color.Gray else Color.White,
          )
        else -> ExposedDropdownMenuDefaults.TrailingIcon(expanded = state.value as Boolean)
      }
    }
    return Unit
  }
}
