/*
 * Fills the body of the institution info sheet. It reads the Data that newInstance placed in its
 * arguments and, once the view exists, sets an icon, a label and a description that depend on
 * whether the account is a financial institution or a listed company. The binding lives only
 * between onCreateView and onDestroyView, so every view access must fall inside that span. Data
 * also carries a statTarget string that it exposes through ViewData.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetInvestInstitutionInfo.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.brarenix.ViewData
import util.getParcelableCompat
import app.schema.PageOfficialAccountTypeEnum
import app.config5.RemoteConfigRepository
import app.binding.InvestInstitutionBinding
import androidx.core.content.ContextCompat
import app.fragment2.ContextFragment
import com.meltatra.longtunman.R
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class InvestInstitutionInfoFragment : ContextFragment() {

    companion object Factory {

        fun newInstance(data: Data) =
            InvestInstitutionInfoFragment()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable("EX_DATA", data)
                    }
                }
    }


    @Inject
    lateinit var tracker: RemoteConfigRepository

    private var binding: InvestInstitutionBinding? = null
    /**
     * Throws if used after onDestroyView has set binding to null.
     */
    private val getBinding
        get() = binding!!

    /**
     * This is null when there are no arguments or no "EX_DATA" entry, and in that case
     * onViewCreated leaves the inflated layout untouched.
     */
    private val data
        get() = arguments?.getParcelableCompat("EX_DATA", Data::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InvestInstitutionBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data?.let {
            // The three financial account types share one icon and one pair of texts,
            // listed_company swaps in its own set, and UNKNOWN__ changes nothing.
            when (it.pageOfficialAccount) {
                PageOfficialAccountTypeEnum.bank,
                PageOfficialAccountTypeEnum.broker,
                PageOfficialAccountTypeEnum.insurance -> {
                    // The icon goes in the left slot only; passing null for top, right and bottom
                    // leaves those empty, and intrinsic bounds size the icon from the drawable
                    // itself.
                    getBinding.tvPageFinancialInstitution.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireUnwrappedContext(), R.drawable.ic_invest_institution),
                        null,
                        null,
                        null
                    )
                    getBinding.tvPageFinancialInstitution.text = getString(R.string.feed__page_institution)
                    getBinding.tvDescription.text = getString(R.string.invest__institution_description)
                }
                PageOfficialAccountTypeEnum.listed_company -> {
                    getBinding.tvPageFinancialInstitution.setCompoundDrawablesWithIntrinsicBounds(
                        ContextCompat.getDrawable(requireUnwrappedContext(), R.drawable.ic_invest_listed_company),
                        null,
                        null,
                        null
                    )

                    getBinding.tvPageFinancialInstitution.text = getString(R.string.feed__page_listed_company)
                    getBinding.tvDescription.text = getString(R.string.invest__listed_company_description)
                }
                PageOfficialAccountTypeEnum.UNKNOWN__ -> {

                }
            }
        }
    }

    /**
     * Parcelable so it can travel in the fragment arguments and be restored with them when the
     * fragment is recreated.
     */
    @Parcelize
    data class Data(
        val pageOfficialAccount : PageOfficialAccountTypeEnum,
        override val statTarget: String
    ) : ViewData, Parcelable

}
