/*
 * Hosts the question-creation list screen: it inflates a binding, hands its recycler and refresh
 * layout to the base list fragment, and relays user actions from the adapter either to the
 * presenter or to the shared creation data. Title, description and topic-removal actions write new
 * question values into the CreateQuestionContract taken from the host activity, while photos,
 * locations and topic updates go to the presenter. Topic changes arrive through an Rx subscription
 * that lives only between onResume and onPause. Every fifteen text edits, and each submit click,
 * ask the presenter to auto-save the draft.
 */
package app.createquestion

import app.di.InjectedListFragment as BaseListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.api.AccountInfo
import app.account.api.AccountProvider
import app.base.BaseListViewModel
import app.binding.FragmentCreateQuestionBinding
import app.draft.DraftRepository
import app.feed.dao.FeedItem
import app.photo4.PhotoCropLauncher
import app.question.create.CreateQuestionContract
import app.question.create.CreateQuestionPresenter
import app.ui.grouped.GroupedContainerViewHolder
import app.ui.sheet.BaseBottomSheetDialogFragment
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.topic.data.TopicData
import com.meltatra.longtunman.manager.PhotosUploader
import com.meltatra.longtunman.room.BditRoomDatabase
import com.meltatra.longtunman.util.photoSpec.PhotoSpec
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import question.create.ListScreenCallbacks
import locationtag.LocationTagFragment
import app.onboarding.OnboardingUtil
import question.create.QuestionDetailAdapter
import sheet.InfoSheetFragment

class CreateQuestionFragment : BaseListFragment<FeedItem, RecyclerView.ViewHolder>(), AccountInfo, ListScreenCallbacks {
	private val refreshInterval = 15
	/**
	 * Counts title and description edits together since the last auto-save; only
	 * countEditAndRefresh changes it.
	 */
	private var editCount = 0
	private var binding: FragmentCreateQuestionBinding? = null
	private var topicSubscription: Disposable? = null
	/**
	 * A successful pick forwards the location id and its local flag to the presenter; the safe
	 * cast skips the call if the base view model is another type, and a cancel does nothing.
	 */
	private val locationLauncher =
		registerForActivityResult(LocationTagActivity.SelectLocationContract()) {
			when (it) {
				is LocationTagActivity.SelectLocationResult.Success -> {
					(baseViewModel as? CreateQuestionPresenter)?.onLocationSelected(it.locationId, it.isLocationLocal)
				}
				LocationTagActivity.SelectLocationResult.Cancel -> {
				}
			}
		}

	/**
	 * An empty result, or one without a cropped URI, adds nothing; otherwise the single cropped
	 * URI is added as a one-item list.
	 */
	private val photoSelectHelper = PhotoCropLauncher(this) {
		if (it == null) return@PhotoCropLauncher
		it.cropUri?.let {
			viewModel.addPhotos(listOf(it))
		}
	}

	/**
	 * Hard cast, so it throws if createPresenter has not produced a CreateQuestionPresenter.
	 */
	val viewModel: CreateQuestionPresenter
		get() = baseViewModel as CreateQuestionPresenter

	/**
	 * Requires the host context to be an AccountProvider; its accountInfo holds the question data
	 * that is shared with the presenter.
	 */
	private val creationFlow: CreateQuestionContract
		get() = (context as AccountProvider).accountInfo

	/**
	 * Valid only between onCreateView and onDestroyView, because binding is null outside that
	 * window.
	 */
	private val binding_ get() = binding!!

	lateinit var database: BditRoomDatabase
	lateinit var settings: DraftRepository

	override fun getRecyclerView(): RecyclerView? = binding?.recyclerView
	override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout
	override fun getIconUrl(): String = getString(R.string.question__create_title)
	override fun getTitle4(): String? = "nav:next"
	override fun getUrl(): String = getString(R.string.all__next)
	override fun getSubtitle(): String? = viewModel.getValidationError()

	override fun isEnabled() = true

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = FragmentCreateQuestionBinding.inflate(inflater, container, false)
		return binding_.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onPause() {
		super.onPause()
		// Disposing and clearing the subscription lets the guard in subscribeTopics create a fresh
		// one on the next resume.
		topicSubscription?.dispose()
		topicSubscription = null
	}

	override fun onResume() {
		super.onResume()
		subscribeTopics()
	}

	override fun createPresenter(): BaseListViewModel {
		// The presenter gets the same creation-flow object that this fragment edits, so both read
		// one set of question data.
		return viewModels<CreateQuestionPresenter>().value.apply {
			createQuestionFlowViewModel = creationFlow
		}
	}

	override fun createAdapter() = QuestionDetailAdapter(appExecutors, this)
	override fun onMenuItemSelected(menuId: String) {}

	override fun onMenuItemClicked(menuId: String, menuName: String, statTarget: String) {
		if (menuId == "TAG_TOPIC_ADD") {
			val sheet: BaseBottomSheetDialogFragment = InfoSheetFragment.newInstance()
			sheet.show(childFragmentManager, sheet.javaClass.simpleName)
		}
	}

	fun isLoadMoreEnabled(): Boolean = false
	fun isToolbarEnabled(): Boolean = true

	override fun openSearchScreen() {
		// Returns early when the fragment is detached.
		val context = context ?: return
		getUrlInteractor().accept(bditUrlPaths.termsQuestionUrl())
	}

	override val screenName = "question_create"

	override fun onPhotoUploaded(photoUploadData: PhotosUploader.PhotoUploadData) {
		viewModel.markPhotoLoading(photoUploadData)
	}

	override fun removeTopic(menuId: String) {
		// The list is copied before filtering, and assigning it back replaces the whole list;
		// every topic with a matching id is removed, and an unknown id leaves the list unchanged.
		val topicList: MutableList<TopicData> = creationFlow.data.question.topicSelectedList.toMutableList()
		topicList.removeAll { topic: TopicData -> topic.topicId == menuId }
		creationFlow.data.question.topicSelectedList = topicList
	}

	override fun showPhotoPicker() {
		photoSelectHelper.launchPicker(PhotoSpec.Default(true))
	}

	override fun launchLocationTag(locationId: String?) {
		locationLauncher.launch(LocationTagActivity.createIntent(requireContext()).apply {
			putExtras(LocationTagFragment.createArgs(locationId, LocationTagFragment.CreatingType.QUESTION))
		})
	}

	override fun setQuestionTitle(title: String) {
		// Builds new data and question copies with only the title changed, then passes them to
		// updateData.
		creationFlow.updateData(creationFlow.data.copy(question = creationFlow.data.question.copy(_title = title)))
		countEditAndRefresh()
	}

	override fun setDescription(description: String) {
		creationFlow.updateData(creationFlow.data.copy(question = creationFlow.data.question.copy(_description = description)))
		countEditAndRefresh()
	}

	override fun onSubmitClicked(id: String) {
		viewModel.autoSaveDraft()
	}

	override fun dispatchTouch(event: MotionEvent?) {
		OnboardingUtil.dispatchTouch(this, event)
	}

	override fun dispatchBack() {
		OnboardingUtil.dispatchBack(this)
	}

	private fun subscribeTopics() {
		// Skips subscribing while a live subscription exists, so repeated resumes do not create
		// duplicate topic observers.
		if (topicSubscription != null && !topicSubscription!!.isDisposed) {
			return
		}

		topicSubscription = creationFlow.data.question.topicListWatcher
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe({ topics: List<TopicData> -> this.applyTopics(topics) }) { this.ignoreError(it) }
	}

	private fun applyTopics(topics: List<TopicData>) {
		viewModel.updateTopics(topics)
	}

	private fun ignoreError(throwable: Throwable?) {
		// Errors are ignored.
	}

	// Auto-saves the draft once every refreshInterval edits.
	private fun countEditAndRefresh() {
		// With refreshInterval 15, edits 1 to 14 only increment the counter; the 15th reaches 15,
		// resets it to 0 and saves, so the 30th edit saves again.
		if (++editCount >= refreshInterval) {
			editCount = 0
			viewModel.autoSaveDraft()
		}
	}

	companion object {
		fun create(): CreateQuestionFragment {
			return CreateQuestionFragment()
		}
	}
}
