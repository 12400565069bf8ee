package androidx.compose.runtime

import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Snapshot apply observers R8 merged under this name: 27 is a recomposer's; while the recomposer
 * is running, the changed state objects are recorded as invalidations and a waiting frame is
 * resumed. The recomposer's private state is reached through reflection, as this class is not its own.
 */
class `ComposerKt$$ExternalSyntheticLambda0`(
  private val classId: Int,
  private val recomposer: Recomposer,
) : (Set<Any>, Snapshot) -> Unit {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(changed: Set<Any>, snapshot: Snapshot) {
    val lock = field("stateLock")!!
    val state = Recomposer::class.java.getMethod("access\$get_state\$p", Recomposer::class.java).invoke(null, recomposer) as MutableStateFlow<Recomposer.State>
    synchronized(lock) {
      if (state.value >= Recomposer.State.Idle) {
        (field("snapshotInvalidations") as MutableScatterSet<Any>).addAll(changed)
        Recomposer::class.java.getMethod("access\$deriveStateLocked", Recomposer::class.java).invoke(null, recomposer) as CancellableContinuation<Unit>?
      } else {
        null
      }
    }?.resume(Unit)
  }

  private fun field(name: String): Any? = Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }.get(recomposer)
}
