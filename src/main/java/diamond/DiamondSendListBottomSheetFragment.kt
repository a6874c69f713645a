/*
 * Hosts a diamond send list in a bottom sheet that cannot be hidden and starts collapsed. The
 * first child is a DiamondSendListFragment built from the article id in the arguments, and each
 * count it reports updates the title. The view binding exists only between onCreateView and
 * onDestroyView. Destroying the fragment also finishes its activity.
 */
package diamond

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentDiamondSendListBottomSheetDialogBinding
import app.analytics5.setDebouncedClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meltatra.longtunman.R
import app.feed.util.FormattedCountText
import app.diamond3.DiamondSendListFragment
import app.fragment3.HiltFragment
import format.formatLong

class DiamondSendListBottomSheetFragment : HiltFragment(),
    DiamondSendListFragment.OnDiamondSentListener {

    private var _binding: FragmentDiamondSendListBottomSheetDialogBinding? = null
    /**
     * Throws if read outside the span from onCreateView to onDestroyView, because _binding is null
     * then.
     */
    private val binding get() = _binding!!

    override fun isHideable(): Boolean =
        false

    override fun getDefaultState(): Int =
        BottomSheetBehavior.STATE_COLLAPSED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDiamondSendListBottomSheetDialogBinding.inflateWithParent(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the host activity is finished here, closing the sheet also ends the screen.
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCloseButton()
    }

    private fun setupCloseButton() {
        binding.btnClose.setDebouncedClickListener({ null }) {
            dismissAllowingStateLoss()
        }
    }

    override fun onDiamondSent(diamondCount: Long?) {
        // A positive count is formatted by FormattedCountText with the two title strings and
        // formatLong. A null, zero or negative count, for example 0, falls back to the plain title
        // string.
        binding.tvTitle.text = diamondCount?.takeIf { it > 0 }
            ?.let { validDiamondCount ->
                FormattedCountText.formatLongCountWithUnit(
                    count = validDiamondCount,
                    context = requireUnwrappedContext(),
                    firstUnitStringResId = R.string.diamond__send_list_title_one,
                    secondUnitStringResId = R.string.diamond__send_list_title
                ) { count -> formatLong(count) }
            }
            ?: resources.getString(R.string.diamond__send_list_title)
    }

    override fun createInitialFragment(): Fragment {
        // The arguments must hold DIAMOND_SEND_LIST_ARTICLE_ID. If the arguments or that key are
        // missing, the !! throws NullPointerException.
        return DiamondSendListFragment.newInstance(
            arguments?.getString(
                "DIAMOND_SEND_LIST_ARTICLE_ID"
            )!!
        )
    }

    companion object {

        fun newInstance(bundle: Bundle?): DiamondSendListBottomSheetFragment {
            return DiamondSendListBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }
}
