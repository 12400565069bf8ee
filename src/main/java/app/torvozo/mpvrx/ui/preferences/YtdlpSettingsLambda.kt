/*
 * Draws one fixed text or icon on the yt-dlp streaming settings screen, as a two-argument function
 * object that picks its piece by the integer given at construction. Each call receives a composer
 * and a change mask. It passes two bits of that mask to shouldExecute and then either draws one
 * Text or Icon or tells the composer to skip the rest of the current group. Slots 0, 2 and 3 read
 * typography or colours from the theme supplied through the composer, and slots 1 and 3 look up
 * string resources through it. The only state kept between calls is kind, so a single instance can
 * be invoked again on every recomposition pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import app.torvozo.mpvrx.compat.SizeKt
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import app.torvozo.mpvrx.compat.BrushKt
import androidx.compose.ui.text.font.FontWeight

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.ui.icons.Icons

import app.torvozo.mpvrx.compat.DecodeUtils
import app.torvozo.mpvrx.compat.shouldExecute

/** Composable content pieces of the yt-dlp settings screen, chosen by [kind]. */
class YtdlpSettingsLambda(val kind: Int) : Function2<Any?, Any?, Any> {
  /**
   * Runs one composition pass for the selected slot. p1 must be the composer and p2 the change
   * mask. Either cast throws if the caller passes another type or null, before anything is drawn.
   */
  override fun invoke(p1: Any?, p2: Any?): Any {
    val composer = p1 as GapComposer
    val changed = p2 as Int
    // Every branch has the same shape: test the mask, then emit exactly one element or skip. Any
    // kind outside 0 to 28, negative values included, falls through to the else branch and shows
    // the "Format Sort" label.
    when (kind) {
      0 ->
        {
          // The first argument is the mask's lowest bit. The second asks whether the two low bits
          // together differ from 2. For changed = 2 the second argument is false, while changed =
          // 0, 1 or 3 makes it true. The answer from shouldExecute decides whether the Text below
          // runs or the group is skipped.
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Screen title, drawn bold in the titleLarge style of the current theme. The theme
            // value is cast to MaterialTheme.Values, so a differently typed value provided under
            // that key fails here.
            TextKt.Text_Nvy7gAk(
                "yt-dlp Streaming",
                null, 0L, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                    .typography
                    .titleLarge,
                composer,
                1572870,
                0,
                131006,
            )
          } else {
            // skipToGroupEnd moves the composer past the rest of this group and keeps the content
            // composed earlier. Every branch uses the same call, so a skipped slot keeps showing
            // its last output.
            composer.skipToGroupEnd()
          }
        }
      1 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // The label is resolved from the reload_fonts resource on each pass through the
            // composer rather than held as a literal. The Text styling arguments all stay at their
            // defaults.
            TextKt.Text_Nvy7gAk(
                DecodeUtils.stringResource(R.string.reload_fonts, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                0,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      // Slot 2 is an icon rather than text.
      2 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Refresh icon with no content description, tinted with the theme's primary colour.
            // Because the colour is read on every pass, the tint changes when the supplied theme
            // changes.
            DecodeUtils.Icon_ww6aTOc(
                Icons.Default.Refresh,
                null,
                null,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                    .colorScheme
                    .primary,
                composer,
                54,
                4,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      3 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Summary text that uses the reload_fonts_summary resource, the counterpart of the
            // label in slot 1. Its colour is the theme's outline colour, passed in the third
            // position while the other style arguments keep their defaults.
            TextKt.Text_Nvy7gAk(
                DecodeUtils.stringResource(R.string.reload_fonts_summary, composer),
                null,
                (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values)
                    .colorScheme
                    .outline,
                0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                0,
                0,
                262138,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      4 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Plain labels and example values like this one pass only the text and leave every
            // style argument at its default. The trailing integers are the call's flag arguments.
            // They are identical across all the plain literal branches, so a new plain label can
            // copy them.
            TextKt.Text_Nvy7gAk(
                "Referer",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      5 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // The back arrow carries the "Back" content description, unlike the refresh and check
            // icons, so accessibility services have a name to announce. Its tint argument is 0L,
            // and its last flag differs from the other icons.
            DecodeUtils.Icon_ww6aTOc(
                Icons.Outlined.ArrowBack,
                "Back",
                null,
                0L,
                composer,
                54,
                12,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      6 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Example value shown for the Referer entry drawn by slot 4.
            TextKt.Text_Nvy7gAk(
                "https://www.youtube.com/",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      7 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Title for the cookies file entry; slot 8 supplies its example path.
            TextKt.Text_Nvy7gAk(
                "Cookies File",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      8 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Example path shown for the cookies file entry.
            TextKt.Text_Nvy7gAk(
                "/storage/emulated/0/Download/cookies.txt",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      9 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Title for the proxy entry; slot 10 holds its example address.
            TextKt.Text_Nvy7gAk(
                "Proxy",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      10 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
                "socks5://127.0.0.1:1080",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      11 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Title for the extractor arguments entry; slot 12 shows an example value.
            TextKt.Text_Nvy7gAk(
                "Extractor Args",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      12 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Example extractor argument in extractor:key=value form, with a comma-separated list
            // of values.
            TextKt.Text_Nvy7gAk(
                "youtube:player_client=android,web",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      13 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Geo Bypass title in medium weight. Slots 16 and 25 draw their titles with the same
            // weight and flag values. Those flags differ from the plain labels because a font
            // weight is supplied.
            TextKt.Text_Nvy7gAk(
                "Geo Bypass",
                null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                1572870,
                0,
                262078,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      14 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Description text drawn with default styling.
            TextKt.Text_Nvy7gAk(
                "Automatically extract and load physical subtitle tracks from supported URLs.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      15 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Description shown for the geo bypass option titled in slot 13.
            TextKt.Text_Nvy7gAk(
                "Ask yt-dlp to use its extractor-level region bypass logic.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      16 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Medium-weight title for the live-from-start option, described by slot 18.
            TextKt.Text_Nvy7gAk(
                "Live From Start",
                null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                1572870,
                0,
                262078,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      17 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Check mark with no description, sized to 16 by a size modifier on the bare Modifier.
            // Slot 27 draws the identical icon with identical arguments, so either index gives the
            // same output.
            DecodeUtils.Icon_ww6aTOc(
                Icons.Default.Check,
                null,
                SizeKt.size_3ABfNKs(Modifier, 16.0f),
                0L,
                composer,
                438,
                8,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      18 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Description for the live-from-start option titled in slot 16.
            TextKt.Text_Nvy7gAk(
                "Start live streams from the beginning when the extractor supports it.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      19 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Title for the SponsorBlock marking entry; slot 20 holds its example category list.
            TextKt.Text_Nvy7gAk(
                "SponsorBlock Mark",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      20 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Example categories as a comma-separated list.
            TextKt.Text_Nvy7gAk(
                "sponsor,selfpromo",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      21 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Title for the SponsorBlock removal entry; slot 22 holds its example category.
            TextKt.Text_Nvy7gAk(
                "SponsorBlock Remove",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      22 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Single-category example for the removal entry.
            TextKt.Text_Nvy7gAk(
                "sponsor",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      23 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Title for the free-form option entry described by slot 26.
            TextKt.Text_Nvy7gAk(
                "Raw yt-dlp Options",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      24 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Example for the raw options field. The embedded newline splits it, so the Text shows
            // it on two rows, and the escaped quotes appear literally around the extractor value.
            TextKt.Text_Nvy7gAk(
                "extractor-args=\"youtube:player_client=android,web\"\ngeo-bypass=",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      25 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            TextKt.Text_Nvy7gAk(
                "Include Auto-Generated Subtitles",
                null, 0L, 0L, null, FontWeight.Medium, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                1572870,
                0,
                262078,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      26 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Help text explaining that raw options are separated by newlines or commas and that
            // values containing commas need quotes.
            TextKt.Text_Nvy7gAk(
                "Anything not exposed above. Separate options with new lines or commas; quote values that contain commas.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      27 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            DecodeUtils.Icon_ww6aTOc(
                Icons.Default.Check,
                null,
                SizeKt.size_3ABfNKs(Modifier, 16.0f),
                0L,
                composer,
                438,
                8,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      28 ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Copy icon with the "Copy logs" description, sized to 14. Its tint is a fixed colour
            // literal rather than a theme colour, so it does not change with the theme.
            DecodeUtils.Icon_ww6aTOc(
                Icons.Default.ContentCopy,
                "Copy logs",
                SizeKt.size_3ABfNKs(Modifier, 14.0f),
                BrushKt.Color(4289967027L),
                composer,
                3510,
                0,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
      else ->
        {
          if (composer.shouldExecute(changed and 1, changed and 3 != 2)) {
            // Fallback label reached by every kind not matched above.
            TextKt.Text_Nvy7gAk(
                "Format Sort",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer,
                6,
                0,
                262142,
            )
          } else {
            composer.skipToGroupEnd()
          }
        }
    }
    // Unit is returned on every path, whether the slot was drawn or skipped.
    return Unit
  }
}
