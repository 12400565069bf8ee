package app.torvozo.mpvrx.ui.browser.dialogs

import androidx.compose.runtime.snapshots.SnapshotStateMap

// Stores the name typed for the preview item with the given key
internal fun editedNameSetter(
  editedNames: SnapshotStateMap<String, String>,
  key: String,
): (String) -> Unit = { editedNames[key] = it }

// Stores whether the preview item with the given key is checked for renaming
internal fun checkedStateSetter(
  checkedState: SnapshotStateMap<String, Boolean>,
  key: String,
): (Boolean) -> Unit = { checkedState[key] = it }
