/*
 * Lets the user pick how many diamonds to send and which account to send as, forwarding every
 * choice to the parent fragment through SendingListener. The screen offers four preset buttons
 * (10, 50, 100, 200), a custom-amount button, an account selector and a send button. Initial
 * values come from a DiamondSendingViewModel scoped to the parent fragment, and updateQuantity
 * refreshes the buttons and texts whenever a quantity is applied. The account subscription lives
 * in disposables2: onStop disposes it, and onStart rebuilds it while the view exists.
 * onViewCreated must run its setup before quantities are matched, because matching reads the
 * preset texts it sets.
 */
package app.diamond.price

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStoreOwner
import app.sending.DiamondSendingViewModel
import app.sending.SendingContract
import app.binding.FragmentDiamondSendingBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.share.createShare.view.AccountSelectorView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import data.account.AccountSelectorSource
import data.account.AccountSelectorSource.AccountSelectorData
import app.analytics5.setDebouncedClickListener
import format.formatNumber
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable

@AndroidEntryPoint
public class DiamondSendingFragment : HiltFragmentBaseThree() {

    /**
     * Optional for the parent, since onAttach uses a safe cast. Without a matching parent, every
     * click is silently dropped.
     */
    public interface SendingListener {

        public fun onAccountClick()

        public fun onQuantitySelected(quantity: Int)

        public fun onCustomQuantityClick()

        public fun onSendClicked()
    }

    private var binding: FragmentDiamondSendingBinding? = null
    @Inject
    public lateinit var accountSelectorHelper: AccountSelectorSource
    /**
     * The owner is the parent fragment, so this fragment and its parent share one view-model
     * instance. The delegate is lazy, and requireParentFragment throws if it is first read while
     * there is no parent.
     */
    private val viewModel: SendingContract by viewModels<DiamondSendingViewModel>(ownerProducer = { requireParentOwner() })
    private var listener: SendingListener? = null
    /**
     * Holds only the account subscription, kept apart from the base class's container so it can be
     * stopped in onStop and restarted in onStart.
     */
    private var disposables2: CompositeDisposable = CompositeDisposable()

    /**
     * In RxJava, a disposed CompositeDisposable immediately disposes anything added to it.
     * Replacing it with a fresh container keeps later subscriptions alive.
     */
    private fun getDisposables2(): CompositeDisposable {
        if (disposables2.isDisposed) {
            this.disposables2 = CompositeDisposable()
        }
        return disposables2
    }

    private fun getBinding(): FragmentDiamondSendingBinding = binding!!

    private fun requireParentOwner(): ViewModelStoreOwner = requireParentFragment()

    private fun loadAccountSelector(identityId: String?, authorType: AuthorType?) {
        // Ends any earlier subscription, so at most one is active. The getDisposables2 call below
        // then sees the disposed container and supplies a new one.
        getDisposables2().dispose()
        // The identity id is asserted non-null.
        val disposable = accountSelectorHelper.observeAccounts(identityId!!, authorType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ accountSelectorData -> onAccountSelectorData(accountSelectorData) }, { ignoreError(it) })
        getDisposables2().add(disposable)
    }

    private fun onAccountSelectorData(accountSelectorData: AccountSelectorData) {
        showAccountSelector(accountSelectorData)
    }

    private fun showAccountSelector(accountSelectorData: AccountSelectorData) {
        val accountName = accountSelectorData.accountName
        // A null account name is formatted as an empty string.
        getBinding().sendAsDisplayNameText.text =
            getString(R.string.diamond__sending_send_as_display_name, accountName ?: "")
        // An anonymous sender passes null, so the selector shows no account; selection callbacks
        // from the view are ignored.
        getBinding().selectedAccountView.bindAccount(
            if (!accountSelectorData.isAnonymous) {
                AccountSelectorView.AccountSelectorViewData(
                    AccountSelectorView.Account(
                        accountSelectorData.accountId,
                        accountSelectorData.accountType,
                        accountSelectorData.accountName ?: "",
                        accountSelectorData.accountPhotoS
                    ),
                    "",
                    accountSelectorData.pageOfficialAccount,
                    accountSelectorData.accountVerifiedTime
                )
            } else {
                null
            },
            { data -> ignoreAccountSelection(data) },
            2131231201
        )
    }

    private fun ignoreAccountSelection(data: AccountSelectorView.AccountSelectorViewData) {
    }

    private fun ignoreError(throwable: Throwable) {
    }

    /**
     * Public so a host can push a new quantity. Any amount below 10 disables sending: 5 shows the
     * "10 or more" message, while 50 enables the button with formatNumber(50).
     */
    public fun updateQuantity(quantity: Int, isCustomQuantity: Boolean) {
        if (quantity < 10) {
            getBinding().btnSent.isEnabled = false
            getBinding().btnSent.text =
                getString(R.string.diamond__sending_10_diamonds_or_more_must_be_sent)
        } else {
            getBinding().btnSent.isEnabled = true
            getBinding().btnSent.text = getString(
                R.string.diamond__sending_confirm_send_diamonds,
                formatNumber(quantity)
            )
        }
        // Resets the custom button to its default label each time, so an earlier custom amount
        // does not linger; only custom mode overwrites it with the number.
        getBinding().btnDiamondCustom.text =
            getString(R.string.diamond__sending_custom_diamonds_amount)
        if (isCustomQuantity) {
            updateSelectedButton(getBinding().btnDiamondCustom.tag)
            getBinding().btnDiamondCustom.text = formatNumber(quantity)
        } else if (quantity == getBinding().btnDiamond1.text.toString().toInt()) {
            updateSelectedButton(getBinding().btnDiamond1.tag)
        } else if (quantity == getBinding().btnDiamond2.text.toString().toInt()) {
            updateSelectedButton(getBinding().btnDiamond2.tag)
        } else if (quantity == getBinding().btnDiamond3.text.toString().toInt()) {
            updateSelectedButton(getBinding().btnDiamond3.tag)
        } else if (quantity == getBinding().btnDiamond4.text.toString().toInt()) {
            updateSelectedButton(getBinding().btnDiamond4.tag)
        }

        getBinding().tvMineralsWillBeConsumed.text = getString(
            R.string.diamond__sending_iap_will_be_consumed,
            formatNumber(quantity)
        )
    }

    // Preset buttons are tagged with their amount; the custom button is tagged with -1.
    private fun updateSelectedButton(quantityTag: Any?) {
        // Tags hold boxed Ints, and == compares them with equals. A tag of 50 therefore selects
        // only btnDiamond2, and -1 selects only the custom button.
        getBinding().btnDiamond1.isSelected = quantityTag == 10
        getBinding().btnDiamond2.isSelected = quantityTag == 50
        getBinding().btnDiamond3.isSelected = quantityTag == 100
        getBinding().btnDiamond4.isSelected = quantityTag == 200
        getBinding().btnDiamondCustom.isSelected = quantityTag == -1
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val targetFragment = getParentFragment()
        listener = targetFragment as? SendingListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiamondSendingBinding.inflate(inflater, container, false)
        return getBinding().getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStop() {
        super.onStop()
        // Stops account updates. onStart subscribes again.
        getDisposables2().dispose()
    }

    override fun onStart() {
        super.onStart()
        // The binding check skips starts that have no view. The disposed check stops the first
        // onStart after onViewCreated, which has already subscribed, from subscribing a second
        // time; after an onStop, it resubscribes.
        if (binding != null && disposables2.isDisposed) {
            loadAccountSelector(viewModel.getDraftText(), viewModel.getAuthorType())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This argument is required, and a missing value throws here.
        val receiverIdentityName =
            arguments?.getString("DIAMOND_SENDING_RECEIVER_IDENTITY_NAME")!!

        getBinding().tvSendToAccount.text = receiverIdentityName

        // Each button's text and tag must match: clicks send the parsed text, and
        // updateSelectedButton compares tags against literal amounts.
        getBinding().btnDiamond1.text = "10"
        getBinding().btnDiamond1.tag = 10

        getBinding().btnDiamond2.text = "50"
        getBinding().btnDiamond2.tag = 50

        getBinding().btnDiamond3.text = "100"
        getBinding().btnDiamond3.tag = 100

        getBinding().btnDiamond4.text = "200"
        getBinding().btnDiamond4.tag = 200

        getBinding().btnDiamondCustom.tag = -1
        setupClickListeners()
        loadAccountSelector(viewModel.getDraftText(), viewModel.getAuthorType())
        // Restores the view model's count, passing isSendingEnabled as the custom-quantity flag.
        updateQuantity(viewModel.getSelectedCount(), viewModel.isSendingEnabled())
        // When nothing is chosen yet, this simulates a tap on the 10 button, so the listener
        // receives 10 through the same path as a user tap.
        if (viewModel.getSelectedCount() == 0 && !viewModel.isSendingEnabled()) {
            getBinding().btnDiamond1.performClick()
        }
    }

    /**
     * Each click goes through setDebouncedClickListener. The event-name lambdas all return null.
     */
    private fun setupClickListeners() {
        setDebouncedClickListener(
            getBinding().btnDiamond1,
            { getDiamond1EventName() },
            { view -> onDiamond1Click(view) }
        )
        setDebouncedClickListener(
            getBinding().btnDiamond2,
            { getDiamond2EventName() },
            { view -> onDiamond2Click(view) }
        )
        setDebouncedClickListener(
            getBinding().btnDiamond3,
            { getDiamond3EventName() },
            { view -> onDiamond3Click(view) }
        )
        setDebouncedClickListener(
            getBinding().btnDiamond4,
            { getDiamond4EventName() },
            { view -> onDiamond4Click(view) }
        )
        setDebouncedClickListener(
            getBinding().btnDiamondCustom,
            { getCustomEventName() },
            { view -> onCustomDiamondsClick(view) }
        )
        setDebouncedClickListener(
            getBinding().selectedAccountView,
            { getAccountSelectorEventName() },
            { view -> onAccountSelectorClick(view) }
        )
        setDebouncedClickListener(
            getBinding().btnSent,
            { getSendEventName() },
            { view -> onSendClick(view) }
        )
    }

    private fun getDiamond1EventName(): String? {
        return null
    }

    private fun onDiamond1Click(v: View) {
        // Sends the button's text parsed as an Int, which is 10 for this button.
        listener?.onQuantitySelected(getBinding().btnDiamond1.text.toString().toInt())
    }

    private fun getDiamond2EventName(): String? {
        return null
    }

    private fun onDiamond2Click(v: View) {
        listener?.onQuantitySelected(getBinding().btnDiamond2.text.toString().toInt())
    }

    private fun getDiamond3EventName(): String? {
        return null
    }

    private fun onDiamond3Click(v: View) {
        listener?.onQuantitySelected(getBinding().btnDiamond3.text.toString().toInt())
    }

    private fun getDiamond4EventName(): String? {
        return null
    }

    private fun onDiamond4Click(v: View) {
        listener?.onQuantitySelected(getBinding().btnDiamond4.text.toString().toInt())
    }

    private fun getCustomEventName(): String? {
        return null
    }

    private fun onCustomDiamondsClick(v: View) {
        // No amount is chosen here; the listener is only told that custom entry was requested.
        listener?.onCustomQuantityClick()
    }

    private fun getAccountSelectorEventName(): String? {
        return null
    }

    private fun onAccountSelectorClick(v: View) {
        listener?.onAccountClick()
    }

    private fun getSendEventName(): String? {
        return null
    }

    private fun onSendClick(v: View) {
        listener?.onSendClicked()
    }

    public companion object {

        public fun newInstance(receiverIdentityName: String): DiamondSendingFragment {
            return DiamondSendingFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "DIAMOND_SENDING_RECEIVER_IDENTITY_NAME",
                        receiverIdentityName
                    )
                }
            }
        }
    }
}
