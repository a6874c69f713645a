/*
 * Hosts the follow setting for a security in a bottom sheet. The factory stores a Data wrapper in
 * the arguments, and createInitialFragment unwraps it and passes the inner
 * InvestSecurityFollowFragment data to the content fragment. This sheet listens for that fragment
 * to report that the follow state has settled. When it does, the sheet shows a banner over the
 * activity and dismisses itself.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetInvestSecurityFollow.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.brarenix.ViewData
import util.getParcelableCompat
import app.base2.BaseActivity
import app.binding.InvestSecurityFollowBottomSheetBinding
import app.ui.alert.AlertFactory
import app.di.InjectedSheet
import com.meltatra.longtunman.R
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class InvestSecurityFollowBottomSheetDialogFragment :
    InjectedSheet(),
    InvestSecurityFollowFragment.Listener {

    companion object Factory {
        /**
         * The caller's Bundle itself becomes the arguments and gains "EX_DATA", so any extra keys
         * the caller put there are kept; reusing that Bundle elsewhere would carry the entry too.
         */
        fun newInstance(data: Data, bundle: Bundle) =
            InvestSecurityFollowBottomSheetDialogFragment()
                .apply {
                    arguments = bundle.apply {
                        putParcelable("EX_DATA", data)
                    }
                }
    }

    fun isReady(): Boolean = ready
    @Inject
    lateinit var alertDialog: AlertFactory
    private var binding: InvestSecurityFollowBottomSheetBinding? = null
    private val getBinding
        get() = binding!!
    private val data
        get() = arguments?.getParcelableCompat("EX_DATA", Data::class.java)
    private var ready = false

    /**
     * Throws if the sheet was created without the factory, since data is asserted non-null here.
     */
    override fun createInitialFragment(): Fragment {
        return InvestSecurityFollowFragment
            .newInstance(data = data!!.investSecurityFollowData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InvestSecurityFollowBottomSheetBinding
            .inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * The banner text is fixed to the favorite-removed message. showMessage runs before dismiss so
     * that requireActivity is called while the sheet is still attached.
     */
    override fun onFollowSettled() {
        showMessage(R.string.banner__invest_favorite_removed)
        dismiss()
    }

    private fun showMessage(@StringRes messageRes: Int) {
        val activity = requireActivity()
        // The snackbar anchors on BaseActivity's content view; under any other host no message is
        // shown.
        val baseActivity = (activity as? BaseActivity)

        if (baseActivity != null) {
            alertDialog.snackBar(
                context = baseActivity,
                parentView = baseActivity.findViewById<View>(android.R.id.content)!!,
                message = baseActivity.getString(messageRes),
                action = null,
            )
        }

    }

    /**
     * Parcelable so the wrapper, including the nested follow data, survives in the arguments when
     * the sheet is recreated.
     */
    @Parcelize
    data class Data(
        val investSecurityFollowData: InvestSecurityFollowFragment.Data,
        override val statTarget: String
    ) : ViewData, Parcelable
}
