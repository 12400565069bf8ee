/*
 * Packs up to six captured values plus a boolean into one two-argument composable callback whose
 * branch is picked by $r8$classId. Ids 0, 1 and 2 call the file-operation progress dialog, the
 * video sort dialog and the folder sort dialog again. Id 3 draws a padded full-size lazy list
 * whose item builder is remembered. Id 4, and any other id, shows a multi-choice preference. Each
 * constructor fixes which objects sit in f$1 to f$5, and invoke casts them back by the same
 * layout, so a constructor and its branch must agree on field order.
 */
package app.torvozo.mpvrx.ui.browser.dialogs;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import android.content.Context;

import app.torvozo.mpvrx.compat.OffsetKt;
import androidx.compose.foundation.layout.PaddingValues;
import app.torvozo.mpvrx.compat.SizeKt;
import androidx.compose.material3.MenuKt$$ExternalSyntheticLambda0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.MutableState;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.torvozo.mpvrx.preferences.DecoderPreferences;
import app.torvozo.mpvrx.preferences.FolderSortType;
import app.torvozo.mpvrx.preferences.SortOrder;
import app.torvozo.mpvrx.preferences.VideoSortType;
import app.torvozo.mpvrx.ui.preferences.VulkanUtils;
import app.torvozo.mpvrx.utils.media.CopyPasteOps;

import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.torvozo.mpvrx.compat.Validate;

public final /* synthetic */ class CopyPasteDialogKt$$ExternalSyntheticLambda5 implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ Object f$1;
    public final /* synthetic */ Object f$2;
    public final /* synthetic */ Object f$3;
    public final /* synthetic */ Object f$4;
    public final /* synthetic */ Object f$5;

    /**
     * Id 3 takes padding, decoder preferences, a context, the boolean and two states, all of which
     * feed the lazy list branch.
     */
    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda5(PaddingValues paddingValues, DecoderPreferences decoderPreferences, Context context, boolean z, MutableState mutableState, MutableState secondState) {
        this.$r8$classId = 3;
        this.f$1 = paddingValues;
        this.f$2 = decoderPreferences;
        this.f$3 = context;
        this.f$0 = z;
        this.f$4 = mutableState;
        this.f$5 = secondState;
    }

    /**
     * Id 4 takes two composable lambdas, a map, a set and a selection callback for the
     * multi-choice preference; the int argument is not stored.
     */
    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda5(ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl secondLambdaImpl, Map map, Set set, Function1 function1, boolean z, int i) {
        this.$r8$classId = 4;
        this.f$1 = composableLambdaImpl;
        this.f$2 = secondLambdaImpl;
        this.f$3 = map;
        this.f$4 = set;
        this.f$5 = function1;
        this.f$0 = z;
    }

    /**
     * Id 0 puts the operation type and progress in f$1 and f$2, the two callbacks in f$3 and f$4,
     * and the modifier in f$5; the int argument is not stored.
     */
    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda5(boolean z, CopyPasteOps.OperationType operationType, CopyPasteOps.FileOperationProgress progress, Function0 function0, Function0 secondFunction, Modifier modifier, int i) {
        this.$r8$classId = 0;
        this.f$0 = z;
        this.f$1 = operationType;
        this.f$2 = progress;
        this.f$3 = function0;
        this.f$4 = secondFunction;
        this.f$5 = modifier;
    }

    /**
     * Serves ids 1 and 2 through the classId argument. The first callback goes in f$3, while the
     * sort type and order take f$1 and f$2, matching the casts in those branches. classId must be
     * 1 or 2, because other ids would cast these captures to unrelated types.
     */
    public /* synthetic */ CopyPasteDialogKt$$ExternalSyntheticLambda5(boolean z, Function0 function0, Enum sortType, SortOrder sortOrder, Function1 function1, Function1 secondFunction, int i, int classId) {
        this.$r8$classId = classId;
        this.f$0 = z;
        this.f$3 = function0;
        this.f$1 = sortType;
        this.f$2 = sortOrder;
        this.f$4 = function1;
        this.f$5 = secondFunction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {
        Unit unit = Unit.INSTANCE;
        // Each branch casts all five object captures back to the types its constructor stored.
        Object fifthCapture = this.f$5;
        Object fourthCapture = this.f$4;
        Object thirdCapture = this.f$3;
        Object secondCapture = this.f$2;
        Object firstCapture = this.f$1;
        switch (this.$r8$classId) {
            case 0:
                CopyPasteOps.OperationType operationType = (CopyPasteOps.OperationType) firstCapture;
                CopyPasteOps.FileOperationProgress progress = (CopyPasteOps.FileOperationProgress) secondCapture;
                Function0 firstCallback = (Function0) thirdCapture;
                Function0 secondCallback = (Function0) fourthCapture;
                Modifier modifier = (Modifier) fifthCapture;
                ((Integer) changed).getClass();
                SortDialogKt.FileOperationProgressDialog(this.f$0, operationType, progress, firstCallback, secondCallback, modifier, (GapComposer) obj, Updater.updateChangedFlags(3073));
                return unit;
            case 1:
                // The video and folder branches differ only in the sort-type enum and the dialog
                // they call; each casts f$1 to its own enum.
                Function0 videoCallback = (Function0) thirdCapture;
                VideoSortType videoSortType = (VideoSortType) firstCapture;
                SortOrder videoSortOrder = (SortOrder) secondCapture;
                Function1 videoTypeCallback = (Function1) fourthCapture;
                Function1 videoOrderCallback = (Function1) fifthCapture;
                ((Integer) changed).getClass();
                SortDialogKt.VideoSortDialog(this.f$0, videoCallback, videoSortType, videoSortOrder, videoTypeCallback, videoOrderCallback, (GapComposer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 2:
                Function0 folderCallback = (Function0) thirdCapture;
                FolderSortType folderSortType = (FolderSortType) firstCapture;
                SortOrder folderSortOrder = (SortOrder) secondCapture;
                Function1 folderTypeCallback = (Function1) fourthCapture;
                Function1 folderOrderCallback = (Function1) fifthCapture;
                ((Integer) changed).getClass();
                SortDialogKt.FolderSortDialog(this.f$0, folderCallback, folderSortType, folderSortOrder, folderTypeCallback, folderOrderCallback, (GapComposer) obj, Updater.updateChangedFlags(1));
                return unit;
            case 3:
                PaddingValues paddingValues = (PaddingValues) firstCapture;
                DecoderPreferences decoderPreferences = (DecoderPreferences) secondCapture;
                Context context = (Context) thirdCapture;
                MutableState mutableState = (MutableState) fourthCapture;
                MutableState secondState = (MutableState) fifthCapture;
                GapComposer gapComposer = (GapComposer) obj;
                int intValue = ((Integer) changed).intValue();
                // The body runs only when shouldExecute allows it; otherwise skipToGroupEnd keeps
                // the last composition of this group.
                if (CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 3) != 2)) {
                    Modifier paddedModifier = OffsetKt.padding(SizeKt.FillWholeMaxSize, paddingValues);
                    // The non-short-circuit | makes both changedInstance calls run on every pass.
                    boolean changedInstance = gapComposer.changedInstance(decoderPreferences) | gapComposer.changedInstance(context);
                    Object rememberedValue = gapComposer.rememberedValue();
                    // The item builder is built again only when decoderPreferences or context
                    // changed instance, or when nothing is remembered yet. Otherwise the two
                    // states and the boolean captured at creation stay in the remembered builder.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        MenuKt$$ExternalSyntheticLambda0 menuLambda = new MenuKt$$ExternalSyntheticLambda0(context, mutableState, secondState, decoderPreferences, this.f$0);
                        gapComposer.updateRememberedValue(menuLambda);
                        rememberedValue = menuLambda;
                    }
                    // The remembered builder supplies the list content.
                    Validate.LazyColumn(paddedModifier, null, null, null, null, null, false, null, (Function1) rememberedValue, gapComposer, 0, 510);
                } else {
                    gapComposer.skipToGroupEnd();
                }
                return unit;
            default:
                // Reached for id 4 and for any id not matched above.
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) firstCapture;
                ComposableLambdaImpl secondLambdaImpl = (ComposableLambdaImpl) secondCapture;
                Map map = (Map) thirdCapture;
                Set set = (Set) fourthCapture;
                Function1 selectionCallback = (Function1) fifthCapture;
                ((Integer) changed).getClass();
                VulkanUtils.MultiChoicePreference(composableLambdaImpl, secondLambdaImpl, map, set, selectionCallback, this.f$0, (GapComposer) obj, Updater.updateChangedFlags(196663));
                return unit;
        }
    }
}
