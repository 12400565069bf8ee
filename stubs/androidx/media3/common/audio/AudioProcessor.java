// Stand-in for androidx.media3, which is not served here: an audio processor, the element type of Effects' audio
// list; nothing processes audio here.
package androidx.media3.common.audio;

public interface AudioProcessor {}
