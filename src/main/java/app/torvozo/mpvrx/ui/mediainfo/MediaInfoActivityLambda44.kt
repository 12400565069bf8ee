/*
 * Packs two composable calls into one object: a private constructor stores a classId plus untyped
 * target and icon slots, two public constructors fill them for either a quick stat card or a
 * slider item, and invoke dispatches on classId and casts the slots back.
 */
package app.torvozo.mpvrx.ui.mediainfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.torvozo.mpvrx.presentation.components.TintedSliderItem
import app.torvozo.mpvrx.ui.icons.AppIcon

// classId 0 renders a quick stat card, any other value renders a tinted slider item.
class MediaInfoActivityLambda44 private constructor(
    private val classId: Int,
    private val target: Any,
    private val label: String,
    private val subLabel: String,
    private val icon: Any,
    private val color: Color,
    private val modifier: Modifier,
    private val flags: Int,
) {
    constructor(
        activity: MediaInfoActivity,
        label: String,
        subLabel: String,
        icon: AppIcon,
        color: Color,
        modifier: Modifier,
        flags: Int,
    ) : this(0, activity, label, subLabel, icon, color, modifier, flags)

    /**
     * Stores the value-change callback in target and the composable icon in icon, tagged with
     * classId 1.
     */
    constructor(
        label: String,
        flags: Int,
        subLabel: String,
        onValueChange: (Int) -> Unit,
        color: Color,
        modifier: Modifier,
        icon: @Composable () -> Unit,
        changed: Int,
    ) : this(1, onValueChange, label, subLabel, icon, color, modifier, flags)

    /**
     * The casts below are unchecked but hold because the private constructor is only reached
     * through the public ones, each pairing its classId with matching target and icon types.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (classId) {
            0 -> {
                (target as MediaInfoActivity).QuickStatCard(
                    label,
                    subLabel,
                    icon as AppIcon,
                    color,
                    modifier,
                )
            }

            else -> {
                TintedSliderItem(
                    label,
                    flags,
                    subLabel,
                    target as (Int) -> Unit,
                    color,
                    modifier,
                    icon as @Composable () -> Unit,
                )
            }
        }
    }
}
