/*
 * A suspend block that serves two unrelated jobs, selected by classId and fixed by whichever
 * constructor built it. Mode 0 takes a file path and a PlayerActivity. If the file exists, it asks
 * the activity for the sibling files; when there is more than one and the chosen file is among
 * them, it switches to the main dispatcher to run AppOnCreate3 with the URI list and the file's
 * index. Mode 1 collects thumbnailRepository.thumbnailReadyKeys with a
 * NetworkVideoCardThumbnailCollector built from the stored file, key, connection and state. In
 * mode 0, label records where to resume: 0 means start, 2 means waiting for the sibling lookup,
 * and 1 means waiting for the main-thread switch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.torvozo.mpvrx.ui.player

import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState
import app.torvozo.mpvrx.AppOnCreate3
import app.torvozo.mpvrx.domain.network.NetworkConnection
import app.torvozo.mpvrx.domain.network.NetworkFile
import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.ui.browser.cards.NetworkVideoCardThumbnailCollector
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.torvozo.mpvrx.compat.withContext
import app.torvozo.mpvrx.compat.collect

/**
 * Fields are shared between the modes with different meanings. owner is the activity or the
 * NetworkFile, and label is the resume point in mode 0 but the thumbnail key in mode 1.
 */
class PlayerActivityGeneratePlaylistFromFolder1 : SuspendLambda, Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private val classId: Int
    private val currentPath: String?
    private val owner: Any?
    private var label: Int = 0
    private var repository: Any? = null
    private var connection: Any? = null
    /**
     * In mode 0 this holds the CoroutineScope handed to create; in mode 1 it holds the
     * MutableState given to the constructor.
     */
    private var savedState: Any? = null

    /**
     * Mode 0 leaves repository, connection and savedState null until create fills savedState.
     */
    constructor(path: String, activity: PlayerActivity, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.classId = 0
        this.currentPath = path
        this.owner = activity
    }

    constructor(path: String?, repository: ThumbnailRepository, file: NetworkFile, key: Int, networkConnection: NetworkConnection, mutableState: MutableState<*>, continuation: Continuation<Any?>?) : super(2, continuation) {
        this.classId = 1
        this.currentPath = path
        this.repository = repository
        this.owner = file
        this.label = key
        this.connection = networkConnection
        this.savedState = mutableState
    }

    /**
     * Each launch gets a fresh instance that copies the captured values. Mode 0 also keeps the
     * scope argument, while mode 1 ignores it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (classId) {
            0 -> {
                val coroutine = PlayerActivityGeneratePlaylistFromFolder1(currentPath!!, owner as PlayerActivity, completion as Continuation<Any?>)
                coroutine.savedState = value
                coroutine
            }
            else -> PlayerActivityGeneratePlaylistFromFolder1(
                currentPath, repository as ThumbnailRepository, owner as NetworkFile,
                label, connection as NetworkConnection, savedState as MutableState<*>, completion as Continuation<Any?>
            )
        }
    }

    /**
     * Starting always resumes the new instance with Result.success(Unit), so its label is still 0
     * on the first pass.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? = (create(p1, p2) as PlayerActivityGeneratePlaylistFromFolder1).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(param: Result<Any?>): Any? {
        return when (classId) {
            0 -> run {
                // Resumed after the main-thread playlist switch below: the job is done.
                if (label == 1) {
                    param.onFailure { Log.e("mpvrx", "Failed to auto-generate playlist", it) }
                    return@run Unit
                }
                val playerActivity = owner as PlayerActivity
                runCatching {
                    val it = File(currentPath!!)
                    if (it.exists()) {
                        val launchSource = playerActivity.intent.getStringExtra("launch_source") ?: ""
                        // label is set to 2 before the call, so that resuming with the sibling
                        // list takes the getOrThrow branch. A failed result rethrows there, and
                        // runCatching then logs it.
                        val siblings = if (label == 2) param.getOrThrow() else {
                            label = 2
                            PlayerActivity.`access$resolveAutoPlaylistSiblingFiles`(playerActivity, it, launchSource, this)
                        }
                        // runCatching is inline, so this return leaves run and hands the
                        // suspension marker back from invokeSuspend.
                        if (siblings == COROUTINE_SUSPENDED) return@run siblings
                        val files = siblings as List<File>
                        // With zero or one sibling, no playlist is built.
                        if (files.size > 1) {
                            val uriList = ArrayList(files.map { f -> Uri.fromFile(f) })
                            // Backslashes are normalised on both sides before comparing, so
                            // "C:\a\b.mp4" matches "C:/a/b.mp4".
                            val selectedPath = it.absolutePath.replace("\\", "/")
                            var index = -1
                            for ((idx, file) in files.withIndex()) {
                                if (file.absolutePath.replace("\\", "/") == selectedPath) {
                                    index = idx
                                    break
                                }
                            }
                            // If the chosen file is missing from the sibling list, the block
                            // finishes without switching.
                            if (index != -1) {
                                // label is set to 1 before suspending, so that resumption lands in
                                // the early check at the top.
                                label = 1
                                val switched = withContext(Dispatchers.Main, AppOnCreate3(playerActivity, uriList, index, null), this)
                                if (switched == COROUTINE_SUSPENDED) return@run switched
                            }
                        }
                    }
                }.onFailure { Log.e("mpvrx", "Failed to auto-generate playlist", it) }
                Unit
            }
            else -> {
                // A null path ends mode 1 at once, without collecting.
                val path = currentPath ?: return Unit
                val thumbnailRepository = repository as ThumbnailRepository
                // Collecting the shared flow never completes normally
                thumbnailRepository.thumbnailReadyKeys.collect(
                    NetworkVideoCardThumbnailCollector(path, thumbnailRepository, owner as NetworkFile, label, connection as NetworkConnection, savedState as MutableState<Bitmap?>),
                    this
                )
                // The value returned by collect is not inspected; the caller is always told the
                // block suspended.
                COROUTINE_SUSPENDED
            }
        }
    }
}
