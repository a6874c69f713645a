/*
 * Shows a bottom sheet about an official investment account. The factory packs a parcelable Data
 * into the arguments under "EX_DATA", createInitialFragment hands that same Data to
 * InvestInstitutionInfoFragment as the sheet's content, and onViewCreated picks the sheet title
 * from the account type. The Data must be in the arguments before the base sheet asks for its
 * initial fragment, or the non-null assertion there throws.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetInvestInstitutionInfo.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import util.getParcelableCompat
import app.schema.PageOfficialAccountTypeEnum
import app.binding.FragmentInvestInstitutionInfoBottomSheetDialogBinding
import app.di.InjectedSheet
import com.branotix.core.authentication.CurrentUserProvider
import com.meltatra.longtunman.R
import javax.inject.Inject

class InvestInstitutionInfoBottomSheetFragment : InjectedSheet() {
    companion object Factory {
        /**
         * This sheet and the inner fragment both read the key "EX_DATA", so both factories must
         * keep writing under that name.
         */
        fun newInstance(data: InvestInstitutionInfoFragment.Data) =
            InvestInstitutionInfoBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EX_DATA", data)
                }
            }
    }

    override fun shouldExpandFully(): Boolean = ready

    @Inject
    lateinit var currentUserProvider: CurrentUserProvider

    private var ready = false

    private var binding: FragmentInvestInstitutionInfoBottomSheetDialogBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because binding is cleared there.
     */
    private val getBinding
        get() = binding!!

    /**
     * Re-read from the arguments on every access; it is null when the sheet was built without the
     * factory.
     */
    private val data
        get() = arguments?.getParcelableCompat("EX_DATA", InvestInstitutionInfoFragment.Data::class.java)

    override fun createInitialFragment(): Fragment =
        InvestInstitutionInfoFragment.newInstance(data = data!!)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentInvestInstitutionInfoBottomSheetDialogBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Bank, broker and insurance share one institution title and listed companies get their own;
     * for UNKNOWN__ the title keeps whatever the layout inflated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data?.let {
            when (it.pageOfficialAccount) {
                PageOfficialAccountTypeEnum.bank,
                PageOfficialAccountTypeEnum.broker,
                PageOfficialAccountTypeEnum.insurance -> {
                    getBinding.title.text = getString(R.string.invest__institution_title)
                }
                PageOfficialAccountTypeEnum.listed_company -> {
                    getBinding.title.text = getString(R.string.invest__listed_company_title)
                }
                PageOfficialAccountTypeEnum.UNKNOWN__ -> {

                }
            }
        }


    }

}
