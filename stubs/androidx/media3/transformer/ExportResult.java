// Stand-in for androidx.media3, which is not served here: the outcome of an export; it holds the size of the file
// written (0 when none was).
package androidx.media3.transformer;

public final class ExportResult {
    public final long fileSizeBytes;

    ExportResult(long fileSizeBytes) {
        this.fileSizeBytes = fileSizeBytes;
    }
}
