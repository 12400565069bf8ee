package app.torvozo.mpvrx.repository.ai

import kotlinx.serialization.KSerializer

/** The generated serializer of the token-usage classes, as the object serialization looks for. */
@Suppress("UNCHECKED_CAST")
object GroqUsageSerializer : KSerializer<GroqUsage> by (`GroqUsage$$serializer`.INSTANCE as KSerializer<GroqUsage>)

@Suppress("UNCHECKED_CAST")
object OpenAiUsageSerializer : KSerializer<OpenAiUsage> by (`OpenAiUsage$$serializer`.INSTANCE as KSerializer<OpenAiUsage>)
