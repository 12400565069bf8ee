// Stand-in for androidx.media3, which is not served here: a bitmap loader built from the settings holder the R8-form
// caller passes (executor, decode options, maximum size).
package androidx.media3.datasource;

public final class DataSourceBitmapLoader {
    public final Object settings;

    public DataSourceBitmapLoader(Object settings) {
        this.settings = settings;
    }
}
