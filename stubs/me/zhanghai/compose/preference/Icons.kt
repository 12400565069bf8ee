// Stand-in for me.zhanghai's compose-preference library, which is not served here: R8 put the
// library's compiled composables into a class named Icons, and the lowered callers call them there
// with the composer, the changed flags and, where the call has one, a mask of the arguments left at
// their defaults. Each one composes the source form in Preferences.kt.
@file:Suppress("UNCHECKED_CAST")

package me.zhanghai.compose.preference

import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString

object Icons {
  @JvmStatic
  fun ProvidePreferenceLocals(flow: Any?, theme: PreferenceTheme?, content: Any?, composer: Composer?, changed: Int, defaults: Int) =
    lowered(composer) {
      me.zhanghai.compose.preference.ProvidePreferenceLocals(theme ?: preferenceTheme(), composable(content)!!)
    }

  @JvmStatic
  fun Preference(
    title: Any?, modifier: Modifier?, enabled: Boolean, icon: Any?, summary: Any?,
    onClick: Any?, composer: Composer?, changed: Int, defaults: Int,
  ) = lowered(composer) {
    me.zhanghai.compose.preference.Preference(
      composable(title)!!, modifier ?: Modifier, defaults and 0x4 != 0 || enabled, composable(icon), composable(summary),
      (onClick as (() -> Unit)?),
    )
  }

  /** type and item are always left at their defaults (an alert dialog with radio buttons). */
  @JvmStatic
  fun ListPreference(
    value: Any?, onValueChange: Any?, values: List<*>, title: Any?, modifier: Modifier?,
    enabled: Boolean, icon: Any?, summary: Any?, type: Any?, valueToText: Any?,
    item: Any?, composer: Composer?, changed: Int, defaults: Int,
  ) = lowered(composer) {
    val toText = oneArity<((Any?, Composer, Int) -> Any?)?>(valueToText)?.takeIf { defaults and 0x200 == 0 }
    me.zhanghai.compose.preference.ListPreference(
      value, onValueChange as (Any?) -> Unit, values as List<Any?>, composable(title)!!, modifier ?: Modifier,
      defaults and 0x20 != 0 || enabled, composable(icon), composable(summary),
    ) { v -> toText?.invoke(v, currentComposer, 0) as AnnotatedString? ?: AnnotatedString(v.toString()) }
  }

  @JvmStatic
  fun SliderPreference(
    value: Float, onValueChange: Any?, sliderValue: Float, onSliderValueChange: Any?,
    title: Any?, modifier: Modifier?, valueRange: ClosedFloatingPointRange<Float>?, valueSteps: Int,
    enabled: Boolean, summary: Any?, composer: Composer?, changed: Int, defaults: Int,
  ) = lowered(composer) {
    me.zhanghai.compose.preference.SliderPreference(
      value, onValueChange as (Float) -> Unit, sliderValue, onSliderValueChange as (Float) -> Unit, composable(title)!!,
      modifier ?: Modifier, if (valueRange == null || defaults and 0x40 != 0) 0f..1f else valueRange,
      if (defaults and 0x80 != 0) 0 else valueSteps, defaults and 0x100 != 0 || enabled, composable(summary),
    )
  }

  /**
   * The one caller passes null and false for modifier and enabled: R8 left those arguments in place
   * after the body stopped reading them, so the defaults (Modifier, enabled) apply. textField is a
   * remembered composable lambda (value, onValueChange, onOk), called as one: a cast to a function
   * type would check the first arity it implements (2).
   */
  @JvmStatic
  fun TextFieldPreference(
    value: Any?, onValueChange: Any?, title: Any?, textToValue: Any?, modifier: Modifier?,
    enabled: Boolean, summary: Any?, icon: Any?, textField: Any?,
    composer: Composer?, changed: Int,
  ) = lowered(composer) {
    val field = textField as androidx.compose.runtime.internal.ComposableLambda?
    if (field == null) {
      me.zhanghai.compose.preference.TextFieldPreference(
        value, onValueChange as (Any?) -> Unit, composable(title)!!, textToValue as (String) -> Any?,
        icon = composable(icon), summary = composable(summary),
      )
    } else {
      me.zhanghai.compose.preference.TextFieldPreference(
        value, onValueChange as (Any?) -> Unit, composable(title)!!, textToValue as (String) -> Any?,
        icon = composable(icon), summary = composable(summary),
        textField = { v, change, ok -> field(v, change, ok, currentComposer, 0) },
      )
    }
  }

  /** R8 moved the changed flags and composer first; a null modifier or icon means the default. */
  @JvmStatic
  fun FooterPreference(changed: Int, composer: Composer?, summary: Any?, modifier: Modifier?, icon: Any?) =
    lowered(composer) {
      me.zhanghai.compose.preference.FooterPreference(
        composable(summary)!!, modifier ?: Modifier, composable(icon) ?: @Composable { Icon(MaterialIcons.Outlined.Info, null) },
      )
    }

  private fun lowered(composer: Composer?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer!!, 1)
  }

  /**
   * A lambda R8 merged with lambdas of other arities, as the one arity the caller calls: a cast to a
   * function type would check the first arity it implements.
   */
  private fun <T> oneArity(lambda: Any?): T = lambda as T

  private fun composable(f: Any?): (@Composable () -> Unit)? =
    (f as Function2<Composer, Int, Any?>?)?.let { fn -> @Composable { fn(currentComposer, 0) } }
}
