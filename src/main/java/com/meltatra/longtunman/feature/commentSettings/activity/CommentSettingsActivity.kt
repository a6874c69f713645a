/*
 * Lets the user turn comments on or off for a post and returns that choice to the screen that
 * opened it. The caller builds the launch intent with createIntent and starts the activity through
 * CommentSettingsResultContract. The activity reads the starting value from that intent, marks the
 * matching row, and finishes as soon as either row is tapped. The choice comes back under the same
 * extra key that parseResult reads to produce Success or Cancel.
 */
package com.meltatra.longtunman.feature.commentSettings.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import app.analytics5.ClickTracker
import app.binding.CommentSettingsBinding
import com.meltatra.longtunman.R

class CommentSettingsActivity : CommentSettingsActivityBase() {

    private val trackingScreenName = "post_create:option:comment_option"

    private lateinit var binding: CommentSettingsBinding

    override val screenName: String get() {
        return trackingScreenName
    }

    /**
     * Inflation must come first, because the toolbar, click listeners and selection marks all read
     * the lateinit binding, and touching it earlier would throw.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = CommentSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        bindClickListeners()
        updateSelection()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.let { actionBar ->
            title = getString(R.string.create_post__option_comment)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeButtonEnabled(true)
        }
    }

    private fun updateSelection() {
        // A missing extra counts as enabled, so a launch intent without the flag shows the enable
        // row checked.
        val isEnabled = intent.getBooleanExtra(KEY_COMMENT_ENABLED, true)
        // Exactly one of the two rows shows its selected mark, because the two flags are negations
        // of each other.
        binding.vEnable.setImgSelectedVisibility(isEnabled)
        binding.vDisable.setImgSelectedVisibility(!isEnabled)
    }

    private fun bindClickListeners() {
        // Tapping a row ends the screen, with no separate save step. The label providers supply no
        // tracking tag.
        ClickTracker.setDebouncedClickListener(
            binding.vEnable,
            viewTag = ::enableLabel,
            listener = ::enableClicked,
        )
        ClickTracker.setDebouncedClickListener(
            binding.vDisable,
            viewTag = ::disableLabel,
            listener = ::disableClicked,
        )
    }

    // No tracking label for this item.
    private fun enableLabel(): String? = null

    private fun enableClicked(v: View) {
        finishWithResult(true)
    }

    // No tracking label for this item.
    private fun disableLabel(): String? = null

    private fun disableClicked(v: View) {
        finishWithResult(false)
    }

    /**
     * Sets RESULT_OK with the chosen flag and closes at once. The result intent carries only this
     * one extra.
     */
    private fun finishWithResult(isEnabled: Boolean) {
        Intent().also { intent ->
            intent.putExtra(KEY_COMMENT_ENABLED, isEnabled)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    sealed class CommentSettingsResult {
        object Cancel : CommentSettingsResult()
        data class Success(val isEnabled: Boolean) : CommentSettingsResult()
    }

    class CommentSettingsResultContract : ActivityResultContract<Intent, CommentSettingsResult>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // The input is passed through unchanged, so it must already target this activity and
            // carry the current flag, as createIntent builds it.
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): CommentSettingsResult {
            // Any other result code, including the default canceled result when the screen closes
            // without a row tap, becomes Cancel.
            return if (resultCode == RESULT_OK) {
                CommentSettingsResult.Success(
                    isEnabled = intent?.getBooleanExtra(KEY_COMMENT_ENABLED, false) ?: false,
                )
            } else {
                CommentSettingsResult.Cancel
            }
        }
    }

    companion object {
        /**
         * One key serves both directions: the starting value in the launch intent and the returned
         * choice.
         */
        private const val KEY_COMMENT_ENABLED = "COMMENT_ENABLED"

        fun createIntent(context: Context, isEnabled: Boolean): Intent {
            return Intent(context, CommentSettingsActivity::class.java).also { intent ->
                intent.putExtra(KEY_COMMENT_ENABLED, isEnabled)
            }
        }
    }
}
