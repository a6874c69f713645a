/*
 * Runs a multi-step post composer. On first creation it reads the launch extras and any auto-saved
 * draft, picks a composer type, passes the setup to the flow view model and lets the subclass load
 * content; on recreation it only restores one flag. Each resumed fragment that implements ItemInfo
 * becomes the current step, and that step's title and enabled state drive the toolbar and the Next
 * item. Next asks the view model to advance. When the view model's save LiveData emits, the
 * activity packs the saved article into a result intent and finishes, and ComposerResultContract
 * turns that intent back into a typed result for the caller.
 */
package com.meltatra.longtunman.feature.composer.flow.activity

import app.ui.alert.AlertFactory
import app.analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.base2.BaseActivity
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.flow.model.DravaVikFlowData
import com.meltatra.longtunman.feature.composer.flow.viewModel.ComposerFlowViewModel
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.data.ArticleDataManager
import app.community.TopicSearchFragment
import app.feed.util.ParcelableCompat
import app.ui.binding.ItemInfo
import app.config5.RemoteConfigRepository
import app.binding.ComposerBinding
import app.draft.DraftRepository
import app.executor2.AppExecutors
import app.injection2.ApplicationHolder
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import menu.MenuDialogFragment
import app.composer.options.CategoryMenuSelectionFragment
import app.composer.article.ComposerOptionsFragment
import app.screen.BaseActivity.OptionsItemHandler
import app.schema.ArticleStatus
import app.topic.selection.TopicSelection
import app.community.summary.CommunitySummaryFragment

/**
 * Abstract host for the hosted option, category, summary and topic-search fragments; subclasses
 * supply the flow view model and the content loading, and may override the discard behaviour.
 */
abstract class ComposerActivity : BaseActivity(), ComposerOptionsFragment.ComposerHost,
    CategoryMenuSelectionFragment.CategoryHost,
    CommunitySummaryFragment.Host,
    TopicSearchFragment.Host {

    /**
     * These helpers take the activity as a parameter and read or write its private state, so they
     * work only through the passed instance.
     */
    companion object {

        /**
         * Keys read from the launch intent by setupContent and the property getters; the RESULT_
         * keys below are written by finishWithResult and read back by ComposerResultContract.
         */
        const val ARTICLE_COMPOSER_TYPE = "ARTICLE_COMPOSER_TYPE"
        const val ARTICLE_COMPOSER_ARTICLE_ID = "ARTICLE_COMPOSER_ARTICLE_ID"
        const val ARTICLE_COMPOSER_AUTHOR_ID = "ARTICLE_COMPOSER_AUTHOR_ID"
        const val ARTICLE_COMPOSER_AUTHOR_TYPE = "ARTICLE_COMPOSER_AUTHOR_TYPE"
        const val ARTICLE_COMPOSER_CAN_CHANGE_IDENTITY = "ARTICLE_COMPOSER_CAN_CHANGE_IDENTITY"
        const val ARTICLE_COMPOSER_CATEGORY_TYPE = "ARTICLE_COMPOSER_CATEGORY_TYPE"
        const val ARTICLE_COMPOSER_DEFAULT_TOPIC = "ARTICLE_COMPOSER_DEFAULT_TOPIC"
        const val REMOVE_AUTO_SAVE = "REMOVE_AUTO_SAVE"
        /**
         * Bundle key under which startLoadWhenResume survives activity recreation.
         */
        const val SAVE_STATE_START_LOAD_WHEN_RESUME = "COMPOSER_IS_START_LOAD_WHEN_RESUME"
        const val RESULT_ARTICLE_COMPOSER_FINISH_ARTICLE_ID = "RESULT_ARTICLE_COMPOSER_FINISH_ARTICLE_ID"
        const val RESULT_ARTICLE_COMPOSER_ARTICLE_STATUS = "RESULT_ARTICLE_COMPOSER_ARTICLE_STATUS"
        const val RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_ID = "RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_ID"
        const val RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_TYPE = "RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_TYPE"
        const val RESULT_ARTICLE_COMPOSER_FINISH_AVAILABLE_BOOST_CREDIT =
            "RESULT_ARTICLE_COMPOSER_FINISH_AVAILABLE_BOOST_CREDIT"

        /**
         * Lets the fragment lifecycle callback read the private flag.
         */
        fun isStartLoadWhenResume(composerActivity: ComposerActivity): Boolean {
            return composerActivity.startLoadWhenResume
        }

        fun setCurrentFragment(composerActivity: ComposerActivity, itemInfo: ItemInfo?) {
            composerActivity.composerFragment = itemInfo
        }

        /**
         * Called only from the lazy viewModel delegate, so the save observer is registered once,
         * on first access, and tied to the activity's lifecycle; any emission after that finishes
         * the activity.
         */
        private fun createFlowViewModel(composerActivity: ComposerActivity): ComposerFlowViewModel {
            val viewModel = composerActivity.provideFlowViewModel()
            viewModel.articleSaveLiveData.observe(composerActivity, {
                finishWithResult(composerActivity, it)
            })
            return viewModel
        }

        /**
         * The article status is stored as its ordinal and parseResult maps it back with
         * ArticleStatus.entries[index], so the enum order must match on both sides; the author
         * type is written as a Parcelable to match the typed read in parseResult.
         */
        private fun finishWithResult(
            composerActivity: ComposerActivity,
            saveData: ComposerFlowViewModel.ArticleSaveData
        ) {
            val intent = Intent()
            intent.putExtra(RESULT_ARTICLE_COMPOSER_FINISH_ARTICLE_ID, saveData.articleId)
            intent.putExtra(RESULT_ARTICLE_COMPOSER_ARTICLE_STATUS, saveData.articleStatus.ordinal)
            intent.putExtra(RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_ID, saveData.authorId)
            intent.putExtra(RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_TYPE, saveData.authorType as Parcelable)
            intent.putExtra(RESULT_ARTICLE_COMPOSER_FINISH_AVAILABLE_BOOST_CREDIT, saveData.availableCredit)
            composerActivity.setResult(Activity.RESULT_OK, intent)
            composerActivity.finish()
        }

        /**
         * Deletes the saved data for account str, then refreshes the current step so it reloads
         * without that data; this runs from the negative button of the continue-writing dialog.
         */
        private fun restoreAutoSavedDraft(composerActivity: ComposerActivity, str: String) {
            composerActivity.composerAutoSaveUtil.deleteSaveDataForAccount(str)
            refreshFragment(composerActivity)
        }

        /**
         * Does nothing until an ItemInfo fragment has resumed.
         */
        private fun refreshFragment(composerActivity: ComposerActivity) {
            composerActivity.composerFragment?.refresh()
        }

        /**
         * Handler in the options chain. It returns false for any item other than action_next so
         * other handlers can take it. If the current step has a subtitle, that text is shown as a
         * red snackbar and the step is not advanced; otherwise Next is disabled and the view model
         * moves on.
         */
        private fun onNextMenuItemSelected(composerActivity: ComposerActivity, menuItem: MenuItem?): Boolean {
            if (menuItem == null || menuItem.itemId != R.id.action_next) {
                return false
            }

            // This is the class name of the MenuItem implementation, not the item's title; it is
            // sent as the click target in the analytics event.
            val simpleName = menuItem.javaClass.simpleName
            val itemInfo = composerActivity.composerFragment
            val title = itemInfo?.getTitle()
            if (title != null) {
                composerActivity.externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent(title, simpleName))
            }

            val itemInfo2 = composerActivity.composerFragment
            val subtitle = itemInfo2?.getSubtitle()
            if (subtitle != null) {
                composerActivity.bditAlertDialog.snackBar(
                    composerActivity,
                    composerActivity.getContentRootView(),
                    subtitle,
                    AlertFactory.ButtonColor.RED
                )
                return true
            }

            // Next stays disabled until onSaveStatusChanged sets it again from the current step.
            composerActivity.nextMenuItem?.isEnabled = false
            val viewModel = composerActivity.viewModel
            val itemInfo3 = composerActivity.composerFragment
            // Needs a current step that is a Fragment; the cast fails if no ItemInfo fragment has
            // resumed yet.
            viewModel.onFragmentChanged(composerActivity, itemInfo3 as Fragment)
            return true
        }
    }

    @set:Inject
    lateinit var appExecutors: AppExecutors

    @set:Inject
    lateinit var articleDataManager: ArticleDataManager

    @set:Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Assigned at the start of setupContent; setupToolbar and getContentRootView depend on it.
     */
    private lateinit var binding: ComposerBinding

    @set:Inject
    lateinit var composerAutoSaveUtil: DraftRepository

    /**
     * The first access creates the subclass's view model and starts observing saves (see
     * createFlowViewModel).
     */
    protected val viewModel: ComposerFlowViewModel by lazy { createFlowViewModel(this) }

    /**
     * Returned to hosted fragments through getHostScreenName; topicScreenName below is returned
     * through screenName2.
     */
    private val topicSummaryScreenName = "post_create:topic_summary"

    /**
     * Can be read from outside but is set only in onCreateOptionsMenu, so it is null until the
     * menu has been inflated.
     */
    var nextMenuItem: MenuItem? = null
        private set

    private var currentScreenName: String? = null

    private val topicScreenName = "post_create:topic"

    /**
     * Set by the fragment lifecycle callback each time an ItemInfo fragment resumes, and kept as
     * the last one that resumed.
     */
    private var composerFragment: ItemInfo? = null

    /**
     * When true, a resumed step refreshes itself. setupContent sets it to false only while the
     * continue-writing dialog is pending, so the step waits for the user's choice; the value is
     * saved and restored across recreation.
     */
    private var startLoadWhenResume = false

    /**
     * The flow data doubles as the category target, the flow data and the topic selection for the
     * hosted fragments.
     */
    override fun getCategoryTarget(): CategoryMenuSelectionFragment.CategoryTarget = viewModel.data.flowData

    override val flowData: DravaVikFlowData
        get() = viewModel.data.flowData

    override val screenName: String?
        get() = currentScreenName

    override fun getSelection(): TopicSelection = viewModel.data.flowData

    override fun getContentRootView(): View = binding.fragmentContainer

    abstract fun loadContent()

    abstract fun provideFlowViewModel(): ComposerFlowViewModel

    override val screenName2: String
        get() = topicScreenName

    override fun getHostScreenName(): String = topicSummaryScreenName

    /**
     * These getters read the launch extras on every access.
     */
    protected val intentArticleId: String?
        get() = intent.extras?.getString(ARTICLE_COMPOSER_ARTICLE_ID)

    protected val intentAuthorId: String?
        get() = intent.extras?.getString(ARTICLE_COMPOSER_AUTHOR_ID)

    /**
     * False when there are no extras or the key is absent.
     */
    protected val canChangeIdentity: Boolean
        get() = intent.extras?.getBoolean(ARTICLE_COMPOSER_CAN_CHANGE_IDENTITY) ?: false

    protected val category: Category?
        get() = intent.extras?.let {
            ParcelableCompat.getParcelableCompat(
                it,
                ARTICLE_COMPOSER_CATEGORY_TYPE,
                Category::class.java
            )
        }

    /**
     * From TIRAMISU on, the typed overload is used; on older versions any element that is not
     * TopicData is dropped. The result is an empty array when there are no extras or no array.
     */
    protected val defaultTopics: Array<TopicData>
        get() = intent.extras?.let { extras ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelableArray(ARTICLE_COMPOSER_DEFAULT_TOPIC, TopicData::class.java)
            } else {
                val parcelableArray = extras.getParcelableArray(ARTICLE_COMPOSER_DEFAULT_TOPIC)
                parcelableArray?.mapNotNull { parcelable ->
                    parcelable as? TopicData
                }?.toTypedArray()
            }
        } ?: arrayOf()

    /**
     * Stored as an ordinal. With extras present but the key missing, getInt gives 0 and so the
     * first AuthorType entry; null only when there are no extras at all.
     */
    private val intentAuthorType: AuthorType?
        get() = intent.extras?.let {
            AuthorType.entries[it.getInt(ARTICLE_COMPOSER_AUTHOR_TYPE)]
        }

    /**
     * The Next title and enabled state come from the current step; with no step yet, Next starts
     * disabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        nextMenuItem = menu.findItem(R.id.action_next)
        nextMenuItem?.title = this.composerFragment?.url
        val menuItem2 = nextMenuItem
        val itemInfo = this.composerFragment
        menuItem2?.isEnabled = itemInfo?.isEnabled ?: false
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.onDestroy()
    }

    /**
     * The extra is removed after it is read, so a later call on the same intent sees false and
     * does not clear the data again.
     */
    private fun clearAutoSaveIfRequested() {
        val removeAutoSave = intent.getBooleanExtra(REMOVE_AUTO_SAVE, false)
        intent.removeExtra(REMOVE_AUTO_SAVE)
        if (removeAutoSave) this.composerAutoSaveUtil.clearAutoSaveData()
    }

    /**
     * The view model saves its state before the flag is written and super serialises the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveState()
        outState.putBoolean(SAVE_STATE_START_LOAD_WHEN_RESUME, startLoadWhenResume)
        super.onSaveInstanceState(outState)
    }

    /**
     * A null bundle means first creation, so the intent and drafts are processed; otherwise only
     * startLoadWhenResume is restored.
     */
    override fun setupContent(bundle: Bundle?) {
        binding = ComposerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        registerFragmentCallbacks()

        // Runs before the draft lookup below, so a requested clear means savedData is null there.
        clearAutoSaveIfRequested()

        if (bundle == null) {
            // Intent
            val composerType = intent.extras?.let {
                ParcelableCompat.getParcelableCompat(
                    it,
                    ARTICLE_COMPOSER_TYPE,
                    DravaVikType::class.java
                )
            }

            // Load draft
            val savedData = composerAutoSaveUtil.getAutoSaveData()
            // A draft with a questionId becomes Answer, a draft with investData becomes
            // Discussion, and any other draft gives null, which falls through to the intent type.
            val autoSaveComposerType: DravaVikType? = when {
                savedData != null -> {
                    when {
                        savedData.questionId != null -> DravaVikType.Answer(savedData.questionId!!)
                        savedData.investData != null -> {
                            DravaVikType.Discussion(
                                savedData.investData.investId,
                                savedData.investData.sentiment,
                                savedData.investData.symbol,
                                savedData.investData.country,
                                savedData.investData.previousClosePrice
                            )
                        }
                        else -> null
                    }
                }
                else -> null
            }

            // Composer type: auto-saved draft first, then intent, then a plain article
            val type = autoSaveComposerType ?: composerType ?: DravaVikType.Article

            // Show restore dialog
            val authorId = intentAuthorId
            // Example: the author is the current user, the type is Article, there is no general
            // draft, and the account has saved data. The dialog is shown and loading on resume is
            // held back. If a general draft exists, the dialog is skipped.
            if (authorId != null) {
                val accountSpecificSavedData = if (authorId == currentUserProvider.getCurrentUserId() && type is DravaVikType.Article) {
                    composerAutoSaveUtil.getSaveDataForAccount(authorId)
                } else {
                    null
                }

                if (savedData == null && accountSpecificSavedData != null) {
                    startLoadWhenResume = false
                    // The positive choice refreshes the step and keeps the account data; the
                    // negative choice deletes that data first (restoreAutoSavedDraft).
                    bditAlertDialog.decisionDialog(
                        this,
                        "continue_writing",
                        getString(R.string.create_post__continue_writing_header),
                        getString(R.string.create_post__continue_writing_message),
                        getString(R.string.create_post__continue_writing_option_2),
                        getString(R.string.create_post__continue_writing_option_1)
                    )
                        .setPositiveCallback {
                            refreshFragment(this)
                        }
                        .setNegativeCallback {
                            restoreAutoSavedDraft(this, authorId)
                        }
                        .show()
                } else {
                    startLoadWhenResume = true
                }
            } else {
                startLoadWhenResume = true
            }

            // Runs straight after the dialog is shown, without waiting for a choice, so the view
            // model gets its inputs before the subclass loads content.
            viewModel.onArticleDataReady(
                intentAuthorId,
                intentAuthorType,
                intentArticleId,
                type,
                defaultTopics,
                canChangeIdentity,
                category
            )

            // Subclass hook, called only on first creation.
            loadContent()
        } else {
            startLoadWhenResume = bundle.getBoolean(SAVE_STATE_START_LOAD_WHEN_RESUME, false)
        }
    }

    /**
     * Back is always handled here, so the system's default back is never used.
     */
    override fun isBackPressBlocked(): Boolean {
        handleBackNavigation()
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        handleBackNavigation()
        return true
    }

    fun findFragmentByTag(tag: String): Fragment? {
        return supportFragmentManager.findFragmentByTag(tag)
    }

    /**
     * Example: with two steps on the back stack, one is popped; with one or none, the discard
     * dialog is shown instead.
     */
    fun handleBackNavigation() {
        if (supportFragmentManager.backStackEntryCount <= 1) {
            showDiscardDialog()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Position 0 is the only option, the confirm entry. The subclass hook runs before finish, and
     * cancelling does nothing.
     */
    open fun showDiscardDialog() {
        val title = getString(R.string.article_create__action_discard_title)
        val onItemClick =
            object : MenuDialogFragment.MenuItemListener {
                override fun onSelect(position: Int) {
                    if (position == 0) {
                        onDiscardConfirmed()
                        finish()
                    }
                }
            }
        val dialog = MenuDialogFragment.newInstance(
            title,
            true,
            arrayOf(getString(R.string.article_create__action_discard_confirm)),
            onItemClick,
            true,
            itemColors = arrayListOf(R.color.textError),
            cancelText = getString(R.string.article_create__action_discard_cancel)
        )
        dialog.show(this.supportFragmentManager, "")
    }

    /**
     * Empty by default; subclasses override it to act before the activity finishes on discard.
     */
    open fun onDiscardConfirmed() {
    }

    /**
     * The false argument limits the callback to fragments directly in the activity's manager. A
     * resumed ItemInfo becomes the current step and updates the toolbar, and it refreshes itself
     * if the flag is set and the application reports it is running.
     */
    private fun registerFragmentCallbacks() {
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(
                fragmentManager: FragmentManager,
                fragment: Fragment
            ) {
                super.onFragmentResumed(fragmentManager, fragment)
                (fragment as? ItemInfo)?.let { itemInfo ->
                    setCurrentFragment(this@ComposerActivity, itemInfo)
                    onSaveStatusChanged()
                    if (isStartLoadWhenResume(this@ComposerActivity) && ApplicationHolder.getApplication().isRunning()) {
                        itemInfo.refresh()
                    }
                }
            }
        }, false)
    }

    /**
     * The action bar title comes from the step's iconUrl and the Next title from its url. Nothing
     * changes while there is no current step.
     */
    override fun onSaveStatusChanged() {
        this.composerFragment?.let { fragmentComposerBase ->
            supportActionBar?.let { actionBar ->
                actionBar.setTitle(fragmentComposerBase.iconUrl)
            }
            nextMenuItem?.let { menuItem ->
                menuItem.title = fragmentComposerBase.url
                menuItem.isEnabled = fragmentComposerBase.isEnabled
            }
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }
    }

    /**
     * Adds the Next handling to the base class's chain of menu handlers.
     */
    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler { menuItem ->
            onNextMenuItemSelected(this, menuItem)
        }
    }

    override fun openTopicPicker() {
        viewModel.showTopicFragment(this)
    }

    override fun openArticleOption() {
        viewModel.showCategoryFragment(this)
    }

    override fun getPublishDescription(context: Context): String? {
        return viewModel.getTopicsLabel(context)
    }

    override fun onAllSelected() {
        viewModel.showTopicFragment(this)
    }

    /**
     * Advances with the current step like Next does, but without the subtitle check or disabling
     * Next.
     */
    override fun finishSelection() {
        val itemInfo = this.composerFragment
        viewModel.onFragmentChanged(this, itemInfo as Fragment)
    }

    override fun submitPost() {}

    override fun navigateToFragment(fragment: Fragment) {
        (fragment as? ComposerOptionsFragment)?.openCommentSettings()
    }

    override fun navigateToSeries(fragment: Fragment) {
        (fragment as? ComposerOptionsFragment)?.openSeriesPicker()
    }

    /**
     * Each replacement is added to the back stack under its tag; handleBackNavigation relies on
     * this count to pop or to show the discard dialog.
     */
    fun replaceFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }

    /**
     * Parcelable so that it can travel in the ARTICLE_COMPOSER_TYPE extra and be read with
     * getParcelableCompat.
     */
    sealed class DravaVikType : Parcelable {
        @Parcelize
        data object Article : DravaVikType()
        @Parcelize
        data class Answer(val questionId: String) : DravaVikType()
        @Parcelize
        data class Discussion(
            val investId: String,
            val sentiment: BaseComposerViewModel.Sentiment?,
            val symbol: String,
            val country: String?,
            val previousClosePrice: PreviousClosePrice?
        ) : DravaVikType()
    }

    sealed class ComposerResult {
        data object Cancel : ComposerResult()

        data class Success(
            val articleId: String,
            val authorId: String,
            val authorType: AuthorType,
            val articleStatus: ArticleStatus,
            val availableBoostCredit: Float
        ) : ComposerResult()
    }

    /**
     * createIntent passes the caller's intent through unchanged, so the caller sets the target and
     * the extras.
     */
    class ComposerResultContract : ActivityResultContract<Intent, ComposerResult>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        /**
         * Any code other than RESULT_OK, including a finish after discard with no result set,
         * gives Cancel. Missing extras fall back to empty ids, USER, 0 credit and status
         * entries[0]; UNKNOWN__ is used only when the intent itself is null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): ComposerResult {
            return if (resultCode == Activity.RESULT_OK) {
                ComposerResult.Success(
                    intent?.getStringExtra(RESULT_ARTICLE_COMPOSER_FINISH_ARTICLE_ID).orEmpty(),
                    intent?.getStringExtra(RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_ID).orEmpty(),
                    // The author type is written as a Parcelable by finishWithResult
                    intent?.extras?.let {
                        ParcelableCompat.getParcelableCompat(
                            it,
                            RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_TYPE,
                            AuthorType::class.java
                        )
                    } ?: AuthorType.USER,
                    intent?.getIntExtra(RESULT_ARTICLE_COMPOSER_ARTICLE_STATUS, 0)?.let { ArticleStatus.entries[it] } ?: ArticleStatus.UNKNOWN__,
                    intent?.getFloatExtra(RESULT_ARTICLE_COMPOSER_FINISH_AVAILABLE_BOOST_CREDIT, 0f) ?: 0f
                )
            } else {
                ComposerResult.Cancel
            }
        }
    }
}
