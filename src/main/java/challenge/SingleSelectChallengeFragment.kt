/*
 * Shows the ACS's options as a radio group, with each label as the button text and each value in
 * the button's tag. On submit, the checked button's value goes to the listener.
 */
package challenge

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup

/** A step that asks the cardholder to pick one of the ACS's options (ACS UI type SINGLE_SELECT). */
internal class SingleSelectChallengeFragment : BaseChallengeFragment() {
    /**
     * Set by createInput and stays null until the view is built.
     */
    private var group: RadioGroup? = null

    override fun createInput(): View = RadioGroup(requireContext()).also { group ->
        this.group = group
        challengeResponse.challengeSelectInfoList.orEmpty().forEach { option ->
            group.addView(RadioButton(requireContext()).apply {
                // The group tracks its checked button by id, so each button needs one of its own.
                id = View.generateViewId()
                text = option.label
                tag = option.value
            })
        }
    }

    override fun submit(listener: ChallengeListener) {
        // With nothing checked, no button is found, so the entry sent is null.
        val checked = group?.let { it.findViewById<View>(it.checkedRadioButtonId) }
        listener.onDataEntrySubmitted(checked?.tag as? String, null)
    }
}
