/*
 * Puts many unrelated one-argument functions behind one Function1, with the branch picked by the
 * id given at construction. The branches read cue text, parse and filter PlayerButton names, set a
 * semantics role, convert subtitle search modes to and from stored names, and format bytes as hex.
 * Others build WebVTT cue text, turn HTML link elements into (text, absolute href) pairs and then
 * filter or lower-case those pairs, parse episode ranges and URL-encode strings. Each instance
 * keeps its id, so it runs the same branch on every call. Any exception leaves invoke through
 * rethrow unchanged.
 */
package app.torvozo.mpvrx.repository.ai;

import app.torvozo.mpvrx.compat.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.torvozo.mpvrx.preferences.PlayerButton;
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitle;
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleSearchMode;
import java.net.URLEncoder;
import java.util.List;
import java.util.Locale;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;
import okhttp3.Request;
import org.jsoup.nodes.Element;

/** One-argument lambdas shared by several callers; {@link #classId} selects which one runs. */
public final class AiServiceExternalSyntheticLambda0 implements Function1<Object, Object> {
    /**
     * Set once by a constructor. Any id with no matching case, including a negative one, runs the
     * URL-encoding default.
     */
    public final int classId;

    /**
     * Always selects case 9, the WebVTT cue builder, whatever service is passed in.
     */
    public AiServiceExternalSyntheticLambda0(SubtitleGenerationService service) {
        classId = 9;
    }

    @Override
    public final Object invoke(Object o) {
        // Each branch casts its argument. An argument of another type throws ClassCastException,
        // which the catch passes on unchanged.
        try {
            switch (classId) {
                case 0: {
                    AiService$translateAssContent$DLine line = (AiService$translateAssContent$DLine) o;
                    return line.getText();
                }
                case 1: {
                    String name = (String) o;
                    try {
                        // valueOf matches the exact, case-sensitive constant name. An unknown name
                        // gives null instead of an exception.
                        return PlayerButton.valueOf(name);
                    } catch (IllegalArgumentException e) {
                        return null;
                    }
                }
                case 2: {
                    PlayerButton button = (PlayerButton) o;
                    return button != PlayerButton.NONE;
                }
                case 3: {
                    SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) o;
                    SemanticsPropertiesKt.setRole_kuIjeqM(receiver, 3);
                    return Unit.INSTANCE;
                }
                case 4: {
                    OnlineSubtitleSearchMode mode = (OnlineSubtitleSearchMode) o;
                    return mode.name();
                }
                case 5: {
                    // Stored names, including older ones, mapped back to a search mode
                    String name = (String) o;
                    // Matching is case-sensitive, and any other name falls through to HYBRID. So
                    // "FOO" and even "wyzie" both give HYBRID.
                    switch (name) {
                        case "SUBHUB":
                        case "MPVRX_SUBTITLE_HUB":
                            return OnlineSubtitleSearchMode.SUBHUB;
                        case "WYZIE":
                            return OnlineSubtitleSearchMode.WYZIE;
                        case "HYBRID":
                        case "HYBRID_PARALLEL":
                        case "HYBRID_SEQUENTIAL":
                        default:
                            return OnlineSubtitleSearchMode.HYBRID;
                    }
                }
                case 6: {
                    String ignored = (String) o;
                    return Unit.INSTANCE;
                }
                case 7: {
                    Byte b = (Byte) o;
                    // For a Byte, %x prints the unsigned value, padded to two digits. So 10 gives
                    // "0a" and -1 gives "ff".
                    return String.format("%02x", b);
                }
                case 8: {
                    return ((MatchResult) o).getValue();
                }
                case 9: {
                    // WebVTT cue: same timing as SRT but with '.' before the milliseconds
                    SpeechSegment segment = (SpeechSegment) o;
                    String start = SubtitleGenerationService.formatSrtTime(segment.getStartMs()).replace(',', '.');
                    String end = SubtitleGenerationService.formatSrtTime(segment.getEndMs()).replace(',', '.');
                    // The result is the timing line, a newline and the trimmed text. It has no cue
                    // number and no trailing blank line.
                    return start + " --> " + end + "\n" + StringsKt.trim((CharSequence) segment.getText()).toString();
                }
                case 10:
                case 14:
                case 18: {
                    Element element = (Element) o;
                    // In jsoup, absUrl resolves href against the element's base URI and returns an
                    // empty string when it cannot.
                    String text = StringsKt.trim((CharSequence) element.text()).toString();
                    String href = element.absUrl("href");
                    return new Pair<>(text, href);
                }
                case 11: {
                    Pair<?, ?> pair = (Pair<?, ?>) o;
                    String title = (String) pair.getFirst();
                    String href = (String) pair.getSecond();
                    // The "/movie-" test is case-sensitive, so an href containing "/Movie-" is
                    // rejected.
                    return !StringsKt.isBlank(title) && StringsKt.contains(href, "/movie-", false);
                }
                case 12:
                case 17:
                case 20:
                case 24: {
                    Pair<?, ?> pair = (Pair<?, ?>) o;
                    // Lower-cases with Locale.ROOT so the result does not depend on the device
                    // language.
                    return ((String) pair.getSecond()).toLowerCase(Locale.ROOT);
                }
                case 13: {
                    OnlineSubtitle subtitle = (OnlineSubtitle) o;
                    return subtitle.getUrl().toLowerCase(Locale.ROOT);
                }
                case 15: {
                    Pair<?, ?> pair = (Pair<?, ?>) o;
                    String title = (String) pair.getFirst();
                    String href = (String) pair.getSecond();
                    // Like case 11, but it accepts "tvshow-" anywhere in the href, with or without
                    // a leading slash.
                    return !StringsKt.isBlank(title) && StringsKt.contains(href, "tvshow-", false);
                }
                case 16: {
                    // Episode range such as "12-24", accepted only within sane bounds
                    MatchResult result = (MatchResult) o;
                    List<String> groups = result.getGroupValues();
                    // Both groups must parse as Int, or the branch returns null. A number too
                    // large for Int also gives null.
                    Integer start = StringsKt.toIntOrNull(groups.get(1));
                    if (start == null) {
                        return null;
                    }
                    Integer end = StringsKt.toIntOrNull(groups.get(2));
                    if (end == null) {
                        return null;
                    }
                    // Examples: 12-24 gives 12..24; 0-5 fails start > 0; 7-7 fails end > start;
                    // 1000-1300 fails the 1200 limit; 100-700 fails the 500-wide span limit.
                    if (start > 0 && end > start && end <= 1200 && end - start <= 500) {
                        return new IntRange(start, end);
                    }
                    return null;
                }
                case 19:
                case 23: {
                    Pair<?, ?> pair = (Pair<?, ?>) o;
                    String title = (String) pair.getFirst();
                    String href = (String) pair.getSecond();
                    // Keeps a pair only when both the title and the href contain something other
                    // than whitespace.
                    return !StringsKt.isBlank(title) && !StringsKt.isBlank(href);
                }
                case 21: {
                    Request.Builder ignored = (Request.Builder) o;
                    return Unit.INSTANCE;
                }
                case 22: {
                    Element element = (Element) o;
                    String text = StringsKt.trim((CharSequence) element.text()).toString();
                    if (StringsKt.isBlank(text)) {
                        // Falls back to the title attribute when the element has no visible text.
                        // jsoup's attr returns an empty string when the attribute is missing.
                        text = StringsKt.trim((CharSequence) element.attr("title")).toString();
                    }
                    String href = element.absUrl("href");
                    return new Pair<>(text, href);
                }
                default: {
                    String value = (String) o;
                    // Uses form-style encoding, where a space becomes '+', so "a b&c" becomes
                    // "a+b%26c".
                    return URLEncoder.encode(value, "UTF-8");
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Writing throw here only gives the compiler an ending for
            // invoke.
            throw rethrow(thrown);
        }
    }

    public AiServiceExternalSyntheticLambda0(int classId) {
        this.classId = classId;
    }

    // Passes checked exceptions through without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as it is. T is inferred as
        // RuntimeException at the call site, so invoke does not have to declare checked
        // exceptions.
        throw (T) thrown;
    }
}
