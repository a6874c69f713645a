/*
 * Hosts VerifiedInfoFragment in a bottom sheet supplied by InjectedSheet, taking its Data from the
 * "EX_DATA" argument that newInstance sets. The sheet inflates its own layout, passes the nested
 * Data to the child fragment through createInitialFragment, and uses shouldExpandFully to report
 * whether it should open at full height.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetVerifiedInfo.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.binding.VerifiedInfoBottomSheetBinding
import app.di.InjectedSheet
import util.getParcelableCompat
import app.brarenix.ViewData

class VerifiedInfoBottomSheetDialogFragment : InjectedSheet() {

    /**
     * The nested Data is written inline, with no length or marker, so createFromParcel must read
     * it first through VerifiedInfoFragment.Data.CREATOR and only then read statTarget; changing
     * the field order in either Data breaks the other.
     */
    data class Data(
        val verifiedInfoData: VerifiedInfoFragment.Data,
        override val statTarget: String
    ) : ViewData, Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            verifiedInfoData.writeToParcel(dest, flags)
            dest.writeString(statTarget)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    VerifiedInfoFragment.Data.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {

        fun newInstance(data: Data): VerifiedInfoBottomSheetDialogFragment {
            return VerifiedInfoBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EX_DATA", data)
                }
            }
        }
    }

    private var binding: VerifiedInfoBottomSheetBinding? = null
    @Suppress("NullableExtendsPlatformType")
    private val _binding: VerifiedInfoBottomSheetBinding
        get() = binding!!

    /**
     * Returned by shouldExpandFully; it starts false.
     */
    private var fullHeight = false

    private val data: Data?
        get() = arguments?.getParcelableCompat("EX_DATA", Data::class.java)

    override fun createInitialFragment(): Fragment {
        // Throws if the sheet was created without newInstance, because the arguments then hold no
        // Data.
        return VerifiedInfoFragment.newInstance(data!!.verifiedInfoData)
    }

    override fun shouldExpandFully(): Boolean {
        return fullHeight
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerifiedInfoBottomSheetBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the sheet keeps no reference to its destroyed view; _binding throws until
        // onCreateView runs again.
        binding = null
    }
}
