package challenge

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout

/**
 * A step that asks the cardholder to pick any of the ACS's options (ACS UI type MULTI_SELECT);
 * the values picked go as one entry, separated by commas.
 */
internal class MultiSelectChallengeFragment : BaseChallengeFragment() {
    private val boxes = mutableListOf<CheckBox>()

    override fun createInput(): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        boxes.clear()
        challengeResponse.challengeSelectInfoList.orEmpty().forEach { option ->
            addView(CheckBox(context).apply {
                text = option.label
                tag = option.value
            }.also { boxes.add(it) })
        }
    }

    override fun submit(listener: ChallengeListener) {
        listener.onDataEntrySubmitted(boxes.filter { it.isChecked }.joinToString(",") { it.tag as String }, null)
    }
}
