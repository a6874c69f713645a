package challenge

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.solvilix.android.threeds.core.ChallengeStatusReceiver
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.ChallengeEvent
import co.solvilix.android.threeds.data.models.ChallengeEventType
import co.solvilix.android.threeds.data.models.ChallengeInformation
import co.solvilix.android.threeds.data.models.TransactionStatus
import co.solvilix.android.threeds.data.models.WhitelistingDataEntry
import co.solvilix.android.threeds.errors.SDKProtocolException
import co.solvilix.android.threeds.events.CompletionEvent
import co.solvilix.android.threeds.events.ErrorMessage
import co.solvilix.android.threeds.events.ProtocolErrorEvent
import co.solvilix.android.threeds.events.RuntimeErrorEvent
import co.solvilix.android.threeds.parameters.ChallengeParameters
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import repository.ChallengeRepository

/**
 * One challenge of the transaction in challengeInfo: sends each request to the ACS, hands the
 * screen each answer to a challenge step and tells the receiver how the challenge ended.
 */
internal class ChallengeViewModel(
    val challengeInfo: ChallengeInformation,
    private val challengeStatusReceiver: ChallengeStatusReceiver?,
    private val challengeRepository: ChallengeRepository
) : ViewModel() {

    private val response = MutableLiveData<Result<ChallengeEvent>>()
    private val finish = MutableLiveData<Unit>()
    private val disposables = CompositeDisposable()

    /** The answer to each challenge step, or its failure. */
    val responseLiveData: LiveData<Result<ChallengeEvent>> = response

    /** Emits once the challenge is over without a last answer to show (cancelled). */
    val finishLiveData: LiveData<Unit> = finish

    /**
     * Sends the request at once, whether or not the caller subscribes; the returned Single gives
     * its answer (a failure as Result.failure). A challenge step's answer goes to the screen, and a
     * completed challenge to the receiver.
     */
    fun submitEvent(type: ChallengeEventType, parameters: ChallengeParameters): Single<Result<ChallengeEvent>> {
        val answer = challengeRepository.submit(type, parameters)
            .map { Result.success(ChallengeEvent(type, it)) }
            .onErrorReturn { Result.failure(it) }
            .cache()
        if (type == ChallengeEventType.CHALLENGE) {
            disposables.add(answer.subscribe { result ->
                result.getOrNull()?.challengeResponse?.let { cres ->
                    if (cres.challengeCompletionInd == ChallengeCompletionIndicator.CHALLENGE_COMPLETED) {
                        challengeStatusReceiver?.completed(
                            CompletionEvent(challengeInfo.sdkTransID, cres.transStatus ?: TransactionStatus.NOT_AUTHENTICATED)
                        )
                    }
                }
                response.postValue(result)
            })
        } else {
            disposables.add(answer.subscribe { _ -> })
        }
        return answer
    }

    /** The cardholder's entry to a text, single- or multi-select step. */
    fun submitDataEntry(dataEntry: String?, whitelistingDataEntry: WhitelistingDataEntry?) {
        submitEvent(
            ChallengeEventType.CHALLENGE,
            ChallengeParameters(challengeInfo).copy(
                dataEntry = dataEntry,
                noEntry = if (dataEntry.isNullOrEmpty()) true else null,
                whitelistingDataEntry = whitelistingDataEntry
            )
        ).subscribe(ChallengeEventConsumer(this))
    }

    /** A request that failed: a protocol fault as a protocol error, anything else as a runtime error. */
    fun reportFailure(throwable: Throwable) {
        when (throwable) {
            is SDKProtocolException -> challengeStatusReceiver?.protocolError(
                ProtocolErrorEvent(
                    challengeInfo.sdkTransID,
                    ErrorMessage(
                        messageVersion = challengeInfo.messageVersion,
                        threeDSServerTransID = challengeInfo.threeDSServerTransactionID,
                        acsTransID = challengeInfo.acsTransactionID,
                        sdkTransID = challengeInfo.sdkTransID,
                        errorCode = throwable.errorCode,
                        errorDescription = throwable.errorDescription,
                        errorDetail = throwable.errorDetail
                    )
                )
            )
            else -> challengeStatusReceiver?.runtimeError(
                RuntimeErrorEvent(errorMessage = throwable.message ?: "Unknown error.")
            )
        }
    }

    /** The challenge was cancelled: the receiver is told and the screen closes. */
    fun onCancelled() {
        challengeStatusReceiver?.cancelled()
        finish.postValue(Unit)
    }

    override fun onCleared() {
        disposables.clear()
    }
}
