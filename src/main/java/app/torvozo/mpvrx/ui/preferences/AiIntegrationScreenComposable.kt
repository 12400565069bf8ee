/*
 * Renders one fixed piece of preference-screen content chosen by an integer. Invoking the object
 * emits a single label, caption, icon or badge row into the caller's composition. The id is fixed
 * at construction, so each instance draws the same element every time; callers create one per slot
 * and invoke it from composable code. Most branches use hardcoded English text, while ids 25, 26,
 * 28 and the fallback read string resources through stringResource, so only those follow the
 * device locale. Colors and type styles come from MaterialTheme, so they track the enclosing
 * theme.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

// Static slot contents of the preference screens; classId selects which one is drawn.
class AiIntegrationScreenComposable(
  private val classId: Int,
) {
  /**
   * Marking the operator invoke as composable lets a caller write instance() inside composable
   * code. It must run inside a composition because MaterialTheme and stringResource read
   * composition locals.
   */
  @Composable
  operator fun invoke() {
      // Ids 0 through 28 each map to one branch. Any other value, including negatives or 29 and
      // above, falls to the else branch instead of drawing nothing or throwing. For example,
      // classId 42 shows the tap-thumbnail-to-select title.
      when (this.classId) {
        0 -> {
            Text(
                text = "Show AI Reasoning (Thinking)",
            )
        }
        1 -> {
            Text(
                text = "Default Output Format",
            )
        }
        2 -> {
            Text(
                text = "Speech-to-Text Provider",
            )
        }
        // Ids 3 and 6 use the theme's outline color, so they render as muted captions instead of
        // at the text's default color.
        3 -> {
            Text(
                text = "Used for both real-time streaming and batch subtitle generation",
                color = MaterialTheme.colorScheme.outline,
            )
        }
        4 -> {
            Text(
                text = "Audio Language",
            )
        }
        5 -> {
            Text(
                text = "Enable Translation",
            )
        }
        6 -> {
            Text(
                text = "Translate external subtitles using AI",
                color = MaterialTheme.colorScheme.outline,
            )
        }
        7 -> {
            Text(
                text = "Override Default Instructions",
            )
        }
        8 -> {
            Text(
                text = "Custom rename prompt",
            )
        }
        9 -> {
            Text(
                text = "Instructions for AI file renaming...",
            )
        }
        10 -> {
            Text(
                text = "Custom subtitle translation prompt",
            )
        }
        11 -> {
            Text(
                text = "Instructions for AI subtitle translation...",
            )
        }
        12 -> {
            Text(
                text = "Custom subtitle formatting prompt",
            )
        }
        13 -> {
            Text(
                text = "Instructions for formatting subtitle search queries...",
            )
        }
        14 -> {
            Text(
                text = "Enable AI Features",
            )
        }
        15 -> {
            Text(
                text = "Subtitle Translation",
            )
        }
        16 -> {
            Text(
                text = "Subtitle translation can be a bit messy. For best results, use better models and don't rant that subs aren't working properly.",
            )
        }
        17 -> {
            // This is the only branch that composes several children: a 16dp check icon, a 6dp
            // spacer and bold labelLarge text, all centered vertically and padded 12dp
            // horizontally and 6dp vertically. Icon and text both use onPrimary, the theme's
            // contrast color for primary-colored surfaces, so they depend on whatever background
            // the parent draws behind them.
            Row(
                modifier = Modifier.padding(
                    horizontal = 12.dp,
                    vertical = 6.dp,
                ),
                verticalAlignment = Alignment.CenterVertically,
                content = {
                  Icon(
                      imageVector = Icons.Default.Check,
                      contentDescription = null,
                      modifier = Modifier.size(16.dp),
                      tint = MaterialTheme.colorScheme.onPrimary,
                  )
                  Spacer(
                      modifier = Modifier.width(6.dp),
                  )
                  Text(
                      text = "Active",
                      color = MaterialTheme.colorScheme.onPrimary,
                      fontWeight = FontWeight.Bold,
                      style = MaterialTheme.typography.labelLarge,
                  )
                },
            )
        }
        18 -> {
            Text(
                text = "Search languages...",
            )
        }
        19 -> {
            Text(
                text = "AI Provider",
            )
        }
        20 -> {
            Text(
                text = "Hugging Face Token",
            )
        }
        21 -> {
            Text(
                text = "hf_...",
            )
        }
        22 -> {
            Text(
                text = "Enable this to see the model's internal thought process for supported models.",
            )
        }
        23 -> {
            // Icons here pass a null contentDescription, so accessibility services treat them as
            // decorative and announce nothing.
            Icon(
                imageVector = Icons.Default.DeveloperBoard,
                contentDescription = null,
            )
        }
        24 -> {
            Text(
                text = "AI-Powered Rename",
            )
        }
        25 -> {
            // This heading branch sets itself apart from the plain labels through its primary
            // color, ExtraBold weight and headlineSmall style.
            Text(
                text = stringResource(R.string.pref_appearance_title),
                color = MaterialTheme.colorScheme.primary,
                fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.headlineSmall,
            )
        }
        26 -> {
            Text(
                text = stringResource(R.string.pref_appearance_thumbnail_generation_title),
            )
        }
        27 -> {
            // This branch sets the secondary tint explicitly, while id 23 passes no tint.
            Icon(
                imageVector = Icons.Outlined.ArrowBack,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary,
            )
        }
        28 -> {
            Text(
                text = stringResource(R.string.pref_appearance_thumbnail_position_title),
            )
        }
        else -> {
            // Every id outside 0 to 28 reaches this branch, so an out-of-range id still renders
            // this gesture title instead of failing.
            Text(
                text = stringResource(R.string.pref_gesture_tap_thumbnail_to_select_title),
            )
        }
      }
  }
}
