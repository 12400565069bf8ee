// Stand-in for androidx.media3, which is not served here: a source of media data; no member of it is called here.
package androidx.media3.datasource;

public interface DataSource {}
