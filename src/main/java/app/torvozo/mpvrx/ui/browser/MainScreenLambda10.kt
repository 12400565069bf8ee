/*
 * A single-argument function object whose behaviour is picked by classId. invoke casts the four
 * captured values and its argument to the types one branch expects, then runs one of twenty-six
 * bodies: screen transition builders, animation frame callbacks, lazy list content, preference
 * setters, a subtitle page parser and an XML import handler. The captures are vals set at
 * construction, so each instance always runs the same branch over the same objects. Shared state
 * reaches callers only through the captured Ref holders, MutableState objects and collections that
 * branches change. The secondary constructors reorder their parameters into capture slots and fix
 * classId at 25, 6 or 4, so their argument order must match what that branch reads.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.browser

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import app.torvozo.mpvrx.ui.player.controls.PlayerSheetsLambda10
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.ui.Modifier
import androidx.compose.runtime.currentComposer
import app.torvozo.mpvrx.ui.preferences.AiIntegrationScreenContent
import app.torvozo.mpvrx.ui.preferences.CustomButtonRowContent
import app.torvozo.mpvrx.ui.preferences.CustomButtonSlotItem
import app.torvozo.mpvrx.ui.preferences.ImportSelectionItemContent
import app.torvozo.mpvrx.ui.preferences.ImportSelectionItemContentType
import sh.calvin.reorderable.ReorderableLazyListState
import java.util.UUID
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.durationScale
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import app.torvozo.mpvrx.compat.isLowScrollingDelta
import app.torvozo.mpvrx.compat.dispatchMouseWheelScroll
import app.torvozo.mpvrx.compat.clampToBoundsCall
import app.torvozo.mpvrx.compat._animationsField
import app.torvozo.mpvrx.compat.startTimeNanosField
import app.torvozo.mpvrx.compat.startOnTheNextFrameField
import app.torvozo.mpvrx.compat.playTimeNanosOffsetField
import app.torvozo.mpvrx.compat.refreshChildNeededField
import app.torvozo.mpvrx.compat.isRunningField
import app.torvozo.mpvrx.compat.precomposeHandleField
import app.torvozo.mpvrx.compat.platformTextInputServiceField
import app.torvozo.mpvrx.compat._currentInputSessionField
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.text.KeyboardActionRunner
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.preferences.DecoderPreferences
import app.torvozo.mpvrx.preferences.GesturePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.preferences.SubtitlesPreferences
import app.torvozo.mpvrx.repository.subtitlehub.MpvRxSubtitleHubRepository
import app.torvozo.mpvrx.ui.player.NavigationAnimStyle
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.VideoAspect
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AspectRatio
import app.torvozo.mpvrx.ui.player.controls.components.sheets.runSearch as runOnlineSubtitleSearch
import app.torvozo.mpvrx.ui.preferences.CustomButton
import app.torvozo.mpvrx.ui.preferences.parseXmlImport
import app.torvozo.mpvrx.ui.theme.AppMotion
import app.torvozo.mpvrx.utils.media.ParsedMediaInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import org.jsoup.nodes.Element
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlin.jvm.internal.Ref
import kotlin.math.abs

/**
 * classId picks the branch in invoke; 25 and above, and any negative value, fall into the final
 * else branch that builds the font list.
 */
class `MainScreen$$ExternalSyntheticLambda10`(
  val capture0: Any?,
  val capture1: Any?,
  val capture2: Any?,
  val capture3: Any?,
  val classId: Int,
) : (Any?) -> Any? {

  /**
   * Puts the state before the preferences, so the slots become list, list1, state, preferences;
   * the else branch reads only the two lists.
   */
  constructor(list: ArrayList<*>, list1: ArrayList<*>, preferences: SubtitlesPreferences, state: State<*>) :
    this(list, list1, state, preferences, 25)

  /**
   * Swaps density and the first function so capture0 holds the colour function and capture1 the
   * Density, which is the order branch 6 reads; function1 becomes the current-value supplier and
   * function2 the radius function.
   */
  constructor(density: Density, function: Function1<*, *>, function1: Function0<*>, function2: Function1<*, *>) :
    this(function, density, function1, function2, 6)

  /**
   * Fills the slots in the order branch 4 reads them (line sizes, index holder, lines, measure
   * result) with classId 4.
   */
  constructor(list: ArrayList<*>?, ref: Ref.IntRef, list1: List<*>, count: Int, result: LazyGridMeasureResult) :
    this(list, ref, list1, result, 4)

  /**
   * Most branches return Unit; branch 0 returns a ContentTransform, branches 5 and 7 return the
   * result of onDispose, and branch 8 returns the built subtitle or null.
   */
  override fun invoke(argument: Any?): Any? {
    return when (classId) {
      0 -> {
        // Transition between screens, depending on the navigation animation style
        val destinations = capture0 as List<*>
        val density = capture1 as Density
        val navAnimStyle = capture2 as State<*>
        val scaleLevel = capture3 as State<*>
        val scope = argument as AnimatedContentTransitionScope<*>
        // indexOf gives -1 for a state not in destinations, so an unknown initial state makes
        // every move count as forward, and an unknown target with a known initial state counts as
        // backward.
        val initialIndex = destinations.indexOf(scope.initialState)
        val forward = destinations.indexOf(scope.targetState) >= initialIndex
        val style = navAnimStyle.value as NavigationAnimStyle
        (scaleLevel.value as Number).toFloat()
        // direction scales the full width in styles 1 and 2; forward on a 1080 px container slides
        // the new screen in from +1080 and the old one out to -1080.
        val direction = if (forward) 1 else -1
        // Chooses by enum ordinal, so reordering NavigationAnimStyle's constants changes which
        // transition each style gets.
        when (style.ordinal) {
          0 -> {
            // A fixed 48 dp shift, about 144 px at density 3, rather than the full width used by
            // styles 1 and 2, so the slide is short.
            val offsetPx = with(density) { 48.dp.roundToPx() }
            val enterSpec = AppMotion.Spatial.Expressive
            val exitSpec = AppMotion.Spatial.Standard
            // Forward moves enter from the right and leave to the left; the backward branch
            // mirrors both offsets.
            if (forward) {
              (slideInHorizontally(spring(enterSpec.dampingRatio, enterSpec.stiffness)) { offsetPx } +
                fadeIn(spring(enterSpec.dampingRatio, enterSpec.stiffness))) togetherWith
                (slideOutHorizontally(spring(exitSpec.dampingRatio, exitSpec.stiffness)) { -offsetPx } +
                  fadeOut(spring(exitSpec.dampingRatio, exitSpec.stiffness)))
            } else {
              (slideInHorizontally(spring(enterSpec.dampingRatio, enterSpec.stiffness)) { -offsetPx } +
                fadeIn(spring(enterSpec.dampingRatio, enterSpec.stiffness))) togetherWith
                (slideOutHorizontally(spring(exitSpec.dampingRatio, exitSpec.stiffness)) { offsetPx } +
                  fadeOut(spring(exitSpec.dampingRatio, exitSpec.stiffness)))
            }
          }
          // The entering slide uses its own spring with damping 0.5 and stiffness 380 instead of
          // an AppMotion spec, while the exit springs take only the Standard stiffness with
          // default damping.
          1 -> {
            val exitSpec = AppMotion.Spatial.Standard
            (slideInHorizontally(spring(0.5f, 380f)) { fullWidth -> direction * fullWidth } +
              fadeIn(spring(stiffness = AppMotion.Spatial.Snappy.stiffness))) togetherWith
              (slideOutHorizontally(spring(stiffness = exitSpec.stiffness)) { fullWidth -> -direction * fullWidth } +
                fadeOut(spring(stiffness = exitSpec.stiffness)))
          }
          // Like style 1, but the outgoing screen also shrinks to 92 percent while it slides and
          // fades.
          2 -> {
            val spec = AppMotion.Spatial.Standard
            (slideInHorizontally(spring(spec.dampingRatio, spec.stiffness)) { fullWidth -> direction * fullWidth } +
              fadeIn(spring(spec.dampingRatio, spec.stiffness))) togetherWith
              (slideOutHorizontally(spring(stiffness = spec.stiffness)) { fullWidth -> -direction * fullWidth } +
                scaleOut(spring(stiffness = spec.stiffness), targetScale = 0.92f) +
                fadeOut(spring(stiffness = spec.stiffness)))
          }
          // No slide: the new screen grows from 94 percent and the old one grows to 106 percent as
          // it fades, so direction plays no part.
          3 -> {
            val enterSpec = AppMotion.Spatial.Expressive
            val exitSpec = AppMotion.Spatial.Standard
            (scaleIn(spring(enterSpec.dampingRatio, enterSpec.stiffness), initialScale = 0.94f) +
              fadeIn(spring(enterSpec.dampingRatio, enterSpec.stiffness))) togetherWith
              (scaleOut(spring(stiffness = exitSpec.stiffness), targetScale = 1.06f) +
                fadeOut(spring(stiffness = exitSpec.stiffness)))
          }
          // Plain cross-fade on the Standard spring; style 5 below differs only in taking the
          // Snappy stiffness.
          4 -> {
            val spec = AppMotion.Spatial.Standard
            fadeIn(spring(spec.dampingRatio, spec.stiffness)) togetherWith
              fadeOut(spring(stiffness = spec.stiffness))
          }
          5 -> {
            val spec = AppMotion.Spatial.Snappy
            fadeIn(spring(stiffness = spec.stiffness)) togetherWith
              fadeOut(spring(stiffness = spec.stiffness))
          }
          else -> throw NoWhenBranchMatchedException()
        } as ContentTransform
      }

      // Per-frame callback of an Animatable run that keeps the value inside the Animatable's
      // bounds.
      1 -> {
        val animatable = capture0 as Animatable<Any?, AnimationVector>
        val endState = capture1 as AnimationState<Any?, AnimationVector>
        val block = capture2 as ((Animatable<Any?, AnimationVector>) -> Unit)?
        val clampingNeeded = capture3 as Ref.BooleanRef
        val scope = argument as AnimationScope<Any?, AnimationVector>
        // Copies the frame's current state into the Animatable's internal state first, so clamping
        // and the block both see this frame.
        scope.updateState(animatable.internalState)
        val clamped = animatable.clampToBoundsCall(scope.value)
        // Out of bounds: the internal and end states both take the clamped value, so the run
        // reports that it ended at the bound, and clampingNeeded tells the caller afterwards that
        // it was cut short.
        if (clamped != scope.value) {
          animatable.internalState.value = clamped
          endState.value = clamped
          block?.invoke(animatable)
          // Cancelling after the block lets the block see the clamped value before the run stops.
          scope.cancelAnimation()
          clampingNeeded.element = true
        } else {
          block?.invoke(animatable)
        }
        Unit
      }

      // Frame callback that advances every child animation of an InfiniteTransition.
      2 -> {
        val toolingOverride = capture0 as MutableState<State<Long>?>
        val transition = capture1 as InfiniteTransition
        val durationScale = capture2 as Ref.FloatRef
        val coroutineScope = capture3 as CoroutineScope
        val frameTimeNanos = argument as Long
        // A non-null override state supplies the play time in place of the frame time.
        val playTimeNanos = toolingOverride.value?.value ?: frameTimeNanos
        val animations = transition._animationsField
        // On the first frame (start time still Long.MIN_VALUE) or after the duration scale
        // changes, the clock restarts at this frame and every child re-bases its offset, so a new
        // scale never applies to time already elapsed.
        if (transition.startTimeNanosField == Long.MIN_VALUE ||
          durationScale.element != coroutineScope.coroutineContext.durationScale
        ) {
          transition.startTimeNanosField = frameTimeNanos
          animations.forEach { it.startOnTheNextFrameField = true }
          durationScale.element = coroutineScope.coroutineContext.durationScale
        }
        val scale = durationScale.element
        if (scale == 0f) {
          // Animations are disabled: jump straight to the target values
          animations.forEach {
            val animationState = it as InfiniteTransition.TransitionAnimationState<Any?, *>
            // Each child jumps to its target and is flagged to restart, so if the scale later
            // becomes nonzero it starts from a fresh offset.
            animationState.value = animationState.animation.mutableTargetValue
            animationState.startOnTheNextFrameField = true
          }
        } else {
          // Elapsed time is divided by the scale: 1,000,000 ns elapsed at scale 2 gives 500,000 ns
          // of animation time, so larger scales slow animations down.
          val scaledPlayTimeNanos = ((playTimeNanos - transition.startTimeNanosField) / scale).toLong()
          var allFinished = true
          animations.forEach {
            val animationState = it as InfiniteTransition.TransitionAnimationState<Any?, *>
            if (!animationState.isFinished) {
              transition.refreshChildNeededField = false
              // A flagged child takes the current scaled time as its zero, so its own play time is
              // 0 on this frame.
              if (animationState.startOnTheNextFrameField) {
                animationState.startOnTheNextFrameField = false
                animationState.playTimeNanosOffsetField = scaledPlayTimeNanos
              }
              val animationPlayTimeNanos = scaledPlayTimeNanos - animationState.playTimeNanosOffsetField
              animationState.value = animationState.animation.getValueFromNanos(animationPlayTimeNanos)
              // Finished children keep their last value and are skipped on later frames.
              animationState.isFinished = animationState.animation.isFinishedFromNanos(animationPlayTimeNanos)
            }
            if (!animationState.isFinished) {
              allFinished = false
            }
          }
          // The transition stays running while any child is unfinished.
          transition.isRunningField = !allFinished
        }
        Unit
      }

      // Per-frame callback of an animated mouse-wheel scroll that dispatches only the movement
      // since the last dispatch.
      3 -> {
        val previousValue = capture0 as Ref.FloatRef
        val scrollingLogic = capture1 as MouseWheelScrollingLogic
        val nestedScrollScope = capture2 as NestedScrollScope
        val shouldCancel = capture3 as (Float) -> Boolean
        val scope = argument as AnimationScope<Float, *>
        // Movement since the last dispatched position; a value of 30 after 20 gives 10.
        val delta = scope.value - previousValue.element
        // Tiny deltas leave previousValue unchanged, so they add up across frames until they are
        // large enough to dispatch.
        if (!isLowScrollingDelta(delta)) {
          val consumed = scrollingLogic.dispatchMouseWheelScroll(nestedScrollScope, delta)
          // If a meaningful part of the delta was not consumed, the animation is cancelled and
          // returns before previousValue advances.
          if (!isLowScrollingDelta(delta - consumed)) {
            scope.cancelAnimation()
            return Unit
          }
          // Advances by the full delta, not the consumed amount; here the two differ by at most a
          // low remainder.
          previousValue.element += delta
        }
        // The caller's predicate sees the accumulated position and can end the animation.
        if (shouldCancel(previousValue.element)) {
          scope.cancelAnimation()
        }
        Unit
      }

      // Records the main-axis size of one prefetched grid line.
      4 -> {
        val lineSizes = capture0 as MutableList<Int>?
        val lineIndex = capture1 as Ref.IntRef
        val lines = capture2 as List<*>
        val measureResult = capture3 as LazyGridMeasureResult
        val handle = argument as PrefetchHandleProvider.HandleAndRequestImpl
        // A handle with no precomposed content counts as zero placeables, which gives a line size
        // of 0.
        val placeablesCount = handle.precomposeHandleField?.placeablesCount ?: 0
        var lineSize = 0
        for (index in 0 until placeablesCount) {
          val size = handle.precomposeHandleField?.getSize(index) ?: IntSize.Zero
          // Sizes are summed along the main axis; item heights 100 and 120 in a vertical grid give
          // 220.
          lineSize += if (measureResult.orientation == Orientation.Vertical) size.height else size.width
        }
        // A null list skips recording, but the line index still moves on.
        lineSizes?.add(lineSize)
        // lineIndex is incremented until it equals lines.size and then held there.
        if (lineIndex.element != lines.size) {
          lineIndex.element++
        }
        Unit
      }

      // Starts an IME session for a focused legacy text field.
      5 -> {
        val state = capture0 as LegacyTextFieldState
        val textInputService = capture1 as TextInputService
        val value = capture2 as TextFieldValue
        val imeOptions = capture3 as ImeOptions
        val scope = argument as DisposableEffectScope
        // Nothing starts while the field lacks focus.
        if (state.hasFocus) {
          val processor = state.processor
          val onValueChange = state.onValueChange
          val onImeActionPerformed = state.onImeActionPerformed
          // The holder is filled only after startInput returns, so the edit callback reaches the
          // session through the ObjectRef and skips updateState for any edit delivered before
          // then.
          val session = Ref.ObjectRef<TextInputSession>()
          val platformService = textInputService.platformTextInputServiceField
          platformService.startInput(
            value,
            imeOptions,
            { ops ->
              val newValue = processor.apply(ops)
              session.element?.updateState(null, newValue)
              onValueChange(newValue)
            },
            onImeActionPerformed,
          )
          val inputSession = TextInputSession(textInputService, platformService)
          // The same session object is recorded on the service, in the holder and on the field
          // state.
          textInputService._currentInputSessionField.set(inputSession)
          session.element = inputSession
          state.inputSession = inputSession
        }
        scope.onDispose { }
      }

      // Draws a rounded rectangle whose colour and corner radius come from the current value.
      6 -> {
        val colorFor = capture0 as (Any?) -> Color
        val density = capture1 as Density
        val currentValue = capture2 as () -> Any?
        val radiusFor = capture3 as (Any?) -> Dp
        val drawScope = argument as DrawScope
        // currentValue is read once here and again for the colour; 12 dp at density 2.5 gives 30
        // px on both corner axes.
        val radiusPx = with(density) { radiusFor(currentValue()).toPx() }
        // With no size or offset, the rectangle fills the whole draw area.
        drawScope.drawRoundRect(
          color = colorFor(currentValue()),
          cornerRadius = CornerRadius(radiusPx, radiusPx),
        )
        Unit
      }

      // Adds the key while the effect is active and removes it on dispose; two callers sharing one
      // key hold a single entry, so it goes when either of them disposes.
      7 -> {
        val keys = capture0 as MutableSet<Any?>
        val key = capture1
        val scope = argument as DisposableEffectScope
        keys.add(key)
        scope.onDispose {
          keys.remove(key)
        }
      }

      // Turns one subtitle link from a parsed HTML page into a hub subtitle, or returns null to
      // skip it.
      8 -> {
        val repository = capture0 as MpvRxSubtitleHubRepository
        val languages = capture1 as Set<String>
        val fallbackTitle = capture2 as String
        val movieUrl = capture3 as String
        val link = argument as Element
        // absUrl resolves href against the base URI and yields an empty string when it cannot, so
        // such links produce null.
        val detailsUrl = link.absUrl("href").takeIf { !it.isBlank() } ?: return null

        // The nearest enclosing block that holds one subtitle entry
        var container = link.parent()
        while (container != null) {
          if (container.tagName() == "div" && container.attr("style").contains("margin-bottom")) {
            break
          }
          container = container.parent()
        }
        // With no such ancestor, the link's direct parent is used instead.
        if (container == null) {
          container = link.parent()
        }

        val flagSrc = container?.selectFirst("img[src*=flags]")?.attr("src")
        val languageCode = if (flagSrc != null) {
          // The code is the flag image's file name without extension; a src ending in
          // /flags/en.gif gives en.
          flagSrc.substringBeforeLast(".").substringAfterLast("/")
        } else {
          null
        }
        // Entries whose language is not selected are dropped by returning null; how a null code
        // matches is decided by matchesSelectedLanguage.
        if (!MpvRxSubtitleHubRepository.matchesSelectedLanguage(languageCode, languages)) {
          return null
        }

        // The title prefers the first bold text, then the whole block's text, then the fallback
        // title, skipping blank results at each step.
        val title = container?.selectFirst("b")?.text()?.trim()?.takeIf { !it.isBlank() }
          ?: container?.text()?.trim()?.takeIf { !it.isBlank() }
          ?: fallbackTitle

        // The download URL comes from the details URL with the subtitle path segment swapped for
        // the download one; the title is passed twice, and the metadata keeps both page URLs for
        // later resolution.
        repository.hubSubtitle(
          "moviesubtitles_org",
          "MovieSubtitles.org",
          detailsUrl.replace("/subtitle-", "/download-"),
          title,
          title,
          languageCode,
          mapOf(
            "detailsUrl" to detailsUrl,
            "movieUrl" to movieUrl,
            "requiresResolution" to "moviesubtitles_org",
            "fallbackFormat" to "zip",
          ),
        )
      }

      // Deletes a custom aspect ratio and leaves it if it was in use.
      9 -> {
        val playerPreferences = capture0 as PlayerPreferences
        val viewModel = capture1 as PlayerViewModel
        val customAspectRatios = capture2 as State<Set<String>>
        val currentRatio = capture3 as State<*>
        val ratio = argument as AspectRatio
        val label = ratio.label
        val ratioValue = ratio.ratio
        // The stored key joins label and ratio with a pipe; label Cinema and ratio 2.35 give
        // Cinema|2.35, so only entries written in this exact format are removed.
        val arKey = "$label|$ratioValue"
        // Set minus drops the key if present and otherwise leaves the set as it was; the result is
        // written back to preferences.
        playerPreferences.customAspectRatios.set(customAspectRatios.value - arKey)
        // When the deleted ratio is within 0.01 of the current one, for example 2.349 against
        // 2.35, the view switches to Fit.
        if (abs((currentRatio.value as Number).toDouble() - ratioValue) < 0.01) {
          viewModel.changeVideoAspect(VideoAspect.Fit, true)
        }
        Unit
      }

      // Keys are the entries' toString values, so entries must render to distinct strings.
      10 -> {
        val entries = capture0 as ArrayList<Any?>
        val content = argument as LazyListScope
        content.items(entries, key = { it.toString() }) { }
        Unit
      }

      // One row per result, then one trailing item.
      11 -> {
        val results = capture0 as ImmutableList<Any?>
        val content = argument as LazyListScope
        content.items(results) { }
        content.item { }
        Unit
      }

      // Run by the keyboard action; the runner is only cast, and the search receives the media
      // info, result callback, keyboard controller and search state.
      12 -> {
        val mediaInfo = capture0 as ParsedMediaInfo
        val onResults = capture1 as Function1<*, *>
        val keyboardController = capture2 as SoftwareKeyboardController?
        val searchState = capture3 as MutableState<*>
        argument as KeyboardActionRunner
        runOnlineSubtitleSearch(mediaInfo, onResults, keyboardController, searchState)
        Unit
      }

      // Same keyed rows as branch 10, over an immutable result list.
      13 -> {
        val results = capture0 as ImmutableList<Any?>
        val content = argument as LazyListScope
        content.items(results, key = { it.toString() }) { }
        Unit
      }

      // An empty list shows one extra item where the rows would be.
      14 -> {
        val entries = capture0 as List<Any?>
        val content = argument as LazyListScope
        content.items(entries) { }
        if (entries.isEmpty()) {
          content.item { }
        }
        Unit
      }

      // Handles the file picked for a custom-button XML import; a null uri, meaning nothing was
      // picked, does nothing.
      15 -> {
        val context = capture0 as Context
        val importedButtons = capture1 as MutableState<Any?>
        val selectedIndices = capture2 as MutableState<Any?>
        val showImportDialog = capture3 as MutableState<Any?>
        val uri = argument as Uri?
        if (uri != null) {
          // Any failure while reading or parsing shows a long toast with the exception message;
          // the three states change only after parsing succeeds.
          runCatching {
            // A null stream from the resolver is treated as an empty document.
            val text = context.contentResolver.openInputStream(uri)?.use { stream ->
              BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192).readText()
            } ?: ""
            val parsed = parseXmlImport(text)
            importedButtons.value = parsed
            // Every non-null parsed entry starts selected; [a, null, c] selects indices 0 and 2.
            selectedIndices.value = parsed.indices.filter { parsed[it] != null }.toSet()
            showImportDialog.value = true
          }.exceptionOrNull()?.let { e ->
            Toast.makeText(context, "Failed to read file: " + e.message, Toast.LENGTH_LONG).show()
          }
        }
        Unit
      }

      // Builds the custom-button editor list: a header, one row per button, then add, import and
      // export buttons.
      16 -> {
        val buttons = capture0 as SnapshotStateList<Any?>
        val reorderState = capture1 as ReorderableLazyListState
        val importLauncher = capture2 as ManagedActivityResultLauncher<Array<String>, *>
        val exportLauncher = capture3 as ManagedActivityResultLauncher<String, *>
        val content = argument as LazyListScope
        content.item { }
        // Rows are keyed by each button's toString, and each row gets the live list, the reorder
        // state and its own index.
        content.itemsIndexed(buttons, key = { _, button -> button.toString() }) { index, button ->
          CustomButtonSlotItem(buttons, reorderState, index, button as CustomButton)
        }
        content.item {
          // A new button gets a random UUID id and a label one past the current count, so Button 4
          // when three exist.
          Button({ buttons.add(CustomButton(UUID.randomUUID().toString(), "Button ${buttons.size + 1}")) }, Modifier.fillMaxWidth()) {
            CustomButtonRowContent(false)(this)
          }
        }
        content.item {
          // Import and export each wrap their launcher in PlayerSheetsLambda10, with ids 3 and 5.
          OutlinedButton(PlayerSheetsLambda10(importLauncher as ManagedActivityResultLauncher<Any?, *>, 3), Modifier.fillMaxWidth()) { AiIntegrationScreenContent(28)(this, currentComposer, 0) }
        }
        content.item { OutlinedButton(PlayerSheetsLambda10(exportLauncher as ManagedActivityResultLauncher<Any?, *>, 5), Modifier.fillMaxWidth()) { AiIntegrationScreenContent(29)(this, currentComposer, 0) } }
        Unit
      }

      // Routes the chosen action to the state of the named slot; any other slot name is ignored.
      17 -> {
        val slot = capture0 as String
        val contentAction = capture1 as MutableState<String>
        val longPressAction = capture2 as MutableState<String>
        val startupAction = capture3 as MutableState<String>
        val value = argument as String
        when (slot) {
          "content" -> contentAction.value = value
          "longPress" -> longPressAction.value = value
          "startup" -> startupAction.value = value
        }
        Unit
      }

      18 -> {
        val buttons = capture0 as List<CustomButton?>
        val content = argument as LazyListScope
        // Null buttons are dropped, but each kept button keeps its index in the full list.
        val indexed = buttons.mapIndexedNotNull { index, button ->
          if (button != null) Pair(index, button) else null
        }
        // Keys are positions in the full list, nulls included, e.g. [a, null, c] gives keys 0 and
        // 2.
        // The import dialog's rows: capture1 the selected indices, capture2 the buttons a selected
        // row would overwrite.
        val selected = capture1 as MutableState<Set<Int>>
        val current = capture2 as List<*>
        content.items(indexed.size, key = { indexed[it].first }, contentType = ImportSelectionItemContentType(indexed as ArrayList<*>)) { position ->
          val (index, button) = indexed[position]
          // The first four slots use the primary colour, later ones the tertiary colour.
          val color = if (index < 4) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.tertiary
          // Adds the slot if absent and removes it if present, building a new set each time so the
          // state change is seen.
          val toggle = { slot: Int -> selected.value = if (slot in selected.value) selected.value - slot else selected.value + slot }
          Card(Modifier.padding(vertical = 4.dp)) {
            // The last flag is true when the index falls inside current; with three current
            // buttons, indices 0 to 2 give true and 3 gives false.
            with(ImportSelectionItemContent(index in selected.value, toggle, index, color, "${index + 1}", button, index < current.size)) { Content() }
          }
        }
        Unit
      }

      // Handles the gpu-next switch.
      19 -> {
        val decoderPreferences = capture0 as DecoderPreferences
        val gpuNextConfirmed = capture1 as State<Boolean>
        val anime4kCompatible = capture2 as State<Boolean>
        val showWarningDialog = capture3 as MutableState<Boolean>
        val enabled = argument as Boolean
        // Enabling needs prior confirmation or Anime4K compatibility; with neither, nothing is
        // saved and the warning dialog opens instead.
        if (enabled && !gpuNextConfirmed.value && !anime4kCompatible.value) {
          showWarningDialog.value = true
        } else {
          // Disabling always saves directly.
          decoderPreferences.gpuNext.set(enabled)
          // Enabling without compatibility, which here means after confirmation, also turns
          // Anime4K off.
          if (enabled && !anime4kCompatible.value) {
            decoderPreferences.enableAnime4K.set(false)
          }
        }
        Unit
      }

      // One empty row per root.
      20 -> {
        val roots = capture0 as List<Any?>
        val content = argument as LazyListScope
        content.items(roots) { }
        Unit
      }

      21 -> {
        val gesturePreferences = capture0 as GesturePreferences
        val doubleTapToSeekDuration = capture1 as State<*>
        val customSeekInput = capture2 as MutableState<String>
        val showSeekTimeDialog = capture3 as MutableState<Boolean>
        val seconds = argument as Int
        // -1 marks the custom option: the dialog is seeded with the current duration as text, so
        // 10 becomes "10".
        if (seconds == -1) {
          // Open custom input dialog
          customSeekInput.value = (doubleTapToSeekDuration.value as Number).toInt().toString()
          showSeekTimeDialog.value = true
        } else {
          // Any other value, including 0, is saved as the double-tap seek duration.
          gesturePreferences.doubleTapToSeekDuration.set(seconds)
        }
        Unit
      }

      22 -> {
        val entries = capture0 as List<Any?>
        val content = argument as LazyListScope
        content.items(entries, key = { it.toString() }) { }
        Unit
      }

      23 -> {
        val playerPreferences = capture0 as PlayerPreferences
        val timeToDisappear = capture1 as State<*>
        val customTimeInput = capture2 as MutableState<String>
        val showTimeDialog = capture3 as MutableState<Boolean>
        val millis = argument as Int
        // Same -1 scheme as branch 21, here for the player's time-to-disappear value.
        if (millis == -1) {
          customTimeInput.value = (timeToDisappear.value as Number).toInt().toString()
          showTimeDialog.value = true
        } else {
          playerPreferences.playerTimeToDisappear.set(millis)
        }
        Unit
      }

      24 -> {
        // Ten fixed items, each with empty content.
        val content = argument as LazyListScope
        content.item { }
        content.item { }
        content.item { }
        content.item { }
        content.item { }
        content.item { }
        content.item { }
        content.item { }
        content.item { }
        content.item { }
        Unit
      }

      else -> {
        // One header item always, then for each non-empty font list a header plus one row per
        // font; lists of 3 and 0 fonts give 1 + 1 + 3 = 5 items.
        val firstFonts = capture0 as ArrayList<Any?>
        val secondFonts = capture1 as ArrayList<Any?>
        val content = argument as LazyListScope
        content.item { }
        if (!firstFonts.isEmpty()) {
          content.item { }
          content.items(firstFonts.size) { }
        }
        if (!secondFonts.isEmpty()) {
          content.item { }
          content.items(secondFonts.size) { }
        }
        Unit
      }
    }
  }
}
