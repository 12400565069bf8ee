/*
 * Draws the About header card: a box with an animated gradient background holding the launcher
 * icon, the app name and version, two buttons and a device-info block. AboutScreenLambda9 builds
 * the gradient inside drawWithCache. `AboutScreen$$ExternalSyntheticLambda10` id 0 creates the
 * icon view, and AboutScreenLambda14 id 0 handles taps on the device info. Report pushes
 * ReportBugScreen onto the shared back stack; GitHub hands the repository URL to whatever app
 * handles ACTION_VIEW. Colors come from the captured ColorScheme, while text styles come from
 * MaterialTheme.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.torvozo.mpvrx.presentation.crash.CrashActivity.Companion.collectDeviceInfo
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons

/**
 * Every value the card needs is captured at construction. The card can be called through the
 * three-argument Function3 entry or through the composable invoke directly.
 */
class AboutScreenExternalSyntheticLambda4(
    private val animationProgress: State<Float>,
    private val gradientStartColor: Color,
    private val gradientEndColor: Color,
    private val context: Context,
    private val scheme: ColorScheme,
    private val versionName: String,
    private val backStack: NavBackStack<*>,
    private val githubRepoUrl: String,
) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {
  /**
   * The scope and changed arguments are ignored; the composer is handed to runComposable together
   * with the composable invoke.
   */
  override fun invoke(scope: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = app.torvozo.mpvrx.compat.runComposable(composer) { invoke() }

  @Suppress("UNCHECKED_CAST")
  @Composable
  operator fun invoke() {
    // Keyed on the State object and both colors, so a new draw lambda is made only when one of
    // them is replaced. Progress changes still reach the gradient because the lambda reads
    // progress.value inside the cache block, which makes drawWithCache rebuild on each new value.
    val drawGradient =
      remember(animationProgress, gradientStartColor, gradientEndColor) {
        AboutScreenLambda9(gradientStartColor, gradientEndColor, animationProgress)
      }
    Box(
      modifier = Modifier.drawWithCache(drawGradient as CacheDrawScope.() -> DrawResult).padding(16.dp),
    ) {
      Column {
        Row(
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Box(
            modifier = Modifier.size(64.dp),
          ) {
            // The factory is remembered so AndroidView sees one stable instance; the ImageView
            // fills the 64 dp box through matchParentSize.
            AndroidView(
              factory = remember { `AboutScreen$$ExternalSyntheticLambda10`(0) } as (Context) -> ImageView,
              modifier = Modifier.matchParentSize(),
            )
          }

          Spacer(modifier = Modifier.width(16.dp))

          // weight(1f) gives this column all the width left after the 64 dp icon and the 16 dp
          // spacer.
          Column(
            modifier = Modifier.weight(1f),
          ) {
            Text(
              text = "MpvRx",
              color = scheme.onPrimaryContainer,
              style = MaterialTheme.typography.headlineMedium,
              fontWeight = FontWeight.Bold,
            )
            Spacer(modifier = Modifier.height(4.dp))
            // A versionName of "1.4.1" shows as "v1.4.1 release".
            Text(
              text = "v$versionName release",
              color = scheme.onPrimaryContainer.copy(alpha = 0.85f),
              style = MaterialTheme.typography.bodyMedium,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Surface(
              shape = RoundedCornerShape(12.dp),
              color = scheme.primary.copy(alpha = 0.16f),
            ) {
            }
          }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // ── Action buttons ────────────────────────────────────────────────────
        Row(
          modifier = Modifier.fillMaxWidth(),
          horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
          // The back stack arrives as NavBackStack<*>, so it is cast to NavBackStack<NavKey> to
          // allow add.
          Button(
            onClick = { (backStack as NavBackStack<NavKey>).add(ReportBugScreen) },
            modifier = Modifier.weight(1f).height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors =
              ButtonDefaults.buttonColors(
                containerColor = scheme.primary,
                contentColor = scheme.onPrimary,
              ),
          ) {
            Text("Report")
          }
          // Parses the repository string resource and starts ACTION_VIEW directly, with no catch
          // around it, unlike the payment intent in AboutScreenLambda14.
          Button(
            onClick = { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(githubRepoUrl))) },
            modifier = Modifier.weight(1f).height(56.dp),
            shape = RoundedCornerShape(16.dp),
            colors =
              ButtonDefaults.buttonColors(
                containerColor = scheme.primary,
                contentColor = scheme.onPrimary,
              ),
          ) {
            Text("GitHub")
          }
        }

        Spacer(modifier = Modifier.height(20.dp))

        // ── Device info ───────────────────────────────────────────────────────
        // Tapping copies the device info to the clipboard
        Column(
          modifier = Modifier.fillMaxWidth().clickable(onClick = remember(context) { AboutScreenLambda14(context, 0) }),
        ) {
          // The enclosing column, both title and text, is the click target. remember(context)
          // keeps one AboutScreenLambda14 handler per context across recompositions.
          Row(
            modifier = Modifier.padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            Icon(
              imageVector = Icons.Filled.Info,
              contentDescription = "Device Info",
              modifier = Modifier.size(20.dp),
              tint = scheme.onPrimaryContainer,
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
              text = "Device Info",
              color = scheme.onPrimaryContainer,
              style = MaterialTheme.typography.titleMedium,
              fontWeight = FontWeight.SemiBold,
            )
          }
          // The shown text and the copied text come from separate collectDeviceInfo calls; this
          // one runs on every recomposition of the card.
          Text(
            text = collectDeviceInfo(),
            color = scheme.onPrimaryContainer.copy(alpha = 0.85f),
            style = MaterialTheme.typography.bodySmall,
          )
        }
      }
    }
  }
}
