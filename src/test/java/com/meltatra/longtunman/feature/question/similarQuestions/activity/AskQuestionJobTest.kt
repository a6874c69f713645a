package com.meltatra.longtunman.feature.question.similarQuestions.activity

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.community.summary.CommunitySummaryFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.hideWindow
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.showWindow
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import com.meltatra.longtunman.feature.menu.menuBar.view.MenuHListView
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailHeaderView
import com.meltatra.longtunman.feature.question.questionDetail.view.QuestionDetailPhotosListView
import com.meltatra.longtunman.view.search.SearchView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sheet.InfoSheetFragment

/**
 * A signed-in user asks a question: its title on the similar-questions screen, then the form (a photo picked
 * and cropped) and its options (a category, a place picked in the place tagger it opens, a community); the question
 * screen shows its photo and place, and the place's Questions tab lists it.
 */
@RunWith(RobolectricTestRunner::class)
class AskQuestionJobTest {

    /** The server's data stays as the seed gives it for the other tests: the saved question and the uploads go. */
    @After
    fun removeQuestion() {
        @Suppress("UNCHECKED_CAST")
        (TestLongTunManApplication.server.data["questions"] as MutableList<Map<String, Any?>>).removeAll { it["creator"] == Writer.ID }
        listOf("photos", "uploads").forEach { TestLongTunManApplication.server.data.remove(it) }
    }

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun aQuestionIsAskedAndSaved() {
        signIn(Writer.PHONE)
        val similar = Robolectric.buildActivity(SimilarQuestionsActivity::class.java, SimilarQuestionsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        similar.requireViewById<SearchView>(R.id.edtSearch).setText("Where do otters sleep")
        shadowOf(similar).clickMenuItem(R.id.action_next)

        val create = Robolectric.buildActivity(CreateQuestionActivity::class.java, waitFor("the question form") { started(CreateQuestionActivity::class.java) }).setup().get()
        waitFor("the question's title", STEP) { texts(create.window.decorView).takeIf { "Where do otters sleep ?" in it } }
        // The form's photo button opens the photo picker; the photo picked is cropped and uploaded.
        Composing.pickAndCrop(create, create.requireViewById(R.id.btnInsertImage), Composing.photo("otter.jpg"))
        waitFor("the uploaded photo", STEP) { create.getAccountInfo().getData().question.photosList?.singleOrNull()?.photo?.photoId }
        toolbarAction(create)
        click(waitFor("the server's categories", STEP) { shown(create.window.decorView, "Nature") })
        // The location option, inside a phone's window, opens the place tagger.
        click(waitFor("the question's location", STEP) { create.findViewById<View?>(R.id.viewLocation)?.takeIf { withinWindow(it) } })
        val tag = waitFor("the place tagger", STEP) { shadowOf(create).nextStartedActivityForResult?.intent }
        assertEquals(LocationTagActivity::class.java.name, tag.component?.className)
        // A place found there comes back to the options: its name on the location row, its id in the question's data.
        val tagger = Robolectric.buildActivity(LocationTagActivity::class.java, tag).setup().get()
        waitFor("the search field", STEP) { tagger.findViewById<EditText?>(R.id.edtSearch) }.setText("Riverside")
        click(waitFor("the place found", STEP) { shown(tagger.window.decorView, "Riverside Cafe") })
        shadowOf(create).receiveResult(tag, shadowOf(tagger).resultCode, shadowOf(tagger).resultIntent)
        waitFor("the question's place", STEP) { create.findViewById<View?>(R.id.viewLocation)?.let { shown(it, "Riverside Cafe") } }
        assertEquals("location-riverside-cafe", create.getAccountInfo().getData().question.locationId)
        // The topic option opens the topic summary; its add card opens the topic sheet, and the community picked there
        // comes back to the summary and, back on the options, to the topic row.
        click(waitFor("the question's options", STEP) { create.findViewById<View?>(R.id.viewTopic)?.takeIf { withinWindow(it) } })
        val summary = waitFor("the topic summary", STEP) { create.supportFragmentManager.findFragmentByTag("TOPIC_SUMMARY_FRAGMENT_TAG") as? CommunitySummaryFragment }
        click(waitFor("the summary's add card", STEP) { shown(summary.requireView(), create.getString(R.string.community__title)) })
        val sheet = waitFor("the topic sheet", STEP) { create.supportFragmentManager.findFragmentByTag("TAG_TOPIC_FRAGMENT_TAG") as? InfoSheetFragment }
        click(waitFor("the communities", STEP) { shown(sheet.requireView(), "streetfood") })
        click(sheet.requireView().requireViewById(R.id.btnClose))
        showWindow(create)
        waitFor("the picked community", STEP) { shown(summary.requireView(), "streetfood") }
        create.onSupportNavigateUp()
        waitFor("the options' topic", STEP) { create.findViewById<View?>(R.id.viewTopic)?.let { shown(it, "streetfood") } }
        toolbarAction(create)

        @Suppress("UNCHECKED_CAST")
        val questions = TestLongTunManApplication.server.data["questions"] as List<Map<String, Any?>>
        val mine = waitFor("the saved question", STEP) { questions.firstOrNull { it["creator"] == Writer.ID } }
        assertEquals("Where do otters sleep ?", mine["title"])
        val categories = ((mine["article_categories"] as Map<*, *>)["range"] as Map<*, *>)["data"] as List<Map<*, *>>
        assertEquals(listOf("Nature"), categories.map { it["name"] })
        assertEquals(listOf("topic-feed-1"), mine["topics"])
        waitFor("the form's finish", STEP) { create.isFinishing.takeIf { it } }
        hideWindow(create)
        // The question screen shows the photo and the place; the place's Questions tab lists the question.
        val question = Robolectric.buildActivity(QuestionDetailActivity::class.java, QuestionDetailActivity.createIntent(RuntimeEnvironment.getApplication(), mine["id"] as String)).setup().get()
        val header = waitFor("the question's place", STEP) { find<QuestionDetailHeaderView>(question.window.decorView)?.takeIf { shown(it, "Riverside Cafe")?.id == R.id.tvLocation } }
        waitFor("the question's photo", STEP) { find<QuestionDetailPhotosListView>(header)?.takeIf { it.isShown }?.let { find<RecyclerView>(it)?.adapter?.itemCount }?.takeIf { it == 1 } }
        val place = Robolectric.buildActivity(LocationDetailActivity::class.java, LocationDetailActivity.buildIntent(RuntimeEnvironment.getApplication(), "location-riverside-cafe", true)).setup().get()
        click(scrollTo<TextView>(waitFor("the place's modes", STEP) { find<MenuHListView>(place.window.decorView)?.let { find<RecyclerView>(it) } }, "the Question chip") { it.text == place.getString(R.string.location__question) })
        scrollTo<TextView>(place.requireViewById(R.id.recyclerView), "the place's question") { it.text.toString() == "Where do otters sleep ?" }
    }
}
