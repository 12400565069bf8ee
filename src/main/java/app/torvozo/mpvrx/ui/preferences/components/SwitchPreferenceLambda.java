/*
 * Bundles every argument of one ThemePickerKt.SwitchPreference call so it can be invoked again
 * later as a two-argument function. invoke takes the composer from its first argument and ignores
 * the second. It then repeats the call with the captured values, adjusting only the first flags
 * word, and returns Unit.
 */
package app.torvozo.mpvrx.ui.preferences.components;

import androidx.compose.runtime.GapComposer;
import app.torvozo.mpvrx.compat.Updater;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchPreferenceLambda implements Function2
{
	public final boolean checked;
	public final Function1 onCheckedChange;
	public final Function2 title;
	public final Function2 summary;
	public final Function2 icon;
	public final boolean enabled;
	public final TextStyle titleStyle;
	public final TextStyle summaryStyle;
	public final Modifier modifier;
	/**
	 * Two flag words captured from the first call. Only changed is altered before reuse; changed1
	 * is forwarded as it was.
	 */
	public final int changed;
	public final int changed1;
	
	public SwitchPreferenceLambda(boolean checked, Function1 onCheckedChange, Function2 title, Function2 summary, Function2 icon, boolean enabled, TextStyle titleStyle, TextStyle summaryStyle, Modifier modifier, int changed, int changed1)
	{
		this.checked = checked;
		this.onCheckedChange = onCheckedChange;
		this.title = title;
		this.summary = summary;
		this.icon = icon;
		this.enabled = enabled;
		this.titleStyle = titleStyle;
		this.summaryStyle = summaryStyle;
		this.modifier = modifier;
		this.changed = changed;
		this.changed1 = changed1;
	}
	
	@Override
	public final Object invoke(Object p1, Object p2)
	{
		GapComposer $composer = (GapComposer)p1;
		// Sets the lowest bit of the captured flags and passes the result through
		// Updater.updateChangedFlags. Other bits are kept, so 6 becomes 7 before the update.
		int $changed = Updater.updateChangedFlags(changed | 1);
		ThemePickerKt.SwitchPreference(checked, onCheckedChange, title, summary, icon, enabled, titleStyle, summaryStyle, modifier, $composer, $changed, changed1);
		return Unit.INSTANCE;
	}
}
