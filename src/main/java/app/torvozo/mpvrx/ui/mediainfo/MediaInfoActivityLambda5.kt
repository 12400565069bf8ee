package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

// classId 0 wraps the screen in a Surface, any other value renders the screen itself.
class MediaInfoActivityLambda5(
    private val activity: MediaInfoActivity,
    private val flag: Boolean,
    private val classId: Int,
) {
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                Surface {
                    // This re-enters with classId 1, so the screen draws inside the Surface's
                    // background and content color.
                    MediaInfoActivityLambda5(activity, flag, 1)()
                }
            }

            else -> {
                activity.MediaInfoScreen(flag) { activity.finish() }
            }
        }
    }
}
