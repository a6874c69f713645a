/*
 * Hosts the diamond-sending flow for one article. It reads the article and sender identity from
 * its arguments, starts loading through the view model on first creation, and swaps child screens
 * for the price picker, custom amount, account list and confirmation as the user moves through
 * them. Three LiveData streams from the view model drive the balance text, a loading spinner, and
 * dismissal on success or error. A single-action state reports when the article has loaded so the
 * price screen can be added. Child screens call back through the listener interfaces, which write
 * choices into the view model and push or pop children.
 */
package app.injection3

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.analytics5.setDebouncedClickListener
import app.sending.DiamondSendingViewModel
import app.sending.SendingContract
import app.diamond.price.CustomPriceFragment
import app.diamond.price.DiamondSendingConfirmFragment
import app.diamond.price.DiamondSendingFragment as PriceDiamondSendingFragment
import app.auth.flow.ErrorDispatcher
import app.error.ErrorMapper
import app.identity.LoadResult
import app.billing.StatusCallback
import app.schema.PageOfficialAccountTypeEnum
import account.list.AccountListFragment
import app.binding.SendDiamondBottomSheetDialogBinding
import androidx.core.content.ContextCompat
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.diamond.purchasing.activity.DiamondPurchasingActivity
import format.formatCount
import java.util.Calendar
import javax.inject.Inject

@SuppressLint("CheckResult")
class DiamondSendingFragment : HiltBaseFragment(),
  PriceDiamondSendingFragment.SendingListener,
  AccountListFragment.AccountListCallback,
  DiamondSendingConfirmFragment.ConfirmListener,
  CustomPriceFragment.Listener {

  /**
   * Typed as the SendingContract interface but created as DiamondSendingViewModel, so members that
   * exist only on the concrete class (dispose, loadArticle, the single-action state) need a cast.
   */
  private val sendingViewModel: SendingContract by viewModels<DiamondSendingViewModel>()

  /**
   * Set only between onCreateView and onDestroyView; requireBinding throws outside that span.
   */
  private var binding: SendDiamondBottomSheetDialogBinding? = null

  private val spanCount = 4

  /**
   * Both flags are fixed at false, so shouldAddInitialFragment and isHideable return false; the
   * price screen is added from handleSendState instead.
   */
  private val accountSelectorEnabled = false
  private val bottomSheetEnabled = false

  /**
   * Used by both render paths to show errors after ErrorMapper converts them.
   */
  @Inject
  lateinit var bditErrorDialog: ErrorDispatcher

  companion object {
    private const val DIAMOND_SENDING_STAT_TARGET = "DIAMOND_SENDING_STAT_TARGET"
    private const val DIAMOND_SENDING_ARTICLE_ID = "DIAMOND_SENDING_ARTICLE_ID"
    private const val DIAMOND_SENDING_IDENTITY_ID = "DIAMOND_SENDING_IDENTITY_ID"
    private const val DIAMOND_SENDING_IDENTITY_TYPE = "DIAMOND_SENDING_IDENTITY_TYPE"
    /**
     * The type is stored by its ordinal, so reading it back depends on AuthorType's declaration
     * order; a null type leaves the key out rather than writing a placeholder int.
     */
    fun newInstance(
      statTarget: String?,
      articleId: String,
      identityId: String?,
      type: AuthorType?
    ): DiamondSendingFragment {
      val fragment = DiamondSendingFragment()

      val args = Bundle().apply {
        putString(
          DIAMOND_SENDING_STAT_TARGET,
          statTarget
        )
        putString(DIAMOND_SENDING_ARTICLE_ID, articleId)
        putString(DIAMOND_SENDING_IDENTITY_ID, identityId)
        type?.let {
          putInt(DIAMOND_SENDING_IDENTITY_TYPE, it.ordinal)
        }
      }
      fragment.arguments = args
      return fragment
    }
  }

  /**
   * Sets the header for the given child: the price screen hides back and resets the secondary
   * style, custom amount and confirm show back and balance, and the account list swaps the balance
   * for a title. Any other fragment type leaves the header unchanged.
   */
  override fun onInitialFragmentReady(fragment: Fragment) {
    when (fragment) {
      is PriceDiamondSendingFragment -> {
        applyAccountSelectorStyle(false)
        requireBinding().back.visibility = View.INVISIBLE
        requireBinding().diamond.visibility = View.VISIBLE
        requireBinding().title.visibility = View.INVISIBLE
      }

      is CustomPriceFragment, is DiamondSendingConfirmFragment -> {
        requireBinding().back.visibility = View.VISIBLE
        requireBinding().diamond.visibility = View.VISIBLE
        requireBinding().title.visibility = View.INVISIBLE
      }

      is AccountListFragment -> {
        requireBinding().back.visibility = View.VISIBLE
        requireBinding().diamond.visibility = View.INVISIBLE
        requireBinding().title.visibility = View.VISIBLE
        requireBinding().title.text = getString(R.string.account__option_title)
      }
    }
  }

  override fun shouldAddInitialFragment() = accountSelectorEnabled
  /**
   * handleSendState calls this once the article load reports completion, and the account name is
   * read from the view model at that moment.
   */
  override fun createInitialFragment(): Fragment =
    PriceDiamondSendingFragment.newInstance(sendingViewModel.account.name)
  override fun isHideable() = bottomSheetEnabled


  override fun getDefaultState() = spanCount

  private fun requireBinding() = binding!!

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = SendDiamondBottomSheetDialogBinding.inflate(inflater, container, false)
    return requireBinding().root
  }

  /**
   * Disposal follows the fragment's lifetime, not the view's, so the view model survives view
   * recreation.
   */
  override fun onDestroy() {
    super.onDestroy()
    (sendingViewModel as DiamondSendingViewModel).dispose()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun onSaveInstanceState(outState: Bundle) {
    sendingViewModel.refresh()
    super.onSaveInstanceState(outState)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (sendingViewModel as DiamondSendingViewModel).getSingleActionState().observe(viewLifecycleOwner) {
      handleSendState(it)
    }
    // Loading runs only on a fresh start; after recreation from saved state none of these calls
    // repeat.
    if (savedInstanceState == null) {
      val statsTarget = arguments?.getString(DIAMOND_SENDING_STAT_TARGET)
      // The article id is required, so a missing argument throws here.
      val bookId = arguments?.getString(DIAMOND_SENDING_ARTICLE_ID)!!
      val authorId = arguments?.getString(DIAMOND_SENDING_IDENTITY_ID)
      val authorType = if (arguments?.containsKey(DIAMOND_SENDING_IDENTITY_TYPE) == true) {
        // When newInstance got no type, the key is absent and the type stays null.
        AuthorType.entries[arguments?.getInt(DIAMOND_SENDING_IDENTITY_TYPE) ?: 0]
      } else {
        null
      }
      (sendingViewModel as DiamondSendingViewModel).loadArticle(statsTarget, bookId)
      sendingViewModel.clearDraft()
      sendingViewModel.showLoading()
      sendingViewModel.submitPost(authorId, authorType)
    }
    super.onViewCreated(view, savedInstanceState)
    observeViewModel()
    setupClickListeners()
  }

  private fun setupClickListeners() {
    requireBinding().back.setDebouncedClickListener({ null }, {
      onBackClicked(it)
    })
    requireBinding().diamond.setDebouncedClickListener({ null }, {
      onDiamondClicked(it)
    })
  }

  private fun onBackClicked(view: View) {
    popChildFragmentOrDismiss()
  }

  /**
   * Opens purchasing with no preset amount, unlike the shortfall path in onSendClicked, which
   * passes the count.
   */
  private fun onDiamondClicked(view: View) {
    val intent = Intent(getUnwrappedContext(), DiamondPurchasingActivity::class.java)
    activity?.startActivity(intent)
  }

  private fun observeViewModel() {
    sendingViewModel.sendState.observe(viewLifecycleOwner) {
      renderBalance(it as Int?)
    }

    sendingViewModel.sendResult.observe(viewLifecycleOwner) {
      renderSendingState(it as LoadResult<*>)
    }

    sendingViewModel.errorState.observe(viewLifecycleOwner) {
      renderPurchaseState(it as LoadResult<*>)
    }
  }

  private fun renderBalance(integer: Int?) {
    requireBinding().diamond.text = formatCount(integer!!)
  }

  /**
   * Loading hides the header and child container and shows the spinner, and Ready reverses that.
   * Error dismisses the sheet and then reports the error. Other states do nothing.
   */
  private fun renderSendingState(result: LoadResult<*>) {
    when (result.state) {
      LoadResult.LoadState.Loading -> {
        requireBinding().headerLayout.visibility = View.INVISIBLE
        requireBinding().fragmentContainer.visibility = View.GONE
        requireBinding().loadingLayout.progressBar.visibility = View.VISIBLE
      }

      LoadResult.LoadState.Ready -> {
        requireBinding().headerLayout.visibility = View.VISIBLE
        requireBinding().fragmentContainer.visibility = View.VISIBLE
        requireBinding().loadingLayout.progressBar.visibility = View.GONE
      }

      LoadResult.LoadState.Error -> {
        /**
         * On error, dismiss this fragment;
         * the error dialog is still shown.
         */
        dismissAllowingStateLoss()
        // The dialog goes through the host activity; nothing is shown if the fragment is detached
        // or the result has no error.
        activity?.let { activity ->
          result.error?.let { error ->
            bditErrorDialog.handleError(
              activity,
              ErrorMapper.toErrorInfo(error)
            )
          }
        }
      }

      else -> {
      }
    }
  }

  /**
   * Loading matches renderSendingState, but Ready dismisses the sheet and Error keeps it open with
   * its content visible.
   */
  private fun renderPurchaseState(result: LoadResult<*>) {
    when (result.state) {
      LoadResult.LoadState.Loading -> {
        requireBinding().headerLayout.visibility = View.INVISIBLE
        requireBinding().loadingLayout.progressBar.visibility = View.VISIBLE
        requireBinding().fragmentContainer.visibility = View.GONE
      }

      LoadResult.LoadState.Ready -> {
        requireBinding().headerLayout.visibility = View.VISIBLE
        requireBinding().loadingLayout.progressBar.visibility = View.GONE
        dismissAllowingStateLoss()
      }

      LoadResult.LoadState.Error -> {
        requireBinding().headerLayout.visibility = View.VISIBLE
        requireBinding().loadingLayout.progressBar.visibility = View.GONE
        requireBinding().fragmentContainer.visibility = View.VISIBLE
        activity?.let { activity ->
          result.error?.let { error ->
            bditErrorDialog.handleError(
              activity,
              ErrorMapper.toErrorInfo(error)
            )
          }
        }
      }

      else -> {
      }
    }
  }

  /**
   * Acts only when articleDataLoadComplete is non-null. True adds the price screen. Both true and
   * false reset the state so the one-off signal is not handled again, for example when the
   * observer re-attaches to a new view.
   */
  private fun handleSendState(state: DiamondSendingViewModel.SingleActionViewState?) {
    state?.articleDataLoadComplete?.let { complete ->
      if (complete) {
        addChildFragment(createInitialFragment())
      }
      (sendingViewModel as DiamondSendingViewModel).resetSingleActionState()
    }
  }

  /**
   * Records a preset choice (false here, true on the custom path). It then pushes the view model's
   * count and enabled flag to the price screen, but only when that screen is the first child.
   */
  override fun onQuantitySelected(quantity: Int) {
    sendingViewModel.setItemChecked(quantity, false)
    (getFirstChildFragment() as? PriceDiamondSendingFragment)?.updateQuantity(
      sendingViewModel.selectedCount,
      sendingViewModel.isSendingEnabled
    )
  }

  override fun onCustomQuantityClick() {
    // Prefills only a usable earlier choice: a count of 30 with sending enabled gives 30, while 0,
    // or 30 with sending disabled, gives null.
    val initialQuantity = if (sendingViewModel.selectedCount > 0) {
      if (sendingViewModel.isSendingEnabled) {
        sendingViewModel.selectedCount
      } else {
        null
      }
    } else {
      null
    }
    val errorText = getString(R.string.diamond__sending_custom_amount_edit_text_hint)
    val fragment = CustomPriceFragment.newInstance(
      emptyString = errorText,
      defaultPrice = initialQuantity
    )
    addChildFragment(fragment)
  }

  override fun onCustomPriceConfirmed(price: Int) {
    sendingViewModel.setItemChecked(price, true)
    popChildFragmentOrDismiss()
  }

  override fun validatePrice(price: Int?): CustomPriceFragment.Listener.CustomPriceValidatedData {
    // Null counts as 0, so 9 or null disables confirm and shows the message, and 10 enables it.
    return if ((price ?: 0) < 10) {
      CustomPriceFragment.Listener.CustomPriceValidatedData(
        shouldConfirmButtonEnabled = false,
        errorMessage = getString(R.string.diamond__sending_10_diamonds_or_more_must_be_sent)
      )
    } else {
      CustomPriceFragment.Listener.CustomPriceValidatedData(
        shouldConfirmButtonEnabled = true,
        errorMessage = null
      )
    }
  }

  /**
   * True gives the card and background the primary colours, false the secondary ones.
   * onAccountClick passes true, and the price screen sets false again.
   */
  private fun applyAccountSelectorStyle(isAccountSelectorVisible: Boolean) {
    if (isAccountSelectorVisible) {
      val primaryColor = ContextCompat.getColor(
        requireUnwrappedContext(),
        R.color.containerPrimary
      )
      requireBinding().topCard.setCardBackgroundColor(primaryColor)

      val primaryDrawable = ContextCompat.getDrawable(
        requireUnwrappedContext(),
        R.drawable.background_bottom_sheet_dialog_primary
      )
      requireBinding().mainLayout.background = primaryDrawable
    } else {
      val containerBackground = ContextCompat.getColor(
        requireUnwrappedContext(),
        R.color.containerSecondary
      )
      requireBinding().topCard.setCardBackgroundColor(containerBackground)
      val drawable = ContextCompat.getDrawable(
        requireUnwrappedContext(),
        R.drawable.background_bottom_sheet_dialog_secondary
      )
      requireBinding().mainLayout.background = drawable
    }
  }

  /**
   * The chosen community becomes the sender identity; the name, photo and other details are not
   * used here.
   */
  override fun onCommunityChosen(
    id: String?,
    type: AuthorType?,
    name: String?,
    photoS: PhotoInfo?,
    pageOfficialAccount: PageOfficialAccountTypeEnum?,
    accountVerifiedTime: Calendar?
  ) {
    sendingViewModel.submitPost(id, type)
    popChildFragmentOrDismiss()
  }

  override fun onAccountClick() {
    applyAccountSelectorStyle(true)
    // draftText is passed as the account id, matching its use as sendingIdentityId in
    // onSendClicked.
    val accountListFragment = AccountListFragment.FACTORY.newInstance(
      accountId = sendingViewModel.draftText,
      accountType = sendingViewModel.authorType,
      isAnonymousEnable = true,
      isInboxUnreadEnable = false,
      isSubscriptionEnable = true
    )
    addChildFragment(accountListFragment)
  }

  override fun onAccountIdChanged(id: String) {
    // Only the id changes; the type is passed as null.
    sendingViewModel.submitPost(id, null)
    popChildFragmentOrDismiss()
  }

  override fun onSendClicked() {
    // With maxLength 50, a count of 30 or 50 opens the confirm screen, and a count of 80 opens
    // purchasing with diamondsToBeSent set to 80.
    if (sendingViewModel.maxLength >= sendingViewModel.selectedCount) {
      addChildFragment(
        DiamondSendingConfirmFragment.newInstance(
          sendingIdentityId = sendingViewModel.draftText,
          sendingIdentityType = sendingViewModel.authorType,
          receiverIdentityId = sendingViewModel.account.id,
          receiverIdentityName = sendingViewModel.account.name,
          receiverIdentityPhoto = sendingViewModel.account.photoM,
          quantity = sendingViewModel.selectedCount
        )
      )
    } else {
      // This needs both a context and a host activity; if either is missing, nothing happens.
      getUnwrappedContext()?.let { context ->
        activity?.let {
          val intent = DiamondPurchasingActivity.createIntent(
            context = context,
            diamondsToBeSent = sendingViewModel.selectedCount
          )
          it.startActivity(intent)
        }
      }
    }
  }

  override fun onConfirm() {
    // The activity is passed only if it implements StatusCallback; otherwise the view model gets
    // null.
    sendingViewModel.setPresenter(activity as? StatusCallback)
  }
}
