// Stand-in for Jetpack Compose's Android internals (AndroidPath), which no served package has: the
// Path implementation of Android. The paths Compose hands out on this host are Skia-backed, so the
// platform path is Compose's Path itself.
package androidx.compose.ui.graphics

typealias AndroidPath = Path
