/*
 * Hosts the flow for composing or editing a podcast or video post. A companion factory puts an
 * InitData extra in the intent, and on first creation setupContent hands it to the view model. The
 * view model then drives the screen through three channels. Media-type emissions launch the
 * matching picker, whose result is sent back to the view model or ends the activity. Navigation
 * states reach applyState, which pops and adds fragments. Media-data emissions start the
 * background upload through the injected coordinator.
 */
package com.meltatra.longtunman.feature.newComposer.media.activity

import app.account4.toAccountModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.article.preview.getArticleId
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import app.binding.ComposerBinding
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.AuthorInfo
import com.meltatra.longtunman.feature.newComposer.base.viewModel.BaseComposerViewModel.NavigationData
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.InitData
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.Media
import com.meltatra.longtunman.feature.newComposer.media.vm.ComposerMediaActivityViewModel.MediaType
import com.meltatra.longtunman.feature.service.upload.UploadCoordinator
import com.meltatra.longtunman.util.podcastSelect.IPodcastSelectHelper
import com.meltatra.longtunman.util.podcastSelect.PodcastSelectHelper
import videopicker.VideoPicker
import videopicker.VideoPickerLauncher
import app.feed.util.ParcelableCompat
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.composer2.ComposerCategoryEditFragment
import app.composer2.ComposerCategoryFragment
import app.composer2.ComposerOptionFragment
import app.composer2.PodcastComposerFragment
import app.composer.article.TopicsSummaryFragment

/**
 * The base constructor receives the view model class and the binding inflater; this subclass fills
 * in the content setup, navigation, loading and menu hooks.
 */
class ComposerMediaActivity : ComposerMediaBaseActivity<
    ComposerMediaActivityViewModel,
    ComposerBinding
    >(
    ComposerMediaActivityViewModel::class,
    ComposerBinding::inflate,
) {
    // Injected upload coordinator; observeData calls it once a media-data emission carries both a
    // media uri and its article fragment.
    @Inject
    lateinit var uploadClient: UploadCoordinator

    // Built as a field, so it already exists when mediaTypeFlow asks for a picker; its result is
    // routed to onPodcastSelected.
    private val podcastSelectHelper = PodcastSelectHelper(this, ::onPodcastSelected)

    // Same pattern for video: built with the activity, and its result goes to onVideoSelected.
    private val videoSelectHelper = VideoPickerLauncher(this, ::onVideoSelected)

    override val screenName: String? = null
    override val screenName2: String = "post_create:topic"

    // A Success result forwards the picked uri to the view model, while Cancel or a null result
    // finishes the activity and so ends the compose flow.
    private fun onPodcastSelected(result: IPodcastSelectHelper.Result?) {
        when (result) {
            is IPodcastSelectHelper.Result.Success -> viewModel.onPodcastSelected(this@ComposerMediaActivity, result.uri)
            IPodcastSelectHelper.Result.Cancel, null -> finish()
        }
    }

    // Mirrors onPodcastSelected for video results: Success forwards the uri, and Cancel or null
    // finishes.
    private fun onVideoSelected(result: VideoPicker.Result?) {
        when (result) {
            is VideoPicker.Result.Success -> viewModel.onVideoSelected(this, result.videoUri)
            VideoPicker.Result.Cancel, null -> finish()
        }
    }

    override fun setupContent(savedInstanceState: Bundle?) {
        super.setupContent(savedInstanceState)
        setupToolbar()

        // Initializes only on first creation; on recreation the view model from viewModels already
        // holds its state, so calling initialize again would restart the flow.
        if (savedInstanceState == null) {
            // When the intent or its IN_EX_INIT_DATA extra is missing, the elvis branch finishes
            // the activity instead of showing an empty composer.
            intent?.let { ParcelableCompat.getParcelableExtraCompat(it, "IN_EX_INIT_DATA", InitData::class.java) }?.let {
                viewModel.initialize(it)
            } ?: finish()
        }

        // Runs on both fresh and restored creation, so a recreated activity keeps reacting to the
        // view model's flows.
        observeData()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }

    // The viewModels delegate scopes the instance to this activity, so it survives configuration
    // changes; value reads that instance.
    override fun createViewModel(): ComposerMediaActivityViewModel =
        viewModels<ComposerMediaActivityViewModel>().value

    // Both fields are cast to Screen, so any other type throws. Popping by name with the inclusive
    // flag removes that entry and every entry above it. For example, with a stack of CREATE,
    // CATEGORY, OPTION and a pop tag of CATEGORY, only CREATE remains before the next fragment is
    // added under a tag equal to its enum name.
    override fun applyState(screen: NavigationData<composer.ComposerNavigation.ComposerState?>) {
        // Pop back to (and including) the given screen before showing the next one
        (screen.popFragmentTag as ComposerMediaActivityViewModel.Screen?)?.let { supportFragmentManager.popBackStack(it.name, FragmentManager.POP_BACK_STACK_INCLUSIVE) }
        when (screen.screen as ComposerMediaActivityViewModel.Screen?) {
            ComposerMediaActivityViewModel.Screen.CREATE -> addFragment(PodcastComposerFragment.newInstance(), "CREATE")
            ComposerMediaActivityViewModel.Screen.CATEGORY -> addFragment(
                ComposerCategoryFragment.create(),
                "CATEGORY"
            )
            ComposerMediaActivityViewModel.Screen.OPTION -> addFragment(ComposerOptionFragment.create(), "OPTION")
            ComposerMediaActivityViewModel.Screen.CATEGORY_EDIT ->
                addFragment(
                    ComposerCategoryEditFragment.create(),
                    "CATEGORY_EDIT"
                )
            ComposerMediaActivityViewModel.Screen.TOPICS_SUMMARY ->
                addFragment(TopicsSummaryFragment.create(), "TOPICS_SUMMARY")
            // A null screen only applies the pop, with no new fragment.
            null -> {}
        }
    }

    // Shows the full-screen loading view while true and removes it from layout while false.
    override fun setLoading3(loading: Boolean) {
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun observeData() {
        lifecycleScope.launch {
            // Collection runs only while the activity is resumed and restarts when it resumes
            // again.
            viewModel.mediaDataFlow.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.RESUMED
            ).collect {
                // Destructures the emission into the media and its article fragment; nothing is
                // uploaded unless the media has a uri.
                it?.data?.let { (media, fragment) ->
                    media.uri?.let { uri ->
                        when (media) {
                            is Media.Podcast -> {
                                // Keep read access to the picked audio for the background upload
                                contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                // For podcasts the thumbnail, its inner thumbnail and the photoId
                                // are read with non-null assertions, so the view model must set
                                // them before emitting, or this throws.
                                uploadClient.uploadPodcast(
                                    fragment.getArticleId(),
                                    uri,
                                    fragment.articleContentFragment.creator.accountFragment.toAccountModel().id,
                                    null,
                                    media.thumbnail!!.thumbnail!!.photoId!!,
                                    media.thumbnail!!.thumbnail!!.photoUri.toString()
                                )
                            }
                            is Media.Video -> {
                                // Unlike the podcast branch, a video may be uploaded with no
                                // thumbnail: the null-safe chain passes null for both the id and
                                // the uri.
                                uploadClient.uploadVideo(
                                    fragment.getArticleId(),
                                    uri,
                                    fragment.articleContentFragment.creator.accountFragment.toAccountModel().id,
                                    null,
                                    media.thumbnail?.thumbnail?.photoId,
                                    media.thumbnail?.thumbnail?.photoUri?.toString()
                                )
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launch {
            viewModel.mediaTypeFlow.flowWithLifecycle(
                lifecycle,
                Lifecycle.State.RESUMED
            ).collect {
                // Each emitted media type opens the matching picker, and the picker's result comes
                // back through the selection callbacks above.
                it?.data?.let { mediaType ->
                    when (mediaType) {
                        MediaType.PODCAST -> podcastSelectHelper.launch()
                        MediaType.VIDEO -> videoSelectHelper.launch()
                    }
                }
            }
        }
    }

    // Inflates the next action, keeps it in nextMenuItem so other code can toggle it, and starts
    // it enabled; returning true displays the menu.
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true.also {
        menuInflater.inflate(R.menu.menu_next, menu)
        nextMenuItem = menu.findItem(R.id.action_next)
        nextMenuItem?.isEnabled = true
    }

    // The four factories differ only in the InitData variant and media type. They all write to the
    // IN_EX_INIT_DATA key that setupContent reads.
    companion object Launcher {
        fun createPodcastIntent(
            context: Context,
            authorId: String,
            authorType: AuthorType
        ): Intent {
            // Create carries the author's id and type for a new post of the given media type.
            return Intent(
                context,
                ComposerMediaActivity::class.java
            ).putExtra(
                "IN_EX_INIT_DATA",
                InitData.Create(
                    authorInfo = AuthorInfo(
                        id = authorId,
                        type = authorType
                    ),
                    mediaType = MediaType.PODCAST
                )
            )
        }

        fun createVideoIntent(
            context: Context,
            authorId: String,
            authorType: AuthorType
        ): Intent {
            return Intent(
                context,
                ComposerMediaActivity::class.java
            ).putExtra(
                "IN_EX_INIT_DATA",
                InitData.Create(
                    authorInfo = AuthorInfo(
                        id = authorId,
                        type = authorType
                    ),
                    mediaType = MediaType.VIDEO
                )
            )
        }

        /**
         * Edit carries only the existing article's id, plus the media type that decides which
         * picker and upload path apply.
         */
        fun editPodcastIntent(
            context: Context,
            articleId: String
        ): Intent {
            return Intent(
                context,
                ComposerMediaActivity::class.java
            ).putExtra(
                "IN_EX_INIT_DATA",
                InitData.Edit(
                    articleId = articleId,
                    mediaType = MediaType.PODCAST
                )
            )
        }

        fun editVideoIntent(
            context: Context,
            articleId: String
        ): Intent {
            return Intent(
                context,
                ComposerMediaActivity::class.java
            ).putExtra(
                "IN_EX_INIT_DATA",
                InitData.Edit(
                    articleId = articleId,
                    mediaType = MediaType.VIDEO
                )
            )
        }
    }
}
