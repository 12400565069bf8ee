package app.torvozo.mpvrx.ui.browser.networkstreaming

import androidx.compose.runtime.Composable
import app.torvozo.mpvrx.ui.browser.medialibrary.MediaLibraryContentLambdas

// The extended floating button's text and icon that FileSystemBrowserScreenKt lambda 80 (body 1) names in
// this package: the first commit's "Add Connection" text and unlabeled Add icon (MediaLibraryContentLambdas
// 5 and 6): the network screen's add button.
val _lambda_1037167913: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 5)() }
val lambda1109398552: @Composable () -> Unit = { MediaLibraryContentLambdas(0.toByte(), 6)() }
