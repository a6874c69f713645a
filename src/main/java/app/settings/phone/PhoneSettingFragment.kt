/*
 * Shows the current phone number handed in through its arguments, and turns a tap on either change
 * control into a change request to the hosting activity. newInstance stores the number in the
 * argument bundle. onViewCreated reads it into the text view and wires the two click targets. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.settings.phone

import base.BaseFragment
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics5.setDebouncedClickListener
import app.binding.EditUserProfilePhoneMenuBinding
import app.screen2.ScreenNamed

class PhoneSettingFragment: BaseFragment(), ScreenNamed {

    override val screenName = "user_setting:account:phone"

    interface Host {
        fun onChangeRequested()
    }

    private var _binding: EditUserProfilePhoneMenuBinding? = null
    private val binding get() = _binding!!
    private var host: Host? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Stays null if the activity does not implement Host; taps then have no effect.
        this.host = activity as? Host

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = EditUserProfilePhoneMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showPhone()
        bindClickListeners()
    }

    private fun showPhone() {
        // With no stored number the text view keeps whatever the layout provides.
        this.getPhone()?.let {
            this.binding.tvPhoneNumber.text = it
        }
    }

    private fun notifyHost() {
        host?.onChangeRequested()
    }

    private fun bindClickListeners() {
        // Both the text and the detail icon route through notifyHost, so either one triggers the
        // same change request.
        binding.tvChangePhoneNumber.setDebouncedClickListener({ null }) {
            notifyHost()
        }
        binding.ivPhoneDetail.setDebouncedClickListener({ null }) {
            notifyHost()
        }
    }

    private fun getPhone(): String? {

       // The key must match the one newInstance writes, or the number is never found.
       return this.arguments?.getString("IN_EX_PHONE")
    }

    companion object {
        fun newInstance(phone: String?): PhoneSettingFragment {
            val args = Bundle()
            // A null phone is stored as null; getPhone then returns null and showPhone leaves the
            // text unchanged.
            args.putString("IN_EX_PHONE", phone)
            val fragment = PhoneSettingFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
