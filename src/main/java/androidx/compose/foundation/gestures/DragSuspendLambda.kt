/*
 * Implements one suspend lambda class in which an integer kind picks one of many coroutine bodies.
 * The bodies cover drag and trackpad gesture handling, shape and scene transition animation,
 * recomposer and Room transaction plumbing, and screen work such as AI prompts, playlists,
 * snapshots and subtitle storage. A caller builds an instance holding captured values in first,
 * second and third. invoke then calls create to copy it into a fresh instance that also carries
 * the invocation argument, and invokeSuspend starts runBody on that copy. runBody dispatches on
 * kind to one private method, which casts the untyped fields back to the types it expects.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "EXPOSED_PARAMETER_TYPE",
    "UNCHECKED_CAST",
)
@file:OptIn(androidx.compose.runtime.ExperimentalComposeApi::class, androidx.compose.ui.InternalComposeUiApi::class)

package androidx.compose.foundation.gestures

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.view.ScrollCaptureSession
import android.widget.Toast
import androidx.collection.MutableLongObjectMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.InfiniteTransition
import app.torvozo.mpvrx.compat.`InfiniteTransition$run$1$1$3`
import androidx.compose.animation.core.SeekableTransitionState
import app.torvozo.mpvrx.compat.`SeekableTransitionState$snapTo$2`
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyAdaptingPlatformTextInputModifierNode
import androidx.compose.foundation.text.selection.MultiWidgetSelectionDelegate
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.`PlatformSelectionBehaviorsImpl$requireTextClassificationSession$2`
import androidx.compose.foundation.text.selection.`PlatformSelectionBehaviorsImpl$suggestSelectionForLongPressOrDoubleClick$2`
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager as TextSelectionManager
import app.torvozo.mpvrx.compat.getTextDirectionForOffset
import androidx.compose.material3.`ChipKt$$ExternalSyntheticLambda10`
import androidx.compose.material3.`SliderState$$ExternalSyntheticLambda0`
import app.torvozo.mpvrx.compat.`SliderState$dragScope$1`
import app.torvozo.mpvrx.compat.`ThumbNode$onAttach$1`
import androidx.compose.material3.internal.AnimatedCornerBasedShapeState
import androidx.compose.material3.internal.`AnimatedShapeKt$rememberAnimatedShape$6$1$1`
import androidx.compose.material3.internal.AnimatedShapeState
import app.torvozo.mpvrx.compat.`AnimatedShapeState$animateToShape$2$1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import app.torvozo.mpvrx.ui.player.`Recomposer$join$2`
import app.torvozo.mpvrx.compat.`Recomposer$runRecomposeAndApplyChanges$2`
import androidx.compose.runtime.State
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.SessionMutex
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.toAndroidRect
import androidx.compose.ui.platform.AndroidFontResourceLoader
import androidx.compose.ui.platform.AndroidPlatformTextInputSession
import androidx.compose.ui.platform.MotionDurationScaleImpl
import androidx.compose.ui.platform.`WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
import androidx.compose.ui.scrollcapture.ComposeScrollCaptureCallback
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.`LifecycleEffectKt$$ExternalSyntheticLambda0`
import androidx.navigation3.scene.Scene
import androidx.room.RoomDatabase
import androidx.room.TransactionElement
import androidx.room.suspendingTransactionContext
import androidx.room.TriggerBasedInvalidationTracker
import app.torvozo.mpvrx.compat.`TriggerBasedInvalidationTracker$createFlow$1$2`
import androidx.room.util.getCoroutineContext
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.database.entities.PlaylistEntity
import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.domain.media.model.Video
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.preferences.AiProvider
import app.torvozo.mpvrx.preferences.IntroSegmentProvider
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.repository.IntroDbLookupOutcome
import app.torvozo.mpvrx.repository.IntroDbLookupRequest
import app.torvozo.mpvrx.repository.MediaFileRepository
import app.torvozo.mpvrx.repository.ai.AiGenerationOptions
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.`AiService$verifyModel$2`
import app.torvozo.mpvrx.repository.ai.AiTask
import app.torvozo.mpvrx.repository.ai.`GroqSpeechClient$transcribe$2`
import app.torvozo.mpvrx.repository.ai.LocalModelCatalog
import app.torvozo.mpvrx.ui.browser.`MainScreen$$ExternalSyntheticLambda10`
import app.torvozo.mpvrx.ui.browser.dialogs.VideoCompressorUiState
import app.torvozo.mpvrx.ui.browser.filesystem.selectedPlayableVideos
import app.torvozo.mpvrx.ui.browser.selection.SelectionManager
import app.torvozo.mpvrx.ui.mediainfo.MediaInfoActivity
import app.torvozo.mpvrx.ui.player.`MediaPlaybackService$setMediaInfo$1`
import app.torvozo.mpvrx.ui.player.PlayerActivity
import app.torvozo.mpvrx.ui.player.PlayerViewModel
import app.torvozo.mpvrx.ui.player.screenshot.ScreenshotSaveResult
import app.torvozo.mpvrx.ui.player.ytdlp.`YtdlpManager$copyAssets$2`
import app.torvozo.mpvrx.utils.media.`M3UParser$parseFromUri$2`
import app.torvozo.mpvrx.utils.media.MediaUtils
import coil3.RealImageLoaderExecuteResult
import app.torvozo.mpvrx.compat.HttpException
import app.torvozo.mpvrx.compat.dispatchTrackpadScroll
import coil3.network.NetworkFetcherDoFetchFetchResult1
import coil3.size.resolveSubtitleStorageDirectory
import com.github.k1rakishou.fsaf.FileManager
import com.google.gson.`Gson$$ExternalSyntheticBUOutline0`
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.concurrent.withLock
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import app.torvozo.mpvrx.compat.`Regex$$ExternalSyntheticBUOutline0`
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.torvozo.mpvrx.ui.preferences.`InterruptibleKt$runInterruptible$2`
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.internal.ThreadLocalElement
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.torvozo.mpvrx.compat.reverseDirectionField
import app.torvozo.mpvrx.compat.onDragStoppedField
import app.torvozo.mpvrx.compat.channelField
import app.torvozo.mpvrx.compat.receivingPanEventsJobField
import app.torvozo.mpvrx.compat.selectionRegistrarField
import app.torvozo.mpvrx.compat._selectableMapField
import app.torvozo.mpvrx.compat.layoutResultCallbackField
import app.torvozo.mpvrx.compat.broadcastFrameClockField
import app.torvozo.mpvrx.compat.transitionField
import app.torvozo.mpvrx.compat.mutatorMutexField
import app.torvozo.mpvrx.compat.observedTableStatesField
import app.torvozo.mpvrx.compat.lockField
import app.torvozo.mpvrx.compat.tableObserversCountField
import app.torvozo.mpvrx.compat.needsSyncField
import app.torvozo.mpvrx.compat.inProgressSyncField
import app.torvozo.mpvrx.compat.databaseField
import app.torvozo.mpvrx.compat.observedTableVersionsField
import app.torvozo.mpvrx.compat.newSessionMutexSession
import app.torvozo.mpvrx.compat.sessionJobField
import app.torvozo.mpvrx.compat.sessionValueField

/**
 * Suspend lambda shared by several call sites; [kind] selects the body that runs.
 * [scopeValue] usually receives the invocation argument, the other fields hold captured values.
 */
class DragSuspendLambda(
    private var scopeValue: Any?,
    private var first: Any?,
    private var second: Any?,
    private var third: Any?,
    completion: Continuation<Any?>?,
    private val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Resume state for invokeSuspend. 0 means the body has not started, and 1 means runBody has
     * been started, so the next resume carries its final result. Any other value makes
     * invokeSuspend throw.
     */
    private var label: Int = 0

    /**
     * Builds a kind-4 lambda for receiveTrackpadPanEvents. The scrolling logic goes into third,
     * which is where that body and create's kind-4 branch read it.
     */
    constructor(logic: TrackpadScrollingLogic, completion: Continuation<Any?>?) :
        this(null, null, null, logic, completion, 4)

    /**
     * Builds a kind-3 lambda for notifyDragStopped. The stop event is stored in first and the node
     * in second, the opposite of the parameter order, matching the casts in notifyDragStopped and
     * in create's kind-3 branch.
     */
    constructor(
        node: DraggableNode,
        stopped: DragEvent.DragStopped,
        orientation: Orientation,
        completion: Continuation<Any?>?,
    ) : this(null, stopped, node, orientation, completion, 3)

    /**
     * Leaves scopeValue null so that create can fill it with the invocation argument. It serves
     * kinds that capture three values.
     */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(null, first, second, third, completion, kind)

    /**
     * Leaves scopeValue and first null and stores two captured values in second and third. create
     * uses it for kinds 2, 7 and 8, and for kinds outside 0..28, where the argument goes into
     * first instead.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Int) :
        this(null, null, second, third, completion, kind)

    /**
     * Copies this lambda into a fresh instance bound to a new completion, so every invoke starts
     * from label 0. The branch decides where the invocation argument lands: most listed kinds
     * receive it in scopeValue, kinds 17 and 28 drop it, and the other kinds in 0..28 keep the
     * captured scopeValue. Kinds outside that range put it in first. For example, kind 16 matches
     * no earlier branch, so `in 0..28` copies the stored scopeValue, first, second and third
     * unchanged.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        // The cast is unchecked; the continuation is only stored as the new instance's completion.
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            0, 5, 9, 12, 13, 14 ->
                DragSuspendLambda(first, second, third, continuation, kind).also { it.scopeValue = value }
            2, 7, 8 ->
                DragSuspendLambda(second, third, continuation, kind).also { it.scopeValue = value }
            3 ->
                DragSuspendLambda(
                    second as DraggableNode,
                    first as DragEvent.DragStopped,
                    third as Orientation,
                    continuation,
                ).also { it.scopeValue = value }
            4 ->
                DragSuspendLambda(third as TrackpadScrollingLogic, continuation).also { it.scopeValue = value }
            // Kinds 17 and 28 ignore the invocation argument because their bodies read only first,
            // second and third.
            17, 28 ->
                DragSuspendLambda(first, second, third, continuation, kind)
            in 0..28 ->
                DragSuspendLambda(scopeValue, first, second, third, continuation, kind)
            else ->
                DragSuspendLambda(second, third, continuation, kind).also { it.first = value }
        }
    }

    /**
     * Called when the lambda is used as a two-argument function. It creates a fresh copy and runs
     * it until it either finishes or suspends.
     */
    override fun invoke(
        value: Any?,
        completion: Continuation<Any?>,
    ): Any? {
        val lambda = create(value, completion) as DragSuspendLambda
        return when (kind) {
            // These bodies never finish normally.
            2, 5, 14 -> {
                // For these kinds, whatever invokeSuspend returns is dropped and the caller is
                // told that the call suspended.
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Two-state machine. The first resume checks the incoming result, moves label to 1 and starts
     * runBody with this object as its continuation. If runBody suspends, its later completion
     * resumes this object in state 1, which returns the body's result, or rethrows its failure, to
     * the outer completion.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // A failed incoming result is rethrown here, before the body starts.
                result.getOrThrow()
                // Set before starting the body, so that a resume coming from runBody lands in the
                // state-1 branch rather than starting the body a second time.
                label = 1
                // Runs the selected body with this lambda as its completion.
                return this::runBody.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> return result.getOrThrow()
        }
        // Reached only when label holds something other than 0 or 1.
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }

    /**
     * Maps kind to its body, and any kind outside 0..28 falls through to clearSubtitleStorage. The
     * chosen body's return value becomes this lambda's result.
     */
    private suspend fun runBody(): Any? =
        when (kind) {
            0 -> dispatchDragDeltas()
            1 -> animateToTarget()
            2 -> runInfiniteTransition()
            3 -> notifyDragStopped()
            4 -> receiveTrackpadPanEvents()
            5 -> startLegacyTextInputSession()
            6 -> suggestSelection()
            7 -> animateShapesFromChannel()
            8 -> animateCornerShapesFromChannel()
            9 -> withSessionCancellingPrevious()
            10 -> runRecomposer()
            11 -> handleScrollCaptureImageRequest()
            12 -> syncSceneTransition()
            13 -> runTransactionBlock()
            14 -> collectInvalidations()
            15 -> generateAiContent()
            16 -> addVideosToPlaylist()
            17 -> loadSourceThumbnail()
            18 -> playSelectedVideos()
            19 -> createPlaylist()
            20 -> runMediaInfoTask()
            21 -> syncBackgroundPlaybackService()
            22 -> lookupIntroSegments()
            23 -> finishSeekGesture()
            24 -> loadSubtitleTypography()
            25 -> saveFrameSnapshot()
            26 -> verifyApiKey()
            27 -> processConfigFile()
            28 -> loadVideoFolders()
            else -> clearSubtitleStorage()
        }

    /**
     * Hands a callback to the suspend function captured in first and waits for that function to
     * return. The callback is built from the drag scope in scopeValue, the node in second and the
     * orientation in third. That function's own return value is discarded.
     */
    private suspend fun dispatchDragDeltas(): Any? {
        val forEachDelta = first as suspend (Any?) -> Any?
        val onDelta =
            `LifecycleEffectKt$$ExternalSyntheticLambda0`(
                scopeValue as `SliderState$dragScope$1`,
                second as DraggableNode,
                third as Orientation,
                5,
            )
        forEachDelta.invoke(onDelta)
        return Unit
    }

    /**
     * Animates the Animatable in first toward the target held in scopeValue, using the spec
     * currently held by the State in second. It then passes the reached value to the optional
     * listener held by the State in third.
     */
    private suspend fun animateToTarget(): Any? {
        val animatable = first as Animatable<Any?, AnimationVector>
        val target = scopeValue
        // When the target already equals the Animatable's target, no animation runs and the
        // listener is not called.
        if (target == animatable.targetValue) {
            return Unit
        }
        // The spec is read once, at call time. If animateTo throws, for example on cancellation,
        // the listener below is skipped.
        animatable.animateTo(target, (second as State<AnimationSpec<Any?>>).value)
        (third as State<((Any?) -> Unit)?>).value?.invoke(animatable.value)
        return Unit
    }

    /**
     * Loops frame by frame until the coroutine is cancelled or the context check below returns.
     * Each pass builds a frame callback from the state in second, the transition in third, the
     * scope and a shared duration scale, then waits for the next frame with it. When the scale
     * reads 0, it waits on a snapshotFlow before asking for frames again.
     */
    private suspend fun runInfiniteTransition(): Any? {
        val scope = scopeValue as CoroutineScope
        // Starts at 1 and is passed to every frame callback. The loop reads it after each frame to
        // decide whether to pause.
        val durationScale = Ref.FloatRef()
        durationScale.element = 1.0f
        while (true) {
            val onFrame =
                `MainScreen$$ExternalSyntheticLambda10`(
                    second as MutableState<*>,
                    third as InfiniteTransition,
                    durationScale,
                    scope,
                    2,
                )
            // The loop exits early and returns null when the coroutine context contains an element
            // under this key.
            val policyKey = AndroidFontResourceLoader.`$$INSTANCE` as CoroutineContext.Key<CoroutineContext.Element>
            if (coroutineContext[policyKey] != null) {
                `Gson$$ExternalSyntheticBUOutline0`.m()
                return null
            }
            // Suspends until the context's frame clock produces the next frame, then runs the
            // callback with that frame's time in nanoseconds.
            coroutineContext.monotonicFrameClock.withFrameNanos(onFrame as (Long) -> Any?)
            if (durationScale.element == 0.0f) {
                // With a scale of 0, the loop stops requesting frames. It resumes only after the
                // first snapshotFlow emission that the predicate accepts.
                snapshotFlow(`SliderState$$ExternalSyntheticLambda0`(2, scope) as () -> Any?)
                    .first(`InfiniteTransition$run$1$1$3`(2, null) as suspend (Any?) -> Boolean)
            }
        }
    }

    /**
     * Reports the velocity of a finished drag to the node's stop callback as a single float along
     * the drag axis.
     */
    private suspend fun notifyDragStopped(): Any? {
        val scope = scopeValue as CoroutineScope
        val node = second as DraggableNode
        val velocity = (first as DragEvent.DragStopped).velocity
        // Multiplying by 1.0f leaves the vector unchanged, so only the reversed case flips the
        // sign. For example, velocity (120, -300) on a reversed vertical node becomes (-120, 300),
        // and the callback receives 300.
        val adjusted = if (node.reverseDirectionField) velocity * -1.0f else velocity * 1.0f
        // Any orientation other than Vertical takes the x component.
        val value = if ((third as Orientation) == Orientation.Vertical) adjusted.y else adjusted.x
        node.onDragStoppedField.invoke(scope, value)
        return Unit
    }

    /**
     * Takes queued trackpad scroll deltas from the logic's channel one at a time and applies each
     * through dispatchTrackpadScroll while the scope is active.
     */
    private suspend fun receiveTrackpadPanEvents(): Any? {
        val logic = third as TrackpadScrollingLogic
        val scope = scopeValue as CoroutineScope
        try {
            // The activity check runs only between deltas. While waiting inside receive,
            // cancellation arrives as an exception thrown by receive itself.
            while (scope.coroutineContext.isActive) {
                // Read again on each pass, so a scrollingLogic replaced between deltas is used for
                // the next one.
                val scrollingLogic = logic.scrollingLogic as ScrollingLogic
                val delta = logic.channelField.receive() as TrackpadScrollingLogic.TrackpadScrollDelta
                logic.dispatchTrackpadScroll(scrollingLogic, delta)
            }
        } finally {
            // Cleared on every exit, whether normal, cancelled or failed, so the field does not
            // keep pointing at a job that has ended.
            logic.receivingPanEventsJobField = null
        }
        return Unit
    }

    /**
     * Runs a child-scope block built from the session in scopeValue and the three captured values.
     * It waits for that block and all its children to complete.
     */
    private suspend fun startLegacyTextInputSession(): Any? {
        val session = scopeValue as AndroidPlatformTextInputSession
        coroutineScope(
            RealImageLoaderExecuteResult(
                session,
                first as Function1<*, *>,
                second as AndroidLegacyPlatformTextInputServiceAdapter,
                third as LegacyAdaptingPlatformTextInputModifierNode,
                null,
                7,
            ) as suspend CoroutineScope.() -> Any?,
        )
        `Regex$$ExternalSyntheticBUOutline0`.`m$2`()
        return null
    }

    /**
     * Asks the platform selection behaviors for a better range around the current selection and,
     * if the range differs, replaces the selection of one selectable with it. The Ref objects are
     * shared with the caller: first holds the selected text, second the current range and third
     * the selectable id, and they are read again after the suspension.
     */
    private suspend fun suggestSelection(): Any? {
        val manager = scopeValue as TextSelectionManager
        val selectionRegistrar = manager.selectionRegistrarField
        val selectedRange = second as Ref.ObjectRef<TextRange>
        val selectedText = first as Ref.ObjectRef<CharSequence>
        val selectableId = third as Ref.LongRef
        val behaviors = manager.platformSelectionBehaviors
        val range: TextRange? =
            if (behaviors == null) {
                null
            } else {
                val impl = behaviors as PlatformSelectionBehaviorsImpl
                val text = selectedText.element
                val current = selectedRange.element
                // Empty text or a collapsed range, such as a caret at 5..5, yields no suggestion.
                if (text.length == 0 || current.collapsed) {
                    null
                } else {
                    val suggest =
                        `PlatformSelectionBehaviorsImpl$suggestSelectionForLongPressOrDoubleClick$2`(
                            text,
                            current,
                            impl,
                            null,
                        )
                    // The suggestion runs in the behaviors' own coroutine context, inside the
                    // block built from impl and the suggestion step.
                    withContext(
                        impl.coroutineContext,
                        `PlatformSelectionBehaviorsImpl$requireTextClassificationSession$2`(impl, suggest, null)
                            as suspend CoroutineScope.() -> TextRange?,
                    )
                }
            }
        // A null or unchanged range is ignored, so the selection listener fires only on a real
        // change.
        if (range != null && range != selectedRange.element) {
            // The delegate must still hold the very same text object, compared by identity, as the
            // one the suggestion was computed for. Otherwise the suggestion is dropped.
            val delegate = selectionRegistrar._selectableMapField[selectableId.element] as MultiWidgetSelectionDelegate?
            if (delegate != null && delegate.getText() === selectedText.element) {
                // Without a layout the anchor directions cannot be computed, so the suggestion is
                // dropped.
                val layoutResult = delegate.layoutResultCallbackField() as TextLayoutResult?
                if (layoutResult != null) {
                    val start = range.start
                    val end = range.end
                    val id = selectableId.element
                    // Both anchors refer to the same selectable id, and each takes its text
                    // direction from the layout at its own offset.
                    val selection =
                        Selection(
                            Selection.AnchorInfo(getTextDirectionForOffset(layoutResult, start), start, id),
                            Selection.AnchorInfo(getTextDirectionForOffset(layoutResult, end), end, id),
                            false,
                        )
                    // The registrar's subselections are replaced with a map holding only this
                    // selectable, which drops entries for any other selectable.
                    val subselections = MutableLongObjectMap<Selection>()
                    subselections[id] = selection
                    selectionRegistrar.subselections = subselections
                    // The listener is notified first, and previousSelectionLayout is reset
                    // afterwards.
                    manager.onSelectionChange.invoke(selection)
                    manager.previousSelectionLayout = null
                }
            }
        }
        return Unit
    }

    /**
     * Consumes shape targets until the channel is closed, launching one animation in scope per
     * loop pass. It returns only after the channel closes.
     */
    private suspend fun animateShapesFromChannel(): Any? {
        val channel = second as Channel<RoundedCornerShape>
        val scope = scopeValue as CoroutineScope
        for (next in channel) {
            // Skip to the newest queued shape, if any.
            val shape = channel.tryReceive().getOrNull() ?: next
            // launch does not wait, so the loop goes back to the channel at once and an earlier
            // animation may still be running when the next one starts.
            scope.launch(
                block =
                    `AnimatedShapeState$animateToShape$2$1`(third as AnimatedShapeState, shape, null, 1)
                        as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    /**
     * Same loop as animateShapesFromChannel, but each launch drives the corner-based shape state
     * in third.
     */
    private suspend fun animateCornerShapesFromChannel(): Any? {
        val channel = second as Channel<RoundedCornerShape>
        val scope = scopeValue as CoroutineScope
        for (next in channel) {
            // Skip to the newest queued shape, if any.
            val shape = channel.tryReceive().getOrNull() ?: next
            scope.launch(
                block =
                    `AnimatedShapeKt$rememberAnimatedShape$6$1$1`(third as AnimatedCornerBasedShapeState, shape, null, 0)
                        as suspend CoroutineScope.() -> Unit,
            )
        }
        return Unit
    }

    /**
     * Installs a new session in the shared AtomicReference, cancels and waits out any session it
     * replaced, then runs the block in third with the session's value. On exit it clears the
     * reference only while the reference still holds this session, so a newer session installed
     * meanwhile is left in place.
     */
    private suspend fun withSessionCancellingPrevious(): Any? {
        val reference = second as AtomicReference<Any?>
        val scope = scopeValue as CoroutineScope
        // The session pairs the current coroutine's job with the value returned by the factory in
        // first, so a later caller can cancel this coroutine through it.
        val session =
            newSessionMutexSession(scope.coroutineContext.job, (first as (CoroutineScope) -> Any?).invoke(scope))
        // getAndSet swaps atomically, so any session that is replaced is returned to exactly one
        // caller, which then cancels it.
        val previous = reference.getAndSet(session)
        if (previous != null) {
            val job = previous.sessionJobField
            job.cancel(null)
            // join waits for the replaced session's coroutine to finish, including its finally
            // blocks, so the new block does not start while the replaced one is still running.
            job.join()
        }
        try {
            return (third as suspend (Any?) -> Any?).invoke(session.sessionValueField)
        } finally {
            // compareAndSet clears the slot only while this session is still in it. The loop
            // repeats only if the swap fails yet the slot still reads this session, and it stops
            // as soon as another session has taken the slot.
            while (!reference.compareAndSet(session, null) && reference.get() === session) {
            }
        }
    }

    /**
     * Runs the recomposer's recompose-and-apply loop under its broadcast frame clock until that
     * loop ends. It then removes the lifecycle observer from the owner.
     */
    private suspend fun runRecomposer(): Any? {
        val observer = third as `WindowRecomposer_androidKt$createLifecycleAwareWindowRecomposer$2`
        val owner = second as LifecycleOwner
        val recomposer = first as Recomposer
        // The Ref may hold no duration scale. When it holds one, the scale's scope is bound to the
        // recomposer's effect context before recomposition starts.
        val durationScale = (scopeValue as Ref.ObjectRef<MotionDurationScaleImpl?>).element
        if (durationScale != null) {
            durationScale.coroutineScope = CoroutineScope(recomposer.effectCoroutineContext)
        }
        try {
            val recompose = `Recomposer$runRecomposeAndApplyChanges$2`(recomposer, null)
            // The caller's frame clock is captured before the context switch, because the context
            // passed to withContext below carries the recomposer's broadcast clock.
            val frameClock = coroutineContext.monotonicFrameClock
            withContext(
                recomposer.broadcastFrameClockField,
                RealImageLoaderExecuteResult(recomposer, recompose, frameClock, null, 9)
                    as suspend CoroutineScope.() -> Any?,
            )
        } finally {
            // Runs on every exit path, including failure and cancellation, so the observer does
            // not stay attached after the recomposer stops.
            owner.lifecycle.removeObserver(observer)
        }
        return Unit
    }

    /**
     * Converts the platform capture rect to an IntRect and lets the callback capture that area
     * within the session. The IntRect it returns is passed to the consumer as a platform Rect.
     */
    private suspend fun handleScrollCaptureImageRequest(): Any? {
        val callback = scopeValue as ComposeScrollCaptureCallback
        val session = first as ScrollCaptureSession
        val rect = second as Rect
        // For example, a request for left 0, top 100, right 1080, bottom 600 becomes IntRect(0,
        // 100, 1080, 600) with the same four edges.
        val captured =
            callback.onScrollCaptureImageRequest(session, IntRect(rect.left, rect.top, rect.right, rect.bottom))
        (third as Consumer<Rect>).accept(captured.toAndroidRect())
        return Unit
    }

    /**
     * Brings the seekable transition state in line with the scene in second. When the state is not
     * yet at that scene, it snaps there under the state's mutator mutex. When it already is, it
     * animates the seek fraction over the time that remains: to 1 if the transition targets the
     * scene, otherwise back to 0.
     */
    private suspend fun syncSceneTransition(): Any? {
        val transition = third as Transition<Scene<*>>
        val scene = second as Scene<*>
        val state = first as SeekableTransitionState<Scene<*>>
        val scope = scopeValue as CoroutineScope
        if (state.currentState != scene) {
            val seekTransition = state.transitionField
            // With no transition attached to the state, nothing is done.
            if (seekTransition != null) {
                state.mutatorMutexField.mutate(
                    block =
                        `SeekableTransitionState$snapTo$2`(state, scene, seekTransition, null, 1)
                            as suspend () -> Any?,
                )
            }
        } else {
            // Converts nanoseconds to whole milliseconds, truncating, so 350,000,000 ns becomes
            // 350 ms.
            val totalMillis = transition.totalDurationNanos / 1000000L
            val (target, duration) =
                if (transition.targetState == scene) {
                    // The duration is proportional to the distance left. At fraction 0.4 of 350
                    // ms, going to 1 takes (1 - 0.4) * 350 = 210 ms, while going back to 0 takes
                    // 0.4 * 350 = 140 ms.
                    1.0f to ((1.0f - state.fraction) * totalMillis).toInt()
                } else {
                    0.0f to (state.fraction * totalMillis).toInt()
                }
            // On each animation frame the callback built from scope, target, state and scene
            // receives the new value and velocity.
            animate(
                state.fraction,
                target,
                animationSpec = tween(duration),
                block = `ChipKt$$ExternalSyntheticLambda10`(scope, target, state, scene) as (Float, Float) -> Unit,
            )
        }
        return Unit
    }

    private suspend fun runTransactionBlock(): Any? {
        // Takes the interceptor of the scope in scopeValue, which must be a CoroutineDispatcher
        // for this cast to succeed.
        val dispatcher =
            (scopeValue as CoroutineScope).coroutineContext[ContinuationInterceptor] as CoroutineDispatcher
        val database = first as RoomDatabase
        // The same dispatcher is used both to run the body and to build the TransactionElement.
        val transactionContext = dispatcher + TransactionElement(dispatcher)
        val context =
            transactionContext + ThreadLocalElement(transactionContext, database.suspendingTransactionContext)
        val continuation = second as Continuation<Any?>
        val result = withContext(context, third as suspend CoroutineScope.() -> Any?)
        // The body's result is handed to the continuation in second rather than returned. If the
        // body throws, that continuation is not resumed here, and the exception ends this lambda
        // instead.
        continuation.resume(result)
        return Unit
    }

    /**
     * Registers interest in the given table ids and syncs the tracker when needed. It then
     * forwards version changes to the collector until collection stops, and finally drops its
     * interest again. The observer counts are shared across collectors and are changed only under
     * the state's lock.
     */
    private suspend fun collectInvalidations(): Any? {
        val tableIds = second as IntArray
        val tracker = first as TriggerBasedInvalidationTracker
        val collector = scopeValue as FlowCollector<Any?>
        val observedTableStates = tracker.observedTableStatesField
        val shouldSync =
            observedTableStates.lockField.withLock {
                var added = false
                for (tableId in tableIds) {
                    // The post-increment compares the old count, so a table going from 0 to 1
                    // observer is new and marks the state as needing a sync.
                    if (observedTableStates.tableObserversCountField[tableId]++ == 0L) {
                        observedTableStates.needsSyncField = true
                        added = true
                    }
                }
                // A sync also runs when one is already pending or in progress, even if no table
                // was new.
                added || observedTableStates.needsSyncField || observedTableStates.inProgressSyncField
            }
        if (shouldSync) {
            val context = tracker.databaseField.getCoroutineContext(false)
            // The sync runs in the database's coroutine context and is awaited before collection
            // starts.
            withContext(context, `ThumbNode$onAttach$1`(tracker, null, 16) as suspend CoroutineScope.() -> Any?)
        }
        try {
            // The forwarding collector is built fresh per call with a new ObjectRef, the
            // downstream collector, the table names in third and the ids.
            tracker.observedTableVersionsField.collect(
                `TriggerBasedInvalidationTracker$createFlow$1$2`(
                    Ref.ObjectRef<Any?>(),
                    collector,
                    third as Array<String>,
                    tableIds,
                    0,
                ) as FlowCollector<Any?>,
            )
            throw HttpException(0)
        } finally {
            observedTableStates.lockField.withLock {
                for (tableId in tableIds) {
                    // The post-decrement compares the old count, so a table dropping from 1 to 0
                    // observers marks the state for another sync. This runs on every exit,
                    // including cancellation.
                    if (observedTableStates.tableObserversCountField[tableId]-- == 1L) {
                        observedTableStates.needsSyncField = true
                    }
                }
            }
        }
    }

    /**
     * Builds a system prompt for the task and checks that the chosen provider has a key and a
     * model. It then sends the input through that provider's client, or through the local client
     * with a model file on disk. Setup problems are returned as Result.failure with a message.
     */
    private suspend fun generateAiContent(): Any? {
        val task = scopeValue as AiTask
        val service = first as AiService
        val preferences = service.preferences
        // Translation under the local provider uses preferences.sttProvider instead of the main
        // provider setting.
        val provider =
            if (task == AiTask.TRANSLATE && preferences.provider.get() == AiProvider.LOCAL) {
                preferences.sttProvider.get()
            } else {
                preferences.provider.get()
            }
        val model = preferences.selectedModel.get()
        // The key is looked up before the blank-input check, so it is fetched even for input that
        // is then rejected.
        val apiKey = service.getApiKey(provider)
        val input = second as String
        // Input of only whitespace fails here, before any key or model check.
        if (input.isBlank()) {
            return Result.failure<String>(Exception("Empty input provided to AI"))
        }
        val customPromptEnabled = preferences.customPromptEnabled.get()
        val customPrompt = preferences.customPrompt.get()
        var taskPrompt = preferences.customRenamePrompt.get()
        val translationPrompt = preferences.customSubtitleTranslationPrompt.get()
        val formatPrompt = preferences.customSubtitleFormatPrompt.get()
        // Only the local provider may run without a key.
        if (provider != AiProvider.LOCAL && apiKey.isBlank()) {
            return Result.failure<String>(Exception("API key not configured for $provider"))
        }
        // The local provider needs a model id, and every other provider needs the selected model
        // name.
        if (provider == AiProvider.LOCAL) {
            if (preferences.localModelId.get().isBlank()) {
                return Result.failure<String>(
                    Exception("No local model selected. Go to AI Settings to select a model."),
                )
            }
        } else if (model.isBlank()) {
            return Result.failure<String>(Exception("No AI model selected"))
        }
        // RENAME_PROMPT is the default and is kept for ordinal 0.
        var systemPrompt = RENAME_PROMPT
        if (!customPromptEnabled) {
            // Only ordinals 0, 1 and 2 are handled, and any other ordinal returns null from the
            // whole method.
            when (task.ordinal) {
                0 -> {}
                1 -> systemPrompt = TITLE_SEARCH_PROMPT
                2 -> systemPrompt = SUBTITLE_TRANSLATION_PROMPT
                else -> {
                    `Regex$$ExternalSyntheticBUOutline0`.m()
                    return null
                }
            }
        } else {
            // With custom prompts on, ordinal 0 keeps the rename prompt preference, 1 takes the
            // format prompt and 2 takes the translation prompt.
            when (task.ordinal) {
                0 -> {}
                1 -> taskPrompt = formatPrompt
                2 -> taskPrompt = translationPrompt
                else -> {
                    `Regex$$ExternalSyntheticBUOutline0`.m()
                    return null
                }
            }
            // Fallback order: the task's own custom prompt, then the general custom prompt, then
            // the built-in prompt for the task. Custom text is trimmed before use.
            if (!taskPrompt.isBlank()) {
                systemPrompt = taskPrompt.trim()
            } else if (!customPrompt.isBlank()) {
                systemPrompt = customPrompt.trim()
            } else {
                when (task.ordinal) {
                    0 -> {}
                    1 -> systemPrompt = TITLE_SEARCH_PROMPT
                    2 -> systemPrompt = SUBTITLE_TRANSLATION_PROMPT
                    else -> {
                        `Regex$$ExternalSyntheticBUOutline0`.m()
                        return null
                    }
                }
            }
        }
        // Extra instructions are appended after a blank line, and an empty string still adds the
        // separator.
        val extraInstructions = third as String?
        if (extraInstructions != null) {
            systemPrompt = systemPrompt + "\n\n" + extraInstructions
        }
        // Looked up for every provider, including the local one, so a provider with no entry in
        // clients fails here.
        val client =
            service.clients[provider]
                ?: return Result.failure<String>(Exception("Unknown provider: $provider"))
        // Ordinal 0 gets options (0.2, 128), ordinal 1 gets (0.1, 256) and ordinal 2 gets (0.2,
        // 2048).
        val options =
            when (task.ordinal) {
                0 -> AiGenerationOptions(0.2, 128)
                1 -> AiGenerationOptions(0.1, 256)
                2 -> AiGenerationOptions(0.2, 2048)
                else -> {
                    `Regex$$ExternalSyntheticBUOutline0`.m()
                    return null
                }
            }
        if (provider != AiProvider.LOCAL) {
            return client.generateContent(apiKey, model, systemPrompt, input, options)
        }
        // The id is read from preferences again rather than reused from the earlier check.
        val localModelId = preferences.localModelId.get()
        val modelInfo =
            LocalModelCatalog.getById(localModelId)
                ?: return Result.failure<String>(
                    Exception("Local model not selected. Go to AI Settings to download a model."),
                )
        // The model file is expected in the service's local model directory, under the catalog
        // entry's hfFile name.
        val modelFile = File(service.getLocalModelDir(), modelInfo.hfFile)
        // A missing file fails before the local client is called.
        if (!modelFile.exists()) {
            return Result.failure<String>(Exception("Model file not found. Please download the model first."))
        }
        return service.localAiClient.generateContent(
            modelFile.absolutePath,
            localModelId,
            systemPrompt,
            input,
            options,
        )
    }

    /**
     * Adds each video's path and display name to the playlist in a single repository call, then
     * shows a toast whose wording depends on the count.
     */
    private suspend fun addVideosToPlaylist(): Any? {
        val items = scopeValue as ArrayList<Video>
        val targetPlaylist = second as PlaylistEntity
        val repository = first as PlaylistRepository
        val context = third as Context
        val playlistItems = items.map { video -> Pair(video.path, video.displayName) }
        repository.addItemsToPlaylist(targetPlaylist.id, playlistItems)
        // Exactly one video gets the singular text. Any other count, including 0, uses the plural
        // form, so 3 gives "3 videos added to ...".
        val text =
            if (items.size == 1) {
                "Video added to \"${targetPlaylist.name}\""
            } else {
                "${items.size} videos added to \"${targetPlaylist.name}\""
            }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        return Unit
    }

    /**
     * Produces an AndroidImageBitmap? for the compressor's source URI on the IO dispatcher and
     * stores it in the state in third. With no source URI, the state is left as it was.
     */
    private suspend fun loadSourceThumbnail(): Any? {
        val sourceUri = (first as VideoCompressorUiState).sourceUri
        if (sourceUri != null) {
            val state = third as MutableState<AndroidImageBitmap?>
            // A null result clears the state.
            state.value =
                withContext(
                    Dispatchers.IO,
                    `M3UParser$parseFromUri$2`(second as Context, sourceUri, null)
                        as suspend CoroutineScope.() -> AndroidImageBitmap?,
                )
        }
        return Unit
    }

    /**
     * Opens the playable videos found in the two selections, then clears the selection manager
     * even when nothing was playable.
     */
    private suspend fun playSelectedVideos(): Any? {
        val context = scopeValue as Context
        val firstSelection = second as ArrayList<Any?>
        val secondSelection = third as ArrayList<Any?>
        val selectedPlayable: List<Video> = selectedPlayableVideos(firstSelection, secondSelection, context)
        if (selectedPlayable.isNotEmpty()) {
            // A single video goes through MediaUtils.playFile. More than one starts the player
            // activity with the first video's URI and all URIs as a playlist starting at index 0.
            if (selectedPlayable.size == 1) {
                MediaUtils.playFile(selectedPlayable.first(), context)
            } else {
                val playbackIntent = Intent("android.intent.action.VIEW", selectedPlayable.first().uri)
                playbackIntent.setClass(context, PlayerActivity::class.java)
                playbackIntent.putExtra("internal_launch", true)
                // The URIs keep list order, so playlist index 0 is the same video as the intent's
                // data URI.
                val playlistUris = selectedPlayable.map { it.uri }
                playbackIntent.putParcelableArrayListExtra(
                    "playlist",
                    ArrayList(playlistUris),
                )
                playbackIntent.putExtra("playlist_index", 0)
                playbackIntent.putExtra("launch_source", "playlist")
                context.startActivity(playbackIntent)
            }
        }
        // Clearing happens after the start call returns, whether or not anything played.
        val selectionManager = first as SelectionManager
        selectionManager.clear()
        return Unit
    }

    /**
     * Inserts a playlist named by the trimmed text state, with its created and updated times set
     * to the same moment. It then shows a toast and sets the Boolean state in third to false.
     */
    private suspend fun createPlaylist(): Any? {
        val context = first as Context
        try {
            val repository = scopeValue as PlaylistRepository
            // Trimming stores "  Road trip " as "Road trip", and an all-blank name is inserted as
            // an empty string.
            val playlistName = (second as MutableState<String>).value.trim()
            val now = System.currentTimeMillis()
            repository.playlistDao.insertPlaylist(
                PlaylistEntity(name = playlistName, createdAt = now, updatedAt = now),
            )
            Toast.makeText(context, "Playlist created successfully", Toast.LENGTH_SHORT).show()
            (third as MutableState<Boolean>).value = false
        } catch (e: Exception) {
            // An Exception from the insert shows the failure toast and leaves the Boolean state in
            // third unchanged.
            Toast.makeText(context, "Failed to create playlist: " + e.message, Toast.LENGTH_LONG).show()
        }
        return Unit
    }

    /**
     * Reads the two string states and runs the work built from them and the activity on the IO
     * dispatcher, waiting for it to finish.
     */
    private suspend fun runMediaInfoTask(): Any? {
        val activity = scopeValue as MediaInfoActivity
        val firstValue = (first as State<String>).value
        val secondValue = (second as State<String>).value
        (third as State<Uri?>).value
        withContext(
            Dispatchers.IO,
            `AiService$verifyModel$2`(secondValue, activity, firstValue, null, 19)
                as suspend CoroutineScope.() -> Any?,
        )
        return Unit
    }

    /**
     * After a 150 ms delay, produces a bitmap on the Default dispatcher. If the player still
     * matches the key, it caches the bitmap on the activity and pushes media info to the playback
     * service.
     */
    private suspend fun syncBackgroundPlaybackService(): Any? {
        val thumbnailKey = first as String
        val activity = scopeValue as PlayerActivity
        delay(150L)
        val bitmap =
            withContext(
                Dispatchers.Default,
                `Recomposer$join$2`(2, null, 1) as suspend CoroutineScope.() -> Bitmap?,
            )
        // All four conditions must hold: mpvInitialized, the player not exiting, the activity not
        // finishing, and the key still matching the current one. A key that changed during the
        // delay drops the result.
        if (activity.mpvInitialized &&
            !activity.player.isExiting &&
            !activity.isFinishing &&
            thumbnailKey == activity.buildBackgroundThumbnailKey()
        ) {
            // Key and bitmap are stored together as a pair.
            activity.lastBackgroundThumbnailKey = thumbnailKey
            activity.lastBackgroundThumbnail = bitmap
            val mediaPlaybackService = activity.mediaPlaybackService
            // Without a bound service, the result is only cached.
            if (mediaPlaybackService != null) {
                // The work is launched in the service's own scope, so it is not a child of this
                // coroutine.
                mediaPlaybackService.serviceScope.launch(
                    block =
                        `MediaPlaybackService$setMediaInfo$1`(
                            bitmap,
                            mediaPlaybackService,
                            second as String,
                            third as String,
                            activity.currentPlayableUri,
                            activity.mediaIdentifier,
                            null,
                        ) as suspend CoroutineScope.() -> Unit,
                )
            }
        }
        return Unit
    }

    /**
     * Repeats the lookup request with the given provider filled in, runs it on the IO dispatcher
     * and sends the outcome to the channel. An Exception sends an Error outcome naming the
     * provider instead, using "unknown" when the exception has no message.
     */
    private suspend fun lookupIntroSegments(): Any? {
        val channel = third as SendChannel<IntroDbLookupOutcome>
        val provider = second as IntroSegmentProvider
        try {
            val repository = (scopeValue as PlayerViewModel).introDbRepository
            val request = first as IntroDbLookupRequest
            // Every field is copied except the provider, which is replaced by the one in second.
            val providerRequest =
                IntroDbLookupRequest(
                    request.mediaTitle,
                    request.canonicalTitle,
                    request.lookupHint,
                    request.imdbId,
                    request.tmdbId,
                    request.mediaType,
                    request.season,
                    request.episode,
                    provider,
                )
            val outcome =
                withContext(
                    Dispatchers.IO,
                    `AiService$verifyModel$2`(4, providerRequest, repository, null, false)
                        as suspend CoroutineScope.() -> IntroDbLookupOutcome,
                )
            channel.send(outcome)
        } catch (e: Exception) {
            channel.send(IntroDbLookupOutcome.Error(e.message ?: "unknown", provider))
        }
        return Unit
    }

    /**
     * Ends a seek gesture after an 800 ms pause. It resets the three gesture states, refreshes the
     * seek amount, zeroes the amount in the seek state, and hides the seek bar 100 ms later.
     */
    private suspend fun finishSeekGesture(): Any? {
        val viewModel = scopeValue as PlayerViewModel
        // If the coroutine is cancelled during this delay, none of the resets run.
        delay(800L)
        (first as MutableState<Boolean>).value = false
        (second as MutableState<Any?>).value = null
        (third as MutableState<Any?>).value = null
        viewModel.updateSeekAmount()
        // update applies copy atomically to the state flow, keeping every field except amount.
        viewModel._seekState.update { it.copy(amount = 0) }
        delay(100L)
        viewModel.hideSeekBar()
        return Unit
    }

    /**
     * Runs the work built from the file manager, the context and the two states on the IO
     * dispatcher, and waits for it.
     */
    private suspend fun loadSubtitleTypography(): Any? {
        withContext(
            Dispatchers.IO,
            `GroqSpeechClient$transcribe$2`(
                scopeValue as FileManager,
                first as Context,
                second as MutableState<*>,
                third as MutableState<*>,
                null,
                9,
            ) as suspend CoroutineScope.() -> Any?,
        )
        return Unit
    }

    /**
     * Sets the saving flag, saves on the IO dispatcher and shows a toast for success or failure.
     * The flag is cleared in finally.
     */
    private suspend fun saveFrameSnapshot(): Any? {
        val context = first as Context
        val saving = scopeValue as MutableState<Boolean>
        saving.value = true
        try {
            val result =
                withContext(
                    Dispatchers.IO,
                    `AiService$verifyModel$2`(context, second as PlayerPreferences, third as MutableState<*>, null, 23)
                        as suspend CoroutineScope.() -> Result<ScreenshotSaveResult>,
                )
            // A failed Result shows a long toast with its message. A thrown exception skips both
            // toasts, but the flag is still cleared.
            result
                .onSuccess {
                    Toast.makeText(
                        context,
                        context.getString(R.string.player_sheets_frame_navigation_snapshot_saved),
                        Toast.LENGTH_SHORT,
                    ).show()
                }.onFailure { error ->
                    Toast.makeText(context, "Failed to save snapshot: " + error.message, Toast.LENGTH_LONG).show()
                }
        } finally {
            saving.value = false
        }
        return Unit
    }

    /**
     * Marks verification as running and clears the old status. It then writes either the success
     * message, together with the current time as lastVerified, or a failure message.
     */
    private suspend fun verifyApiKey(): Any? {
        val verifying = first as MutableState<Boolean>
        val status = second as MutableState<String?>
        verifying.value = true
        status.value = null
        val result = (scopeValue as AiService).verifyKey()
        val preferences = third as AiPreferences
        result
            .onSuccess { message ->
                status.value = message
                preferences.lastVerified.set(System.currentTimeMillis())
            }.onFailure { error ->
                status.value = "Verification failed: " + error.message
            }
        verifying.value = false
        return Unit
    }

    /**
     * Runs the work built from the context, the string in second, the tree URI state and the state
     * in third on the IO dispatcher.
     */
    private suspend fun processConfigFile(): Any? {
        val treeUri = scopeValue as MutableState<String>
        // With no folder chosen (a blank tree URI) nothing is read, and the editor keeps its text.
        if (!treeUri.value.isBlank()) {
            withContext(
                Dispatchers.IO,
                NetworkFetcherDoFetchFetchResult1(
                    first as Context,
                    second as String,
                    treeUri,
                    third as MutableState<*>,
                    null,
                    9,
                ) as suspend CoroutineScope.() -> Any?,
            )
        }
        return Unit
    }

    /**
     * Loads all video folders through the application context and stores them in the list state.
     */
    private suspend fun loadVideoFolders(): Any? {
        val loading = third as MutableState<Boolean>
        try {
            val folders = second as MutableState<List<*>>
            val application = (first as Context).applicationContext as Application
            folders.value = MediaFileRepository.getAllVideoFolders(application, false)
        } finally {
            // Cleared in finally, so the loading flag ends false even if the load throws.
            loading.value = false
        }
        return Unit
    }

    /**
     * Deletes the entries directly under the subtitle storage directory, then runs a follow-up on
     * the main thread. Any failure inside runCatching, including one from the follow-up, is passed
     * with the context to a second main-thread block.
     */
    private suspend fun clearSubtitleStorage(): Any? {
        val context = second as Context
        val directoryState = third as State<String>
        val result =
            runCatching {
                val directoryUri = Uri.parse(directoryState.value).toString()
                // A null directory skips the deletion but still runs the follow-up.
                val directory = resolveSubtitleStorageDirectory(context, directoryUri, false)
                // Only direct children are deleted. File.delete fails on a non-empty subdirectory,
                // and its result is ignored.
                directory?.listFiles()?.forEach { it.delete() }
                withContext(
                    Dispatchers.Main,
                    `YtdlpManager$copyAssets$2`(context, null, 7) as suspend CoroutineScope.() -> Any?,
                )
                Unit
            }
        val error = result.exceptionOrNull()
        if (error != null) {
            withContext(
                Dispatchers.Main,
                `InterruptibleKt$runInterruptible$2`(context, error, null, 5) as suspend CoroutineScope.() -> Any?,
            )
        }
        return Unit
    }
}

/**
 * System prompt used by generateAiContent for ordinal 0, and the starting value before any other
 * prompt is chosen.
 */
private const val RENAME_PROMPT =
    "You are a media file naming assistant. Your task is to rename video files into clean, user-friendly names based on the provided context.\n\nRULES:\n1. Remove any garbage like release group tags, quality tags, encoding info, website URLs, scene tags, etc.\n2. Format as: \"Title (Year) - S01E01 - Episode Name\" for TV shows\n3. Format as: \"Title (Year)\" for movies\n4. Keep the original title but make it readable (proper capitalization, clean spacing)\n5. If the filename contains episode info (S01E01, 1x01, etc.), preserve it\n6. Remove square brackets content that is release group or source tags like [SubsPlease], [Judas], etc.\n7. Remove resolution/format tags like 1080p, 2160p, HEVC, x264, etc.\n8. For Anime files, prefer the format: \"Anime Title - Episode XX\" to ensure compatibility with AniSkip, IntroDB, and IMDB.\n9. For TV Shows, prefer the format: \"Show Title - SXXEYY\" to ensure compatibility with IntroDB and IMDB.\n10. Return ONLY the new filename without extension, nothing else.\n\nEXAMPLES:\nInput: [SubsPlease] One Piece (2023) - 1089 [1080p].mkv\nOutput: One Piece - Episode 1089\n\nInput: Breaking Bad S01E01 1080p WEB-DL x264\nOutput: Breaking Bad - S01E01\n\nInput: Avatar (2009) [Extended Cut] 1080p BluRay\nOutput: Avatar (2009)"

/**
 * Built-in prompt for ordinal 1 when no custom prompt applies.
 */
private const val TITLE_SEARCH_PROMPT =
    "You are a video title formatter for subtitle search. Your task is to reformat video filenames into clean search queries for subtitle databases like Wyzie and SubHub.\n\nRULES:\n1. Extract the core show/movie title\n2. For TV shows, format as: \"Show Title\" with season/episode if present\n3. For movies, format as: \"Movie Title (Year)\"\n4. Remove ALL release group tags, quality markers, encoding info, website URLs\n5. Remove content in square/brackets that are scene tags or group names\n6. Keep proper capitalization\n7. For Anime, ensure the output format cleanly separates the anime title from the episode number, removing arbitrary strings for IntroDB/AniSkip friendly results.\n8. Return ONLY the formatted title, nothing else\n9. DO NOT add any extra text, explanations, or quotes around the output\n\nEXAMPLES:\nInput: [SubsPlease] Jujutsu Kaisen - 23 (1080p) [B-Gore].mkv\nOutput: Jujutsu Kaisen 23\n\nInput: Spider-Man.No.Way.Home.2021.2160p.WEB-DL\nOutput: Spider-Man No Way Home (2021)\n\nInput: Game.of.Thrones.S01E01.1080p.BluRay.x264\nOutput: Game of Thrones S01E01"

/**
 * Built-in prompt for ordinal 2 when no custom prompt applies.
 */
private const val SUBTITLE_TRANSLATION_PROMPT =
    "You are a professional translator specializing in movie and TV show subtitles. \nYour goal is to translate the provided subtitle text into the target language while maintaining the original meaning, tone, and cultural nuances.\n\nRULES:\n1. STRICTLY PRESERVE all timing information, indices, and formatting (e.g., SRT, VTT, ASS tags like {\\pos}, <i>, etc.).\n2. Only translate the dialogue text. Do NOT modify the timestamps, line indices, formatting, or subtitle metadata.\n3. Ensure the translation feels natural in the target language (avoid literal translations).\n4. Handle slang, idioms, and emotional context appropriately for the medium.\n5. Keep the output in the same subtitle format as the input file.\n6. Return ONLY the translated subtitle block, preserving the structure perfectly.\n7. Do NOT add any preamble, comments, or explanations.\n\nExample (English to Spanish):\n1\n00:00:01,000 --> 00:00:04,000\nHello, how are you today?\n\nOutput:\n1\n00:00:01,000 --> 00:00:04,000\nHola, \u00bfc\u00f3mo est\u00e1s hoy?"
