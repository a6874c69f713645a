package app.create.menu

import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.auth.open
import com.meltatra.longtunman.feature.auth.signIn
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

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
}
