/*
 * Shows one question's feed in a fragment container, with a toolbar and a create button.
 * createIntent packs the question id, a feed fragment bundle and a title resource into the extras,
 * and questionId reads the id back from the same key. setupContent inflates the binding before the
 * toolbar and create button are wired, so toolbar and getContentRootView must not be read before
 * it runs. A create-button click first notifies the feed fragment, then hands
 * checkAuthenWithDefaults a callback that marks the question read through the presenter.
 */
package com.meltatra.longtunman.feature.question.questionDetail.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbar
import app.binding.ActivityQuestionDetailBinding
import app.analytics5.setDebouncedClickListener
import app.feed6.FeedFragment
import app.question.presenter.QuestionPresenter

class QuestionDetailActivity : QuestionDetailActivityBase() {
    private lateinit var binding: ActivityQuestionDetailBinding

    companion object IntentFactory {
        fun createIntent(context: Context, questionId: String): Intent {
            return Intent(context, QuestionDetailActivity::class.java).apply {
                val feedFragmentBundle = FeedFragment.createBundle(questionId)
                putExtra("QUESTION_ID", questionId)
                putExtra(
                    "EX_FEED_FRAGMENT_BUNDLE",
                    feedFragmentBundle
                )
                putExtra("EX_TITLE_RES", R.string.question__title)
            }
        }
    }

    private val questionId: String
        get() = intent?.getStringExtra("QUESTION_ID")!!

    override val toolbar: BditToolbar get() {
        return binding.toolbar.toolbar
    }

    override fun getContentRootView(): View {
        return binding.fragmentContainer
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityQuestionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        setupCreateButton()

        // A non-null bundle means the activity is being recreated, and the system restores
        // fragments that were already added, so the feed fragment is added on first creation only.
        if (savedInstanceState == null) {
            addFeedFragment()
        }
    }

    private fun setupCreateButton() {
        // The event name is passed as a lambda, so the listener reads answerEventName only when it
        // asks for it.
        binding.btnCreate.setDebouncedClickListener({ answerEventName }) { view ->
            onCreateButtonClick(this, view)
        }
    }

    fun setCreateButtonVisible(isVisible: Boolean) {
        // GONE also drops the button's space from the layout; INVISIBLE would keep it.
        binding.btnCreate.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private val answerEventName: String
        get() = "question:detail:answer"


    private fun onCreateButtonClick(activity: QuestionDetailActivity, view: View) {
        // The refresh notice is sent before the authentication check, so it goes out even when the
        // callback below never runs.
        activity.feedFragment?.notifyActivityRefresh()

        activity.checkAuthenWithDefaults({
            loadQuestionDetail(activity)
        })
    }

    private fun loadQuestionDetail(activity: QuestionDetailActivity) {
        (activity.questionActions as? QuestionPresenter)?.markQuestionRead(activity.questionId)
    }

}
