/*
 * Holds the shared static DEST_TL, whose get() value UriEncoder.encode uses as its first char
 * buffer.
 */
package org.snakeyaml.engine.external.com.google.gdata.util.common.base;

import kotlin.random.FallbackThreadLocalRandom$implStorage$1;

public abstract class UnicodeEscaper {
	public static final FallbackThreadLocalRandom$implStorage$1 DEST_TL = new FallbackThreadLocalRandom$implStorage$1(4);
}
