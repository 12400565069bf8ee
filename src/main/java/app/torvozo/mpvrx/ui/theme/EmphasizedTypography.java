/*
 * An immutable value holder for fifteen text styles, one for each pairing of display, headline,
 * title, body and label with large, medium and small. Instances behave as values: equality and
 * hashing cover all fifteen styles, and each TextStyle decides its own equality.
 */
package app.torvozo.mpvrx.ui.theme;

import androidx.compose.ui.text.TextStyle;

public final class EmphasizedTypography
{
	
	public final TextStyle displayLarge;
	public final TextStyle displayMedium;
	public final TextStyle displaySmall;
	public final TextStyle headlineLarge;
	public final TextStyle headlineMedium;
	public final TextStyle headlineSmall;
	public final TextStyle titleLarge;
	public final TextStyle titleMedium;
	public final TextStyle titleSmall;
	public final TextStyle bodyLarge;
	public final TextStyle bodyMedium;
	public final TextStyle bodySmall;
	public final TextStyle labelLarge;
	public final TextStyle labelMedium;
	public final TextStyle labelSmall;
	
	/**
	 * Arguments are stored without any null check. If one is null, the object is built normally,
	 * but equals and hashCode throw NullPointerException when they reach that field.
	 */
	public EmphasizedTypography(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall, TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall)
	{
		this.displayLarge = displayLarge;
		this.displayMedium = displayMedium;
		this.displaySmall = displaySmall;
		this.headlineLarge = headlineLarge;
		this.headlineMedium = headlineMedium;
		this.headlineSmall = headlineSmall;
		this.titleLarge = titleLarge;
		this.titleMedium = titleMedium;
		this.titleSmall = titleSmall;
		this.bodyLarge = bodyLarge;
		this.bodyMedium = bodyMedium;
		this.bodySmall = bodySmall;
		this.labelLarge = labelLarge;
		this.labelMedium = labelMedium;
		this.labelSmall = labelSmall;
	}
	
	@Override
	public boolean equals(Object object)
	{
		if (this == object) return true;
		// A null argument fails the instanceof test, so equals(null) returns false rather than
		// throwing.
		if (!(object instanceof EmphasizedTypography)) return false;
		final EmphasizedTypography that = (EmphasizedTypography)object;
		// Fields are compared in declaration order, and the && chain stops at the first mismatch.
		// Two instances that differ only in labelSmall still compare all fourteen earlier fields
		// first.
		return displayLarge.equals(that.displayLarge) && displayMedium.equals(that.displayMedium) && displaySmall.equals(that.displaySmall) && headlineLarge.equals(that.headlineLarge) && headlineMedium.equals(that.headlineMedium) && headlineSmall.equals(that.headlineSmall) && titleLarge.equals(that.titleLarge) && titleMedium.equals(that.titleMedium) && titleSmall.equals(that.titleSmall) && bodyLarge.equals(that.bodyLarge) && bodyMedium.equals(that.bodyMedium) && bodySmall.equals(that.bodySmall) && labelLarge.equals(that.labelLarge) && labelMedium.equals(that.labelMedium) && labelSmall.equals(that.labelSmall);
	}
	
	@Override
	public int hashCode()
	{
		// Hashes are folded with multiplier 31 in declaration order, and int overflow simply
		// wraps. With two fields hashing to a and b, the running result would be 31 * a + b. Keep
		// the field order here consistent with equals, so that equal instances always hash alike.
		int result = displayLarge.hashCode();
		result = 31 * result + displayMedium.hashCode();
		result = 31 * result + displaySmall.hashCode();
		result = 31 * result + headlineLarge.hashCode();
		result = 31 * result + headlineMedium.hashCode();
		result = 31 * result + headlineSmall.hashCode();
		result = 31 * result + titleLarge.hashCode();
		result = 31 * result + titleMedium.hashCode();
		result = 31 * result + titleSmall.hashCode();
		result = 31 * result + bodyLarge.hashCode();
		result = 31 * result + bodyMedium.hashCode();
		result = 31 * result + bodySmall.hashCode();
		result = 31 * result + labelLarge.hashCode();
		result = 31 * result + labelMedium.hashCode();
		result = 31 * result + labelSmall.hashCode();
		return result;
	}
	
	@Override
	public java.lang.String toString()
	{
		// Produces one line in the form EmphasizedTypography(displayLarge=..., ...) using each
		// TextStyle's own toString.
		return "EmphasizedTypography(displayLarge=" + displayLarge + ", displayMedium=" + displayMedium + ", displaySmall=" + displaySmall + ", headlineLarge=" + headlineLarge + ", headlineMedium=" + headlineMedium + ", headlineSmall=" + headlineSmall + ", titleLarge=" + titleLarge + ", titleMedium=" + titleMedium + ", titleSmall=" + titleSmall + ", bodyLarge=" + bodyLarge + ", bodyMedium=" + bodyMedium + ", bodySmall=" + bodySmall + ", labelLarge=" + labelLarge + ", labelMedium=" + labelMedium + ", labelSmall=" + labelSmall + ')';
	}
}
