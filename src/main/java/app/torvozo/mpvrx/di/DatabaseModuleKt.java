/*
 * Builds the Koin module for the database in a static initializer and exposes eight migration
 * instances that step the schema from version 1 to 9, one version at a time. The migrations are
 * declared first, so static initializers assign them before the module is built.
 */
package app.torvozo.mpvrx.di;

import app.torvozo.mpvrx.MainActivity$$ExternalSyntheticLambda12;

import org.koin.core.module.Module;

public abstract class DatabaseModuleKt {

    public static final Module DatabaseModule;
    /**
     * Each constant covers one consecutive version pair, and its classId is the start version
     * minus one; MIGRATION_5_6 gets (5, 6, 4).
     */
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_1_2 = new DatabaseModuleKt$MIGRATION_1_2$1(1, 2, 0);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_2_3 = new DatabaseModuleKt$MIGRATION_1_2$1(2, 3, 1);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_3_4 = new DatabaseModuleKt$MIGRATION_1_2$1(3, 4, 2);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_4_5 = new DatabaseModuleKt$MIGRATION_1_2$1(4, 5, 3);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_5_6 = new DatabaseModuleKt$MIGRATION_1_2$1(5, 6, 4);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_6_7 = new DatabaseModuleKt$MIGRATION_1_2$1(6, 7, 5);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_7_8 = new DatabaseModuleKt$MIGRATION_1_2$1(7, 8, 6);
    public static final DatabaseModuleKt$MIGRATION_1_2$1 MIGRATION_8_9 = new DatabaseModuleKt$MIGRATION_1_2$1(8, 9, 7);

    static {
        // Runs after every migration field above is set, since static initializers run in textual
        // order.
        MainActivity$$ExternalSyntheticLambda12 lambda = new MainActivity$$ExternalSyntheticLambda12(
                20);
        Module module = new Module();
        // The lambda fills the empty module before it is published through DatabaseModule.
        lambda.invoke(module);
        DatabaseModule = module;
    }
}
