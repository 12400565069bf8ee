package app.torvozo.mpvrx.ui.browser.sheets

import androidx.compose.material3.Text
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.preferences.rowSingleton
import app.torvozo.mpvrx.ui.preferences.singleton

// The create-playlist dialog's composable singletons, as the top-level values compiled callers read.

/** The name field's label. */
val lambda417181303: ComposableLambda = singleton(417181303) { Text("Playlist Name") }

/** The cancel button's content. */
val _lambda_2112633776: ComposableLambda = rowSingleton(-2112633776) { Text(stringResource(R.string.generic_cancel)) }

/** The create button's content. */
val lambda241715965: ComposableLambda = rowSingleton(241715965) { Text("Create") }
