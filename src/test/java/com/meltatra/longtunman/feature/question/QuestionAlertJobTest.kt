package com.meltatra.longtunman.feature.question

import android.view.View
import app.question.view.QuestionItemView
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.question.alertQuestion.activity.AlertQuestionActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * The question alerts list the questions the signed-in user follows for new answers, one with a new answer
 * marked; all marked read from the toolbar's options, the server keeps them read and the mark goes; a question opened
 * from its row is read again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class QuestionAlertJobTest {

    @Test
    fun alertsListTheFollowedQuestions() {
        // single throws unless user-feed-2 has exactly one subscription; the test reads
        // acknowledged_time on this map again later to see what the server wrote.
        val subscribe = GraphqlStandInServer.records(TestLongTunManApplication.server.data, "question_subscribes").single { it["user"] == "user-feed-2" }
        try {
            signIn("+66811110002")
            val app = RuntimeEnvironment.getApplication()
            val alerts = open(AlertQuestionActivity::class.java, AlertQuestionActivity.createIntent(app))
            waitFor("the followed question") { alerts.shownTexts().takeIf { "Where to eat noodles in Bangkok?" in it } }
            val row = waitFor("the question's row") { find<QuestionItemView>(alerts.window.decorView) }
            // The description view shown on the row is the new answer mark that mark-all-read must
            // hide.
            assertTrue(row.requireViewById<View>(R.id.vDescription).isShown)

            click(waitFor("the toolbar's options") { find<View>(alerts.window.decorView) { it.id == R.id.toolBarStandardIconButton && it.isShown } })
            click(waitFor("the mark-all-read option") {
                // Robolectric keeps every dialog ever shown, so only the dialogs still showing are
                // searched for the option.
                ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }
                    .firstNotNullOfOrNull { shown(it, app.getString(R.string.notifications__option_read_all_title)) }
            })
            // The cast to a nullable String gives null until the server stamps the read time; the
            // stamp is kept to tell the later read apart from this one.
            val read = waitFor("the alerts read on the server") { subscribe["acknowledged_time"] as String? }
            waitFor("the new answer mark gone") { find<QuestionItemView>(alerts.window.decorView)?.takeUnless { it.requireViewById<View>(R.id.vDescription).isShown } }

            click(shown(alerts.window.decorView, "Where to eat noodles in Bangkok?")!!)
            assertEquals("question-feed-1", waitFor("the question's screen") { started(QuestionDetailActivity::class.java) }.getStringExtra(QUESTION))
            // The wait ends only on a stamp other than the one saved above.
            waitFor("the question read again on the server") { (subscribe["acknowledged_time"] as String).takeIf { it != read } }
        } finally {
            // Back to null, so the next test finds the subscription unread whatever happened
            // above.
            subscribe["acknowledged_time"] = null
        }
    }

    private companion object {
        const val QUESTION = "QUESTION_ID"
    }
}
