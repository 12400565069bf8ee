/*
 * Two-argument composable callbacks chosen by $r8$classId. Id 0 calls SortDialogKt.ProgressSection
 * again with the captured text and number. Id 1 renders one text line built from a size and a
 * label. The (float, int, String) constructor yields id 0 and ignores its int; the (String, float)
 * constructor yields id 1.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import app.torvozo.mpvrx.compat.TextKt;
import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class CopyPasteDialogKt$$ExternalSyntheticLambda11 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ String f$0;
    public final /* synthetic */ float f$1;

    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda11(float f, int i, String str) {
        this.$r8$classId = 0;
        this.f$0 = str;
        this.f$1 = f;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        String str = this.f$0;
        float f = this.f$1;
        switch (this.$r8$classId) {
            case 0:
                ((Integer) changed).getClass();
                SortDialogKt.ProgressSection(str, f, (GapComposer) obj, Updater.updateChangedFlags(7));
                return unit;
            default:
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = ((Integer) changed).intValue();
                // When shouldExecute says the group may be skipped, skipToGroupEnd keeps the
                // earlier output instead of building the text again.
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2)) {
                    StringBuilder sb = new StringBuilder();
                    // Sizes are in megabytes; show gigabytes from 1024 MB on
                    if (f >= 1024.0f) {
                        // The int cast truncates, so 1536 gives "1 GB" and 1023.9 gives "1023 MB";
                        // the label then follows after a dash, as in "1 GB - name".
                        sb.append(((int) (f / 1024.0f)) + " GB");
                    } else {
                        sb.append(((int) f) + " MB");
                    }
                    sb.append(" - " + str);
                    TextKt.Text_Nvy7gAk(sb.toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, gapComposer, 0, 24960, 241662);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
        }
    }

    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda11(String str, float f) {
        this.$r8$classId = 1;
        this.f$1 = f;
        this.f$0 = str;
    }
}
