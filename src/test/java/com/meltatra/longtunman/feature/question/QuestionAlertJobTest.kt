package com.meltatra.longtunman.feature.question

import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.shownTexts
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.question.alertQuestion.activity.AlertQuestionActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 31: the question alerts list the questions the signed-in user follows for new answers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class QuestionAlertJobTest {

    @Test
    fun alertsListTheFollowedQuestions() {
        signIn("+66811110002")
        val alerts = open(AlertQuestionActivity::class.java, AlertQuestionActivity.createIntent(RuntimeEnvironment.getApplication()))
        waitFor("the followed question") { alerts.shownTexts().takeIf { "Where to eat noodles in Bangkok?" in it } }
    }
}
