/*
 * Adds one context-menu item per text-processing activity when there is a non-empty selection,
 * with a separator before and after the group. The activity list comes from
 * processTextActivitiesQuery, and each item's click lambda captures the context, the activity, the
 * read-only flag, the text and the selection.
 */
package androidx.compose.foundation.text.contextmenu;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.contextmenu.data.ProcessTextKey;
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem;
import androidx.compose.material3.ChipKt$$ExternalSyntheticLambda7;
import androidx.compose.ui.text.TextRange;

import java.util.List;

public abstract class ProcessTextApi23Impl {
    /**
     * Invoked with the context, and its result is cast to a List of ResolveInfo.
     */
    public static final ChipKt$$ExternalSyntheticLambda7 processTextActivitiesQuery = new ChipKt$$ExternalSyntheticLambda7(1);
    public static final ProcessTextApi23Impl$$ExternalSyntheticLambda1 onClickProcessTextItem = new ProcessTextApi23Impl$$ExternalSyntheticLambda1(0);

    public static final void addProcessedTextContextMenuItems_UAq72N0(TextContextMenuBuilderScope textContextMenuBuilderScope, Context context, boolean readOnly, CharSequence charSequence, long selection) {
        // A collapsed selection or empty text adds nothing, not even separators.
        if (TextRange.getCollapsed_impl(selection) || charSequence.length() == 0) {
            return;
        }
        PackageManager packageManager = context.getPackageManager();
        List activities = (List) processTextActivitiesQuery.invoke(context);
        // An empty activity list also leaves the menu unchanged, so separators only appear around
        // at least one item.
        if (activities.isEmpty()) {
            return;
        }
        textContextMenuBuilderScope.separator();
        int size = activities.size();
        int i = 0;
        while (i < size) {
            ResolveInfo resolveInfo = (ResolveInfo) activities.get(i);
            // Keys are the list indices 0, 1, 2… in query order, and each label is the activity's
            // loaded label.
            TextContextMenuItem textContextMenuItem = new TextContextMenuItem(new ProcessTextKey(i), resolveInfo.loadLabel(packageManager).toString(), 0, new ProcessText_androidKt$$ExternalSyntheticLambda0(context, resolveInfo, readOnly, charSequence, selection));
            textContextMenuBuilderScope.components.add(textContextMenuItem);
            i++;
        }
        textContextMenuBuilderScope.separator();
    }
}
