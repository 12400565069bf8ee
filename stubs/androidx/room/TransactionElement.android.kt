// Stand-in for Room's Android internals (TransactionElement, RoomDatabase.suspendingTransactionContext),
// which room-runtime-jvm does not have: the coroutine context element that marks a transaction and
// the database's thread-local transaction context. The served Room runs its transactions itself; the
// element only names the dispatcher the transaction runs on, and each database gets its own
// thread-local.
package androidx.room

import java.util.WeakHashMap
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

class TransactionElement(val transactionDispatcher: ContinuationInterceptor) : CoroutineContext.Element {
  override val key: CoroutineContext.Key<TransactionElement> get() = Key

  companion object Key : CoroutineContext.Key<TransactionElement>
}

private val transactionContexts = WeakHashMap<RoomDatabase, ThreadLocal<CoroutineContext>>()

val RoomDatabase.suspendingTransactionContext: ThreadLocal<CoroutineContext>
  get() = synchronized(transactionContexts) { transactionContexts.getOrPut(this) { ThreadLocal() } }
