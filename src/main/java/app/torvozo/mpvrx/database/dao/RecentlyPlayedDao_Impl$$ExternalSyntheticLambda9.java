/*
 * A Function1 that, given a SQLiteConnection, updates the title, duration, size and dimensions of
 * the RecentlyPlayedEntity rows whose filePath matches the captured path. The six fields hold the
 * values captured when the update was requested and are bound to the statement in SQL parameter
 * order.
 */
package app.torvozo.mpvrx.database.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecentlyPlayedDao_Impl$$ExternalSyntheticLambda9 implements Function1 {
    /**
     * Title to store; may be null.
     */
    public final String f$1;
    public final long f$2;
    public final long f$3;
    public final int f$4;
    public final int f$5;
    /**
     * Path used only in the WHERE clause, so it identifies which rows change.
     */
    public final String f$6;

    public RecentlyPlayedDao_Impl$$ExternalSyntheticLambda9(String videoTitle, long duration,
            long fileSize, int width, int height, String filePath) {
        this.f$1 = videoTitle;
        this.f$2 = duration;
        this.f$3 = fileSize;
        this.f$4 = width;
        this.f$5 = height;
        this.f$6 = filePath;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
        // Throws NullPointerException at once if no connection was passed.
        sQLiteConnection.getClass();
        SQLiteStatement sQLiteStatementPrepare = sQLiteConnection
                .prepare(
                        "UPDATE RecentlyPlayedEntity SET videoTitle = ?, duration = ?, fileSize = ?, width = ?, height = ? WHERE filePath = ?");
        try {
            String str = this.f$1;
            // Only the title is checked for null; a null title is stored as SQL NULL instead of
            // being passed to bindText.
            if (str == null) {
                sQLiteStatementPrepare.bindNull(1);
            } else {
                sQLiteStatementPrepare.bindText(1, str);
            }
            sQLiteStatementPrepare.bindLong(2, this.f$2);
            sQLiteStatementPrepare.bindLong(3, this.f$3);
            // Width and height are int but bound through bindLong, which widens them without loss.
            sQLiteStatementPrepare.bindLong(4, this.f$4);
            sQLiteStatementPrepare.bindLong(5, this.f$5);
            sQLiteStatementPrepare.bindText(6, this.f$6);
            // A path with no matching row changes nothing and still returns Unit.
            sQLiteStatementPrepare.step();
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement on both success and failure.
            sQLiteStatementPrepare.close();
        }
    }
}
