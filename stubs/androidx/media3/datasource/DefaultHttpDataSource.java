// Stand-in for androidx.media3, which is not served here: an HTTP data source with its timeouts and default request
// properties; it opens nothing, since no caller reads from it.
package androidx.media3.datasource;

public final class DefaultHttpDataSource implements DataSource {
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final Object defaultRequestProperties;

    public DefaultHttpDataSource(int connectTimeoutMillis, int readTimeoutMillis, Object defaultRequestProperties) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.defaultRequestProperties = defaultRequestProperties;
    }
}
