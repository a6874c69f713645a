package timemachine

import java.util.Calendar

/**
 * Hears the time-machine sheet's outcome: the time the user picked, or a reset that clears it. The sheet finds it in
 * its parent fragment or its activity, or is handed it through setListener.
 */
interface TimeMachineListener {
    fun onTimeMachineSelected(selectedTime: Calendar)

    fun onTimeMachineReset()
}
