/*
 * Hosts a question-alert screen made of a custom toolbar and a single fragment container.
 * setupContent inflates the view binding, sets up the toolbar, and adds a QuestionAlertFragment
 * only when the activity starts fresh. When setTitle2 receives the toolbar option id, it asks the
 * fragment in the container to show its alert options.
 */
package com.meltatra.longtunman.feature.question.alertQuestion.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.binding.ActivityAlertQuestionBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.toolbar.BditToolbarData
import com.meltatra.longtunman.common.toolbar.ToolbarInnerView
import com.meltatra.longtunman.common.toolbar.ToolbarListener
import app.activity.hilt.QuestionAlertFragment

class AlertQuestionActivity :
    AlertQuestionActivityBase(),
    ToolbarListener {

    /**
     * Assigned in setupContent before setupToolbar reads it, so that order must hold.
     */
    private lateinit var binding: ActivityAlertQuestionBinding
    override val screenName: String? = null

    companion object {
        fun createIntent(context: Context) = Intent(context, AlertQuestionActivity::class.java)
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        binding = ActivityAlertQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar()
        // On recreation the fragment manager restores the existing fragment, so replacing it again
        // would discard that instance's state.
        if (savedInstanceState == null) showQuestionFragment()
    }

    override fun setTitle2(id: String) {
        // Must match the id given to the icon button in setupToolbar.
        if (id == "TOOLBAR_OPTION_ID") {
            // Does nothing when the container holds no QuestionAlertFragment.
            findQuestionFragment()?.showAlertOptions()
        }
    }

    private fun setupToolbar() = with(binding.toolbar) {
        setSupportActionBar(bditToolbar)
        bditToolbar.setupViewListener(listener = this@AlertQuestionActivity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        bditToolbar.bindData(
            "",
            data = BditToolbarData(
                titleGroup = listOf(
                    ToolbarInnerView.Data.StandardTextItem(
                        id = "TOOLBAR_TITLE_ID",
                        null,
                        text = getString(R.string.question__alert_title)
                    )
                ),
                endGroup = listOf(
                    ToolbarInnerView.Data.StandardIconButtonItem(
                        id = "TOOLBAR_OPTION_ID",
                        null,
                        viewTag = "",
                        src = 2131231401
                    )
                )
            )
        )
    }

    /**
     * The as? cast yields null if the container is empty or holds a different fragment type.
     */
    private fun findQuestionFragment() = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? QuestionAlertFragment

    private fun showQuestionFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, QuestionAlertFragment.newInstance())
        }.commit()
    }

}
