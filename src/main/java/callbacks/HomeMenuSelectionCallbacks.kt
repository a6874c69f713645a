package callbacks

import com.branotix.core.model.AuthorType

/**
 * What the home menu's adapter tells its list when an entry is tapped: the home button, the audio
 * button or a followed account.
 */
interface HomeMenuSelectionCallbacks {
    fun onHomeMenuSelected()

    fun onAudioMenuSelected()

    fun onAccountMenuSelected(accountId: String, accountType: AuthorType)
}
