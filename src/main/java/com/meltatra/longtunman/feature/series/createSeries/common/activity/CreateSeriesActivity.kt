/*
 * Runs the series create and edit flow in one fragment container. setupContent restores any saved
 * form into CreateSeriesFlowViewModel, loads it for the author, series and mode, and then shows
 * the first step. The toolbar's title and single action come from whichever fragment is current,
 * so every fragment change is followed by invalidateOptionsMenu. The primary action hands the
 * current fragment to processStep, whose result either pushes the episodes step onto the back
 * stack or finishes with RESULT_OK and the series id. The form goes into the instance state, and
 * the view model's requests are disposed only when the activity finishes.
 */
package com.meltatra.longtunman.feature.series.createSeries.common.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityCreateSeriesBinding
import app.screen.BaseActivity.OptionsItemHandler
import app.feed12.SeriesFragment
import app.graphql4.GraphqlClient
import app.series.create2.CreateSeriesFragment
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.series.createSeries.articles.fragment.CreateSeriesArticlesFragment
import com.meltatra.longtunman.feature.series.createSeries.common.vm.CreateSeriesFlowViewModel
import kotlinx.coroutines.launch
import series.createseries.ui.SeriesPageContract
import validation.FieldError

/**
 * Creates a series (its info, then its episodes) or edits one's info or episodes, step by step in
 * one fragment container; the flow view model keeps the form and saves it.
 */
class CreateSeriesActivity : CreateSeriesBaseActivity(), CreateSeriesArticlesFragment.Listener,
    CreateSeriesFlowViewModel.FlowDataProvider, CreateSeriesFragment.CreateSeriesHost {

    enum class Mode { Create, EditInfo, EditEpisodes }

    enum class InsertMode { INSERT_ABOVE, REPLACE }

    interface Listener : CreateSeriesArticlesFragment.Listener

    sealed class CreateSeriesResult {
        data class Success(val seriesId: String?) : CreateSeriesResult()
        data object Cancel : CreateSeriesResult()
    }

    /** Takes the intent built by newIntent; anything but RESULT_OK is Cancel. */
    class ResultContract : ActivityResultContract<Intent, CreateSeriesResult>() {
        /**
         * The input is already the full intent, as newIntent builds it, so it is launched
         * unchanged.
         */
        override fun createIntent(context: Context, input: Intent): Intent = input

        override fun parseResult(resultCode: Int, intent: Intent?): CreateSeriesResult =
            if (resultCode == Activity.RESULT_OK) {
                // The id may still be null when the returned intent carries no id extra.
                CreateSeriesResult.Success(intent?.getStringExtra(EXTRA_SERIES_ID))
            } else {
                CreateSeriesResult.Cancel
            }
    }

    private val flowViewModel: CreateSeriesFlowViewModel by viewModels()
    private lateinit var binding: ActivityCreateSeriesBinding
    /**
     * The mode travels as its ordinal, so a missing extra reads 0, which is Create, and the order
     * of Mode's entries must match between sender and reader.
     */
    private val mode by lazy { Mode.entries[intent.getIntExtra(EXTRA_MODE, 0)] }

    override val screenName: String? = "series_create"

    /**
     * This hands out a bound reference rather than a value, so each call reads the view model's
     * form as it is at that moment.
     */
    override val data: () -> CreateSeriesFlowViewModel.Data get() = flowViewModel::getData

    /**
     * This is null until the first step has been placed in the container.
     */
    private val currentFragment: Fragment? get() = supportFragmentManager.findFragmentById(R.id.fragment_container)

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityCreateSeriesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackRequested()
        })
        // Saved form data goes into the view model before initialize starts loading.
        savedInstanceState?.getParcelable<CreateSeriesFlowViewModel.Data>(STATE_FORM_DATA)?.let(flowViewModel::restoreData)
        lifecycleScope.launch {
            setLoading(true)
            val result = flowViewModel.initialize(
                intent.getStringExtra(EXTRA_AUTHOR_ID).orEmpty(), intent.getStringExtra(EXTRA_SERIES_ID), mode
            )
            setLoading(false)
            // The first step is added only into an empty container, because after recreation the
            // fragment manager has already restored the step that was showing.
            when (result) {
                is GraphqlClient.Result.Failure -> bditErrorDialog.handleError(this@CreateSeriesActivity, result.error, true)
                is GraphqlClient.Result.Success<*> -> if (currentFragment == null) showFragment(firstStep(), false)
            }
        }
    }

    /**
     * EditEpisodes starts on the episodes list. Create and EditInfo start on the info form, which
     * gets the view model's series name length limit.
     */
    private fun firstStep(): Fragment = when (mode) {
        Mode.EditEpisodes -> CreateSeriesArticlesFragment.newInstance(mode)
        else -> CreateSeriesFragment.newInstance(mode, flowViewModel.maxSeriesNameLength())
    }

    private fun showFragment(fragment: Fragment, addToBackStack: Boolean) {
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).apply {
            if (addToBackStack) addToBackStack(null)
        }.commit()
        // Running the transaction now makes the new fragment current before invalidateOptionsMenu,
        // so the menu reads the new step's title and button text.
        supportFragmentManager.executePendingTransactions()
        invalidateOptionsMenu()
    }

    /**
     * A step that is neither type gives null, and the menu then has no action.
     */
    private fun primaryText(): String? = when (val fragment = currentFragment) {
        is CreateSeriesFragment -> fragment.getPrimaryButtonText()
        is SeriesPageContract -> fragment.getSaveText()
        else -> null
    }

    private fun titleText(): String? = when (val fragment = currentFragment) {
        is CreateSeriesFragment -> fragment.getTitleText()
        is SeriesPageContract -> fragment.getTitleText()
        else -> null
    }

    /** The toolbar shows the current step's title, and its one action is the step's primary button: next or save. */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        supportActionBar?.title = titleText()
        primaryText()?.let { menu.add(Menu.NONE, R.id.action_save, Menu.NONE, it).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS) }
        return true
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        optionsItemHandlerChain.addHandler { item ->
            when (item?.itemId) {
                // The toolbar's up arrow takes the same path as the system back.
                android.R.id.home -> true.also { onBackRequested() }
                R.id.action_save -> true.also { onPrimaryClicked() }
                else -> false
            }
        }
    }

    /** Validates the current step, then opens the episodes or saves and finishes with the series. */
    private fun onPrimaryClicked() {
        // With no step shown yet, for example while the flow is still loading, the click does
        // nothing.
        val fragment = currentFragment ?: return
        lifecycleScope.launch {
            setLoading(true)
            val result = flowViewModel.processStep(fragment, mode)
            setLoading(false)
            when (result) {
                is GraphqlClient.Result.Failure -> showError(result.error)
                is GraphqlClient.Result.Success<*> -> when (val action = result.response) {
                    // The episodes step goes onto the back stack, so back returns to the info
                    // form.
                    CreateSeriesFlowViewModel.FlowAction.OpenCalbeDexArticle ->
                        showFragment(CreateSeriesArticlesFragment.newInstance(mode), true)
                    is CreateSeriesFlowViewModel.FlowAction.Finish -> finishWith(action.series)
                }
            }
        }
    }

    private fun showError(error: app.error.ErrorInfo) {
        // A validation error is shown as a snackbar in the content layout, and nothing appears if
        // its message resolves to null. Any other error goes to the error dialog.
        val message = (error as? CreateSeriesFlowViewModel.ValidationError)?.resolveMessage(this)
        if (error is CreateSeriesFlowViewModel.ValidationError) {
            message?.let { bditAlertDialog.snackBar(this, binding.contentLayout, it) }
        } else {
            bditErrorDialog.handleError(this, error)
        }
    }

    private fun finishWith(series: SeriesFragment) {
        // The series id is taken from series.norteViaFragment and read back by
        // ResultContract.parseResult under the same key.
        setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_SERIES_ID, series.norteViaFragment.id))
        finish()
    }

    /** Back from the episodes step returns to the info step; from the first step it asks to discard. */
    private fun onBackRequested() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            // The pop runs immediately so that the previous step is current before the menu is
            // rebuilt.
            supportFragmentManager.popBackStackImmediate()
            invalidateOptionsMenu()
        } else {
            flowViewModel.showDiscardDialog(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_FORM_DATA, flowViewModel.getData())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests are disposed only when the activity is finishing; a configuration change keeps
        // them, because the view model outlives the activity then.
        if (isFinishing) flowViewModel.disposeRequests()
    }

    /**
     * Fields of the steps are checked by tag and value through the view model.
     */
    override fun resolveSection(tag: String, value: String): FieldError? = flowViewModel.validateValue(tag, value)

    override fun onPhotoInfoSelected(photoInfo: PhotoInfo) {
        // The photo goes into the shared form. Only a current info step is told, through a direct
        // onResume call.
        flowViewModel.getData().coverPhoto = photoInfo
        (currentFragment as? CreateSeriesFragment)?.onResume()
    }

    /** articleId is the article picked; atArticleId the one it goes above or replaces, null to append. */
    override fun onArticleInserted(articleId: String, atArticleId: String?, insertMode: InsertMode) {
        flowViewModel.addArticle(articleId, atArticleId, insertMode)
        // Adding an article rebuilds the menu, so the save action's text is read again from the
        // current step.
        onArticlesChanged()
    }

    override fun onArticlesChanged() {
        invalidateOptionsMenu()
    }

    companion object {
        /**
         * One key serves both the incoming series id and the result's series id.
         */
        private const val EXTRA_SERIES_ID = "CREATE_SERIES_SERIES_ID"
        private const val EXTRA_AUTHOR_ID = "CREATE_SERIES_AUTHOR_ID"
        private const val EXTRA_MODE = "CREATE_SERIES_MODE"
        private const val STATE_FORM_DATA = "CREATE_SERIES_FORM_DATA"

        fun newIntent(context: Context, seriesId: String?, authorId: String, mode: Mode): Intent =
            Intent(context, CreateSeriesActivity::class.java)
                .putExtra(EXTRA_SERIES_ID, seriesId)
                .putExtra(EXTRA_AUTHOR_ID, authorId)
                .putExtra(EXTRA_MODE, mode.ordinal)
    }
}
