package app.feed8

import java.util.Calendar

object CalendarSelectionHelper {

    /**
     * Clear the current selected time in TimeMachineView.
     */
    fun clearSelectedTime(timeMachineView: TimeMachineView) {
        timeMachineView.setEndDate(null)
    }

    /**
     * Set the current selected time in TimeMachineView.
     */
    fun setSelectedTime(timeMachineView: TimeMachineView, selectedTime: Calendar) {
        timeMachineView.setEndDate(selectedTime)
    }

    /**
     * Commit the selected calendar to TimeMachineView's state.
     */
    fun commitSelectedTime(timeMachineView: TimeMachineView, calendar: Calendar?) {
        // A null calendar skips the commit but is still passed to setStartDate.
        if (calendar != null) {
            timeMachineView.timeMachineStatus.saveEntry(
                timeMachineView.timeMachineLabel, timeMachineView.timeMachineType, calendar
            )
        }
        timeMachineView.setStartDate(calendar)
    }
}
