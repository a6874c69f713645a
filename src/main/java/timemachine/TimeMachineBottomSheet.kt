/*
 * Bottom sheet that hosts a time-selection screen and reports the outcome to a listener: a chosen
 * time, a reset, or nothing on cancel. Recent and selected times travel through fragment arguments
 * from newInstance to createContent, which builds the embedded TimeSelectionFragment. The view
 * binding exists only between onCreateView and onDestroyView. The listener is taken from the
 * parent fragment or activity on attach, or set directly with setListener.
 */
package timemachine

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.room.BditRoomDatabase
import app.binding.TimeMachineBinding
import timeselection.TimeSelectionFragment
import java.util.Calendar

class TimeMachineBottomSheet : BaseBottomSheet(), DateSelectionListener {

    companion object Factory {

        private const val KEY_RECENT_TIME = "TIME_MACHINE_BOTTOM_SHEET_RECENT_TIME"
        private const val KEY_SELECTED_TIME = "TIME_MACHINE_BOTTOM_SHEET_SELECTED_TIME"

        fun newInstance(recentLong: Long?, selectedLong: Long?): TimeMachineBottomSheet {
            return TimeMachineBottomSheet().apply {
                arguments = Bundle().apply {
                    // Null times are left out of the bundle, so createContent later reads them as
                    // -1.
                    recentLong?.let { putLong(KEY_RECENT_TIME, it) }
                    selectedLong?.let { putLong(KEY_SELECTED_TIME, it) }
                }
            }
        }
    }

    lateinit var database: BditRoomDatabase

    /**
     * Throws NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = bindingOrNull!!
    private var bindingOrNull: TimeMachineBinding? = null

    private var listener: TimeMachineListener? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // A listening parent fragment wins over the activity; if neither listens, any listener set
        // earlier through setListener is kept.
        val parentFragment = parentFragment

        when {
            parentFragment != null && parentFragment is TimeMachineListener -> listener = parentFragment
            activity is TimeMachineListener -> listener = activity as? TimeMachineListener
        }
    }

    override fun createContent(): Fragment {
        val recentValue = arguments?.getLong(KEY_RECENT_TIME, -1L) ?: -1L
        val selectedValue = arguments?.getLong(KEY_SELECTED_TIME, -1L) ?: -1L
        val instance = TimeSelectionFragment.newInstance(recentValue, selectedValue)
        return instance
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {
        bindingOrNull = TimeMachineBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold on to the destroyed view hierarchy.
        bindingOrNull = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()
    }

    private fun bindButtons() {
        binding.tvCancel.setDebouncedClickListener({ cancelLabel() }, { dismissOnCancel(it) })
        binding.tvReset.setDebouncedClickListener({ resetLabel() }, { dismissOnReset(it) })
    }

    override fun onTimeSelected(selectedTime: Calendar) {
        // Dismisses first, then passes the chosen time to the listener, if there is one.
        this.dismiss()
        this.listener?.onTimeMachineSelected(selectedTime)
    }

    fun setListener(listener: TimeMachineListener) {
        this.listener = listener
    }

    override fun onChildFragmentAdded(fragment: Fragment) {
    }

    private fun cancelLabel(): String? = null

    private fun dismissOnCancel(view: android.view.View) {
        dismiss()
    }

    private fun resetLabel(): String? = null

    private fun dismissOnReset(view: android.view.View) {
        // Unlike cancel, reset also notifies the listener.
        this.dismiss()
        this.listener?.onTimeMachineReset()
    }
}
