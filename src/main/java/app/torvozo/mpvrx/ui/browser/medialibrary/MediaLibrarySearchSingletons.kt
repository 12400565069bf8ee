package app.torvozo.mpvrx.ui.browser.medialibrary

import androidx.compose.runtime.Composable

// The media library's search field pieces, as the top-level values compiled callers read.

/** Placeholder of the videos' search field. */
val lambda1068606318: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 11)() }

/** Leading icon of the videos' search field. */
val lambda1107310003: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 1)() }
