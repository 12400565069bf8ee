// Stand-in for Llamatik's LlamaBridge (the llama.cpp binding), which is not served here: without the
// native engine no model can be loaded, so initGenerateModel answers false and LlamaCppInference
// reports that as a failed load; generation is never reached without a model.
package com.llamatik.library.platform

object LlamaBridge {
  fun initGenerateModel(modelPath: String): Boolean = false

  fun updateGenerateParams(temperature: Float, maxTokens: Int, contextLength: Int, numThreads: Int) {}

  fun generate(prompt: String): String = throw IllegalStateException("llama.cpp is not available")

  fun applyChatTemplate(messages: List<Pair<String, String>>): String? = null
}
