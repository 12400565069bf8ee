/*
 * Holds a table of 44 two-letter ISO 639-1 language codes and their English names, filled once by
 * a static initializer when the class is first loaded and read through a public static field.
 */
package app.torvozo.mpvrx.ui.preferences;

import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Only static members live here, and being abstract the class cannot be instantiated directly.
 */
public abstract class AiIntegrationScreenKt {
  /**
   * Keys and values are both Strings despite the raw Map type, and get returns null for any code
   * not listed, such as "ga".
   */
  public static final Map allLanguages;

  static {
    // Kotlin's mapOf with pairs keeps insertion order, so iterating yields English first and
    // Swahili last; a code listed twice would silently keep only its later name.
    allLanguages =
        MapsKt.mapOf(
            kotlin.TuplesKt.to("en", "English"),
            kotlin.TuplesKt.to("es", "Spanish"),
            kotlin.TuplesKt.to("fr", "French"),
            kotlin.TuplesKt.to("de", "German"),
            kotlin.TuplesKt.to("it", "Italian"),
            kotlin.TuplesKt.to("pt", "Portuguese"),
            kotlin.TuplesKt.to("ru", "Russian"),
            kotlin.TuplesKt.to("zh", "Chinese"),
            kotlin.TuplesKt.to("ja", "Japanese"),
            kotlin.TuplesKt.to("ko", "Korean"),
            kotlin.TuplesKt.to("ar", "Arabic"),
            kotlin.TuplesKt.to("hi", "Hindi"),
            kotlin.TuplesKt.to("bn", "Bengali"),
            kotlin.TuplesKt.to("vi", "Vietnamese"),
            kotlin.TuplesKt.to("te", "Telugu"),
            kotlin.TuplesKt.to("ta", "Tamil"),
            kotlin.TuplesKt.to("ur", "Urdu"),
            kotlin.TuplesKt.to("tr", "Turkish"),
            kotlin.TuplesKt.to("pl", "Polish"),
            kotlin.TuplesKt.to("uk", "Ukrainian"),
            kotlin.TuplesKt.to("nl", "Dutch"),
            kotlin.TuplesKt.to("el", "Greek"),
            kotlin.TuplesKt.to("hu", "Hungarian"),
            kotlin.TuplesKt.to("sv", "Swedish"),
            kotlin.TuplesKt.to("cs", "Czech"),
            kotlin.TuplesKt.to("ro", "Romanian"),
            kotlin.TuplesKt.to("da", "Danish"),
            kotlin.TuplesKt.to("fi", "Finnish"),
            kotlin.TuplesKt.to("no", "Norwegian"),
            kotlin.TuplesKt.to("he", "Hebrew"),
            kotlin.TuplesKt.to("id", "Indonesian"),
            kotlin.TuplesKt.to("th", "Thai"),
            kotlin.TuplesKt.to("ms", "Malay"),
            kotlin.TuplesKt.to("fa", "Persian"),
            kotlin.TuplesKt.to("sk", "Slovak"),
            kotlin.TuplesKt.to("bg", "Bulgarian"),
            kotlin.TuplesKt.to("hr", "Croatian"),
            kotlin.TuplesKt.to("sr", "Serbian"),
            kotlin.TuplesKt.to("sl", "Slovenian"),
            kotlin.TuplesKt.to("et", "Estonian"),
            kotlin.TuplesKt.to("lv", "Latvian"),
            kotlin.TuplesKt.to("lt", "Lithuanian"),
            kotlin.TuplesKt.to("af", "Afrikaans"),
            kotlin.TuplesKt.to("sw", "Swahili"));
  }
}
