@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.internal.ComposableLambdaImpl

/** Body of the error surface under the decoder's GPU-next warning: the Anime4K incompatibility note. */
val `lambda$1632295917` = ComposableLambdaImpl(1632295917, false, DecoderPreferencesLambda(0))
