/*
 * Pairs a signature string with a next index that is volatile, so updates are visible to other
 * threads.
 */
package app.torvozo.mpvrx.domain.thumbnail

data class FolderState(
    val signature: String,
    @Volatile var nextIndex: Int = 0,
  )
