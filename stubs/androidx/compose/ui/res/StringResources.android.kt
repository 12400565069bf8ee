// Stand-in for Compose UI's Android string resources, which are not served here: strings by id from
// LocalContext's Resources.
package androidx.compose.ui.res

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

@Composable
fun stringResource(@StringRes id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String =
  LocalContext.current.resources.getString(id, *formatArgs)
