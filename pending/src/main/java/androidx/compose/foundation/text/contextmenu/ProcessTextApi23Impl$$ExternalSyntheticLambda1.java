/*
 * Holds eight Compose callback bodies behind one Function5 entry point, chosen by the integer
 * passed to the constructor. Id 0 launches a PROCESS_TEXT activity on the selected text. Ids 1 and
 * 2 forward a context-menu session, a provider and a dismiss callback to OpenContextMenu. Ids 3 to
 * 7 each emit a column with a string-resource label above a full-width text field. Any other id
 * shows an outlined text field whose keyboard actions all run one remembered callback built from a
 * done callback. Every composable branch first folds per-argument change flags into its int
 * argument and may skip its group before emitting anything.
 */
package androidx.compose.foundation.text.contextmenu;

import app.torvozo.mpvrx.compat.CompiledFormKt;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import app.torvozo.mpvrx.compat.ColumnKt;
import androidx.compose.foundation.layout.ColumnMeasurePolicy;
import app.torvozo.mpvrx.compat.OffsetKt;
import app.torvozo.mpvrx.compat.SizeKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider;
import androidx.compose.material3.AppBarKt$$ExternalSyntheticLambda0;
import app.torvozo.mpvrx.compat.CardKt;
import app.torvozo.mpvrx.compat.ScrimKt;
import app.torvozo.mpvrx.compat.TextKt;
import androidx.compose.runtime.Composer$Companion;
import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap;
import androidx.compose.ui.Alignment$Companion;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier$Companion;
import app.torvozo.mpvrx.compat.ZIndexModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode$Companion;
import androidx.compose.ui.node.LayoutNode$Companion$Constructor$1;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;

import app.torvozo.mpvrx.R;
import app.torvozo.mpvrx.ui.preferences.CardPreferencesKt;

import app.torvozo.mpvrx.compat.DecodeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

/**
 * The fourth argument of each composable branch is the composer, and the fifth is the incoming
 * flag int that the branch extends with its own change bits.
 */
public final class ProcessTextApi23Impl$$ExternalSyntheticLambda1 implements Function5 {
    /**
     * Chooses the branch in invoke: 0 to 7 each have their own case, and any other value falls to
     * the default outlined-field branch; it is only set in the constructor, so an instance never
     * switches branches.
     */
    public final /* synthetic */ int $r8$classId;

    public /* synthetic */ ProcessTextApi23Impl$$ExternalSyntheticLambda1(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function5
    public final Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5) {
        Object remembered;
        int classId = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Modifier$Companion companion = Modifier$Companion.$$INSTANCE;
        // Starting flag for the provider argument of ids 1 and 2 (32 means changed), lowered to 16
        // when the composer reports no change; declaring it outside the switch works because each
        // call runs a single branch.
        int providerBits = 32;
        // Read only by the default branch: it stays true when the done callback changed, otherwise
        // it becomes whether the remembered slot is still empty.
        boolean createCallback = true;
        // Several merged lambda bodies, selected by class id
        switch (classId) {
            // Id 0 takes a context, the target activity's ResolveInfo, a read-only flag, the full
            // text and a packed TextRange.
            case 0:
                Context context = (Context) p1;
                ResolveInfo info = (ResolveInfo) p2;
                boolean booleanValue = ((Boolean) p3).booleanValue();
                CharSequence text = (CharSequence) p4;
                long selection = ((TextRange) p5).packedValue;
                // TextRange min and max order the two ends, so a backwards selection still yields
                // a valid range: a selection packed from 7 to 2 takes subSequence(2, 7).
                String selectedText = text.subSequence(TextRange.getMin_impl(selection), TextRange.getMax_impl(selection)).toString();
                ActivityInfo activityInfo = info.activityInfo;
                // setClassName makes the intent explicit to the one resolved activity, and the
                // read-only extra tells that activity whether it may hand back replacement text.
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", booleanValue).setClassName(activityInfo.packageName, activityInfo.name).putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
                // Started without asking for a result, so nothing the target activity produces is
                // read back here.
                context.startActivity(intent);
                return unit;
            case 1:
                TextContextMenuSession currentSession = (TextContextMenuSession) p1;
                TextContextMenuDataProvider contextMenuProvider = (TextContextMenuDataProvider) p2;
                Function0 onDismissRequest = (Function0) p3;
                GapComposer gapComposer = (GapComposer) p4;
                int intValue = ((Integer) p5).intValue();
                // Bits 2 and 4 (mask 6) record the session argument, 4 when it changed and 2 when
                // not, and are computed only when the caller left both clear; bit 8 switches the
                // check from changed to changedInstance.
                if ((intValue & 6) == 0) {
                    intValue |= ((intValue & 8) == 0 ? gapComposer.changed(currentSession) : gapComposer.changedInstance(currentSession)) ? 4 : 2;
                }
                // Same scheme for the provider in bits 16 and 32, with bit 64 choosing
                // changedInstance.
                if ((intValue & 48) == 0) {
                    if ((intValue & 64) == 0 ? !gapComposer.changed(contextMenuProvider) : !gapComposer.changedInstance(contextMenuProvider)) {
                        providerBits = 16;
                    }
                    intValue |= providerBits;
                }
                // The dismiss callback uses 128 for unchanged and 256 for changed, always compared
                // by instance.
                if ((intValue & 384) == 0) {
                    intValue |= !gapComposer.changedInstance(onDismissRequest) ? 128 : 256;
                }
                // The second argument is false only when the bits under mask 1171 equal exactly
                // 1170, which needs the unchanged flags 2, 16 and 128 plus bit 1024 from the
                // caller; an incoming 0 with nothing changed gives 146, and 146 & 1171 = 146, so
                // it stays true. When shouldExecute returns false the group is skipped.
                if (!CompiledFormKt.shouldExecute(gapComposer, intValue & 1, (intValue & 1171) != 1170)) {
                    gapComposer.skipToGroupEnd();
                    return unit;
                }
                // Masking with 1022 keeps bits 1 to 9, the flags of the three forwarded arguments,
                // and drops bit 0 and bit 1024.
                DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(currentSession, contextMenuProvider, onDismissRequest, gapComposer, intValue & 1022);
                return unit;
            // Same body as id 1, reachable under a second id.
            case 2:
                TextContextMenuSession currentSession2 = (TextContextMenuSession) p1;
                TextContextMenuDataProvider contextMenuProvider2 = (TextContextMenuDataProvider) p2;
                Function0 onDismissRequest2 = (Function0) p3;
                GapComposer gapComposer2 = (GapComposer) p4;
                int intValue2 = ((Integer) p5).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= ((intValue2 & 8) == 0 ? gapComposer2.changed(currentSession2) : gapComposer2.changedInstance(currentSession2)) ? 4 : 2;
                }
                if ((intValue2 & 48) == 0) {
                    if ((intValue2 & 64) == 0 ? !gapComposer2.changed(contextMenuProvider2) : !gapComposer2.changedInstance(contextMenuProvider2)) {
                        providerBits = 16;
                    }
                    intValue2 |= providerBits;
                }
                if ((intValue2 & 384) == 0) {
                    intValue2 |= !gapComposer2.changedInstance(onDismissRequest2) ? 128 : 256;
                }
                if (!CompiledFormKt.shouldExecute(gapComposer2, intValue2 & 1, (intValue2 & 1171) != 1170)) {
                    gapComposer2.skipToGroupEnd();
                    return unit;
                }
                DefaultTextContextMenuDropdownProvider_androidKt.OpenContextMenu(currentSession2, contextMenuProvider2, onDismissRequest2, gapComposer2, intValue2 & 1022);
                return unit;
            // Two-argument form: the third argument is never read, so its value does not matter.
            case 3:
                TextFieldValue value = (TextFieldValue) p1;
                Function1 onValueChange = (Function1) p2;
                GapComposer gapComposer3 = (GapComposer) p4;
                int intValue3 = ((Integer) p5).intValue();
                // Value flags use bits 2 and 4 and the change callback uses 16 and 32; the skip
                // mask 1043 covers those pairs plus bit 0 and bit 1024, so skipping again requires
                // bit 1024 from the caller together with 2 and 16.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= gapComposer3.changed(value) ? 4 : 2;
                }
                if ((intValue3 & 48) == 0) {
                    intValue3 |= !gapComposer3.changedInstance(onValueChange) ? 16 : 32;
                }
                if (!CompiledFormKt.shouldExecute(gapComposer3, intValue3 & 1, (intValue3 & 1043) != 1042)) {
                    gapComposer3.skipToGroupEnd();
                    return unit;
                }
                // Top arrangement with start alignment, so the label emitted first sits above the
                // field.
                ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment$Companion.Start, gapComposer3, 0);
                // Long.hashCode XORs the two 32-bit halves of the key hash to give the int that
                // the node setter takes.
                int compositeKeyHash = Long.hashCode(gapComposer3.compositeKeyHashCode);
                PersistentCompositionLocalHashMap currentCompositionLocalScope = CompiledFormKt.currentCompositionLocalScope(gapComposer3);
                Modifier materializeModifier = ZIndexModifierKt.materializeModifier(gapComposer3, companion);
                ComposeUiNode.Companion_2.getClass();
                LayoutNode$Companion$Constructor$1 layoutNode$Companion$Constructor$1 = ComposeUiNode$Companion.Constructor;
                // Opens the column node; the Text and TextField calls that follow become its
                // children until end closes it.
                gapComposer3.startReusableNode();
                // On first composition a new layout node is built with the constructor; on
                // recomposition the existing node is reused.
                if (gapComposer3.inserting) {
                    gapComposer3.createNode(layoutNode$Companion$Constructor$1);
                } else {
                    gapComposer3.useNode();
                }
                // The setters act on the node just created or reused, so they must come after the
                // branch above.
                Updater.set_impl(gapComposer3, measurePolicy, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(gapComposer3, currentCompositionLocalScope, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(gapComposer3, compositeKeyHash, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(gapComposer3, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                // The modifier is materialized from the empty Modifier companion, so the column
                // adds no size or padding of its own.
                Updater.set_impl(gapComposer3, materializeModifier, ComposeUiNode$Companion.SetModifier);
                // The label string is read through the composer from a resource and emitted before
                // the field, so it is the column's first child.
                TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_audio_preferred_language, gapComposer3), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer3, 0, 0, 262142);
                // Flags pass the value bits (mask 14) and callback bits (mask 112) through and add
                // 384 in the third argument's slot (mask 896); an incoming 4 | 32 = 36 becomes
                // 420.
                ScrimKt.TextField(value, onValueChange, SizeKt.fillMaxWidth(companion, 1.0f), false, null, null, null, null, null, false, 0, 0, null, null, gapComposer3, (intValue3 & 14) | 384 | (intValue3 & 112), 0, 8388600);
                // Matches startReusableNode; every branch that opens the column closes it here
                // before returning.
                CompiledFormKt.end(gapComposer3, true);
                return unit;
            // Same column as id 3 with its own label, plus a CardPreferencesKt lambda in the sixth
            // TextField argument and true in the tenth.
            case 4:
                TextFieldValue value2 = (TextFieldValue) p1;
                Function1 onValueChange2 = (Function1) p2;
                GapComposer gapComposer4 = (GapComposer) p4;
                int intValue4 = ((Integer) p5).intValue();
                if ((intValue4 & 6) == 0) {
                    intValue4 |= gapComposer4.changed(value2) ? 4 : 2;
                }
                if ((intValue4 & 48) == 0) {
                    intValue4 |= !gapComposer4.changedInstance(onValueChange2) ? 16 : 32;
                }
                if (!CompiledFormKt.shouldExecute(gapComposer4, intValue4 & 1, (intValue4 & 1043) != 1042)) {
                    gapComposer4.skipToGroupEnd();
                    return unit;
                }
                ColumnMeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment$Companion.Start, gapComposer4, 0);
                int compositeKeyHash2 = Long.hashCode(gapComposer4.compositeKeyHashCode);
                PersistentCompositionLocalHashMap currentCompositionLocalScope2 = CompiledFormKt.currentCompositionLocalScope(gapComposer4);
                Modifier materializeModifier2 = ZIndexModifierKt.materializeModifier(gapComposer4, companion);
                ComposeUiNode.Companion_2.getClass();
                LayoutNode$Companion$Constructor$1 layoutNode$Companion$Constructor$12 = ComposeUiNode$Companion.Constructor;
                gapComposer4.startReusableNode();
                if (gapComposer4.inserting) {
                    gapComposer4.createNode(layoutNode$Companion$Constructor$12);
                } else {
                    gapComposer4.useNode();
                }
                Updater.set_impl(gapComposer4, measurePolicy2, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(gapComposer4, currentCompositionLocalScope2, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(gapComposer4, compositeKeyHash2, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(gapComposer4, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                Updater.set_impl(gapComposer4, materializeModifier2, ComposeUiNode$Companion.SetModifier);
                TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_custom_intro_keywords_dialog_desc, gapComposer4), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer4, 0, 0, 262142);
                // The first flag int ORs the passed value and callback bits with the fixed
                // constant 12583296, which contains the 384 seen in id 3; the second flag int and
                // the last mask also differ from id 3.
                ScrimKt.TextField(value2, onValueChange2, SizeKt.fillMaxWidth(companion, 1.0f), false, null, CardPreferencesKt.lambda$643015645, null, null, null, true, 0, 0, null, null, gapComposer4, (intValue4 & 14) | 12583296 | (intValue4 & 112), 12582912, 8257400);
                CompiledFormKt.end(gapComposer4, true);
                return unit;
            // Identical to id 4 apart from the label resource and the CardPreferencesKt lambda.
            case 5:
                TextFieldValue value3 = (TextFieldValue) p1;
                Function1 onValueChange3 = (Function1) p2;
                GapComposer gapComposer5 = (GapComposer) p4;
                int intValue5 = ((Integer) p5).intValue();
                if ((intValue5 & 6) == 0) {
                    intValue5 |= gapComposer5.changed(value3) ? 4 : 2;
                }
                if ((intValue5 & 48) == 0) {
                    intValue5 |= !gapComposer5.changedInstance(onValueChange3) ? 16 : 32;
                }
                if (!CompiledFormKt.shouldExecute(gapComposer5, intValue5 & 1, (intValue5 & 1043) != 1042)) {
                    gapComposer5.skipToGroupEnd();
                    return unit;
                }
                ColumnMeasurePolicy measurePolicy3 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment$Companion.Start, gapComposer5, 0);
                int compositeKeyHash3 = Long.hashCode(gapComposer5.compositeKeyHashCode);
                PersistentCompositionLocalHashMap currentCompositionLocalScope3 = CompiledFormKt.currentCompositionLocalScope(gapComposer5);
                Modifier materializeModifier3 = ZIndexModifierKt.materializeModifier(gapComposer5, companion);
                ComposeUiNode.Companion_2.getClass();
                LayoutNode$Companion$Constructor$1 layoutNode$Companion$Constructor$13 = ComposeUiNode$Companion.Constructor;
                gapComposer5.startReusableNode();
                if (gapComposer5.inserting) {
                    gapComposer5.createNode(layoutNode$Companion$Constructor$13);
                } else {
                    gapComposer5.useNode();
                }
                Updater.set_impl(gapComposer5, measurePolicy3, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(gapComposer5, currentCompositionLocalScope3, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(gapComposer5, compositeKeyHash3, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(gapComposer5, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                Updater.set_impl(gapComposer5, materializeModifier3, ComposeUiNode$Companion.SetModifier);
                TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_custom_outro_keywords_dialog_desc, gapComposer5), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer5, 0, 0, 262142);
                ScrimKt.TextField(value3, onValueChange3, SizeKt.fillMaxWidth(companion, 1.0f), false, null, CardPreferencesKt._lambda$_750453114, null, null, null, true, 0, 0, null, null, gapComposer5, (intValue5 & 14) | 12583296 | (intValue5 & 112), 12582912, 8257400);
                CompiledFormKt.end(gapComposer5, true);
                return unit;
            // Identical to id 4 apart from the label resource and the lambda in the sixth
            // TextField argument.
            case 6:
                TextFieldValue value4 = (TextFieldValue) p1;
                Function1 onValueChange4 = (Function1) p2;
                GapComposer gapComposer6 = (GapComposer) p4;
                int intValue6 = ((Integer) p5).intValue();
                if ((intValue6 & 6) == 0) {
                    intValue6 |= gapComposer6.changed(value4) ? 4 : 2;
                }
                if ((intValue6 & 48) == 0) {
                    intValue6 |= !gapComposer6.changedInstance(onValueChange4) ? 16 : 32;
                }
                if (!CompiledFormKt.shouldExecute(gapComposer6, intValue6 & 1, (intValue6 & 1043) != 1042)) {
                    gapComposer6.skipToGroupEnd();
                    return unit;
                }
                ColumnMeasurePolicy measurePolicy4 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment$Companion.Start, gapComposer6, 0);
                int compositeKeyHash4 = Long.hashCode(gapComposer6.compositeKeyHashCode);
                PersistentCompositionLocalHashMap currentCompositionLocalScope4 = CompiledFormKt.currentCompositionLocalScope(gapComposer6);
                Modifier materializeModifier4 = ZIndexModifierKt.materializeModifier(gapComposer6, companion);
                ComposeUiNode.Companion_2.getClass();
                LayoutNode$Companion$Constructor$1 layoutNode$Companion$Constructor$14 = ComposeUiNode$Companion.Constructor;
                gapComposer6.startReusableNode();
                if (gapComposer6.inserting) {
                    gapComposer6.createNode(layoutNode$Companion$Constructor$14);
                } else {
                    gapComposer6.useNode();
                }
                Updater.set_impl(gapComposer6, measurePolicy4, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(gapComposer6, currentCompositionLocalScope4, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(gapComposer6, compositeKeyHash4, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(gapComposer6, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                Updater.set_impl(gapComposer6, materializeModifier4, ComposeUiNode$Companion.SetModifier);
                TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.pref_wyzie_api_key_dialog_text, gapComposer6), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer6, 0, 0, 262142);
                ScrimKt.TextField(value4, onValueChange4, SizeKt.fillMaxWidth(companion, 1.0f), false, null, CardPreferencesKt.lambda$674410150, null, null, null, true, 0, 0, null, null, gapComposer6, (intValue6 & 14) | 12583296 | (intValue6 & 112), 12582912, 8257400);
                CompiledFormKt.end(gapComposer6, true);
                return unit;
            // Like id 4, but the tenth TextField argument is false, and the second flag int and
            // the last mask are 0 and 8388472.
            case 7:
                TextFieldValue value5 = (TextFieldValue) p1;
                Function1 onValueChange5 = (Function1) p2;
                GapComposer gapComposer7 = (GapComposer) p4;
                int intValue7 = ((Integer) p5).intValue();
                if ((intValue7 & 6) == 0) {
                    intValue7 |= gapComposer7.changed(value5) ? 4 : 2;
                }
                if ((intValue7 & 48) == 0) {
                    intValue7 |= !gapComposer7.changedInstance(onValueChange5) ? 16 : 32;
                }
                if (!CompiledFormKt.shouldExecute(gapComposer7, intValue7 & 1, (intValue7 & 1043) != 1042)) {
                    gapComposer7.skipToGroupEnd();
                    return unit;
                }
                ColumnMeasurePolicy measurePolicy5 = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment$Companion.Start, gapComposer7, 0);
                int compositeKeyHash5 = Long.hashCode(gapComposer7.compositeKeyHashCode);
                PersistentCompositionLocalHashMap currentCompositionLocalScope5 = CompiledFormKt.currentCompositionLocalScope(gapComposer7);
                Modifier materializeModifier5 = ZIndexModifierKt.materializeModifier(gapComposer7, companion);
                ComposeUiNode.Companion_2.getClass();
                LayoutNode$Companion$Constructor$1 layoutNode$Companion$Constructor$15 = ComposeUiNode$Companion.Constructor;
                gapComposer7.startReusableNode();
                if (gapComposer7.inserting) {
                    gapComposer7.createNode(layoutNode$Companion$Constructor$15);
                } else {
                    gapComposer7.useNode();
                }
                Updater.set_impl(gapComposer7, measurePolicy5, ComposeUiNode$Companion.SetMeasurePolicy);
                Updater.set_impl(gapComposer7, currentCompositionLocalScope5, ComposeUiNode$Companion.SetResolvedCompositionLocals);
                Updater.set_impl(gapComposer7, compositeKeyHash5, ComposeUiNode$Companion.SetCompositeKeyHash);
                Updater.reconcile_impl(gapComposer7, ComposeUiNode$Companion.ApplyOnDeactivatedNodeAssertion);
                Updater.set_impl(gapComposer7, materializeModifier5, ComposeUiNode$Companion.SetModifier);
                TextKt.Text_Nvy7gAk(DecodeUtils.stringResource(R.string.enter_language_codes, gapComposer7), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, gapComposer7, 0, 0, 262142);
                ScrimKt.TextField(value5, onValueChange5, SizeKt.fillMaxWidth(companion, 1.0f), false, null, CardPreferencesKt.lambda$942652458, null, null, null, false, 0, 0, null, null, gapComposer7, (intValue7 & 14) | 12583296 | (intValue7 & 112), 0, 8388472);
                CompiledFormKt.end(gapComposer7, true);
                return unit;
            // Catches every id outside 0 to 7, and is the only text-field branch that reads the
            // third argument, a done callback.
            default:
                TextFieldValue value6 = (TextFieldValue) p1;
                Function1 onValueChange6 = (Function1) p2;
                Function0 onDone6 = (Function0) p3;
                GapComposer gapComposer8 = (GapComposer) p4;
                int intValue8 = ((Integer) p5).intValue();
                if ((intValue8 & 6) == 0) {
                    intValue8 |= gapComposer8.changed(value6) ? 4 : 2;
                }
                if ((intValue8 & 48) == 0) {
                    intValue8 |= !gapComposer8.changedInstance(onValueChange6) ? 16 : 32;
                }
                if ((intValue8 & 384) == 0) {
                    // The ternary is written the other way round from the checks above, but the
                    // result follows the same rule: 256 when changed, 128 when not.
                    intValue8 |= gapComposer8.changedInstance(onDone6) ? 256 : 128;
                }
                // Same three-argument skip test as ids 1 and 2, with mask 1171 and target 1170.
                if (!CompiledFormKt.shouldExecute(gapComposer8, intValue8 & 1, (intValue8 & 1171) != 1170)) {
                    gapComposer8.skipToGroupEnd();
                    return unit;
                }
                Modifier fillMaxWidth = SizeKt.fillMaxWidth(companion, 1.0f);
                // Mask 896 isolates the done callback's two bits, and the result is 256 only when
                // it was reported changed, so a new callback is built whenever onDone is a
                // different instance.
                boolean onDoneChanged = (intValue8 & 896) == 256;
                Object rememberedValue = gapComposer8.rememberedValue();
                // If onDone is unchanged, a callback is built only when the remembered slot still
                // holds Empty, which happens on the first pass; later passes reuse the stored one.
                if (!onDoneChanged) {
                    createCallback = rememberedValue == Composer$Companion.Empty;
                }
                // The new callback is stored through updateRememberedValue, so the next
                // recomposition finds it through rememberedValue.
                if (createCallback) {
                    remembered = new AppBarKt$$ExternalSyntheticLambda0(16, onDone6);
                    gapComposer8.updateRememberedValue(remembered);
                } else {
                    remembered = rememberedValue;
                }
                // One Function1 fills all six KeyboardActions slots, so every IME action the field
                // reports runs the same callback.
                Function1 function1 = (Function1) remembered;
                // Flags pass through the value and callback bits and add 384 in the modifier slot
                // as in id 3; the done callback's bits are not forwarded because it is used only
                // inside the keyboard actions.
                CardKt.OutlinedTextField(value6, onValueChange6, fillMaxWidth, false, null, null, null, new KeyboardActions(function1, function1, function1, function1, function1, function1), true, 0, 0, null, null, gapComposer8, (intValue8 & 14) | 384 | (intValue8 & 112));
                return unit;
        }
    }
}
