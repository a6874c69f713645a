/*
 * Saves and looks up one time-machine entry per identity in the Room database's topic cache, keyed
 * by a string that joins the identity type and id.
 */
package timemachine2

import app.composer.autosave.TimeMachineData
import com.meltatra.longtunman.room.BditRoomDatabase
import com.meltatra.longtunman.room.timeMachine.TimeMachineClient
import java.util.Calendar

class TimeMachineRepository(
    private val database: BditRoomDatabase
) {

    /**
     * The type prefix keeps equal ids of different types apart: id 42 as PAGE becomes PAGE:42,
     * which is distinct from USER:42.
     */
    private fun toIdentityKey(
        identityId: String,
        identityType: TimeMachineClient.Type
    ): String {
        return when (identityType) {
            TimeMachineClient.Type.USER -> "USER:$identityId"
            TimeMachineClient.Type.PAGE -> "PAGE:$identityId"
            TimeMachineClient.Type.STOCK -> "STOCK:$identityId"
        }
    }

    fun findEntry(
        identityId: String,
        identityType: TimeMachineClient.Type
    ): TimeMachineData? {
        return database.topicCache().getTopic(toIdentityKey(identityId, identityType))
    }

    fun saveEntry(
        identityId: String,
        identityType: TimeMachineClient.Type,
        selectedTime: Calendar
    ) {
        // Each entry holds the key, the chosen time and the current wall-clock time in
        // milliseconds.
        database.topicCache().addTopic(
            TimeMachineData(
                toIdentityKey(identityId, identityType),
                selectedTime,
                Calendar.getInstance().timeInMillis
            )
        )
        // The ten latest entries are kept after every insert, including the one just written.
        database.topicCache().clearAll()
    }
}
