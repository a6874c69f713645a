package challenge

import co.solvilix.android.threeds.data.models.ChallengeEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the ACS's answer to the cardholder's cancel: the challenge ends as cancelled whether or not
 * the ACS could be told.
 */
internal class CancelEventConsumer(
    private val viewModel: ChallengeViewModel
) : Consumer<Result<ChallengeEvent>> {
    override fun accept(result: Result<ChallengeEvent>) {
        viewModel.onCancelled()
    }
}
