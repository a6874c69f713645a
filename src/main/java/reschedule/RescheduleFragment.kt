/*
 * Shows the reschedule screen, whose content is a child fragment created from this fragment's own
 * arguments. The screen is dismissed when the child reports a reschedule or when the cancel text
 * is clicked. newInstance builds those arguments.
 */
package reschedule

import app.hilt.fragmentbase.HiltFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.RescheduleBottomSheetBinding
import com.branotix.core.model.AuthorType
import app.analytics5.setDebouncedClickListener
import app.fragment.hilt2.RescheduleFragment as RescheduleContentFragment

class RescheduleFragment: HiltFragmentBase(), RescheduleContentFragment.Listener {

    private var binding: RescheduleBottomSheetBinding? = null
    /**
     * This non-null accessor is valid only between onCreateView and onDestroyView; using it
     * outside that window throws a NullPointerException.
     */
    private val _binding get() = binding!!

    private val noText: String? get() = null

    /**
     * Passes on the bundle built by newInstance, so the content fragment gets the article id, the
     * author id and the author type.
     */
    override fun createInitialFragment(): Fragment = RescheduleContentFragment.newInstance(arguments)

    override fun onInitialFragmentReady(fragment: Fragment) {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RescheduleBottomSheetBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the binding does not outlive the view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupCancelButton()
    }

    override fun onRescheduled() {
        dismiss()
    }

    private fun setupCancelButton() {
        _binding.cancelText.setDebouncedClickListener(
            viewTag = { noText },
            listener = ::onCancelClicked,
        )
    }

    private fun onCancelClicked(view: View) = dismiss()

    companion object {
        fun newInstance(
            articleId: String,
            authorId: String,
            authorType: AuthorType
        ): RescheduleFragment = RescheduleFragment().apply {
            arguments = Bundle().apply {
                putString("RESCHEDULE_ARTICLE_ID", articleId)
                putString("RESCHEDULE_AUTHOR_ID", authorId)
                // Stored as the enum ordinal, so the reader must map it back using the same
                // constant order.
                putInt("RESCHEDULE_AUTHOR_TYPE", authorType.ordinal)
            }
        }
    }
}
