/*
 * Runs LlamaBridge calls on the IO dispatcher and returns failures as Result values. loadModel
 * must succeed before generate or applyChatTemplate, or they fail with "No model loaded".
 * loadModel and generate share a mutex and never overlap, but applyChatTemplate skips it.
 */
package app.torvozo.mpvrx.repository.ai

import com.llamatik.library.platform.LlamaBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Local LLM inference engine.
 */
class LlamaCppInference {

    private var modelLoaded = false
    private var currentNCtx: Int = 2048

    private val modelMutex = Mutex()

    suspend fun loadModel(
        modelPath: String,
        nCtx: Int = 2048,
    ): Result<Unit> = modelMutex.withLock {
        withContext(Dispatchers.IO) {
            runCatching {
                // check turns a false return into an IllegalStateException, which runCatching
                // captures, so the flags below stay unchanged.
                check(LlamaBridge.initGenerateModel(modelPath))
                currentNCtx = nCtx
                modelLoaded = true
            }
        }
    }

    suspend fun generate(
        prompt: String,
        maxTokens: Int = 512,
        temperature: Float = 0.7f,
    ): Result<String> = modelMutex.withLock {
        withContext(Dispatchers.IO) {
            runCatching {
                if (!modelLoaded) error("No model loaded")

                // Leave one core free, using between 1 and 4 threads
                val cores = Runtime.getRuntime().availableProcessors().coerceAtLeast(2)
                // With 8 cores this gives 7, capped to 4. A 1-core report is raised to 2, giving
                // 1.
                val threads = (cores - 1).coerceIn(1, 4)

                // Each call resends the context size stored by loadModel.
                LlamaBridge.updateGenerateParams(
                    temperature,
                    maxTokens,
                    currentNCtx,
                    threads,
                )

                LlamaBridge.generate(prompt).trim()
            }
        }
    }

    suspend fun applyChatTemplate(
        systemPrompt: String,
        userPrompt: String,
    ): Result<String> =
        withContext(Dispatchers.IO) {
            runCatching {
                if (!modelLoaded) error("No model loaded")
                LlamaBridge.applyChatTemplate(
                    listOf("system" to systemPrompt, "user" to userPrompt)
                ) ?: error("Model has no embedded chat template. Using raw prompt fallback.")
            }
        }
}
