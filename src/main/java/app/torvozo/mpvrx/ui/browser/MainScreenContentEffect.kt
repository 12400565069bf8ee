/*
 * Runs one of several suspend side effects against a single Compose state, chosen by classId: it
 * records a newly selected tab, clears a boolean flag, or calls a stored callback.
 */
package app.torvozo.mpvrx.ui.browser

import android.util.Log

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class MainScreenContentEffect(private val classId:Int, private val state:MutableState<*>):suspend (CoroutineScope) -> Unit {

@Suppress("UNCHECKED_CAST")
override suspend fun invoke(coroutineScope:CoroutineScope){
    when(this.classId){
0 -> {
    // The old persistentSelectedTab is read before it is overwritten, so the log line shows both
    // the new and the previous value.
    val value = this.state.value as MainScreenMainTab
    val persistentSelectedTab = MainScreen.persistentSelectedTab
    Log.d("MainScreen", "selectedTab changed to: " + value + " (was " + persistentSelectedTab + ")")
    MainScreen.persistentSelectedTab = this.state.value as MainScreenMainTab
}
1 -> {
    (this.state as MutableState<Boolean>).value = false
}
2 -> {
    (this.state as MutableState<Boolean>).value = false
}
3 -> {
    (this.state.value as () -> Unit).invoke()
}
else -> {
    (this.state.value as () -> Unit).invoke()
}
    }
}
}
