// Stand-in for androidx.media3, which is not served here: AssetLoader.CompositionSettings under its binary name; no
// member of it is read here.
package androidx.media3.transformer;

public final class AssetLoader$CompositionSettings {}
