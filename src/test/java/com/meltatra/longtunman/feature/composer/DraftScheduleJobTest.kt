/*
 * Drives the draft and scheduling flows through the page composer, the page profile's admin
 * header, the drafts screen and the scheduled posts screen. It then checks the outcome in
 * Composing.articles, the server's article list, which all four tests read and change in place.
 * Before each test, keepSeed copies the seeded draft and scheduled post. After each test, restore
 * puts those copies back, drops the extra scheduled post, and removes every post a composer saved
 * through save(). The choose helper opens a row's options menu and taps one entry; save presses
 * the toolbar action and returns the stored article.
 */
package com.meltatra.longtunman.feature.composer

import android.app.Activity
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TimePicker
import app.feed.view.FeedPageProfileHeaderAdminView
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.datepicker.BditDatePicker
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.scrollTo
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.started
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.feed.feedFragment.activity.FeedReadingActivity
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.draft.activity.DraftActivity
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import com.meltatra.longtunman.feature.schedule.activity.ScheduleArticleActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Calendar

/**
 * The page's admin opens its drafts and its scheduled posts from the page's header; a draft is edited
 * and posted from its row's menu; a scheduled post is rescheduled and posted now from its row's menu (it then opens for
 * reading), another deleted. The page's article saved from the composer's options as a draft, or scheduled for a day
 * picked there, is listed in the drafts, or in the scheduled posts under its day.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class DraftScheduleJobTest {

    /**
     * Supplies the string resources that the UI labels are matched against, and the context for
     * the profile intents.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** The seeded draft and scheduled post, as the other tests find them. */
    private lateinit var seeded: List<Map<String, Any?>>

    /** The posts the tests' composers saved. */
    private val made = mutableListOf<Map<String, Any?>>()

    @Before
    fun keepSeed() {
        // Each map is copied, so the in-place edits to the live article, such as the
        // published_time write in the reschedule test, never reach the snapshot.
        seeded = listOf(DRAFT, SCHEDULED).map { HashMap(post(it)) }
    }

    @After
    fun restore() {
        // All three IDs are removed first, so the second scheduled post from the reschedule test
        // is dropped and the seeded ones are not duplicated.
        Composing.articles.removeAll { it["id"] in listOf(DRAFT, SCHEDULED, OTHER) }
        // The snapshot is copied again, so the list never shares map instances with seeded.
        Composing.articles.addAll(seeded.map { HashMap(it) })
        // made holds each article that save() returned.
        made.forEach(ComposerSteps::remove)
    }

    @Test
    fun anArticleIsSavedAsADraftFromTheComposer() {
        signIn(Writer.PHONE)
        // Opens the composer writing as the page "page-writer", with PAGE as the author type.
        val composer = ComposerSteps.open("page-writer", AuthorType.PAGE)
        ComposerSteps.write(composer, "Lanterns at dusk", "Paper and wax.", "Nature")
        click(waitFor("the Draft option", STEP) { shown(composer.window.decorView, app.getString(R.string.create_post__option_draft)) })
        assertEquals("draft", save(composer, "Lanterns at dusk")["status"])

        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-writer"))
        // scrollTo scrolls the profile's list until it finds the admin header; the predicate
        // accepts the first one found.
        click(scrollTo<FeedPageProfileHeaderAdminView>(page.requireViewById(R.id.recyclerView), "the admin's header") { true }.requireViewById(R.id.layoutDraftArticle))
        // Robolectric records a started activity without launching it, so the drafts screen is
        // built from the recorded intent.
        val drafts = Robolectric.buildActivity(DraftActivity::class.java, waitFor("the drafts screen", STEP) { started(DraftActivity::class.java) }).setup().get()
        waitFor("the draft in the drafts", STEP) { shown(drafts.window.decorView, "Lanterns at dusk") }
    }

    /** The day is picked on the options step's date picker (tomorrow, at the picker's time): the server holds that instant. */
    @Test
    fun anArticleIsScheduledForADayPickedInTheComposer() {
        signIn(Writer.PHONE)
        val composer = ComposerSteps.open("page-writer", AuthorType.PAGE)
        ComposerSteps.write(composer, "Kite festival", "Tails of every colour.", "Nature")
        click(waitFor("the Schedule option", STEP) { shown(composer.window.decorView, app.getString(R.string.article__option_schedule_title)) })
        // The BditDatePicker wraps a layout in its first child. That layout holds the inner
        // DatePicker, which reuses the vDatePicker id, and the TimePicker.
        val picker = waitFor("the date picker", STEP) { composer.findViewById<BditDatePicker?>(R.id.vDatePicker)?.takeIf { it.isShown } }.getChildAt(0)
        // Calendar.add rolls the month and year over, so the last day of a month gives the first
        // of the next.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }
        // Calendar.MONTH is zero-based, like the month argument of DatePicker.updateDate, so the
        // value passes straight through.
        picker.findViewById<DatePicker>(R.id.vDatePicker)!!.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        val time = picker.findViewById<TimePicker>(R.id.vDateTimePicker)!!
        // The expected instant is tomorrow at the picker's hour and minute, with seconds and
        // milliseconds zeroed, in the default time zone. A picker left at 14:30, for example,
        // gives tomorrow at 14:30:00.000 local time.
        day.apply { set(Calendar.HOUR_OF_DAY, time.hour); set(Calendar.MINUTE, time.minute); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }
        val post = save(composer, "Kite festival")
        assertEquals("scheduled", post["status"])
        // Instant.parse needs an ISO-8601 instant, so the test also requires the server to store
        // the time in that form.
        assertEquals(day.toInstant(), Instant.parse(post["published_time"] as String))

        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-writer"))
        click(scrollTo<FeedPageProfileHeaderAdminView>(page.requireViewById(R.id.recyclerView), "the admin's header") { true }.requireViewById(R.id.layoutScheduleArticle))
        // The schedule screen is started for a result, so its intent comes from
        // nextStartedActivityForResult instead of started().
        val schedule = Robolectric.buildActivity(ScheduleArticleActivity::class.java, waitFor("the schedule screen", STEP) { shadowOf(page).nextStartedActivityForResult?.intent }).setup().get()
        waitFor("the post in the scheduled posts", STEP) { shown(schedule.window.decorView, "Kite festival") }
        // The post should sit under the header for tomorrow's group.
        waitFor("tomorrow's posts", STEP) { shown(schedule.window.decorView, app.getString(R.string.article_preview_schedule__header_tomorrow)) }
    }

    @Test
    fun aDraftIsOpenedFromItsRowEditedAndPosted() {
        signIn(Writer.PHONE)
        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-writer"))
        click(scrollTo<FeedPageProfileHeaderAdminView>(page.requireViewById(R.id.recyclerView), "the admin's header") { true }.requireViewById(R.id.layoutDraftArticle))
        val drafts = Robolectric.buildActivity(DraftActivity::class.java, waitFor("the drafts screen", STEP) { started(DraftActivity::class.java) }).setup().get()

        // Opens the menu on the seeded draft's row and picks Edit, which starts the article
        // composer.
        choose(drafts, "Floods on the Ping", R.string.schedule__article_option_edit_title)
        val edit = waitFor("the composer", STEP) { started(ComposerArticleActivity::class.java) }
        val composer = Robolectric.buildActivity(ComposerArticleActivity::class.java, edit).setup().get()
        // Waits until the field is shown and holds text, so the new text is set only after the
        // draft's own text has loaded.
        waitFor("the draft's text", STEP) { composer.findViewById<EditText?>(R.id.edtContent)?.takeIf { it.isShown && it.text.isNotEmpty() } }
            .setText("The river rose a metre overnight.")
        Composing.post(composer, category = null)
        // Polls the server's copy until its first block carries the edited text. The status stays
        // "draft", so posting from the edit screen does not publish it.
        waitFor("the edited draft", STEP) { post(DRAFT).takeIf { Composing.blocks(it).first()["content"] == "The river rose a metre overnight." } }
            .let { assertEquals("draft", it["status"]) }

        // The drafts screen is still open, so the same row's menu is used again, this time with
        // Post.
        choose(drafts, "Floods on the Ping", R.string.schedule__article_option_post_title)
        waitFor("the posted draft", STEP) { post(DRAFT).takeIf { it["status"] == "published" } }
        waitFor("the draft gone from the drafts", STEP) { shown(drafts.window.decorView, "Floods on the Ping")?.let { null } ?: true }
    }

    /** The scheduled post's new day, picked on the reschedule sheet's date picker, is the time the server holds. */
    @Test
    fun aScheduledPostIsRescheduledPostedNowAndAnotherDeleted() {
        // Moves the live scheduled post 30 days ahead. restore puts back the seeded time
        // afterwards.
        post(SCHEDULED)["published_time"] = Instant.now().plus(Duration.ofDays(30)).toString()
        // Adds a second scheduled post, a copy of the first with its own ID, title and teaser, for
        // the delete step.
        Composing.articles.add(HashMap(post(SCHEDULED)).apply { put("id", OTHER); put("title", "Regatta night"); put("teaser", mapOf("title" to "Regatta night", "photo" to null)) })
        signIn(Writer.PHONE)
        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-writer"))
        click(scrollTo<FeedPageProfileHeaderAdminView>(page.requireViewById(R.id.recyclerView), "the admin's header") { true }.requireViewById(R.id.layoutScheduleArticle))
        val intent = waitFor("the schedule screen", STEP) { shadowOf(page).nextStartedActivityForResult?.intent }
        // Checks that the intent targets the schedule screen before building it by hand.
        assertEquals(ScheduleArticleActivity::class.java.name, intent.component?.className)
        val schedule = Robolectric.buildActivity(ScheduleArticleActivity::class.java, intent).setup().get()

        choose(schedule, "Boat race day", R.string.schedule__article_option_reschedule_title)
        // Ten days ahead stays inside the picker's upper bound of 30 days out.
        val day = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 10) }
        // The reschedule sheet is a dialog, so the showing dialogs are searched for a visible
        // picker.
        val sheet = waitFor("the reschedule sheet", STEP) {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { it.window?.decorView?.findViewById<BditDatePicker?>(R.id.vDatePicker)?.takeIf { p -> p.isShown } }
        }.getChildAt(0).findViewById<DatePicker>(R.id.vDatePicker)!!
        // The sheet loads the post and bounds the picker by its scheduled time, 30 days out: a date picked before that
        // would be reset by the load.
        waitFor("the post's time on the sheet", STEP) { sheet.takeIf { Math.abs(it.maxDate - Instant.now().plus(Duration.ofDays(30)).toEpochMilli()) < Duration.ofDays(2).toMillis() } }
        sheet.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        // The sheet's Done button is looked up from the picker's root view, which is the sheet's
        // window.
        click(sheet.rootView.findViewById<View>(R.id.btnDone)!!)
        // The day is formatted as year-month-day in the default time zone; the stored time must
        // begin with those ten characters.
        val date = SimpleDateFormat("yyyy-MM-dd").format(day.time)
        waitFor("the new time on the server", STEP) { post(SCHEDULED).takeIf { (it["published_time"] as String).startsWith(date) } }
            .let { assertEquals("scheduled", it["status"]) }

        choose(schedule, "Boat race day", R.string.schedule__article_option_post_title)
        waitFor("the post out", STEP) { post(SCHEDULED).takeIf { it["status"] == "published" } }
        // Posting now also opens the post for reading; the reader's intent carries the post's ID.
        assertEquals(SCHEDULED, waitFor("the post's reader", STEP) { started(FeedReadingActivity::class.java) }.getStringExtra("EX_READING_ARTICLE_ID"))

        choose(schedule, "Regatta night", R.string.schedule__article_option_delete_title)
        // takeIf turns false into null, so the wait lasts until no article with that ID remains.
        waitFor("the other post gone", STEP) { Composing.articles.none { it["id"] == OTHER }.takeIf { it } }
    }

    /** The row of [title] on [screen]: its options button opens the article menu, where [item] is chosen. */
    private fun choose(screen: Activity, title: String, item: Int) {
        // The row is found by the view that shows its title.
        val row = waitFor(title, STEP) { shown(screen.window.decorView, title) }
        // Walks up from the title through its parents and takes the first ancestor that contains
        // an options button, so with several rows the button clicked belongs to this row.
        click(generateSequence<View>(row) { it.parent as? View }.firstNotNullOf { it.findViewById<View?>(R.id.btnLorveTo) })
        val text = app.getString(item)
        // The article menu is a dialog, so its entry is looked for among the showing dialogs by
        // its resource text.
        val label = waitFor("the menu's $text", STEP) {
            ShadowDialog.getShownDialogs().filter { it.isShowing }.firstNotNullOfOrNull { d -> d.window?.decorView?.let { shown(it, text) } }
        }
        click(label)
    }

    /** Next on the options step saves the post as picked: the post the server keeps, once the composer has closed. */
    private fun save(composer: Activity, title: String): Map<String, Any?> {
        // Presses the composer's toolbar action, which is Next on the options step.
        toolbarAction(composer)
        waitFor("the composer's finish", STEP) { composer.isFinishing.takeIf { it } }
        // The first article with the title is taken and recorded in made, so restore removes it.
        return Composing.articles.first { it["title"] == title }.also { made += it }
    }

    /**
     * Returns the live map from the list, not a copy, so writes through it change the server's
     * article; first throws if the ID is absent.
     */
    private fun post(id: String) = Composing.articles.first { it["id"] == id }

    private companion object {
        /**
         * The IDs of the seeded draft and scheduled post. OTHER exists only while the reschedule
         * test has added it.
         */
        const val DRAFT = "article-create-draft"
        const val SCHEDULED = "article-create-scheduled"
        const val OTHER = "article-create-scheduled-2"
    }
}
