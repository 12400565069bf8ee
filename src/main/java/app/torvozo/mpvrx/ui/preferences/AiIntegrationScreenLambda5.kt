/*
 * Draws a screen body as a LazyColumn that fills the available size inside the captured padding.
 * Of the forty-five captured values, f$1 through f$30 are compared with the previous composition.
 * When any of them differs, or nothing is remembered yet, they and the remaining MutableStates go
 * into a new list-content lambda, which is stored in the composer's slot. Otherwise the stored
 * lambda is reused. When the composer reports nothing to redo, the whole group is skipped.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute

/**
 * f$31 to f$44 are passed to the content lambda but never compared, so swapping one of those
 * holders alone leaves the old lambda, with the old holder, in use.
 */
class `AiIntegrationScreen$$ExternalSyntheticLambda5`(
  @JvmField val `f$0`: PaddingValues,
  @JvmField val `f$1`: State<*>,
  @JvmField val `f$2`: AiPreferences,
  @JvmField val `f$3`: MutableState<*>,
  @JvmField val `f$4`: State<*>,
  @JvmField val `f$5`: AiService,
  @JvmField val `f$6`: Int,
  @JvmField val `f$7`: State<*>,
  @JvmField val `f$8`: Set<*>,
  @JvmField val `f$9`: CoroutineScope,
  @JvmField val `f$10`: Context,
  @JvmField val `f$11`: State<*>,
  @JvmField val `f$12`: State<*>,
  @JvmField val `f$13`: State<*>,
  @JvmField val `f$14`: State<*>,
  @JvmField val `f$15`: State<*>,
  @JvmField val `f$16`: State<*>,
  @JvmField val `f$17`: Json,
  @JvmField val `f$18`: State<*>,
  @JvmField val `f$19`: State<*>,
  @JvmField val `f$20`: State<*>,
  @JvmField val `f$21`: State<*>,
  @JvmField val `f$22`: State<*>,
  @JvmField val `f$23`: State<*>,
  @JvmField val `f$24`: State<*>,
  @JvmField val `f$25`: State<*>,
  @JvmField val `f$26`: State<*>,
  @JvmField val `f$27`: State<*>,
  @JvmField val `f$28`: State<*>,
  @JvmField val `f$29`: State<*>,
  @JvmField val `f$30`: State<*>,
  @JvmField val `f$31`: MutableState<*>,
  @JvmField val `f$32`: MutableState<*>,
  @JvmField val `f$33`: MutableState<*>,
  @JvmField val `f$34`: MutableState<*>,
  @JvmField val `f$35`: MutableState<*>,
  @JvmField val `f$36`: MutableState<*>,
  @JvmField val `f$37`: MutableState<*>,
  @JvmField val `f$38`: MutableState<*>,
  @JvmField val `f$39`: MutableState<*>,
  @JvmField val `f$40`: MutableState<*>,
  @JvmField val `f$41`: MutableState<*>,
  @JvmField val `f$42`: MutableState<*>,
  @JvmField val `f$43`: MutableState<*>,
  @JvmField val `f$44`: MutableState<*>,
) : Function2<Composer?, Int, Unit> {
  public override operator fun invoke(composer: Composer?, `$changed`: Int) {
    val gapComposer = composer as GapComposer
    // The body runs unless shouldExecute, given bit 0 of $changed and whether its low two bits
    // differ from 2, reports that it can be skipped.
    if (gapComposer.shouldExecute(`$changed` and 1, `$changed` and 3 != 2)) {
      // Padding is applied after fillMaxSize, so the list takes the whole parent and is then inset
      // by the padding values.
      val modifier = Modifier.fillMaxSize().padding(`f$0`)
      // The list content lambda is rebuilt only when a captured value has changed.
      var invalid = gapComposer.changed(`f$1`)
      // changedInstance compares by identity and is used for plain objects such as the
      // preferences, service, set, scope, context and Json. changed compares by equality and is
      // used for the State holders and the Int.
      invalid = invalid or gapComposer.changedInstance(`f$2`)
      invalid = invalid or gapComposer.changed(`f$3`)
      invalid = invalid or gapComposer.changed(`f$4`)
      invalid = invalid or gapComposer.changedInstance(`f$5`)
      invalid = invalid or gapComposer.changed(`f$6`)
      invalid = invalid or gapComposer.changed(`f$7`)
      invalid = invalid or gapComposer.changedInstance(`f$8`)
      invalid = invalid or gapComposer.changedInstance(`f$9`)
      invalid = invalid or gapComposer.changedInstance(`f$10`)
      invalid = invalid or gapComposer.changed(`f$11`)
      invalid = invalid or gapComposer.changed(`f$12`)
      invalid = invalid or gapComposer.changed(`f$13`)
      invalid = invalid or gapComposer.changed(`f$14`)
      invalid = invalid or gapComposer.changed(`f$15`)
      invalid = invalid or gapComposer.changed(`f$16`)
      invalid = invalid or gapComposer.changedInstance(`f$17`)
      invalid = invalid or gapComposer.changed(`f$18`)
      invalid = invalid or gapComposer.changed(`f$19`)
      invalid = invalid or gapComposer.changed(`f$20`)
      invalid = invalid or gapComposer.changed(`f$21`)
      invalid = invalid or gapComposer.changed(`f$22`)
      invalid = invalid or gapComposer.changed(`f$23`)
      invalid = invalid or gapComposer.changed(`f$24`)
      invalid = invalid or gapComposer.changed(`f$25`)
      invalid = invalid or gapComposer.changed(`f$26`)
      invalid = invalid or gapComposer.changed(`f$27`)
      invalid = invalid or gapComposer.changed(`f$28`)
      invalid = invalid or gapComposer.changed(`f$29`)
      invalid = invalid or gapComposer.changed(`f$30`)
      // Composer.Empty marks a slot with nothing remembered, so the first composition always
      // builds the lambda.
      var listContent = gapComposer.rememberedValue()
      if (invalid || listContent == Composer.Empty) {
        // Arguments are passed in an order that differs from the field order, for example f$6
        // first and f$24 before f$23, and it must match this constructor's parameter order.
        val lambda = `AiIntegrationScreen$$ExternalSyntheticLambda10`(
          `f$6`,
          `f$2`,
          `f$1`,
          `f$3`,
          `f$4`,
          `f$31`,
          `f$32`,
          `f$5`,
          `f$8`,
          `f$9`,
          `f$10`,
          `f$33`,
          `f$7`,
          `f$34`,
          `f$35`,
          `f$36`,
          `f$11`,
          `f$12`,
          `f$13`,
          `f$14`,
          `f$15`,
          `f$16`,
          `f$37`,
          `f$38`,
          `f$17`,
          `f$39`,
          `f$40`,
          `f$41`,
          `f$18`,
          `f$42`,
          `f$43`,
          `f$19`,
          `f$20`,
          `f$21`,
          `f$22`,
          `f$24`,
          `f$23`,
          `f$44`,
          `f$25`,
          `f$26`,
          `f$27`,
          `f$28`,
          `f$29`,
          `f$30`,
        )
        gapComposer.updateRememberedValue(lambda)
        listContent = lambda
      }
      // Only the modifier and the content lambda are given; the other LazyColumn arguments are
      // passed as null or false.
      Validate.LazyColumn(modifier, null, null, null, null, null, false, null, listContent as Function1<*, *>, gapComposer, 0, 510)
    } else {
      gapComposer.skipToGroupEnd()
    }
  }
}
