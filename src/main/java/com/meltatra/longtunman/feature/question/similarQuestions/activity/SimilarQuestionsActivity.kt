/*
 * Lets the user type a question, searches for similar existing questions while they type, and on
 * the toolbar "next" action opens question creation with that text. Each text change enables or
 * disables the next item and, after a 500 ms pause, sends the sanitized text to the
 * SimilarSearchFragment in the container. Pending searches share one main-thread handler, which
 * onStop clears. When creation succeeds, the activity returns the new question id with RESULT_OK
 * and finishes. Callers read that through SimilarQuestionsResultContract, which turns any other
 * result code into Cancel.
 */
package com.meltatra.longtunman.feature.question.similarQuestions.activity

import app.analytics.EventTracker
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContract
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity
import com.meltatra.longtunman.feature.topic.data.TopicData
import app.binding.SimilarQuestionsActivityBinding
import util.getParcelableCompat
import app.screen.BaseActivity.OptionsItemHandler
import app.ui.form.TextSanitizer
import app.base.fragment.SimilarSearchFragment

class SimilarQuestionsActivity : SimilarQuestionsActivityBase() {
    private lateinit var binding: SimilarQuestionsActivityBinding

    /**
     * Debounces searches on the main thread; every text change and onStop clear its queue, so at
     * most one search is pending.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays true only until the first text change, which rewrites the text and returns without
     * searching.
     */
    private var shouldSetInitialText = true

    private var currentScreenName: String? = null

    /**
     * Null until onCreateOptionsMenu runs, so the safe calls on it do nothing before the menu
     * exists.
     */
    private var nextMenuItem: MenuItem? = null
    /**
     * Read from the intent extras on every access; null when the caller passed no category.
     */
    private val defaultCategory: Category?
        get() = intent.extras?.getParcelableCompat(QUESTION_SIMILAR_DEFAULT_CATEGORY, Category::class.java)
    private val defaultTopics: Array<TopicData>?
        get() = intent.extras?.let {
            // The typed getter is only available from Tiramisu on; older versions filter the entries by type
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArray(
                    QUESTION_SIMILAR_DEFAULT_TOPIC,
                    TopicData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArray(
                    QUESTION_SIMILAR_DEFAULT_TOPIC,
                )?.mapNotNull {
                    it as? TopicData
                }?.toTypedArray()
            }
        }

    override val screenName: String? get() {
        return currentScreenName
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_next, menu)

        nextMenuItem = menu.findItem(R.id.action_next)
        nextMenuItem?.title = getString(R.string.question__button_ask)

        // Stays disabled until the text watcher sees non-blank text.
        nextMenuItem?.isEnabled = false

        return true
    }

    override fun onStop() {
        super.onStop()

        // Drops any queued search so it cannot reach the fragment after the activity is stopped.
        handler.removeCallbacksAndMessages(null)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = SimilarQuestionsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupSearchInput()

        // The extra defaults to true, so an intent without it still focuses the input.
        if (intent.getBooleanExtra(SHOW_KEYBOARD, true)) {
            binding.searchView.requestFocus()
        }

        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // the existing one, and replacing it would discard its state.
        savedInstanceState?.let {
        } ?: run {
            showSimilarQuestionsFragment()
        }
    }

    override fun registerOptionsHandler(optionsItemHandlerChain: OptionsItemHandler) {
        // onNextSelected reports true only for action_next and false for any other item.
        optionsItemHandlerChain.addHandler(::onNextSelected)
    }

    private fun findSimilarQuestionsFragment(): SimilarSearchFragment? {
        // Returns null when the container is empty or holds another type, and the queued search is
        // then skipped.
        return supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SimilarSearchFragment
    }

    private fun showSimilarQuestionsFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, SimilarSearchFragment.newInstance())
            commit()
        }
    }

    private fun setupSearchInput() {
        binding.searchView.addTextWatcher(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun afterTextChanged(s: Editable?) { }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // On the first input, append a question mark and keep the cursor before it
                    if (shouldSetInitialText) {
                        shouldSetInitialText = false
                        // Example: typing "h" gives "h ?" and a cursor at 3 − 2 = 1, right after
                        // the "h". The flag is cleared first, so a change event raised by this
                        // setText takes the normal path.
                        binding.searchView.setText("${TextSanitizer.sanitize(s.toString())} ?")
                        binding.searchView.setSelection(binding.searchView.text.length - 2)
                        return
                    }

                    // Null, empty or whitespace-only text disables the ask action.
                    nextMenuItem?.isEnabled = !s.isNullOrBlank()

                    handler.apply {
                        // Each keystroke cancels the previous pending search. Keys typed 200 ms
                        // apart therefore produce one search, 500 ms after the last key.
                        removeCallbacksAndMessages(null)
                        postDelayed(
                            {
                                findSimilarQuestionsFragment()?.submitSearch(
                                    TextSanitizer.sanitize(s.toString())
                                )
                            },
                            500
                        )
                    }
                }
            }
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setTitle(getString(R.string.question_create__title))
        }
    }

    private fun onNextSelected(item: MenuItem?): Boolean {
        if (item?.itemId == R.id.action_next) {
            externalAnalyticsUtil.logViewClick(
                EventTracker.ViewClickEvent(
                    viewTag = "nav:ask",
                    viewPath = "SimilarQuestionsActivity"
                )
            )
            // Passes the sanitized text with the topics and category from the launching intent;
            // either may be null.
            createQuestionLauncher.launch(
                CreateQuestionActivity.createQuestionIntent(
                    this,
                    TextSanitizer.sanitize(binding.searchView.text),
                    defaultTopics,
                    defaultCategory
                )
            )
            return true
        }

        return false
    }

    /**
     * Registered as a field initializer, so it exists before the activity starts, as the Activity
     * Result API requires.
     */
    private val createQuestionLauncher = registerForActivityResult(
        CreateQuestionActivity.CreateQuestionContract()
    ) { onCreateQuestionResult(it) }

    private fun onCreateQuestionResult(result: CreateQuestionActivity.Result) {
        when (result) {
            is CreateQuestionActivity.Result.Success -> {
                // The id is stored under the key that SimilarQuestionsResultContract.parseResult
                // reads.
                setResult(
                    RESULT_OK,
                    Intent()
                        .also {
                            it.putExtra(RESULT_CREATE_QUESTION_FINISH_QUESTION_ID, result.questionId)
                        }
                )
                finish()
            }
            // On cancel the activity stays open so the user can keep editing.
            CreateQuestionActivity.Result.Cancel -> { }
        }
    }

    companion object {
        private const val QUESTION_SIMILAR_DEFAULT_TOPIC = "QUESTION_SIMILAR_DEFAULT_TOPIC"
        private const val QUESTION_SIMILAR_DEFAULT_CATEGORY = "QUESTION_SIMILAR_DEFAULT_CATEGORY"
        private const val RESULT_CREATE_QUESTION_FINISH_QUESTION_ID = "RESULT_CREATE_QUESTION_FINISH_QUESTION_ID"
        const val SHOW_KEYBOARD = "SHOW_KEYBOARD"

        /**
         * Every parameter except the context has a default, so callers can pass only the values
         * they need.
         */
        fun createIntent(
            context: Context,
            topicData: Array<TopicData>? = null,
            category: Category? = null,
            showKeyboard: Boolean = true
        ): Intent =
            Intent(context, SimilarQuestionsActivity::class.java).apply {
                putExtra(QUESTION_SIMILAR_DEFAULT_TOPIC, topicData)
                putExtra(QUESTION_SIMILAR_DEFAULT_CATEGORY, category)
                putExtra(SHOW_KEYBOARD, showKeyboard)
                // These four extras set slide_none for the open and close transitions; they are
                // read by their string keys outside this class.
                putExtra("ACTIVITY_OPEN_PAGE_IN_ANIMATION", R.anim.slide_none)
                putExtra("ACTIVITY_OPEN_PAGE_OUT_ANIMATION", R.anim.slide_none)
                putExtra("ACTIVITY_CLOSE_PAGE_IN_ANIMATION", R.anim.slide_none)
                putExtra("ACTIVITY_CLOSE_PAGE_OUT_ANIMATION", R.anim.slide_none)
            }
    }

    sealed class Result {
        data class Success(
            val questionId: String
        ) : Result()

        data object Cancel : Result()
    }

    class SimilarQuestionsResultContract : ActivityResultContract<Intent, Result>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // Passes the input unchanged, so callers are expected to build it with createIntent.
            return input
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Result {
            if (resultCode == RESULT_OK) {
                // A RESULT_OK without the id extra still gives Success, with an empty string as
                // the id.
                return Result.Success(intent?.getStringExtra(RESULT_CREATE_QUESTION_FINISH_QUESTION_ID) ?: "")
            }

            // Any result code other than RESULT_OK, including a system cancel, maps to Cancel.
            return Result.Cancel
        }
    }
}
