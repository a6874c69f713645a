package app.timemachine2

import java.util.Calendar

/**
 * Told by the time machine sheet (timemachine.TimeMachineBottomSheet) which date the user picked,
 * or that the date was reset; the sheet finds it as its parent fragment or its activity.
 */
interface TimeMachineListener {
    fun onTimeMachineSelected(selectedTime: Calendar)

    fun onTimeMachineReset()
}
