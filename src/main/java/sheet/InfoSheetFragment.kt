/*
 * A bottom sheet whose initial content is a TopicSearchFragment in DONE mode. Its close button
 * dismisses it, and the sheet is made hideable once the view exists. The binding is valid only
 * from onCreateView until onDestroyView.
 */
package sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import app.community.TopicSearchFragment
import app.executor2.AppExecutors
import app.binding.TagTopicBottomSheetDialogBinding
import app.di.InjectedSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import javax.inject.Inject

class InfoSheetFragment : InjectedSheet() {

  @Inject
  lateinit var appExecutors: AppExecutors

  private var _binding: TagTopicBottomSheetDialogBinding? = null
  /**
   * Reading this outside that window throws, because _binding is null there.
   */
  private val binding get() = _binding!!

  /**
   * Created once, when the sheet object is constructed, and returned by createInitialFragment.
   */
  private val topicSearchFragment = TopicSearchFragment.newInstance(TopicSearchFragment.SearchMode2.DONE, true)

  override fun createInitialFragment(): Fragment = topicSearchFragment

  private fun setupCloseButton() {
    binding.btnClose.setDebouncedClickListener(
        { getCloseText() },
        listener = ::onCloseClicked
    )
  }

  private fun onCloseClicked(v: View) {
    // Dismissing with state loss allowed means a close tap after the state is saved does not
    // throw.
    dismissAllowingStateLoss()
  }

  private fun getCloseText(): String? {
    return null
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    _binding = TagTopicBottomSheetDialogBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupCloseButton()
    // With no parent view, hideable is left unchanged, but the close button is already wired.
    val sheet = getParentView() ?: return
    BottomSheetBehavior.from(sheet).isHideable = true
  }

  companion object {
    fun newInstance(): InfoSheetFragment = InfoSheetFragment()
  }
}
