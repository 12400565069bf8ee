@file:Suppress("UNCHECKED_CAST")

package app.torvozo.mpvrx.ui.preferences

import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.torvozo.mpvrx.R
import androidx.compose.material.icons.Icons as MaterialIcons

// Top bar slots of the settings screens (titles, back icons, the scripts screen's add button), in
// the order of the top bar branches that show them. Where the first commit keeps a slot's body
// under a composable singleton class, the slot runs that body.

/** Runs a compiled singleton body with the current composer. */
internal fun slot(body: Function2<*, *, *>): @Composable () -> Unit = { (body as Function2<Any?, Any?, Any?>)(currentComposer, 0) }

/** A settings screen title in the style the compiled titles use. */
private fun title(text: @Composable () -> String): @Composable () -> Unit = {
  Text(text(), color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineSmall)
}

private val backIcon: @Composable () -> Unit = {
  Icon(MaterialIcons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = MaterialTheme.colorScheme.secondary)
}

val topBarTitle3 = slot(AboutScreenLambda0(0))
val iconButtonContent4 = slot(AboutScreenLambda0(15))
val topBarTitle5 = title { stringResource(R.string.screen_advanced_title) }
val iconButtonContent6 = backIcon
val topBarTitle7 = title { "AI Integration" }
val iconButtonContent8 = backIcon
val topBarTitle9: @Composable () -> Unit = { AiIntegrationScreenComposable(25)() }
val iconButtonContent10: @Composable () -> Unit = { AiIntegrationScreenComposable(27)() }
val topBarTitle11 = slot(CardPreferencesComposableLambda(1))
val iconButtonContent12 = slot(CardPreferencesComposableLambda(6))
val iconButtonContent13 = backIcon
val iconButtonContent14 = slot(CardPreferencesComposableLambda(14))
val iconButtonContent15 = slot(CardPreferencesComposableLambda(19))
val topBarTitle16 = slot(CardPreferencesComposableLambda(17))
val topBarTitle17 = slot(CardPreferencesComposableLambda(27))
val iconButtonContent18 = slot(CardPreferencesComposableLambda(29))
val topBarTitle19 = slot(DecoderPreferencesLambda(25))
val iconButtonContent20 = slot(DecoderPreferencesLambda(27))
val topBarTitle21 = slot(AboutScreenLambda0(16))
val iconButtonContent22 = slot(AboutScreenLambda0(17))
val iconButtonContent23 = backIcon
val topBarTitle24 = slot(LuaScriptsScreenContent(0))
val fabContent25 = slot(LuaScriptsScreenContent(28))
val iconButtonContent26 = slot(LuaScriptsScreenContent(22))
val topBarTitle27 = LuaScriptsScreenLambdas.playerTitle
val iconButtonContent28 = LuaScriptsScreenLambdas.playerBackIcon
val topBarTitleDefault = title { "yt-dlp" }
