// Stand-in for androidx.lifecycle's AndroidViewModel, which the served desktop lifecycle lacks.
package androidx.lifecycle

import android.app.Application

open class AndroidViewModel(@JvmField val application: Application) : ViewModel() {
  @Suppress("UNCHECKED_CAST")
  fun <T : Application> getApplication(): T = application as T
}
