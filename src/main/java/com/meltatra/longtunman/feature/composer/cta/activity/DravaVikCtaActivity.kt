/*
 * Lets the user pick a call-to-action caption, or none, for an item identified by a string id, and
 * returns that pick to the caller. The launch intent from createIntent carries the id and, when
 * one is set, the current caption. setupContent loads that caption into selectedCaption, each row
 * tap replaces it and redraws the check images, and only the Done menu item ends the screen with a
 * result. finishWithResult echoes the incoming id and the current caption, which
 * DravaVikCtaResultContract.parseResult turns into Success, while any other result code becomes
 * Cancel.
 */
package com.meltatra.longtunman.feature.composer.cta.activity

import android.content.Context
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import app.analytics5.ClickTracker
import app.binding.DravaVikCtaBinding
import app.feed.util.ParcelableCompat
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.viewData.CtaCaptionEnum

class DravaVikCtaActivity : DravaVikCtaActivityBase() {

    private val trackingScreenName = "post_create_article_cta"

    private lateinit var binding: DravaVikCtaBinding
    /**
     * Null means the None row is selected. The value starts from the launch intent and is changed
     * only by row taps.
     */
    private var selectedCaption: CtaCaptionEnum? = null

    override val screenName: String get() {
        return trackingScreenName
    }

    /**
     * Reuses the shared done menu but retitles its item to the save string. Returning true keeps
     * the menu shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_done, menu)
        val doneItem: MenuItem? = menu.findItem(R.id.action_done)
        if (doneItem != null) {
            doneItem.title = getString(R.string.all__save)
        }
        return true
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = DravaVikCtaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // When createIntent got no caption, the extra is absent, so this yields null and the None
        // row starts checked.
        selectedCaption = intent.extras?.let {
            ParcelableCompat.getParcelableCompat(it, KEY_CTA_ENUM, CtaCaptionEnum::class.java)
        }
        setupToolbar()
        bindClickListeners()
        updateRightImages()
    }

    /**
     * Done taps reach onMenuItemSelected through this handler chain rather than through an
     * onOptionsItemSelected override.
     */
    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler { item: MenuItem? -> onMenuItemSelected(item) }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.title = getString(R.string.create_post__option_call_to_action)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    private fun bindClickListeners() {
        ClickTracker.setDebouncedClickListener(
            binding.vNone,
            viewTag = ::noneLabel,
            listener = ::onNoneClicked,
        )
        ClickTracker.setDebouncedClickListener(
            binding.viewVisit,
            viewTag = ::visitLabel,
            listener = ::onVisitClicked,
        )
        ClickTracker.setDebouncedClickListener(
            binding.viewLearnMore,
            viewTag = ::learnLabel,
            listener = ::onLearnClicked,
        )
        ClickTracker.setDebouncedClickListener(
            binding.viewReadMore,
            viewTag = ::readLabel,
            listener = ::onReadClicked,
        )
        ClickTracker.setDebouncedClickListener(
            binding.viewBookNow,
            viewTag = ::bookLabel,
            listener = ::onBookClicked,
        )
        ClickTracker.setDebouncedClickListener(
            binding.viewContactUs,
            viewTag = ::contactLabel,
            listener = ::onContactClicked,
        )
    }

    // The label providers below give no tracking label.
    private fun noneLabel(): String? = null

    /**
     * Row taps only change the selection and its marks. The pick is returned only when Done is
     * pressed.
     */
    private fun onNoneClicked(v: View) {
        selectedCaption = null
        updateRightImages()
    }

    private fun visitLabel(): String? = null

    private fun onVisitClicked(v: View) {
        selectedCaption = CtaCaptionEnum.VISIT
        updateRightImages()
    }

    private fun learnLabel(): String? = null

    private fun onLearnClicked(v: View) {
        selectedCaption = CtaCaptionEnum.LEARN
        updateRightImages()
    }

    private fun readLabel(): String? = null

    private fun onReadClicked(v: View) {
        selectedCaption = CtaCaptionEnum.READ
        updateRightImages()
    }

    private fun bookLabel(): String? = null

    private fun onBookClicked(v: View) {
        selectedCaption = CtaCaptionEnum.BOOK
        updateRightImages()
    }

    private fun contactLabel(): String? = null

    private fun onContactClicked(v: View) {
        selectedCaption = CtaCaptionEnum.CONTACT
        updateRightImages()
    }

    private fun onMenuItemSelected(item: MenuItem?): Boolean {
        // Any other item returns false, leaving it unhandled here.
        if (item?.itemId == R.id.action_done) {
            finishWithResult()
            return true
        }
        return false
    }

    private fun finishWithResult() {
        val extras = Intent().also { intent ->
            intent.putExtra(KEY_CTA_DAO_ID, this.intent.getStringExtra(KEY_CTA_DAO_ID)!!)
            // The cast picks the Parcelable overload of putExtra, so a null selection is stored as
            // an explicit null entry under the key.
            intent.putExtra(KEY_CTA_ENUM, selectedCaption as Parcelable?)
        }
        setResult(RESULT_OK, extras)
        finish()
    }

    /**
     * selectedCaption equals at most one of these values, so exactly one row shows its right
     * image. For example, READ checks only viewReadMore, and null checks only vNone.
     */
    private fun updateRightImages() {
        binding.vNone.setRightImageVisibility(selectedCaption == null)
        binding.viewVisit.setRightImageVisibility(selectedCaption == CtaCaptionEnum.VISIT)
        binding.viewLearnMore.setRightImageVisibility(selectedCaption == CtaCaptionEnum.LEARN)
        binding.viewReadMore.setRightImageVisibility(selectedCaption == CtaCaptionEnum.READ)
        binding.viewBookNow.setRightImageVisibility(selectedCaption == CtaCaptionEnum.BOOK)
        binding.viewContactUs.setRightImageVisibility(selectedCaption == CtaCaptionEnum.CONTACT)
    }

    sealed class DravaVikCtaResult {
        data object Cancel : DravaVikCtaResult()
        /**
         * A null ctaEnum means the user chose no caption.
         */
        data class Success(
            val ctaDaoId: String,
            val ctaEnum: CtaCaptionEnum?,
        ) : DravaVikCtaResult()
    }

    class DravaVikCtaResultContract : ActivityResultContract<Intent, DravaVikCtaResult>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): DravaVikCtaResult {
            return if (resultCode == RESULT_OK) {
                DravaVikCtaResult.Success(
                    ctaDaoId = intent?.getStringExtra(KEY_CTA_DAO_ID).orEmpty(),
                    ctaEnum = intent?.extras?.let {
                        // Both a stored null and an absent key give a null caption, which means
                        // None.
                        ParcelableCompat.getParcelableCompat(it, KEY_CTA_ENUM, CtaCaptionEnum::class.java)
                    },
                )
            } else {
                DravaVikCtaResult.Cancel
            }
        }
    }

    companion object {
        /**
         * These keys are shared by the launch intent and the result intent.
         */
        private const val KEY_CTA_DAO_ID = "CTA_DAO_ID"
        private const val KEY_CTA_ENUM = "CTA_ENUM"

        fun createIntent(context: Context, ctaDaoId: String, cceMaybe: CtaCaptionEnum?): Intent {
            return Intent(context, DravaVikCtaActivity::class.java).also { intent ->
                intent.putExtra(KEY_CTA_DAO_ID, ctaDaoId)
                // With no caption the key is left out entirely, which setupContent reads as None.
                cceMaybe?.let {
                    intent.putExtra(KEY_CTA_ENUM, it as Parcelable)
                }
            }
        }
    }
}
