// Stand-in for androidx.media3, which is not served here: holds the progress, in percent, Transformer.getProgress
// reports.
package androidx.media3.transformer;

public final class ProgressHolder {
    public int progress;
}
