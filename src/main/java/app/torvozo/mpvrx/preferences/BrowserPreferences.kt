package app.torvozo.mpvrx.preferences

import app.torvozo.mpvrx.preferences.preference.PreferenceStore
import app.torvozo.mpvrx.preferences.preference.getEnum

class BrowserPreferences(
  preferenceStore: PreferenceStore,
) {
  val mediaLayoutMode = preferenceStore.getEnum("media_layout_mode", MediaLayoutMode.LIST)
  val folderSortType = preferenceStore.getEnum("folder_sort_type", FolderSortType.Title)
  val folderSortOrder = preferenceStore.getEnum("folder_sort_order", SortOrder.Ascending)
  val videoSortType = preferenceStore.getEnum("video_sort_type", VideoSortType.Title)
  val videoSortOrder = preferenceStore.getEnum("video_sort_order", SortOrder.Ascending)
  val folderGridColumnsPortrait = preferenceStore.getInt("folder_grid_columns_portrait", 2)
  val folderGridColumnsLandscape = preferenceStore.getInt("folder_grid_columns_landscape", 4)
  val videoGridColumnsPortrait = preferenceStore.getInt("video_grid_columns_portrait", 2)
  val videoGridColumnsLandscape = preferenceStore.getInt("video_grid_columns_landscape", 4)
  val showFolderPath = preferenceStore.getBoolean("show_folder_path", true)
  val showTotalVideosChip = preferenceStore.getBoolean("show_total_videos_chip", true)
  val showTotalDurationChip = preferenceStore.getBoolean("show_total_duration_chip", true)
  val showTotalSizeChip = preferenceStore.getBoolean("show_total_size_chip", true)
  val showFolderThumbnails = preferenceStore.getBoolean("show_folder_thumbnails", true)
  val showVideoThumbnails = preferenceStore.getBoolean("show_video_thumbnails", true)
  val showSizeChip = preferenceStore.getBoolean("show_size_chip", true)
  val showResolutionChip = preferenceStore.getBoolean("show_resolution_chip", true)
  val showFramerateInResolution = preferenceStore.getBoolean("show_framerate_in_resolution", false)
  val showDateChip = preferenceStore.getBoolean("show_date_chip", false)
  val showProgressBar = preferenceStore.getBoolean("show_progress_bar", true)
  val showSubtitleIndicator = preferenceStore.getBoolean("show_subtitle_indicator", true)
  val showExtensionField = preferenceStore.getBoolean("show_extension_field", false)
  val showDurationField = preferenceStore.getBoolean("show_duration_field", true)
  val centerGridTitles = preferenceStore.getBoolean("center_grid_titles", false)
  val autoScrollToLastPlayed = preferenceStore.getBoolean("auto_scroll_to_last_played", true)
  // Percent of a video that must be played for it to count as watched.
  val watchedThreshold = preferenceStore.getInt("watched_threshold", 95)
  val thumbnailMode = preferenceStore.getEnum("thumbnail_mode", ThumbnailMode.Fast)
  // Percent of the duration at which ThumbnailMode.FrameAtPosition takes its frame.
  val thumbnailFramePosition = preferenceStore.getFloat("thumbnail_frame_position", 10f)
}
