package app.torvozo.mpvrx

import app.torvozo.mpvrx.preferences.AiPreferences
import java.io.File
import org.koin.core.context.GlobalContext
import standin.ServiceStandIn

/**
 * Starts the web services' stand-in on the data folder [data] and points the app's settings at
 * it: the service URLs (system properties `mpvrx.NAME.url`), the update check, the AI
 * providers' base URLs and the local models' download server.
 */
fun startServices(data: File): ServiceStandIn {
  val services = ServiceStandIn(data)
  for (name in listOf("tmdb", "wyzie", "introdb", "theintrodb", "aniskip", "jikan", "mysubs", "subdl", "moviesubtitles")) {
    System.setProperty("mpvrx.$name.url", "${services.url}/$name")
  }
  System.setProperty("mpvrx.update.url", "${services.url}/releases")
  val ai = GlobalContext.get().get<AiPreferences>()
  for (url in listOf(ai.openAiBaseUrl, ai.groqBaseUrl, ai.openRouterBaseUrl, ai.togetherBaseUrl, ai.customBaseUrl)) url.set("${services.url}/ai")
  ai.geminiBaseUrl.set("${services.url}/gemini")
  ai.modelDownloadBaseUrl.set("${services.url}/hf")
  return services
}

/** Runs the phone until [condition] holds, for 20 seconds at most; fails with the screen's labels. */
fun PhoneDriver.waitUntil(condition: () -> Boolean) {
  val end = System.currentTimeMillis() + 20_000
  while (!condition() && System.currentTimeMillis() < end) settle()
  org.junit.Assert.assertTrue(labels().toString(), condition())
}

/** Starts the app, connects to its one saved server on the Network tab and opens the server's listing. */
fun PhoneDriver.browseSavedServer() {
  start()
  tap("Network")
  tap("Connect")
  waitUntil { "Browse" in labels() }
  tap("Browse")
}

/** A test of the app against the services' stand-in, on a data folder of its own. */
abstract class ServicesTest {
  @get:org.junit.Rule val phone = PhoneDriver()
  protected val data: File = java.nio.file.Files.createTempDirectory("services").toFile()
  private val services = startServices(data)

  @org.junit.After
  fun stop() {
    services.close()
  }
}
