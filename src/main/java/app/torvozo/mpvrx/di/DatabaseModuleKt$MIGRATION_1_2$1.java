/*
 * One Room Migration class that records its start and end schema versions and a classId telling
 * its instances apart.
 */
package app.torvozo.mpvrx.di;

import androidx.room.migration.Migration;

public final class DatabaseModuleKt$MIGRATION_1_2$1 extends Migration {
    // Selects which migration this instance performs
    public final int classId;
    /**
     * Kept in this class's own fields as well as passed to the Migration constructor.
     */
    public final int endVersion;
    public final int startVersion;

    /**
     * The constructor takes startVersion, endVersion, classId, in that order.
     */
    public DatabaseModuleKt$MIGRATION_1_2$1(int startVersion, int endVersion, int classId) {
        super(startVersion, endVersion);
        this.classId = classId;
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }
}
