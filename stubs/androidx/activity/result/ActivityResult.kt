// Stand-in for androidx.activity (activity results), which is not served here.
package androidx.activity.result

import android.content.Intent
import android.content.IntentSender
import android.os.Parcel
import android.os.Parcelable

/** A result as an activity returns it: its data intent and result code. */
class ActivityResult(val data: Intent?, val resultCode: Int) {
  override fun toString() = "ActivityResult{resultCode=$resultCode, data=$data}"
}

fun interface ActivityResultCallback<O> {
  fun onActivityResult(result: O)
}

abstract class ActivityResultLauncher<I> {
  abstract fun launch(input: I)

  abstract fun unregister()
}

/** An IntentSender to launch for a result, with its fill-in intent and flags. */
class IntentSenderRequest(
  @JvmField val intentSender: IntentSender,
  @JvmField val fillInIntent: Intent?,
  @JvmField val flagsMask: Int,
  @JvmField val flagsValues: Int,
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeParcelable(intentSender, flags)
    dest.writeParcelable(fillInIntent, flags)
    dest.writeInt(flagsMask)
    dest.writeInt(flagsValues)
  }
}
