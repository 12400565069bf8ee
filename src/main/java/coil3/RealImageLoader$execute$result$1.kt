/*
 * Bundles many unrelated suspend tasks into one callable object: the constructor stores five
 * untyped slots plus an integer selector, and invoke dispatches on that selector to one private
 * method, which casts the slots to the types it needs. The same slot holds different things for
 * different tasks, so each selector must be paired with slot contents of matching types, or the
 * casts fail with ClassCastException at run time. The tasks include running an image request
 * through its interceptor chain, Compose animation, gesture, text-input and recomposer loops, and
 * file, playlist, script, subtitle and metadata jobs. Most tasks return Unit; the default branch
 * returns a Result from a file rename.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)

package coil3

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.activity.`OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationEndReason
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.gestures.PressGestureScopeImpl
import androidx.compose.foundation.gestures.ScrollingLogic
import app.torvozo.mpvrx.compat.`ScrollingLogic$nestedScrollScope$1`
import app.torvozo.mpvrx.compat.`TapGestureDetectorKt$detectTapAndPress$2$1`
import androidx.compose.foundation.gestures.TrackpadScrollingLogic
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.relocation.BringIntoViewRequesterImpl
import androidx.compose.foundation.text.LegacyTextFieldState
import app.torvozo.mpvrx.compat.`TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1`
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.computeSizeForDefaultText
import androidx.compose.foundation.text.endInputSession
import androidx.compose.foundation.text.handwriting.isStylusHandwritingSupported
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.`AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$request$1`
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SliderKtThumb11
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import androidx.compose.runtime.CompositionImpl
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.NeverEqualPolicy
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableFloatState
import app.torvozo.mpvrx.compat.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.Recomposer
import app.torvozo.mpvrx.compat.`Recomposer$runRecomposeAndApplyChanges$2`
import androidx.compose.runtime.SingleSubscriptionSnapshotFlowManager
import androidx.compose.runtime.State
import androidx.compose.runtime.composeImmediateRuntimeError
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.Links
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.PersistentOrderedSet
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.EndOfChain
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.advanceGlobalSnapshot
import androidx.compose.runtime.snapshots.applyObservers
import androidx.compose.runtime.snapshots.emptyLambda
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.throwIllegalStateException
import app.torvozo.mpvrx.compat.DrawResult
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker1D
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.WeakCache
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.documentfile.provider.DocumentFile
import androidx.navigation3.runtime.NavBackStack
import app.torvozo.mpvrx.compat.`TriggerBasedInvalidationTracker$createFlow$1$2`
import app.torvozo.mpvrx.compat.`Pool$acquireWithTimeout$2`
import app.torvozo.mpvrx.compat.performSuspending
import androidx.sqlite.listTreeFilesSafely
import androidx.sqlite.openPersistedTreeDocument
import app.torvozo.mpvrx.MainActivityFunction as MainActivityLambda
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.database.repository.VideoMetadataCacheRepository
import app.torvozo.mpvrx.database.repository.`VideoMetadataCacheRepository$getOrExtractMetadataBatch$2$1$1$batchResults$1$1`
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.LocalModelInfo
import app.torvozo.mpvrx.repository.wyzie.WyzieSearchRepository
import app.torvozo.mpvrx.loadSources
import app.torvozo.mpvrx.ui.browser.MainScreenScriptErrorStep
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorSaveMode
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorUiState
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorViewModel
import app.torvozo.mpvrx.ui.browser.filesystem.selectedPlayableVideos
import app.torvozo.mpvrx.ui.browser.folderlist.FolderListViewModel
import app.torvozo.mpvrx.ui.browser.medialibrary.playFromMediaLibrary
import app.torvozo.mpvrx.ui.browser.playlist.PlaylistWithCount
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.browser.videolist.VideoWithPlaybackInfo
import app.torvozo.mpvrx.ui.lua.LuaScriptsCatalogState
import app.torvozo.mpvrx.ui.lua.`LuaScriptsUiKt$rememberLuaScriptsCatalog$1$1$result$1`
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$addAudio$1$1$1`
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$addAudio$1$2$1`
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$generateSubtitles$1$1$1`
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$generateSubtitles$1$3`
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$pause$1$1`
import app.torvozo.mpvrx.ui.player.`PlayerViewModel$takeSnapshot$1$2`
import app.torvozo.mpvrx.ui.player.controls.`PlayerSheetsKt$$ExternalSyntheticLambda3` as PlayerSheetsLambda
import app.torvozo.mpvrx.ui.player.resolveUri
import app.torvozo.mpvrx.ui.preferences.`AdvancedPreferencesScreen$Content$8$1$1$1$5$1$5$1$1$3$1`
import app.torvozo.mpvrx.ui.preferences.`AdvancedPreferencesScreen$Content$8$1$1$1$5$1$9$1$1$1`
import app.torvozo.mpvrx.ui.preferences.LuaScriptEditorScreen
import app.torvozo.mpvrx.utils.history.RecentlyPlayedOps
import app.torvozo.mpvrx.utils.media.CopyPasteOps
import app.torvozo.mpvrx.utils.media.`CopyPasteOps$copyFiles$2`
import app.torvozo.mpvrx.utils.media.MediaLibraryEvents
import app.torvozo.mpvrx.utils.media.PlaybackStateOps
import coil3.intercept.EngineInterceptorIntercept
import coil3.intercept.RealInterceptorChain
import coil3.request.ImageRequest
import coil3.size.Size
import app.torvozo.mpvrx.compat.Root
import app.torvozo.mpvrx.compat.`__db`
import app.torvozo.mpvrx.compat.`_access$removeRunning`
import app.torvozo.mpvrx.compat.reverseIfNeeded
import app.torvozo.mpvrx.compat.slots
import app.torvozo.mpvrx.compat.sumOrNull
import app.torvozo.mpvrx.compat.`dispose$runtime`
import app.torvozo.mpvrx.compat.`reportSnapshotFlowCancellation$runtime`
import app.torvozo.mpvrx.compat.addDataPoint
import app.torvozo.mpvrx.compat.and
import app.torvozo.mpvrx.compat.reverseIfNeeded_MK_Hz9U
import app.torvozo.mpvrx.compat.scrollByWithOverscroll_OzD1aCk
import app.torvozo.mpvrx.compat.set
import app.torvozo.mpvrx.compat.setFraction
import app.torvozo.mpvrx.compat.setPlayTimeNanos
import app.torvozo.mpvrx.compat.shr
import app.torvozo.mpvrx.compat.toFloat_k_4lQ0M
import app.torvozo.mpvrx.compat.toOffset_tuRUvjQ
import app.torvozo.mpvrx.compat.toSingleAxisDeltaFromAngle_k_4lQ0M
import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`
import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.torvozo.mpvrx.compat.withContext
import app.torvozo.mpvrx.compat.Target1Field
import app.torvozo.mpvrx.compat.ZeroVelocityField
import app.torvozo.mpvrx.compat.moveAnimationToInitialStateCall
import app.torvozo.mpvrx.compat.lastFrameTimeNanosField
import app.torvozo.mpvrx.compat.firstFrameLambdaField
import app.torvozo.mpvrx.compat.animateOneFrameCall
import app.torvozo.mpvrx.compat.waitForCompositionAfterTargetStateChangeCall
import app.torvozo.mpvrx.compat.currentAnimationField
import app.torvozo.mpvrx.compat.runAnimationsCall
import app.torvozo.mpvrx.compat.waitForCompositionCall
import app.torvozo.mpvrx.compat.scrollingLogicField
import app.torvozo.mpvrx.compat.channelField
import app.torvozo.mpvrx.compat.endInputSessionCall
import app.torvozo.mpvrx.compat.stateLockField
import app.torvozo.mpvrx.compat.closeCauseField
import app.torvozo.mpvrx.compat._stateField
import app.torvozo.mpvrx.compat.runnerJobField
import app.torvozo.mpvrx.compat.deriveStateLockedCall
import app.torvozo.mpvrx.compat.advanceGlobalSnapshotCall
import app.torvozo.mpvrx.compat.emptyLambdaField
import app.torvozo.mpvrx.compat.applyObserversField
import app.torvozo.mpvrx.compat.recomposerInfoField
import app.torvozo.mpvrx.compat._runningRecomposersField
import app.torvozo.mpvrx.compat.knownCompositionsLockedCall

/**
 * Five untyped slots carry every task's inputs, and their meaning shifts with classId. For
 * example, cachedPlaceholder is checked as an Image for selector 0, cast to a Transition for
 * selector 1, to a PlayerViewModel for selector 21 and to a Context for the default rename.
 * classId is a val, so one instance only ever runs one kind of task.
 */
class RealImageLoaderExecuteResult(
    private var request: Any?,
    private var owner: Any?,
    private var size: Any?,
    private var eventListener: Any?,
    private var cachedPlaceholder: Any?,
    completion: Continuation<*>?,
    private val classId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Selector 21 setup: addAudio reads the Uri from eventListener and the view model from
     * cachedPlaceholder, so the argument order here matters; request, owner and size stay null.
     */
    constructor(uri: Uri?, model: PlayerViewModel?, completion: Continuation<*>?) :
        this(null, null, null, uri, model, completion, 21)

    /**
     * Fills every slot but request, which stays null, with the caller choosing the selector; a
     * task that casts request to a non-null type would fail if built this way.
     */
    constructor(
        owner: Any?,
        size: Any?,
        eventListener: Any?,
        cachedPlaceholder: Any?,
        completion: Continuation<*>?,
        classId: Int,
    ) : this(null, owner, size, eventListener, cachedPlaceholder, completion, classId)

    /**
     * Leaves request and owner null and fills the other three slots, with the caller choosing the
     * selector.
     */
    constructor(
        size: Any?,
        eventListener: Any?,
        cachedPlaceholder: Any?,
        completion: Continuation<*>?,
        classId: Int,
    ) : this(null, null, size, eventListener, cachedPlaceholder, completion, classId)

    /**
     * Selector 10 setup: the function is stored in cachedPlaceholder, where emitSnapshotFlow takes
     * it as the block it re-runs and compares on every change.
     */
    constructor(function: Function0<*>?, completion: Continuation<*>?) :
        this(null, null, null, null, function, completion, 10)

    /**
     * Dispatches on classId. Only selectors 2, 3, 4, 7, 9, 10 and 11 use the receiver, each
     * casting it to the scope type it needs, and any selector outside 0 to 27 falls through to
     * renameVideo. Selector 0 returns the chain's result and the default branch returns a Result.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (classId) {
        0 -> executeRequest()
        1 -> animateSeekableTransition()
        2 -> detectTextFieldTapAndPress(receiver as CoroutineScope)
        3 -> detectTapAndPress(receiver as CoroutineScope)
        4 -> scrollTrackpad(receiver as `ScrollingLogic$nestedScrollScope$1`)
        5 -> collectTextInputSession()
        6 -> bringCursorIntoView()
        7 -> startTextInput(receiver as CoroutineScope)
        8 -> advanceAnimatedIndex()
        9 -> runRecomposer(receiver as CoroutineScope)
        10 -> emitSnapshotFlow(receiver as FlowCollector<Any?>)
        11 -> getOrExtractMetadataBatch(receiver as CoroutineScope)
        12 -> loadVideos()
        13 -> pasteToTreeUri()
        14 -> renameFolder()
        15 -> playLastFromMediaLibrary()
        16 -> renamePlaylist()
        17 -> renameSelected()
        18 -> importM3uPlaylist()
        19 -> loadLuaScriptsCatalog()
        20 -> loadScriptAtRuntime()
        21 -> addAudio()
        22 -> generateSubtitles()
        23 -> clearThumbnailCache()
        24 -> benchmarkLocalModel()
        25 -> loadLuaScript()
        26 -> deleteScript()
        27 -> fetchWyzieSources()
        else -> renameVideo()
    }

    /**
     * Builds the chain from the owning loader's interceptor list, starting at index 0 and passing
     * the request as both the initial and the current request, then returns whatever proceed
     * produces. The final flag is true only when cachedPlaceholder holds a non-null Image.
     */
    private suspend fun executeRequest(): Any? {
        val imageRequest = request as ImageRequest
        val chain = RealInterceptorChain(
            imageRequest,
            (owner as RealImageLoader).components.interceptors,
            0,
            imageRequest,
            size as Size,
            eventListener as EventListener,
            cachedPlaceholder as Image? != null,
        )
        return chain.proceed()
    }

    /**
     * Seeks a transition to the state held in eventListener, then animates the remaining fraction
     * to completion. The steps run in a fixed order. A new target resets progress. The method then
     * waits until composition has seen the target and returns early if the transition is already
     * there. Otherwise it prepares a seeking animation from the current fraction and runs it.
     * Last, it commits the state and resets the fraction to 0.
     */
    private suspend fun animateSeekableTransition(): Any? {
        val target = Target1Field
        var initialVelocity = ZeroVelocityField
        val transition = cachedPlaceholder as Transition<Any?>
        val targetState = eventListener
        val state = size as SeekableTransitionState<Any?>
        val previousTarget = state.targetState
        // A new target resets progress: the seek fraction and play time go to 0, the old target
        // becomes the current state, and the new one is stored as the target.
        if (targetState != previousTarget) {
            state.moveAnimationToInitialStateCall()
            state.setFraction(0f)
            transition.updateTarget(targetState)
            transition.setPlayTimeNanos(0L)
            state.currentState = previousTarget
            state.targetState = targetState
        }
        // composedTargetState is read while holding compositionContinuationMutex, and the finally
        // releases the lock even if the read throws.
        val mutex = state.compositionContinuationMutex
        mutex.lock()
        val composedTargetState = try {
            state.composedTargetState
        } finally {
            mutex.unlock(null)
        }
        // When composition has not caught up with the target, one frame is driven first. If no
        // frame time has been recorded yet, which is marked by Long.MIN_VALUE, the first-frame
        // callback runs through the context's frame clock; otherwise one animation frame is
        // stepped. The method then suspends until composition reflects the target.
        if (targetState != composedTargetState) {
            if (state.lastFrameTimeNanosField == Long.MIN_VALUE) {
                coroutineContext.monotonicFrameClock.withFrameNanos(state.firstFrameLambdaField)
            } else {
                state.animateOneFrameCall()
            }
            state.waitForCompositionAfterTargetStateChangeCall()
        }
        // Reaching the target during those frames ends the call without running the seek animation
        // or calling onTransitionEnd.
        if (state.currentState == targetState) {
            return Unit
        }
        // A fraction of 1 or more needs no seeking animation, so the code goes straight to running
        // animations and committing the state.
        if (state.fraction < 1f) {
            val currentAnimation = state.currentAnimationField
            // A seeking animation is prepared when none exists or the running one is driven by a
            // spec; a running animation with no spec is left as it is.
            if (currentAnimation == null || currentAnimation.animationSpec != null) {
                val animationSpec = currentAnimation?.animationSpec
                if (currentAnimation != null && animationSpec != null) {
                    // The starting velocity is taken from the running spec at its current
                    // progress, so switching from a spec-driven animation to seeking starts from
                    // the speed it had reached.
                    initialVelocity = animationSpec.getVelocityFromNanos(
                        currentAnimation.progressNanos,
                        currentAnimation.start,
                        target,
                        currentAnimation.initialVelocity ?: initialVelocity,
                    ) as AnimationVector1D
                } else if (currentAnimation != null && currentAnimation.progressNanos != 0L) {
                    val durationNanos = currentAnimation.durationNanos
                    val durationSeconds =
                        (if (durationNanos == Long.MIN_VALUE) state.totalDurationNanos else durationNanos) / 1e9f
                    if (!(durationSeconds <= 0f)) {
                        initialVelocity = AnimationVector1D(1f / durationSeconds)
                    }
                }
                // An existing animation object is reused and reset, or else a new
                // SeekingAnimationState is made. Either way its spec is cleared and it starts from
                // the current fraction with zero progress.
                val animation = currentAnimation ?: SeekableTransitionState.SeekingAnimationState()
                animation.animationSpec = null
                animation.isComplete = false
                animation.value = state.fraction
                animation.start.set(state.fraction, 0)
                animation.durationNanos = state.totalDurationNanos
                animation.progressNanos = 0L
                animation.initialVelocity = initialVelocity
                // Only the unplayed part of the duration remains: with fraction 0.25 and a total
                // of 400,000,000 ns, animationSpecDuration is (1 - 0.25) * 400,000,000 =
                // 300,000,000 ns.
                animation.animationSpecDuration = ((1.0 - state.fraction) * animation.durationNanos).roundToLong()
                state.currentAnimationField = animation
            }
        }
        // After the animations run, the target becomes the current state, the fraction returns to
        // 0 and the transition is told it ended; the method then waits for composition once more
        // before returning.
        state.runAnimationsCall()
        state.currentState = targetState
        state.setFraction(0f)
        transition.onTransitionEnd()
        state.waitForCompositionCall()
        return Unit
    }

    /**
     * Runs the text field's tap-and-press handler once for every gesture on the pointer input
     * scope in owner. The press scope in cachedPlaceholder and the handlers in size and
     * eventListener are passed through unchanged. awaitEachGesture keeps looping while the
     * coroutine is active, so the Unit return is only reached when that loop ends.
     */
    private suspend fun detectTextFieldTapAndPress(scope: CoroutineScope): Any? {
        (owner as PointerInputScope).awaitEachGesture(
            `TapGestureDetectorKt$detectTapAndPress$2$1`(
                scope,
                size as `TextFieldPressGestureFilterKt$tapPressTextFieldModifier$1$2$1$1`,
                eventListener as `TooltipKt$$ExternalSyntheticLambda7`,
                cachedPlaceholder as PressGestureScopeImpl,
                null,
                0,
            )
        )
        return Unit
    }

    /**
     * Works like the text-field variant, but it makes a fresh press scope around the pointer scope
     * on each call. The three callbacks stored in size, eventListener and cachedPlaceholder are
     * handed to the per-gesture handler unchanged.
     */
    private suspend fun detectTapAndPress(scope: CoroutineScope): Any? {
        val pointerScope = owner as PointerInputScope
        val pressScope = PressGestureScopeImpl(pointerScope)
        pointerScope.awaitEachGesture(
            `TapGestureDetectorKt$detectTapAndPress$2$1`(
                scope,
                pressScope,
                size as Function1<*, *>,
                eventListener as Function3<*, *, *, *>,
                cachedPlaceholder as Function1<*, *>,
                null,
            )
        )
        return Unit
    }

    /**
     * Applies trackpad scroll deltas until one marks the end of the gesture. Each pass projects
     * the pending delta onto a single axis from its angle, reverses it where the direction needs
     * it, and scrolls it with overscroll through the nested scroll scope. If that delta was not
     * the last, the next one is awaited and recorded with its timestamp in two velocity trackers.
     * A further delta, if the channel yields one, is recorded too and added into the pending one.
     */
    private suspend fun scrollTrackpad(scrollScope: `ScrollingLogic$nestedScrollScope$1`): Any? {
        val logic = eventListener as ScrollingLogic
        val pending = cachedPlaceholder as Ref.ObjectRef<TrackpadScrollingLogic.TrackpadScrollDelta>
        val trackpadLogic = size as TrackpadScrollingLogic
        while (true) {
            // pending is re-read on each pass, so a delta merged at the end of the previous pass
            // is scrolled as a whole.
            val delta = logic.toSingleAxisDeltaFromAngle_k_4lQ0M(logic.reverseIfNeeded_MK_Hz9U(pending.element.value))
            val scrollingLogic = trackpadLogic.scrollingLogicField as ScrollingLogic
            scrollingLogic.toFloat_k_4lQ0M(
                scrollingLogic.reverseIfNeeded_MK_Hz9U(
                    scrollScope.scrollByWithOverscroll_OzD1aCk(
                        1,
                        scrollingLogic.toOffset_tuRUvjQ(scrollingLogic.reverseIfNeeded(delta)),
                    )
                )
            )
            // The end check follows the scroll, so the final delta of a gesture is still applied
            // before the method returns.
            if (pending.element.isEnd) {
                return Unit
            }
            // Suspends in a child coroutine scope that is given the trackpad's channel, and its
            // result replaces the pending delta.
            pending.element = coroutineScope(SliderKtThumb11(trackpadLogic.channelField, null, 8))
                as TrackpadScrollingLogic.TrackpadScrollDelta
            val element = pending.element
            // The delta's value packs two floats into one Long: the first tracker gets the float
            // from the high 32 bits and the second the float from the low 32 bits, both stamped
            // with the delta's time in milliseconds.
            val velocityTracker = trackpadLogic.velocityTracker as WeakCache
            (velocityTracker.values as VelocityTracker1D)
                .addDataPoint(Float.fromBits((element.value shr 32).toInt()), element.timeMillis)
            (velocityTracker.referenceQueue as VelocityTracker1D)
                .addDataPoint(Float.fromBits((element.value and 0xffffffffL).toInt()), element.timeMillis)
            // sumOrNull on the channel gives either another delta or null; a non-null one is fed
            // to the trackers the same way and then added to pending, so the next pass scrolls the
            // sum.
            val next = trackpadLogic.channelField.sumOrNull() as TrackpadScrollingLogic.TrackpadScrollDelta?
            if (next != null) {
                val nextVelocityTracker = trackpadLogic.velocityTracker as WeakCache
                (nextVelocityTracker.values as VelocityTracker1D)
                    .addDataPoint(Float.fromBits((next.value shr 32).toInt()), next.timeMillis)
                (nextVelocityTracker.referenceQueue as VelocityTracker1D)
                    .addDataPoint(Float.fromBits((next.value and 0xffffffffL).toInt()), next.timeMillis)
                pending.element = pending.element.plus(next)
            }
        }
    }

    /**
     * Collects a snapshot flow built over the MutableState in owner, with a handler that gets the
     * field state, the text input service, the selection manager and the IME options. The finally
     * block ends the input session on the field state whether collection finishes, throws or is
     * cancelled.
     */
    private suspend fun collectTextInputSession(): Any? {
        val state = request as LegacyTextFieldState
        try {
            val flow = snapshotFlow(`TooltipKt$$ExternalSyntheticLambda0`(owner as MutableState<*>, 5))
            flow.collect(
                `TriggerBasedInvalidationTracker$createFlow$1$2`(
                    state,
                    size as TextInputService,
                    eventListener as TextFieldSelectionManager,
                    cachedPlaceholder as ImeOptions,
                    3,
                )
            )
        } finally {
            endInputSessionCall(state)
        }
        return Unit
    }

    /**
     * Asks the requester to scroll the caret into view. The larger end of the selection is mapped
     * from original to transformed text and then turned into a rectangle. Inside the text, that is
     * the box of the character at the offset. At or past the end, it is the box of the previous
     * character. For offset 0 in empty text, it is a default-line rectangle. For text "abc" and
     * caret 3, the offset equals the length 3, so the box of index 2 is used.
     */
    private suspend fun bringCursorIntoView(): Any? {
        val requester = request as BringIntoViewRequesterImpl
        val value = owner as TextFieldValue
        val textDelegate = (size as LegacyTextFieldState).textDelegate
        val layoutResult = (eventListener as TextLayoutResultProxy).value
        val mapping = cachedPlaceholder as OffsetMapping
        val transformedOffset = mapping.originalToTransformed(value.selection.max)
        val boundingBox = if (transformedOffset < layoutResult.layoutInput.text.text.length) {
            layoutResult.getBoundingBox(transformedOffset)
        } else if (transformedOffset != 0) {
            layoutResult.getBoundingBox(transformedOffset - 1)
        } else {
            val defaultSize = computeSizeForDefaultText(
                textDelegate.style,
                textDelegate.density,
                textDelegate.fontFamilyResolver,
            )
            // Empty text has no glyph box, so a one-pixel-wide rectangle is built whose height is
            // the low 32 bits of the packed default text size, read as an integer.
            Rect(0f, 0f, 1f, (defaultSize and 0xffffffffL).toInt().toFloat())
        }
        requester.bringIntoView(boundingBox)
        return Unit
    }

    /**
     * Opens a platform input method session for a legacy text field. The request is tied to the
     * session's view, to a callback wrapping the modifier node in cachedPlaceholder, and to a
     * WeakCache built from that view. When stylus handwriting is supported, a separate coroutine
     * is launched in the given scope with the adapter and that WeakCache. The optional callback in
     * size receives the request before the session starts.
     */
    private suspend fun startTextInput(scope: CoroutineScope): Any? {
        val adapter = eventListener as AndroidLegacyPlatformTextInputServiceAdapter
        val session = owner as AndroidPlatformTextInputSession
        val inputMethodManager = WeakCache(session.view)
        val methodRequest = LegacyTextInputMethodRequest(
            session.view,
            `AndroidLegacyPlatformTextInputServiceAdapter$startInput$2$1$request$1`(
                cachedPlaceholder as LegacyAdaptingPlatformTextInputModifierNode
            ),
            inputMethodManager,
        )
        if (isStylusHandwritingSupported) {
            scope.launch(block = SliderKtThumb11(adapter, inputMethodManager, null, 17) as suspend CoroutineScope.() -> Unit)
        }
        (size as ((LegacyTextInputMethodRequest) -> Unit)?)?.invoke(methodRequest)
        // currentRequest points at the request only while startInputMethod is suspended; the
        // finally clears it when the session ends by return, error or cancellation.
        adapter.currentRequest = methodRequest
        try {
            session.startInputMethod(methodRequest)
        } finally {
            adapter.currentRequest = null
        }
    }

    /**
     * Springs the Animatable to 1 using the spec in owner. Only a run that ends with Finished
     * advances the index in eventListener, snaps the value back to 0 and turns the rotation in
     * cachedPlaceholder a quarter turn. With 3 items, index 2 wraps to (2 + 1) % 3 = 0, and
     * rotation 270 becomes (270 + 90) % 360 = 0. The list in size must be non-empty, since the
     * index is taken modulo its size.
     */
    private suspend fun advanceAnimatedIndex(): Any? {
        val animatable = request as Animatable<Float, AnimationVector1D>
        val result = animatable.animateTo(1f, owner as SpringSpec<Float>)
        if (result.endReason == AnimationEndReason.Finished) {
            val index = eventListener as ParcelableSnapshotMutableIntState
            index.intValue = (index.intValue + 1) % (size as List<*>).size
            animatable.snapTo(0f)
            val rotation = cachedPlaceholder as ParcelableSnapshotMutableFloatState
            rotation.floatValue = (rotation.floatValue + 90f) % 360f
        }
        return Unit
    }

    /**
     * Runs a recomposer on the calling coroutine's job until the main loop's scope finishes. The
     * steps are ordered: claim the recomposer under its state lock, register a global snapshot
     * apply observer, add its info to the shared running set, invalidate every known scope, then
     * run the main loop. The finally block undoes this work: it disposes the observer, releases
     * the runner job if still held and removes the info from the running set.
     */
    private suspend fun runRecomposer(scope: CoroutineScope): Any? {
        val job = scope.coroutineContext.job
        val recomposer = size as Recomposer
        // Three preconditions are checked under the state lock: a recorded close cause is rethrown
        // as is, a state at or below ShuttingDown in enum order is refused, and a second runner is
        // refused while a job is registered.
        synchronized(recomposer.stateLockField) {
            val closeCause = recomposer.closeCauseField
            if (closeCause != null) {
                throw closeCause
            }
            if ((recomposer._stateField.value as Recomposer.State) <= Recomposer.State.ShuttingDown) {
                throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.runnerJobField != null) {
                throw IllegalStateException("Recomposer already running")
            }
            // The job is recorded while still holding the lock, so no other caller can pass the
            // already-running check in between.
            recomposer.runnerJobField = job
            if (recomposer.deriveStateLockedCall() != null) {
                composeImmediateRuntimeError("called outside of runRecomposeAndApplyChanges")
            }
        }
        val applyObserver = `ComposerKt$$ExternalSyntheticLambda0`(27, recomposer)
        // The global snapshot is advanced first, then the observer is appended to the global
        // apply-observer list under the snapshot lock; observerHandle is what the finally block
        // disposes.
        advanceGlobalSnapshotCall(emptyLambdaField)
        synchronized(lock) {
            applyObserversField = applyObserversField + applyObserver
        }
        val observerHandle = `OnBackPressedDispatcher$OnBackPressedEventInput$$ExternalSyntheticLambda0`(3, applyObserver)
        // Adds this recomposer's info to the set of running recomposers
        val recomposerInfo = recomposer.recomposerInfoField
        // Uses a read, build, compareAndSet loop on the MutableStateFlow so concurrent updates are
        // not lost. The persistent ordered set is a hash map from each element to its
        // Links(previous, next), with EndOfChain marking both ends. Adding B to {A} rewrites A's
        // links to (A's previous, B) and stores B as (A, EndOfChain). A stays the first element
        // and B becomes the last.
        while (true) {
            val running = Recomposer._runningRecomposersField as kotlinx.coroutines.flow.MutableStateFlow<Any?>
            val current = running.value as PersistentOrderedSet<Any?>
            val hashMap = current.hashMap
            // An info already present leaves the set unchanged, and an empty set becomes a
            // one-element set whose first and last element are both this info.
            val updated = when {
                hashMap.containsKey(recomposerInfo) -> current
                current.isEmpty() -> PersistentOrderedSet(
                    recomposerInfo,
                    recomposerInfo,
                    hashMap.put(recomposerInfo, Links(EndOfChain, EndOfChain)),
                )
                else -> {
                    val lastElement = current.lastElement
                    val links = hashMap[lastElement] as Links
                    PersistentOrderedSet(
                        current.firstElement,
                        recomposerInfo,
                        hashMap.put(lastElement, Links(links.previous, recomposerInfo))
                            .put(recomposerInfo, Links(lastElement, EndOfChain)),
                    )
                }
            }
            // No write is needed when the set is unchanged; otherwise a failed compareAndSet means
            // another thread replaced the set, and the loop rebuilds from the new value.
            if (current === updated || running.compareAndSet(current, updated)) {
                break
            }
        }
        try {
            // The composition list is fetched under the state lock. Every RecomposeScopeImpl found
            // in each composition's slot storage is then invalidated, so all existing scopes are
            // marked for recomposition under this runner.
            val compositions = synchronized(recomposer.stateLockField) {
                recomposer.knownCompositionsLockedCall()
            }
            for (index in 0 until compositions.size) {
                for (slot in (compositions[index] as CompositionImpl).slotStorage.slots) {
                    val scopeImpl = slot as? RecomposeScopeImpl
                    if (scopeImpl != null) {
                        scopeImpl.owner?.invalidate(scopeImpl, null)
                    }
                }
            }
            // The main loop runs in a child coroutineScope with the object from eventListener and
            // the frame clock from cachedPlaceholder; this call suspends until that scope
            // completes.
            coroutineScope(
                `Pool$acquireWithTimeout$2`(
                    eventListener as `Recomposer$runRecomposeAndApplyChanges$2`,
                    cachedPlaceholder as BroadcastFrameClock,
                    null,
                    25,
                )
            )
        } finally {
            observerHandle.dispose()
            synchronized(recomposer.stateLockField) {
                // The runner job is cleared only if it is still this job, so another runner's
                // registration is not wiped.
                if (recomposer.runnerJobField === job) {
                    recomposer.runnerJobField = null
                }
                if (recomposer.deriveStateLockedCall() != null) {
                    composeImmediateRuntimeError("called outside of runRecomposeAndApplyChanges")
                }
            }
            NeverEqualPolicy.`_access$removeRunning`(recomposer.recomposerInfoField)
        }
        return Unit
    }

    /**
     * Turns the block in cachedPlaceholder into a flow of distinct values. The block is run with
     * the channel and its first result is emitted at once. After each signal received on the
     * channel, the block is re-run and its result is emitted only if it differs from the last one
     * by equals, so results 1, 1, 2 emit 1 and then 2. The loop has no exit of its own; the
     * finally block runs on cancellation or failure.
     */
    private suspend fun emitSnapshotFlow(collector: FlowCollector<Any?>): Any? {
        val block = cachedPlaceholder as Function0<Any?>
        val manager = DrawResult(23, false)
        manager.block = SingleSubscriptionSnapshotFlowManager()
        val channel = Channel<Any?>(1)
        try {
            var lastValue = manager.`runAndWatch$runtime`(channel, block)
            collector.emit(lastValue)
            while (true) {
                channel.receive()
                val newValue = manager.`runAndWatch$runtime`(channel, block)
                if (newValue != lastValue) {
                    collector.emit(newValue)
                    lastValue = newValue
                }
            }
        } finally {
            (manager.block as Root?)?.`reportSnapshotFlowCancellation$runtime`(channel)
            // The subscription must still exist here. Finding it null raises the already-disposed
            // error, and clearing block afterwards marks the manager as disposed.
            val subscription = manager.block as Root?
            if (subscription == null) {
                throwIllegalStateException("Called dispose on a manager that has been disposed of")
            }
            subscription!!.`dispose$runtime`()
            manager.block = null
        }
    }

    /**
     * Starts one async job per (file, uri, name) triple in the given scope, so the batch is
     * extracted concurrently, and each job also gets the repository and the entries list. awaitAll
     * waits for every job and rethrows a failure. Null results are dropped and the remaining pairs
     * are written into the map in size in batch order, so a later pair with the same key replaces
     * an earlier one.
     */
    private suspend fun getOrExtractMetadataBatch(scope: CoroutineScope): Any? {
        val batch = owner as List<Triple<File, Uri, String>>
        val repository = eventListener as VideoMetadataCacheRepository
        val entries = cachedPlaceholder as List<*>
        val batchResults = batch.map { (file, uri, name) ->
            scope.async(
                block = `VideoMetadataCacheRepository$getOrExtractMetadataBatch$2$1$1$batchResults$1$1`(
                    file,
                    repository,
                    uri,
                    name,
                    entries,
                    null,
                )
            )
        }
        val results = batchResults.awaitAll().filterNotNull()
        (size as MutableMap<Any?, Any?>).putAll(results as List<Pair<Any?, Any?>>)
        return Unit
    }

    /**
     * Loads the first queued video into the compressor's UI state and picks a save mode. The
     * current mode is kept unless it is not MOVIES_COMPRESSOR and the video path has no parent
     * folder. With no mode, CURRENT_FOLDER is chosen when direct file operations are allowed and a
     * parent exists, otherwise MOVIES_COMPRESSOR. For current mode CURRENT_FOLDER and a bare path
     * such as clip.mp4, the parent is null, the mode is cleared and MOVIES_COMPRESSOR is picked.
     */
    private suspend fun loadVideos(): Any? {
        val videos = eventListener as ArrayList<Video>
        val viewModel = size as VideoCompressorViewModel
        val uiState = viewModel._uiState
        val current = uiState.value as VideoCompressorUiState
        // first() throws NoSuchElementException on an empty list, so at least one video must be
        // queued.
        val video = videos.first()
        var mode: VideoCompressorSaveMode? = current.saveMode
        if (mode != VideoCompressorSaveMode.MOVIES_COMPRESSOR && File(video.path).parentFile == null) {
            mode = null
        }
        if (mode == null) {
            mode = if (CopyPasteOps.canUseDirectFileOperations() && File(video.path).parentFile != null) {
                VideoCompressorSaveMode.CURRENT_FOLDER
            } else {
                VideoCompressorSaveMode.MOVIES_COMPRESSOR
            }
        }
        val videoState = VideoCompressorViewModel.`_access$readVideoState`(viewModel, cachedPlaceholder as Context, video)
        // The state read from the video is extended with the queue length, the chosen mode and the
        // destination path shown for that mode, then published as one value.
        uiState.value = videoState.copy(
            queueSize = videos.size,
            saveMode = mode,
            destinationDisplayPath = VideoCompressorViewModel.resolveDestinationDisplayPath(mode, video),
        )
        return Unit
    }

    /**
     * Copies or moves the playable videos among the two selections into the tree Uri in size.
     * Nothing happens when no playable video is selected, or when the operation state in request
     * is null or neither Copy nor Move.
     */
    private suspend fun pasteToTreeUri(): Any? {
        val treeUri = size as Uri
        val context = owner as Context
        val videos = selectedPlayableVideos(eventListener as ArrayList<*>, cachedPlaceholder as ArrayList<*>, context)
        if (videos.isNotEmpty()) {
            when ((request as MutableState<*>).value as CopyPasteOps.OperationType?) {
                is CopyPasteOps.OperationType.Copy -> CopyPasteOps.copyFilesToTreeUri(context, videos, treeUri)
                is CopyPasteOps.OperationType.Move -> CopyPasteOps.moveFilesToTreeUri(context, videos, treeUri)
                else -> {}
            }
        }
        return Unit
    }

    /**
     * Renames a folder inside its own parent directory. It fails without touching the disk when
     * the folder has no parent or a sibling already has the new name; otherwise the outcome is
     * whatever renameTo returns. Only a success scans the new path and sets _foldersWereDeleted to
     * true, and a failure shows a short toast. The selection is cleared and the list refreshed in
     * every case.
     */
    private suspend fun renameFolder(): Any? {
        val viewModel = request as FolderListViewModel
        val folder = owner as VideoFolder
        val newName = size as String
        val file = File(folder.path)
        val parent = file.parent
        val renamed = if (parent == null) {
            false
        } else {
            val target = File(parent, newName)
            if (target.exists()) {
                false
            } else {
                val success = file.renameTo(target)
                if (success) {
                    MediaScannerConnection.scanFile(viewModel.application, arrayOf(target.absolutePath), null, null)
                    viewModel._foldersWereDeleted.value = true
                }
                success
            }
        }
        if (!renamed) {
            Toast.makeText(eventListener as Context, "Rename failed", Toast.LENGTH_SHORT).show()
        }
        (cachedPlaceholder as SelectionManager).clear()
        viewModel.refresh()
        return Unit
    }

    /**
     * Starts media-library playback at the video whose path exactly matches the first row of the
     * recently played query. When there is no row, or its path is not in the list, playback starts
     * at the list's first video, so the list must be non-empty.
     */
    private suspend fun playLastFromMediaLibrary(): Any? {
        val videos = request as List<VideoWithPlaybackInfo>
        val recentlyPlayed = performSuspending(
            RecentlyPlayedOps.repository.recentlyPlayedDao.__db,
            MainActivityLambda(1, 17),
            true,
            false,
        ) as List<RecentlyPlayedEntity>
        val entity = recentlyPlayed.firstOrNull()
        var video: Video? = null
        if (entity != null) {
            video = videos.firstOrNull { it.video.path == entity.filePath }?.video
        }
        playFromMediaLibrary(
            owner as List<*>,
            size as Context,
            eventListener as ParcelableSnapshotMutableIntState,
            cachedPlaceholder as State<*>,
            video ?: videos.first().video,
        )
        return Unit
    }

    /**
     * Saves the playlist under the trimmed name, so "  Road Trip " is stored as "Road Trip". The
     * Boolean state in cachedPlaceholder is set to false and the selection cleared only after the
     * update returns; if it throws, both are skipped.
     */
    private suspend fun renamePlaylist(): Any? {
        val repository = request as PlaylistRepository
        val playlist = (owner as PlaylistWithCount).playlist
        val nameState = eventListener as MutableState<String>
        repository.updatePlaylist(playlist.copy(name = nameState.value.trim()))
        (cachedPlaceholder as MutableState<Boolean>).value = false
        (size as SelectionManager).clear()
        return Unit
    }

    /**
     * Renames the selected item and reports the outcome. There are two failure paths. A failed
     * Result from onRenameItem shows a toast inside the block. An exception thrown by the call
     * itself is caught by runCatching, and its message goes to a helper with the context. In both
     * cases the selection is then cleared and onOperationComplete runs.
     */
    private suspend fun renameSelected(): Any? {
        val manager = size as SelectionManager
        val outcome = runCatching {
            val result = manager.onRenameItem(eventListener, cachedPlaceholder as String)
            if (result.isSuccess) {
                Toast.makeText(manager.context, "Renamed successfully", Toast.LENGTH_SHORT).show()
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                Toast.makeText(manager.context, "Failed to rename: " + error.message, Toast.LENGTH_SHORT).show()
            }
            result
        }
        val error = outcome.exceptionOrNull()
        if (error != null) {
            `ToNumberPolicy$EnumUnboxingLocalUtility`.m(0, manager.context, "Failed to rename: ", error.message)
        }
        manager.clear()
        manager.onOperationComplete()
        return Unit
    }

    /**
     * Creates a playlist from the M3U file at the Uri in size. On success it shows a toast; on
     * failure it passes the error message to a helper. Both Boolean states are set to false after
     * either outcome.
     */
    private suspend fun importM3uPlaylist(): Any? {
        val context = owner as Context
        val result = (request as PlaylistRepository).createM3UPlaylistFromFile(context, size as Uri)
        if (result.isSuccess) {
            Toast.makeText(context, "M3U Playlist added successfully", Toast.LENGTH_SHORT).show()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            `ToNumberPolicy$EnumUnboxingLocalUtility`.m(1, context, "Failed to add M3U playlist: ", error.message)
        }
        (eventListener as MutableState<Boolean>).value = false
        (cachedPlaceholder as MutableState<Boolean>).value = false
        return Unit
    }

    /**
     * Refreshes the list of scripts in the chosen directory. A blank directory yields an empty,
     * not-loading state without any read. Otherwise the state is marked loading while keeping the
     * previous list, and the listing runs on Dispatchers.IO.
     */
    private suspend fun loadLuaScriptsCatalog(): Any? {
        val context = size as Context
        val directory = request as String
        val state = owner as MutableState<LuaScriptsCatalogState>
        if (directory.isBlank()) {
            state.value = LuaScriptsCatalogState(emptyList(), false)
            return Unit
        }
        state.value = LuaScriptsCatalogState(state.value.availableScripts, true)
        val result = withContext(
            Dispatchers.IO,
            `LuaScriptsUiKt$rememberLuaScriptsCatalog$1$1$result$1`(context, directory, null, 0),
        ) as Result<List<String>>
        val selected = eventListener as Set<String>
        val onSelectionChange = cachedPlaceholder as (Set<String>) -> Unit
        result.onSuccess { scripts ->
            state.value = LuaScriptsCatalogState(scripts, false)
            // Selected names that still exist are kept in their original order, and the callback
            // runs only when some were dropped. Selected {a, b} with scripts [a, c] gives {a};
            // since 1 differs from 2, the callback receives {a}.
            val stillAvailable = LinkedHashSet<String>()
            for (script in selected) {
                if (scripts.contains(script)) {
                    stillAvailable.add(script)
                }
            }
            if (stillAvailable.size != selected.size) {
                onSelectionChange(stillAvailable)
            }
        }
        // A failed listing clears the list, ends loading and passes the message to a helper.
        val error = result.exceptionOrNull()
        if (error != null) {
            state.value = LuaScriptsCatalogState(emptyList(), false)
            `ToNumberPolicy$EnumUnboxingLocalUtility`.m(1, context, "Error loading scripts: ", error.message)
        }
        return Unit
    }

    /**
     * Copies a named script from a persisted document tree into the app's files/scripts folder,
     * then runs a main-thread step with the local copy. The script is looked up by exact name in a
     * subfolder matched case-insensitively as scripts, or in the tree root when no such subfolder
     * exists. A missing tree or script ends the call quietly; any exception is logged and handed
     * to a main-thread error step.
     */
    private suspend fun loadScriptAtRuntime(): Any? {
        val scriptName = cachedPlaceholder as String
        val activity = size as PlayerActivity
        val result = runCatching {
            val root = openPersistedTreeDocument(activity, eventListener as String, false)
            if (root != null) {
                val scriptsDir = PlayerActivity.findSubdirCaseInsensitive(root, "scripts")
                val scriptFile = listTreeFilesSafely(scriptsDir ?: root).firstOrNull { it.name == scriptName }
                if (scriptFile != null) {
                    // mkdirs runs only when the local folder is absent and also creates any
                    // missing parents.
                    val localScriptsDir = File(activity.filesDir, "scripts")
                    if (!localScriptsDir.exists()) {
                        localScriptsDir.mkdirs()
                    }
                    val localFile = File(localScriptsDir, scriptName)
                    // Both streams are closed by use, even when the copy throws.
                    activity.contentResolver.openInputStream(scriptFile.uri)?.use { input ->
                        FileOutputStream(localFile).use { output ->
                            input.copyTo(output)
                        }
                    }
                    withContext(Dispatchers.Main, `CopyPasteOps$copyFiles$2`(activity, localFile, scriptName, null, 16))
                }
            }
        }
        val error = result.exceptionOrNull() ?: return Unit
        Log.e("mpvrx", "Error loading script at runtime: $scriptName", error)
        withContext(Dispatchers.Main, MainScreenScriptErrorStep(activity, error, null, 21))
        return Unit
    }

    /**
     * Resolves the Uri in eventListener to a path through the host activity and adds it as audio
     * on the main thread. An unresolved path runs a different main-thread step instead. Any
     * exception from resolving or adding is sent to the main-thread error step and then logged.
     */
    private suspend fun addAudio(): Any? {
        val model = cachedPlaceholder as PlayerViewModel
        val result = runCatching {
            val host = model.host as PlayerActivity
            val path = resolveUri(host, eventListener as Uri)
            if (path == null) {
                withContext(Dispatchers.Main, `PlayerViewModel$pause$1$1`(model, null, 1))
                // This return leaves addAudio itself, not just the runCatching block, because
                // runCatching is inline.
                return Unit
            }
            withContext(Dispatchers.Main, `PlayerViewModel$addAudio$1$1$1`(path, model, null))
        }
        val error = result.exceptionOrNull() ?: return Unit
        withContext(Dispatchers.Main, `PlayerViewModel$addAudio$1$2$1`(model, error, null, 0))
        Log.e("PlayerViewModel", "Error adding audio", error)
        return Unit
    }

    /**
     * Generates subtitles for the media at the Uri in size and saves them. The generating flag,
     * progress and status are set before the work begins and reset in finally after success,
     * failure or cancellation. A failed Result goes to one main-thread error step, while a failed
     * save or any other exception is caught and goes to a second one.
     */
    private suspend fun generateSubtitles(): Any? {
        val language = eventListener as String
        val uri = size as Uri
        val model = owner as PlayerViewModel
        model._isGeneratingSubtitles.value = true
        model._subtitleGenerationProgress.value = 0f
        model._subtitleGenerationStatus.value = "Preparing audio"
        try {
            try {
                val service = model.subtitleGenerationService
                val result = service.generateSubtitles(
                    uri,
                    language,
                    cachedPlaceholder as String,
                    PlayerSheetsLambda(model, 1),
                )
                if (result.isSuccess) {
                    val subtitle = result.getOrThrow()
                    // The file name joins the title without its last extension (or video when that
                    // is blank), the language with spaces as underscores, the AI tag and the
                    // subtitle extension. Title Movie.mkv, language Brazilian Portuguese and
                    // extension srt give Movie.Brazilian_Portuguese.AI.srt.
                    val baseName = model.currentMediaTitle.substringBeforeLast(".")
                    val title = if (baseName.isBlank()) "video" else baseName
                    val languageTag = language.replace(" ", "_")
                    val fileName = title + "." + languageTag + ".AI." + subtitle.extension
                    // A null saved Uri becomes an exception, which the outer catch sends to its
                    // main-thread handler.
                    val savedUri = PlayerViewModel.`_access$saveTranslatedSubtitle`(
                        model,
                        uri,
                        fileName,
                        subtitle.extension,
                        languageTag,
                        subtitle.content,
                    ) ?: throw Exception("Could not save generated subtitles")
                    withContext(
                        Dispatchers.Main,
                        `PlayerViewModel$generateSubtitles$1$1$1`(model, savedUri, fileName, null, 0),
                    )
                }
                val error = result.exceptionOrNull()
                if (error != null) {
                    withContext(Dispatchers.Main, `PlayerViewModel$addAudio$1$2$1`(model, error, null, 1))
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main, `PlayerViewModel$generateSubtitles$1$3`(model, e, null, 0))
            }
        } finally {
            model._isGeneratingSubtitles.value = false
            model._subtitleGenerationProgress.value = 0f
            model._subtitleGenerationStatus.value = ""
        }
        return Unit
    }

    /**
     * Clears the thumbnail cache, catching any failure, then runs a main-thread success step or a
     * main-thread error step with the exception; both steps receive the context and the state in
     * cachedPlaceholder.
     */
    private suspend fun clearThumbnailCache(): Any? {
        val state = cachedPlaceholder as MutableState<*>
        val context = eventListener as Context
        val result = runCatching {
            (size as ThumbnailRepository).clearCache()
        }
        if (result.isSuccess) {
            withContext(
                Dispatchers.Main,
                `AdvancedPreferencesScreen$Content$8$1$1$1$5$1$9$1$1$1`(1, context, state, null),
            )
        }
        val error = result.exceptionOrNull() ?: return Unit
        withContext(
            Dispatchers.Main,
            `AdvancedPreferencesScreen$Content$8$1$1$1$5$1$5$1$1$3$1`(context, error, state, null, 1),
        )
        return Unit
    }

    /**
     * Benchmarks the local model by its id. On success the service's benchmarks are published to
     * the state in eventListener and a toast shows the speed to one decimal, so 12.345 reads as
     * 12.3 tok/s, with the separator following the default locale. A failure message goes to a
     * helper. The state in cachedPlaceholder is set to null in either case.
     */
    private suspend fun benchmarkLocalModel(): Any? {
        val context = size as Context
        val service = request as AiService
        val result = service.benchmarkLocalModel((owner as LocalModelInfo).id)
        result.onSuccess { benchmark ->
            (eventListener as MutableState<Any?>).value = service.localModelBenchmarks
            Toast.makeText(
                context,
                "Benchmark saved: " + "%.1f tok/s".format(benchmark.tokensPerSecond),
                Toast.LENGTH_SHORT,
            ).show()
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            `ToNumberPolicy$EnumUnboxingLocalUtility`.m(1, context, "Benchmark failed: ", error.message)
        }
        (cachedPlaceholder as MutableState<Any?>).value = null
        return Unit
    }

    private suspend fun loadLuaScript(): Any? {
        val treeUri = owner as MutableState<String>
        val screen = request as LuaScriptEditorScreen
        // The editor's load: nothing is read for a new script (no name) or with no folder chosen.
        if (screen.scriptName != null && !treeUri.value.isBlank()) {
            // The read runs on Dispatchers.IO with the context, the screen, the folder state and
            // the two editor states, and this call suspends until it finishes.
            withContext(
                Dispatchers.IO,
                EngineInterceptorIntercept(
                    size as Context,
                    screen,
                    treeUri,
                    eventListener as MutableState<*>,
                    cachedPlaceholder as MutableState<*>,
                    null,
                    11,
                ),
            )
        }
        return Unit
    }

    /**
     * Deletes the edited script from the chosen document tree. The script is looked up in a
     * subfolder named scripts in any letter case, or in the tree root when none exists. Only a
     * successful delete updates the selection and runs the main-thread step with the back stack.
     * Any exception, including the null check failing when the tree cannot be opened, goes to a
     * main-thread error step.
     */
    private suspend fun deleteScript(): Any? {
        val selectedLuaScripts = (size as AdvancedPreferences).selectedLuaScripts as AndroidPreference<Set<String?>>
        val context = request as Context
        val screen = owner as LuaScriptEditorScreen
        val scriptName = screen.scriptName
        try {
            val root = DocumentFile.fromTreeUri(context, Uri.parse((eventListener as MutableState<String>).value))!!
            if (root.exists()) {
                val scriptsDir = root.listFiles().firstOrNull {
                    it.isDirectory && it.name?.equals("scripts", ignoreCase = true) == true
                }
                val scriptFile = (scriptsDir ?: root).findFile(scriptName)
                if (scriptFile != null && scriptFile.exists() && scriptFile.delete()) {
                    val selected = selectedLuaScripts.get()
                    // The preference is written only when the name was selected, storing a new set
                    // without it.
                    if (selected.contains(scriptName)) {
                        selectedLuaScripts.set(selected - scriptName)
                    }
                    withContext(
                        Dispatchers.Main,
                        `CopyPasteOps$copyFiles$2`(context, screen, cachedPlaceholder as NavBackStack<*>, null, 24),
                    )
                }
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main, `PlayerViewModel$takeSnapshot$1$2`(context, e, null, 2))
        }
        return Unit
    }

    /**
     * Loads subtitle sources after setting loading to true and clearing the error. The repository
     * gets a flag that is true when the Int state in eventListener is above 0. Success stores the
     * response. Failure stores the error message, or a default text when it has none. Loading ends
     * in both cases.
     */
    private suspend fun fetchWyzieSources(): Any? {
        val errorState = size as MutableState<String?>
        val loadingState = owner as MutableState<Boolean>
        loadingState.value = true
        errorState.value = null
        val repository = request as WyzieSearchRepository
        val result = repository.loadSources((eventListener as MutableState<Int>).value > 0)
        result.onSuccess { response ->
            (cachedPlaceholder as MutableState<Any?>).value = response
            loadingState.value = false
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            errorState.value = error.message ?: "Failed to fetch sources"
            loadingState.value = false
        }
        return Unit
    }

    /**
     * Renames a video file inside its folder and returns a Result. Renaming to the same absolute
     * path succeeds without touching the disk, while an existing target, a missing source or a
     * failed renameTo gives a failure. After a rename, the history and playback records move to
     * the new path and the library is notified before the media scan. A scan error is only logged,
     * and any other exception is logged and returned as a failure.
     */
    private suspend fun renameVideo(): Any? {
        val newName = eventListener as String
        val video = size as Video
        return try {
            val source = File(video.path)
            val target = File(source.parentFile, newName)
            if (source.absolutePath == target.absolutePath) {
                return Result.success(Unit)
            }
            if (target.exists()) {
                return Result.failure<Unit>(NoSuchFileException(target, null, "Target file already exists"))
            }
            if (!source.exists() || !source.renameTo(target)) {
                Log.w("StorageOps", "\u2717 Rename failed: " + video.displayName)
                return Result.failure<Unit>(IllegalStateException("Rename operation failed"))
            }
            // Both record stores get the old and new absolute paths before the library change is
            // announced.
            RecentlyPlayedOps.onVideoRenamed(source.absolutePath, target.absolutePath)
            PlaybackStateOps.onVideoRenamed(source.absolutePath, target.absolutePath)
            MediaLibraryEvents.notifyChanged()
            Log.d("StorageOps", "\u2713 Renamed: " + video.displayName + " -> " + newName)
            try {
                MediaScannerConnection.scanFile(
                    cachedPlaceholder as Context,
                    arrayOf(target.absolutePath),
                    null,
                    null,
                )
            } catch (e: Exception) {
                Log.w("StorageOps", "Media scan failed after rename: " + e.message)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            Log.e("StorageOps", "\u2717 Error renaming " + video.displayName, e)
            Result.failure<Unit>(e)
        }
    }
}
