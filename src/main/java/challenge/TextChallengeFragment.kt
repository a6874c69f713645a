package challenge

import android.view.View
import android.widget.EditText

/** A step that asks the cardholder to type a code (ACS UI type TEXT). */
internal class TextChallengeFragment : BaseChallengeFragment() {
    private var input: EditText? = null

    override fun createInput(): View = EditText(requireContext()).also { input = it }

    override fun submit(listener: ChallengeListener) {
        listener.onDataEntrySubmitted(input?.text?.toString(), null)
    }
}
