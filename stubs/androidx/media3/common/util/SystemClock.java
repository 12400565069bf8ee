// Stand-in for androidx.media3, which is not served here: the system clock; no member of it is called.
package androidx.media3.common.util;

public class SystemClock {}
