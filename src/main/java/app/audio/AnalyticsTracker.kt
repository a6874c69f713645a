package app.audio

import kotlinx.coroutines.flow.Flow

/**
 * The player's UI states (audio, duration, position) as they change, for views that show progress.
 */
interface AnalyticsTracker {
    fun getUiStates(): Flow<AudioPlayerCommonUIState>
}
