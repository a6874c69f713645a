package com.meltatra.longtunman.feature.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.common.feed.view.FeedQuestionAuthorView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.texts
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.question.createQuestion.activity.CreateQuestionActivity
import com.meltatra.longtunman.feature.locationDetail.activity.LocationDetailActivity
import com.meltatra.longtunman.feature.search.all.activity.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.GraphqlStandInServer

/**
 * Search, opened as the main screen's search field opens it. The accounts the user doesn't follow are
 * suggested, the most followed first; a word typed shows the people it names; a word searched for opens the results,
 * with the posts whose title holds it, and is kept among the user's recent searches. A post's place, a question's place
 * and a place's row open the place's screen; a question's "⋯" opens its menu, where a reader reports it and hides its
 * author, and its author edits it and deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class SearchJobTest {

    private fun records(name: String) = GraphqlStandInServer.records(TestLongTunManApplication.server.data, name)

    /** The question found, as the seed gives it, and where it stands: its author edits and deletes it. */
    private val question = records("questions").first { it["id"] == "question-feed-1" }
    private val questionAsSeeded = question.toMap()
    private val questionIndex = records("questions").indexOf(question)

    /** The post and the question found are tagged with a place. */
    @Before
    fun tagAPlace() {
        val cafe = records("locations").first { it["id"] == "location-riverside-cafe" }
        records("articles").first { it["id"] == "article-feed-1" }["location"] = cafe
        records("questions").first { it["id"] == "question-feed-1" }["location"] = cafe
    }

    /** The user's recent searches, the places, the report and the hidden author go; the question is as seeded. */
    @After
    fun restore() {
        (TestLongTunManApplication.server.data["recent_searches"] as MutableMap<*, *>?)?.remove("social-user-1")
        (TestLongTunManApplication.server.data["recent_searches"] as MutableMap<*, *>?)?.remove("user-feed-1")
        question.clear()
        question.putAll(questionAsSeeded)
        if (records("questions").none { it["id"] == "question-feed-1" }) records("questions").add(questionIndex, question)
        records("feedbacks").removeAll { it["user"] == "social-user-1" && it["target"] == "question-feed-1" }
        records("articles").first { it["id"] == "article-feed-1" }.remove("location")
        records("questions").first { it["id"] == "question-feed-1" }.remove("location")
        records("hides").removeAll { it["user"] == "social-user-1" && it["target"] == "user-feed-1" }
    }

    @Test
    fun searchForPeople() {
        signIn("+66811111111")
        val search = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        waitFor("a suggested account") { texts(search.window.decorView).firstOrNull { it == "Pim Rattana" } }

        val field = find<EditText>(search.requireViewById(R.id.edtSearch))!!
        field.setText("niran")
        waitFor("the people the word names") { texts(search.window.decorView).firstOrNull { it == "Niran Chaiyo" } }

        field.setText("market")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the word kept") {
            (TestLongTunManApplication.server.data["recent_searches"] as Map<*, *>?)?.get("social-user-1")?.takeIf { "market" in it as List<*> }
        }
        val results = waitFor("the post's row among the results") {
            search.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT_TAG")?.view?.takeIf { "Night markets of Bangkok" in texts(it) }
        }
        openPlace(results, "the post's place")

        field.setText("noodles")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        click(results.findViewById(R.id.btnQuestion)!!)
        waitFor("the question") { shown(results, "Where to eat noodles in Bangkok?") }
        openPlace(results, "the question's place")
        click(find<FeedQuestionAuthorView>(results)!!.findViewById(R.id.btnOptions)!!)
        tapInDialog(search.getString(R.string.question__option_report_title))
        tapInDialog(search.getString(R.string.question__option_report_inappropriate))
        waitFor("the question's report kept") { records("feedbacks").firstOrNull { it["kind"] == "question" && it["target"] == "question-feed-1" && it["user"] == "social-user-1" && it["reason"] == "inappropriate" } }
        waitFor("the report's banner") { shown(search.window.decorView, search.getString(R.string.banner__reported_question)) }
        questionOptions(results)
        tapInDialog(search.getString(R.string.user__action_hide_user_title))
        tapInDialog(search.getString(R.string.feed_option__dialog_hide_user_confirm))
        waitFor("the question's author hidden") { records("hides").firstOrNull { it["user"] == "social-user-1" && it["target"] == "user-feed-1" } }

        field.setText("riverside")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        click(results.findViewById(R.id.btnLocation)!!)
        openPlace(results, "the place's row")
    }

    /**
     * The question's author finds it: its Edit opens the question form with it, where a new title is saved on the
     * server and found by a search; its Delete, confirmed, removes it on the server, and a search finds none.
     */
    @Test
    fun aQuestionsAuthorEditsAndDeletesIt() {
        signIn("+66811110001")
        val search = Robolectric.buildActivity(SearchActivity::class.java, SearchActivity.createIntent(RuntimeEnvironment.getApplication()))
            .setup().get()
        val field = find<EditText>(search.requireViewById(R.id.edtSearch))!!
        field.setText("noodles")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = waitFor("the results") { search.supportFragmentManager.findFragmentByTag("SEARCH_FRAGMENT_TAG")?.view?.takeIf { it.findViewById<View?>(R.id.btnQuestion) != null } }
        click(results.findViewById(R.id.btnQuestion)!!)
        waitFor("the question") { shown(results, "Where to eat noodles in Bangkok?") }
        questionOptions(results)
        tapInDialog(search.getString(R.string.question__option_edit_title))

        val form = Robolectric.buildActivity(CreateQuestionActivity::class.java, waitFor("the question form") { started(CreateQuestionActivity::class.java) }).setup().get()
        val title = waitFor("the question's title") { find<EditText>(form.window.decorView) { it.isShown && it.text.toString() == "Where to eat noodles in Bangkok?" } }
        title.setText("Where to eat khao soi in Bangkok?")
        toolbarAction(form)
        waitFor("the question's options") { form.supportFragmentManager.findFragmentByTag("OPTION_FRAGMENT_TAG")?.view }
        toolbarAction(form)
        waitFor("the new title on the server") { question["title"].takeIf { it == "Where to eat khao soi in Bangkok?" } }
        waitFor("the form's finish") { form.isFinishing.takeIf { it } }

        field.setText("khao soi")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the question found by its new title") { shown(results, "Where to eat khao soi in Bangkok?") }
        questionOptions(results)
        tapInDialog(search.getString(R.string.question__option_delete_title))
        tapInDialog(search.getString(R.string.all__delete))
        waitFor("the question deleted on the server") { records("questions").none { it["id"] == "question-feed-1" }.takeIf { it } }
        field.setText("khao")
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("no question found") { shown(results, search.getString(R.string.all__empty_title)) }
    }

    /** Taps the question's "⋯" under [results], once its author row is bound. */
    private fun questionOptions(results: View) = click(waitFor("the question's author row") { find<FeedQuestionAuthorView>(results)?.findViewById<View?>(R.id.btnOptions) })

    /** Taps the shown "Riverside Cafe" under [results] ([what]): the cafe's screen opens. */
    private fun openPlace(results: View, what: String) {
        click(waitFor(what) { shown(results, "Riverside Cafe") })
        assertEquals("location-riverside-cafe", waitFor("the place's screen") { started(LocationDetailActivity::class.java) }.getStringExtra("IN_EX_LOCATION_ID"))
    }

    /** Taps the shown dialog's view that says [text]. */
    private fun tapInDialog(text: String) = click(waitFor("\"$text\"") {
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }.firstNotNullOfOrNull { shown(it, text) }
    })
}
