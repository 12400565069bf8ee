// Stand-in for androidx.navigation3:navigation3-runtime (entry metadata), which is not served here; the
// served navigation3-ui links against these classes with these JVM signatures.
package androidx.navigation3.runtime

/** A typed key into a NavEntry's metadata map; the map holds the value under the key's toString(). */
interface NavMetadataKey<T>

operator fun <T> Map<String, Any>.get(key: NavMetadataKey<T>): T? {
  @Suppress("UNCHECKED_CAST")
  return this[key.toString()] as T?
}

class MetadataScope {
  private val map = LinkedHashMap<String, Any>()

  fun <T : Any> put(key: NavMetadataKey<T>, value: T) {
    map[key.toString()] = value
  }

  fun build(): Map<String, Any> = map.toMap()
}
