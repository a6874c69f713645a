/*
 * Lets the user pick the app's language from the supported locales, or sends them to the system
 * per-app language screen on newer Android versions. setupContent inflates the binding first,
 * because setupToolbar and setupLanguageList both read it. The list is built from LocaleUtils.
 * Each tap applies the chosen locale at once through AppCompatDelegate, and the current
 * application locale decides which row starts selected.
 */
package com.meltatra.longtunman.feature.language.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import app.binding.SettingLanguageBinding
import app.choice.ChoiceAdapter
import com.branotix.libcommonui.recyclerView.layoutManager.CenterItemLayoutManager
import com.meltatra.longtunman.R
import app.identity.TextItem
import localization.LocaleUtils

class SettingLanguageActivity : LanguageBaseActivity() {

    private lateinit var binding: SettingLanguageBinding
    override val screenName = "setting:language"

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = SettingLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupLanguageList()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = getString(R.string.more__language)
        }
    }

    private fun setupLanguageList() {
        val languages = LocaleUtils.getSupportedLocales(this)
        // The default-language entry comes first, followed by the locales in reverse order
        val languageItems = (languages.size downTo 0).map {
            // The range has one step more than there are locales, so index size is the extra
            // default row. For example, 3 locales give indices 3, 2, 1, 0, which become default,
            // locale[2], locale[1] and locale[0].
            if (it == languages.size) {
                TextItem(
                    id = DEFAULT_LANGUAGE_ID,
                    text = R.string.app_display_default_language,
                )
            } else {
                // Text is -1 here, so the label comes from rawText instead. That is each locale's
                // name written in that locale's own language, so users can find their language
                // whatever language is active.
                TextItem(
                    id = languages[it].toLanguageTag(),
                    text = -1,
                    rawText = languages[it].getDisplayName(languages[it]),
                )
            }
        }.toTypedArray()
        with(binding.languageList) {
            layoutManager = CenterItemLayoutManager(context)
            adapter = ChoiceAdapter(languageItems) {
                // An empty locale list makes AppCompat follow the system language. Any other id is
                // a tag produced by toLanguageTag, and it is turned back into a locale list.
                if (it.id == DEFAULT_LANGUAGE_ID) {
                    AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
                } else {
                    AppCompatDelegate.setApplicationLocales(
                        LocaleListCompat.forLanguageTags(it.id),
                    )
                }
            }.also {
                // The current application locales are joined into one tag string. If no row id
                // equals it, for example when several locales are set, the first row is selected,
                // which is the default entry.
                val selectedItem = languageItems.find {
                    it.id == AppCompatDelegate.getApplicationLocales().toLanguageTags()
                } ?: languageItems.first()
                it.setSelectedItem(selectedItem)
            }
        }
    }

    companion object {
        private const val DEFAULT_LANGUAGE_ID = "DEFAULT_LANGUAGE_ID"

        @SuppressLint("InlinedApi")
        fun createIntent(context: Context): Intent {
            // Below Android 13 this activity is opened. From Android 13 on, the system per-app
            // language settings for this package are opened, which is why the lint warning for the
            // newer constant is suppressed.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                Intent(context, SettingLanguageActivity::class.java)
            } else {
                Intent(Settings.ACTION_APP_LOCALE_SETTINGS).apply {
                    data = Uri.fromParts("package", context.packageName, null)
                }
            }
        }
    }
}
