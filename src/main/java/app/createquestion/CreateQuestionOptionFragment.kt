/*
 * Shows the category, topic and location rows for a question being created, reading current values
 * from the host's shared question state and writing location changes back to it. Category and
 * topic clicks are handed to the host through CreateQuestionOptionFlowListener. A location click
 * launches the location-tag activity, and its result either loads the chosen location off the main
 * thread and applies it, or clears the stored id. The view binding is only valid between
 * onCreateView and onDestroyView. The host must implement both AccountProvider and the listener
 * interface, since every lookup casts requireHostContext() to one of them.
 */
package app.createquestion

import app.di.InjectedFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.CreateQuestionOptionBinding
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.locationTag.activity.LocationTagActivity
import com.meltatra.longtunman.feature.topic.data.TopicData
import app.feed12.LocationFragment
import locationtag.LocationTagFragment
import app.account.api.AccountInfo
import app.account.api.AccountProvider
import app.analytics2.LocationRepository
import app.analytics5.setDebouncedClickListener
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import app.question.create.CreateQuestionContract
import app.screen2.ScreenNamed

class CreateQuestionOptionFragment : InjectedFragment(), ScreenNamed, AccountInfo {

  /**
   * Implemented by the host; the fragment reaches it only by casting the host context.
   */
  interface CreateQuestionOptionFlowListener {
    fun openTopicPicker()
    fun openCategoryPicker()
  }

  companion object {
    fun create(): CreateQuestionOptionFragment {
      return CreateQuestionOptionFragment()
    }
  }

  override val screenName: String = "question_create:option"

  @Inject
  lateinit var locationManager: LocationRepository

  private var _binding: CreateQuestionOptionBinding? = null
  /**
   * Throws a NullPointerException if used before onCreateView or after onDestroyView, which
   * includes the asynchronous location callbacks.
   */
  private val binding get() = _binding!!

  override fun getTitle4(): String {
    return "nav:save"
  }

  override fun getSubtitle(): String? {
    return null
  }

  override fun isEnabled(): Boolean {
    return true
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    _binding = CreateQuestionOptionBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Releases the destroyed view's binding; a later inflate creates a fresh one.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    bindClickListeners()
    renderSelections()
  }

  private fun bindClickListeners() {
    // Each row takes its tracking-name function and its handler as function references.
    binding.category.setDebouncedClickListener(::categoryTrackingName, ::onCategoryClicked)
    binding.topic.setDebouncedClickListener(::topicTrackingName, ::onTopicClicked)
    binding.location.setDebouncedClickListener(::locationTrackingName, ::onLocationClicked)
  }

  private fun categoryTrackingName(): String = "question_create:option:category"

  private fun onCategoryClicked(view: View) {
    getOptionListener().openCategoryPicker()
  }

  private fun topicTrackingName(): String = "question_create:option:topic"

  private fun onTopicClicked(view: View) {
    getOptionListener().openTopicPicker()
  }

  private fun locationTrackingName(): String = "question_create:option:location"

  private fun onLocationClicked(view: View) {
    val intent = LocationTagActivity.createIntent(requireViewContext())
    // Passes the currently stored location id and the QUESTION creating type, so the picker
    // receives the existing selection.
    intent.putExtras(
      LocationTagFragment.createArgs(
        getFlowProtocol().data.question.locationId,
        LocationTagFragment.CreatingType.QUESTION,
      ),
    )
    locationTagLauncher.launch(intent)
  }

  /**
   * Registered in a property initializer, which runs during fragment construction, as AndroidX
   * requires registerForActivityResult to be called before the fragment is started.
   */
  private val locationTagLauncher = registerForActivityResult(LocationTagActivity.SelectLocationContract()) { result ->
    onLocationResult(result)
  }

  private fun renderSelections() {
    binding.location.binding.valueText.visibility = View.VISIBLE
    // Shows an empty value when no location is stored.
    binding.location.binding.valueText.text = getFlowProtocol().data.question.locationName ?: ""
    binding.category.binding.valueText.visibility = View.VISIBLE
    // Falls back to R.string.all__none when no category name is stored.
    binding.category.binding.valueText.text = getFlowProtocol().data.question.categoryName ?: requireViewContext().getString(R.string.all__none)

    val topicSelectedList = getFlowProtocol().data.question.topicSelectedList
    // Only the first three topics are named. For example, five topics A to E give "A, B, C", which
    // is then formatted into create_post__option_community_selected, while two topics show just
    // "A, B".
    val topics = topicSelectedList.filterIndexed { index, topicData ->
      index < 3
    }
    val first = topics.joinToString(", ") { topicDisplayName(it) }
    // With no topics selected, setTextDesc is not called and the row keeps whatever description it
    // already had.
    if (topicSelectedList.isNotEmpty()) {
      binding.topic.setTextDesc(if (topicSelectedList.size > 3) getString(R.string.create_post__option_community_selected, first) else first)
    }
  }

  private fun onLocationResult(result: LocationTagActivity.SelectLocationResult) {
    when (result) {
      is LocationTagActivity.SelectLocationResult.Success -> {
        // A location is loaded only when both the id and the local flag are present; any other
        // Success clears the stored id.
        if (result.locationId != null && result.isLocationLocal != null) {
          // The lookup is subscribed on the io scheduler and observed on the main thread because
          // applyLocation updates views. The subscription is kept in disposables().
          locationManager.loadLocation(result.locationId, result.isLocationLocal)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ applyLocation(it) }, { ignoreError(it) })
            .let {
              disposables().add(it)
            }
        } else {
          // Clears only _locationId through a copy; the row text is reset separately on the next
          // line.
          getFlowProtocol().data.question.updateData(getFlowProtocol().data.question.copy(_locationId = null))
          binding.location.binding.valueText.text = ""
        }
      }
      LocationTagActivity.SelectLocationResult.Cancel -> {
        // No op.
      }
    }
  }

  private fun applyLocation(sw: LocationFragment) {
    // Stores only the loaded location's id in the question data; its name goes to the row text.
    getFlowProtocol().data.question.updateData(
      getFlowProtocol().data.question.copy(
        _locationId = sw.locationShortFragment.id,
      ),
    )

    binding.location.binding.valueText.text = sw.locationShortFragment.name
  }

  // A failed lookup leaves the current location unchanged.
  private fun ignoreError(error: Throwable) {
  }

  override fun getIconUrl(): String {
    return getString(R.string.question__create_title)
  }

  override fun getUrl(): String {
    // A null questionId means a new question, so the submit label is used; an existing question
    // gets the save label.
    return if (getFlowProtocol().questionId == null) getString(R.string.create_post__article_submit_post) else getString(R.string.all__save)
  }

  private fun getFlowProtocol(): CreateQuestionContract {
    // Throws ClassCastException if the host is not an AccountProvider.
    return (requireHostContext() as AccountProvider).accountInfo
  }

  private fun getOptionListener(): CreateQuestionOptionFlowListener {
    return requireHostContext() as CreateQuestionOptionFlowListener
  }

  private fun topicDisplayName(it: TopicData): CharSequence {
    return it.topicName
  }
}
