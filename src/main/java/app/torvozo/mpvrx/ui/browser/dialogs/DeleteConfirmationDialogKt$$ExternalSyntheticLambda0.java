/*
 * A two-argument composable callback that runs SortDialogKt.DeleteConfirmationDialog again with
 * eight captured values and the composer it is given. Both $r8$classId branches make the identical
 * call, so the id only tells instances apart and never changes the outcome.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class DeleteConfirmationDialogKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Function0 f$1;
    public final /* synthetic */ Function0 f$2;
    public final /* synthetic */ String f$3;
    public final /* synthetic */ int f$4;
    public final /* synthetic */ List f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ int f$7;

    /**
     * changedFlags and defaultFlags are kept as given; invoke adjusts only the first of them.
     */
    public /* synthetic */ DeleteConfirmationDialogKt$$ExternalSyntheticLambda0(boolean z, Function0 function0, Function0 secondFunction, String str, int i, List list, int changedFlags, int defaultFlags, int classId) {
        this.$r8$classId = classId;
        this.f$0 = z;
        this.f$1 = function0;
        this.f$2 = secondFunction;
        this.f$3 = str;
        this.f$4 = i;
        this.f$5 = list;
        this.f$6 = changedFlags;
        this.f$7 = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                ((Integer) changed).getClass();
                // The lowest bit is set on the stored changed flags before updateChangedFlags,
                // while the default flags pass through unchanged. The incoming changed argument is
                // only unboxed, which throws when it is null.
                SortDialogKt.DeleteConfirmationDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (GapComposer) obj, Updater.updateChangedFlags(this.f$6 | 1), this.f$7);
                return unit;
            default:
                ((Integer) changed).getClass();
                SortDialogKt.DeleteConfirmationDialog(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, (GapComposer) obj, Updater.updateChangedFlags(this.f$6 | 1), this.f$7);
                return unit;
        }
    }
}
