/*
 * Wraps Material icon vectors in AppIcon so the app refers to one fixed icon set; each field is
 * built once, when its holding object first loads, and Icon unwraps it for material3's Icon. Icons
 * exposes the groups Default, Filled and Outlined as fields that point at top-level objects, plus
 * a nested AutoMirrored group. Names with no Material vector get placeholderIcon art instead.
 * rememberOptimizedIcon resolves a string id against iconsById. The DEPRECATION suppression covers
 * Material icons that also have AutoMirrored forms, such as Filled.ArrowBack and
 * Filled.PlaylistAdd.
 */
@file:Suppress("DEPRECATION")

package app.torvozo.mpvrx.ui.icons

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistAdd
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.*
import androidx.compose.material.icons.outlined.*
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons as MaterialIcons
import androidx.compose.material3.Icon as MaterialIcon

/** An icon of the app's set, drawn from its vector. */
class AppIcon(val imageVector: ImageVector) {
  /**
   * Action icons at AppIcon's own level; Copy, Rename and Delete wrap the same vectors as
   * ContentCopy, Edit and Delete in Icons$Default, but each is a separate AppIcon instance.
   */
  companion object {
    val Copy = AppIcon(MaterialIcons.Filled.ContentCopy)
    val Move = AppIcon(MaterialIcons.Filled.DriveFileMove)
    val Rename = AppIcon(MaterialIcons.Filled.Edit)
    /**
     * Drawn from the AutoMirrored vector set, unlike Icons$Filled.PlaylistAdd, which wraps the
     * Filled one.
     */
    val PlaylistAdd = AppIcon(MaterialIcons.AutoMirrored.Filled.PlaylistAdd)
    val Share = AppIcon(MaterialIcons.Filled.Share)
    val Delete = AppIcon(MaterialIcons.Filled.Delete)
  }
}

object Icons {
  /**
   * Default, Filled and Outlined hold the group objects themselves, so Icons.Default.AutoAwesome
   * and Icons$Default.AutoAwesome are the same instance.
   */
  @JvmField val Default = `Icons$Default`

  /**
   * A name present in both Default and Filled, such as Add, gives two AppIcon instances over one
   * Material vector.
   */
  @JvmField val Filled = `Icons$Filled`

  /**
   * This group's fields come from Material's Outlined style, while Default and Filled draw theirs
   * from Filled.
   */
  @JvmField val Outlined = `Icons$Outlined`

  object AutoMirrored {
    object Filled {
      /**
       * AutoMirrored vectors flip horizontally in right-to-left layouts.
       */
      val ArrowBack = AppIcon(MaterialIcons.AutoMirrored.Filled.ArrowBack)
      val PlaylistAdd = AppIcon(MaterialIcons.AutoMirrored.Filled.PlaylistAdd)
      /**
       * Sort appears only in this group; no other group has a Sort field.
       */
      val Sort = AppIcon(MaterialIcons.AutoMirrored.Filled.Sort)
    }
  }
}

// The groups are top-level classes under their JVM names, so Java callers read the fields directly.
object `Icons$Default` {
  /**
   * Each real vector in Default comes from Material's Filled style under the same name as the
   * field.
   */
  @JvmField val AccessTime = AppIcon(MaterialIcons.Filled.AccessTime)
  @JvmField val Add = AppIcon(MaterialIcons.Filled.Add)
  @JvmField val AddCircle = AppIcon(MaterialIcons.Filled.AddCircle)
  @JvmField val AlignVerticalCenter = AppIcon(MaterialIcons.Filled.AlignVerticalCenter)
  /**
   * Material is not used for Aperture; placeholderIcon draws a disc named Aperture instead.
   */
  @JvmField val Aperture = placeholderIcon("Aperture")
  @JvmField val ArrowBack = AppIcon(MaterialIcons.Filled.ArrowBack)
  @JvmField val ArrowDropDown = AppIcon(MaterialIcons.Filled.ArrowDropDown)
  @JvmField val Audiotrack = AppIcon(MaterialIcons.Filled.Audiotrack)
  /**
   * The AI rename button in MpvHelpScreen$$ExternalSyntheticLambda18 shows this icon beside its
   * label.
   */
  @JvmField val AutoAwesome = AppIcon(MaterialIcons.Filled.AutoAwesome)
  @JvmField val AutoFixHigh = AppIcon(MaterialIcons.Filled.AutoFixHigh)
  @JvmField val AvTimer = AppIcon(MaterialIcons.Filled.AvTimer)
  @JvmField val BlurOn = AppIcon(MaterialIcons.Filled.BlurOn)
  @JvmField val BorderColor = AppIcon(MaterialIcons.Filled.BorderColor)
  @JvmField val BorderStyle = AppIcon(MaterialIcons.Filled.BorderStyle)
  @JvmField val Brightness6 = AppIcon(MaterialIcons.Filled.Brightness6)
  @JvmField val CameraAlt = AppIcon(MaterialIcons.Filled.CameraAlt)
  @JvmField val Check = AppIcon(MaterialIcons.Filled.Check)
  @JvmField val ChevronRight = AppIcon(MaterialIcons.Filled.ChevronRight)
  @JvmField val Clear = AppIcon(MaterialIcons.Filled.Clear)
  @JvmField val Close = AppIcon(MaterialIcons.Filled.Close)
  @JvmField val CloudDownload = AppIcon(MaterialIcons.Filled.CloudDownload)
  @JvmField val Code = AppIcon(MaterialIcons.Filled.Code)
  @JvmField val ContentCopy = AppIcon(MaterialIcons.Filled.ContentCopy)
  @JvmField val CreateNewFolder = AppIcon(MaterialIcons.Filled.CreateNewFolder)
  @JvmField val Delete = AppIcon(MaterialIcons.Filled.Delete)
  @JvmField val DeveloperBoard = AppIcon(MaterialIcons.Filled.DeveloperBoard)
  @JvmField val Download = AppIcon(MaterialIcons.Filled.Download)
  @JvmField val Edit = AppIcon(MaterialIcons.Filled.Edit)
  @JvmField val ExpandLess = AppIcon(MaterialIcons.Filled.ExpandLess)
  @JvmField val ExpandMore = AppIcon(MaterialIcons.Filled.ExpandMore)
  /**
   * EditOff sits after the Expand pair, out of the otherwise alphabetical order; order has no
   * effect, since each field is read by name.
   */
  @JvmField val EditOff = AppIcon(MaterialIcons.Filled.EditOff)
  @JvmField val FastForward = AppIcon(MaterialIcons.Filled.FastForward)
  @JvmField val FastRewind = AppIcon(MaterialIcons.Filled.FastRewind)
  @JvmField val FileDownload = AppIcon(MaterialIcons.Filled.FileDownload)
  @JvmField val FileUpload = AppIcon(MaterialIcons.Filled.FileUpload)
  @JvmField val FormatBold = AppIcon(MaterialIcons.Filled.FormatBold)
  @JvmField val FormatClear = AppIcon(MaterialIcons.Filled.FormatClear)
  @JvmField val FormatColorFill = AppIcon(MaterialIcons.Filled.FormatColorFill)
  @JvmField val FormatColorReset = AppIcon(MaterialIcons.Filled.FormatColorReset)
  @JvmField val FormatColorText = AppIcon(MaterialIcons.Filled.FormatColorText)
  @JvmField val FormatItalic = AppIcon(MaterialIcons.Filled.FormatItalic)
  @JvmField val FormatSize = AppIcon(MaterialIcons.Filled.FormatSize)
  @JvmField val Gradient = AppIcon(MaterialIcons.Filled.Gradient)
  @JvmField val Grain = AppIcon(MaterialIcons.Filled.Grain)
  @JvmField val GridView = AppIcon(MaterialIcons.Filled.GridView)
  @JvmField val Home = AppIcon(MaterialIcons.Filled.Home)
  @JvmField val KeyboardArrowDown = AppIcon(MaterialIcons.Filled.KeyboardArrowDown)
  @JvmField val Memory = AppIcon(MaterialIcons.Filled.Memory)
  @JvmField val Movie = AppIcon(MaterialIcons.Filled.Movie)
  @JvmField val NotInterested = AppIcon(MaterialIcons.Filled.NotInterested)
  @JvmField val Opacity = AppIcon(MaterialIcons.Filled.Opacity)
  @JvmField val Palette = AppIcon(MaterialIcons.Filled.Palette)
  @JvmField val Pause = AppIcon(MaterialIcons.Filled.Pause)
  @JvmField val PlayArrow = AppIcon(MaterialIcons.Filled.PlayArrow)
  @JvmField val PushPin = AppIcon(MaterialIcons.Filled.PushPin)
  @JvmField val Refresh = AppIcon(MaterialIcons.Filled.Refresh)
  @JvmField val Remove = AppIcon(MaterialIcons.Filled.Remove)
  @JvmField val RemoveCircle = AppIcon(MaterialIcons.Filled.RemoveCircle)
  /**
   * A placeholder disc, as Material supplies no ResetIso vector here.
   */
  @JvmField val ResetIso = placeholderIcon("ResetIso")
  @JvmField val RoundedCorner = AppIcon(MaterialIcons.Filled.RoundedCorner)
  @JvmField val Search = AppIcon(MaterialIcons.Filled.Search)
  @JvmField val Settings = AppIcon(MaterialIcons.Filled.Settings)
  /**
   * A placeholder disc, as Material supplies no Shadow vector here.
   */
  @JvmField val Shadow = placeholderIcon("Shadow")
  @JvmField val Share = AppIcon(MaterialIcons.Filled.Share)
  @JvmField val SkipNext = AppIcon(MaterialIcons.Filled.SkipNext)
  @JvmField val SkipPrevious = AppIcon(MaterialIcons.Filled.SkipPrevious)
  @JvmField val Subtitles = AppIcon(MaterialIcons.Filled.Subtitles)
  @JvmField val Thermostat = AppIcon(MaterialIcons.Filled.Thermostat)
  @JvmField val Translate = AppIcon(MaterialIcons.Filled.Translate)
  @JvmField val Tune = AppIcon(MaterialIcons.Filled.Tune)
  @JvmField val Update = AppIcon(MaterialIcons.Filled.Update)
  @JvmField val Videocam = AppIcon(MaterialIcons.Filled.Videocam)
  @JvmField val ViewList = AppIcon(MaterialIcons.Filled.ViewList)
  @JvmField val Vignette = AppIcon(MaterialIcons.Filled.Vignette)
  @JvmField val VolumeUp = AppIcon(MaterialIcons.Filled.VolumeUp)
  @JvmField val WbSunny = AppIcon(MaterialIcons.Filled.WbSunny)
}

/**
 * Every field here wraps a Material Filled vector except the BringYourOwnIp placeholder; many
 * names repeat Default's with the same vector.
 */
object `Icons$Filled` {
  @JvmField val Add = AppIcon(MaterialIcons.Filled.Add)
  @JvmField val ArrowBack = AppIcon(MaterialIcons.Filled.ArrowBack)
  @JvmField val Block = AppIcon(MaterialIcons.Filled.Block)
  @JvmField val BlurOn = AppIcon(MaterialIcons.Filled.BlurOn)
  /**
   * A placeholder disc, as Material supplies no BringYourOwnIp vector here.
   */
  @JvmField val BringYourOwnIp = placeholderIcon("BringYourOwnIp")
  @JvmField val Check = AppIcon(MaterialIcons.Filled.Check)
  @JvmField val Close = AppIcon(MaterialIcons.Filled.Close)
  @JvmField val ContentCopy = AppIcon(MaterialIcons.Filled.ContentCopy)
  @JvmField val ContentPaste = AppIcon(MaterialIcons.Filled.ContentPaste)
  @JvmField val Delete = AppIcon(MaterialIcons.Filled.Delete)
  @JvmField val DragHandle = AppIcon(MaterialIcons.Filled.DragHandle)
  @JvmField val DriveFileMove = AppIcon(MaterialIcons.Filled.DriveFileMove)
  @JvmField val Edit = AppIcon(MaterialIcons.Filled.Edit)
  @JvmField val FastForward = AppIcon(MaterialIcons.Filled.FastForward)
  @JvmField val FileOpen = AppIcon(MaterialIcons.Filled.FileOpen)
  @JvmField val Folder = AppIcon(MaterialIcons.Filled.Folder)
  @JvmField val History = AppIcon(MaterialIcons.Filled.History)
  @JvmField val Home = AppIcon(MaterialIcons.Filled.Home)
  @JvmField val Info = AppIcon(MaterialIcons.Filled.Info)
  @JvmField val KeyboardArrowDown = AppIcon(MaterialIcons.Filled.KeyboardArrowDown)
  @JvmField val KeyboardArrowUp = AppIcon(MaterialIcons.Filled.KeyboardArrowUp)
  @JvmField val Link = AppIcon(MaterialIcons.Filled.Link)
  @JvmField val Lock = AppIcon(MaterialIcons.Filled.Lock)
  @JvmField val LockOpen = AppIcon(MaterialIcons.Filled.LockOpen)
  @JvmField val MonetizationOn = AppIcon(MaterialIcons.Filled.MonetizationOn)
  @JvmField val MoreVert = AppIcon(MaterialIcons.Filled.MoreVert)
  @JvmField val PlayArrow = AppIcon(MaterialIcons.Filled.PlayArrow)
  /**
   * This is the Filled vector; AppIcon.PlaylistAdd and Icons.AutoMirrored.Filled.PlaylistAdd use
   * the AutoMirrored one.
   */
  @JvmField val PlaylistAdd = AppIcon(MaterialIcons.Filled.PlaylistAdd)
  @JvmField val PlaylistPlay = AppIcon(MaterialIcons.Filled.PlaylistPlay)
  @JvmField val PushPin = AppIcon(MaterialIcons.Filled.PushPin)
  @JvmField val Search = AppIcon(MaterialIcons.Filled.Search)
  @JvmField val Settings = AppIcon(MaterialIcons.Filled.Settings)
  @JvmField val Share = AppIcon(MaterialIcons.Filled.Share)
  @JvmField val SortByAlpha = AppIcon(MaterialIcons.Filled.SortByAlpha)
}

/**
 * Every field in Outlined wraps a real Material vector; this group has no placeholders.
 */
object `Icons$Outlined` {
  @JvmField val ArrowBack = AppIcon(MaterialIcons.Outlined.ArrowBack)
  @JvmField val BlurOff = AppIcon(MaterialIcons.Outlined.BlurOff)
  @JvmField val BugReport = AppIcon(MaterialIcons.Outlined.BugReport)
  @JvmField val Clear = AppIcon(MaterialIcons.Outlined.Clear)
  @JvmField val Edit = AppIcon(MaterialIcons.Outlined.Edit)
  @JvmField val Info = AppIcon(MaterialIcons.Outlined.Info)
  @JvmField val Search = AppIcon(MaterialIcons.Outlined.Search)
  @JvmField val Settings = AppIcon(MaterialIcons.Outlined.Settings)
  @JvmField val SwapVert = AppIcon(MaterialIcons.Outlined.SwapVert)
  @JvmField val Timer = AppIcon(MaterialIcons.Outlined.Timer)
  @JvmField val Warning = AppIcon(MaterialIcons.Outlined.Warning)
}

/**
 * ui.folder is the only known id, so rememberOptimizedIcon gives null for any other id and the
 * caller is left with no icon.
 */
private val iconsById = mapOf("ui.folder" to AppIcon(MaterialIcons.Filled.Folder))

/** Looks an icon up by its id in the app's set; an unknown id gives null. */
@Composable
fun rememberOptimizedIcon(id: String): AppIcon? = remember(id) { iconsById[id] }

/**
 * Takes an AppIcon where material3's Icon takes an ImageVector, so call sites pass the app's
 * fields directly; tint defaults to the ambient content colour, as material3 does.
 */
@Composable
fun Icon(
  imageVector: AppIcon,
  contentDescription: String?,
  modifier: Modifier = Modifier,
  tint: Color = LocalContentColor.current,
) {
  // Arguments go positionally to material3's ImageVector overload in its own order: vector,
  // description, modifier, tint.
  MaterialIcon(imageVector.imageVector, contentDescription, modifier, tint)
}

// Art for names the served icon set lacks: one solid disc each.
private fun placeholderIcon(name: String) = AppIcon(
  ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).apply {
    // The black fill does not show, since material3's Icon draws the vector through a tint colour
    // filter unless the tint is Color.Unspecified.
    path(fill = SolidColor(Color.Black)) {
      // Starts at the top of a circle centred at 12,12 with radius 9 inside the 24 by 24 viewport.
      moveTo(12f, 3f)
      // Two half-circle arcs, top to bottom and back to top, make the disc; one arc from a point
      // back to that same point would draw nothing.
      arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 21f)
      arcTo(9f, 9f, 0f, isMoreThanHalf = true, isPositiveArc = true, x1 = 12f, y1 = 3f)
      // Closing the path makes the fill cover the whole disc with no open edge.
      close()
    }
  }.build(),
)
