/*
 * Passes time-machine choices to the current PageProfileActivity, which is looked up on each call,
 * and nothing happens if it is absent or of another type.
 */
package app.profile.presenter2

import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import timemachine.TimeMachineListener
import java.util.Calendar

class PageTimeCallback(private val getActivity: () -> Any?) : TimeMachineListener {
    override fun onTimeMachineSelected(selectedTime: Calendar) {
        profileActivity?.onRecordTimeMachine(selectedTime)
    }

    override fun onTimeMachineReset() {
        // A reset is sent as a null time.
        profileActivity?.onRecordTimeMachine(null)
    }

    private val profileActivity: PageProfileActivity? get() = getActivity() as? PageProfileActivity
}
