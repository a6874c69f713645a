package com.meltatra.longtunman.feature.composer

import android.view.View
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.draft.activity.DraftActivity
import com.meltatra.longtunman.feature.feed.open
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.schedule.activity.ScheduleArticleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Jobs 22 and 23: the page's admin opens its drafts and its scheduled posts from the page's header, and edits a draft. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DraftScheduleJobTest {

    private val app = RuntimeEnvironment.getApplication()

    @After
    fun signOut() {
        Writer.signOut()
        Composing.articles.first { it["id"] == "article-create-draft" }.apply {
            put("blocks", mapOf("count" to 1, "data" to listOf(Composing.blocks(this).first().plus("content" to "Half written, on the river's rise."))))
        }
    }

    @Test
    fun aDraftIsOpenedFromThePageHeaderAndEdited() {
        Writer.signIn()
        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-writer"))
        click(waitFor("the admin's header", STEP) { page.findViewById<View?>(R.id.layoutDraftArticle)?.takeIf { it.isShown } })
        val drafts = Robolectric.buildActivity(DraftActivity::class.java, waitFor("the drafts screen", STEP) { started(DraftActivity::class.java) }).setup().get()
        waitFor("the page's draft", STEP) { Composing.shown(drafts.window.decorView, "Floods on the Ping") }

        // The draft's edit, as its row's menu opens the composer.
        val composer = Robolectric.buildActivity(ComposerArticleActivity::class.java, ComposerArticleActivity.createEditIntent(app, "article-create-draft")).setup().get()
        waitFor("the draft's text", STEP) { composer.findViewById<EditText?>(R.id.edtContent)?.takeIf { it.isShown && it.text.isNotEmpty() } }
            .setText("The river rose a metre overnight.")
        Composing.post(composer, category = null)

        waitFor("the edited draft", STEP) {
            Composing.articles.first { it["id"] == "article-create-draft" }.takeIf { Composing.blocks(it).first()["content"] == "The river rose a metre overnight." }
        }.let { assertEquals("draft", it["status"]) }
    }

    @Test
    fun theScheduledPostsOpenFromThePageHeader() {
        Writer.signIn()
        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-writer"))
        click(waitFor("the admin's header", STEP) { page.findViewById<View?>(R.id.layoutScheduleArticle)?.takeIf { it.isShown } })
        val intent = waitFor("the schedule screen", STEP) { shadowOf(page).nextStartedActivityForResult?.intent }
        assertEquals(ScheduleArticleActivity::class.java.name, intent.component?.className)
        val schedule = Robolectric.buildActivity(ScheduleArticleActivity::class.java, intent).setup().get()
        waitFor("the page's scheduled post", STEP) { Composing.shown(schedule.window.decorView, "Boat race day") }
    }
}
