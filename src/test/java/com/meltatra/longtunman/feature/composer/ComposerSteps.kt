package com.meltatra.longtunman.feature.composer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.TestLongTunManApplication
import com.meltatra.longtunman.feature.auth.STEP
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.shown
import com.meltatra.longtunman.feature.auth.toolbarAction
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.auth.withinWindow
import com.meltatra.longtunman.feature.galleryComposer.activity.GalleryComposerActivity
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The article composer as the create menu opens it for a signed-in user's own new post (or a page's), and the steps a writer takes
 * in it: the post written (a title and a paragraph), filed under a category, its options, and its publishing.
 */
object ComposerSteps {

    fun open(userId: String, type: AuthorType = AuthorType.USER): ComposerArticleActivity {
        val intent = ComposerArticleActivity.createCreateIntent(RuntimeEnvironment.getApplication(), userId, type, null, false, null, null, null)
        val composer = Robolectric.buildActivity(ComposerArticleActivity::class.java, intent).setup().get()
        // The author, cover and topic rows come in above the title once the author is known: the list is scrolled up to them.
        waitFor("the composer's rows", STEP) { composer.findViewById<RecyclerView?>(R.id.recyclerView)?.takeIf { it.adapter?.itemCount ?: 0 > 3 } }.scrollToPosition(0)
        return composer
    }

    /**
     * The cover (a photo picked on the device, kept as it is in the gallery editor, then uploaded), the title, then (the
     * line break typed after it makes the first paragraph) the text; then on to the category.
     */
    fun write(composer: Activity, title: String, text: String, category: String) {
        click(waitFor("the cover", STEP) { shown(composer.window.decorView, "Add a cover photo") })
        val picker = shadowOf(composer).nextStartedActivityForResult.intent
        shadowOf(composer).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(Composing.photo("cover.jpg"))))
        val edit = waitFor("the gallery editor", STEP) { shadowOf(composer).nextStartedActivityForResult?.intent }
        val gallery = Robolectric.buildActivity(GalleryComposerActivity::class.java, edit).setup().get()
        toolbarAction(gallery, R.id.action_submit)
        shadowOf(composer).receiveResult(edit, shadowOf(gallery).resultCode, shadowOf(gallery).resultIntent)
        val field = waitFor("the title field", STEP) { composer.findViewById<EditText?>(R.id.edtTitle)?.takeIf { it.isShown } }
        field.setText(title)
        field.append("\n")
        waitFor("the text field", STEP) { composer.findViewById<EditText?>(R.id.edtContent)?.takeIf { it.isShown } }.setText(text)
        // Next refuses a post whose cover is still uploading: the cover's edit button shows once the composer has the
        // server's answer (the server may hold the photo a while before that).
        waitFor("the uploaded cover", STEP) { composer.findViewById<View?>(R.id.btnEditPhoto)?.takeIf { it.isShown } }
        toolbarAction(composer)
        // The category step lists every category the server gives, each inside the window.
        @Suppress("UNCHECKED_CAST")
        val categories = (TestLongTunManApplication.server.data["article_categories"] as List<Map<String, Any?>>).map { it["name"] as String }
        val listed = waitFor("the server's categories $categories", STEP) {
            categories.associateWith { shown(composer.window.decorView, it)?.takeIf(::withinWindow) }.takeIf { null !in it.values }
        }
        click(listed[category]!!)
        waitFor("the post's options", STEP) { composer.findViewById<View?>(R.id.vCommentSettings)?.takeIf { it.isShown } }
    }

    /**
     * Publishes from the options step; gives the post the server keeps. The composer closes once the app has the answers
     * of its publishing (the cover is attached after the post is saved): the server's list is read then, when nothing adds
     * to it, and no request is still on its way at the test's sign-out (AuthRetryInterceptor would send it again, to a
     * post the test has removed, and its error dialog stayed over the next test's screen).
     */
    fun publish(composer: Activity, title: String): Map<String, Any?> {
        toolbarAction(composer)
        waitFor("the composer's finish", STEP) { composer.isFinishing.takeIf { it } }
        @Suppress("UNCHECKED_CAST")
        val articles = TestLongTunManApplication.server.data["articles"] as List<Map<String, Any?>>
        return waitFor("the published post", STEP) { articles.firstOrNull { it["title"] == title && it["status"] == "published" } }
    }

    /** The server's data stays as the seed gives it for the other tests: the post and its photos go. */
    fun remove(post: Map<String, Any?>) {
        @Suppress("UNCHECKED_CAST")
        (TestLongTunManApplication.server.data["articles"] as MutableList<Map<String, Any?>>).remove(post)
        TestLongTunManApplication.server.data.remove("photos")
        TestLongTunManApplication.server.data.remove("uploads")
    }
}
