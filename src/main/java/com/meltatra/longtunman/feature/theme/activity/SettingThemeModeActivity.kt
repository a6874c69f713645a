/*
 * Lists every ThemeMode as a single choice and preselects the mode ThemeManager reports. A pick is
 * applied in two ways: it is stored through ThemeManager and set as AppCompatDelegate's default
 * night mode.
 */
package com.meltatra.longtunman.feature.theme.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import app.binding.SettingThemeModeBinding
import app.choice.ChoiceAdapter
import com.meltatra.longtunman.R
import app.identity.TextItem
import javax.inject.Inject
import app.theme.ThemeManager
import app.theme.ThemeMode

class SettingThemeModeActivity : ThemeModeBaseActivity() {

  @Inject lateinit var themeModeManager: ThemeManager

  override val screenName: String = "setting:theme"

  private lateinit var binding: SettingThemeModeBinding

  override fun setupContent(savedInstanceState: Bundle?) {
    binding = SettingThemeModeBinding.inflate(layoutInflater)
    setContentView(binding.root)

    setupToolbar()

    setupThemeList()
  }

  private fun setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setTitle(getString(R.string.more__theme))
    }
  }

  private fun setupThemeList() {
    // Items follow ThemeMode.entries order, and each item id equals its mode id, which is what
    // setThemeById matches on.
    val items = ThemeMode.entries.map { mode ->
      TextItem(id = mode.id, text = mode.themeNameRes)
    }.toTypedArray()

    val adapter = ChoiceAdapter(items) { selectedTheme ->
      setThemeById(selectedTheme.id)
    }

    // If the current mode's id matches no item, null is passed and nothing is preselected.
    val selectedOption = items.firstOrNull { option -> option.id == themeModeManager.getMode().id }
    adapter.setSelectedItem(selectedOption)

    binding.lvThemeMode.setAdapter(adapter)
  }

  private fun setThemeById(themeId: String) {
    // An id matching no ThemeMode leaves both the stored and the applied mode unchanged.
    ThemeMode.entries.firstOrNull { it.id == themeId }?.let { mode ->
      themeModeManager.setMode(mode)
      // Changing the default night mode makes AppCompat recreate started activities, so the new
      // theme shows at once.
      AppCompatDelegate.setDefaultNightMode(mode.mode)
    }
  }
}
