/*
 * Draws the top app bar shown while items are selected, with a title, a close button and a row of
 * actions chosen by the selection mode. The Folder mode shows play, copy, add-to-playlist, rename,
 * info, select-all and more. Other modes show rename, copy, move and delete, and only the All mode
 * adds a select-all toggle in front of them. Each action is enabled or disabled by the selected
 * count, and container and content colours are worked out from the current dark-theme flag. The
 * caller owns all selection state and only gets the button taps back through the callbacks.
 */
package app.torvozo.mpvrx.ui.browser.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Deselect
import androidx.compose.material.icons.filled.DriveFileMove
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SelectAll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.res.stringResource
import app.torvozo.mpvrx.R

/**
 * Title text depends on the mode: in All mode it is the localized count, or blank while searching,
 * and in other modes it is the passed title with the count in brackets, e.g. title "Movies" with 3
 * selected gives "Movies (3)".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionTopBar(
  selectedCount: Int,
  totalCount: Int,
  selectionMode: MainSelectionMode,
  onCancel: () -> Unit,
  onSelectAll: () -> Unit,
  onCopy: () -> Unit,
  onMove: () -> Unit,
  onShare: () -> Unit,
  onDelete: () -> Unit,
  title: String? = null,
  onRename: () -> Unit,
  onClose: () -> Unit,
  isSearchActive: Boolean = false,
  modifier: Modifier = Modifier,
  onAddToPlaylist: () -> Unit = {},
  onPlay: () -> Unit = {},
  onInfo: () -> Unit = {},
  onMore: () -> Unit = {},
) {
  // In dark theme the bar uses surfaceContainerHigh; in light theme primary is blended toward
  // white, where ElementPrimaryLightTopBarShadeWeight is the lerp fraction (0 keeps primary, 1
  // gives pure white).
  val topBarColor =
    if (LocalDarkTheme.current) {
      MaterialTheme.colorScheme.surfaceContainerHigh
    } else {
      lerp(
        MaterialTheme.colorScheme.primary,
        Color.White,
        ElementPrimaryLightTopBarShadeWeight,
      )
    }
  val noSelection = selectedCount == 0
  // totalCount > 0 keeps an empty list from counting as fully selected: 0 of 0 gives false and
  // shows Select all, while 5 of 5 gives true and shows Deselect all.
  val allSelected = selectedCount == totalCount && totalCount > 0

  // The insets pad for system bars and the display cutout on the top and horizontal sides only, so
  // no bottom inset is added to the bar.
  TopAppBar(
    title = {
      if (selectionMode == MainSelectionMode.All) {
        Text(
          text =
            if (isSearchActive) {
              // No count needed when searching
              ""
            } else {
              // selection_count is formatted with selectedCount as its single argument.
              stringResource(R.string.selection_count, selectedCount)
            },
          style = MaterialTheme.typography.titleLarge,
        )
      } else {
        Text(
          text = "$title ($selectedCount)",
          style = MaterialTheme.typography.titleMedium,
        )
      }
    },
    navigationIcon = {
      IconButton(onClick = onClose) {
        Icon(
          imageVector = Icons.Default.Close,
          contentDescription = stringResource(R.string.close_selection),
        )
      }
    },
    actions = {
      if (selectionMode == MainSelectionMode.Folder) {
        // Play, copy and add-to-playlist need at least one selected item; with zero they stay
        // visible but disabled.
        IconButton(onClick = onPlay, enabled = !noSelection) {
          Icon(Icons.Default.PlayArrow, contentDescription = "Play")
        }
        IconButton(onClick = onCopy, enabled = !noSelection) {
          Icon(Icons.Default.ContentCopy, contentDescription = "Copy")
        }
        IconButton(onClick = onAddToPlaylist, enabled = !noSelection) {
          Icon(Icons.AutoMirrored.Filled.PlaylistAdd, contentDescription = "Add to playlist")
        }
        // Rename and info are enabled only for exactly one item, so selecting 2 disables them even
        // though copy stays enabled.
        IconButton(onClick = onRename, enabled = selectedCount == 1) {
          Icon(
            Icons.Default.DriveFileRenameOutline,
            contentDescription = stringResource(R.string.action_rename),
          )
        }
        IconButton(onClick = onInfo, enabled = selectedCount == 1) {
          Icon(Icons.Default.Info, contentDescription = stringResource(R.string.menu_info))
        }
        // Always enabled; the bar only swaps the icon and label, and the same onSelectAll callback
        // must decide whether to select everything or clear the selection.
        IconButton(onClick = onSelectAll) {
          Icon(
            imageVector = if (allSelected) Icons.Filled.Deselect else Icons.Filled.SelectAll,
            contentDescription =
              if (allSelected) {
                stringResource(R.string.deselect_all)
              } else {
                stringResource(R.string.select_all)
              },
          )
        }
        // More is disabled with no selection, like the other bulk actions.
        IconButton(onClick = onMore, enabled = !noSelection) {
          Icon(Icons.Default.MoreVert, contentDescription = stringResource(R.string.menu))
        }
      } else {
        // Outside Folder mode only All gets the select-all toggle; any other mode starts straight
        // at rename.
        if (selectionMode == MainSelectionMode.All) {
          IconButton(onClick = onSelectAll) {
            Icon(
              imageVector = if (allSelected) Icons.Filled.Deselect else Icons.Filled.SelectAll,
              contentDescription =
                if (allSelected) {
                  stringResource(R.string.deselect_all)
                } else {
                  stringResource(R.string.select_all)
                },
            )
          }
        }
        IconButton(onClick = onRename, enabled = selectedCount == 1) {
          Icon(
            Icons.Default.DriveFileRenameOutline,
            contentDescription = stringResource(R.string.action_rename),
          )
        }
        IconButton(onClick = onCopy, enabled = !noSelection) {
          Icon(Icons.Default.ContentCopy, contentDescription = stringResource(R.string.action_copy))
        }
        IconButton(onClick = onMove, enabled = !noSelection) {
          Icon(Icons.Default.DriveFileMove, contentDescription = stringResource(R.string.action_move))
        }
        // Delete follows the same rule as copy and move: any non-zero count enables it.
        IconButton(onClick = onDelete, enabled = !noSelection) {
          Icon(Icons.Default.Delete, contentDescription = stringResource(R.string.action_delete))
        }
      }
    },
    colors =
      TopAppBarDefaults.topAppBarColors(
        containerColor = topBarColor,
        titleContentColor =
          if (LocalDarkTheme.current || lerp(MaterialTheme.colorScheme.primary, Color.White, ElementPrimaryLightTopBarShadeWeight) == MaterialTheme.colorScheme.surface) {
            // In both themes this condition ends in onSurface, and the same three-way test is
            // repeated for action and navigation icons so title and icons always resolve to the
            // same colour.
            MaterialTheme.colorScheme.onSurface
          } else if (LocalDarkTheme.current) {
            MaterialTheme.colorScheme.primary
          } else {
            MaterialTheme.colorScheme.onSurface
          },
        actionIconContentColor =
          if (LocalDarkTheme.current || lerp(MaterialTheme.colorScheme.primary, Color.White, ElementPrimaryLightTopBarShadeWeight) == MaterialTheme.colorScheme.surface) {
            MaterialTheme.colorScheme.onSurface
          } else if (LocalDarkTheme.current) {
            MaterialTheme.colorScheme.primary
          } else {
            MaterialTheme.colorScheme.onSurface
          },
        navigationIconContentColor =
          if (LocalDarkTheme.current || lerp(MaterialTheme.colorScheme.primary, Color.White, ElementPrimaryLightTopBarShadeWeight) == MaterialTheme.colorScheme.surface) {
            MaterialTheme.colorScheme.onSurface
          } else if (LocalDarkTheme.current) {
            MaterialTheme.colorScheme.primary
          } else {
            MaterialTheme.colorScheme.onSurface
          },
      ),
    windowInsets =
      WindowInsets.systemBars.add(WindowInsets.displayCutout).only(
        WindowInsetsSides.Horizontal + WindowInsetsSides.Top,
      ),
    modifier = modifier,
  )
}
