/*
 * Produces a value for an integer id. The values are serializers for the MainScreen object, for
 * FileSystemBrowserRootScreen and for lists of repository or string items, plus a zero Dp, the
 * number 3 and fresh Compose states. One id instead sets the copy/paste cancel flag. Every call
 * builds a new object, so a caller that needs one shared state must keep the instance it gets
 * back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.browser

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp

import app.torvozo.mpvrx.repository.ai.TogChoice
import app.torvozo.mpvrx.repository.ai.TogMessage
import app.torvozo.mpvrx.repository.ai.TogModel
import app.torvozo.mpvrx.repository.wyzie.VideasyTmdbTrendingItem
import app.torvozo.mpvrx.repository.wyzie.WyzieEpisode
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.repository.wyzie.WyzieSourceItem
import app.torvozo.mpvrx.repository.wyzie.WyzieTmdbResult
import app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserRootScreen
import app.torvozo.mpvrx.utils.media.CopyPasteOps

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * The id is fixed at construction, so each instance always returns the same kind of value.
 */
class `MainScreen$$ExternalSyntheticLambda6`(private val classId:Int):Function0<Any?>{override fun invoke():Any?{return when(this.classId){
0 -> ObjectSerializer("app.torvozo.mpvrx.ui.browser.MainScreen", MainScreen, emptyArray())
1 -> ArrayListSerializer(TogMessage.serializer())
2 -> ArrayListSerializer(TogModel.serializer())
3 -> ArrayListSerializer(TogChoice.serializer())
4 -> ArrayListSerializer(VideasyTmdbTrendingItem.serializer())
5 -> ArrayListSerializer(WyzieEpisode.serializer())
// Seven ids share the same list-of-strings serializer.
6, 7, 8, 9, 11, 12, 13 -> ArrayListSerializer(StringSerializer)
10 -> ArrayListSerializer(WyzieSourceItem.serializer())
14 -> ArrayListSerializer(WyzieTmdbResult.serializer())
15 -> ArrayListSerializer(WyzieSeason.serializer())
16 -> Dp(0f)
17 -> mutableStateOf(false)
18 -> 3
19 -> mutableStateOf(false)
20 -> ObjectSerializer("app.torvozo.mpvrx.ui.browser.filesystem.FileSystemBrowserRootScreen", FileSystemBrowserRootScreen, emptyArray())
21 -> mutableStateOf(false)
22 -> mutableStateOf(false)
23 -> mutableStateOf(false)
24 -> {
    // This is the only id with a side effect. It sets CopyPasteOps.isCancelled to true and returns
    // Unit, not a value.
    CopyPasteOps.isCancelled.set(true)
    Unit
}
25 -> mutableStateOf(false)
26 -> mutableStateOf(false)
27 -> mutableStateOf("")
// Id 28 and every id not listed, including negative ones, yield a new state holding false.
28 -> mutableStateOf(false)
else -> mutableStateOf(false)
    }
}
}
