/*
 * Declares Koin singletons for the domain services. Each single is built on its first request and
 * shared after that, and every get() resolves a constructor argument by type from the definitions
 * Koin has loaded.
 */
package app.torvozo.mpvrx.di

import app.torvozo.mpvrx.domain.thumbnail.ThumbnailRepository
import app.torvozo.mpvrx.repository.IntroDbRepository
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.SubtitleGenerationService
import app.torvozo.mpvrx.repository.subtitle.OnlineSubtitleOrchestrator
import app.torvozo.mpvrx.repository.subtitlehub.MpvRxSubtitleHubRepository
import app.torvozo.mpvrx.repository.wyzie.WyzieSearchRepository
import org.koin.dsl.module

/** The app's services over the preferences and the database: thumbnails, subtitles, intros, AI. */
val DomainModule =
  module {
    single { ThumbnailRepository(get(), get(), get()) }
    single { WyzieSearchRepository(get(), get()) }
    single { MpvRxSubtitleHubRepository(get(), get()) }
    // The explicit type arguments select the two subtitle repositories declared just above.
    single { OnlineSubtitleOrchestrator(get<WyzieSearchRepository>(), get<MpvRxSubtitleHubRepository>()) }
    single { IntroDbRepository() }
    single { AiService(get(), get()) }
    single { SubtitleGenerationService(get(), get(), get()) }
  }
