/*
 * Acts as one Kotlin one-argument function whose behaviour is chosen by the integer $r8$classId,
 * with arg as the single parameter every branch uses. Branches that take an Integer scale or
 * negate it by arg. Branches that take a SQLiteConnection prepare one SQL statement against the
 * PlaylistItemEntity, PlaylistEntity or RecentlyPlayedEntity tables, bind arg as its only
 * parameter, and map the rows to entities, lists, counts or Unit. Each database branch closes its
 * statement in a finally block, whether it returns or throws. The caller must pass the type the
 * chosen branch casts to, or the cast throws ClassCastException; both fields are final, so one
 * instance can be invoked repeatedly.
 */
package app.torvozo.mpvrx;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.torvozo.mpvrx.database.entities.PlaylistEntity;
import app.torvozo.mpvrx.database.entities.PlaylistItemEntity;
import app.torvozo.mpvrx.database.entities.RecentlyPlayedEntity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.torvozo.mpvrx.compat.Util;

/**
 * Implements the raw Function1 interface, so invoke takes and returns Object and each branch casts
 * its own input and boxes its own result.
 */
public final class MainActivityFunction implements Function1 {
    /**
     * Picks which switch branch invoke runs; values 0 through 23 each have a case, and any other
     * value falls to default, which behaves like case 23.
     */
    public final int $r8$classId;
    /**
     * The one parameter of every branch: a multiplier or offset in the arithmetic cases, and the
     * bound SQL value (playlist id, item id or row limit) in the database cases.
     */
    public final int arg;

    /**
     * Arguments arrive as (arg, classId), the reverse of the field order, so new
     * MainActivityFunction(5, 9) counts the items of playlist 5 rather than running branch 5.
     */
    public MainActivityFunction(int arg, int classId) {
        this.$r8$classId = classId;
        this.arg = arg;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Shared return value for the branches that only write (7, 8 and 16) and have no result to
        // hand back.
        Unit unit = Unit.INSTANCE;
        int i = this.arg;
        // Fallback result for the COUNT branches (9 and 12), kept at 0 when step yields no row.
        int count = 0;
        switch (this.$r8$classId) {
            case 0:
                // Multiplies the input by arg, e.g. input 7 with arg 3 gives 21; an int product
                // beyond the int range wraps as Java int arithmetic does.
                return Integer.valueOf(((Integer) obj).intValue() * i);
            case 1:
                // Negates the input, takes a quarter and scales by arg in float, then the int cast
                // truncates toward zero: input 10 with arg 3 gives -2.5 * 3 = -7.5, returned as
                // -7.
                return Integer.valueOf((int) (-((Integer) obj).intValue() * 0.25f * i));
            case 2:
                // Same product as case 0.
                return Integer.valueOf(((Integer) obj).intValue() * i);
            case 3:
                // Integer division runs before the multiplication and truncates toward zero, so
                // input 10 with arg 2 gives -10 / 3 = -3, then -3 * 2 = -6.
                return Integer.valueOf(-((Integer) obj).intValue() / 3 * i);
            case 4:
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Dereferences the connection, so a null argument fails here with
                // NullPointerException before any SQL is prepared.
                connection.getClass();
                // Loads every item of one playlist, ordered by position ascending so the list
                // follows the playlist's order.
                SQLiteStatement prepare = connection.prepare("SELECT * FROM PlaylistItemEntity WHERE playlistId = ? ORDER BY position ASC");
                try {
                    // Binds arg as the playlistId; SQLite statement parameters are numbered from
                    // 1.
                    prepare.bindLong(1, i);
                    // Column indices are looked up by name once, before stepping, and reused for
                    // every row.
                    int columnIndexOrThrow = Util.getColumnIndexOrThrow(prepare, "id");
                    int columnIndexOrThrow2 = Util.getColumnIndexOrThrow(prepare, "playlistId");
                    int columnIndexOrThrow3 = Util.getColumnIndexOrThrow(prepare, "filePath");
                    int columnIndexOrThrow4 = Util.getColumnIndexOrThrow(prepare, "fileName");
                    int columnIndexOrThrow5 = Util.getColumnIndexOrThrow(prepare, "position");
                    int columnIndexOrThrow6 = Util.getColumnIndexOrThrow(prepare, "addedAt");
                    int columnIndexOrThrow7 = Util.getColumnIndexOrThrow(prepare, "lastPlayedAt");
                    int columnIndexOrThrow8 = Util.getColumnIndexOrThrow(prepare, "playCount");
                    int columnIndexOrThrow9 = Util.getColumnIndexOrThrow(prepare, "lastPosition");
                    int columnIndexOrThrow10 = Util.getColumnIndexOrThrow(prepare, "tvgId");
                    int columnIndexOrThrow11 = Util.getColumnIndexOrThrow(prepare, "tvgLogo");
                    int columnIndexOrThrow12 = Util.getColumnIndexOrThrow(prepare, "groupTitle");
                    int columnIndexOrThrow13 = Util.getColumnIndexOrThrow(prepare, "licenseType");
                    int columnIndexOrThrow14 = Util.getColumnIndexOrThrow(prepare, "licenseKey");
                    int columnIndexOrThrow15 = Util.getColumnIndexOrThrow(prepare, "userAgent");
                    int columnIndexOrThrow16 = Util.getColumnIndexOrThrow(prepare, "isFavorite");
                    // Stays empty when the playlist has no items, so the caller receives an empty
                    // list rather than null.
                    ArrayList arrayList = new ArrayList();
                    // step advances to the next row and returns false after the last one, ending
                    // the loop.
                    while (prepare.step()) {
                        int itemId = (int) prepare.getLong(columnIndexOrThrow);
                        // Columns that cannot be NULL are read directly, while tvgId through
                        // userAgent are checked with isNull first so a SQL NULL becomes a Java
                        // null. Integer columns are read as long and narrowed with an int cast,
                        // and isFavorite becomes true for any nonzero stored value.
                        arrayList.add(new PlaylistItemEntity(itemId, (int) prepare.getLong(columnIndexOrThrow2), prepare.getText(columnIndexOrThrow3), prepare.getText(columnIndexOrThrow4), (int) prepare.getLong(columnIndexOrThrow5), prepare.getLong(columnIndexOrThrow6), prepare.getLong(columnIndexOrThrow7), (int) prepare.getLong(columnIndexOrThrow8), prepare.getLong(columnIndexOrThrow9), prepare.isNull(columnIndexOrThrow10) ? null : prepare.getText(columnIndexOrThrow10), prepare.isNull(columnIndexOrThrow11) ? null : prepare.getText(columnIndexOrThrow11), prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12), prepare.isNull(columnIndexOrThrow13) ? null : prepare.getText(columnIndexOrThrow13), prepare.isNull(columnIndexOrThrow14) ? null : prepare.getText(columnIndexOrThrow14), prepare.isNull(columnIndexOrThrow15) ? null : prepare.getText(columnIndexOrThrow15), ((int) prepare.getLong(columnIndexOrThrow16)) != 0));
                    }
                    return arrayList;
                } finally {
                    // Runs after the return value is computed and also when a read throws, so the
                    // statement is closed on both paths.
                    prepare.close();
                }
            case 5:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                connection2.getClass();
                // Returns only the file paths of items in playlist arg whose isFavorite equals
                // exactly 1; the query has no ORDER BY, so no order is promised.
                SQLiteStatement prepare2 = connection2.prepare("\n    SELECT filePath FROM PlaylistItemEntity\n    WHERE playlistId = ? AND isFavorite = 1\n    ");
                try {
                    prepare2.bindLong(1, i);
                    ArrayList arrayList2 = new ArrayList();
                    while (prepare2.step()) {
                        // Column 0 is the only selected column, filePath.
                        arrayList2.add(prepare2.getText(0));
                    }
                    return arrayList2;
                } finally {
                    prepare2.close();
                }
            case 6:
                SQLiteConnection connection3 = (SQLiteConnection) obj;
                connection3.getClass();
                // An aggregate without GROUP BY gives one row even for a playlist with no items,
                // with a NULL maximum in that case.
                SQLiteStatement prepare3 = connection3.prepare("SELECT MAX(position) FROM PlaylistItemEntity WHERE playlistId = ?");
                try {
                    prepare3.bindLong(1, i);
                    // No rows or a NULL maximum yields null
                    return (prepare3.step() && !prepare3.isNull(0)) ? Integer.valueOf((int) prepare3.getLong(0)) : null;
                } finally {
                    prepare3.close();
                }
            case 7:
                SQLiteConnection connection4 = (SQLiteConnection) obj;
                connection4.getClass();
                // Removes every item of playlist arg; the PlaylistEntity row itself is not touched
                // by this statement.
                SQLiteStatement prepare4 = connection4.prepare("DELETE FROM PlaylistItemEntity WHERE playlistId = ?");
                try {
                    prepare4.bindLong(1, i);
                    // A single step executes the DELETE; there is no result row to read.
                    prepare4.step();
                    return unit;
                } finally {
                    prepare4.close();
                }
            case 8:
                SQLiteConnection connection5 = (SQLiteConnection) obj;
                connection5.getClass();
                // Flips the favourite flag of the item whose id is arg: 0 becomes 1 and any other
                // value, such as 1 or 2, becomes 0. An unknown id updates nothing and Unit is
                // still returned.
                SQLiteStatement prepare5 = connection5.prepare("\n    UPDATE PlaylistItemEntity SET isFavorite = CASE WHEN isFavorite = 0 THEN 1 ELSE 0 END\n    WHERE id = ?\n    ");
                try {
                    prepare5.bindLong(1, i);
                    prepare5.step();
                    return unit;
                } finally {
                    prepare5.close();
                }
            case 9:
                SQLiteConnection connection6 = (SQLiteConnection) obj;
                connection6.getClass();
                // COUNT(*) yields one row even when no items match, so a playlist with no items
                // gives 0.
                SQLiteStatement prepare6 = connection6.prepare("SELECT COUNT(*) FROM PlaylistItemEntity WHERE playlistId = ?");
                try {
                    prepare6.bindLong(1, i);
                    if (prepare6.step()) {
                        // Reads column 0, the only result column, narrowed to int.
                        count = (int) prepare6.getLong(0);
                    }
                    return Integer.valueOf(count);
                } finally {
                    prepare6.close();
                }
            case 10:
                SQLiteConnection connection7 = (SQLiteConnection) obj;
                connection7.getClass();
                // Looks up one playlist by id; here arg is a playlist id, not an item id.
                SQLiteStatement prepare7 = connection7.prepare("SELECT * FROM PlaylistEntity WHERE id = ?");
                try {
                    prepare7.bindLong(1, i);
                    int columnIndexOrThrow17 = Util.getColumnIndexOrThrow(prepare7, "id");
                    int columnIndexOrThrow18 = Util.getColumnIndexOrThrow(prepare7, "name");
                    int columnIndexOrThrow19 = Util.getColumnIndexOrThrow(prepare7, "createdAt");
                    int columnIndexOrThrow20 = Util.getColumnIndexOrThrow(prepare7, "updatedAt");
                    int columnIndexOrThrow21 = Util.getColumnIndexOrThrow(prepare7, "m3uSourceUrl");
                    int columnIndexOrThrow22 = Util.getColumnIndexOrThrow(prepare7, "isM3uPlaylist");
                    int columnIndexOrThrow23 = Util.getColumnIndexOrThrow(prepare7, "userAgent");
                    // Stays null when no row matches, which is what the caller receives for an
                    // unknown id.
                    PlaylistEntity playlistEntity = null;
                    // Only the first row is read; any further rows are ignored.
                    if (prepare7.step()) {
                        // m3uSourceUrl and userAgent may be NULL and map to Java null;
                        // isM3uPlaylist is true for any nonzero stored value.
                        playlistEntity = new PlaylistEntity((int) prepare7.getLong(columnIndexOrThrow17), prepare7.getText(columnIndexOrThrow18), prepare7.getLong(columnIndexOrThrow19), prepare7.getLong(columnIndexOrThrow20), prepare7.isNull(columnIndexOrThrow21) ? null : prepare7.getText(columnIndexOrThrow21), ((int) prepare7.getLong(columnIndexOrThrow22)) != 0, prepare7.isNull(columnIndexOrThrow23) ? null : prepare7.getText(columnIndexOrThrow23));
                    }
                    return playlistEntity;
                } finally {
                    prepare7.close();
                }
            case 11:
                SQLiteConnection connection8 = (SQLiteConnection) obj;
                connection8.getClass();
                // Same query and row mapping as case 4, returning the items of playlist arg in
                // position order.
                SQLiteStatement prepare8 = connection8.prepare("SELECT * FROM PlaylistItemEntity WHERE playlistId = ? ORDER BY position ASC");
                try {
                    prepare8.bindLong(1, i);
                    int columnIndexOrThrow24 = Util.getColumnIndexOrThrow(prepare8, "id");
                    int columnIndexOrThrow25 = Util.getColumnIndexOrThrow(prepare8, "playlistId");
                    int columnIndexOrThrow26 = Util.getColumnIndexOrThrow(prepare8, "filePath");
                    int columnIndexOrThrow27 = Util.getColumnIndexOrThrow(prepare8, "fileName");
                    int columnIndexOrThrow28 = Util.getColumnIndexOrThrow(prepare8, "position");
                    int columnIndexOrThrow29 = Util.getColumnIndexOrThrow(prepare8, "addedAt");
                    int columnIndexOrThrow30 = Util.getColumnIndexOrThrow(prepare8, "lastPlayedAt");
                    int columnIndexOrThrow31 = Util.getColumnIndexOrThrow(prepare8, "playCount");
                    int columnIndexOrThrow32 = Util.getColumnIndexOrThrow(prepare8, "lastPosition");
                    int columnIndexOrThrow33 = Util.getColumnIndexOrThrow(prepare8, "tvgId");
                    int columnIndexOrThrow34 = Util.getColumnIndexOrThrow(prepare8, "tvgLogo");
                    int columnIndexOrThrow35 = Util.getColumnIndexOrThrow(prepare8, "groupTitle");
                    int columnIndexOrThrow36 = Util.getColumnIndexOrThrow(prepare8, "licenseType");
                    int columnIndexOrThrow37 = Util.getColumnIndexOrThrow(prepare8, "licenseKey");
                    int columnIndexOrThrow38 = Util.getColumnIndexOrThrow(prepare8, "userAgent");
                    int columnIndexOrThrow39 = Util.getColumnIndexOrThrow(prepare8, "isFavorite");
                    ArrayList arrayList3 = new ArrayList();
                    // Builds one PlaylistItemEntity per row in the order SQLite returns them,
                    // which the ORDER BY fixes by position.
                    while (prepare8.step()) {
                        int playlistItemId = (int) prepare8.getLong(columnIndexOrThrow24);
                        arrayList3.add(new PlaylistItemEntity(playlistItemId, (int) prepare8.getLong(columnIndexOrThrow25), prepare8.getText(columnIndexOrThrow26), prepare8.getText(columnIndexOrThrow27), (int) prepare8.getLong(columnIndexOrThrow28), prepare8.getLong(columnIndexOrThrow29), prepare8.getLong(columnIndexOrThrow30), (int) prepare8.getLong(columnIndexOrThrow31), prepare8.getLong(columnIndexOrThrow32), prepare8.isNull(columnIndexOrThrow33) ? null : prepare8.getText(columnIndexOrThrow33), prepare8.isNull(columnIndexOrThrow34) ? null : prepare8.getText(columnIndexOrThrow34), prepare8.isNull(columnIndexOrThrow35) ? null : prepare8.getText(columnIndexOrThrow35), prepare8.isNull(columnIndexOrThrow36) ? null : prepare8.getText(columnIndexOrThrow36), prepare8.isNull(columnIndexOrThrow37) ? null : prepare8.getText(columnIndexOrThrow37), prepare8.isNull(columnIndexOrThrow38) ? null : prepare8.getText(columnIndexOrThrow38), ((int) prepare8.getLong(columnIndexOrThrow39)) != 0));
                    }
                    return arrayList3;
                } finally {
                    prepare8.close();
                }
            case 12:
                SQLiteConnection connection9 = (SQLiteConnection) obj;
                connection9.getClass();
                // Same count query as case 9, with 0 as the fallback.
                SQLiteStatement prepare9 = connection9.prepare("SELECT COUNT(*) FROM PlaylistItemEntity WHERE playlistId = ?");
                try {
                    prepare9.bindLong(1, i);
                    if (prepare9.step()) {
                        count = (int) prepare9.getLong(0);
                    }
                    return Integer.valueOf(count);
                } finally {
                    prepare9.close();
                }
            case 13:
                SQLiteConnection connection10 = (SQLiteConnection) obj;
                connection10.getClass();
                // Lists each distinct group title of playlist arg once, dropping NULL and empty
                // titles, sorted ascending.
                SQLiteStatement prepare10 = connection10.prepare("\n    SELECT DISTINCT groupTitle FROM PlaylistItemEntity\n    WHERE playlistId = ? AND groupTitle IS NOT NULL AND groupTitle != ''\n    ORDER BY groupTitle ASC\n    ");
                try {
                    prepare10.bindLong(1, i);
                    ArrayList arrayList4 = new ArrayList();
                    while (prepare10.step()) {
                        arrayList4.add(prepare10.getText(0));
                    }
                    return arrayList4;
                } finally {
                    prepare10.close();
                }
            case 14:
                SQLiteConnection connection11 = (SQLiteConnection) obj;
                connection11.getClass();
                // Same lookup as case 10; returns null when no playlist has id arg.
                SQLiteStatement prepare11 = connection11.prepare("SELECT * FROM PlaylistEntity WHERE id = ?");
                try {
                    prepare11.bindLong(1, i);
                    int columnIndexOrThrow40 = Util.getColumnIndexOrThrow(prepare11, "id");
                    int columnIndexOrThrow41 = Util.getColumnIndexOrThrow(prepare11, "name");
                    int columnIndexOrThrow42 = Util.getColumnIndexOrThrow(prepare11, "createdAt");
                    int columnIndexOrThrow43 = Util.getColumnIndexOrThrow(prepare11, "updatedAt");
                    int columnIndexOrThrow44 = Util.getColumnIndexOrThrow(prepare11, "m3uSourceUrl");
                    int columnIndexOrThrow45 = Util.getColumnIndexOrThrow(prepare11, "isM3uPlaylist");
                    int columnIndexOrThrow46 = Util.getColumnIndexOrThrow(prepare11, "userAgent");
                    PlaylistEntity playlistEntity2 = null;
                    // Reads at most one row; columns are mapped as in case 10.
                    if (prepare11.step()) {
                        playlistEntity2 = new PlaylistEntity((int) prepare11.getLong(columnIndexOrThrow40), prepare11.getText(columnIndexOrThrow41), prepare11.getLong(columnIndexOrThrow42), prepare11.getLong(columnIndexOrThrow43), prepare11.isNull(columnIndexOrThrow44) ? null : prepare11.getText(columnIndexOrThrow44), ((int) prepare11.getLong(columnIndexOrThrow45)) != 0, prepare11.isNull(columnIndexOrThrow46) ? null : prepare11.getText(columnIndexOrThrow46));
                    }
                    return playlistEntity2;
                } finally {
                    prepare11.close();
                }
            case 15:
                SQLiteConnection connection12 = (SQLiteConnection) obj;
                connection12.getClass();
                // Returns the newest recently played rows first, skipping paths that contain .m3u
                // anywhere; SQLite's LIKE ignores ASCII case by default, so .M3U paths are skipped
                // too.
                SQLiteStatement prepare12 = connection12.prepare("\n    SELECT * FROM RecentlyPlayedEntity \n    WHERE (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%')) \n    ORDER BY timestamp DESC \n    LIMIT ?\n  ");
                try {
                    // arg is the LIMIT: with arg 20 at most 20 rows come back, 0 gives an empty
                    // list, and in SQLite a negative limit removes the cap.
                    prepare12.bindLong(1, i);
                    int columnIndexOrThrow47 = Util.getColumnIndexOrThrow(prepare12, "id");
                    int columnIndexOrThrow48 = Util.getColumnIndexOrThrow(prepare12, "filePath");
                    int columnIndexOrThrow49 = Util.getColumnIndexOrThrow(prepare12, "fileName");
                    int columnIndexOrThrow50 = Util.getColumnIndexOrThrow(prepare12, "videoTitle");
                    int columnIndexOrThrow51 = Util.getColumnIndexOrThrow(prepare12, "duration");
                    int columnIndexOrThrow52 = Util.getColumnIndexOrThrow(prepare12, "fileSize");
                    int columnIndexOrThrow53 = Util.getColumnIndexOrThrow(prepare12, "width");
                    int columnIndexOrThrow54 = Util.getColumnIndexOrThrow(prepare12, "height");
                    int columnIndexOrThrow55 = Util.getColumnIndexOrThrow(prepare12, "timestamp");
                    int columnIndexOrThrow56 = Util.getColumnIndexOrThrow(prepare12, "launchSource");
                    int columnIndexOrThrow57 = Util.getColumnIndexOrThrow(prepare12, "playlistId");
                    ArrayList arrayList5 = new ArrayList();
                    while (prepare12.step()) {
                        int recentId = (int) prepare12.getLong(columnIndexOrThrow47);
                        // videoTitle and launchSource may be NULL. A NULL playlistId becomes a
                        // null Integer rather than 0, so entries with no playlist stay distinct
                        // from a playlist with id 0. width and height are narrowed to int.
                        arrayList5.add(new RecentlyPlayedEntity(recentId, prepare12.getText(columnIndexOrThrow48), prepare12.getText(columnIndexOrThrow49), prepare12.isNull(columnIndexOrThrow50) ? null : prepare12.getText(columnIndexOrThrow50), prepare12.getLong(columnIndexOrThrow51), prepare12.getLong(columnIndexOrThrow52), (int) prepare12.getLong(columnIndexOrThrow53), (int) prepare12.getLong(columnIndexOrThrow54), prepare12.getLong(columnIndexOrThrow55), prepare12.isNull(columnIndexOrThrow56) ? null : prepare12.getText(columnIndexOrThrow56), prepare12.isNull(columnIndexOrThrow57) ? null : Integer.valueOf((int) prepare12.getLong(columnIndexOrThrow57))));
                    }
                    return arrayList5;
                } finally {
                    prepare12.close();
                }
            case 16:
                SQLiteConnection connection13 = (SQLiteConnection) obj;
                connection13.getClass();
                // Deletes recent entries linked to playlist arg; rows with a NULL playlistId never
                // match an equality test, so they remain.
                SQLiteStatement prepare13 = connection13.prepare("DELETE FROM RecentlyPlayedEntity WHERE playlistId = ?");
                try {
                    prepare13.bindLong(1, i);
                    // One step executes the DELETE; rows are affected only if some entry has this
                    // playlistId.
                    prepare13.step();
                    return unit;
                } finally {
                    prepare13.close();
                }
            case 17:
                SQLiteConnection connection14 = (SQLiteConnection) obj;
                connection14.getClass();
                // Same query and mapping as case 15, with arg again the row limit.
                SQLiteStatement prepare14 = connection14.prepare("\n    SELECT * FROM RecentlyPlayedEntity \n    WHERE (NOT (filePath LIKE '%.m3u%' OR filePath LIKE '%.m3u8%')) \n    ORDER BY timestamp DESC \n    LIMIT ?\n  ");
                try {
                    prepare14.bindLong(1, i);
                    int columnIndexOrThrow58 = Util.getColumnIndexOrThrow(prepare14, "id");
                    int columnIndexOrThrow59 = Util.getColumnIndexOrThrow(prepare14, "filePath");
                    int columnIndexOrThrow60 = Util.getColumnIndexOrThrow(prepare14, "fileName");
                    int columnIndexOrThrow61 = Util.getColumnIndexOrThrow(prepare14, "videoTitle");
                    int columnIndexOrThrow62 = Util.getColumnIndexOrThrow(prepare14, "duration");
                    int columnIndexOrThrow63 = Util.getColumnIndexOrThrow(prepare14, "fileSize");
                    int columnIndexOrThrow64 = Util.getColumnIndexOrThrow(prepare14, "width");
                    int columnIndexOrThrow65 = Util.getColumnIndexOrThrow(prepare14, "height");
                    int columnIndexOrThrow66 = Util.getColumnIndexOrThrow(prepare14, "timestamp");
                    int columnIndexOrThrow67 = Util.getColumnIndexOrThrow(prepare14, "launchSource");
                    int columnIndexOrThrow68 = Util.getColumnIndexOrThrow(prepare14, "playlistId");
                    ArrayList arrayList6 = new ArrayList();
                    // The loop ends when step returns false, so the list holds at most arg rows
                    // when arg is non-negative.
                    while (prepare14.step()) {
                        int recentEntryId = (int) prepare14.getLong(columnIndexOrThrow58);
                        arrayList6.add(new RecentlyPlayedEntity(recentEntryId, prepare14.getText(columnIndexOrThrow59), prepare14.getText(columnIndexOrThrow60), prepare14.isNull(columnIndexOrThrow61) ? null : prepare14.getText(columnIndexOrThrow61), prepare14.getLong(columnIndexOrThrow62), prepare14.getLong(columnIndexOrThrow63), (int) prepare14.getLong(columnIndexOrThrow64), (int) prepare14.getLong(columnIndexOrThrow65), prepare14.getLong(columnIndexOrThrow66), prepare14.isNull(columnIndexOrThrow67) ? null : prepare14.getText(columnIndexOrThrow67), prepare14.isNull(columnIndexOrThrow68) ? null : Integer.valueOf((int) prepare14.getLong(columnIndexOrThrow68))));
                    }
                    return arrayList6;
                } finally {
                    prepare14.close();
                }
            case 18:
                // Same product as case 0.
                return Integer.valueOf(((Integer) obj).intValue() * i);
            case 19:
                // Same formula as case 1, e.g. input 4 with arg 2 gives -1 * 2 = -2.
                return Integer.valueOf((int) (-((Integer) obj).intValue() * 0.25f * i));
            case 20:
                return Integer.valueOf(((Integer) obj).intValue() * i);
            case 21:
                // Same as case 3: divide first, then scale.
                return Integer.valueOf(-((Integer) obj).intValue() / 3 * i);
            case 22:
                ((Integer) obj).intValue();
                // Ignores the input's value and returns arg unchanged; the unboxing above still
                // throws on a null or non-Integer input.
                return Integer.valueOf(i);
            case 23:
                ((Integer) obj).intValue();
                // Returns the negated arg regardless of the input, e.g. arg 4 gives -4.
                return Integer.valueOf(-i);
            default:
                ((Integer) obj).intValue();
                // Any $r8$classId outside 0 to 23 lands here and behaves exactly like case 23.
                return Integer.valueOf(-i);
        }
    }
}
