/*
 * Serves two unrelated jobs behind one Function1, picked by which constructor built it. The color
 * constructor makes a drawWithCache builder that paints a radial gradient whose center follows an
 * animated progress. The Long constructor makes a query that finds one cached video metadata row
 * on a given SQLiteConnection by path, modification time and size, returning a VideoMetadataEntity
 * or null. The two Long fields and the captured value change meaning with the mode.
 */
package app.torvozo.mpvrx.ui.preferences

import androidx.compose.runtime.State
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.torvozo.mpvrx.database.entities.VideoMetadataEntity

/**
 * The private constructor keeps classId tied to the public constructors: 0 for the gradient, 1 for
 * the query.
 */
class AboutScreenLambda9 private constructor(
    private val classId: Int,
    private val firstValue: Long,
    private val secondValue: Long,
    private val captured: Any?,
) : Function1<Any?, Any?> {
    /**
     * Color.value is a packed ULong; toLong keeps its bits, and toULong in the draw branch
     * restores the same colors.
     */
    constructor(startColor: Color, endColor: Color, progress: State<Float>) :
        this(0, startColor.value.toLong(), endColor.value.toLong(), progress)

    /**
     * firstValue holds dateModified and secondValue holds size, matching bind positions 2 and 3.
     */
    constructor(dateModified: Long, size: Long, path: String) : this(1, dateModified, size, path)

    override operator fun invoke(p1: Any?): Any? = when (classId) {
        0 -> with(p1 as CacheDrawScope) {
            val progress = (captured as State<*>).value as Number
            // Gradient center moves from the top-right corner as the progress advances
            val centerX = size.width - progress.toFloat() * size.width
            val centerY = progress.toFloat() * size.height
            // At progress 0.5 on a 400×200 area the center is (200, 100). The radius stays 800 px
            // whatever the size.
            val gradient = Brush.radialGradient(
                colors = listOf(Color(firstValue.toULong()), Color(secondValue.toULong())),
                center = Offset(centerX, centerY),
                radius = 800f,
            )
            // The brush is built once per cache rebuild; each draw only fills the full area with
            // it behind the content.
            onDrawBehind {
                drawRect(brush = gradient)
            }
        }

        else -> {
            // Reached for any classId other than 0, which here means the query constructor; the
            // argument must be an SQLiteConnection.
            val path = captured as String
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare(
                "\n    SELECT * FROM video_metadata_cache \n    WHERE path = ? \n    AND dateModified = ? \n    AND size = ?\n    LIMIT 1\n    "
            )
            try {
                statement.bindText(1, path)
                statement.bindLong(2, firstValue)
                statement.bindLong(3, secondValue)

                // Indices are looked up by name on the prepared statement before stepping; a
                // missing column throws instead of yielding an index.
                val pathIdx = getColumnIndexOrThrow(statement, "path")
                val sizeIdx = getColumnIndexOrThrow(statement, "size")
                val dateModIdx = getColumnIndexOrThrow(statement, "dateModified")
                val durIdx = getColumnIndexOrThrow(statement, "duration")
                val widthIdx = getColumnIndexOrThrow(statement, "width")
                val heightIdx = getColumnIndexOrThrow(statement, "height")
                val fpsIdx = getColumnIndexOrThrow(statement, "fps")
                val subsIdx = getColumnIndexOrThrow(statement, "hasEmbeddedSubtitles")
                val subCodecIdx = getColumnIndexOrThrow(statement, "subtitleCodec")
                val scanIdx = getColumnIndexOrThrow(statement, "lastScanned")

                // step() is true only when a row exists. LIMIT 1 allows at most one row, and no
                // match returns null.
                if (statement.step()) {
                    // Integer columns are narrowed: width and height to Int, and any nonzero
                    // hasEmbeddedSubtitles to true. fps is read as a Double and narrowed to Float.
                    VideoMetadataEntity(
                        path = statement.getText(pathIdx),
                        size = statement.getLong(sizeIdx),
                        dateModified = statement.getLong(dateModIdx),
                        duration = statement.getLong(durIdx),
                        width = statement.getLong(widthIdx).toInt(),
                        height = statement.getLong(heightIdx).toInt(),
                        fps = statement.getDouble(fpsIdx).toFloat(),
                        hasEmbeddedSubtitles = statement.getLong(subsIdx).toInt() != 0,
                        subtitleCodec = statement.getText(subCodecIdx),
                        lastScanned = statement.getLong(scanIdx)
                    )
                } else {
                    null
                }
            } finally {
                // The finally block closes the statement whether a row was read, none matched, or
                // binding or reading threw.
                statement.close()
            }
        }
    }
}
