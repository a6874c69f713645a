package app.fontscale

import android.content.Context
import app.entrypoint.EntryPointResolver
import app.prefs.AppPreferences

class FontScaleStore(private val prefs: AppPreferences) {
    // The full list of available scale options
    val fontScales = arrayOf(
        0.8f,
        13f / 15f,
        14f / 15f,
        1f,
        17f / 15f,
        19f / 15f,
        21f / 15f,
        25f / 15f,
        2f,
        24f / 10f,
        28f / 10f,
        49f / 15f
    )

    /**
     * Declared after fontScales because loadSavedScale reads that array during construction.
     */
    var selectedScale: Float? = loadSavedScale()
        // Persist the new value to SharedPreferences whenever it's updated
        set(value) {
            field = value
            // Assigning null also writes null to the preferences.
            prefs.setFontScale(value)
        }

    // Helper function to load and determine the initial font scale
    private fun loadSavedScale(): Float? {
        val savedScale = prefs.getFontScale()

        // Check if a scale was previously saved and if it's a valid option
        if (savedScale != null && fontScales.contains(savedScale)) {
            return savedScale
        }

        // No valid scale is saved
        return null
    }

    companion object {
        fun getInstance(context: Context): FontScaleStore {
            return EntryPointResolver.get(context, FontScaleProvider::class.java).store
        }
    }
}
