// Stand-in for androidx.media3, which is not served here: BoxParser.SampleSizeBox under its binary name, as the
// R8-form callers import it.
package androidx.media3.extractor.mp4;

public interface BoxParser$SampleSizeBox {
    int getSampleCount();

    int getFixedSampleSize();

    int readNextSampleSize();
}
