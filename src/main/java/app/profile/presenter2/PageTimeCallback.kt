package app.profile.presenter2

import com.meltatra.longtunman.feature.profile.activity.PageProfileActivity
import java.util.Calendar

/**
 * Passes time-machine choices on to PageProfileActivity. A cleared choice is passed as null. Both
 * calls do nothing when the host is not that activity.
 */
class PageTimeCallback(private val getActivity: () -> Any?) : PageTimeListener {
    override fun onTimeSelected(selectedTime: Calendar) {
        profileActivity?.onRecordTimeMachine(selectedTime)
    }

    override fun onTimeCleared() {
        profileActivity?.onRecordTimeMachine(null)
    }

    private val profileActivity: PageProfileActivity? get() = getActivity() as? PageProfileActivity
}
