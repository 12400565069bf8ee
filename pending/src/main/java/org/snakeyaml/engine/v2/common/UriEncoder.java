/*
 * Percent-encodes a string for use in URIs. Characters marked in PercentEscaper's safeOctets table
 * pass through, and every other character becomes the percent-escaped bytes of its UTF-8 form.
 * encode first scans for an unsafe char; if there is none, the input itself is returned. Otherwise
 * it walks the rest of the input, copying each safe run and each escape into a char buffer that
 * starts as the shared UnicodeEscaper.DEST_TL value and grows as needed. The result is then built
 * from that buffer.
 */
package org.snakeyaml.engine.v2.common;

import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

import kotlin.text.Regex$$ExternalSyntheticBUOutline0;

import okhttp3.internal._UtilJvmKt$$ExternalSyntheticLambda1;

import org.snakeyaml.engine.external.com.google.gdata.util.common.base.PercentEscaper;
import org.snakeyaml.engine.external.com.google.gdata.util.common.base.UnicodeEscaper;

public abstract class UriEncoder {
	public static final CharsetDecoder UTF8Decoder = StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT);
	public static final PercentEscaper escaper = new PercentEscaper();

	public static String encode(String input) {
		String result = input;
		boolean[] safeOctets = escaper.safeOctets;
		int length = input.length();
		int i = 0;
		while (i < length) {
			char charAt4 = input.charAt(i);
			// Chars at or past the end of the table count as unsafe.
			if (charAt4 < safeOctets.length && safeOctets[charAt4]) {
				i++;
				continue;
			}

			// An unsafe character was found: percent-escape the rest of the input as UTF-8.
			int next = input.length();
			// Grown buffers below replace dest only locally and are never stored back into
			// DEST_TL.
			char[] dest = (char[]) UnicodeEscaper.DEST_TL.get();
			int from = 0;
			int destIndex = 0;

			while (i < next) {
				if (i < next) {
					int to = i + 1;
					int codePoint = input.charAt(i);
					// A low surrogate (above 0xDBFF) may not come first. A high surrogate is
					// joined with the next char, or negated when it is the last char, so that it
					// reaches the trailing-surrogate branch.
					if (codePoint >= 0xD800 && codePoint <= 0xDFFF) {
						if (codePoint > 0xDBFF) {
							throw new IllegalArgumentException("Unexpected low surrogate character '" + (char) codePoint + "' with value " + codePoint + " at index " + i);
						}
						if (to == next) {
							codePoint = -codePoint;
						} else {
							char charAt2 = input.charAt(to);
							if (!Character.isLowSurrogate(charAt2)) {
								throw new IllegalArgumentException("Expected low surrogate but got char '" + charAt2 + "' with value " + (int) charAt2 + " at index " + to);
							}
							codePoint = Character.toCodePoint((char) codePoint, charAt2);
						}
					}

					if (codePoint >= 0) {
						char[] escapedChars;
						char[] cArr = PercentEscaper.UPPER_HEX_DIGITS;
						if (codePoint < safeOctets.length && safeOctets[codePoint]) {
							escapedChars = null;
						} else if (codePoint <= 127) {
							char[] dest2 = new char[3];
							dest2[0] = '%';
							dest2[2] = cArr[codePoint & 15];
							dest2[1] = cArr[codePoint >>> 4];
							escapedChars = dest2;
						} else if (codePoint <= 2047) {
							char[] dest2 = new char[6];
							dest2[0] = '%';
							dest2[3] = '%';
							dest2[5] = cArr[codePoint & 15];
							dest2[4] = cArr[((codePoint >>> 4) & 3) | 8];
							dest2[2] = cArr[(codePoint >>> 6) & 15];
							dest2[1] = cArr[(codePoint >>> 10) | 12];
							escapedChars = dest2;
						} else if (codePoint <= 0xFFFF) {
							char[] dest2 = new char[9];
							dest2[0] = '%';
							dest2[1] = 'E';
							dest2[3] = '%';
							dest2[6] = '%';
							dest2[8] = cArr[codePoint & 15];
							dest2[7] = cArr[((codePoint >>> 4) & 3) | 8];
							dest2[5] = cArr[(codePoint >>> 6) & 15];
							dest2[4] = cArr[((codePoint >>> 10) & 3) | 8];
							dest2[2] = cArr[codePoint >>> 12];
							escapedChars = dest2;
						} else if (codePoint <= 0x10FFFF) {
							char[] dest2 = new char[12];
							dest2[0] = '%';
							dest2[1] = 'F';
							dest2[3] = '%';
							dest2[6] = '%';
							dest2[9] = '%';
							dest2[11] = cArr[codePoint & 15];
							dest2[10] = cArr[((codePoint >>> 4) & 3) | 8];
							dest2[8] = cArr[(codePoint >>> 6) & 15];
							dest2[7] = cArr[((codePoint >>> 10) & 3) | 8];
							dest2[5] = cArr[(codePoint >>> 12) & 15];
							dest2[4] = cArr[((codePoint >>> 16) & 3) | 8];
							dest2[2] = cArr[(codePoint >>> 18) & 7];
							escapedChars = dest2;
						} else {
							_UtilJvmKt$$ExternalSyntheticLambda1.m(IntIntPair$$ExternalSyntheticOutline0.m(codePoint, "Invalid unicode character value "));
							return null;
						}

						if (escapedChars != null) {
							// charsSkipped is the safe run from 'from' up to i that has not yet
							// been copied. If that run plus the escape does not fit, the buffer
							// grows to the remaining input plus that need plus 32 spare chars,
							// keeping what was already written.
							int charsSkipped = i - from;
							int newDestIndex = destIndex + charsSkipped;
							int escapedCharsLength = escapedChars.length + newDestIndex;
							if (dest.length < escapedCharsLength) {
								int remainingInput = next - i;
								char[] newDest = new char[remainingInput + escapedCharsLength + 32];
								if (destIndex > 0) {
									System.arraycopy(dest, 0, newDest, 0, destIndex);
								}
								dest = newDest;
							}
							if (charsSkipped > 0) {
								input.getChars(from, i, dest, destIndex);
								destIndex = newDestIndex;
							}
							if (escapedChars.length > 0) {
								System.arraycopy(escapedChars, 0, dest, destIndex, escapedChars.length);
								destIndex += escapedChars.length;
							}
						}

						// Resume after the escaped char (two units for a surrogate pair) and skip
						// ahead to the next unsafe char. When no unsafe char remains, i reaches
						// next and the outer loop ends.
						int offset = Character.isSupplementaryCodePoint(codePoint) ? 2 : 1;
						from = i + offset;
						for (i = from; i < next; i++) {
							char charAt3 = input.charAt(i);
							if (charAt3 >= safeOctets.length || !safeOctets[charAt3]) {
								break;
							}
						}
						continue;
					}

					_UtilJvmKt$$ExternalSyntheticLambda1.m("Trailing high surrogate at end of input");
					return null;
				}
				Regex$$ExternalSyntheticBUOutline0.m$1("Index exceeds specified range");
				return null;
			}

			// Copy the final safe run, growing the buffer to exactly the size needed.
			int charsSkipped = next - from;
			if (charsSkipped > 0) {
				int endIndex = destIndex + charsSkipped;
				if (dest.length < endIndex) {
					char[] newDest = new char[endIndex];
					if (destIndex > 0) {
						System.arraycopy(dest, 0, newDest, 0, destIndex);
					}
					dest = newDest;
				}
				input.getChars(from, next, dest, destIndex);
				destIndex = endIndex;
			}
			result = new String(dest, 0, destIndex);
			break;
		}
		return result;
	}
}
