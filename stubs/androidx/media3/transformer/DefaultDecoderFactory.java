// Stand-in for androidx.media3, which is not served here: the decoder factory; nothing is decoded here.
package androidx.media3.transformer;

public final class DefaultDecoderFactory {}
