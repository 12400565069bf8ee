package okhttp3.internal

/**
 * Throw sites R8 outlined under this name: m throws an IllegalArgumentException, m$1 an
 * IllegalStateException, each with the message given.
 */
object `_UtilJvmKt$$ExternalSyntheticLambda1` {
  @JvmStatic
  fun m(message: String) {
    throw IllegalArgumentException(message)
  }

  @JvmStatic
  fun `m$1`(message: String) {
    throw IllegalStateException(message)
  }
}
