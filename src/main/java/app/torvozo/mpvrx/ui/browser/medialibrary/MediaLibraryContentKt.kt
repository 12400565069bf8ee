@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.ui.browser.medialibrary

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambdaImpl

/**
 * The media library's composable singletons under the class compiled callers name them by; their
 * bodies are pieces of [MediaLibraryContentLambdas].
 */
object MediaLibraryContentKt {
  /** Tooltip of the play button: what it plays. */
  @JvmField val `lambda$272023914` = ComposableLambdaImpl(272023914, false, playTooltip)

  /** The play button's icon. */
  @JvmField val `lambda$1934807892` = ComposableLambdaImpl(1934807892, false, MediaLibraryContentLambdas(0.toByte(), 4))

  /** What a search bar shows under its field while it is not expanded: nothing. */
  @JvmField val `lambda$806515865` = ComposableLambdaImpl(806515865, false, noSearchResults)
}

private val playTooltip: @Composable TooltipScope.() -> Unit = { PlainTooltip(content = MediaLibraryContentLambdas(0.toByte(), 3)) }

private val noSearchResults: @Composable ColumnScope.() -> Unit = { MediaLibraryContentLambdas(0.toByte(), 15)() }
