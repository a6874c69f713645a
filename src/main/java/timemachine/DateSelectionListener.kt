package timemachine

import java.util.Calendar

/** Told the month the user chose in the time machine sheet's content. */
interface DateSelectionListener {
    fun onTimeSelected(selectedTime: Calendar)
}
