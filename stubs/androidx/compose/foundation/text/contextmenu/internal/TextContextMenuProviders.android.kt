// Stand-in for Jetpack Compose foundation's Android text context menu providers
// (AndroidTextContextMenuToolbarProvider_androidKt, DefaultTextContextMenuDropdownProvider_androidKt),
// which the served desktop foundation lacks: each provides the menu of this platform, the desktop
// foundation's own dropdown or default providers (the floating toolbar is Android's only), around
// its content. Called in compiled form: content is a compiled composable lambda.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package androidx.compose.foundation.text.contextmenu.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) =
  (body as (Composer, Int) -> Unit)(composer, changed or 1)

private fun slot(content: Any) = content as @Composable () -> Unit

object AndroidTextContextMenuToolbarProvider_androidKt {
  @JvmStatic fun ProvidePlatformTextContextMenuToolbar(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    ProvideDefaultPlatformTextContextMenuProviders(modifier, content, composer, changed)

  @JvmStatic fun `ProvidePlatformTextContextMenuToolbar$1`(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    ProvideDefaultPlatformTextContextMenuProviders(modifier, content, composer, changed)

  @JvmStatic fun ProvideDefaultPlatformTextContextMenuProviders(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    compose(composer, changed) {
      androidx.compose.foundation.text.contextmenu.internal.ProvideDefaultPlatformTextContextMenuProviders(modifier ?: Modifier, slot(content))
    }

  @JvmStatic fun ProvideBothDefaultProviders(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    ProvideDefaultPlatformTextContextMenuProviders(modifier, content, composer, changed)
}

object DefaultTextContextMenuDropdownProvider_androidKt {
  @JvmStatic fun ProvideDefaultTextContextMenuDropdown(modifier: Modifier?, content: Any, composer: Composer, changed: Int) =
    compose(composer, changed) {
      androidx.compose.foundation.text.contextmenu.internal.ProvideDefaultTextContextMenuDropdown(modifier ?: Modifier, slot(content))
    }
}
