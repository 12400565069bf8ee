// Stand-in for Llamatik's LlamaBridge (the llama.cpp binding), which is not served here, and no
// model could be run without it: a downloaded model file "loads" when it exists, and a reply is
// made from the prompt's user turn as the services' AI stand-in makes it (each line, dots and
// underscores turned into spaces), so download, load, generation and benchmark run.
package com.llamatik.library.platform

import java.io.File

object LlamaBridge {
  private const val USER = "<|user|>\n"
  private const val ASSISTANT = "\n<|assistant|>\n"

  fun initGenerateModel(modelPath: String): Boolean = File(modelPath).isFile

  fun updateGenerateParams(temperature: Float, maxTokens: Int, contextLength: Int, numThreads: Int) {}

  fun generate(prompt: String): String =
    prompt.substringAfterLast(USER).substringBefore(ASSISTANT).lines().joinToString("\n") { it.replace(Regex("[._]+"), " ").trim() }

  /** A plain template: each message after its role's marker, then the assistant's. */
  fun applyChatTemplate(messages: List<Pair<String, String>>): String? =
    messages.joinToString("") { (role, text) -> "<|$role|>\n$text\n" } + ASSISTANT.trimStart('\n')
}
