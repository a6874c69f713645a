package app.create.menu

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.menuFloating.view.FloatingActionMenuView
import com.meltatra.longtunman.feature.auth.click
import com.meltatra.longtunman.feature.auth.find
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.signIn
import com.meltatra.longtunman.feature.auth.waitFor
import com.meltatra.longtunman.feature.composer.Composing
import com.meltatra.longtunman.feature.composer.Writer
import com.meltatra.longtunman.feature.main.activity.MainActivity
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.newComposer.article.vm.ComposerArticleActivityViewModel
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.AuthorInfo
import com.meltatra.longtunman.feature.newComposer.media.activity.ComposerMediaActivity
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.InitData
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.MediaType
import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The create menu (FeedFragment's CreateContentMenu) opens the composers through DravaVikDelegate: the main screen's
 * create button offers the signed-in user's article, a page's create button its video and podcast.
 */
@RunWith(RobolectricTestRunner::class)
class CreateContentMenuJobTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun `the main screen's create menu opens the article composer`() {
        val main = open(MainActivity::class.java, signIn(Writer.PHONE))
        // The menu opens by the button, its items inside a phone's window.
        val composer = Composing.choose(main, main.requireViewById(R.id.fabCreate), "Article", inWindow = true)
        assertEquals(ComposerArticleActivity::class.java.name, composer.component?.className)
        @Suppress("DEPRECATION")
        val data = composer.getParcelableExtra<ComposerArticleActivityViewModel.InitData.Create>("INIT_DATA_IN_EX")!!
        assertEquals(AuthorInfo(Writer.ID, AuthorType.USER), data.authorInfo)
    }

    @Test
    fun `a page's create menu opens the video and the podcast composer`() {
        signIn("+66800000045")
        val page = open(PageProfileActivity::class.java, PageProfileActivity.createIntent(app, "page-account-45"))
        for ((item, type) in listOf("Video" to MediaType.VIDEO, "Podcast" to MediaType.PODCAST)) {
            val composer = Composing.choose(page, page.requireViewById(R.id.fabCreate), item)
            assertEquals(ComposerMediaActivity::class.java.name, composer.component?.className)
            @Suppress("DEPRECATION")
            assertEquals(InitData.Create(AuthorInfo("page-account-45", AuthorType.PAGE), type), composer.getParcelableExtra<InitData.Create>("IN_EX_INIT_DATA"))
        }
    }

    /**
     * The menu closed just as its screen goes to the background (its state saved) closes all the same; one closed just
     * as its screen ends goes with the screen.
     */
    @Test
    @Config(qualifiers = "w411dp-h800dp")
    fun `the create menu closes as its screen stops or ends`() {
        val main = Robolectric.buildActivity(MainActivity::class.java, signIn(Writer.PHONE)).setup()
        val menu = closeMenu(main.get())
        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertFalse(menu.isShowing)
        main.restart().resume()
        closeMenu(main.get())
        main.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
    }

    /** Opens the create menu of [screen] and taps its close button: gives the menu's dialog. */
    private fun closeMenu(screen: Activity): Dialog {
        val menu = waitFor("the create menu") {
            // The main screen's first start shows its guidance over the create button: a tap beside it closes it.
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.window?.decorView?.findViewById<View?>(R.id.vRoot)?.performClick() }
            if (ShadowDialog.getShownDialogs().none { it.isShowing }) screen.requireViewById<View>(R.id.fabCreate).performClick()
            ShadowDialog.getShownDialogs().firstOrNull { dialog ->
                dialog.isShowing && dialog.window?.decorView?.let { find<FloatingActionMenuView>(it) }?.isShown == true
            }
        }
        click(menu.requireViewById(R.id.fabCreate))
        return menu
    }
}
