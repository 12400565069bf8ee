// Stand-in for androidx.media3, which is not served here: a video effect; nothing renders it here.
package androidx.media3.common;

public interface Effect {}
