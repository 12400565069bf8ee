/*
 * Composable content that draws the floating action button of the video list; tapping it starts
 * batch thumbnail generation for the given list in the supplied coroutine scope. Each run reads
 * the system bar insets, builds the button's modifier from them and the bottom padding, and ties
 * its visibility to the selection and bottom bar states. The click handler is kept in the
 * composer's remembered slot and rebuilt only when its inputs change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)

package app.torvozo.mpvrx.ui.browser.videolist

import android.content.Context

import androidx.compose.foundation.layout.AndroidWindowInsets
import androidx.compose.foundation.layout.FlowRowOverflow
import app.torvozo.mpvrx.compat.OffsetKt
import app.torvozo.mpvrx.compat.CardKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

import app.torvozo.mpvrx.ui.browser.selection.SelectionManager

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.current

internal class VideoListFabLambda(
    private val bottomPadding: Float,
    private val selectionManager: SelectionManager,
    private val showFloatingBottomBar: MutableState<Boolean>,
    private val scope: CoroutineScope,
    private val list: List<*>,
    private val context: Context,
) : Function2<GapComposer, Int, Unit> {
    override operator fun invoke(
        gapComposer: GapComposer,
        changed: Int,
    ) {
        // When shouldExecute says this group need not run, skipToGroupEnd below keeps what was
        // drawn before.
        if (gapComposer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val insets: AndroidWindowInsets =
                FlowRowOverflow.current(
                    gapComposer,
                ).systemBars
            // The button sits above the system bars and is hidden while selecting or when the bottom bar is hidden.
            val floatingModifier =
                CardKt.`animateFloatingActionButton$default`(
                    OffsetKt.`padding_qDBjuR0$default`(
                        OffsetKt.windowInsetsPadding(
                            Modifier,
                            insets,
                        ),
                        0f,
                        0f,
                        0f,
                        bottomPadding,
                        7,
                    ),
                    !selectionManager.isInSelectionMode() && showFloatingBottomBar.value,
                )
            // True if scope, list or context is a different instance than on the last run; an
            // equal but new object still counts as changed.
            val changed3 =
                (((false or gapComposer.changedInstance(scope)) or gapComposer.changedInstance(list)) or
                    gapComposer.changedInstance(context))
            var value3 = gapComposer.rememberedValue()
            // The handler is rebuilt on any change or on the first run, when the slot holds the
            // Empty marker; otherwise the stored one is reused, so the button gets the same click
            // object across runs.
            if (changed3 || Composer.Companion.Empty === value3) {
                value3 =
                    object : Function0<Unit> {
                        override operator fun invoke() {
                            // Each tap launches its own coroutine, so repeated taps can run
                            // generation jobs side by side.
                            scope.launch {
                                BatchThumbnailGenerator.generateBatchThumbnails(list, context)
                            }
                        }
                    }
                gapComposer.updateRememberedValue(value3)
            }
            @Suppress("UNCHECKED_CAST")
            CardKt.FloatingActionButton_X_z6DiA(
                value3 as Function0<Unit>,
                floatingModifier,
                null,
                0L,
                0L,
                null,
                VideoListScreenKt.`_lambda$_596598801`,
                gapComposer,
                12582912,
                124,
            )
        } else {
            gapComposer.skipToGroupEnd()
        }
    }
}
