/*
 * Lets the user choose between the system font scale and one entry of fontManager.fontScales,
 * previewing the choice on a sample text and saving it from a toolbar action. setupContent
 * inflates the binding, then setupSeekBar reads fontManager.selectedScale to pick the starting
 * row, and setupOptionViews wires the system and custom rows. The rows and seek bar change only
 * selectedFontScale and the preview. fontManager is written only by handleSubmitItem, registered
 * through registerOptionsHandler, after which the activity finishes.
 */
package com.meltatra.longtunman.feature.fontSize.activity

import android.app.Activity
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import app.analytics5.ClickTracker
import app.binding.FontSizeBinding
import com.meltatra.longtunman.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FontSizeActivity : FontSizeActivityBase() {

    override val screenName: String = "setting:text_size"
    private lateinit var binding: FontSizeBinding;
    /**
     * This pending choice stays apart from fontManager.selectedScale until save is tapped, when
     * handleSubmitItem compares the two.
     */
    private var selectedFontScale: Float? = null


    companion object {
        /**
         * A plain explicit intent with no extras; the screen takes its starting state from
         * fontManager.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, FontSizeActivity::class.java)
        }
    }

    /**
     * The preview size is the text_5 dimension in pixels times the scale. For example, a 16px
     * dimension at scale 1.3 becomes 20.8px.
     */
    private fun applyTextScale(fontScale: Float) {
        val textSize = resources.getDimension(R.dimen.text_5)
        binding.exampleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * fontScale)
    }

    /**
     * Does nothing while a custom scale is already selected, so a repeat tap keeps the current
     * seek bar position. A scale missing from fontManager.fontScales still becomes the selection, but
     * the seek bar shows index 0.
     */
    private fun restoreSelection(fontScale: Float = 1.0f) {
        if (selectedFontScale == null) {
            val selectedIndex = fontManager.fontScales.indexOf(fontScale)
            val index = if (selectedIndex > -1) selectedIndex else 0
            selectedFontScale = fontScale
            binding.customItem.setImgSelectedVisibility(true)
            binding.systemItem.setImgSelectedVisibility(false)
            binding.seekBarLayout.visibility = View.VISIBLE
            binding.seekBar.progress = index
            applyTextScale(fontScale)
        }
    }

    private fun selectSystemDefault() {
        // Null means no custom scale, and submitting stores null in fontManager.selectedScale.
        selectedFontScale = null
        binding.systemItem.setImgSelectedVisibility(true)
        binding.customItem.setImgSelectedVisibility(false)
        binding.seekBarLayout.visibility = View.GONE
        // The preview uses the application's current configuration font scale, so the system row
        // shows the size the device already applies.
        val currentTextScale = applicationContext.resources.configuration.fontScale
        applyTextScale(currentTextScale)
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.toolbar.toolbar)
        val actionbar = supportActionBar
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true)
            actionbar.setDisplayShowHomeEnabled(true)
            actionbar.setTitle(getString(R.string.more__text_size))
        }
    }

    private fun setupOptionViews() {
        // Each row passes a function that always returns null together with its click handler, as
        // setDebouncedClickListener takes both.
        ClickTracker.setDebouncedClickListener(
                binding.systemItem ,
                this::nullSystemValue,
                this::onSystemClicked
        )

        ClickTracker.setDebouncedClickListener(
                binding.customItem ,
                this::nullCustomValue,
                this::onCustomClicked
        )
    }

    private fun nullSystemValue(): String? {
        return null
    }

    private fun onSystemClicked(view: View) {
        selectSystemDefault()
    }

    private fun nullCustomValue(): String? {
        return null
    }

    private fun onCustomClicked(view: View) {
        // This uses the default of 1.0f, so switching from the system row starts the custom
        // preview at scale 1.0 and at that scale's index in fontScales.
        restoreSelection()
    }

    private fun setupSeekBar() {
        // one SeekBar step per available font scale
        binding.seekBar.max = fontManager.fontScales.size - 1

        // A saved scale opens the custom row at that scale's seek bar step, and null opens the
        // system row.
        val fontScale = fontManager.selectedScale
        if (fontScale != null) {
            restoreSelection(fontScale)
        } else {
            selectSystemDefault()
        }

        // The listener is attached after the initial progress is set. onProgressChanged also
        // ignores changes not made by the user, so only drags update the selection.
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(bar: SeekBar?) { /* ignore */
            }

            override fun onStopTrackingTouch(bar: SeekBar?) { /* ignore */
            }

            override fun onProgressChanged(bar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // getOrNull leaves the selection unchanged for a progress outside the list
                    // instead of throwing.
                    val value = fontManager.fontScales.getOrNull(progress)
                    if (value != null) {
                        selectedFontScale = value
                        applyTextScale(value)
                    }
                }
            }
        })
    }

    /**
     * The shared done menu is reused, with the submit item retitled to save and forced visible and
     * enabled. Returning true shows the menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.account_menu_done , menu)
        val item = menu.findItem(R.id.action_submit)
        if (item != null) {
            item.title = getString(R.string.all__save)
            item.isEnabled = true
            item.isVisible = true
        }
        return true
    }

    /**
     * The binding must be inflated before the toolbar, seek bar and rows are wired. setupSeekBar
     * then sets the starting selection that row taps later change.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = FontSizeBinding.inflate(
                layoutInflater
        );
        setContentView(binding.root)
        setupActionBar()
        setupSeekBar()
        setupOptionViews()
    }

    private fun handleSubmitItem(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.action_submit) {
            // Only a changed choice is stored and reported as RESULT_OK. For example, a saved null
            // and a pending null just finish without setting a result.
            if (selectedFontScale != fontManager.selectedScale) {
                fontManager.selectedScale = selectedFontScale
                setResult(Activity.RESULT_OK)
            }
            finish()
            return true
        }
        // False tells the chain that this handler did not take the item.
        return false
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler(this::handleSubmitItem)
    }
}
