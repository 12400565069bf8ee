/*
 * Draws one folder entry in the media browser as either a grid tile or a list row, depending on
 * isVertical. All inputs come in through the constructor, and invoke lays them out. An optional
 * rounded backdrop fills the whole card behind the content. The grid branch sizes a 16:9 thumbnail
 * from the screen width and the column-count preference, while the list branch puts a fixed 64dp
 * square beside the text. Several inputs are MutableState, so reading their values inside invoke
 * recomposes the card when they change, and only the thumbnail box responds to taps and long
 * presses.
 */
package app.torvozo.mpvrx.ui.browser.cards

import android.content.res.Configuration
import android.graphics.Bitmap

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.domain.media.model.VideoFolder
import app.torvozo.mpvrx.preferences.BrowserPreferences
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.ui.icons.AppIcon
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.theme.AppShapeScale

/**
 * Holds the card's inputs. The MutableState fields are only read here, so whoever owns them
 * controls the visibility toggles, title centring and the lazily supplied thumbnail bitmap.
 */
class FolderCardContent(
  private val showBackdrop: Boolean,
  private val shape: RoundedCornerShape,
  private val backdropColor: Color,
  private val isVertical: Boolean,
  private val centerTitle: MutableState<Boolean>,
  private val preferences: BrowserPreferences,
  private val onLongClick: (() -> Unit)?,
  private val onClick: () -> Unit,
  private val folder: VideoFolder,
  private val isSelected: Boolean,
  private val maxLines: Int,
  private val thumbnail: ImageBitmap?,
  private val folderIcon: AppIcon?,
  private val badgeCount: Int,
  private val isPinned: Boolean,
  private val thumbnailState: MutableState<Bitmap?>,
  private val durationVisible: MutableState<Boolean>,
  private val videoCountVisible: MutableState<Boolean>,
  private val subtitle: String,
  private val subtitleVisible: MutableState<Boolean>,
  private val extraContent: (@Composable () -> Unit)?,
  private val extraVisible: MutableState<Boolean>,
  private val extraEnabled: MutableState<Boolean>,
) {
  /**
   * Renders the card. Both branches put the same overlays on the thumbnail: a count badge at the
   * top end and a pin badge at the top start. Only the grid branch adds a duration badge at the
   * bottom end.
   */
  @OptIn(ExperimentalLayoutApi::class)
  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    Box(modifier = Modifier.fillMaxWidth(1.0f)) {
      if (showBackdrop) {
        // matchParentSize gives the backdrop the size of the content drawn after it without taking
        // part in measurement. The 2dp inset keeps its clipped corners just inside the card edge.
        Box(
          modifier =
            Modifier
              .matchParentSize()
              .padding(all = 2.dp)
              .clip(shape = shape)
              .background(
                color = backdropColor,
                shape = RectangleShape,
              ),
        )
      }
      if (isVertical) {
        Column(
          modifier =
            Modifier
              .fillMaxWidth(1.0f)
              .padding(all = 12.dp),
          horizontalAlignment =
            if (centerTitle.value) Alignment.CenterHorizontally
            else Alignment.Start,
        ) {
          // Both column preferences are read on every composition, but only the one for the
          // current orientation is used. A rotation or a preference change therefore recomputes
          // the thumbnail size.
          val folderCardGridColumnsPortrait =
            preferences.folderGridColumnsPortrait.collectAsState()
          val folderCardGridColumnsLandscape =
            preferences.folderGridColumnsLandscape.collectAsState()
          val isLandscape: Boolean =
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
          val columns: Int =
            if (isLandscape) folderCardGridColumnsLandscape.value
            else folderCardGridColumnsPortrait.value
          // Estimates one grid cell's width in dp: screen width minus 16dp padding on each side
          // and 8dp per gap between cells, divided by the column count. For a 411dp screen with 2
          // columns, 411 - 32 - 8 = 371, and 371 / 2 = 185.5dp, giving a height of about 104.3dp.
          // With 4 columns on 360dp, the raw 76dp is raised to the 120dp floor. For a column count
          // of 1 or less, the computed value is discarded and a fixed 160dp is used, giving 90dp
          // height.
          val compactW: Float =
            run {
              val screenWidthDp: Float =
                LocalConfiguration.current.screenWidthDp.toFloat()
              val horizontalPadding = 16f
              val gaps = columns - 1
              val spacing = 8f
              val usableWidth = screenWidthDp - horizontalPadding * 2 - spacing * gaps
              val itemWidthDp = usableWidth / columns
              if (columns > 1) {
                itemWidthDp.coerceAtLeast(120f)
              } else {
                160f
              }
            }
          // 16:9 thumbnail
          val compactH: Float = compactW / 1.7777778f
          // Only this thumbnail box carries the click handlers, so taps on the title or labels do
          // nothing. A null onLongClick leaves long presses without an action while taps still
          // call onClick.
          Box(
            modifier =
              Modifier
                .width(compactW.dp)
                .height(compactH.dp)
                .clip(shape = AppShapeScale.medium)
                .background(
                  color = MaterialTheme.colorScheme.surfaceContainerHigh,
                  shape = RectangleShape,
                )
                .combinedClickable(
                  onLongClick = onLongClick,
                  onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
          ) {
            // Prefers the ImageBitmap passed in and otherwise converts the Bitmap held in
            // thumbnailState on each composition. If both are null, the folder icon is drawn
            // instead.
            var resolvedThumbnail: ImageBitmap? = thumbnail
            if (resolvedThumbnail == null) {
              val bitmap: Bitmap? = thumbnailState.value
              resolvedThumbnail = bitmap?.asImageBitmap()
            }
            if (resolvedThumbnail != null) {
              Image(
                bitmap = resolvedThumbnail,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
              )
            } else {
              // A supplied folderIcon replaces the default folder glyph. It is drawn at 56dp here
              // and at 48dp in the list row.
              Icon(
                imageVector = folderIcon ?: Icons.Filled.Folder,
                contentDescription = "Folder",
                modifier = Modifier.size(56.dp),
                tint = MaterialTheme.colorScheme.secondary,
              )
            }
            // The count badge is skipped for counts of zero or below, so an empty count shows no
            // chip rather than "0".
            if (badgeCount > 0) {
              Box(
                modifier =
                  Modifier
                    .align(Alignment.TopEnd)
                    .padding(all = 6.dp)
                    .clip(shape = AppShapeScale.extraSmall)
                    .background(
                      color = Color(
                        color = 4292030255
                      ),
                      shape = RectangleShape,
                    )
                    .padding(
                      horizontal = 6.dp,
                      vertical = 2.dp,
                    ),
              ) {
                Text(
                  text = badgeCount.toString(),
                  color = Color.White,
                  style =
                    MaterialTheme
                      .typography
                      .labelSmall
                      .copy(
                        fontWeight = FontWeight.Bold
                      ),
                )
              }
            }
            // The pin badge sits in the corner opposite the count badge, so both can be visible at
            // once.
            if (isPinned) {
              PinnedFolderBadge(
                modifier =
                  Modifier
                    .align(Alignment.TopStart)
                    .padding(all = 6.dp),
              )
            }
            // Needs both the visibility toggle and a positive total. A folder whose totalDuration
            // is 0 gets no badge even when durations are enabled.
            if (durationVisible.value &&
              folder.totalDuration > 0L
            ) {
              Box(
                modifier =
                  Modifier
                    .align(Alignment.BottomEnd)
                    .padding(all = 6.dp)
                    .clip(shape = AppShapeScale.extraSmall)
                    .background(
                      color = Color.Black.copy(alpha = 0.65f),
                      shape = RectangleShape,
                    )
                    .padding(
                      horizontal = 6.dp,
                      vertical = 2.dp,
                    ),
              ) {
                Text(
                  text = formatDuration(folder.totalDuration),
                  color = Color.White,
                  style = MaterialTheme.typography.labelSmall,
                )
              }
            }
          }
          Spacer(
            modifier = Modifier.height(8.dp),
          )
          val title: String = folder.name
          val folderVideoCount: Int = folder.videoCount
          val titleTypography = MaterialTheme.typography.titleSmall
          // Selection shows up in this branch only as the title colour, tertiary instead of
          // onSurface.
          val titleTextColor =
            if (isSelected) {
              MaterialTheme.colorScheme.tertiary
            } else {
              MaterialTheme.colorScheme.onSurface
            }
          // centerTitle drives both the column's horizontal alignment and this text alignment, so
          // a title wrapped over several lines stays centred on each line.
          Text(
            text = title,
            color = titleTextColor,
            textAlign =
              if (centerTitle.value) TextAlign.Center
              else TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            style = titleTypography,
          )
          // Hidden when the toggle is off or the folder has no videos. A count of exactly one
          // reads "1 Video", and any other positive count, such as 3, reads "3 Videos".
          if (videoCountVisible.value &&
            folderVideoCount > 0
          ) {
            val label: String =
              if (folderVideoCount == 1) {
                "1 Video"
              } else {
                "$folderVideoCount Videos"
              }
            Text(
              text = label,
              color =
                MaterialTheme
                  .colorScheme
                  .onSurfaceVariant,
              style = MaterialTheme.typography.labelSmall,
            )
          }
        }
      } else {
        // List layout: a fixed-size thumbnail on the left, then a text column that takes the
        // remaining width through weight.
        Row(
          modifier =
            Modifier
              .fillMaxWidth(1.0f)
              .padding(all = 12.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          Box(
            modifier =
              Modifier
                .size(64.dp)
                .clip(shape = AppShapeScale.medium)
                .background(
                  color = MaterialTheme.colorScheme.surfaceContainerHigh,
                  shape = RectangleShape,
                )
                .combinedClickable(
                  onLongClick = onLongClick,
                  onClick = onClick,
                ),
            contentAlignment = Alignment.Center,
          ) {
            // Only the thumbnail parameter is checked in this branch; thumbnailState is not read
            // here, so the icon shows whenever thumbnail is null.
            if (thumbnail != null) {
              Image(
                bitmap = thumbnail,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
              )
            } else {
              Icon(
                imageVector = folderIcon ?: Icons.Filled.Folder,
                contentDescription = "Folder",
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.secondary,
              )
            }
            // Same badge rules as the grid tile, with 4dp instead of 6dp insets to suit the
            // smaller 64dp box.
            if (badgeCount > 0) {
              Box(
                modifier =
                  Modifier
                    .align(Alignment.TopEnd)
                    .padding(all = 4.dp)
                    .clip(shape = AppShapeScale.extraSmall)
                    .background(
                      color = Color(
                        color = 4292030255
                      ),
                      shape = RectangleShape,
                    )
                    .padding(
                      horizontal = 6.dp,
                      vertical = 2.dp,
                    ),
              ) {
                Text(
                  text = badgeCount.toString(),
                  color = Color.White,
                  style =
                    MaterialTheme
                      .typography
                      .labelSmall
                      .copy(
                        fontWeight = FontWeight.Bold
                      ),
                )
              }
            }
            if (isPinned) {
              PinnedFolderBadge(
                modifier =
                  Modifier
                    .align(Alignment.TopStart)
                    .padding(all = 4.dp),
              )
            }
          }
          Spacer(
            modifier = Modifier.width(16.dp),
          )
          // weight with fill = true gives the text all the width left after the 64dp thumbnail and
          // the 16dp spacer. Long titles and subtitles then ellipsize instead of widening the row.
          Column(
            modifier =
              Modifier.weight(
                weight = 1.0f,
                fill = true,
              ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
          ) {
            val title: String = folder.name
            val titleTypography = MaterialTheme.typography.titleMedium
            val titleTextColor =
              if (isSelected) {
                MaterialTheme.colorScheme.tertiary
              } else {
                MaterialTheme.colorScheme.onSurface
              }
            Text(
              text = title,
              color = titleTextColor,
              overflow = TextOverflow.Ellipsis,
              maxLines = maxLines,
              style = titleTypography,
            )
            // The subtitle shows only when it is enabled and non-empty. Both branches end with the
            // same 4dp spacer, so the gap above the metadata row is the same whether or not the
            // subtitle appears.
            val subtitleShown: Boolean =
              subtitleVisible.value &&
                subtitle.isNotEmpty()
            if (subtitleShown) {
              Text(
                text = subtitle,
                color =
                  MaterialTheme
                    .colorScheme
                    .onSurfaceVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = MaterialTheme.typography.bodySmall,
              )
              Spacer(
                modifier = Modifier.height(4.dp),
              )
            } else {
              Spacer(
                modifier = Modifier.height(4.dp),
              )
            }
            // Metadata chips wrap onto further lines when the row is too narrow, keeping 4dp
            // between chips in both directions.
            FlowRow(
              horizontalArrangement = Arrangement.spacedBy(4.dp),
              verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
              // A supplied extraContent replaces every default chip, including the video count,
              // duration and type badge, whatever their toggles say.
              if (extraContent != null) {
                extraContent()
              } else {
                // These chips have no zero check. A visible count can read "0 videos", and the
                // duration is formatted even when totalDuration is 0, which differs from the grid
                // tile.
                if (videoCountVisible.value) {
                  Text(
                    text = folder.videoCount.toString() + " videos",
                    color =
                      MaterialTheme
                        .colorScheme
                        .onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                  )
                }
                if (durationVisible.value) {
                  Text(
                    text = formatDuration(folder.totalDuration),
                    color =
                      MaterialTheme
                        .colorScheme
                        .onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                  )
                }
                // The "Folder" type badge appears only when both extraVisible and extraEnabled are
                // true.
                if (extraVisible.value &&
                  extraEnabled.value
                ) {
                  TypeBadge(
                    label = "Folder",
                    containerColor =
                      MaterialTheme
                        .colorScheme
                        .secondary
                        .copy(alpha = 0.32f),
                    contentColor = MaterialTheme.colorScheme.onSurface,
                  )
                }
              }
            }
          }
        }
      }
    }
  }
}
