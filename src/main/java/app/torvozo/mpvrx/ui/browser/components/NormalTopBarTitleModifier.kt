/*
 * Builds the top bar shown while searching. The title sits above the caller's search content in a
 * full-width column, and a back arrow calls onBackClick. Colours come from
 * MainScreenTopAppBarColor. Unlike the normal bar, it has no scroll behaviour and no translation
 * offset, so it stays put while content scrolls. Insets cover the system bars and cutout on top
 * and sides only.
 */
package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.R

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterial3Api::class)
@Composable
internal fun VaultStyleSearchTopBar(
  title: String,
  onBackClick: () -> Unit,
  modifier: Modifier,
  searchContent: @Composable () -> Unit,
) {
  // The same colour helper the normal bar uses, so switching between the two bars does not change
  // the bar colour.
  val topBarColors = MainScreenTopAppBarColor()
  TopAppBar(
    title = {
      Column(
        modifier = Modifier.fillMaxWidth(),
      ) {
        Text(text = title, style = LocalAppResponsiveScale.current.topBarControlStyle)
        // A fixed 4dp gap separates the title line from the search field.
        Spacer(modifier = Modifier.height(4.dp))
        // The caller's composable is placed as is, so its own width and padding decide how the
        // field fits under the title.
        searchContent()
      }
    },
    navigationIcon = {
        IconButton(onClick = onBackClick) {
          Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.action_back))
        }
    },
    colors = topBarColors,
    windowInsets =
      WindowInsets.systemBars.add(
        WindowInsets.displayCutout,
      ).only(WindowInsetsSides.Horizontal + WindowInsetsSides.Top),
    modifier = modifier,
  )
}
