/*
 * Shows a disclaimer text in a bottom sheet. The factory stores the text in the arguments under
 * "IN_EX_DISCLAIMER", and createInitialFragment reads it back and hands it to a DisclaimerContent.
 * The DisclaimerListener callback onCloseRequested dismisses the sheet. The binding exists only
 * between onCreateView and onDestroyView.
 */
package ui.disclaimer

import app.ui.sheet.BaseBottomSheetDialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.FragmentBaseBottomSheetDialogBinding

class DisclaimerBottomSheet : BaseBottomSheetDialogFragment(),
    DisclaimerContent.DisclaimerListener {

    companion object Factory {
        fun create(disclaimer: String): DisclaimerBottomSheet {
            return DisclaimerBottomSheet().apply {
                arguments = Bundle().also {
                    it.putString("IN_EX_DISCLAIMER", disclaimer)
                }
            }
        }
    }

    private var binding: FragmentBaseBottomSheetDialogBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseBottomSheetDialogBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCloseRequested() {
        dismiss()
    }

    override fun createInitialFragment(): Fragment {
        // A missing argument becomes an empty string, so DisclaimerContent.create always receives
        // non-null text.
        val disclaimer = requireArguments().getString("IN_EX_DISCLAIMER").orEmpty()
        return DisclaimerContent.create(disclaimer)
    }

}
