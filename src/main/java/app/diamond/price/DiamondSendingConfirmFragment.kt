/*
 * Shows a confirmation screen for sending a quantity of diamonds and reports the user's
 * confirmation to the parent fragment. newInstance packs the sender identity, receiver details,
 * receiver photo and quantity into the arguments bundle. onViewCreated reads those arguments and
 * subscribes to the sender's account data, fetched on the io scheduler and delivered on the main
 * thread. Each emission runs bindConfirmData, which fills the sender, receiver and quantity views
 * and then wires the confirm button. A confirm tap is forwarded to the parent through
 * ConfirmListener, and the view binding exists only between onCreateView and onDestroyView.
 */
package app.diamond.price

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.feed.util.ParcelableCompat
import app.binding.FragmentDiamondSendingConfirmBinding
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import data.account.AccountSelectorSource
import data.account.AccountSelectorSource.AccountSelectorData
import app.analytics5.setDebouncedClickListener
import format.formatNumber
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

@AndroidEntryPoint
public class DiamondSendingConfirmFragment : HiltFragmentBaseTwo() {

    /**
     * Must be implemented by the parent fragment, because onAttach casts the parent to this type.
     */
    public interface ConfirmListener {

        public fun onConfirm()
    }

    private var listener: ConfirmListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentDiamondSendingConfirmBinding? = null
    @Inject
    public lateinit var accountSelectorHelper: AccountSelectorSource

    private fun getBinding(): FragmentDiamondSendingConfirmBinding = binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = getParentFragment()
        // This is a hard cast, so attaching with no parent, or under a parent that does not
        // implement ConfirmListener, throws here.
        listener = targetFragment as ConfirmListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiamondSendingConfirmBinding.inflate(inflater, container, false)
        return getBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer references the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val receiverArguments = arguments
        // Without arguments nothing is bound, and the confirm button never gets a click listener.
        if (receiverArguments != null) {
            val sendingIdentityId =
                receiverArguments.getString("DIAMOND_SENDING_IDENTITY_ID")
            // The type travels as an enum ordinal, and -1 is the fallback when newInstance got a
            // null type. For example, ordinal 2 maps back to AuthorType.entries[2], while -1 maps
            // to null.
            val sendingIdentityTypeId = receiverArguments.getInt(
                "DIAMOND_SENDING_IDENTITY_TYPE",
                -1
            )
            val sendingIdentityType =
                if (sendingIdentityTypeId == -1) null else AuthorType.entries[sendingIdentityTypeId]
            // The sender id is asserted non-null here. Delivery on the main thread is needed
            // because bindConfirmData writes to views, and every emission rebinds the screen.
            val disposable = accountSelectorHelper.observeAccounts(
                sendingIdentityId!!,
                sendingIdentityType
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ accountSelectorData -> bindConfirmData(receiverArguments, sendingIdentityId, accountSelectorData) }, { ignoreError(it) })
            getDisposables().add(disposable)
        }
    }

    private fun bindConfirmData(receiverArguments: Bundle, sendingIdentityId: String, accountSelectorData: AccountSelectorData) {
        val receiverIdentityId =
            receiverArguments.getString("DIAMOND_SENDING_RECEIVER_IDENTITY_ID")
        val receiverIdentityName =
            receiverArguments.getString("DIAMOND_SENDING_RECEIVER_IDENTITY_NAME")
        val receiverIdentityPhoto = ParcelableCompat.getParcelableCompat(
            receiverArguments,
            "DIAMOND_SENDING_RECEIVER_IDENTITY_PHOTO",
            PhotoInfo::class.java
        )
        val quantity = receiverArguments.getInt("DIAMOND_SENDING_QUANTITY")
        getBinding().consumedTo.text = accountSelectorData.accountName ?: ""
        getBinding().sendTo.text = receiverIdentityName
        // Exactly one of the sender photo and the anonymous icon is visible: a named account shows
        // its photo, and an anonymous sender shows only the icon.
        if (!accountSelectorData.isAnonymous) {
            getBinding().senderPhoto.showAccount(
                accountSelectorData.accountPhotoS,
                accountSelectorData.accountName ?: "",
                sendingIdentityId
            )
            getBinding().anonymousIcon.visibility = View.GONE
            getBinding().senderPhoto.visibility = View.VISIBLE
        } else {
            getBinding().anonymousIcon.visibility = View.VISIBLE
            getBinding().senderPhoto.visibility = View.GONE
        }
        getBinding().receiverPhoto.showAccount(
            receiverIdentityPhoto,
            receiverIdentityName,
            receiverIdentityId
        )
        // The same quantity fills both fields. For example, a quantity of 50 shows
        // formatNumber(50) in the mineral text and in the diamond text.
        getBinding().mineral.text = formatNumber(quantity)
        getBinding().diamond.text = formatNumber(quantity)
        // The confirm button is wired only once account data arrives, and each later emission
        // registers the listener again.
        setupConfirmClick()
    }

    private fun setupConfirmClick() {
        setDebouncedClickListener(
            getBinding().btnConfirm,
            { getConfirmEventName() },
            { view -> onConfirmClick(view) }
        )
    }

    private fun getConfirmEventName(): String? {
        return null
    }

    private fun onConfirmClick(v: View) {
        listener?.onConfirm()
    }

    private fun ignoreError(throwable: Throwable) {
    }

    public companion object {

        /**
         * sendingIdentityId is nullable here, but onViewCreated asserts that it is non-null.
         */
        public fun newInstance(
            sendingIdentityId: String?,
            sendingIdentityType: AuthorType?,
            receiverIdentityId: String,
            receiverIdentityName: String,
            receiverIdentityPhoto: PhotoInfo?,
            quantity: Int
        ): DiamondSendingConfirmFragment {
            return DiamondSendingConfirmFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "DIAMOND_SENDING_IDENTITY_ID",
                        sendingIdentityId
                    )
                    // The key is written only for a non-null type, so reading it back falls to the
                    // -1 default and yields a null type.
                    if (sendingIdentityType != null) {
                        putInt(
                            "DIAMOND_SENDING_IDENTITY_TYPE",
                            sendingIdentityType.ordinal
                        )
                    }
                    putString(
                        "DIAMOND_SENDING_RECEIVER_IDENTITY_ID",
                        receiverIdentityId
                    )
                    putString(
                        "DIAMOND_SENDING_RECEIVER_IDENTITY_NAME",
                        receiverIdentityName
                    )
                    // The photo may be null and is handed to receiverPhoto.showAccount unchanged.
                    putParcelable(
                        "DIAMOND_SENDING_RECEIVER_IDENTITY_PHOTO",
                        receiverIdentityPhoto
                    )
                    putInt(
                        "DIAMOND_SENDING_QUANTITY",
                        quantity
                    )
                }
            }
        }
    }
}
