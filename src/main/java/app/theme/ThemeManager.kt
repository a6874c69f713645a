/*
 * Holds the theme mode in memory, backed by AppPreferences: it is read at construction and written
 * only when setMode gets a different value.
 */
package app.theme

import app.prefs.AppPreferences

class ThemeManager(sharedPrefUtil: AppPreferences) {

    private val prefUtil = sharedPrefUtil
    private var mode: ThemeMode = loadStoredMode()

    private fun loadStoredMode(): ThemeMode {
        val stored = prefUtil.getThemeMode()
        if (stored != null) {
            ThemeMode.entries.find { it.id == stored }?.let { return it }
        }
        // Reached when nothing is stored or the stored id matches no ThemeMode; AUTO is persisted.
        val auto = ThemeMode.AUTO
        prefUtil.setThemeMode(auto.id)
        return auto
    }

    fun getMode(): ThemeMode = mode

    fun setMode(value: ThemeMode) {
        if (value != mode) {
            mode = value
            prefUtil.setThemeMode(value.id)
        }
    }
}
