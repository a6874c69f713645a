package challenge

import co.solvilix.android.threeds.data.models.ChallengeEvent
import io.reactivex.rxjava3.functions.Consumer

/**
 * Takes the answer to a challenge step: a failed request is reported to the receiver (the screen
 * itself only closes on it).
 */
internal class ChallengeEventConsumer(
    private val viewModel: ChallengeViewModel
) : Consumer<Result<ChallengeEvent>> {
    override fun accept(result: Result<ChallengeEvent>) {
        result.exceptionOrNull()?.let { viewModel.reportFailure(it) }
    }
}
