/*
 * Starts one of two coroutine jobs in the given scope, chosen by which constructor built the
 * object. Each constructor packs different dependencies into the same untyped fields, and invoke
 * casts them back by classId, so the fields only make sense together with that id. Id 0 always
 * launches work with the AI service, preferences and Json. Id 1 launches work with the playlist
 * repository only when the entered text is not blank, marking progress first.
 */
package app.torvozo.mpvrx.ui.preferences

import android.content.Context

import androidx.compose.runtime.MutableState

import app.torvozo.mpvrx.database.repository.PlaylistRepository
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService

import coil3.network.NetworkFetcherDoFetchFetchResult1

import kotlinx.coroutines.CoroutineScope
import app.torvozo.mpvrx.compat.JobKt
import kotlinx.serialization.json.Json

class AiIntegrationScreenExternalSyntheticLambda74 : Function0<Any> {
    val classId: Int
    val scope: CoroutineScope
    /**
     * Holds the AiService for id 0 and the PlaylistRepository for id 1; config holds AiPreferences
     * or a Context, and extra holds Json or a further state, in the same pairing.
     */
    val source: Any?
    val textState: MutableState<Any?>
    val progressState: MutableState<Any?>
    val config: Any?
    val extra: Any?
    val outputState: MutableState<Any?>

    constructor(
        scope: CoroutineScope,
        aiService: AiService,
        mutableState: MutableState<Any?>,
        mutableState2: MutableState<Any?>,
        aiPreferences: AiPreferences,
        json: Json,
        mutableState3: MutableState<Any?>
    ) {
        this.classId = 0
        this.scope = scope
        this.source = aiService
        this.textState = mutableState
        this.progressState = mutableState2
        this.config = aiPreferences
        this.extra = json
        this.outputState = mutableState3
    }

    constructor(
        scope: CoroutineScope,
        mutableState: MutableState<Any?>,
        mutableState2: MutableState<Any?>,
        playlistRepository: PlaylistRepository,
        mutableState3: MutableState<Any?>,
        context: Context,
        mutableState4: MutableState<Any?>
    ) {
        this.classId = 1
        this.scope = scope
        this.source = playlistRepository
        this.textState = mutableState
        this.progressState = mutableState2
        this.config = context
        this.extra = mutableState4
        // The third state goes to outputState and the fourth to extra, so the parameter order does
        // not follow the field order.
        this.outputState = mutableState3
    }

    override fun invoke(): Any {
        val unit = Unit
        val coroutineScope = this.scope
        when (this.classId) {
            0 -> {
                val aiService = this.source as AiService
                val preferences = this.config as AiPreferences
                val json = this.extra as Json
                JobKt.`launch$default`(
                    coroutineScope,
                    null,
                    NetworkFetcherDoFetchFetchResult1(
                        aiService, textState, progressState, preferences, json, outputState, null, 8
                    ),
                    3
                )
            }
            else -> {
                val playlistRepository = this.source as PlaylistRepository
                val context = this.config as Context
                val mutableState = this.extra as MutableState<*>
                // Requires textState to hold a non-null String, since null or another type throws
                // rather than counting as blank; whitespace-only text such as "  " launches
                // nothing and leaves progress unchanged.
                if (!(textState.value as String).isBlank()) {
                    val mutableState2 = progressState
                    // Set before the launch, so progress is already on when the coroutine starts.
                    mutableState2.value = true
                    JobKt.`launch$default`(
                        coroutineScope,
                        null,
                        NetworkFetcherDoFetchFetchResult1(
                            playlistRepository, textState, outputState, context, mutableState2, mutableState, null, 6
                        ),
                        3
                    )
                }
            }
        }
        return unit
    }
}
