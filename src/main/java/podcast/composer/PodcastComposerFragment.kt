/*
 * Runs the podcast post composer screen as a list fragment whose view model is created from flow
 * data that the host activity provides through FlowDataHost. On first creation, when flow data has
 * neither an article id nor a podcast, it opens a podcast picker. The chosen audio is checked
 * against size and length limits before its uri goes to the view model, and a cancelled pick
 * finishes the activity. While resumed, it subscribes to the flow's topic stream and pushes topics
 * and location into the view model; pausing disposes that subscription. Public methods forward
 * title, content, thumbnail, location and topic edits into the view model or the flow data.
 */
package podcast.composer

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseActivity
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.podcast.createPodcast.flow.PodcastComposerFlowViewModel
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.util.BditFileUtil
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import composeradapter.PodcastComposerAdapter
import app.composer.account.FragmentListenerAdapter as PodcastComposerDelegate
import com.meltatra.longtunman.feature.podcast.createPodcast.vm.PodcastComposerFragmentViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.error.ErrorInfo
import app.lifecycle.isFragmentDetached
import sheet.InfoSheetFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.feed.dao.FeedItem as ListItem
import androidx.recyclerview.widget.RecyclerView.ViewHolder as ListState
import app.base.BaseListViewModel
import app.di.InjectedListFragment as BaseComposerFragment
import locationtag.LocationTagFragment
import com.meltatra.longtunman.util.photoSelect.PhotoSingleSelectHelper
import com.meltatra.longtunman.util.podcastSelect.IPodcastSelectHelper
import com.meltatra.longtunman.util.podcastSelect.PodcastSelectHelper
import app.ui.binding.ItemInfo as ToolbarActionHost

class PodcastComposerFragment : BaseComposerFragment<ListItem, ListState>(), ToolbarActionHost {

    @Inject
    lateinit var bditFileUtil: BditFileUtil

    private var binding: FragmentBaseListPrimaryBinding? = null
    private var topicDisposable: Disposable? = null

    private val adapterDelegate: PodcastComposerDelegate by lazy {
        // The delegate reaches the fragment through a lambda that yields null once the fragment is
        // detached, so late callbacks find no fragment to act on.
        PodcastComposerDelegate { if (!isFragmentDetached()) this else null }
    }
    private val composerViewModel: PodcastComposerFragmentViewModel by lazy {
        // The cast runs on first access and fails if the presenter is missing or of another type;
        // createPresenter always builds this type.
        presenter as PodcastComposerFragmentViewModel
    }

    private var flowEnabled = false

    private val presenter: BaseListViewModel? get() = baseViewModel

    private val podcastSelectHelper: IPodcastSelectHelper by lazy {
        // Lazy, so requireActivity runs only when the picker is first launched; the `!!` throws if
        // the host is not a BaseActivity.
        PodcastSelectHelper(
            activity = (requireActivity() as? BaseActivity)!!,
            callback = { selectResult -> onPodcastSelected(selectResult) }
        )
    }

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val locationTagLauncher = this.registerForActivityResult(LocationTagActivity.SelectLocationContract()) { result -> onLocationTagResult(result) }

    private val photoSelectHelper = PhotoSingleSelectHelper(
        fragment = this,
        callback = { result -> onPhotoSelected(result) }
    )

    override fun getRecyclerView(): RecyclerView? =
        binding?.recyclerView

    override fun getUrl(): String? =
        context?.getString(R.string.all__next)

    /**
     * Any non-null articleId selects the edit title; otherwise the create title is used.
     */
    override fun getIconUrl(): String =
        flowData?.flowData?.articleId?.let {
            getString(R.string.create_post__podcast_title_edit)
        } ?: kotlin.run {
            getString(R.string.create_post__podcast_title_create)
        }

    override fun getTitle(): String? =
        "nav:next"

    override fun getSubtitle(): String? =
        composerViewModel.errorMessage()

    override fun isEnabled(): Boolean =
        true

    override val screenName: String = "post_create:podcast"

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? =
        binding?.swipeRefresh

    override fun handleError(e: ErrorInfo) = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the view from being held after destruction; getRecyclerView
        // and getSwipeRefreshLayout return null from then on.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        topicDisposable?.dispose()
        // Reset to null so that subscribeTopics subscribes again on the next resume.
        topicDisposable = null
    }

    override fun onResume() {
        super.onResume()
        subscribeTopics()
        // Runs on every resume, so location values changed in the flow while the screen was paused
        // reach the view model.
        applyFlowLocation()
    }

    private fun subscribeTopics() {
        // Guards against a second live subscription. If the flow data or its watcher is null,
        // topicDisposable stays null and the next resume tries again.
        if (topicDisposable == null || topicDisposable?.isDisposed == true) {
            topicDisposable = flowData?.flowData?.topicListWatcher
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(::updateTopics, ::ignoreError)
        }
    }

    private fun updateTopics(topics: List<TopicData>) {
        (presenter as? PodcastComposerFragmentViewModel)?.setTopics(topics)
    }

    /**
     * Topic stream errors are swallowed. RxJava disposes a lambda subscriber after onError, so the
     * next resume subscribes again.
     */
    private fun ignoreError(e: Throwable) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on first creation, so the picker does not reopen after the fragment is recreated
        // from saved state.
        if (savedInstanceState == null) {
            if (flowData?.flowData?.articleId == null && flowData?.podcast == null) podcastSelectHelper.launch()
        }
    }

    /**
     * Read fresh on each access; it is null when the activity does not implement FlowDataHost.
     */
    private val flowData: PodcastComposerFlowViewModel.Data?
        get() = (activity as? FlowDataHost)?.getFlowData()

    private fun applyFlowLocation() {
        flowData?.flowData?.let {
            (presenter as? PodcastComposerFragmentViewModel)?.setAuthorData(
                locationId = it.locationId,
                LocationName = it.locationName
            )
        }
    }

    override fun createPresenter(): BaseListViewModel {
        // The view model is scoped to this fragment. Flow data must already be available from the
        // activity, or the `!!` throws.
        return viewModels<PodcastComposerFragmentViewModel>().value.apply { setPodcastFlowData(flowData!!) }
    }

    override fun getRefreshEnabled(): Boolean = flowEnabled

    override fun createAdapter(): ListAdapter<ListItem, ListState> {
        return PodcastComposerAdapter(appExecutors = appExecutors, delegate = adapterDelegate)
    }

    fun openLocationTag(locationId: String?) {
        locationTagLauncher.launch(LocationTagActivity.createIntent(requireContext()).putExtras(
            LocationTagFragment.createArgs(locationId, LocationTagFragment.CreatingType.POST)
        ))
    }

    private fun onLocationTagResult(result: LocationTagActivity.SelectLocationResult) {
        when (result) {
            is LocationTagActivity.SelectLocationResult.Success -> {
                (presenter as? PodcastComposerFragmentViewModel)?.onLocationChanged(result.locationId, result.isLocationLocal)
            }
            LocationTagActivity.SelectLocationResult.Cancel -> {
                // noop
            }
        }
    }

    fun onFieldChanged(id: String, newValue: CharSequence, cursorIndex: Int) {
        composerViewModel.onTitleChanged(id, newValue, cursorIndex)
    }

    fun updateThumbnail(thumbnail: Uri) {
        composerViewModel.setThumbnail(thumbnail)
    }

    fun updateTextAfterNewLine(id: String, textAfterNewLine: String) {
        composerViewModel.moveTextToContent(id, textAfterNewLine)
    }

    fun updateContent(content: String) {
        composerViewModel.setContent(content)
    }

    override fun onListRefreshed() {
        // The cursor is consumed once and cleared before focusing, so later refreshes do not
        // refocus the same field.
        val cursor = composerViewModel.cursor ?: return
        composerViewModel.clearCursor()
        (adapter as? PodcastComposerAdapter)?.setFocusRequest(cursor)
        // The item is matched by id. A result of -1 means it is not in the list, so no scroll or
        // rebind happens.
        val position = adapter.currentList.indexOfFirst { (it as ListItem).id == cursor.id }
        if (position > -1) {
            safeRecyclerView?.scrollToPosition(position)
            adapter.notifyItemChanged(position)
        }
    }

    override fun refresh() {
        val hasArticle = flowData?.flowData?.articleId != null
        val hasPodcast = flowData?.podcast != null
        // Without an article or a picked podcast there is nothing to load, so the refresh is
        // skipped, for example while the picker is still open.
        if (hasPodcast || hasArticle) {
            presenter?.refresh()
        }
    }

    private fun onPodcastSelected(result: IPodcastSelectHelper.Result?) {
        // Results that arrive after detach are dropped, since finishing or showing errors needs
        // the activity.
        val activity = activity ?: return
        when (result) {
            is IPodcastSelectHelper.Result.Success -> {
                val uri = result.uri
                val audioInfo = bditFileUtil.getAudioInfo(activity, uri)
                // Conversion truncates: 18,000,999 ms becomes 18000 s and passes, while 18,001,000
                // ms becomes 18001 s and is rejected.
                val duration = TimeUnit.MILLISECONDS.toSeconds(audioInfo.duration)
                // limits: 1024 MB (1 GB) and 18000 seconds (300 minutes)
                when {
                    // Size is checked first, so a 1100 MB file that is also longer than 300
                    // minutes shows only the size error.
                    audioInfo.sizeMB > 1024.0 -> {
                        this.showError(
                            getString(
                                R.string.create_post__podcast_error_message_exceed_maximum_podcast_size_gb,
                                "1"
                            )
                        )
                    }
                    duration > 18000L -> {
                        this.showError(
                            getString(
                                R.string.create_post__podcast_error_message_exceed_maximum_podcast_length_minutes,
                                "300"
                            )
                        )
                    }
                    else -> {
                        savePodcast(uri)
                    }
                }
            }
            // A cancelled or null pick closes the whole screen, because the composer has no
            // podcast to work on.
            IPodcastSelectHelper.Result.Cancel, null -> activity.finish()
        }
    }

    private fun onPhotoSelected(result: PhotoSingleSelectHelper.Result?) {
        // Only a cropped image is used; a null result or a missing crop uri changes nothing.
        val thumbnailUri = result?.cropUri ?: return
        updateThumbnail(thumbnail = thumbnailUri)
    }

    private fun savePodcast(podcast: Uri) {
        composerViewModel.setPodcastUri(podcast)
    }

    /**
     * The host activity implements this interface to share the composer flow's state with the
     * fragment.
     */
    interface FlowDataHost {
        fun getFlowData(): PodcastComposerFlowViewModel.Data?
    }

    private fun showError(message: String) {
        // Skipped while detached, because the error dialog needs an activity.
        activity?.let {
            bditErrorDialog.handleError(it, ErrorInfo(message), true)
        }
    }

    fun showDialog() {
        val dialog = InfoSheetFragment.newInstance()
        dialog.show(childFragmentManager, dialog.javaClass.simpleName)
    }

    fun launchPhotoPicker() {
        photoSelectHelper.launchPicker(PhotoSpec.Custom(1500, 1500, 1, 1, true))
    }

    fun removeTopic(menuId: String) {
        // The list is copied, every entry with a matching topicId is removed (duplicates
        // included), and the copy is written back. A missing flow or list returns early without
        // changing anything.
        val filtered = flowData?.flowData
            ?.topicSelectedList
            ?.toMutableList()
            ?.apply { removeAll { it.topicId == menuId } }
            ?: return

        flowData?.flowData?.topicSelectedList = filtered
    }

    companion object {
        fun newInstance() = PodcastComposerFragment()
    }
}
