/*
 * Hosts a multi-step composer: each step is a fragment in one container, and all steps share one
 * view model. setupContent inflates the binding, registers a resume listener that pushes each
 * composer fragment's state into the view model, and starts collectors for the view model's flows
 * that run while the activity is resumed. The "next" menu item checks the front fragment's
 * submitState and then asks the view model to load the next screen, which comes back through the
 * navigation flow to applyState. Back presses pop steps, and at the first step they ask before
 * discarding. A save result finishes the activity with article details in the result intent.
 */
package app.dravavik

import android.app.Activity
import app.screen.BaseActivity.OptionsItemHandler
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.account4.toAccountModel
import app.analytics.EventTracker
import app.article.preview.getArticleDetail
import app.article.preview.getArticleId
import app.article.preview.getArticleModel
import app.base2.BaseActivity
import app.screen2.ScreenNamed
import app.community.TopicSearchFragment
import app.topic.selection.TopicSelection
import app.ui.alert.AlertFactory
import app.ui.alert.DialogDefaults
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.reflect.KClass
import menu.MenuDialogFragment

abstract class BaseComposerActivity<ViewModel : BaseComposerViewModel, B : ViewBinding>(
    private val modelType: KClass<ViewModel>,
    private val inflater: (LayoutInflater) -> B
) : BaseActivity(), TopicSearchFragment.Host, ScreenNamed {

    /**
     * Built by the subclass's createViewModel on first access, not at construction.
     */
    protected val viewModel: ViewModel by lazy { createViewModel() }

    /**
     * Driven by the screen-flow collector: a Button action enables it with the button title, and
     * any other action disables it with an empty title; nothing happens while it is null.
     */
    protected var nextMenuItem: MenuItem? = null

    /**
     * Assigned in setupContent, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    /**
     * Step fragments implement this: handleNextItem reads submitState, and the resume callback
     * reads state.
     */
    interface ComposerFragment {
        val viewModel: BaseComposerViewModel
        val submitState: SubmitState
        val state: ComposerState

        sealed class SubmitState {
            data object Success : SubmitState()
            /**
             * The message is shown in a red snackbar, and the step does not advance.
             */
            data class Failed(val message: String) : SubmitState()
        }
    }

    interface ComposerState : composer.ComposerNavigation.ComposerState {

    }

    override fun setupContent(savedInstanceState: Bundle?) {
        // The binding must exist before setContentView, and both must come before the collectors
        // can touch views through subclass callbacks.
        binding = inflater(layoutInflater)
        setContentView(binding.root)
        registerFragmentCallbacks()
        observeViewModel()
    }

    /**
     * Always returns true, so default back handling never runs; navigateBack alone decides between
     * popping a step and asking to discard.
     */
    override fun isBackPressBlocked(): Boolean {
        navigateBack()
        return true
    }

    /**
     * Handler in the options chain: it returns true, consuming the click, only for action_next,
     * and false lets later handlers see other items.
     */
    private fun handleNextItem(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.action_next) {
            // This is the runtime class name of the MenuItem object, sent as the analytics view
            // name.
            val simpleName = item.javaClass.simpleName
            val title = when (val action = viewModel.getScreenFlow().value) {
                is BaseComposerViewModel.ComposerAction.Button -> action.title
                BaseComposerViewModel.ComposerAction.None -> null
            }
            // Analytics is logged only when the current action is a Button, since None carries no
            // title.
            if (title != null) {
                externalAnalyticsUtil.logViewClick(
                    EventTracker.ViewClickEvent(
                        title,
                        simpleName
                    )
                )
            }
            // Only a ComposerFragment in the container is consulted; for anything else the click
            // is still consumed but nothing happens.
            when (val fragment =
                supportFragmentManager.findFragmentById(R.id.fragment_container)) {
                is ComposerFragment -> {
                    val state = fragment.submitState
                    if (state is ComposerFragment.SubmitState.Failed) {
                        DialogDefaults.snackBar(
                            bditAlertDialog,
                            this,
                            getContentRootView(), state.message,
                            AlertFactory.ButtonColor.RED
                        )
                    } else {
                        viewModel.loadScreenFromState()
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Every step is both a replace and a back stack entry, so navigateBack can count steps: with
     * two steps added the count is 2 and back pops to the first, and with one the discard dialog
     * shows.
     */
    fun addFragment(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragment_container, fragment, tag)
            addToBackStack(tag)
        }.commit()
    }

    protected fun navigateBack() {
        when {
            supportFragmentManager.backStackEntryCount > 1 -> supportFragmentManager.popBackStack()
            else -> showDiscardDialog()
        }
    }

    /**
     * Only index 0, the single confirm entry, finishes the activity; choosing cancel or dismissing
     * leaves it open.
     */
    protected open fun showDiscardDialog() {
        MenuDialogFragment.Factory.newInstance(
            getString(R.string.article_create__action_discard_title),
            true,
            arrayOf(getString(R.string.article_create__action_discard_confirm)),
            object : MenuDialogFragment.MenuItemListener {
                override fun onSelect(index: Int) {
                    if (index == 0) finish()
                }
            },
            itemColors = arrayListOf(R.color.textError),
            cancelText = getString(R.string.article_create__action_discard_cancel),
        ).show(supportFragmentManager, "")
    }

    /**
     * Receives every non-null data value from the navigation flow, on the main thread while
     * resumed.
     */
    abstract fun applyState(resultState: BaseComposerViewModel.NavigationData<composer.ComposerNavigation.ComposerState?>)

    /**
     * Receives each value emitted by the loading-state flow.
     */
    abstract fun setLoading3(loading: Boolean)

    private fun registerFragmentCallbacks() {
        // Passing false for recursive means fragments inside child fragment managers do not
        // trigger this callback.
        supportFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                // Keeps the view model's screen in step with the composer fragment in front.
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    super.onFragmentResumed(fm, f)
                    (f as? ComposerFragment)?.let {
                        viewModel.setScreen(it.state)
                    }
                }
            },
            false
        )
    }

    abstract fun createViewModel(): ViewModel

    /**
     * Each collector uses flowWithLifecycle with RESUMED, so collection stops when the activity
     * pauses and starts again on resume.
     */
    private fun observeViewModel() {
        lifecycleScope.launch {
            viewModel.getScreenFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collectLatest { action ->
                    nextMenuItem?.apply {
                        title = when {
                            action is BaseComposerViewModel.ComposerAction.Button -> {
                                nextMenuItem?.isEnabled = true
                                action.title
                            }

                            else -> {
                                nextMenuItem?.isEnabled = false;
                                ""
                            }
                        }
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.getNavigationFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { resource ->
                    resource?.data?.let {
                        applyState(it)
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.getTitleFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    // Does nothing when there is no action bar.
                    supportActionBar?.title = it
                }
        }

        lifecycleScope.launch {
            viewModel.getErrorFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    // Only non-null error data reaches the error dialog.
                    it?.data?.let { error ->
                        bditErrorDialog.handleError(this@BaseComposerActivity, error)
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.getLoadingStateFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    setLoading3(it)
                }
        }

        lifecycleScope.launch {
            viewModel.getSaveResultFlow()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect {
                    // The pair's first value is the receiver for the article accessors, and its
                    // second value is the available boost credit.
                    it?.data?.let {
                        it.first.apply {
                            val resultIntent = Intent()
                            resultIntent.putExtra(
                                "RESULT_ARTICLE_COMPOSER_FINISH_ARTICLE_ID",
                                getArticleId()
                            )
                            // Status travels as an enum ordinal, so the receiver must decode it
                            // with the same enum order.
                            resultIntent.putExtra(
                                "RESULT_ARTICLE_COMPOSER_ARTICLE_STATUS",
                                getArticleDetail().status.ordinal
                            )
                            resultIntent.putExtra(
                                "RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_ID",
                                getArticleModel().creator.accountFragment.toAccountModel().id
                            )
                            // The cast requires the author type to be Parcelable, or it throws
                            // ClassCastException.
                            resultIntent.putExtra(
                                "RESULT_ARTICLE_COMPOSER_FINISH_AUTHOR_TYPE",
                                getArticleModel().creator.accountFragment.toAccountModel().type as Parcelable
                            )
                            resultIntent.putExtra(
                                "RESULT_ARTICLE_COMPOSER_FINISH_AVAILABLE_BOOST_CREDIT",
                                it.second
                            )

                            // The result is set before finish so the caller receives RESULT_OK
                            // with these extras.
                            setResult(Activity.RESULT_OK, resultIntent)
                            finish()
                        }
                    }
                }
        }
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler(this::handleNextItem)
    }

    /**
     * The view model itself serves as the topic selection for TopicSearchFragment, so it must
     * implement TopicSelection.
     */
    override fun getSelection(): TopicSelection = viewModel
}
