/*
 * Hosts the post composer and picks its first screen from the flow data's type: answers and
 * articles open the editing fragment at once, while a discussion first shows the sentiment picker
 * until a sentiment has been chosen. A picked sentiment is written back into the shared flow data
 * by rebuilding the discussion type, and on the first pick the content is reloaded so the editor
 * replaces the picker. Closing goes through showDiscardDialog: it discards at once when nothing
 * needs saving, shows a save/discard menu for a new article owned by the current user, and
 * otherwise defers to the base class. flowHolder and the data reads cast the base viewModel and
 * its data to the post flow types.
 */
package com.meltatra.longtunman.feature.composer.post.activity

import androidx.activity.viewModels
import app.article.composer.DravaVikView as DravaVikFlowViewModel
import app.article.composer.DravaVikViewModel2
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.activity.ComposerActivity.DravaVikType
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.vm.DravaVikFlowViewModelData
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import app.composer.article.DravaVikFragment
import app.composer.sentiment.SentimentFragment
import menu.MenuDialogFragment

class DravaVikActivity : DravaVikActivityBase(), DravaVikFragment.DravaVikFlowProvider,
    SentimentFragment.SentimentListener {

    companion object

    private val postViewModel by viewModels<DravaVikViewModel2>()

    private val articleViewModel: DravaVikViewModel2
        get() = postViewModel

    override val flowHolder: DravaVikFlowViewModel
        get() = viewModel as DravaVikFlowViewModel

    /**
     * Hands the activity-scoped DravaVikViewModel2 to fragments, so every fragment asking for the
     * flow gets the same instance.
     */
    override fun provideFlowViewModel(): ComposerFlowViewModel {
        return articleViewModel
    }

    override fun loadContent() {
        // A discussion whose sentiment is null gets the picker with no preselection; the third
        // argument is true only when the flow already has an articleId, that is, when an existing
        // article is edited.
        val baseFragment = when (val articleType = flowHolder.data.flowData.dravaVikType) {
            is DravaVikType.Answer,
            DravaVikType.Article,
            -> DravaVikFragment.newInstance()

            is DravaVikType.Discussion -> {
                articleType.let {
                    // Leaves the let block with null when no sentiment is set, which makes the
                    // elvis below choose SentimentFragment.
                    it.sentiment ?: return@let null
                    DravaVikFragment.newInstance()
                } ?: SentimentFragment.newInstance(
                    articleType.symbol,
                    null,
                    flowHolder.data.flowData.articleId != null,
                )
            }
        }

        // The fragment's simple class name is used as its tag.
        replaceFragment(baseFragment, baseFragment::class.java.simpleName)
    }

    /**
     * Runs the base discard first, then showPublishing only for a new article owned by the user,
     * then showComposerError in every case.
     */
    override fun onDiscardConfirmed() {
        super.onDiscardConfirmed()
        if (isNewArticleOwnedByUser) {
            flowHolder.showPublishing()
        }
        flowHolder.showComposerError()
    }

    override fun submitPost() {
        // For a discussion this reopens the sentiment picker preset to the current sentiment;
        // answers and articles do nothing here.
        when (val articleType = flowData.dravaVikType) {
            is DravaVikType.Answer,
            DravaVikType.Article,
            -> {
                //do nothing
            }

            is DravaVikType.Discussion -> {
                val baseFragment = SentimentFragment.newInstance(
                    articleType.symbol,
                    articleType.sentiment,
                    flowHolder.data.flowData.articleId != null,
                )
                replaceFragment(baseFragment, baseFragment::class.java.simpleName)
            }
        }
    }

    override fun onSentimentSelected(sentiment: BaseComposerViewModel.Sentiment) {
        // Must be read before updateDiscussionSentiment, because that call stores a non-null
        // sentiment and a check made afterwards would always be false. Example: a discussion with
        // no sentiment yields true, so the editor loads after the picker closes; changing an
        // existing sentiment yields false.
        val loadContent = when (val articleType = flowHolder.data.flowData.dravaVikType) {
            is DravaVikType.Answer,
            DravaVikType.Article,
            -> false
            is DravaVikType.Discussion -> articleType.sentiment == null
        }
        updateDiscussionSentiment(sentiment)
        // Pops the top entry of the fragment back stack.
        supportFragmentManager.popBackStack()
        if (loadContent) {
            loadContent()
        }
    }

    override fun finishSelection() {
        // showDraftSaved runs before the base finishSelection.
        flowHolder.showDraftSaved()
        super.finishSelection()
    }

    override fun showDiscardDialog() {
        currentFocus?.clearFocus()
        // Throws ClassCastException if the data is not DravaVikFlowViewModelData.
        if (!(viewModel.data as DravaVikFlowViewModelData).shouldSave()) {
            // Nothing to save or discard, so discard right away.
            onDiscardConfirmed()
            finish()
        } else {
            if (isNewArticleOwnedByUser) {
                val title = getString(R.string.article_create__action_close_title)
                val buttonTitles = arrayOf<String>(
                    getString(R.string.article_create__action_close_confirm_save),
                    getString(R.string.article_create__action_close_confirm_discard)
                )
                // Matched to buttonTitles by index: save is textBlue, discard is textError.
                val buttonColors = arrayListOf(R.color.textBlue, R.color.textError)
                val dialogFragment = MenuDialogFragment.newInstance(
                    title,
                    true,
                    buttonTitles,
                    object : MenuDialogFragment.MenuItemListener {
                        override fun onSelect(buttonIndex: Int) {
                            // buttonIndex is the position in buttonTitles, so 0 is save and 1 is
                            // discard; any other index closes nothing.
                            when (buttonIndex) {
                                0 -> {
                                    // Save
                                    flowHolder.showDraftSaved()
                                    flowHolder.showComposerError()
                                    finish()
                                }

                                1 -> {
                                    // Discard
                                    flowHolder.showPublishing()
                                    flowHolder.showComposerError()
                                    finish()
                                }

                                else -> {
                                    // Nothing to do here.
                                }
                            }
                        }
                    },
                    true,
                    itemColors = buttonColors,
                    cancelText = getString(R.string.article_create__action_close_cancel)
                )
                dialogFragment.show(supportFragmentManager, "")
            } else {
                super.showDiscardDialog()
            }
        }
    }

    /**
     * True for a new article whose author is the current user and whose identity cannot be changed.
     */
    private val isNewArticleOwnedByUser: Boolean
        get() {
            // All three must hold: no articleId yet, the author is the current user, and
            // canChangeIdentity is false.
            if ((viewModel.data as DravaVikFlowViewModelData).flowData.articleId == null &&
                (viewModel.data as DravaVikFlowViewModelData).flowData.authorId == currentUserProvider.getCurrentUserId() &&
                !canChangeIdentity
            ) {
                return true
            }

            return false
        }

    private fun updateDiscussionSentiment(sentiment: BaseComposerViewModel.Sentiment) {
        when (val articleType = flowHolder.data.flowData.dravaVikType) {
            is DravaVikType.Answer,
            DravaVikType.Article,
            -> {
                //do nothing
            }

            is DravaVikType.Discussion -> {
                // Rebuilds the discussion with every field copied and only the sentiment replaced;
                // the new value is assigned into the shared flow data, which loadContent and
                // submitPost read later.
                flowHolder.data.flowData.dravaVikType = DravaVikType.Discussion(
                    investId = articleType.investId,
                    sentiment = sentiment,
                    symbol = articleType.symbol,
                    country = articleType.country,
                    previousClosePrice = articleType.previousClosePrice,
                )
            }
        }
    }
}
