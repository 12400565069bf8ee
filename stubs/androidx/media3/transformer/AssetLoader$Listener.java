// Stand-in for androidx.media3, which is not served here: AssetLoader.Listener under its binary name; no member of it
// is called here.
package androidx.media3.transformer;

public interface AssetLoader$Listener {}
