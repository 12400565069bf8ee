/*
 * Packs many unrelated one-argument helpers into one Function1, chosen by the classId given at
 * construction. They cover an ImageView factory, positivity checks, negation, integer division,
 * mpv property reads and writes, AnimatedContent transitions, number formatting, subtitle color
 * lookup, and label or URI extraction. Each branch casts its argument to the exact type it
 * expects, so a caller must pair an id with the matching argument type or get a
 * ClassCastException. Any id outside 0–28 falls through to a check of whether a File is a regular
 * file.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.player.Panels
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubColorType
import app.torvozo.mpvrx.ui.player.controls.components.sheets.AspectRatio
import app.torvozo.mpvrx.ui.player.controls.components.sheets.PlaylistItem
import dev.vivvvek.seeker.Segment
import `is`.xyz.mpv.MPVLib
import java.io.File
import java.util.Locale

class `AboutScreen$$ExternalSyntheticLambda10`(private val classId: Int) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? = when (classId) {
        0 -> {
            val context = p1 as Context
            // Id 0 serves as the AndroidView factory in the About header; each call creates a new
            // ImageView showing the launcher mipmap.
            ImageView(context).apply { setImageResource(R.mipmap.ic_launcher) }
        }

        // True only for strictly positive values; 0.0 and NaN both give false. Id 8 is identical.
        1 -> (p1 as Double) > 0.0

        // Negates the Int, so 48 becomes -48; ids 2–5, 16 and 17 all behave this way.
        2 -> -(p1 as Int)

        3 -> -(p1 as Int)

        4 -> -(p1 as Int)

        5 -> -(p1 as Int)

        // runCatching turns any failure of the mpv read into null, so the caller gets a Double or
        // null rather than an exception. Id 7 is identical.
        6 -> (p1 as String).let { prop ->
            runCatching { MPVLib.getPropertyDouble(prop) }.getOrNull()
        }

        7 -> (p1 as String).let { prop ->
            runCatching { MPVLib.getPropertyDouble(prop) }.getOrNull()
        }

        8 -> (p1 as Double) > 0.0

        // Fades over 200 ms while the width expands or shrinks over 250 ms. SizeTransform lets the
        // container resize between old and new content instead of jumping. Id 10 is identical.
        9 -> with(p1 as AnimatedContentTransitionScope<*>) { fadeIn(tween(200)) + expandHorizontally(tween(250)) togetherWith
            fadeOut(tween(200)) + shrinkHorizontally(tween(250)) using
            SizeTransform() }

        10 -> with(p1 as AnimatedContentTransitionScope<*>) { fadeIn(tween(200)) + expandHorizontally(tween(250)) togetherWith
            fadeOut(tween(200)) + shrinkHorizontally(tween(250)) using
            SizeTransform() }

        // Ignores its argument. New content fades in while sliding from a third of its width to
        // the right; old content fades out while sliding half its width to the right.
        11 -> fadeIn() + slideInHorizontally { it / 3 } togetherWith
            fadeOut() + slideOutHorizontally { it / 2 }

        12 -> (p1 as Panels).name

        // Integer division truncates, so 100 gives 33; id 14 halves the same way, so 7 gives 3.
        13 -> (p1 as Int) / 3

        14 -> (p1 as Int) / 2

        15 -> {
            val scope = p1 as AnimatedContentTransitionScope<*>
            // A later target start slides the new segment up from below and pushes the old one out
            // upward. An equal or earlier start runs the reverse, so equal starts count as going
            // backward.
            val goingForward = (scope.targetState as Segment).start > (scope.initialState as Segment).start
            with(scope) { (if (goingForward) {
                slideInVertically { it } + fadeIn() togetherWith slideOutVertically { -it } + fadeOut()
            } else {
                slideInVertically { -it } + fadeIn() togetherWith slideOutVertically { it } + fadeOut()
            }) using SizeTransform() }
        }

        16 -> -(p1 as Int)

        17 -> -(p1 as Int)

        // Returns the argument unchanged, only checking that it is a Long.
        18 -> p1 as Long

        // The trailing let discards mpv's result so the branch yields Unit; ids 22 and 23 set
        // sub-delay and sub-speed the same way.
        19 -> MPVLib.setPropertyDouble("audio-delay", (p1 as Float).toDouble()).let { }

        // Formats with two decimals in the default locale, so 1.5 becomes "1.50", or "1,50" where
        // a comma is the decimal mark. Id 21 keeps one decimal.
        20 -> "%.2f".format(p1 as Float)

        21 -> "%.1f".format(p1 as Float)

        22 -> MPVLib.setPropertyDouble("sub-delay", (p1 as Float).toDouble()).let { }

        23 -> MPVLib.setPropertyDouble("sub-speed", (p1 as Float).toDouble()).let { }

        24 -> {
            val subColorType = p1 as SubColorType
            // A null from mpv falls back to white, but a string parseColor cannot read throws
            // IllegalArgumentException, which is not caught here. Locale.ROOT keeps the
            // upper-casing independent of device language.
            val colorString = MPVLib.getPropertyString(subColorType.property)
            if (colorString != null) {
                Color.parseColor(colorString.uppercase(Locale.ROOT))
            } else {
                Color.WHITE
            }
        }

        // Ids 25 and 26 both return the aspect ratio's label; ids 27 and 28 both return the
        // playlist item's URI as a string.
        25 -> (p1 as AspectRatio).label

        26 -> (p1 as AspectRatio).label

        27 -> (p1 as PlaylistItem).uri.toString()

        28 -> (p1 as PlaylistItem).uri.toString()

        else -> (p1 as File).isFile
    }
}
