/*
 * Gives the serializer for VideoListScreen, always the same shared serializer object.
 */
package app.torvozo.mpvrx.ui.browser.videolist

import kotlinx.serialization.KSerializer

public class VideoListScreenCompanion {
    public fun serializer(): KSerializer<VideoListScreen> = VideoListScreenSerializer
}
