package app.torvozo.mpvrx.ui.player

import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The delay panels, opened in the player through the first commit's panel switch. */
@RunWith(RobolectricTestRunner::class)
class DelayPanelTest : PlayerTestBase() {
  @Test
  fun theAudioDelayPanelsStepButtonsShowTheirWholeLabels() {
    val player = open(folder("a.mkv" to 30), "a")
    player.viewModel.panelShown.value = Panels.AudioDelay
    phone.waitFor { "+0.1" in phone.labels() }
    phone.settle(30)
    fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
    val shown = (phone.top() as ComponentActivity).composeScene!!.semanticsOwners.flatMap { it.unmergedRootSemanticsNode.all() }
      .mapNotNull { node -> mutableListOf<TextLayoutResult>().also { node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(it) }.firstOrNull() }
      .filter { it.layoutInput.text.text in listOf("-1.0", "-0.1", "+0.1", "+1.0") }
      .map { it.layoutInput.text.text.substring(0, it.getLineEnd(0, visibleEnd = true)) }
    assertEquals(listOf("-1.0", "-0.1", "+0.1", "+1.0"), shown)
  }
}
