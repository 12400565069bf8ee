/*
 * Holds the media browser's settings as preference-store entries, each built once from its key and
 * default. They cover layout and sort choices, grid column counts, which chips and fields the
 * lists show, the watched threshold, and how thumbnails are taken. ThumbnailRepository reads
 * thumbnailMode and thumbnailFramePosition each time it builds a cache key or picks a frame, so a
 * change to either takes effect on the next thumbnail request.
 */
package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum

class BrowserPreferences(
  preferenceStore: PreferenceStore,
) {
  @JvmField val mediaLayoutMode = preferenceStore.getEnum("media_layout_mode", MediaLayoutMode.LIST)
  /**
   * Folders and videos are sorted independently, each by its own type and order; both start by
   * title, ascending.
   */
  @JvmField val folderSortType = preferenceStore.getEnum("folder_sort_type", FolderSortType.Title)
  @JvmField val folderSortOrder = preferenceStore.getEnum("folder_sort_order", SortOrder.Ascending)
  @JvmField val videoSortType = preferenceStore.getEnum("video_sort_type", VideoSortType.Title)
  @JvmField val videoSortOrder = preferenceStore.getEnum("video_sort_order", SortOrder.Ascending)
  /**
   * Column counts are kept per list and per orientation; both lists start with 2 columns in
   * portrait and 4 in landscape.
   */
  @JvmField val folderGridColumnsPortrait = preferenceStore.getInt("folder_grid_columns_portrait", 2)
  @JvmField val folderGridColumnsLandscape = preferenceStore.getInt("folder_grid_columns_landscape", 4)
  @JvmField val videoGridColumnsPortrait = preferenceStore.getInt("video_grid_columns_portrait", 2)
  @JvmField val videoGridColumnsLandscape = preferenceStore.getInt("video_grid_columns_landscape", 4)
  @JvmField val showFolderPath = preferenceStore.getBoolean("show_folder_path", true)
  @JvmField val showTotalVideosChip = preferenceStore.getBoolean("show_total_videos_chip", true)
  @JvmField val showTotalDurationChip = preferenceStore.getBoolean("show_total_duration_chip", true)
  @JvmField val showTotalSizeChip = preferenceStore.getBoolean("show_total_size_chip", true)
  @JvmField val showFolderThumbnails = preferenceStore.getBoolean("show_folder_thumbnails", true)
  @JvmField val showFolderTypeBadge = preferenceStore.getBoolean("show_folder_type_badge", true)
  @JvmField val showVideoThumbnails = preferenceStore.getBoolean("show_video_thumbnails", true)
  @JvmField val showSizeChip = preferenceStore.getBoolean("show_size_chip", true)
  @JvmField val showResolutionChip = preferenceStore.getBoolean("show_resolution_chip", true)
  @JvmField val showFramerateInResolution = preferenceStore.getBoolean("show_framerate_in_resolution", false)
  @JvmField val showDateChip = preferenceStore.getBoolean("show_date_chip", false)
  @JvmField val showProgressBar = preferenceStore.getBoolean("show_progress_bar", true)
  @JvmField val showSubtitleIndicator = preferenceStore.getBoolean("show_subtitle_indicator", true)
  @JvmField val showExtensionField = preferenceStore.getBoolean("show_extension_field", false)
  @JvmField val showDurationField = preferenceStore.getBoolean("show_duration_field", true)
  @JvmField val centerGridTitles = preferenceStore.getBoolean("center_grid_titles", false)
  @JvmField val autoScrollToLastPlayed = preferenceStore.getBoolean("auto_scroll_to_last_played", true)
  // Percent of a video that must be played for it to count as watched.
  @JvmField val watchedThreshold = preferenceStore.getInt("watched_threshold", 95)
  /**
   * Fast takes the embedded picture or the first sync frame, and Accurate takes the frame closest
   * to a third of the duration. FrameAtPosition turns the percent below into a fraction clamped to
   * 0..1, so 10 on a 90 s video gives 9 s, and 150 gives the end of the video.
   */
  @JvmField val thumbnailMode = preferenceStore.getEnum("thumbnail_mode", ThumbnailMode.Fast)
  // Percent of the duration at which ThumbnailMode.FrameAtPosition takes its frame.
  @JvmField val thumbnailFramePosition = preferenceStore.getFloat("thumbnail_frame_position", 10f)
}
