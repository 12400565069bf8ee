/*
 * Builds a range of default values and objects behind one Function0 whose integer id, fixed at
 * construction, picks the branch that invoke() runs. The branches make a disk image cache sized
 * from the volume, serializers for object screens and for a list of Asset, fresh Compose state and
 * theme values, case-insensitive whole-word regex lists, network client pieces, a main-thread
 * Handler, and two localized string resources. Nothing is cached between calls, so each invoke
 * repeats its branch's work. The file-level suppression lets this code reference declarations from
 * other modules that are not normally visible here, such as the classes under
 * kotlinx.serialization.internal and coil3.network.okhttp.internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coil3.disk

import android.os.Handler
import android.os.Looper
import android.os.StatFs

import androidx.compose.runtime.mutableStateOf

import app.torvozo.mpvrx.ui.preferences.PreferencesScreen
import app.torvozo.mpvrx.ui.preferences.SearchablePreferences
import app.torvozo.mpvrx.ui.preferences.SettingsSearchScreen
import app.torvozo.mpvrx.ui.preferences.SubtitlesPreferencesScreen
import app.torvozo.mpvrx.ui.preferences.YtdlpSettingsScreen
import app.torvozo.mpvrx.ui.theme.AppEmphasizedTypography
import app.torvozo.mpvrx.ui.theme.MotionPolicy
import app.torvozo.mpvrx.ui.theme.Spacing
import app.torvozo.mpvrx.utils.media.MediaInfoParser
import app.torvozo.mpvrx.utils.update.Asset

import coil3.compose.AsyncImageModelEqualityDelegate
import coil3.compose.AsyncImagePreviewHandler
import coil3.network.CacheStrategy
import coil3.network.ConcurrentRequestStrategy
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.network.okhttp.internal.OkHttpNetworkFetcherServiceLoaderTarget
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.toImmutableList

import java.io.File
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.regex.Pattern

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

import okhttp3.OkHttpClient

import okio.FileSystem
import okio.Path

import org.jetbrains.compose.resources.LanguageQualifier
import org.jetbrains.compose.resources.RegionQualifier
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

// Shared factory: each id selects the value that invoke() produces.
class `UtilsKt$$ExternalSyntheticLambda0`(private val id: Int) : Function0<Any?> {
  /**
   * invoke() returns Any?, so the caller must cast the result to the type that its id produces,
   * and a wrong cast fails only at the caller. Branches that call a constructor or a factory (0,
   * 4, 5, 9, 10, 15, 16, 17, 22, 25, 26, 27) build a new value on every call. Two instances with
   * the same id therefore never share a MutableState, a Regex list, an OkHttpClient or a Handler.
   * Branches that name an object or a constant return that same object each time.
   */
  override fun invoke(): Any? = when (id) {
    // Every call does blocking file-system work on the calling thread: it creates a directory and
    // queries the volume with StatFs. It then builds a new RealDiskCache, so two calls give two
    // cache objects over the same directory.
    0 -> {
        // The same okio FileSystem.SYSTEM is passed to RealDiskCache below, so the directory that
        // was sized with java.io.File and StatFs is the one the cache reads and writes through
        // okio.
        val fileSystem: FileSystem = FileSystem.SYSTEM
        // The cache lives in a fixed child directory of okio's system temporary directory. Any
        // RealDiskCache built by this branch therefore uses the same path, whichever instance
        // builds it.
        val path: Path = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.resolve("coil3_disk_cache")
        // The size is taken from the volume that holds the cache directory. Any Exception raised
        // while creating the directory or reading StatFs gives the 10 MiB fallback below, so this
        // branch always returns a cache.
        val defaultSize: Long = try {
            // Use 2% of the volume's total size, kept between 10 MiB and 250 MiB.
            val directory: File = path.toFile()
            // StatFs needs an existing path, so the directory is created first. mkdir makes only
            // the last path segment and returns false when the directory is already there. The
            // result is not checked, and StatFs gets the same path either way.
            directory.mkdir()
            // On Android, StatFs throws IllegalArgumentException for a path it cannot query. The
            // catch below turns that into the 10 MiB default.
            val stat: StatFs = StatFs(directory.getAbsolutePath())
            // The volume's total capacity in bytes is the block size times the block count, both
            // read as Long. For example, 4096-byte blocks times 1,048,576 blocks gives
            // 4,294,967,296 bytes, a 4 GiB volume.
            val total: Long = stat.getBlockSizeLong() * stat.getBlockCountLong()
            (0.02 * total).toLong().coerceIn(10L * 1024L * 1024L, 250L * 1024L * 1024L)
        } catch (_: Exception) {
            // This fallback equals the lower clamp bound, 10 × 1024 × 1024 = 10,485,760 bytes. A
            // failed measurement thus gives the same size as a very small volume.
            10L * 1024L * 1024L
        }

        // maxSize is the byte budget computed above. For a 4 GiB volume, 0.02 × 4,294,967,296 =
        // 85,899,345 bytes, which falls between the bounds and is kept. For a 64 GiB volume, 2% is
        // about 1.37 billion bytes, which is clamped to 262,144,000. For a 256 MiB volume, 2% is
        // 5,368,709 bytes, which is raised to 10,485,760. Cleanup work is given the IO dispatcher
        // as its coroutine context.
        RealDiskCache(
          maxSize = defaultSize,
          fileSystem = fileSystem,
          directory = path,
          cleanupCoroutineContext = kotlinx.coroutines.Dispatchers.IO,
        )
    }
    // Serializer for the PreferencesScreen object. The serial name is a fixed string literal, so
    // moving or renaming the object does not change the name written to or expected in encoded
    // data. The empty array means no class annotations are attached to the descriptor.
    1 -> ObjectSerializer<PreferencesScreen>("app.torvozo.mpvrx.ui.preferences.PreferencesScreen", PreferencesScreen, emptyArray())
    // Returns whatever that function on SearchablePreferences returns, unchanged. This branch adds
    // no work of its own, so any cost or caching lies in that function.
    2 -> SearchablePreferences.`allPreferences_delegate$lambda$0`()
    // Serializer for the SettingsSearchScreen object, built the same way as id 1. It uses a
    // literal serial name equal to the object's qualified name and no annotations.
    3 -> ObjectSerializer<SettingsSearchScreen>("app.torvozo.mpvrx.ui.preferences.SettingsSearchScreen", SettingsSearchScreen, emptyArray())
    // A new MutableState<String> that starts empty. Each call gives its own state holder, so
    // writes through one are not seen by holders from other calls.
    4 -> mutableStateOf("")
    // Same as id 4: an independent MutableState<String> starting at the empty string, created
    // fresh on every call.
    5 -> mutableStateOf("")
    // Serializer for the SubtitlesPreferencesScreen object. It has a fixed literal serial name and
    // an empty annotation array, as in ids 1 and 3.
    6 -> ObjectSerializer<SubtitlesPreferencesScreen>("app.torvozo.mpvrx.ui.preferences.SubtitlesPreferencesScreen", SubtitlesPreferencesScreen, emptyArray())
    // Returns Unit, so a caller of this id gets a non-null value that carries no data.
    7 -> Unit
    // Serializer for the YtdlpSettingsScreen object. As with the other object serializers here,
    // the serial name is a literal string, so keep it in step with any data already encoded under
    // that name.
    8 -> ObjectSerializer<YtdlpSettingsScreen>("app.torvozo.mpvrx.ui.preferences.YtdlpSettingsScreen", YtdlpSettingsScreen, emptyArray())
    // A new MotionPolicy built with false as its only argument, created on each call.
    9 -> MotionPolicy(false)
    // A Spacing built with its default arguments. A new instance is made per call.
    10 -> Spacing()
    // Returns null. This is the only branch whose result is null, so a caller that casts this id's
    // result must accept a nullable type.
    11 -> {
        null
    }
    // Returns the AppEmphasizedTypography object itself, so every call shares one instance.
    12 -> AppEmphasizedTypography
    // Kotlin's error() throws IllegalStateException with this message. A caller invoking this id
    // never receives a value, and the failure surfaces at the point of the call.
    13 -> error("LocalBackStack not initialized!")
    // Joins these MediaInfoParser collections with + in the order written, from video codecs
    // through file extensions. Each call builds the joined result again from the current contents
    // of the eight sources.
    14 -> MediaInfoParser.VIDEO_CODECS + MediaInfoParser.AUDIO_CODECS + MediaInfoParser.SOURCE_TAGS + MediaInfoParser.RESOLUTION_TAGS + MediaInfoParser.SCENE_TAGS + MediaInfoParser.LANGUAGE_TAGS + MediaInfoParser.MISC_NOISE + MediaInfoParser.FILE_EXTENSIONS
    // Turns each entry of ALL_NOISE into a case-insensitive regex that matches the entry only as a
    // whole word. Pattern.quote makes characters such as '.' or '+' literal. The \b anchors stop
    // matches inside longer words: an entry "x264" matches "X264" in "Film.X264.mkv" but not in
    // "ax264b". If an entry starts or ends with a non-word character, \b at that end requires a
    // word character beside it. The result keeps ALL_NOISE's order and is rebuilt on each call.
    15 -> MediaInfoParser.ALL_NOISE.map { word ->
        Regex(
          pattern = "\\b" + Pattern.quote(word) + "\\b",
          option = RegexOption.IGNORE_CASE,
        )
      }
    // Builds the same kind of whole-word, case-insensitive, quoted regex list as id 15, but from
    // RELEASE_GROUPS. It holds one Regex per group in list order, and the regexes are recompiled
    // on every call.
    16 -> MediaInfoParser.RELEASE_GROUPS.map { group ->
        Regex(
          pattern = "\\b" + Pattern.quote(group) + "\\b",
          option = RegexOption.IGNORE_CASE,
        )
      }
    // Serializer for a list of Asset, with each element handled by Asset's generated serializer.
    // In JSON it encodes as an array of Asset objects and decodes into an ArrayList.
    17 -> ArrayListSerializer<Asset>(Asset.serializer())
    // Returns the library's default equality delegate for AsyncImage models. It is a shared
    // object, not a new instance.
    18 -> {
        // Referenced through Default, so all callers of this id share one delegate.
        AsyncImageModelEqualityDelegate.Default
    }
    // Returns the default AsyncImagePreviewHandler object shared by all calls.
    19 -> {
        // Default is a single shared instance, so this branch allocates nothing.
        AsyncImagePreviewHandler.Default
    }
    // Returns the network cache strategy's DEFAULT constant. Every call yields the same object.
    20 -> CacheStrategy.DEFAULT
    // Returns the UNCOORDINATED concurrent-request strategy constant, the same object each time.
    21 -> ConcurrentRequestStrategy.UNCOORDINATED
    // Builds a network client backed by OkHttp.
    22 -> {
        // Each call creates a new OkHttpClient with default settings. In OkHttp each client owns
        // its own connection pool and dispatcher, so clients from separate calls do not share
        // connections.
        val okHttp = OkHttpClient()
        // The OkHttpClient serves as the call factory that CallFactoryNetworkClient uses for
        // requests.
        CallFactoryNetworkClient(okHttp)
    }
    // Produces an immutable list holding exactly one OkHttpNetworkFetcherServiceLoaderTarget.
    23 -> {
        // Fixed service implementations instead of a ServiceLoader lookup.
        val targets: Iterator<OkHttpNetworkFetcherServiceLoaderTarget> = try {
            // Builds the single target and wraps it in a one-element list, then takes an iterator
            // over it. Construction happens inside the try, so a failure in the target's
            // constructor is caught below.
            Arrays.asList(OkHttpNetworkFetcherServiceLoaderTarget()).iterator()
        } catch (e: Throwable) {
            // Any Throwable from building the targets is rethrown as ServiceConfigurationError,
            // the error type ServiceLoader iteration throws. The original error is kept as the
            // cause.
            throw ServiceConfigurationError(e.message, e)
        }
        // constrainOnce makes the sequence usable for one pass only, which matches the iterator
        // underneath. toList consumes it in that single pass, and toImmutableList wraps the
        // result, giving a list of size one.
        targets.asSequence().constrainOnce().toList().toImmutableList()
    }
    // Uses the same shape as id 23 for decoder targets, but the list is built with no elements.
    24 -> {
        // Arrays.asList with no arguments gives an empty list, so the iterator yields nothing.
        val decoderTargets: Iterator<DecoderServiceLoaderTarget> = try {
            // The explicit type argument is needed because there are no elements from which to
            // infer DecoderServiceLoaderTarget.
            Arrays.asList<DecoderServiceLoaderTarget>().iterator()
        } catch (e: Throwable) {
            // Rethrows any Throwable as ServiceConfigurationError with the original as cause, as
            // in id 23.
            throw ServiceConfigurationError(e.message, e)
        }
        // Yields an empty immutable list. Whatever reads this id gets no decoder targets from this
        // branch.
        decoderTargets.asSequence().constrainOnce().toList().toImmutableList()
    }
    // Each call creates a new Handler bound to the main Looper. Runnables posted through it run on
    // the main thread, whatever thread invoke() was called on.
    25 -> Handler(Looper.getMainLooper())
    // Builds the StringResource with key "cancel". Each ResourceItem names one locale's .cvr file
    // and the offset and size of this string's entry within it, tagged with language and, for
    // regional variants, region qualifiers. Regional items such as en-AU sit beside plain-language
    // items such as es so lookup can prefer the closer locale. The last item has an empty
    // qualifier set and serves as the fallback when no locale item matches. The set is built anew
    // on every call.
    26 -> setOf(
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-af/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "af"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-am/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "am"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ar/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "ar"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-as/strings.commonMain.cvr",
          offset = 10L,
          size = 50L,
          qualifiers = setOf(
            LanguageQualifier(language = "as"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-az/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "az"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-be/strings.commonMain.cvr",
          offset = 10L,
          size = 38L,
          qualifiers = setOf(
            LanguageQualifier(language = "be"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-bg/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "bg"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-bn/strings.commonMain.cvr",
          offset = 10L,
          size = 54L,
          qualifiers = setOf(
            LanguageQualifier(language = "bn"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-bs/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "bs"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ca/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "ca"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-cs/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "cs"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-da/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "da"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-de/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "de"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-el/strings.commonMain.cvr",
          offset = 10L,
          size = 34L,
          qualifiers = setOf(
            LanguageQualifier(language = "el"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-en-rAU/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "en"),
            RegionQualifier(region = "AU"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-en-rCA/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "en"),
            RegionQualifier(region = "CA"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-en-rGB/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "en"),
            RegionQualifier(region = "GB"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-en-rIN/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "en"),
            RegionQualifier(region = "IN"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-en-rXC/strings.commonMain.cvr",
          offset = 10L,
          size = 434L,
          qualifiers = setOf(
            LanguageQualifier(language = "en"),
            RegionQualifier(region = "XC"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-es-rUS/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "es"),
            RegionQualifier(region = "US"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-es/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "es"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-et/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "et"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-eu/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "eu"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-fa/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "fa"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-fi/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "fi"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-fr-rCA/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "fr"),
            RegionQualifier(region = "CA"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-fr/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "fr"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-gl/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "gl"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-gu/strings.commonMain.cvr",
          offset = 10L,
          size = 38L,
          qualifiers = setOf(
            LanguageQualifier(language = "gu"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-hi/strings.commonMain.cvr",
          offset = 10L,
          size = 50L,
          qualifiers = setOf(
            LanguageQualifier(language = "hi"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-hr/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "hr"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-hu/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "hu"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-hy/strings.commonMain.cvr",
          offset = 10L,
          size = 38L,
          qualifiers = setOf(
            LanguageQualifier(language = "hy"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-in/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "in"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-is/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "is"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-it/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "it"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-iw/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "iw"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ja/strings.commonMain.cvr",
          offset = 10L,
          size = 34L,
          qualifiers = setOf(
            LanguageQualifier(language = "ja"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ka/strings.commonMain.cvr",
          offset = 10L,
          size = 46L,
          qualifiers = setOf(
            LanguageQualifier(language = "ka"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-kk/strings.commonMain.cvr",
          offset = 10L,
          size = 38L,
          qualifiers = setOf(
            LanguageQualifier(language = "kk"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-km/strings.commonMain.cvr",
          offset = 10L,
          size = 46L,
          qualifiers = setOf(
            LanguageQualifier(language = "km"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-kn/strings.commonMain.cvr",
          offset = 10L,
          size = 50L,
          qualifiers = setOf(
            LanguageQualifier(language = "kn"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ko/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "ko"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ky/strings.commonMain.cvr",
          offset = 10L,
          size = 50L,
          qualifiers = setOf(
            LanguageQualifier(language = "ky"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-lo/strings.commonMain.cvr",
          offset = 10L,
          size = 42L,
          qualifiers = setOf(
            LanguageQualifier(language = "lo"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-lt/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "lt"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-lv/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "lv"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-mk/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "mk"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ml/strings.commonMain.cvr",
          offset = 10L,
          size = 54L,
          qualifiers = setOf(
            LanguageQualifier(language = "ml"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-mn/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "mn"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-mr/strings.commonMain.cvr",
          offset = 10L,
          size = 46L,
          qualifiers = setOf(
            LanguageQualifier(language = "mr"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ms/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "ms"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-my/strings.commonMain.cvr",
          offset = 10L,
          size = 50L,
          qualifiers = setOf(
            LanguageQualifier(language = "my"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-nb/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "nb"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ne/strings.commonMain.cvr",
          offset = 10L,
          size = 70L,
          qualifiers = setOf(
            LanguageQualifier(language = "ne"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-nl/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "nl"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-or/strings.commonMain.cvr",
          offset = 10L,
          size = 62L,
          qualifiers = setOf(
            LanguageQualifier(language = "or"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-pa/strings.commonMain.cvr",
          offset = 10L,
          size = 42L,
          qualifiers = setOf(
            LanguageQualifier(language = "pa"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-pl/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "pl"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-pt-rBR/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "pt"),
            RegionQualifier(region = "BR"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-pt-rPT/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "pt"),
            RegionQualifier(region = "PT"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-pt/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "pt"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ro/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "ro"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ru/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "ru"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-si/strings.commonMain.cvr",
          offset = 10L,
          size = 62L,
          qualifiers = setOf(
            LanguageQualifier(language = "si"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-sk/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "sk"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-sl/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "sl"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-sq/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "sq"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-sr/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "sr"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-sv/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "sv"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-sw/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "sw"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ta/strings.commonMain.cvr",
          offset = 10L,
          size = 50L,
          qualifiers = setOf(
            LanguageQualifier(language = "ta"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-te/strings.commonMain.cvr",
          offset = 10L,
          size = 62L,
          qualifiers = setOf(
            LanguageQualifier(language = "te"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-th/strings.commonMain.cvr",
          offset = 10L,
          size = 38L,
          qualifiers = setOf(
            LanguageQualifier(language = "th"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-tl/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "tl"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-tr/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "tr"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-uk/strings.commonMain.cvr",
          offset = 10L,
          size = 38L,
          qualifiers = setOf(
            LanguageQualifier(language = "uk"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-ur/strings.commonMain.cvr",
          offset = 10L,
          size = 42L,
          qualifiers = setOf(
            LanguageQualifier(language = "ur"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-uz/strings.commonMain.cvr",
          offset = 10L,
          size = 30L,
          qualifiers = setOf(
            LanguageQualifier(language = "uz"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-vi/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "vi"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-zh-rCN/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "zh"),
            RegionQualifier(region = "CN"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-zh-rHK/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "zh"),
            RegionQualifier(region = "HK"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-zh-rTW/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = setOf(
            LanguageQualifier(language = "zh"),
            RegionQualifier(region = "TW"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values-zu/strings.commonMain.cvr",
          offset = 10L,
          size = 26L,
          qualifiers = setOf(
            LanguageQualifier(language = "zu"),
          ),
        ),
        ResourceItem(
          path = "composeResources/composepreference.preference.generated.resources/values/strings.commonMain.cvr",
          offset = 10L,
          size = 22L,
          qualifiers = emptySet(),
        ),
      ).let { allItems ->
        StringResource(
          id = "string:cancel",
          key = "cancel",
          items = allItems,
        )
      }
    // Builds the StringResource with key "ok" from the same per-locale files as "cancel". In each
    // file it reads the entry that starts one byte past the end of "cancel". For af, that is 10 +
    // 30 + 1 = 41; for the default file, 10 + 22 + 1 = 33; for en-XC, 10 + 434 + 1 = 445. If a
    // "cancel" size changes, the matching "ok" offset must move with it. The run block only
    // returns the built resource.
    27 -> run {
        setOf(
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-af/strings.commonMain.cvr",
            offset = 41L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "af"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-am/strings.commonMain.cvr",
            offset = 37L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "am"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ar/strings.commonMain.cvr",
            offset = 41L,
            size = 26L,
            qualifiers = setOf(
              LanguageQualifier(language = "ar"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-as/strings.commonMain.cvr",
            offset = 61L,
            size = 38L,
            qualifiers = setOf(
              LanguageQualifier(language = "as"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-az/strings.commonMain.cvr",
            offset = 41L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "az"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-be/strings.commonMain.cvr",
            offset = 49L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "be"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-bg/strings.commonMain.cvr",
            offset = 41L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "bg"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-bn/strings.commonMain.cvr",
            offset = 65L,
            size = 38L,
            qualifiers = setOf(
              LanguageQualifier(language = "bn"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-bs/strings.commonMain.cvr",
            offset = 37L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "bs"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ca/strings.commonMain.cvr",
            offset = 41L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "ca"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-cs/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "cs"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-da/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "da"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-de/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "de"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-el/strings.commonMain.cvr",
            offset = 45L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "el"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-en-rAU/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "en"),
              RegionQualifier(region = "AU"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-en-rCA/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "en"),
              RegionQualifier(region = "CA"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-en-rGB/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "en"),
              RegionQualifier(region = "GB"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-en-rIN/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "en"),
              RegionQualifier(region = "IN"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-en-rXC/strings.commonMain.cvr",
            offset = 445L,
            size = 422L,
            qualifiers = setOf(
              LanguageQualifier(language = "en"),
              RegionQualifier(region = "XC"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-es-rUS/strings.commonMain.cvr",
            offset = 37L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "es"),
              RegionQualifier(region = "US"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-es/strings.commonMain.cvr",
            offset = 37L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "es"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-et/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "et"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-eu/strings.commonMain.cvr",
            offset = 33L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "eu"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-fa/strings.commonMain.cvr",
            offset = 33L,
            size = 26L,
            qualifiers = setOf(
              LanguageQualifier(language = "fa"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-fi/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "fi"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-fr-rCA/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "fr"),
              RegionQualifier(region = "CA"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-fr/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "fr"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-gl/strings.commonMain.cvr",
            offset = 37L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "gl"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-gu/strings.commonMain.cvr",
            offset = 49L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "gu"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-hi/strings.commonMain.cvr",
            offset = 61L,
            size = 34L,
            qualifiers = setOf(
              LanguageQualifier(language = "hi"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-hr/strings.commonMain.cvr",
            offset = 37L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "hr"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-hu/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "hu"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-hy/strings.commonMain.cvr",
            offset = 49L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "hy"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-in/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "in"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-is/strings.commonMain.cvr",
            offset = 41L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "is"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-it/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "it"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-iw/strings.commonMain.cvr",
            offset = 41L,
            size = 26L,
            qualifiers = setOf(
              LanguageQualifier(language = "iw"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ja/strings.commonMain.cvr",
            offset = 45L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "ja"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ka/strings.commonMain.cvr",
            offset = 57L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "ka"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-kk/strings.commonMain.cvr",
            offset = 49L,
            size = 30L,
            qualifiers = setOf(
              LanguageQualifier(language = "kk"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-km/strings.commonMain.cvr",
            offset = 57L,
            size = 46L,
            qualifiers = setOf(
              LanguageQualifier(language = "km"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-kn/strings.commonMain.cvr",
            offset = 61L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "kn"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ko/strings.commonMain.cvr",
            offset = 33L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "ko"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ky/strings.commonMain.cvr",
            offset = 61L,
            size = 26L,
            qualifiers = setOf(
              LanguageQualifier(language = "ky"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-lo/strings.commonMain.cvr",
            offset = 53L,
            size = 34L,
            qualifiers = setOf(
              LanguageQualifier(language = "lo"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-lt/strings.commonMain.cvr",
            offset = 37L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "lt"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-lv/strings.commonMain.cvr",
            offset = 33L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "lv"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-mk/strings.commonMain.cvr",
            offset = 41L,
            size = 26L,
            qualifiers = setOf(
              LanguageQualifier(language = "mk"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ml/strings.commonMain.cvr",
            offset = 65L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "ml"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-mn/strings.commonMain.cvr",
            offset = 41L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "mn"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-mr/strings.commonMain.cvr",
            offset = 57L,
            size = 38L,
            qualifiers = setOf(
              LanguageQualifier(language = "mr"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ms/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "ms"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-my/strings.commonMain.cvr",
            offset = 61L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "my"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-nb/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "nb"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ne/strings.commonMain.cvr",
            offset = 81L,
            size = 30L,
            qualifiers = setOf(
              LanguageQualifier(language = "ne"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-nl/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "nl"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-or/strings.commonMain.cvr",
            offset = 73L,
            size = 38L,
            qualifiers = setOf(
              LanguageQualifier(language = "or"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-pa/strings.commonMain.cvr",
            offset = 53L,
            size = 34L,
            qualifiers = setOf(
              LanguageQualifier(language = "pa"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-pl/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "pl"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-pt-rBR/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "pt"),
              RegionQualifier(region = "BR"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-pt-rPT/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "pt"),
              RegionQualifier(region = "PT"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-pt/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "pt"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ro/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "ro"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ru/strings.commonMain.cvr",
            offset = 41L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "ru"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-si/strings.commonMain.cvr",
            offset = 73L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "si"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-sk/strings.commonMain.cvr",
            offset = 37L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "sk"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-sl/strings.commonMain.cvr",
            offset = 37L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "sl"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-sq/strings.commonMain.cvr",
            offset = 33L,
            size = 26L,
            qualifiers = setOf(
              LanguageQualifier(language = "sq"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-sr/strings.commonMain.cvr",
            offset = 41L,
            size = 30L,
            qualifiers = setOf(
              LanguageQualifier(language = "sr"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-sv/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "sv"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-sw/strings.commonMain.cvr",
            offset = 33L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "sw"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ta/strings.commonMain.cvr",
            offset = 61L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "ta"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-te/strings.commonMain.cvr",
            offset = 73L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "te"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-th/strings.commonMain.cvr",
            offset = 49L,
            size = 26L,
            qualifiers = setOf(
              LanguageQualifier(language = "th"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-tl/strings.commonMain.cvr",
            offset = 41L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "tl"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-tr/strings.commonMain.cvr",
            offset = 33L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "tr"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-uk/strings.commonMain.cvr",
            offset = 49L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "uk"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-ur/strings.commonMain.cvr",
            offset = 53L,
            size = 30L,
            qualifiers = setOf(
              LanguageQualifier(language = "ur"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-uz/strings.commonMain.cvr",
            offset = 41L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "uz"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-vi/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = setOf(
              LanguageQualifier(language = "vi"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-zh-rCN/strings.commonMain.cvr",
            offset = 33L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "zh"),
              RegionQualifier(region = "CN"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-zh-rHK/strings.commonMain.cvr",
            offset = 33L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "zh"),
              RegionQualifier(region = "HK"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-zh-rTW/strings.commonMain.cvr",
            offset = 33L,
            size = 18L,
            qualifiers = setOf(
              LanguageQualifier(language = "zh"),
              RegionQualifier(region = "TW"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values-zu/strings.commonMain.cvr",
            offset = 37L,
            size = 22L,
            qualifiers = setOf(
              LanguageQualifier(language = "zu"),
            ),
          ),
          ResourceItem(
            path = "composeResources/composepreference.preference.generated.resources/values/strings.commonMain.cvr",
            offset = 33L,
            size = 14L,
            qualifiers = emptySet(),
          ),
        ).let { allItems ->
          StringResource(
            id = "string:ok",
          key = "ok",
            items = allItems,
          )
        }
      }
    // Returns the descriptor of the JSON primitive serializer. The else branch below catches every
    // other id, including negative ones and those above 28, and returns the JSON null serializer's
    // descriptor rather than throwing. An unknown id is therefore not reported as an error.
    28 -> JsonPrimitiveSerializer.descriptor
    else -> JsonNullSerializer.descriptor
  }
}
