// Stand-in for androidx.media3, which is not served here: an asset loader; no member of it is called here.
package androidx.media3.transformer;

public interface AssetLoader {}
