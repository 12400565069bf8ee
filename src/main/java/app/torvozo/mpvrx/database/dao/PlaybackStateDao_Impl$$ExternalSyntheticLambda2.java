/*
 * A single Function1 whose invoke runs one of two bodies, chosen by classId: for 0 it executes an
 * UPDATE that renames PlaybackStateEntity rows on the SQLiteConnection it is given, and for any
 * other value it writes one string pair into a SharedPreferences.Editor. The two captured strings
 * f$1 and f$2 serve both bodies.
 */
package app.torvozo.mpvrx.database.dao;

import android.content.SharedPreferences;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackStateDao_Impl$$ExternalSyntheticLambda2 implements Function1 {
    /**
     * In the SQL body this is the new title bound to SET, and in the editor body it is the
     * preference key.
     */
    public final String f$1;
    /**
     * In the SQL body this is the old title matched by WHERE, and in the editor body it is the
     * stored value.
     */
    public final String f$2;
    // Selects which of the shared lambda bodies runs
    public final int classId;

    public PlaybackStateDao_Impl$$ExternalSyntheticLambda2(int classId, String first,
            String second) {
        this.classId = classId;
        this.f$1 = first;
        this.f$2 = second;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                SQLiteConnection sQLiteConnection = (SQLiteConnection) obj;
                // Throws NullPointerException at once if no connection was passed.
                sQLiteConnection.getClass();
                SQLiteStatement sQLiteStatementPrepare = sQLiteConnection
                        .prepare(
                                "\n    UPDATE PlaybackStateEntity \n    SET mediaTitle = ? \n    WHERE mediaTitle = ?\n  ");
                try {
                    // Binding order matters: updateMediaTitle builds this with (0, newTitle,
                    // oldTitle), so f$1 fills SET and f$2 fills WHERE.
                    sQLiteStatementPrepare.bindText(1, this.f$1);
                    sQLiteStatementPrepare.bindText(2, this.f$2);
                    sQLiteStatementPrepare.step();
                    return Unit.INSTANCE;
                } finally {
                    // Closing in finally releases the statement even if bind or step throws.
                    sQLiteStatementPrepare.close();
                }
            // Any classId other than 0 lands here.
            default:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                editor.getClass();
                // Only stages the pair on the editor passed in.
                editor.putString(this.f$1, this.f$2);
                return Unit.INSTANCE;
        }
    }
}
