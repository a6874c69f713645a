/*
 * Runs a multi-step question composer. The companion builds launch intents, and
 * CreateQuestionContract turns the activity result into Success or Cancel. A lazily created
 * CreateQuestionViewModel is seeded from intent extras, and its save-success data finishes the
 * activity with RESULT_OK. Each step is a back-stacked fragment. A lifecycle callback records the
 * resumed step and refreshes the toolbar title and the next item from it. Next either shows the
 * step's blocking message or asks the view model to advance. Back pops steps or, at the first
 * step, offers to discard the draft.
 */
package com.meltatra.longtunman.feature.question.createQuestion.activity

import app.account.api.AccountInfo
import app.account.api.AccountProvider
import app.ui.alert.AlertFactory.ButtonColor
import app.analytics.EventTracker.ViewClickEvent
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.draft.DraftRepository
import util.getParcelableCompat
import app.composer.options.CategoryMenuSelectionFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.question.createQuestion.model.CreateQuestionFlowData
import com.meltatra.longtunman.feature.topic.data.TopicData
import app.community.TopicSearchFragment
import app.config5.RemoteConfigRepository
import app.createquestion.CreateQuestionFragment
import app.createquestion.CreateQuestionOptionFragment
import app.binding.CreateQuestionActivityBinding
import app.executor2.AppExecutors
import javax.inject.Inject
import menu.MenuDialogFragment
import app.question.create.CreateQuestionPresenter
import app.question.create.CreateQuestionViewModel
import app.screen.AnimationConfig
import app.screen.BaseActivity.OptionsItemHandler
import app.topic.selection.TopicSelection
import app.community.summary.CommunitySummaryFragment

class CreateQuestionActivity :
    CreateQuestionActivityBase(),
    CategoryMenuSelectionFragment.CategoryHost,
    CreateQuestionOptionFragment.CreateQuestionOptionFlowListener,
    AccountProvider,
    CommunitySummaryFragment.Host,
    TopicSearchFragment.Host {

    /**
     * Outcome delivered to the launching screen, parsed by CreateQuestionContract.
     */
    sealed class Result {
        data class Success(val questionId: String) : Result()
        data object Cancel : Result()
    }

    class CreateQuestionContract : ActivityResultContract<Intent, Result>() {
        /**
         * The caller builds the intent through the companion factories, so it is passed through
         * unchanged.
         */
        override fun createIntent(context: Context, input: Intent): Intent {
            return input
        }

        /**
         * Only RESULT_OK counts as success. A missing id extra still yields Success, carrying an
         * empty id instead of null.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            return when (resultCode) {
                Activity.RESULT_OK -> {
                    val questionId = intent?.getStringExtra(RESULT_CREATE_QUESTION_FINISH_QUESTION_ID) ?: ""
                    Result.Success(questionId)
                }

                else -> Result.Cancel
            }
        }
    }

    companion object {

        /**
         * Extra keys shared by the launch intents, the getters that read them back and the
         * finishing result.
         */
        private const val RESULT_CREATE_QUESTION_FINISH_QUESTION_ID = "RESULT_CREATE_QUESTION_FINISH_QUESTION_ID"
        private const val CREATE_QUESTION_CREATE_QUESTION_TITLE = "CREATE_QUESTION_CREATE_QUESTION_TITLE"
        private const val CREATE_QUESTION_DEFAULT_TOPIC = "CREATE_QUESTION_DEFAULT_TOPIC"
        private const val CREATE_QUESTION_DEFAULT_CATEGORY = "CREATE_QUESTION_DEFAULT_CATEGORY"
        private const val CREATE_QUESTION_FROM_AUTO_SAVE = "CREATE_QUESTION_FROM_AUTO_SAVE"
        private const val CREATE_QUESTION_QUESTION_ID = "CREATE_QUESTION_QUESTION_ID"

        /**
         * Resumes from auto-save and attaches the four resource values of OPEN_BOTTOM_CLOSE_BOTTOM
         * under fixed animation keys.
         */
        fun autoSaveIntent(context: Context): Intent {
            return Intent(context, CreateQuestionActivity::class.java).apply {
                putExtra(CREATE_QUESTION_FROM_AUTO_SAVE, true)
                val animation = AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM
                putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", animation.res1)
                putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", animation.res2)
                putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", animation.res3)
                putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", animation.res4)
            }
        }

        fun editQuestionIntent(context: Context, questionId: String): Intent {
            return Intent(context, CreateQuestionActivity::class.java).apply {
                putExtra(CREATE_QUESTION_QUESTION_ID, questionId)
            }
        }

        /**
         * Topics and category may be null. The getters then fall back to no category and an empty
         * topic list.
         */
        fun createQuestionIntent(
            context: Context,
            createQuestionTitle: String,
            topic: Array<TopicData>?,
            category: Category?
        ): Intent {
            return Intent(context, CreateQuestionActivity::class.java).apply {
                putExtra(CREATE_QUESTION_CREATE_QUESTION_TITLE, createQuestionTitle)
                putExtra(CREATE_QUESTION_DEFAULT_TOPIC, topic)
                putExtra(CREATE_QUESTION_DEFAULT_CATEGORY, category)
            }
        }

        /**
         * Runs once, through presenterDelegate, so the observer on the save-success data is
         * registered a single time per activity instance. It copies the auto-save flag, the edit
         * id and the title extra into the view model; absent extras arrive as false or null.
         */
        private fun createPresenter(activity: CreateQuestionActivity): CreateQuestionViewModel {
            return activity.viewModels<CreateQuestionViewModel>().value.apply {
                setSubmitting(activity.isFromAutoSave())
                setQuestionId(activity.getQuestionId())
                setQuestionText(activity.getTitleExtra())
                getSaveSuccessData().observe(activity) {
                    onSaveSuccess(activity, it)
                }
            }
        }

        // Hands the saved question id back to the caller once, then closes the flow.
        private fun onSaveSuccess(
            activity: CreateQuestionActivity,
            data: CreateQuestionViewModel.SaveQuestionSuccessData
        ) {
            if (!data.isHandle) {
                data.isHandle = true
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(RESULT_CREATE_QUESTION_FINISH_QUESTION_ID, data.questionId)
                    }
                )
                activity.finish()
            }
        }

        /**
         * Handles only action_next and returns false for any other item, leaving it to the other
         * handlers in the chain.
         */
        private fun onNextMenuItemSelected(activity: CreateQuestionActivity, menuItem: MenuItem?): Boolean {
            val item = menuItem ?: return false
            if (item.itemId != R.id.action_next) return false
            val fromAction = item.javaClass.simpleName
            // The click is logged only when there is a current step and it supplies a non-null
            // tag.
            activity.contentFragment?.getTitle4()?.let {
                activity.externalAnalyticsUtil.run {
                    logViewClick(
                        ViewClickEvent(
                            viewTag = it,
                            viewPath = fromAction!!
                        )
                    )
                }
            }

            // A message from the current step blocks moving on and is shown instead.
            activity.contentFragment?.getSubtitle()?.also {
                // also returns the non-null message, so the block after the elvis runs only when
                // the step reports no message.
                activity.bditAlertDialog.snackBar(
                    context = activity,
                    parentView = activity.getFragmentContainer(),
                    message = it,
                    color = ButtonColor.RED
                )
            } ?: {
                // Next stays disabled until the following step resumes and updateNextItem
                // recomputes it. The cast requires the current step to be a Fragment.
                activity.nextMenuItem?.isEnabled = false
                activity.getAccountInfo().onFragmentChanged(
                    activity,
                    activity.contentFragment as Fragment
                )
            }.invoke()

            return true
        }
    }

    /**
     * The most recently resumed step, set by the lifecycle callback. It is null until the first
     * step resumes.
     */
    private var contentFragment: AccountInfo? = null
    private var nextMenuItem: MenuItem? = null
    private var currentScreenName: String? = null
    /**
     * Lazy, so the view model is created and wired on first use rather than during construction.
     */
    private val presenterDelegate = lazy { createPresenter(this) }

    /**
     * Returned as host screen names to the community summary and topic search hosts.
     */
    private val topicSummaryTag = "question_create:topic_summary"
    private val topicTag = "question_create:topic"

    private lateinit var binding: CreateQuestionActivityBinding

    @Inject
    lateinit var settings: RemoteConfigRepository

    @Inject
    lateinit var analytics: AppExecutors

    @Inject
    lateinit var composerAutoSaveUtil: DraftRepository

    /**
     * The listener is registered before the first fragment is added, so that step's resume is
     * seen.
     */
    override fun setupContent(savedInstanceState: Bundle?) {
        binding = CreateQuestionActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        registerFragmentListener()

        // Only on a fresh start are defaults seeded and the first step added. After recreation the
        // fragment manager restores the existing back stack.
        if (savedInstanceState == null) {

            // Copies the default category id and name and the default topics into the question,
            // with no topics becoming an empty list.
            val createQuestionFragment = getAccountInfo().run {
                updateData(
                    data = getAccountInfo().getData().copy(
                        question = getAccountInfo().getData().question.copy(
                            _categoryId = getDefaultCategory()?.categoryId,
                            _categoryName = getDefaultCategory()?.categoryName,
                            _topicSelectedList = getDefaultTopics()?.toList() ?: emptyList<TopicData>()
                        )
                    )
                )
                CreateQuestionFragment.create()
            }

            // The first step is also back-stacked, so the back stack count is 1 while it is shown.
            addFragment(createQuestionFragment, createQuestionFragment.javaClass.simpleName)
        }
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    private fun registerFragmentListener() {
        // false limits the callback to fragments of this manager, not their child fragments.
        // Fragments that are not AccountInfo are ignored.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    (f as? AccountInfo)?.let {
                        setCurrentFragment(it)
                        updateNextItem()
                    }
                }
            },
            false
        )
    }

    /**
     * The menu may be built before or after the first step resumes, so it reads the current step
     * here too. With no step, next is disabled.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)
        nextMenuItem = menu.findItem(R.id.action_next)
        nextMenuItem?.title = contentFragment?.getUrl()
        nextMenuItem?.isEnabled = contentFragment?.isEnabled() == true
        return true
    }

    /**
     * Adds the next-item handler to the base class chain.
     */
    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler {
            onNextMenuItemSelected(this, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        getAccountInfo().onDestroy()
    }

    override fun getAccountInfo(): CreateQuestionViewModel = presenterDelegate.value

    override val screenName: String? get() = currentScreenName

    override val screenName2: String? get() = topicTag

    fun getFragmentContainer(): View = binding.fragmentContainer

    fun getNextMenuItemValue() = nextMenuItem

    private fun getQuestionId(): String? = intent.extras
        ?.getString(CREATE_QUESTION_QUESTION_ID)

    private fun getTitleExtra(): String? = intent.extras
        ?.getString(CREATE_QUESTION_CREATE_QUESTION_TITLE)

    private fun getDefaultCategory(): Category? = intent.extras
        ?.getParcelableCompat(
            key = CREATE_QUESTION_DEFAULT_CATEGORY,
            clazz = Category::class.java
        )

    /**
     * From API 33 the typed overload is used. Earlier versions read the untyped array and drop any
     * element that is not TopicData.
     */
    private fun getDefaultTopics(): Array<TopicData>? = intent.extras?.let {
        if (Build.VERSION.SDK_INT >= 33) {
            it.getParcelableArray(
                CREATE_QUESTION_DEFAULT_TOPIC,
                TopicData::class.java
            )
        } else {
            @Suppress("deprecation")
            it.getParcelableArray(CREATE_QUESTION_DEFAULT_TOPIC)
                ?.mapNotNull { data -> data as? TopicData }?.toTypedArray()
        }
    }

    /**
     * A missing extras bundle or flag counts as false.
     */
    private fun isFromAutoSave(): Boolean = intent.extras
        ?.getBoolean(CREATE_QUESTION_FROM_AUTO_SAVE) == true

    fun setCurrentFragment(data: AccountInfo) {
        contentFragment = data
    }

    /**
     * Every step replaces the container and is pushed under its own tag, so popping the back stack
     * returns to the previous step.
     */
    fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().apply {
            replace(binding.fragmentContainer.id, fragment, tag)
            addToBackStack(tag)
            commit()
        }
    }

    fun findFragmentByTag(tag: String): Fragment? = supportFragmentManager.findFragmentByTag(tag)

    /**
     * Called on each step resume and keeps the toolbar title and the next item in step with that
     * fragment.
     */
    private fun updateNextItem() {
        contentFragment?.also { data ->
            supportActionBar
                ?.setTitle(data.getIconUrl())
            nextMenuItem?.apply {
                title = data.getUrl()
                isEnabled = data.isEnabled()
            }
        }
    }

    /**
     * The dialog has one item. Position 0 clears the auto-saved question and finishes without a
     * result; any other position does nothing.
     */
    private fun showDiscardDialog() {
        val title = getString(R.string.article_create__action_discard_title)
        MenuDialogFragment.Factory.newInstance(
            title = title,
            showCancel = true,
            items = arrayOf(getString(R.string.article_create__action_discard_confirm)),
            listener = object : MenuDialogFragment.MenuItemListener {
                override fun onSelect(position: Int) {
                    when (position) {
                        0 -> {
                            composerAutoSaveUtil.clearQuestionAutoSaveData()
                            finish()
                        }

                        else -> Unit
                    }
                }
            },
            itemColors = arrayListOf(R.color.textError),
            cancelText = getString(R.string.article_create__action_discard_cancel)
        )
            .also {
                it.show(supportFragmentManager, "")
            }
    }

    override fun getCategoryTarget(): CreateQuestionFlowData.Question? = getAccountInfo().getData().question

    /**
     * Passes the category host's request to show the topic sheet to the view model.
     */
    override fun onAllSelected() {
        getAccountInfo().showTopicSheet(this)
    }

    fun onCloseClick() {
        navigateBack()
    }

    override fun getSelection(): TopicSelection? = getAccountInfo().getData().question

    /**
     * Saves the whole flow data as the auto-save draft before the view model changes step. It
     * requires the current step to be a Fragment.
     */
    override fun finishSelection() {
        composerAutoSaveUtil.saveQuestionAutoSaveFlow(getAccountInfo().getData())
        getAccountInfo().onFragmentChanged(this, contentFragment as Fragment)
    }

    override fun getHostScreenName(): String? = topicSummaryTag

    override fun openTopicPicker() {
        getAccountInfo().showTopicSummary(this)
    }

    override fun openCategoryPicker() {
        getAccountInfo().showCategoryMenu(this)
    }

    /**
     * Always reports the back press as handled and routes it through navigateBack instead of
     * default finishing.
     */
    override fun isBackPressBlocked(): Boolean {
        navigateBack()
        return true
    }

    /**
     * For example, a count of 2 means a second step is showing, so it pops back to the first step.
     * A count of 1 means the first step is showing, so it asks before discarding.
     */
    fun navigateBack() {
        if (supportFragmentManager.backStackEntryCount > 1) {
            supportFragmentManager.popBackStack()
        } else {
            showDiscardDialog()
        }
    }

    /**
     * The view model saves its state before the framework writes the bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        getAccountInfo().saveState()
        super.onSaveInstanceState(outState)
    }

    /**
     * Toolbar up follows the same step-back rule as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        navigateBack()
        return true
    }
}
