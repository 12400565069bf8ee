/*
 * Renders a card with a notification-style list preference, using the same classId dispatch: 0
 * wraps a new classId-1 instance in PreferenceCard, and any other value draws the list inside the
 * card's column. The options are the NotificationStyle entries whose isSupportedOn accepts the
 * running SDK level, computed once and kept in a composer slot. When the stored style is not
 * supported on this SDK, Media is shown instead, and a picked entry is passed on to the
 * preference's set method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import android.os.Build

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.room.`InvalidationTracker$implementation$1`

import app.torvozo.mpvrx.`MainActivity$$ExternalSyntheticLambda19`
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.ui.player.NotificationStyle

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

import me.zhanghai.compose.preference.Icons

import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.shouldExecute

/**
 * Only the preferences are captured; the classId-1 copy made by the wrapping path receives the
 * same object.
 */
class AdvancedPreferencesScreenExternalSyntheticLambda24(
    preferences: AdvancedPreferences,
    i: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    val classId: Int = i
    val preferences: AdvancedPreferences = preferences

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (this.classId) {
            0 -> {
                val PreferenceCard = obj as LazyItemScopeImpl
                val GapComposer = obj2 as GapComposer
                val intValue = obj3 as Int
                // Same flag check as in the other card: the body runs only when shouldExecute
                // agrees, otherwise the previous output is kept.
                if (GapComposer.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    CardPreferencesKt.PreferenceCard(null, Expect_jvmKt.rememberComposableLambda(1192755069, AdvancedPreferencesScreenExternalSyntheticLambda24(this.preferences, 1), GapComposer), GapComposer, 48)
                } else {
                    GapComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val PreferenceCard2 = obj as ColumnScopeInstance
                val GapComposer2 = obj2 as GapComposer
                val intValue2 = obj3 as Int
                if (GapComposer2.shouldExecute(intValue2 and 1, (intValue2 and 17) != 16)) {
                    val advancedPreferences = this.preferences
                    val collectAsState: State<*> = Validate.collectAsState(advancedPreferences.notificationStyle, GapComposer2)
                    var rememberedValue = GapComposer2.rememberedValue()
                    val policy = Composer.Companion.Empty
                    // Filtered only on first composition, which is enough because SDK_INT does not
                    // change while the process runs; the kept entries stay in their enum order.
                    if (rememberedValue === policy) {
                        val arrayList = ArrayList<NotificationStyle>()
                        rememberedValue = arrayList
                        val it = NotificationStyle.entries.iterator()
                        while (it.hasNext()) {
                            val notificationStyle = it.next()
                            if (notificationStyle.isSupportedOn(Build.VERSION.SDK_INT)) {
                                arrayList.add(notificationStyle)
                            }
                        }
                        GapComposer2.updateRememberedValue(rememberedValue)
                    }
                    val list = rememberedValue as List<NotificationStyle>
                    val notificationStyle2 = collectAsState.value as NotificationStyle
                    // Only the displayed value is replaced: an unsupported stored style shows as
                    // Media, and the stored preference keeps its old value until the user picks an
                    // entry.
                    var notificationStyle3: NotificationStyle? = if (notificationStyle2.isSupportedOn(Build.VERSION.SDK_INT)) notificationStyle2 else null
                    if (notificationStyle3 == null) {
                        notificationStyle3 = NotificationStyle.Media
                    }
                    val notificationStyle4 = advancedPreferences.notificationStyle
                    val changedInstance = GapComposer2.changedInstance(notificationStyle4)
                    var rememberedValue2 = GapComposer2.rememberedValue()
                    if (changedInstance || rememberedValue2 === policy) {
                        // The change callback is bound to the preference's set method and is
                        // rebuilt only when a different preference instance appears.
                        rememberedValue2 = `InvalidationTracker$implementation$1`(1, notificationStyle4, AndroidPreference::class.java, "set", "set(Ljava/lang/Object;)V", 0, 23)
                        GapComposer2.updateRememberedValue(rememberedValue2)
                    }
                    // The summary lambda is built around the displayed style, so after the
                    // fallback it describes Media rather than the unsupported stored style.
                    Icons.ListPreference(notificationStyle3, rememberedValue2 as Function1<NotificationStyle, Unit>, list, CardPreferencesKt._lambda_1163039258, null, false, null, Expect_jvmKt.rememberComposableLambda(76966122, `MainActivity$$ExternalSyntheticLambda19`(27, notificationStyle3), GapComposer2), null, AiIntegrationScreenLambda38(9), null, GapComposer2, 12585984, 1392)
                } else {
                    GapComposer2.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
