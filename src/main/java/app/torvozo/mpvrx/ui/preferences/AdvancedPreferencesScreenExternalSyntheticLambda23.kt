/*
 * Renders a card of advanced preference rows through one Function3 whose classId picks its role: 0
 * supplies card content for a lazy list item, and any other value draws the card body inside a
 * column. The classId-0 path builds a new instance with the same preferences, scope, context and
 * both strings but classId 1, and hands it to PreferenceCard as content, so both paths work from
 * the same captured values. The body lays out, in order, a recently-played switch, a clear-history
 * row with a confirmation dialog, three more rows whose summaries a launched effect fills, and a
 * thumbnail-cache confirmation dialog, with dividers between rows. All state lives in composer
 * slots, so the order of remember calls must stay fixed from one recomposition to the next.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.torvozo.mpvrx.ui.preferences

import android.content.Context

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.style.`StyleOuterNode$$ExternalSyntheticLambda3`
import androidx.compose.material3.`SheetDefaultsKt$$ExternalSyntheticLambda7`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.torvozo.mpvrx.compat.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.torvozo.mpvrx.compat.Expect_jvmKt
import androidx.room.`InvalidationTracker$implementation$1`

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.database.MpvRxDatabase
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.preferences.AdvancedPreferences
import app.torvozo.mpvrx.preferences.preference.AndroidPreference
import app.torvozo.mpvrx.presentation.components.SliderItemKt
import app.torvozo.mpvrx.repository.ai.`AiService$verifyModel$2` as AiServiceVerifyModel2
import app.torvozo.mpvrx.ui.browser.sheets.PlayLinkSheetKtExternalSyntheticLambda6
import app.torvozo.mpvrx.ui.editor.`MpvHelpScreen$$ExternalSyntheticLambda11`
import app.torvozo.mpvrx.ui.mediainfo.`MediaInfoActivity$$ExternalSyntheticLambda36` as MediaInfoActivityExternalSyntheticLambda36
import app.torvozo.mpvrx.ui.preferences.components.ThemePickerKt

import app.torvozo.mpvrx.compat.DecodeUtils

import app.torvozo.mpvrx.compat.`ToNumberPolicy$EnumUnboxingLocalUtility`

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

import me.zhanghai.compose.preference.Icons

import app.torvozo.mpvrx.compat.Validate
import app.torvozo.mpvrx.compat.KoinApplicationKt
import org.koin.core.scope.Scope
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.end

/**
 * Constructor values are kept in fields so the classId-1 copy made by the wrapping path receives
 * them unchanged; text1 reaches only the clear-history confirm action and text2 only the last
 * row's click action.
 */
class AdvancedPreferencesScreenExternalSyntheticLambda23(
    preferences: AdvancedPreferences,
    scope: CoroutineScope,
    context: Context,
    s: String,
    s1: String,
    i: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Chooses the branch in invoke: 0 wraps the body in a card, and every other value renders the
     * body itself.
     */
    val classId: Int = i
    val preferences: AdvancedPreferences = preferences
    val scope: CoroutineScope = scope
    val context: Context = context
    val text1: String = s
    val text2: String = s1

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        when (this.classId) {
            0 -> {
                val PreferenceCard = obj as LazyItemScopeImpl
                val GapComposer = obj2 as GapComposer
                val intValue = obj3 as Int
                // The content runs only when shouldExecute accepts the low bit and whether the
                // bits masked by 17 differ from exactly 16; for example, flags of 16 give false
                // for that second argument and 17 gives true. Otherwise skipToGroupEnd keeps the
                // output from the previous composition.
                if (GapComposer.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
                    // The nested instance uses classId 1, so PreferenceCard's content takes the
                    // else branch; the key -1958800474 lets the composer find the same remembered
                    // content lambda on later passes.
                    CardPreferencesKt.PreferenceCard(null, Expect_jvmKt.rememberComposableLambda(-1958800474, AdvancedPreferencesScreenExternalSyntheticLambda23(this.preferences, this.scope, this.context, this.text1, this.text2, 1), GapComposer), GapComposer, 48)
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
                    // rememberedValue returns Composer.Empty the first time this slot is reached,
                    // which is the cue to create and store the state; later passes read the same
                    // slot back because slots are matched by call order.
                    var rememberedValue = GapComposer2.rememberedValue()
                    val policy = Composer.Companion.Empty
                    if (rememberedValue === policy) {
                        rememberedValue = Updater.`mutableStateOf$default`(false)
                        GapComposer2.updateRememberedValue(rememberedValue)
                    }
                    // This flag decides whether the clear-history confirmation dialog is composed
                    // further down.
                    val mutableState = rememberedValue as MutableState<Boolean>
                    val currentKoinScope: Scope = KoinApplicationKt.currentKoinScope(GapComposer2)
                    val changed = GapComposer2.changed(null) or GapComposer2.changed(currentKoinScope)
                    val rememberedValue2 = GapComposer2.rememberedValue()
                    // The database comes from the current Koin scope through the ToNumberPolicy
                    // helper when the scope changed or the slot is empty; otherwise the slot's
                    // existing value is cast and used.
                    val mpvRxDatabase = (if (changed || rememberedValue2 === policy) `ToNumberPolicy$EnumUnboxingLocalUtility`.m(MpvRxDatabase::class.java, currentKoinScope, null, null, GapComposer2) else rememberedValue2) as MpvRxDatabase
                    val advancedPreferences = this.preferences
                    // The collected enableRecentlyPlayed value drives the switch and keys the
                    // effect below.
                    val collectAsState: State<*> = Validate.collectAsState(advancedPreferences.enableRecentlyPlayed, GapComposer2)
                    var rememberedValue3 = GapComposer2.rememberedValue()
                    if (rememberedValue3 === policy) {
                        rememberedValue3 = Updater.`mutableStateOf$default`(0)
                        GapComposer2.updateRememberedValue(rememberedValue3)
                    }
                    // A count that starts at 0; its value decides which summary string the
                    // clear-history row shows.
                    val mutableState2 = rememberedValue3 as MutableState<Int>
                    val bool = collectAsState.value as Boolean
                    val changed2 = GapComposer2.changed(collectAsState)
                    var rememberedValue4 = GapComposer2.rememberedValue()
                    if (changed2 || rememberedValue4 === policy) {
                        // The effect block receives the collected state and the count holder, and
                        // is rebuilt only when the State object itself changes, not when its value
                        // does.
                        rememberedValue4 = AiServiceVerifyModel2(collectAsState, mutableState2, null, 24)
                        GapComposer2.updateRememberedValue(rememberedValue4)
                    }
                    // Keyed on the current Boolean, so the effect is cancelled and started again
                    // each time the switch value flips.
                    Updater.LaunchedEffect(GapComposer2, bool, rememberedValue4 as Function2<CoroutineScope, Continuation<Unit>, Any?>)
                    val booleanValue = collectAsState.value as Boolean
                    val enableRecentlyPlayed = advancedPreferences.enableRecentlyPlayed
                    val changedInstance = GapComposer2.changedInstance(enableRecentlyPlayed)
                    var rememberedValue5 = GapComposer2.rememberedValue()
                    if (changedInstance || rememberedValue5 === policy) {
                        // Built from the preference object, AndroidPreference and its set method's
                        // name and signature, then used as the switch's change callback; a new one
                        // is made only when a different preference instance appears.
                        rememberedValue5 = `InvalidationTracker$implementation$1`(1, enableRecentlyPlayed, AndroidPreference::class.java, "set", "set(Ljava/lang/Object;)V", 0, 22)
                        GapComposer2.updateRememberedValue(rememberedValue5)
                    }
                    ThemePickerKt.SwitchPreference(booleanValue, rememberedValue5 as Function1<Boolean, Unit>, CardPreferencesKt._lambda_1813326552, CardPreferencesKt.lambda_1354264199, null, false, null, null, null, GapComposer2, 3456, 496)
                    CardPreferencesKt.PreferenceDivider(null, GapComposer2, 0)
                    val stringResource: String
                    // With a count of 3 the recently-played string is formatted with 3 as its
                    // argument; with 0 or a negative count the "none" string is used instead. Each
                    // branch uses its own replace-group key so their slots never mix.
                    if (mutableState2.value > 0) {
                        GapComposer2.startReplaceGroup(1097034145)
                        stringResource = DecodeUtils.stringResource(R.string.pref_clear_playback_history_recently_played, arrayOf<Any>(mutableState2.value), GapComposer2)
                        GapComposer2.end(false)
                    } else {
                        stringResource = `ToNumberPolicy$EnumUnboxingLocalUtility`.m(GapComposer2, 1097161617, R.string.pref_clear_playback_history_recently_played_none, GapComposer2, false)
                    }
                    val rememberComposableLambda: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(879392186, `SheetDefaultsKt$$ExternalSyntheticLambda7`(stringResource, 21), GapComposer2)
                    var rememberedValue6 = GapComposer2.rememberedValue()
                    if (rememberedValue6 === policy) {
                        // Click handler over the dialog flag; it is created once because it
                        // captures only remembered state.
                        rememberedValue6 = AiIntegrationScreenExternalSyntheticLambda58(mutableState, 6)
                        GapComposer2.updateRememberedValue(rememberedValue6)
                    }
                    Icons.Preference(CardPreferencesKt._lambda_1794424002, null, false, null, rememberComposableLambda, rememberedValue6 as Function0<Unit>, GapComposer2, 1597446, 46)
                    if (mutableState.value) {
                        GapComposer2.startReplaceGroup(1098080209)
                        val stringResource2 = DecodeUtils.stringResource(R.string.pref_advanced_clear_playback_history_confirm_title, GapComposer2)
                        val stringResource3 = DecodeUtils.stringResource(R.string.pref_advanced_clear_playback_history_confirm_subtitle, GapComposer2)
                        // The confirm action is rebuilt whenever the scope, database, context or
                        // text1 changes, so a shown dialog always calls into the current
                        // instances; it also captures the dialog flag.
                        val changed3 = GapComposer2.changedInstance(this.scope) or GapComposer2.changedInstance(mpvRxDatabase) or GapComposer2.changedInstance(this.context) or GapComposer2.changed(this.text1)
                        var rememberedValue7 = GapComposer2.rememberedValue()
                        if (changed3 || rememberedValue7 === policy) {
                            rememberedValue7 = `StyleOuterNode$$ExternalSyntheticLambda3`(this.scope, mpvRxDatabase, this.context, this.text1, mutableState, 12)
                            GapComposer2.updateRememberedValue(rememberedValue7)
                        }
                        val function0 = rememberedValue7 as Function0<Unit>
                        var rememberedValue8 = GapComposer2.rememberedValue()
                        if (rememberedValue8 === policy) {
                            // Dismiss handler over the same dialog flag, created once like the
                            // click handler.
                            rememberedValue8 = AiIntegrationScreenExternalSyntheticLambda58(mutableState, 7)
                            GapComposer2.updateRememberedValue(rememberedValue8)
                        }
                        SliderItemKt.ConfirmDialog(stringResource2, stringResource3, function0, rememberedValue8 as Function0<Unit>, null, null, GapComposer2, 3072, 48)
                        GapComposer2.end(false)
                    } else {
                        // When no dialog is shown an empty group is still opened and closed, so
                        // each branch leaves a group of its own at this point.
                        GapComposer2.startReplaceGroup(1099536124)
                        GapComposer2.end(false)
                    }
                    CardPreferencesKt.PreferenceDivider(null, GapComposer2, 0)
                    var rememberedValue9 = GapComposer2.rememberedValue()
                    if (rememberedValue9 === policy) {
                        // Seeded from mpvConf only when the slot is first created; later
                        // recompositions keep whatever text the state holds at that moment.
                        rememberedValue9 = Updater.`mutableStateOf$default`(advancedPreferences.mpvConf.get())
                        GapComposer2.updateRememberedValue(rememberedValue9)
                    }
                    val mutableState3 = rememberedValue9 as MutableState<String>
                    var rememberedValue10 = GapComposer2.rememberedValue()
                    if (rememberedValue10 === policy) {
                        rememberedValue10 = Updater.`mutableStateOf$default`(false)
                        GapComposer2.updateRememberedValue(rememberedValue10)
                    }
                    // This flag decides whether the thumbnail-cache confirmation dialog is
                    // composed.
                    val mutableState4 = rememberedValue10 as MutableState<Boolean>
                    val currentKoinScope2: Scope = KoinApplicationKt.currentKoinScope(GapComposer2)
                    val changed4 = GapComposer2.changed(null) or GapComposer2.changed(currentKoinScope2)
                    val rememberedValue11 = GapComposer2.rememberedValue()
                    // Same lookup rule as the database above, applied to ThumbnailRepository.
                    val thumbnailRepository = (if (changed4 || rememberedValue11 === policy) `ToNumberPolicy$EnumUnboxingLocalUtility`.m(ThumbnailRepository::class.java, currentKoinScope2, null, null, GapComposer2) else rememberedValue11) as ThumbnailRepository
                    var rememberedValue12 = GapComposer2.rememberedValue()
                    if (rememberedValue12 === policy) {
                        // Three Long holders and one Int holder all start at zero and are filled
                        // by the effect below; each one feeds the summary of one of the following
                        // rows.
                        rememberedValue12 = Updater.`mutableStateOf$default`(0L)
                        GapComposer2.updateRememberedValue(rememberedValue12)
                    }
                    val mutableState5 = rememberedValue12 as MutableState<Long>
                    var rememberedValue13 = GapComposer2.rememberedValue()
                    if (rememberedValue13 === policy) {
                        rememberedValue13 = Updater.`mutableStateOf$default`(0L)
                        GapComposer2.updateRememberedValue(rememberedValue13)
                    }
                    val mutableState6 = rememberedValue13 as MutableState<Long>
                    var rememberedValue14 = GapComposer2.rememberedValue()
                    if (rememberedValue14 === policy) {
                        rememberedValue14 = Updater.`mutableStateOf$default`(0L)
                        GapComposer2.updateRememberedValue(rememberedValue14)
                    }
                    val mutableState7 = rememberedValue14 as MutableState<Long>
                    var rememberedValue15 = GapComposer2.rememberedValue()
                    if (rememberedValue15 === policy) {
                        rememberedValue15 = Updater.`mutableStateOf$default`(0)
                        GapComposer2.updateRememberedValue(rememberedValue15)
                    }
                    val mutableState8 = rememberedValue15 as MutableState<Int>
                    val changedInstance2 = GapComposer2.changedInstance(this.context)
                    var rememberedValue16 = GapComposer2.rememberedValue()
                    if (changedInstance2 || rememberedValue16 === policy) {
                        // The effect block captures the context and all four holders, and is
                        // rebuilt only when a different context instance is seen.
                        rememberedValue16 = AdvancedPreferencesScreenContent8Lambda(this.context, mutableState5, mutableState6, mutableState8, mutableState7, null, 0)
                        GapComposer2.updateRememberedValue(rememberedValue16)
                    }
                    // Keyed on Unit, the effect starts once when this body enters composition and
                    // is not restarted by recomposition, even if a new block is remembered after
                    // the context changes.
                    Updater.LaunchedEffect(GapComposer2, Unit, rememberedValue16 as Function2<CoroutineScope, Continuation<Unit>, Any?>)
                    // This row's summary reads mutableState5.
                    val rememberComposableLambda2: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(-901582429, `MpvHelpScreen$$ExternalSyntheticLambda11`(mutableState5, 19), GapComposer2)
                    val changedInstance3 = GapComposer2.changedInstance(this.scope) or GapComposer2.changedInstance(this.context) or GapComposer2.changedInstance(advancedPreferences)
                    var rememberedValue17 = GapComposer2.rememberedValue()
                    if (changedInstance3 || rememberedValue17 === policy) {
                        // The click action captures the scope, context, preferences and the
                        // mpvConf text state, and is rebuilt when any of the first three instances
                        // changes.
                        rememberedValue17 = `GapComposer$$ExternalSyntheticLambda0`(this.scope, this.context, advancedPreferences, mutableState3, 18)
                        GapComposer2.updateRememberedValue(rememberedValue17)
                    }
                    Icons.Preference(CardPreferencesKt._lambda_2048496089, null, false, null, rememberComposableLambda2, rememberedValue17 as Function0<Unit>, GapComposer2, 24582, 46)
                    CardPreferencesKt.PreferenceDivider(null, GapComposer2, 0)
                    // The thumbnail row's summary reads mutableState6, and its click action works
                    // on the thumbnail dialog flag.
                    val rememberComposableLambda3: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(1739447362, `MpvHelpScreen$$ExternalSyntheticLambda11`(mutableState6, 20), GapComposer2)
                    var rememberedValue18 = GapComposer2.rememberedValue()
                    if (rememberedValue18 === policy) {
                        rememberedValue18 = AiIntegrationScreenExternalSyntheticLambda58(mutableState4, 8)
                        GapComposer2.updateRememberedValue(rememberedValue18)
                    }
                    Icons.Preference(CardPreferencesKt.lambda_592533702, null, false, null, rememberComposableLambda3, rememberedValue18 as Function0<Unit>, GapComposer2, 1597446, 46)
                    if (mutableState4.value) {
                        GapComposer2.startReplaceGroup(1104302994)
                        val stringResource4 = DecodeUtils.stringResource(R.string.pref_thumbnail_cache_confirm_title, GapComposer2)
                        val stringResource5 = DecodeUtils.stringResource(R.string.pref_thumbnail_cache_confirm_subtitle, GapComposer2)
                        // The thumbnail confirm action is rebuilt when the scope, repository or
                        // context changes, and it captures the dialog flag as well.
                        val changed5 = GapComposer2.changedInstance(this.scope) or GapComposer2.changedInstance(thumbnailRepository) or GapComposer2.changedInstance(this.context)
                        var rememberedValue19 = GapComposer2.rememberedValue()
                        if (changed5 || rememberedValue19 === policy) {
                            rememberedValue19 = `GapComposer$$ExternalSyntheticLambda0`(this.scope, thumbnailRepository, this.context, mutableState4, 19)
                            GapComposer2.updateRememberedValue(rememberedValue19)
                        }
                        val function02 = rememberedValue19 as Function0<Unit>
                        var rememberedValue20 = GapComposer2.rememberedValue()
                        if (rememberedValue20 === policy) {
                            rememberedValue20 = AiIntegrationScreenExternalSyntheticLambda58(mutableState4, 9)
                            GapComposer2.updateRememberedValue(rememberedValue20)
                        }
                        SliderItemKt.ConfirmDialog(stringResource4, stringResource5, function02, rememberedValue20 as Function0<Unit>, null, null, GapComposer2, 3072, 48)
                        GapComposer2.end(false)
                    } else {
                        // As with the other dialog, an empty group keeps the slot layout the same
                        // whether or not the dialog is shown.
                        GapComposer2.startReplaceGroup(1105481180)
                        GapComposer2.end(false)
                    }
                    CardPreferencesKt.PreferenceDivider(null, GapComposer2, 0)
                    // The last row's summary is built from mutableState7 and mutableState8
                    // together.
                    val rememberComposableLambda4: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(85509857, PlayLinkSheetKtExternalSyntheticLambda6(mutableState7, mutableState8, 8), GapComposer2)
                    // Its click action depends on the scope, the context and text2, and is rebuilt
                    // when any of them changes.
                    val changedInstance4 = GapComposer2.changedInstance(this.scope) or GapComposer2.changedInstance(this.context) or GapComposer2.changed(this.text2)
                    var rememberedValue21 = GapComposer2.rememberedValue()
                    if (changedInstance4 || rememberedValue21 === policy) {
                        rememberedValue21 = MediaInfoActivityExternalSyntheticLambda36(this.scope, this.context, this.text2, 3)
                        GapComposer2.updateRememberedValue(rememberedValue21)
                    }
                    Icons.Preference(CardPreferencesKt._lambda_1061403803, null, false, null, rememberComposableLambda4, rememberedValue21 as Function0<Unit>, GapComposer2, 24582, 46)
                } else {
                    // When skipped, every row, dialog and effect above stays as the previous
                    // composition left it.
                    GapComposer2.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
