// Stand-in for androidx.media3, which is not served here: the default request properties an HTTP data source
// factory starts with (none set; no caller sets any).
package androidx.media3.datasource;

public final class HttpDataSource$RequestProperties {}
