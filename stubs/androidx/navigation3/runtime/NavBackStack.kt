// Stand-in for androidx.navigation3:navigation3-runtime (keys and back stack), which is not served here
// (Google's repository only); the served navigation3-ui links against these classes.
package androidx.navigation3.runtime

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/** Marks a class as a key of a navigation destination. */
interface NavKey

/** A back stack of keys, backed by snapshot state so that changes recompose its readers. */
class NavBackStack<T : NavKey> internal constructor(internal val base: SnapshotStateList<T>) :
  MutableList<T> by base, RandomAccess {
  constructor() : this(mutableStateListOf())

  constructor(vararg elements: T) : this(mutableStateListOf(*elements))
}
