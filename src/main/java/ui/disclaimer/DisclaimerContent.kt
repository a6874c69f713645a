/*
 * Displays a disclaimer string passed in through its arguments and forwards taps on the close icon
 * to a DisclaimerListener. The factory stores the text under "IN_EX_DISCLAIMER", and the text is
 * shown once the view exists. The listener is looked up in onViewCreated, first from the parent
 * fragment and then from the host context.
 */
package ui.disclaimer

import base.BaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics5.setDebouncedClickListener
import app.binding.FragmentInvestDisclaimerBinding

class DisclaimerContent : BaseFragment() {

    companion object Factory {
        fun create(disclaimer: String): DisclaimerContent {
            return DisclaimerContent().apply {
                arguments = Bundle().also {
                    it.putString("IN_EX_DISCLAIMER", disclaimer)
                }
            }
        }
    }

    interface DisclaimerListener {
        fun onCloseRequested()
    }

    /**
     * Null when neither the parent fragment nor the host context implements DisclaimerListener;
     * close taps then do nothing.
     */
    private var listener: DisclaimerListener? = null

    private var binding: FragmentInvestDisclaimerBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInvestDisclaimerBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDisclaimer()
        // The listener is either the parent fragment or the host context
        listener = parentFragment as? DisclaimerListener
            ?: hostContext() as? DisclaimerListener
        requireBinding.ivClose.let { closeView ->
            closeView.setDebouncedClickListener(
                viewTag = { null },
                listener = {
                    listener?.onCloseRequested()
                })
        }
    }

    private fun showDisclaimer() {
        // Needs the binding set by onCreateView, which onViewCreated guarantees; requireArguments
        // throws if no arguments were set, while a missing key yields null text.
        requireBinding.tvDisclaimer.text = requireArguments().getString("IN_EX_DISCLAIMER")
    }
}
