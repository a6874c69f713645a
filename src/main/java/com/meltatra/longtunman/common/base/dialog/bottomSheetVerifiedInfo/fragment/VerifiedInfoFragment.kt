/*
 * Shows the month and year in which an account was verified, read from the Parcelable Data that
 * newInstance stores under "EX_DATA". The text is filled once, in onViewCreated through
 * bindVerifiedDate, and the binding lives only between onCreateView and onDestroyView.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSheetVerifiedInfo.fragment

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.VerifiedBinding2
import app.fragment2.ContextFragment
import com.meltatra.longtunman.R
import util.getParcelableCompat
import java.util.Calendar
import timeformat.formatMonthYear
import app.brarenix.ViewData

class VerifiedInfoFragment : ContextFragment() {

    /**
     * accountVerifiedTime is written with writeSerializable, which accepts null, so a null time
     * survives the round trip and reads back as null; statTarget follows it and must be read
     * second.
     */
    data class Data(
        val accountVerifiedTime: Calendar?,
        override val statTarget: String
    ) : ViewData, Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(accountVerifiedTime)
            dest.writeString(statTarget)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * The cast to Calendar? depends on writeToParcel above having written this value; any
             * other serialized type at this position fails the cast.
             */
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.readSerializable() as Calendar?,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {

        fun newInstance(data: Data): VerifiedInfoFragment {
            return VerifiedInfoFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("EX_DATA", data)
                }
            }
        }
    }

    private var binding: VerifiedBinding2? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    @Suppress("NullableExtendsPlatformType")
    private val _binding: VerifiedBinding2
        get() = binding!!

    /**
     * Null when the fragment was built without newInstance; bindVerifiedDate then leaves the text
     * empty.
     */
    private val data: Data?
        get() = arguments?.getParcelableCompat("EX_DATA", Data::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = VerifiedBinding2.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindVerifiedDate()
    }

    /**
     * The formatted month-year string becomes the format argument of
     * R.string.account__verified_date, and orEmpty turns a null result into an empty string.
     */
    private fun bindVerifiedDate() {
        // When accountVerifiedTime is null, formatMonthYear is skipped and the text is left
        // empty.
        _binding.tvVerifiedDate.text = data?.accountVerifiedTime?.formatMonthYear()?.let { getString(R.string.account__verified_date, it) }.orEmpty()
    }
}
