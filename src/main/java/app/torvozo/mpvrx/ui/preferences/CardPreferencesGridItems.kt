@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.internal.ComposableLambdaImpl

// Items of the player controls layout grid, singletons the compiled grid content names on
// CardPreferencesKt: the reorder hint above the slots, the empty drop zone, the gap after the
// slots and the icons legend at the end. Their bodies are AiIntegrationScreenContent's blocks.
private val reorderHint = ComposableLambdaImpl(1999995131, false, AiIntegrationScreenContent(22))
private val emptyDropZone = ComposableLambdaImpl(-249467178, false, AiIntegrationScreenContent(23))
private val slotsGap = ComposableLambdaImpl(-227410766, false, AiIntegrationScreenContent(24))
private val iconsLegend = ComposableLambdaImpl(926980660, false, AiIntegrationScreenContent(25))

val CardPreferencesKt.`lambda$1999995131`: ComposableLambdaImpl get() = reorderHint
val CardPreferencesKt.`_lambda$_249467178`: ComposableLambdaImpl get() = emptyDropZone
val CardPreferencesKt.`_lambda$_227410766`: ComposableLambdaImpl get() = slotsGap
val CardPreferencesKt.`lambda$926980660`: ComposableLambdaImpl get() = iconsLegend

