@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.AndroidImageBitmap
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.node.LayoutNodeDrawScope

import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistDetailScreenKt$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda12`
import app.torvozo.mpvrx.ui.browser.playlist.`PlaylistScreen$$ExternalSyntheticLambda42`
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`
import app.torvozo.mpvrx.ui.preferences.components.`ThemePickerKt$ThemePicker$lambda$1$0$0$$inlined$items$default$4`

import kotlinx.collections.immutable.ImmutableList

/**
 * Several single-argument lambdas share this class; [classId] selects which body runs.
 */
class AiIntegrationScreenLambda : (Any?) -> Unit {
    /**
     * Selects which body invoke runs. The list-and-set constructor always sets 4, which falls to
     * the else branch. The others set 1, 3 or a value supplied by the caller.
     */
    val classId: Int
    val flag: Boolean
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(list: List<*>, flag: Boolean, set: Set<*>, function: Function1<*, *>) {
        classId = 4
        second = list
        this.flag = flag
        first = set
        third = function
    }

    /**
     * The casts are unchecked, so a classId that doesn't match the stored fields only fails with
     * ClassCastException when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (classId) {
            0 -> {
                // The caller's set is changed in place. Adding a name it already holds, or
                // removing one it lacks, leaves it unchanged.
                val set = first as MutableSet<String>
                val name = second as String
                val onChange = third as (String) -> Any?
                if (flag) {
                    set.remove(name)
                } else {
                    set.add(name)
                }
                // The set is joined in its own iteration order, so a, b plus c gives "a,b,c". An
                // emptied set passes an empty string.
                onChange(set.joinToString(","))
            }
            1 -> {
                val isVisible = first as () -> Boolean
                val bitmap = second as AndroidImageBitmap
                val filter = third as BlendModeColorFilter
                val scope = arg as LayoutNodeDrawScope
                // The content is drawn first so that the image lands on top of it.
                scope.drawContent()
                // isVisible is read on every draw, so each redraw uses its current value.
                if (isVisible()) {
                    if (flag) {
                        // Mirror the image horizontally around the center.
                        scope.scale(-1f, 1f, scope.center) {
                            drawImage(bitmap, colorFilter = filter)
                        }
                    } else {
                        scope.drawImage(bitmap, colorFilter = filter)
                    }
                }
            }
            2 -> {
                val list = first as List<*>
                val name = second as String
                val callback = third as Function1<*, *>
                val content = arg as LazyListIntervalContent
                // The headers are added before the items so they sit above them. flag adds a
                // second header.
                val header = `PlaylistDetailScreenKt$$ExternalSyntheticLambda19`(name, callback, 0)
                content.item(content = ComposableLambdaImpl(-1746841131, true, header))
                if (flag) {
                    val secondHeader = `PlaylistDetailScreenKt$$ExternalSyntheticLambda19`(name, callback, 1)
                    content.item(content = ComposableLambdaImpl(477491056, true, secondHeader))
                }
                val keySelector = `PlaylistScreen$$ExternalSyntheticLambda12`(29)
                val key = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(keySelector, list)
                val contentType = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(list, 11)
                val itemContent = `CustomButtonScreen$Content$lambda$16$0$0$$inlined$itemsIndexed$default$3`(list, name, callback, 3)
                // The item count is list.size at the moment this runs.
                content.items(list.size, key, contentType, ComposableLambdaImpl(802480018, true, itemContent))
            }
            3 -> {
                val themes = first as ImmutableList<*>
                val callback = third as Function1<*, *>
                val action = second as Function0<*>
                val content = arg as LazyListIntervalContent
                val contentType = `MpvHelpScreen$Content$lambda$14$0$5$0$0$$inlined$items$default$3`(themes, 18)
                val itemContent = `ThemePickerKt$ThemePicker$lambda$1$0$0$$inlined$items$default$4`(themes, callback, action, flag)
                // No key is given, so theme items are identified by position.
                content.items(themes.size, null, contentType, ComposableLambdaImpl(802480018, true, itemContent))
            }
            else -> {
                val list = second as List<*>
                val set = first as Set<*>
                val callback = third as Function1<*, *>
                val content = arg as LazyListIntervalContent
                val key = `PlaylistScreen$$ExternalSyntheticLambda42`(list, 20)
                val itemContent = `SubtitlesPreferencesScreenKt$$ExternalSyntheticLambda8`(list, flag, set, callback)
                // No content type is given here, unlike the other list branches.
                content.items(count = list.size, key = key, itemContent = ComposableLambdaImpl(-1878676833, true, itemContent))
            }
        }
    }

    /**
     * Used for the drawing branch. flag mirrors the bitmap.
     */
    constructor(function: Function0<*>, flag: Boolean, bitmap: AndroidImageBitmap, filter: BlendModeColorFilter) {
        classId = 1
        first = function
        this.flag = flag
        second = bitmap
        third = filter
    }

    constructor(list: ImmutableList<*>, function: Function1<*, *>, function1: Function0<*>, flag: Boolean) {
        classId = 3
        first = list
        third = function
        second = function1
        this.flag = flag
    }

    /**
     * classId must be 0 or 2. Branch 0 needs collection to be a MutableSet, and branch 2 needs a
     * List.
     */
    constructor(flag: Boolean, collection: Collection<*>, name: String, function: Function1<*, *>, classId: Int) {
        this.classId = classId
        this.flag = flag
        first = collection
        second = name
        third = function
    }
}
