/*
 * Wraps a boolean and a callback as a no-argument function that calls the callback only when the
 * boolean was true at construction, and returns Unit either way.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class CopyPasteDialogKt$$ExternalSyntheticLambda1 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Function0 f$1;

    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda1(boolean z, Function0 function0, int i) {
        this.$r8$classId = i;
        this.f$0 = z;
        this.f$1 = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 function0 = this.f$1;
        boolean z = this.f$0;
        // Both $r8$classId branches behave the same, so the id passed to the constructor does not
        // change the result; a false flag makes invoke a no-op.
        switch (this.$r8$classId) {
            case 0:
                if (z) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                if (z) {
                    function0.invoke();
                    break;
                }
                break;
        }
        return unit;
    }
}
