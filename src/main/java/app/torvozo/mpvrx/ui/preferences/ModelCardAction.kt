package app.torvozo.mpvrx.ui.preferences

import android.content.Context
import android.widget.Toast
import app.torvozo.mpvrx.preferences.AiPreferences
import app.torvozo.mpvrx.repository.ai.AiService
import app.torvozo.mpvrx.repository.ai.LocalModelInfo
import java.io.File

/**
 * Buttons of an offline model card, selected by [classId]: 2 deletes the model's downloaded file
 * (first is the AiService), 3 makes the model the active local one (first is the AiPreferences).
 */
class ModelCardAction(
  private val first: Any,
  private val model: LocalModelInfo,
  private val context: Context,
  private val classId: Int,
) : () -> Unit {
  override fun invoke() {
    when (classId) {
      2 -> {
        val deleted = File((first as AiService).getLocalModelDir(), model.hfFile).delete()
        Toast.makeText(context, if (deleted) "${model.displayName} deleted" else "Could not delete ${model.displayName}", Toast.LENGTH_SHORT).show()
      }
      else -> {
        val preferences = first as AiPreferences
        preferences.localModelId.set(model.id)
        if (model.supportsThinking) preferences.showThinking.set(true)
        Toast.makeText(context, "Using ${model.displayName}", Toast.LENGTH_SHORT).show()
      }
    }
  }
}
