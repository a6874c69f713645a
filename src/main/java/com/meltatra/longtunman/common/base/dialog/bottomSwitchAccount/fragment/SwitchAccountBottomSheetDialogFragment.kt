/*
 * Shows an account picker in a bottom sheet and reports the chosen account back to a listener.
 * Callers build it through newInstance, which stores the parcelable Data in the arguments and sets
 * the listener. Data is read lazily and fills the embedded AccountListFragment's arguments and the
 * optional title. The account list calls back into this fragment, which forwards the choice and
 * dismisses itself. onAttach swaps in a parent fragment or activity listener when one exists.
 */
package com.meltatra.longtunman.common.base.dialog.bottomSwitchAccount.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import account.list.AccountListFragment
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import app.binding.SwitchAccountBottomSheetDialogBinding
import app.schema.PageOfficialAccountTypeEnum
import util.getParcelableCompat
import java.util.Calendar

class SwitchAccountBottomSheetDialogFragment : Hilt_SwitchAccountBottomSheetDialogFragment(), AccountListFragment.AccountListCallback {

    interface SwitchAccountListener : AccountListFragment.AccountListCallback

    /**
     * Launch options, carried through the fragment arguments so they survive the framework
     * recreating the fragment.
     */
    data class Data(
        val title: String? = null,
        val accountId: String?,
        val accountType: AuthorType?,
        val isIncludeAnonymous: Boolean,
        val isShowInboxSubscriptionUnreadCount: Boolean,
        val isLoadCurrentuser: Boolean = true,
    ) : Parcelable {
        override fun describeContents() = 0
        /**
         * The field order here must match the read order in createFromParcel exactly. Booleans are
         * stored as 1 or 0 and read back as "not 0".
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(accountId)
            parcel.writeParcelable(accountType, flags)
            parcel.writeInt(if (isIncludeAnonymous) 1 else 0)
            parcel.writeInt(if (isShowInboxSubscriptionUnreadCount) 1 else 0)
            parcel.writeInt(if (isLoadCurrentuser) 1 else 0)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR = object : Parcelable.Creator<Data> {
                // The arguments are positional, in constructor order (title, accountId,
                // accountType, then the three flags), mirroring the write order.
                override fun createFromParcel(parcel: Parcel) = Data(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(Data::class.java.classLoader),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                )

                override fun newArray(size: Int) = arrayOfNulls<Data?>(size)
            }
        }
    }


    private var isFullscreen = false
    /**
     * Returned as-is by getDefaultState.
     */
    private val collapsedHeight = 4
    /**
     * Set by newInstance and possibly replaced in onAttach. It is null when neither was supplied,
     * and calls through it are then skipped.
     */
    private var listener: SwitchAccountListener? = null

    private var binding: SwitchAccountBottomSheetDialogBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, when binding is null.
     */
    private val binder get() = checkNotNull(binding)
    /**
     * First read in createInitialFragment or onViewCreated. After that it is cached for the
     * fragment's lifetime.
     */
    private val data: Data by lazy { readData() }

    companion object {
        private const val IN_EX_DATA = "IN_EX_DATA"

        fun newInstance(
            data: Data,
            listener: SwitchAccountListener
        ): SwitchAccountBottomSheetDialogFragment {
            // The listener lives only in this instance's field. The arguments bundle carries only
            // Data.
            return SwitchAccountBottomSheetDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(IN_EX_DATA, data)
                }
                this.setListener(listener)
            }
        }
    }

    private fun setListener(listener: SwitchAccountListener) {
        this.listener = listener
    }

    private fun Fragment.readData(): Data {
        val data = arguments?.getParcelableCompat(IN_EX_DATA, Data::class.java)
        // Fails with IllegalStateException when the arguments lack IN_EX_DATA, for example if the
        // fragment was created without newInstance.
        return checkNotNull(data)
    }


    override fun onCommunityChosen(
        id: String?,
        type: AuthorType?,
        name: String?,
        photos: PhotoInfo?,
        pageOfficialAccountType: PageOfficialAccountTypeEnum?,
        accountVerifiedTime: Calendar?,
    ) {
        // Forwards before dismissing, so the listener sees the choice while the sheet is still
        // attached.
        listener?.onCommunityChosen(id, type, name, photos, pageOfficialAccountType, accountVerifiedTime)
        dismiss()
    }

    override fun onAccountIdChanged(id: String) {
        // Closes the sheet without notifying the listener.
        dismiss()
    }

    override fun createInitialFragment(): Fragment = AccountListFragment.FACTORY.newInstance(
        data.accountId,
        data.accountType,
        data.isIncludeAnonymous,
        data.isShowInboxSubscriptionUnreadCount,
        data.isLoadCurrentuser,
    )

    override fun shouldExpandFully() = isFullscreen
    override fun getDefaultState() = collapsedHeight

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Keep the listener given to newInstance when neither host implements it
        val attachedListener = (parentFragment as? SwitchAccountListener)
            ?: (activity as? SwitchAccountListener)
        if (attachedListener != null) {
            listener = attachedListener
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SwitchAccountBottomSheetDialogBinding.inflate(inflater, container, false)
        return binder.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        data.title?.let {
            binder.tvTitle.text = it
        }
    }
}
