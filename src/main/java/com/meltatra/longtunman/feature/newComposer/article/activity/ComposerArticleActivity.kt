/*
 * Runs the article composer screen, which starts a new article, answer or discussion, edits an
 * existing article or restores a saved draft. The companion factories put one InitData variant
 * under the "INIT_DATA_IN_EX" extra. On a fresh start, setupContent reads that extra back and
 * passes it to viewModel.loadDraft, and it closes the activity if the extra can't be read. After
 * that the view model drives navigation through NavigationData, which applyState turns into one
 * back stack pop followed by one fragment add, both keyed by Screen names. Closing goes through
 * showDiscardDialog, whose choices depend on hasContent and isCurrentUserAuthor.
 */
package com.meltatra.longtunman.feature.newComposer.article.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import app.feed.util.ParcelableCompat
import app.composer.article.ArticleCategoryEditFragment
import app.composer.article.ArticleCategoryFragment
import app.composer.article.DravaVikFragment
import app.composer.article.ArticleSentimentEditFragment
import app.composer.article.ArticleSentimentFragment
import app.composer.article.ComposerOptionsFragment
import app.composer.article.TopicsSummaryFragment
import app.binding.ComposerBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.topic.data.TopicData
import menu.MenuDialogFragment

/**
 * The view model class and the binding inflater are passed to the base constructor, which is where
 * viewModel and binding used below are typed by these two parameters.
 */
class ComposerArticleActivity :
        ComposerArticleBaseActivity<ComposerArticleActivityViewModel, ComposerBinding>(
                ComposerArticleActivityViewModel::class,
                ComposerBinding::inflate
        ) {

    companion object {
        /**
         * Example: with answerId null, data set and anonymous true, the intent carries a
         * Discussion built from data's investId, symbol, country and price, with canChangeIdentity
         * false. A null topics becomes an empty list, and a null category stays null.
         */
        fun createCreateIntent(
                context: Context,
                accountId: String,
                accountType: AuthorType,
                answerId: String?,
                anonymous: Boolean,
                topics: List<TopicData>?,
                category: Category?,
                data: InvestData?
        ): Intent {
            val intent = Intent(context, ComposerArticleActivity::class.java)
            // An answer id takes precedence over invest data, and invest data over a plain
            // article, so passing both an answer id and data still opens an Answer composer. A
            // Discussion always starts with no sentiment.
            val type = answerId?.let { answerIdInner ->
                BaseComposerViewModel.DravaVikType.Answer(answerIdInner)
            } ?: data?.let { data ->
                BaseComposerViewModel.DravaVikType.Discussion(
                        investId = data.investId,
                        sentiment = null,
                        symbol = data.symbol,
                        country = data.country,
                        previousClosePrice = data.previousClosePrice
                )
            } ?: run { BaseComposerViewModel.DravaVikType.Article }
            // All four factories write the same extra key that setupContent reads. If the key is
            // changed in only one place, that launch finds no InitData and the activity finishes
            // at once.
            intent.putExtra(
                    "INIT_DATA_IN_EX",
                    ComposerArticleActivityViewModel.InitData.Create(
                            dravaVikType = type,
                            authorInfo =
                                    BaseComposerViewModel.AuthorInfo(
                                            id = accountId,
                                            type = accountType
                                    ),
                            canChangeIdentity = !anonymous,
                            defaultTopic = topics ?: emptyList(),
                            category =
                                    category?.let {
                                        // Only the id and the name are copied from the feature
                                        // Category into the view model's Category.Item.
                                        BaseComposerViewModel.Category.Item(
                                                id = category.categoryId,
                                                name = category.categoryName
                                        )
                                    }
                    )
            )
            return intent
        }

        /**
         * Only the article id travels in the intent, and loadDraft is handed just that id to work
         * from.
         */
        fun createEditIntent(context: Context, articleId: String): Intent {
            val intent = Intent(context, ComposerArticleActivity::class.java)
            intent.putExtra("INIT_DATA_IN_EX", ComposerArticleActivityViewModel.InitData.Edit(articleId))
            return intent
        }

        /**
         * AutoSaveCache and UserSaveCache carry no fields. The variant chosen is the only thing
         * that tells loadDraft which of the two caches to restore.
         */
        fun createAutoSaveCacheIntent(context: Context): Intent {
            val intent = Intent(context, ComposerArticleActivity::class.java)
            intent.putExtra("INIT_DATA_IN_EX", ComposerArticleActivityViewModel.InitData.AutoSaveCache)
            return intent
        }

        /**
         * This is paired with the save branch of showDiscardDialog, which writes the user cache
         * through autoSaveUserCache.
         */
        fun createUserSaveCacheIntent(context: Context): Intent {
            val intent = Intent(context, ComposerArticleActivity::class.java)
            intent.putExtra("INIT_DATA_IN_EX", ComposerArticleActivityViewModel.InitData.UserSaveCache)
            return intent
        }
    }

    /**
     * This is true only when all three checks pass: no article is loaded, the author id equals the
     * current user's id, and canChangeIdentity is false. Editing a loaded article therefore always
     * gives false, and the discard-only dialog is shown.
     */
    private fun isCurrentUserAuthor(): Boolean {
        return viewModel.article == null &&
                viewModel.authorInfo?.id ==
                        currentUserProvider.getCurrentUserId() &&
                !viewModel.canChangeIdentity()
    }

    /**
     * The home button is shown as up and enabled here. Its click handling is not part of this
     * class body.
     */
    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setHomeButtonEnabled(true)
    }

    /**
     * The pop runs before the add, so the new screen is placed on the back stack after it has been
     * trimmed, not before.
     */
    override fun applyState(screen: BaseComposerViewModel.NavigationData<composer.ComposerNavigation.ComposerState?>) {
        // Pop back to the first screen (inclusive), then show the second one
        (screen.popFragmentTag as ComposerArticleActivityViewModel.Screen?)?.let {
            // The back stack entry is found by the enum constant's name, so the tags passed to
            // addFragment below must keep matching those names. A null popFragmentTag skips the pop. A
            // non-null value of another type throws at the cast.
            supportFragmentManager.popBackStack(it.name, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        // A null screen adds no fragment, leaving only the pop above in effect.
        when (screen.screen as ComposerArticleActivityViewModel.Screen?) {
            // Each tag string spells its Screen constant's name exactly. The popBackStack call
            // above depends on this to find the entry.
            ComposerArticleActivityViewModel.Screen.SENTIMENT ->
                    addFragment(ArticleSentimentFragment.create(), "SENTIMENT")
            ComposerArticleActivityViewModel.Screen.CREATE ->
                    addFragment(DravaVikFragment.newInstance(), "CREATE")
            ComposerArticleActivityViewModel.Screen.CATEGORY ->
                    addFragment(ArticleCategoryFragment.create(), "CATEGORY")
            ComposerArticleActivityViewModel.Screen.OPTION ->
                    addFragment(ComposerOptionsFragment.newInstance(), "OPTION")
            ComposerArticleActivityViewModel.Screen.SENTIMENT_EDIT ->
                    addFragment(ArticleSentimentEditFragment.create(), "SENTIMENT_EDIT")
            ComposerArticleActivityViewModel.Screen.CATEGORY_EDIT ->
                    addFragment(ArticleCategoryEditFragment.create(), "CATEGORY_EDIT")
            ComposerArticleActivityViewModel.Screen.TOPICS_SUMMARY ->
                    addFragment(TopicsSummaryFragment.create(), "TOPICS_SUMMARY")
            null -> {}
        }
    }

    /**
     * Together with isClickable set in setupContent, the visible loading view takes touches
     * instead of passing them through to the views beneath it.
     */
    override fun setLoading3(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /**
     * A reference to the next item is kept in nextMenuItem so other code can enable or disable it
     * later. Here it always starts enabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        nextMenuItem = menu.findItem(R.id.action_next)
        nextMenuItem?.isEnabled = true
        return true
    }

    /**
     * Focus is cleared before either dialog opens. The save option is offered only when there is
     * content and isCurrentUserAuthor holds. Otherwise a single discard choice is shown.
     */
    override fun showDiscardDialog() {
        currentFocus?.clearFocus()
        if (viewModel.hasContent() && isCurrentUserAuthor()) {
            MenuDialogFragment.newInstance(
                            title = getString(R.string.article_create__action_close_title),
                            items =
                                    arrayOf(
                                            getString(R.string.article_create__action_close_confirm_save),
                                            getString(R.string.article_create__action_close_confirm_discard)
                                    ),
                            listener =
                                    object : MenuDialogFragment.MenuItemListener {
                                        override fun onSelect(index: Int) {
                                            // The indexes follow the order of items above, and
                                            // itemColors is aligned by the same index (save blue,
                                            // discard red). Any other index does nothing;
                                            // cancelling goes through cancelText.
                                            when (index) {
                                                // The draft is saved to the user cache before the
                                                // auto-save is discarded. Either way the activity
                                                // then finishes, and only the user-saved copy
                                                // remains.
                                                0 -> {
                                                    viewModel.autoSaveUserCache()
                                                    viewModel.discardAutoSave()
                                                    finish()
                                                }
                                                // Discarding clears both caches, so a later
                                                // UserSaveCache or AutoSaveCache launch has nothing
                                                // from this session to restore.
                                                1 -> {
                                                    viewModel.clearUserCache()
                                                    viewModel.discardAutoSave()
                                                    finish()
                                                }
                                            }
                                        }
                                    },
                            showCancel = true,
                            itemColors = arrayListOf(R.color.textBlue, R.color.textError),
                            cancelText = getString(R.string.article_create__action_close_cancel)
                    )
                    .show(supportFragmentManager, "")
        } else {
            // This branch is reached when there is no content or the user fails
            // isCurrentUserAuthor, for example when editing a loaded article.
            MenuDialogFragment.newInstance(
                            title = getString(R.string.article_create__action_discard_title),
                            items =
                                    arrayOf(
                                            getString(R.string.article_create__action_close_confirm_discard)
                                    ),
                            listener =
                                    object : MenuDialogFragment.MenuItemListener {
                                        override fun onSelect(index: Int) {
                                            when (index) {
                                                // Index 0 is the only item here. Choosing it drops
                                                // the auto-save but leaves the user cache untouched.
                                                0 -> {
                                                    viewModel.discardAutoSave()
                                                    finish()
                                                }
                                            }
                                        }
                                    },
                            showCancel = true,
                            itemColors = arrayListOf(R.color.textError),
                            cancelText = getString(R.string.article_create__action_close_cancel)
                    )
                    .show(supportFragmentManager, "")
        }
    }
    /**
     * This is a fixed name returned on every read, while screenName below stays null.
     */
    override val screenName2: String get() {
        return "post_create:topic"
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        setupToolbar()
        // In Android a clickable view consumes the touch events it receives, so the overlay blocks
        // input while loading is shown.
        binding.loadingView.isClickable = true
        // The draft is loaded only on a fresh start. After recreation the view model obtained
        // through viewModels() keeps its state, so loading again would overwrite edits in
        // progress. A null intent, a missing extra or a null result from the let chain all lead to
        // finish().
        if (savedInstanceState == null) {
            intent
                    ?.let { ParcelableCompat.getParcelableExtraCompat(
                            it,
                            "INIT_DATA_IN_EX",
                            ComposerArticleActivityViewModel.InitData::class.java
                    ) }
                    ?.let { viewModel.loadDraft(it) }
                    ?: finish()
        }
    }

    /**
     * The viewModels() delegate scopes the instance to this activity and creates it when it is
     * first read on the return line. Later calls for the same activity get the same instance back.
     */
    override fun createViewModel(): ComposerArticleActivityViewModel {
        val articleViewModel: ComposerArticleActivityViewModel by viewModels()
        return articleViewModel
    }

    /**
     * screenName is null, and the fixed name comes from screenName2 above.
     */
    override val screenName: String? = null

}
