/*
 * Renders one of a fixed set of small Compose fragments, chosen by the integer given at
 * construction: button labels, empty-state messages, icon-and-label pairs, tooltip text and toggle
 * floating action button icons. Each instance holds one classId, and invoke draws only that id's
 * branch when called from a composable context. Most branches ignore the scope argument. The
 * tooltip branches cast it to TooltipScope and the toggle-button branches cast it to
 * ToggleFloatingActionButtonScope, so the caller must pass the matching receiver or the cast
 * throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3ExpressiveApi
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.Text
import androidx.compose.material3.ToggleFloatingActionButtonScope
import androidx.compose.material3.TooltipScope
import androidx.compose.material3.ToggleFloatingActionButtonDefaults.animateIcon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/** Compose content slots of the browser dialogs, selected by [classId]. */
class VideoCompressorOverlayLambda55(private val classId: Int) {

/**
 * The opt-in is required because ToggleFloatingActionButtonScope and animateIcon belong to the
 * experimental expressive Material 3 API.
 */
@OptIn(ExperimentalMaterial3ExpressiveApi::class)
@Composable
operator fun
	/**
	 * scope is typed Any so one signature serves every branch; only ids 25, 26, 27 and the
	 * fallback branch read it.
	 */
	invoke(scope: Any
	
	) {
	// Any classId outside 0 to 28, including negatives, reaches the else branch and shows the
	// "Folders" tooltip, so an unknown id also needs a TooltipScope.
	when(classId) {
		0 -> {
          Text(
                    text = "Try again",
                )
          
        }
		1 -> {
          // The 16dp icon, the 4dp spacer and the text are emitted in order, and the caller's slot
          // layout decides how they line up.
          Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                    )
          Spacer(modifier = Modifier.width(4.dp))
          Text(
                        text = "Cancel",
                        fontWeight = FontWeight.Medium,
                    )
          
        }
		2 -> {
          Text(
                    text = "Save",
                    fontWeight = FontWeight.SemiBold,
                )
          
        }
		3 -> {
          Text(
                    text = "Cancel",
                    fontWeight = FontWeight.Medium,
                )
          
        }
		// Ids 4 and 9 show the same message, but 9 also sets bodyLarge style, Medium weight and
		// the onSurfaceVariant color.
		4 -> {
          Text(
                            text = "No storage devices found",
                            modifier = Modifier.padding(16.dp),
                        )
          
        }
		5 -> {
          Text(
                            text = "No folders or supported files",
                            modifier = Modifier.padding(16.dp),
                        )
          
        }
		6 -> {
          Text(
                        text = "Cancel",
                        fontWeight = FontWeight.Medium,
                    )
          
        }
		7 -> {
          Text(
                        text = "Select",
                        fontWeight = FontWeight.Bold,
                    )
          
        }
		8 -> {
          Text(
                    text = "Cancel",
                    fontWeight = FontWeight.Medium,
                )
          
        }
		9 -> {
          Text(
                          text = "No storage devices found",
                          style = MaterialTheme.typography.bodyLarge,
                          fontWeight = FontWeight.Medium,
                          color = MaterialTheme.colorScheme.onSurfaceVariant,
                          modifier = Modifier.padding(16.dp),
                      )
          
        }
		10 -> {
          Text(
                          text = "No subfolders",
                          style = MaterialTheme.typography.bodyLarge,
                          fontWeight = FontWeight.Medium,
                          color = MaterialTheme.colorScheme.onSurfaceVariant,
                          modifier = Modifier.padding(16.dp),
                      )
          
        }
		11 -> {
          Text(
                    text = "Create",
                    fontWeight = FontWeight.Bold,
                )
          
        }
		12 -> {
          Text(
                    text = "Cancel",
                    fontWeight = FontWeight.Medium,
                )
          
        }
		13 -> {
          Text(
                    text = "Rename",
                    fontWeight = FontWeight.Bold,
                )
          
        }
		14 -> {
          Text(
                    text = "Cancel",
                    fontWeight = FontWeight.Medium,
                  )
          
        }
		15 -> {
          Text(text = "Done")
        }
		16 -> {
          Text(text = "Close")
        }
		17 -> {
          Text(text = "Share")
        }
		18 -> {
          Text(text = "Copy")
        }
		19 -> {
          Text(text = "Close")
        }
		20 -> {
          Text(text = "Cancel")
        }
		21 -> {
          // Same icon, spacer and text pattern as id 1, but with the default icon size and an 8dp
          // gap.
          Icon(
                            imageVector = Icons.Default.Share,
                            contentDescription = null
                        )
          Spacer(Modifier.width(8.dp))
          Text(text = "Share")
        }
		22 -> {
          Text(text = "Save copy")
        }
		23 -> {
          Text(text = "Back to list")
        }
		24 -> {
          // Empty column content
        }
		// Ids 24 and 28 intentionally emit nothing.
		25 -> {
          // The unchecked cast makes TooltipScope the receiver, which PlainTooltip needs.
          with(scope as TooltipScope) {
              PlainTooltip {
                  Text(
                      text = "Breadcrumb",
                  )
              }
          }
          
        }
		26 -> {
          val fabScope = scope as ToggleFloatingActionButtonScope
          // remember with no keys keeps a single derivedStateOf across recompositions, so the icon
          // changes only when checkedProgress crosses 0.5 and not on every animation frame; for
          // example, 0.4 gives Settings and 0.6 gives Close.
          val icon by remember {
              derivedStateOf { if (fabScope.checkedProgress > 0.5f) Icons.Default.Close else Icons.Default.Settings }
          }
          
          // animateIcon gets a lambda, so progress is read when the modifier needs it rather than
          // during this composition.
          Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.animateIcon({ fabScope.checkedProgress })
                        )
          
          
        }
		27 -> {
          val fabScope = scope as ToggleFloatingActionButtonScope
          // Same thresholding as id 26, except the unchecked icon is AddCircle; exactly 0.5 still
          // picks AddCircle because the test is strictly greater.
          val icon by remember {
              derivedStateOf { if (fabScope.checkedProgress > 0.5f) Icons.Default.Close else Icons.Default.AddCircle }
          }
          
          Icon(
                            imageVector = icon,
                            contentDescription = null,
                            modifier = Modifier.animateIcon({ fabScope.checkedProgress })
                        )
          
          
        }
		28 -> {
          // Empty column content
        }
		else -> {
          with(scope as TooltipScope) {
              PlainTooltip {
                  Text(
                      text = "Folders",
                  )
              }
          }
        }
	}
	
}

}
