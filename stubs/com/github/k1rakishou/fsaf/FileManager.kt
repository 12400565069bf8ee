// Stand-in for fsaf (com.github.k1rakishou.fsaf), which is not served here: the app only creates a
// FileManager for Koin and hands it on; no member of it is called yet.
package com.github.k1rakishou.fsaf

import android.content.Context

class FileManager(val appContext: Context)
