/*
 * Builds composable content for the browser's bottom area. The content is picked by classId, which
 * the constructor sets. Id 0 shows or hides a list-driven bar with a vertical slide and springs
 * from AppMotion. Id 1 forwards its flags, action and modifier to CompressorBottomBar. Compose
 * calls invoke with the Composer and the changed bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.browser

import app.torvozo.mpvrx.compat.CrossfadeKt.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.compat.Expect_jvmKt.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset

import app.torvozo.mpvrx.MainActivityLambda12
import app.torvozo.mpvrx.ui.browser.dialogs.CompressorBottomBar
import app.torvozo.mpvrx.ui.theme.AppMotion
import app.torvozo.mpvrx.compat.shouldExecute

/**
 * firstArg and secondArg hold the list and state for id 0, or the action and modifier for id 1.
 * They are cast back in invoke.
 */
class MainScreenLambda7 private constructor(private val classId:Int, private val firstFlag:Boolean, private val firstArg:Any, private val secondFlag:Boolean, private val secondArg:Any):Function2<Any?, Any?, Any?>{

/**
 * This constructor selects id 0.
 */
constructor(firstFlag:Boolean, list:List<*>, secondFlag:Boolean, state:MutableState<*>):this(0, firstFlag, list, secondFlag, state)

/**
 * This constructor selects id 1. Its flags parameter is not stored.
 */
constructor(firstFlag:Boolean, action:() -> Unit, secondFlag:Boolean, modifier:Modifier, flags:Int):this(1, firstFlag, action, secondFlag, modifier)

@Suppress("UNCHECKED_CAST")
override fun invoke(obj:Any?, obj2:Any?):Any?{
    val unit = Unit
    return when(this.classId){
0 -> {
    val list = this.firstArg as List<*>
    val state = this.secondArg as MutableState<*>
    val composer = obj as Composer
    val changed = obj2 as Int
    var visible = false
    // When Compose reports that this group need not run again, the else branch skips to the end of
    // the group.
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
        // Bar is shown only when both flags are off and there is something in the list
        if (!this.firstFlag && !list.isEmpty() && !this.secondFlag) {
            visible = true
        }
        // For example, with both flags false and two items in the list, visible is true. If either
        // flag is true, visible stays false.
        val expressive = AppMotion.Spatial.ExpressiveDp
        val enterSpec = spring<IntOffset>(expressive.dampingRatio, expressive.stiffness)
        // Each rememberedValue call reads the next slot in the composition. The enter and exit
        // offset functions are therefore cached separately, created once and reused on
        // recomposition. Adding or reordering a remember between them would shift the slots.
        var enterOffset: Any? = composer.rememberedValue()
        if (enterOffset == Composer.Empty) {
            enterOffset = MainActivityLambda12(3)
            composer.updateRememberedValue(enterOffset)
        }
        val enter = slideInVertically(enterSpec, enterOffset as (Int) -> Int)
        val standard = AppMotion.Spatial.StandardDp
        val exitSpec = spring<IntOffset>(standard.dampingRatio, standard.stiffness)
        var exitOffset: Any? = composer.rememberedValue()
        if (exitOffset == Composer.Empty) {
            exitOffset = MainActivityLambda12(3)
            composer.updateRememberedValue(exitOffset)
        }
        // When visible is false, the bar slides out with the StandardDp spring. Its content is
        // built from the same list and state.
        AnimatedVisibility(visible, null, enter, slideOutVertically(exitSpec, exitOffset as (Int) -> Int), null,
            rememberComposableLambda(1945782730, MainScreenLambda2(list, state, 1), composer), composer, 196608, 18)
    } else {
        composer.skipToGroupEnd()
    }
    unit
}
else -> {
    val action = this.firstArg as () -> Unit
    val modifier = this.secondArg as Modifier
    val composer = obj as Composer
    val changedFlags = updateChangedFlags(3073)
    // firstFlag and secondFlag become CompressorBottomBar's first and third arguments.
    CompressorBottomBar(this.firstFlag, action, this.secondFlag, modifier, composer, changedFlags)
    unit
}
    }
}
}
