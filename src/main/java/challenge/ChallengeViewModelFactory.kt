/*
 * Creates a ChallengeViewModel from the transaction, receiver and repository it was built with,
 * whatever class the provider asks for.
 */
package challenge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.solvilix.android.threeds.core.ChallengeStatusReceiver
import co.solvilix.android.threeds.data.models.ChallengeInformation
import repository.ChallengeRepository

/** Builds the challenge screen's view model for one transaction. */
internal class ChallengeViewModelFactory(
    private val challengeInfo: ChallengeInformation,
    private val challengeStatusReceiver: ChallengeStatusReceiver?,
    private val challengeRepository: ChallengeRepository
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so this factory only serves a request for ChallengeViewModel;
     * any other class fails where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChallengeViewModel(challengeInfo, challengeStatusReceiver, challengeRepository) as T
}
