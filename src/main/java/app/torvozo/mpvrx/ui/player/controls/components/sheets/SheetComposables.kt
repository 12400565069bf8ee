/*
 * Builds the Compose UI of the player's bottom sheets: a shared modal frame, the online subtitle
 * search sheet with its season and episode pickers and result rows, TMDB result cards, a loading
 * chip, and the playlist sheet with its rows. Every sheet here goes through PlayerSheet, which
 * opens at full height and can scroll its content. Several bodies are prebuilt lambda objects,
 * picked by an integer id and cast to the slot's composable type. AmbientSheetKt repeats the
 * composables as static functions that take an explicit Composer, next to ComposableLambdaImpl
 * fields with fixed keys. runSearch is the search field's action.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(ExperimentalMaterial3Api::class)

package app.torvozo.mpvrx.ui.player.controls.components.sheets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.torvozo.mpvrx.compat.col
import app.torvozo.mpvrx.compat.dp
import app.torvozo.mpvrx.compat.runComposable
import app.torvozo.mpvrx.compat.runRestartable
import app.torvozo.mpvrx.compat.ui
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.ui.editor.PlaylistViewModeSync
import app.torvozo.mpvrx.preferences.preference.collectAsState
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle
import app.torvozo.mpvrx.repository.wyzie.WyzieEpisode
import app.torvozo.mpvrx.repository.wyzie.WyzieSeason
import app.torvozo.mpvrx.repository.wyzie.WyzieTmdbResult
import app.torvozo.mpvrx.repository.wyzie.WyzieTvShowDetails
import app.torvozo.mpvrx.ui.icons.Icon
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.preferences.AboutScreenLambda0
import app.torvozo.mpvrx.utils.media.ParsedMediaInfo
import coil3.ImageLoader
import androidx.compose.material3.ScrimKtExternalSyntheticLambda2
import coil3.PlatformContext
import coil3.compose.AsyncImage
import kotlinx.collections.immutable.ImmutableList

/**
 * The frame of every player sheet: a bottom sheet that opens fully and closes with [onDismissRequest].
 * A sheet of plain rows [scrolls], so that the rows below a landscape screen's height are reached.
 */
@Composable
fun PlayerSheet(
  onDismissRequest: () -> Unit,
  modifier: Modifier = Modifier,
  scrolls: Boolean = false,
  content: @Composable ColumnScope.() -> Unit,
) {
  // skipPartiallyExpanded stops the sheet at full height instead of a half-open state. Without
  // scrolls, content runs directly in the sheet's own column and rows past the visible height stay
  // unreachable.
  ModalBottomSheet(
    onDismissRequest = onDismissRequest,
    modifier = modifier,
    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    content = { if (scrolls) Column(Modifier.verticalScroll(rememberScrollState()), content = content) else content() },
  )
}

/** The online subtitle search sheet. */
@Composable
fun OnlineSubtitleSearchSheet(
  onDismissRequest: () -> Unit,
  onDownloadSubtitle: (OnlineSubtitle) -> Unit,
  isSearching: Boolean,
  isDownloading: Boolean,
  subtitles: ImmutableList<OnlineSubtitle>,
  hasMoreResults: Boolean,
  onLoadMore: () -> Unit,
  modifier: Modifier,
  mediaTitle: String,
  isSeriesSearch: Boolean,
  showResults: ImmutableList<WyzieTvShowDetails>,
  isLoadingShows: Boolean,
  onSearch: (String) -> Unit,
  onSelectShow: (WyzieTvShowDetails) -> Unit,
  tvShowDetails: WyzieTvShowDetails?,
  isLoadingSeasons: Boolean,
  selectedSeason: WyzieSeason?,
  onSelectSeason: (WyzieSeason) -> Unit,
  episodes: ImmutableList<WyzieEpisode>,
  isLoadingEpisodes: Boolean,
  selectedEpisode: WyzieEpisode?,
  onSelectEpisode: (WyzieEpisode) -> Unit,
  onClearSelection: () -> Unit,
) {
  // modifier is handed to the content, not to the sheet, and scrolls stays false, so any scrolling
  // must come from the content itself.
  PlayerSheet(onDismissRequest) {
    // Arguments go by position in the order OnlineSubtitleSearchContent declares, which differs
    // from this function's order. Several share a type (Booleans, ImmutableLists, callbacks), so a
    // swapped pair would still compile.
    OnlineSubtitleSearchContent(
      modifier, mediaTitle, onSearch, isDownloading, subtitles, onDownloadSubtitle, onLoadMore, hasMoreResults,
      isSeriesSearch, showResults, tvShowDetails, isLoadingSeasons, selectedSeason, onSelectSeason, isLoadingEpisodes,
      episodes, selectedEpisode, onSelectEpisode, onClearSelection, isSearching, isLoadingShows, onSelectShow,
    )
  }
}

/**
 * The chosen show's season chip and episode chip, each opening a menu of the show's seasons or of
 * the chosen season's episodes ([expandedMenu] says which is open); the search field's clear
 * button (OnlineSubtitleSearchActionsLambda) drops the choice. The chips' labels, the season menu
 * (YtdlpSettingsScreenComposeLambda id 5) and the episode items' text are the first commit's bodies
 * (MainActivityLambda18 id 12, SliderKt$$ExternalSyntheticLambda8 id 5,
 * MainActivity$$ExternalSyntheticLambda19 id 24).
 */
@Composable
fun SeriesDetailsSection(
  tvShowDetails: WyzieTvShowDetails?,
  isLoadingSeasons: Boolean,
  selectedSeason: WyzieSeason?,
  onSelectSeason: (WyzieSeason) -> Unit,
  isLoadingEpisodes: Boolean,
  episodes: ImmutableList<WyzieEpisode>,
  selectedEpisode: WyzieEpisode?,
  onSelectEpisode: (WyzieEpisode) -> Unit,
  onClearSelection: () -> Unit,
) {
  // Draws nothing when there is neither a show nor a season load in progress. A load with null
  // details still shows the progress bar.
  if (tvShowDetails == null && !isLoadingSeasons) return
  // null means no menu is open, 0 the season menu and 1 the episode menu. Keeping both in one
  // state means opening one menu closes the other.
  val expandedMenu = remember { mutableStateOf<Int?>(null) }
  Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
    // Loading wins over details, so while seasons reload the chips are hidden even if earlier
    // details are still passed.
    if (isLoadingSeasons) {
      LinearProgressIndicator(Modifier.fillMaxWidth())
    } else if (tvShowDetails != null) {
      Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        Box {
          // Tapping the chip sets the state to 0, and the menu below reads that to expand. The
          // chip's label comes from a lambda object given selectedSeason, and the menu's content
          // from one given the same state, so it can close the menu.
          OutlinedButton(onClick = { expandedMenu.value = 0 }, content = app.torvozo.mpvrx.MainActivityLambda18(12, selectedSeason) as @Composable RowScope.() -> Unit)
          DropdownMenu(
            expanded = expandedMenu.value == 0,
            onDismissRequest = { expandedMenu.value = null },
            content = app.torvozo.mpvrx.ui.preferences.YtdlpSettingsScreenComposeLambda(5, expandedMenu, tvShowDetails, onSelectSeason) as @Composable ColumnScope.() -> Unit,
          )
        }
        // The episode chip appears only once a season is chosen. It is disabled while episodes is
        // empty, so an empty menu never opens.
        if (selectedSeason != null) {
          Box {
            OutlinedButton(
              onClick = { expandedMenu.value = 1 },
              enabled = episodes.isNotEmpty(),
              content = androidx.compose.material3.`SliderKt$$ExternalSyntheticLambda8`(selectedEpisode, isLoadingEpisodes, 5) as @Composable RowScope.() -> Unit,
            )
            // Dismissing resets the state to null. Picking an episode closes the menu before
            // onSelectEpisode runs.
            DropdownMenu(expanded = expandedMenu.value == 1, onDismissRequest = { expandedMenu.value = null }) {
              // Items follow the list's order, one per episode, and duplicates appear as separate
              // items.
              episodes.forEach { episode ->
                DropdownMenuItem(
                  text = app.torvozo.mpvrx.`MainActivity$$ExternalSyntheticLambda19`(24, episode) as @Composable () -> Unit,
                  onClick = { expandedMenu.value = null; onSelectEpisode(episode) },
                )
              }
            }
          }
        }
      }
    }
  }
}

/** One found subtitle: its title, provider and release; a tap downloads it. */
@Composable
fun OnlineSubtitleRow(subtitle: OnlineSubtitle, onClick: (OnlineSubtitle) -> Unit, modifier: Modifier = Modifier) {
  // The click lambda object carries the subtitle, so a tap hands this row's subtitle to onClick.
  // In the supporting line, null format or release parts are dropped: provider "P", format "srt"
  // and no release give "P · SRT". The check icon shows only for a hash match.
  ListItem(
    modifier = modifier.clickable(onClick = OnlineSubtitleSearchSelectLambda(onClick, subtitle)),
    headlineContent = { Text(subtitle.displayTitle, maxLines = 2, overflow = TextOverflow.Ellipsis) },
    supportingContent = {
      Text(
        listOfNotNull(subtitle.provider.displayName, subtitle.format?.uppercase(), subtitle.release).joinToString(" · "),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
      )
    },
    leadingContent = { Icon(Icons.Default.Subtitles, null) },
    trailingContent = if (subtitle.isHashMatch) ({ Icon(Icons.Default.Check, "Exact match", tint = MaterialTheme.colorScheme.primary) }) else null,
    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
  )
}

/** A movie or show found on TMDB: poster, title and year; a tap picks it. */
@Composable
fun TmdbMediaCard(result: WyzieTmdbResult, onClick: () -> Unit, modifier: Modifier = Modifier) {
  // Every card is 120dp wide. The poster box keeps a 2:3 shape filled with surfaceVariant, so a
  // card without a poster keeps the same size with a blank box.
  Surface(onClick = onClick, modifier = modifier.width(120.dp), shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceContainerHigh) {
    Column {
      Box(Modifier.fillMaxWidth().aspectRatio(2f / 3f).background(MaterialTheme.colorScheme.surfaceVariant)) {
        if (result.posterPath != null) {
          // The poster path is appended to a fixed image base with the w185 size. A null path
          // skips the image entirely.
          AsyncImage(model = "https://image.tmdb.org/t/p/w185" + result.posterPath, contentDescription = result.title, modifier = Modifier.fillMaxWidth())
        }
      }
      Column(Modifier.padding(8.dp)) {
        Text(result.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelLarge)
        // Only a mediaType of exactly "tv" shows TV; anything else shows Movie. Year "2019" with
        // "tv" gives "2019 · TV", and a null year leaves only the type.
        Text(
          listOfNotNull(result.releaseYear, if (result.mediaType == "tv") "TV" else "Movie").joinToString(" · "),
          style = MaterialTheme.typography.labelSmall,
          color = MaterialTheme.colorScheme.onSurfaceVariant,
        )
      }
    }
  }
}

/** A placeholder chip while results load, [width] by [height] dp. */
@Composable
fun LoadingChip(width: Float = 96f, height: Float = 32f, enabled: Boolean = true, modifier: Modifier = Modifier) {
  // RoundedCornerShape(50) rounds by 50 percent, giving a pill. The spinner is half the height,
  // 16dp at the default 32. With enabled false, only the empty pill is drawn.
  Surface(modifier.size(width.dp, height.dp), shape = RoundedCornerShape(50), color = MaterialTheme.colorScheme.surfaceContainerHighest) {
    Box(contentAlignment = Alignment.Center) {
      if (enabled) CircularProgressIndicator(Modifier.size((height / 2).dp), strokeWidth = 2.dp)
    }
  }
}

/**
 * The playlist sheet: a header with the item count and a list/strip toggle, then the items;
 * [currentIndex] is the playing one. The layout choice is kept in [playerPreferences].
 */
@Composable
fun PlaylistSheet(
  playlist: ImmutableList<PlaylistItem>,
  onDismissRequest: () -> Unit,
  onItemClick: (PlaylistItem) -> Unit,
  currentIndex: Int,
  isShuffled: Boolean,
  playerPreferences: PlayerPreferences,
  isRepeating: Boolean,
  totalProgress: Float,
  modifier: Modifier = Modifier,
) {
  val context = LocalContext.current
  // One loader is made per composition of the sheet and shared by every row it passes it to.
  val imageLoader = remember { ImageLoader(PlatformContext.INSTANCE) }
  val listMode = playerPreferences.playlistViewMode.collectAsState()
  // The local choice starts from the stored view mode. Being remembered without a key, it is not
  // re-seeded when the preference changes later.
  val expanded = remember { mutableStateOf(listMode.value) }
  // The header's toggle flips the local choice; the first commit's body saves a choice that differs from the stored one.
  LaunchedEffect(expanded.value) { PlaylistViewModeSync(false, playerPreferences, expanded, listMode).invoke(this) }
  // A negative index, such as -1, is raised to 0. The initial position applies only when the list
  // state is first created; later index changes do not scroll it.
  val listState = rememberLazyListState(initialFirstVisibleItemIndex = currentIndex.coerceAtLeast(0))
  val current = remember { mutableStateOf(currentIndex) }
  // The remembered state is overwritten on every recomposition, so the body holding it always
  // reads the latest index without being recreated.
  current.value = currentIndex
  val accent = MaterialTheme.colorScheme.primary
  // The item callback runs before the sheet is dismissed, so a pick both plays the item and closes
  // the sheet.
  val onPick: (PlaylistItem) -> Unit = {
    onItemClick(it)
    onDismissRequest()
  }
  PlayerSheet(onDismissRequest, modifier) {
    // The body receives the accent colour as the Long bits of Color.value, plus the list's
    // emptiness and size taken here.
    ui<@Composable () -> Unit>(
      PlaylistSheetLambda11(
        Modifier, expanded, playlist, listState, imageLoader, onPick, accent.value.toLong(), current,
        playlist.isEmpty(), playlist.size, 0,
      ),
    )()
  }
}

/** One playlist entry: thumbnail, title, duration and resolution; the playing one is tinted. */
@Composable
fun PlaylistTrackListItem(
  item: PlaylistItem,
  imageLoader: ImageLoader,
  onClick: () -> Unit,
  accentColor: Color,
  modifier: Modifier = Modifier,
) {
  // Clip comes before the background and clickable, so the tint and the ripple follow the rounded
  // corners. Padding comes last, so the touch area includes it. The playing item gets the accent
  // at 12 percent alpha.
  Row(
    modifier
      .fillMaxWidth()
      .clip(RoundedCornerShape(12.dp))
      .background(if (item.isPlaying) accentColor.copy(alpha = 0.12f) else Color.Transparent)
      .clickable(onClick = onClick)
      .padding(horizontal = 16.dp, vertical = 8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // A 112dp wide 16:9 box, about 63dp tall, with black behind the image while it loads or if it
    // fails.
    Box(Modifier.width(112.dp).aspectRatio(16f / 9f).clip(RoundedCornerShape(8.dp)).background(Color.Black)) {
      // The item's uri string is the image model, loaded through the sheet's shared loader.
      AsyncImage(model = item.uri.toString(), contentDescription = null, imageLoader = imageLoader, modifier = Modifier.fillMaxWidth())
      // progressPercent runs from 0 to 100 and is scaled to a fraction: 42 draws 0.42. At 0 or
      // below, no bar is drawn.
      if (item.progressPercent > 0f) {
        LinearProgressIndicator(
          progress = { item.progressPercent / 100f },
          modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().height(3.dp),
        )
      }
    }
    Spacer(Modifier.width(12.dp))
    // weight(1f) gives the text the remaining width, so the watched icon at the end keeps its
    // 18dp.
    Column(Modifier.weight(1f)) {
      Text(
        item.title,
        maxLines = 2,
        overflow = TextOverflow.Ellipsis,
        color = if (item.isPlaying) accentColor else MaterialTheme.colorScheme.onSurface,
        fontWeight = if (item.isPlaying) FontWeight.Bold else FontWeight.Normal,
        style = MaterialTheme.typography.bodyMedium,
      )
      Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Blank values get no badge at all. The same lambda class draws both badges, with 0 under
        // the duration check and 1 under the resolution check.
        if (item.duration.isNotBlank()) {
          Surface(shape = RoundedCornerShape(6.dp), border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant), color = Color.Transparent) {
            ui<@Composable () -> Unit>(PlaylistSheetLambda4(item, accentColor.value.toLong(), 0))()
          }
        }
        if (item.resolution.isNotBlank()) {
          Surface(shape = RoundedCornerShape(6.dp), border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant), color = Color.Transparent) {
            ui<@Composable () -> Unit>(PlaylistSheetLambda4(item, accentColor.value.toLong(), 1))()
          }
        }
      }
    }
    // The watched mark is independent of isPlaying, so a playing item can show both the tint and
    // the check.
    if (item.isWatched) Icon(Icons.Default.Check, "Watched", Modifier.size(18.dp), MaterialTheme.colorScheme.onSurfaceVariant)
  }
}

/** The sheets' composables and composable lambdas under the names compiled callers use. */
object AmbientSheetKt {
  /**
   * Each static entry runs its composable inside runComposable with the passed composer. The
   * playlist entry forwards every argument unchanged.
   */
  @JvmStatic fun PlaylistSheet(
    playlist: ImmutableList<PlaylistItem>, onDismissRequest: Function0<Unit>, onItemClick: Function1<PlaylistItem, Unit>,
    currentIndex: Int, isShuffled: Boolean, playerPreferences: PlayerPreferences, isRepeating: Boolean, totalProgress: Float,
    modifier: Modifier, composer: Composer, changed: Int,
  ) = runComposable(composer) {
    PlaylistSheet(playlist, onDismissRequest, onItemClick, currentIndex, isShuffled, playerPreferences, isRepeating, totalProgress, modifier)
  }

  /** Recomposes through [ScrimKtExternalSyntheticLambda2] 1. */
  @JvmStatic fun PlaylistTrackListItem_FHprtrg(
    item: PlaylistItem, imageLoader: ImageLoader, onClick: Function0<*>, accentColor: Any, modifier: Modifier?,
    composer: Composer, changed: Int,
  ) = runRestartable(composer, -2086468291, ScrimKtExternalSyntheticLambda2(item, imageLoader, onClick, col(accentColor).value.toLong(), modifier ?: Modifier, changed)) {
    // onClick is cast unchecked to () -> Unit, accentColor goes through col, and a null modifier
    // becomes the empty Modifier.
    PlaylistTrackListItem(item, imageLoader, onClick as () -> Unit, col(accentColor), modifier ?: Modifier)
  }

  @JvmStatic fun LoadingChip_pBklqvs(width: Any, height: Any, enabled: Boolean, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    runComposable(composer) {
      // defaults is a bit mask: bit 1 picks the width default, bit 2 the height default, bit 4 the
      // enabled default. With defaults 3, the chip is 96 by 32 and enabled comes from the
      // argument. A null modifier always becomes Modifier.
      LoadingChip(
        if (defaults and 1 != 0) 96f else dp(width).value, if (defaults and 2 != 0) 32f else dp(height).value,
        if (defaults and 4 != 0) true else enabled, modifier ?: Modifier,
      )
    }

  @JvmStatic fun OnlineSubtitleRow(subtitle: OnlineSubtitle, onClick: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) {
      // The cast is unchecked, so a callback of another parameter type fails only when a row is
      // tapped.
      @Suppress("UNCHECKED_CAST")
      OnlineSubtitleRow(subtitle, onClick as (OnlineSubtitle) -> Unit, modifier ?: Modifier)
    }

  /**
   * Wrapping onClick in a new lambda fits Function0<*> to () -> Unit. Its result is discarded.
   */
  @JvmStatic fun TmdbMediaCard(result: WyzieTmdbResult, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int) =
    runComposable(composer) { TmdbMediaCard(result, { onClick() }, modifier ?: Modifier) }

  /**
   * Each field below pairs its fixed integer key with a body object built from an id. The key is
   * the same on every run, so the lambda keeps the same identity.
   */
  private fun lambda(key: Int, block: Any) = ComposableLambdaImpl(key, false, block)

  // Icons of the frame extension sliders: strength, detail protection, glow mix, bezel and dither.
  @JvmField val `_lambda$_1318388185` = lambda(-1318388185, `ChaptersSheetKt$$ExternalSyntheticLambda3`(3))
  @JvmField val `lambda$1653194896` = lambda(1653194896, `ChaptersSheetKt$$ExternalSyntheticLambda3`(4))
  @JvmField val `_lambda$_833498641` = lambda(-833498641, `ChaptersSheetKt$$ExternalSyntheticLambda3`(5))
  @JvmField val `lambda$974775118` = lambda(974775118, `ChaptersSheetKt$$ExternalSyntheticLambda3`(8))
  @JvmField val `_lambda$_1511918419` = lambda(-1511918419, `ChaptersSheetKt$$ExternalSyntheticLambda3`(9))

  // Title and summary of the audio settings' pitch correction switch.
  @JvmField val `_lambda$_1823426694` = lambda(-1823426694, AboutScreenLambda0(1))
  @JvmField val `_lambda$_760238085` = lambda(-760238085, AboutScreenLambda0(2))
}

/**
 * The search action of the subtitle search field: hides the keyboard and searches the typed text,
 * or the title parsed from the file name when the field is blank.
 */
@Suppress("UNCHECKED_CAST")
fun runSearch(
  mediaInfo: ParsedMediaInfo,
  onSearch: Function1<*, *>,
  keyboardController: androidx.compose.ui.platform.SoftwareKeyboardController?,
  query: androidx.compose.runtime.MutableState<*>,
) {
  // The keyboard is hidden before the search starts. ifBlank also treats whitespace, such as "  ",
  // as blank and searches mediaInfo.title instead. query.value must hold a String, or the cast
  // throws, and onSearch's result is ignored.
  keyboardController?.hide()
  (onSearch as (String) -> Any?)((query.value as String).ifBlank { mediaInfo.title })
}
