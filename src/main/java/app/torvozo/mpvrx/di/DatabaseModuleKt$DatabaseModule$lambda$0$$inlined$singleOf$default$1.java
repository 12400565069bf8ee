/*
 * A Function2 used as a dependency-injection factory: Koin calls invoke with a Scope and a
 * ParametersHolder, and classId picks which object to build. Case 0 builds the playback-state
 * repository from the database, case 1 builds SettingsManager from three resolved dependencies,
 * and cases 2 through 9 and the default each build one preferences class from the shared
 * PreferenceStore. Every dependency is fetched from the scope by its Kotlin class with null
 * qualifier and null parameters, so each resolves to whatever default definition the scope holds
 * for that type. The parameters holder is null-checked but never read.
 */
package app.torvozo.mpvrx.di;

import android.content.Context;

import app.torvozo.mpvrx.database.MpvRxDatabase;
import app.torvozo.mpvrx.database.repository.PlaybackStateRepositoryImpl;
import app.torvozo.mpvrx.preferences.AdvancedPreferences;
import app.torvozo.mpvrx.preferences.AiPreferences;
import app.torvozo.mpvrx.preferences.AudioPreferences;
import app.torvozo.mpvrx.preferences.DecoderPreferences;
import app.torvozo.mpvrx.preferences.FoldersPreferences;
import app.torvozo.mpvrx.preferences.GesturePreferences;
import app.torvozo.mpvrx.preferences.PlayerPreferences;
import app.torvozo.mpvrx.preferences.SettingsManager;
import app.torvozo.mpvrx.preferences.SubtitlesPreferences;
import app.torvozo.mpvrx.preferences.YtdlPreferences;
import app.torvozo.mpvrx.preferences.preference.PreferenceStore;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DatabaseModuleKt$DatabaseModule$lambda$0$$inlined$singleOf$default$1 implements
        Function2 {
    // Selects which singleton this factory creates
    public final int classId;

    /**
     * One instance exists per classId, so a single class serves all eleven definitions.
     */
    public DatabaseModuleKt$DatabaseModule$lambda$0$$inlined$singleOf$default$1(
            int classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Values 0 to 9 each have their own case, and any other value falls through to
        // YtdlPreferences.
        switch (this.classId) {
            // Builds the repository from the database the scope already holds.
            case 0:
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // These two getClass calls throw NullPointerException if Koin passed a null scope
                // or parameters holder.
                scope.getClass();
                parametersHolder.getClass();
                // Resolving MpvRxDatabase here requires a definition for it to exist in this
                // scope, or Koin throws.
                return new PlaybackStateRepositoryImpl((MpvRxDatabase) scope
                        .get(
                                Reflection.getOrCreateKotlinClass(MpvRxDatabase.class), null, null));
            // The only case that resolves more than one dependency.
            case 1:
                Scope scope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                scope2.getClass();
                parametersHolder2.getClass();
                // Resolves Context, then PreferenceStore, then MpvRxDatabase in argument order;
                // the first missing definition stops construction with a Koin exception.
                return new SettingsManager(
                        (Context) scope2.get(
                                Reflection.getOrCreateKotlinClass(Context.class), null, null),
                        (PreferenceStore) scope2
                                .get(
                                        Reflection.getOrCreateKotlinClass(PreferenceStore.class),
                                        null, null),
                        (MpvRxDatabase) scope2
                                .get(
                                        Reflection.getOrCreateKotlinClass(MpvRxDatabase.class),
                                        null, null));
            // Cases 2 through 9 and the default share one shape and differ only in the class built
            // from PreferenceStore.
            case 2:
                Scope scope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                scope3.getClass();
                parametersHolder3.getClass();
                // Each call resolves PreferenceStore again rather than sharing one local.
                return new PlayerPreferences((PreferenceStore) scope3
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
            case 3:
                Scope scope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                scope4.getClass();
                parametersHolder4.getClass();
                // Gesture settings use the same store as every other preferences class.
                return new GesturePreferences((PreferenceStore) scope4
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
            case 4:
                Scope scope5 = (Scope) obj;
                ParametersHolder parametersHolder5 = (ParametersHolder) obj2;
                scope5.getClass();
                parametersHolder5.getClass();
                // Decoder settings, built the same way.
                return new DecoderPreferences((PreferenceStore) scope5
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
            case 5:
                Scope scope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                scope6.getClass();
                parametersHolder6.getClass();
                // Subtitle settings, built the same way.
                return new SubtitlesPreferences((PreferenceStore) scope6
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
            case 6:
                Scope scope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                scope7.getClass();
                parametersHolder7.getClass();
                // Audio settings, built the same way.
                return new AudioPreferences((PreferenceStore) scope7
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
            case 7:
                Scope scope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                scope8.getClass();
                parametersHolder8.getClass();
                // Advanced settings, built the same way.
                return new AdvancedPreferences((PreferenceStore) scope8
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
            case 8:
                Scope scope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                scope9.getClass();
                parametersHolder9.getClass();
                // Folder settings, built the same way.
                return new FoldersPreferences((PreferenceStore) scope9
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
            case 9:
                Scope scope10 = (Scope) obj;
                ParametersHolder parametersHolder10 = (ParametersHolder) obj2;
                scope10.getClass();
                parametersHolder10.getClass();
                // Case 9 is the last explicit case.
                return new AiPreferences((PreferenceStore) scope10
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
            // Also reached by any negative or out-of-range classId.
            default:
                Scope scope11 = (Scope) obj;
                ParametersHolder parametersHolder11 = (ParametersHolder) obj2;
                scope11.getClass();
                parametersHolder11.getClass();
                return new YtdlPreferences((PreferenceStore) scope11
                        .get(
                                Reflection.getOrCreateKotlinClass(PreferenceStore.class), null,
                                null));
        }
    }
}
