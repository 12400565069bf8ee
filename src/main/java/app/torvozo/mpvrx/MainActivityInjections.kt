/*
 * Extension functions that let MainActivity fetch its appearance preferences, player preferences
 * and network repository from the Koin container, each resolved by type.
 */
package app.torvozo.mpvrx

import app.torvozo.mpvrx.preferences.AppearancePreferences
import app.torvozo.mpvrx.preferences.PlayerPreferences
import app.torvozo.mpvrx.repository.NetworkRepository

import org.koin.android.ext.android.get

internal fun MainActivity.injectAppearancePreferences() = get<AppearancePreferences>()

internal fun MainActivity.injectPlayerPreferences() = get<PlayerPreferences>()

internal fun MainActivity.injectNetworkRepository() = get<NetworkRepository>()
