/*
 * Runs a screen that sends diamonds to the author of an article. loadArticle finds the author and
 * stores it as the receiver, clearDraft fetches a prototype id for the article, and showLoading
 * loads the user's diamond balance. setPresenter then makes the purchase from the quantity, sender
 * identity and prototype id gathered by those steps. Results reach observers through four LiveData
 * fields, which are exposed under the contract's getter names. refresh writes the fields to
 * SavedStateHandle under fixed keys, and restoreState, run from init, reads them back, so the two
 * methods must use the same keys.
 */
package app.sending

import io.reactivex.rxjava3.schedulers.Schedulers
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account4.toAccountModel
import app.billing.PurchaseManager
import app.billing.StatusCallback
import app.feed12.ArticleContentFragment
import app.graphql3.DiamondDeadQuery
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.feature.diamond.sending.vm.Account
import com.meltatra.longtunman.manager.data.ArticleDataManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.coroutine.context.ApolloResponse

class DiamondSendingViewModel(private val diamondManager: PurchaseManager, private val currentUserProvider: CurrentUserProvider, private val articleManager: ArticleDataManager, private val savedStateHandle: SavedStateHandle) : ViewModel(), SendingContract {

    companion object

    /**
     * articleDataLoadComplete is null until the receiver loads, then true, and null again after
     * resetSingleActionState.
     */
    data class SingleActionViewState(val articleDataLoadComplete: Boolean? = null)

    private var statTarget: String? = null
    /**
     * loadArticle or restoreState sets this lateinit field; getArticleId, clearDraft, setPresenter
     * and refresh throw UninitializedPropertyAccessException if they run before it is set.
     */
    private lateinit var articleId: String
    private var prototypeId: String? = null
    /**
     * A lateinit field like articleId: getAccount and refresh throw until onReceiverLoaded or
     * restoreState has set it.
     */
    private lateinit var receiver: Account
    private var senderId: String? = null
    private var senderType: AuthorType? = null
    /**
     * Last known diamond balance, returned by getMaxLength.
     */
    private var diamond: Int = 0
    private var quantity: Int = 0
    /**
     * Returned by isSendingEnabled.
     */
    private var customQuantity: Boolean = false

    private val singleActionState = MutableLiveData<SingleActionViewState>()
    private val diamondData = MediatorLiveData<Int>()
    /**
     * Carries the prototype load and also errors from loading the receiver.
     */
    private val prototypeData = MediatorLiveData<app.identity.LoadResult<DiamondSendingPrototypeViewState>>()
    /**
     * Goes to loading when a purchase starts, then holds its result or error.
     */
    private val sendResult = MediatorLiveData<app.identity.LoadResult<Int?>>()
    // Recreated once disposed so that later subscriptions are still tracked.
    private var disposables = CompositeDisposable()
        get() {
            if (field.isDisposed) field = CompositeDisposable()
            return field
        }

    init {
        restoreState()
    }

    /**
     * The subscription is kept in disposables, so dispose stops it.
     */
    private fun loadReceiver() {
        disposables.add(
            articleManager.observeArticleAuthor(getArticleId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onReceiverLoaded, ::handleReceiverError)
        )
    }

    private fun onReceiverLoaded(it: ArticleContentFragment) {
        // Builds the receiver from the creator's account model, and a missing name becomes an
        // empty string.
        setReceiver(Account(it.creator.accountFragment.toAccountModel().id,
                it.creator.accountFragment.toAccountModel().type,
                it.creator.accountFragment.toAccountModel().name ?: "",
                it.creator.accountFragment.toAccountModel().photoProfileS,
                it.creator.accountFragment.toAccountModel().photoProfileM))
        // Tells observers the receiver is ready; resetSingleActionState clears the flag so it can
        // be handled once.
        singleActionState.setValue(SingleActionViewState(articleDataLoadComplete = true))
    }

    private fun handleReceiverError(it: Throwable) {
        // Receiver failures go to prototypeData, so one observer sees both kinds of load error.
        prototypeData.setValue(app.identity.LoadResult.Companion.ofError(it))
    }

    fun loadArticle(statTarget: String?, articleId: String) {
        // Order matters: loadReceiver reads articleId through getArticleId, so it must be set
        // first.
        setStatTarget(statTarget)
        setArticleId(articleId)
        loadReceiver()
    }

    override fun getAccount(): Account = receiver

    /** The contract's name for loadArticle: the stat target and the article whose author receives the diamonds. */
    override fun updateTexts(first: String, second: String) = loadArticle(first, second)

    /** The contract's name for dispose. */
    override fun showError() = dispose()

    override fun isSendingEnabled(): Boolean = customQuantity

    override fun setPresenter(presenter: StatusCallback) {
        // Observers see the loading state before the purchase starts.
        sendResult.setValue(app.identity.LoadResult.Companion.ofLoading())
        val articleId = getArticleId()
        val quantity = getSelectedCount()
        // The purchase is anonymous when no sender type was chosen through submitPost.
        val anonymous = getAuthorType() == null
        // Needs a prototype id from clearDraft or restoreState, and a null id throws here.
        val prototypeId = getPrototypeId()!!
        val draftText = getDraftText()
        val user = currentUserProvider.getUserFragment()
        // The purchase runs on the io scheduler, and its result or error reaches sendResult on the
        // main thread.
        diamondManager.purchaseDiamonds(articleId = articleId,
                quantity = quantity,
                anonymous = anonymous,
                prototypeId = prototypeId,
                draftText = draftText,
                currentUser = user,
                statusCallback = presenter)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::handleDiamondCount, ::handleDiamondError)
    }

    override fun clearDraft() {
        // Sets the loading state before fetching the prototype id for the current article.
        prototypeData.setValue(app.identity.LoadResult.Companion.ofLoading())
        disposables.add(diamondManager.fetchProductDetails(getArticleId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onPrototypeLoaded, ::handlePrototypeError))
    }

    override fun setItemChecked(quantity: Int, isCustomQuantity: Boolean) {
        // setPresenter and refresh read the quantity later, and isSendingEnabled reads the flag.
        setQuantity(quantity)
        setCustomQuantity(isCustomQuantity)
    }

    override fun refresh() {
        // These keys must match the ones restoreState reads; getArticleId and getAccount throw if
        // their lateinit fields were never set.
        savedStateHandle.set("SAVED_STAT_TARGET", getStatTarget())
        savedStateHandle.set("SAVED_ARTICLE_ID", getArticleId())
        savedStateHandle.set("SAVED_PROTOTYPE", getPrototypeId())
        savedStateHandle.set("SAVED_RECEIVER", getAccount())
        // SAVED_SENDER_ID holds senderId, which getDraftText returns.
        savedStateHandle.set("SAVED_SENDER_ID", getDraftText())
        savedStateHandle.set("SAVED_SENDER_TYPE", getAuthorType())
        savedStateHandle.set("SAVED_DIAMOND", getMaxLength())
        savedStateHandle.set("SAVED_QUANTITY", getSelectedCount())
        savedStateHandle.set("SAVED_IS_CUSTOM_QUANTITY", isSendingEnabled())
    }

    override fun getDraftText(): String? = this.senderId

    override fun getSelectedCount(): Int = quantity

    override fun getMaxLength(): Int = diamond

    override fun showLoading() {
        // Needs a current user id: if getCurrentUserId returns null, the !! throws before anything
        // is added.
        disposables.add(currentUserProvider.getCurrentUserId()?.let { userId ->
            diamondManager.observeProduct(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onDiamondBalanceLoaded, ::ignoreError)
        }!!)
    }

    fun dispose() {
        disposables.dispose()
    }

    // Failures while loading the balance are ignored.
    private fun ignoreError(it: Throwable) {
    }

    private fun onDiamondBalanceLoaded(it: ApolloResponse<DiamondDeadQuery.Data>) {
        // A null c leaves the stored balance and diamondData unchanged.
        it.c?.let { response ->
            val balance = response.diamondDeadOwnerTransactions.range
                .data
                .firstOrNull()?.total ?: 0
            setDiamond(balance)
            diamondData.setValue(balance)
        }
    }

    private fun handleDiamondCount(diamond: Int?) {
        // Publishes the purchase result, which may be null.
        sendResult.setValue(app.identity.LoadResult.Companion.ofReady(diamond, false))
    }

    private fun handleDiamondError(it: Throwable) {
        sendResult.setValue(app.identity.LoadResult.Companion.ofError(it))
    }

    private fun handlePrototypeError(it: Throwable) {
        prototypeData.setValue(app.identity.LoadResult.Companion.ofError(it))
    }

    private fun onPrototypeLoaded(it: String?) {
        // A null id is still stored, but the return then leaves prototypeData in the loading state
        // that clearDraft set.
        setPrototypeId(it)
        prototypeData.setValue(app.identity.LoadResult.Companion.ofReady(DiamondSendingPrototypeViewState(it ?: return), false))
    }


    override fun submitPost(identityId: String?, identityType: AuthorType?) {
        // Stores the identity chosen for sending; a null type makes setPresenter buy anonymously.
        setSenderId(identityId)
        setSenderType(identityType)
    }

    fun resetSingleActionState() {
        singleActionState.setValue(SingleActionViewState())
    }

    override fun getErrorState(): LiveData<app.identity.LoadResult<Int?>> = sendResult

    override fun getSendState(): LiveData<Int> = this.diamondData

    override fun getSendResult(): LiveData<app.identity.LoadResult<DiamondSendingPrototypeViewState>> = this.prototypeData

    fun getArticleId(): String = articleId

    fun setArticleId(articleId: String) {
        this.articleId = articleId
    }

    fun getStatTarget(): String? = statTarget

    fun setStatTarget(statTarget: String?) {
        this.statTarget = statTarget
    }

    fun getPrototypeId(): String? = prototypeId

    fun setPrototypeId(prototypeId: String?) {
        this.prototypeId = prototypeId
    }

    override fun getAuthorType(): AuthorType? = senderType

    fun setSenderId(senderId: String?) {
        this.senderId = senderId
    }

    fun setSenderType(senderType: AuthorType?) {
        this.senderType = senderType
    }

    fun setDiamond(diamond: Int) {
        this.diamond = diamond
    }

    fun setQuantity(quantity: Int) {
        this.quantity = quantity
    }

    fun setCustomQuantity(customQuantity: Boolean) {
        this.customQuantity = customQuantity
    }

    fun getSingleActionState(): MutableLiveData<SingleActionViewState> {
        return singleActionState
    }

    fun setReceiver(account: Account) {
        this.receiver = account
    }

    fun restoreState() {
        // Reads each key as refresh writes it. A missing key leaves its field at the default, and
        // the lateinit fields stay unset.
        setStatTarget(savedStateHandle.get<String>("SAVED_STAT_TARGET"))
        savedStateHandle.get<String>("SAVED_ARTICLE_ID")?.let { articleId ->
            setArticleId(articleId)
        }
        setPrototypeId(savedStateHandle.get<String>("SAVED_PROTOTYPE"))
        savedStateHandle.get<Account>("SAVED_RECEIVER")?.let { account ->
            setReceiver(account)
        }
        setSenderId(savedStateHandle.get<String>("SAVED_SENDER_ID"))
        setSenderType(savedStateHandle.get<AuthorType>("SAVED_SENDER_TYPE"))
        savedStateHandle.get<Int>("SAVED_DIAMOND")?.let { diamond ->
            setDiamond(diamond)
            // Also publishes the restored balance, so observers see it without a new load.
            diamondData.setValue(diamond)
        }
        savedStateHandle.get<Int>("SAVED_QUANTITY")?.let { quantity ->
            setQuantity(quantity)
        }
        savedStateHandle.get<Boolean>("SAVED_IS_CUSTOM_QUANTITY")?.let { customQuantity ->
            setCustomQuantity(customQuantity)
        }
    }

}
