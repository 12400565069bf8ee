/*
 * Packs the arguments of one composable call into a single object so the call can be replayed
 * later with a composer. Each constructor stores its arguments in the shared slots first to
 * fourth, modifier, flag, changed and defaults, and fixes classId. When invoke runs, classId picks
 * the branch that casts those slots back to their types and calls TooltipBox,
 * ClickableText_4YKlhWE, DropdownMenuItem, FilledIconButton, IconButton or Icons.Preference. Which
 * slot a value lands in differs per branch, so a constructor and its branch must agree on the
 * layout. Every branch turns on the low bit of its captured change mask before passing it on, and
 * returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import app.torvozo.mpvrx.compat.BasicTextKt
import androidx.compose.runtime.GapComposer
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.window.PopupPositionProvider

import me.zhanghai.compose.preference.Icons
import app.torvozo.mpvrx.compat.CardKt
import app.torvozo.mpvrx.compat.TooltipKt
import app.torvozo.mpvrx.compat.AndroidMenu_androidKt

/**
 * Captured composable call; [classId] selects which composable [invoke] calls with the captured arguments.
 */
class TooltipKtExternalSyntheticLambda4 : Function2<Any?, Any?, Any?> {
    /**
     * Fixed by the constructor: 0 is the tooltip box, 1 clickable text, 2 the dropdown item and 3
     * the filled icon button. The generic constructor takes classId as an argument, and any value
     * outside 0 to 4 falls to the Preference branch.
     */
    @JvmField val classId: Int
    /**
     * Untyped argument slots; which argument first, second, third and fourth hold depends on
     * classId. For example, second is the tooltip lambda for 0 but the text style for 1.
     */
    @JvmField val second: Any?
    @JvmField val first: Any?
    @JvmField val modifier: Modifier?
    @JvmField val flag: Boolean
    @JvmField val fourth: Any?
    @JvmField val third: Any?
    @JvmField val changed: Int
    /**
     * Passed unchanged as the last argument of branches 0 and 2 to 5; branch 1 passes it as
     * ClickableText's second Int argument.
     */
    @JvmField val defaults: Int
    /**
     * Change mask read only by branch 1; only the ClickableText constructor sets it, and every
     * other constructor leaves it 0.
     */
    private var clickableChanged: Int = 0

    /**
     * Dropdown-item layout: onClick goes to first and content to second, colors to fourth and
     * padding to third.
     */
    constructor(
        content: ComposableLambdaImpl?, onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean,
        colors: MenuItemColors?, padding: PaddingValues?, changed: Int, defaults: Int
    ) {
        classId = 2
        second = content
        first = onClick
        this.modifier = modifier
        flag = enabled
        fourth = colors
        third = padding
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * composerArg is cast to GapComposer and changedArg is ignored, so the flags always come from
     * the captured masks. The casts are to nullable types, so an empty slot passes through as
     * null.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit
        when (classId) {
            0 -> {
                val provider = first as PopupPositionProvider?
                val tooltip = second as ComposableLambdaImpl?
                val state = third as TooltipStateImpl?
                val content = fourth as ComposableLambdaImpl?
                val composer = composerArg as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                // changed or 1 turns bit 0 on, so a captured mask of 6 reaches updateChangedFlags
                // as 7, while 7 stays 7.
                TooltipKt.TooltipBox(provider, tooltip, state, modifier, flag, content, composer, updateChangedFlags, defaults)
                return unit
            }
            1 -> {
                val string = first as AnnotatedString?
                val style = second as TextStyle?
                val function = fourth as Function1<*, *>?
                val function1 = third as Function1<*, *>?
                val composer = composerArg as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(clickableChanged or 1)
                // changed and defaults go in as ClickableText's Int arguments, so the flags come
                // from the separately captured mask.
                BasicTextKt.ClickableText_4YKlhWE(string, modifier, style, flag, changed, defaults, function, function1, composer,
                        updateChangedFlags)
                return unit
            }
            2 -> {
                // Reads the slots in the order the dropdown-item constructor filled them; swapping
                // first and second here would fail the casts.
                val content = second as ComposableLambdaImpl?
                val function = first as Function0<*>?
                val colors = fourth as MenuItemColors?
                val padding = third as PaddingValues?
                val composer = composerArg as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                AndroidMenu_androidKt.DropdownMenuItem(content, function, modifier, flag, colors, padding, composer,
                        updateChangedFlags, defaults)
                return unit
            }
            3 -> {
                // Same layout as the classId 3 constructor: shape in fourth, colors in third,
                // content in second.
                val function = first as Function0<*>?
                val shape = fourth as Shape?
                val colors = third as IconButtonColors?
                val content = second as ComposableLambdaImpl?
                val composer = composerArg as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                CardKt.FilledIconButton(function, modifier, flag, shape, colors, content, composer, updateChangedFlags, defaults)
                return unit
            }
            4 -> {
                // Built through the generic constructor, so colors arrive as secondValue, shape as
                // fourthValue and the content lambda as function1.
                val function = first as Function0<*>?
                val colors = second as IconButtonColors?
                val shape = fourth as Shape?
                val function1 = third as Function2<*, *, *>?
                val composer = composerArg as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                CardKt.IconButton(function, modifier, flag, colors, shape, function1, composer, updateChangedFlags, defaults)
                return unit
            }
            else -> {
                // Reached by any classId outside 0 to 4. first, second and fourth must hold
                // two-argument functions and third a no-argument one, or the casts throw
                // ClassCastException.
                val function = first as Function2<*, *, *>?
                val function1 = second as Function2<*, *, *>?
                val function2 = fourth as Function2<*, *, *>?
                val function3 = third as Function0<*>?
                val composer = composerArg as GapComposer?
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                Icons.Preference(function, modifier, flag, function1, function2, function3, composer, updateChangedFlags,
                        defaults)
                return unit
            }
        }
    }

    /**
     * The two Int arguments reuse the changed and defaults fields, so the real change mask is kept
     * in clickableChanged. A mask of 0 reaches updateChangedFlags as 1.
     */
    constructor(
        string: AnnotatedString?, modifier: Modifier?, style: TextStyle?, softWrap: Boolean,
        firstInt: Int, secondInt: Int, function: Function1<*, *>?, function1: Function1<*, *>?, changedFlags: Int
    ) {
        classId = 1
        first = string
        this.modifier = modifier
        second = style
        flag = softWrap
        changed = firstInt
        defaults = secondInt
        clickableChanged = changedFlags
        fourth = function
        third = function1
    }

    /**
     * Tooltip layout: provider, tooltip, state and content fill first to fourth in order, and
     * focusable becomes flag.
     */
    constructor(
        provider: PopupPositionProvider?, tooltip: ComposableLambdaImpl?, state: TooltipStateImpl?, modifier: Modifier?,
        focusable: Boolean, content: ComposableLambdaImpl?, changed: Int, defaults: Int
    ) {
        classId = 0
        first = provider
        second = tooltip
        third = state
        this.modifier = modifier
        flag = focusable
        fourth = content
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Generic constructor used for the icon-button and Preference layouts: function goes to first
     * and function1 to third, and the caller supplies classId. A classId of 0 to 3 here would be
     * read with that branch's casts.
     */
    constructor(
        function: Function<*>?, modifier: Modifier?, enabled: Boolean, secondValue: Any?, fourthValue: Any?,
        function1: Function<*>?, changed: Int, defaults: Int, classId: Int
    ) {
        this.classId = classId
        first = function
        this.modifier = modifier
        flag = enabled
        second = secondValue
        fourth = fourthValue
        third = function1
        this.changed = changed
        this.defaults = defaults
    }

    /**
     * Filled-icon-button layout: shape in fourth, colors in third and content in second, which
     * branch 3 reads back.
     */
    constructor(
        onClick: Function0<*>?, modifier: Modifier?, enabled: Boolean, shape: Shape?,
        colors: IconButtonColors?, content: ComposableLambdaImpl?, changed: Int, defaults: Int
    ) {
        classId = 3
        first = onClick
        this.modifier = modifier
        flag = enabled
        fourth = shape
        third = colors
        second = content
        this.changed = changed
        this.defaults = defaults
    }
}
