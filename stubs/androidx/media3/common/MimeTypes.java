// Stand-in for androidx.media3, which is not served here: MIME type helpers.
package androidx.media3.common;

public final class MimeTypes {
    private MimeTypes() {}

    public static boolean isImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image/");
    }
}
