/*
 * Renders one of sixteen small composable text fragments, mostly preference summaries and titles,
 * chosen by classId from a single observed State. Each invoke call gets the composer and the
 * change flags. It runs the chosen body only when shouldExecute allows it, and otherwise skips the
 * group. The State value is cast to whatever type the chosen branch expects, so the classId and
 * the state must be paired correctly when an instance is built. The set-summary branches share one
 * pattern: an empty set, or one containing "all", shows a generic string, and any other set is
 * mapped key by key to display names.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.torvozo.mpvrx.ui.preferences

import android.net.Uri

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import app.torvozo.mpvrx.compat.MaterialTheme
import app.torvozo.mpvrx.compat.MaterialThemeKt
import app.torvozo.mpvrx.compat.TextKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import app.torvozo.mpvrx.R
import app.torvozo.mpvrx.preferences.PlayerClockFormat
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchMode
import app.torvozo.mpvrx.repository.subtitlehub.MpvRxSubtitleHubSources
import app.torvozo.mpvrx.repository.wyzie.WyzieEncodings
import app.torvozo.mpvrx.repository.wyzie.WyzieFormats
import app.torvozo.mpvrx.repository.wyzie.WyzieLanguages
import app.torvozo.mpvrx.ui.icons.Icons
import app.torvozo.mpvrx.ui.player.controls.TimeAndNetworkStat
import app.torvozo.mpvrx.ui.player.controls.components.panels.SubtitlesBorderStyle
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.ui.theme.SpacingKt

import app.torvozo.mpvrx.compat.DecodeUtils

import java.util.Locale

import kotlin.math.roundToInt
import app.torvozo.mpvrx.compat.shouldExecute
import app.torvozo.mpvrx.compat.runComposable

/**
 * Both fields are fixed at construction. classId picks the branch that invoke renders. The value
 * inside state must match the type that branch casts to, or invoke throws ClassCastException.
 */
class AiIntegrationScreenLambda40(
  @JvmField val state: State<*>,
  @JvmField val classId: Int,
) : Function2<Any?, Any?, Any> {
  /**
   * Called as a composable lambda with the composer and the changed bit flags. It casts both
   * arguments, draws the selected fragment into the current group and returns Unit on every
   * branch.
   */
  override fun invoke(composerArg: Any?, changedArg: Any?): Any {
    return when (classId) {
      0 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        // The low bits of changed are passed to shouldExecute, and only a true result runs the
        // body through runComposable.
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // A true value selects the custom-prompt message and false the built-in one. Both are
          // drawn in the theme's outline colour.
          TextKt.Text(
            text =
              if ((state.value as Boolean) == true) "Custom prompt will be used instead of built-in instructions" else "Built-in AI instructions will be used",
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          // When the body is not run, skipToGroupEnd moves the composer past this group so the
          // output from the previous pass is kept rather than rebuilt.
          composer.skipToGroupEnd()
        }

        // Function2 requires a non-null return, so each branch ends with Unit.
        Unit
      }

      1 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // Spacing is read for the arrangement gap (4.dp) and the horizontal padding (12.dp)
          composer.consume(SpacingKt.LocalSpacing) as Spacing
          composer.consume(SpacingKt.LocalSpacing) as Spacing
          // The minimum width stops the row from shrinking to fit a short string. The centred
          // arrangement keeps the icon and text together in the middle of the available width.
          Row(
            modifier = Modifier
              .widthIn(min = 176.dp)
              .padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
          ) {
            // The icon is fixed at 18.dp and tinted with the theme's primary colour, so it stays
            // visible next to the smaller body text.
            DecodeUtils.Icon(
              appIcon = Icons.Default.AccessTime,
              contentDescription = "Time and Network",
              modifier = Modifier.size(18.dp),
              tint = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.primary,
            )

            // Time and network come from the same TimeAndNetworkStat and are joined with a bullet.
            // For example, time "12:30" and network "Wi-Fi" give "12:30 • Wi-Fi". The one-line
            // limit with ellipsis cuts off a long value instead of wrapping it.
            TextKt.Text(
              text = "${(state.value as TimeAndNetworkStat).time} • ${(state.value as TimeAndNetworkStat).network}",
              overflow = TextOverflow.Ellipsis,
              maxLines = 1,
              style = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).typography.bodySmall,
            )
          }
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      2 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // The selected border style supplies a string resource id, which is resolved during
          // composition through DecodeUtils.stringResource.
          TextKt.Text(
            text = DecodeUtils.stringResource(
              id = (state.value as SubtitlesBorderStyle).titleRes,
              composer = composer,
            )
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      3 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          val summary: String
          // A non-empty value is treated as a stored folder location. An empty string falls back
          // to the generic storage-folder summary resource.
          if ((state.value as String).length > 0) {
            // Each branch opens a replace group with its own key, so switching between a set and
            // an unset folder replaces the slot contents rather than reusing the other branch's.
            composer.startReplaceGroup(1537184139)
            composer.endReplaceGroup()
            var folder = state.value as String
            // Any exception from decoding or splitting leaves folder as the raw stored string.
            try {
              // For example, "primary%3AMovies%2FAnime" decodes to "primary:Movies/Anime", and the
              // text after the last ':' is "Movies/Anime". A value with no ':' is kept whole after
              // decoding.
              val decoded = Uri.decode(folder)
              val lastSegment = decoded.substringAfterLast(':')
              // If the decoded text ends in ':', the last segment is empty. In that case folder
              // keeps the raw value, which is still percent-encoded, not the decoded one.
              if (lastSegment.length != 0) {
                folder = lastSegment
              }
            } catch (e: Exception) {
              // keep the raw value when it cannot be decoded
            }
            // The summary is limited to one line with ellipsis below, so a long path is cut off
            // rather than wrapped.
            summary = folder
          } else {
            composer.startReplaceGroup(1537187065)
            summary = DecodeUtils.stringResource(R.string.pref_base_storage_folder_summary, composer)
            composer.endReplaceGroup()
          }

          TextKt.Text(
            text = summary,
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      4 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // A true value reports the AI features as active and false as disabled. Both texts use
          // the outline colour.
          TextKt.Text(
            text =
              if ((state.value as Boolean) == true) "AI features are active" else "AI features are disabled",
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      5 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // isBlank treats an empty or whitespace-only token as missing, which shows the hint in
          // the theme's error colour. Any other value only confirms that a token exists and never
          // displays it.
          if ((state.value as String).isBlank()) {
            composer.startReplaceGroup(-1339933085)
            TextKt.Text(
              text = "Required for gated models. Get one from huggingface.co/settings/tokens",
              color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.error,
            )

            composer.endReplaceGroup()
          } else {
            // This group key differs from the blank branch's, so the composer replaces the text
            // when the token state flips.
            composer.startReplaceGroup(-1339760942)
            TextKt.Text(
              text = "Token saved on device",
              color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
            )

            composer.endReplaceGroup()
          }
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      6 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // Locale.ROOT keeps the uppercase mapping independent of the device locale, so letters
          // with locale-specific case rules convert the same way everywhere.
          TextKt.Text(
            text = (state.value as String).uppercase(Locale.ROOT),
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      7 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // The numeric value is converted to Float and rounded before formatting into the summary
          // resource. For example, 2.4 becomes 2 and 2.5 becomes 3. A NaN value makes roundToInt
          // throw.
          TextKt.Text(
            text = DecodeUtils.stringResource(
              id = R.string.pref_appearance_thumbnail_position_summary,
              args = arrayOf<Any>(
                (state.value as Number).toFloat().roundToInt()
              ),
              composer = composer,
            ),
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      8 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // True selects the single-tap center title resource and false the double-tap one. Only
          // the resource id changes between the two cases.
          TextKt.Text(
            text = DecodeUtils.stringResource(
              id = if ((state.value as Boolean) == true) R.string.pref_gesture_single_tap_center_title else R.string.pref_gesture_double_tap_center_title,
              composer = composer,
            )
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      9 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // The clock format's displayName is shown as-is, with default text styling.
          TextKt.Text(text = (state.value as PlayerClockFormat).displayName)
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      10 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // The string is shown unchanged in the outline colour, with no fallback when it is
          // empty.
          TextKt.Text(
            text = state.value as String,
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      11 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          // The search mode's displayName is shown in the outline colour.
          TextKt.Text(
            text = (state.value as OnlineSubtitleSearchMode).displayName,
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      12 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          val summary: String
          // An empty selection or one containing "all" shows the all-languages resource. Only a
          // non-empty set without "all" is expanded into names.
          if ((state.value as Set<String>).isNotEmpty() && !(state.value as Set<String>).contains("all")) {
            composer.startReplaceGroup(1650586178)
            composer.endReplaceGroup()
            val selected = state.value as Set<String>
            val names = ArrayList<String>()

            // Keys follow the set's iteration order. Keys that are missing from WyzieLanguages.ALL
            // are dropped silently, so a set made only of unknown keys produces an empty summary.
            for (key in selected) {
              val name = WyzieLanguages.ALL.get(key)
              if (name != null) {
                names.add(name)
              }
            }

            // Names are joined with ", ". For example, two known keys give "NameA, NameB".
            summary = names.joinToString(", ")
          } else {
            composer.startReplaceGroup(1650499564)
            summary = DecodeUtils.stringResource(R.string.all_languages, composer)
            composer.endReplaceGroup()
          }

          TextKt.Text(
            text = summary,
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      13 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          val summary: String
          // Same rule as the language branch, but the fallback is the all-sources resource and
          // names come from WyzieFormats.ALL.
          if ((state.value as Set<String>).isNotEmpty() && !(state.value as Set<String>).contains("all")) {
            composer.startReplaceGroup(-284518902)
            composer.endReplaceGroup()
            val selected = state.value as Set<String>
            val names = ArrayList<String>()

            // Unknown format keys are skipped, and the names keep the set's iteration order.
            for (key in selected) {
              val name = WyzieFormats.ALL.get(key)
              if (name != null) {
                names.add(name)
              }
            }

            summary = names.joinToString(", ")
          } else {
            composer.startReplaceGroup(-284619900)
            summary = DecodeUtils.stringResource(R.string.pref_all_sources, composer)
            composer.endReplaceGroup()
          }

          TextKt.Text(
            text = summary,
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      14 -> {
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          val summary: String
          // Same pattern again for encodings. An empty set or "all" shows the all-sources
          // resource.
          if ((state.value as Set<String>).isNotEmpty() && !(state.value as Set<String>).contains("all")) {
            composer.startReplaceGroup(-689345401)
            composer.endReplaceGroup()
            val selected = state.value as Set<String>
            val names = ArrayList<String>()

            for (key in selected) {
              // Keys that are missing from WyzieEncodings.ALL add nothing, and they are never
              // shown as raw keys.
              val name = WyzieEncodings.ALL.get(key)
              if (name != null) {
                names.add(name)
              }
            }

            summary = names.joinToString(", ")
          } else {
            composer.startReplaceGroup(-689446523)
            summary = DecodeUtils.stringResource(R.string.pref_all_sources, composer)
            composer.endReplaceGroup()
          }

          TextKt.Text(
            text = summary,
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }

      else -> {
        // Any classId outside 0 through 14 lands here, including negative values. Such ids are
        // treated as a set of subtitle hub source keys.
        val composer = composerArg as GapComposer
        val changed = changedArg as Int
        if (composer.shouldExecute(changed and 0x3 != 2, changed and 0x1)) runComposable(composer) {
          val summary: String
          // An empty set or one containing "all" falls back to the all-sources resource, as in the
          // other set branches.
          if ((state.value as Set<String>).isNotEmpty() && !(state.value as Set<String>).contains("all")) {
            composer.startReplaceGroup(-1125128921)
            composer.endReplaceGroup()
            val selected = state.value as Set<String>
            val names = ArrayList<String>()

            for (key in selected) {
              // Keys are looked up in MpvRxSubtitleHubSources.ALL, and missing ones are dropped,
              // so the summary may be empty when no key matches.
              val name = MpvRxSubtitleHubSources.ALL.get(key)
              if (name != null) {
                names.add(name)
              }
            }

            summary = names.joinToString(", ")
          } else {
            composer.startReplaceGroup(-1125218542)
            summary = DecodeUtils.stringResource(R.string.pref_all_sources, composer)
            composer.endReplaceGroup()
          }

          // The summary is drawn in the outline colour with no line limit, so a long list of
          // sources wraps.
          TextKt.Text(
            text = summary,
            color = (composer.consume(MaterialThemeKt._localMaterialTheme) as MaterialTheme.Values).colorScheme.outline,
          )
        } else {
          composer.skipToGroupEnd()
        }

        Unit
      }
    }
  }
}
