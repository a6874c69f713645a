/*
 * Holds the state of the diamond-sending screen: the receiving account, the chosen sender
 * identity, the quantity, the user's diamond balance, a prototype string and the send result, and
 * exposes them through LiveData. `init` loads the article, builds `receiver` from it and then
 * emits `articleDataLoadComplete`, while `loadDiamond` and `loadPrototype` fetch the balance and
 * the prototype on their own. `sendDiamond` needs `loadPrototype` to have succeeded first.
 * `saveState` copies the fields into `SavedStateHandle` and the constructor reads them back
 * through `restoreState`. Rx subscriptions go into a `CompositeDisposable` that `clear` disposes
 * and `getDisposables` replaces when needed.
 */
package com.meltatra.longtunman.feature.diamond.sending.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.graphql2.UserDiamondQuery.DiamondDetail
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.manager.data.ArticleDataManager as ArticleManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import n3.DiamondManager
import n3.DiamondSendRequest
import oj.AccountUtil
import app.resource2.Resource
import app.sending.DiamondSendingViewModel
import qs.Prototype
import qs.SendResult
import r3.AccountResponse

class DiamondSendingViewModelImpl(
    private val diamondManager: DiamondManager,
    private val currentUserProvider: CurrentUserProvider,
    private val articleManager: ArticleManager,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(),
    DiamondSendingViewModel {

    /**
     * This is a `var` so that `getDisposables` can swap in a new container after `clear` has
     * disposed the old one.
     */
    private var disposables = CompositeDisposable()

    private val diamondLiveData = MediatorLiveData<Int>()
    override val diamondData: LiveData<Int>
        get() = diamondLiveData

    /**
     * Besides prototype results, this also receives article load errors from `handleAccountError`.
     */
    private val prototypeLiveData = MediatorLiveData<Resource<Prototype>>()
    override val prototypeLive: LiveData<Resource<Prototype>>
        get() = prototypeLiveData

    private val sendLiveData = MediatorLiveData<Resource<SendResult>>()
    override val sendLive: LiveData<Resource<SendResult>>
        get() = sendLiveData


    var statTarget: String? = null
    lateinit var articleId: String
    var prototype: String? = null
    /**
     * Set either by `handleAccount` or by `restoreState`, so reading it before one of these runs
     * throws.
     */
    override lateinit var receiver: Account
    override var senderId: String? = null
    override var senderType: AuthorType? = null
    override var diamond: Int = 0
    override var quantity: Int = 0
    override var isCustomQuantity: Boolean = false

    /**
     * Carries one-off view events, and `resetActionState` clears them so they are not handled
     * twice.
     */
    val actionLiveData = MutableLiveData<SingleActionViewState>()

    init {
        restoreState()
    }

    /**
     * Requires `articleId` and `receiver` to be set already, because reading a lateinit property
     * that has not been set throws.
     */
    override fun saveState() {
        savedStateHandle.set(SAVED_STAT_TARGET, statTarget)
        savedStateHandle.set(SAVED_ARTICLE_ID, articleId)
        savedStateHandle.set(SAVED_PROTOTYPE, prototype)
        savedStateHandle.set(SAVED_RECEIVER, receiver)
        savedStateHandle.set(SAVED_SENDER_ID, senderId)
        savedStateHandle.set(SAVED_SENDER_TYPE, senderType)
        savedStateHandle.set(SAVED_DIAMOND, diamond)
        savedStateHandle.set(SAVED_QUANTITY, quantity)
        savedStateHandle.set(SAVED_IS_CUSTOM_QUANTITY, isCustomQuantity)
    }

    fun restoreState() {
        statTarget = savedStateHandle[SAVED_STAT_TARGET]
        // The lateinit fields are assigned only when their key is present, so they stay unset on a
        // fresh start.
        savedStateHandle.get<String>(SAVED_ARTICLE_ID)?.let { articleId = it }
        prototype = savedStateHandle[SAVED_PROTOTYPE]
        savedStateHandle.get<Account>(SAVED_RECEIVER)?.let { receiver = it }
        senderId = savedStateHandle[SAVED_SENDER_ID]
        senderType = savedStateHandle[SAVED_SENDER_TYPE]
        // Restoring the balance also republishes it, so observers see the saved value without
        // calling `loadDiamond` again.
        savedStateHandle.get<Int>(SAVED_DIAMOND)?.let {
            diamond = it
            diamondLiveData.value = it
        }
        // A missing key keeps the current default, which is 0 or false on a fresh instance.
        quantity = savedStateHandle[SAVED_QUANTITY] ?: quantity
        isCustomQuantity = savedStateHandle[SAVED_IS_CUSTOM_QUANTITY] ?: isCustomQuantity
    }

    override fun init(statTarget: String?, articleId: String) {
        this.statTarget = statTarget
        this.articleId = articleId
        loadAccount()
    }

    private fun loadAccount() {
        // Unlike the other loads, this chain has only `observeOn`, so the thread for the upstream
        // work is left to `articleManager`.
        articleManager.getArticle(articleId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleAccount(it) },
                { handleAccountError(it) }
            ).also {
                getDisposables().add(it)
            }
    }

    private fun handleAccount(response: AccountResponse) {
        // A missing name becomes an empty string, and the other fields are copied unchanged from
        // the `AccountUtil` result.
        receiver = AccountUtil.from(response.data.account).let {
            Account(it.id, it.type, it.name ?: "", it.photo, it.cover)
        }
        actionLiveData.value = SingleActionViewState(articleDataLoadComplete = true)
    }

    private fun handleAccountError(error: Throwable) {
        // A failed article load is reported through the prototype stream, so the screen handles it
        // the same way as a failed prototype load.
        prototypeLiveData.value = Resource.error(error)
    }

    override fun loadDiamond() {
        val userId = currentUserProvider.getUserId()
        // Requires a signed-in user, because the `!!` throws when `getUserId` returns null.
        diamondManager.getDiamond(userId!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleDiamond(it) },
                // load errors are ignored
                { }
            ).also { getDisposables().add(it) }
    }

    private fun handleDiamond(result: app.coroutine.context.ApolloResponse<DiamondDetail>) {
        // A response without data leaves the balance unchanged, while an empty item list sets it
        // to 0; only the first item's amount is used.
        val body = result.data ?: return
        val items = body.data.page.items
        val items1 = items.firstOrNull()
        val amount = items1?.amount ?: 0
        this.diamond = amount
        diamondLiveData.value = diamond
    }

    override fun loadPrototype() {
        prototypeLiveData.value = Resource.loading()
        // Uses `articleId`, so either `init` or a restored state must have set it first.
        diamondManager.getPrototype(articleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handlePrototype(it) },
                { handlePrototypeError(it) }
            ).also {
                getDisposables().add(it)
            }
    }

    private fun handlePrototype(prototype: String) {
        // Kept in a field so that `sendDiamond` can pass it on and `saveState` can store it.
        this.prototype = prototype
        prototypeLiveData.value = Resource.success(data = Prototype(prototype), false)
    }

    private fun handlePrototypeError(error: Throwable) {
        prototypeLiveData.value = Resource.error(error)
    }

    override fun sendDiamond(diamondSendRequest: DiamondSendRequest?) {
        sendLiveData.value = Resource.loading()
        // The third argument is true when no sender type has been chosen, and `prototype!!` throws
        // unless `handlePrototype` has run or the prototype was restored.
        diamondManager.sendDiamond(
            articleId,
            quantity,
            senderType == null,
            prototype!!,
            senderId,
            currentUserProvider.getAuthorType(),
            diamondSendRequest,
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { handleSent(it) },
                { handleSendError(it) }
            )
    }

    private fun handleSent(sentDiamond: Int) {
        sendLiveData.value = Resource.success(data = SendResult(sentDiamond), false)
    }

    private fun handleSendError(error: Throwable) {
        sendLiveData.value = Resource.error(error)
    }

    override fun setSender(senderId: String?, senderType: AuthorType?) {
        this.senderId = senderId
        this.senderType = senderType
    }

    override fun setQuantityAndCustom(quantity: Int, isCustomQuantity: Boolean) {
        this.quantity = quantity
        this.isCustomQuantity = isCustomQuantity
    }

    fun resetActionState() {
        actionLiveData.value = SingleActionViewState()
    }

    private fun getDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            // A disposed `CompositeDisposable` immediately disposes anything added to it, so a new
            // container is created to let later subscriptions actually run.
            disposables = CompositeDisposable()
        }

        return disposables
    }

    override fun clear() {
        // Disposes the current container, and the next call to `getDisposables` then creates a
        // fresh one.
        getDisposables().dispose()
    }

    data class SingleActionViewState(
        val articleDataLoadComplete: Boolean? = null,
    )

    /**
     * These are the `SavedStateHandle` keys, and `saveState` and `restoreState` must use the same
     * key for each field.
     */
    companion object {
        private const val SAVED_STAT_TARGET = "SAVED_STAT_TARGET"
        private const val SAVED_ARTICLE_ID = "SAVED_ARTICLE_ID"
        private const val SAVED_PROTOTYPE = "SAVED_PROTOTYPE"
        private const val SAVED_RECEIVER = "SAVED_RECEIVER"
        private const val SAVED_SENDER_ID = "SAVED_SENDER_ID"
        private const val SAVED_SENDER_TYPE = "SAVED_SENDER_TYPE"
        private const val SAVED_DIAMOND = "SAVED_DIAMOND"
        private const val SAVED_QUANTITY = "SAVED_QUANTITY"
        private const val SAVED_IS_CUSTOM_QUANTITY = "SAVED_IS_CUSTOM_QUANTITY"
    }
}
