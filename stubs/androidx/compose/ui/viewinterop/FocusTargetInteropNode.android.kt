// Stand-in for Jetpack Compose's Android internals (FocusTargetInteropNode), which no served package
// has: the focus target node of an Android view embedded in a composition. Views are not embedded on
// this host; the node only reads composition locals where it is attached.
package androidx.compose.ui.viewinterop

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class FocusTargetInteropNode : Modifier.Node(), CompositionLocalConsumerModifierNode
