// Stand-in for androidx.media3, which is not served here: DataSource.Factory under its binary name, as the R8-form
// callers import it.
package androidx.media3.datasource;

public interface DataSource$Factory {
    DataSource createDataSource();
}
