package challenge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import co.solvilix.android.threeds.data.ChallengeResponse
import host.ChallengeHost

/**
 * One step of a challenge: shows the ACS's texts from the ChallengeResponse in its arguments, the
 * step's own input, a submit button and, when the ACS offers it, a resend button. Each answer
 * shows the processing screen and goes to the listener.
 */
internal abstract class BaseChallengeFragment : Fragment(), ChallengeHost {

    companion object {
        const val ARG_CHALLENGE = "ChallengeFragment.challenge"
    }

    /** Set by the screen on a new fragment; a restored one falls back to its activity. */
    var listener: ChallengeListener? = null

    protected val challengeResponse: ChallengeResponse by lazy {
        @Suppress("DEPRECATION")
        requireNotNull(requireArguments().getParcelable<ChallengeResponse>(ARG_CHALLENGE))
    }

    /** The step's input, placed under the texts. */
    protected abstract fun createInput(): View?

    /** The label of the submit button, or null for a step without one. */
    protected open fun submitLabel(): String? = challengeResponse.submitAuthenticationLabel ?: "Submit"

    /** Hands the step's answer to the listener. */
    protected abstract fun submit(listener: ChallengeListener)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        listOf(challengeResponse.challengeInfoHeader, challengeResponse.challengeInfoText, challengeResponse.challengeInfoLabel)
            .filterNot { it.isNullOrBlank() }
            .forEach { content.addView(TextView(context).apply { text = it }) }
        createInput()?.let { content.addView(it) }
        submitLabel()?.let { label ->
            content.addView(Button(context).apply {
                text = label
                setOnClickListener { answer { submit(it) } }
            })
        }
        challengeResponse.resendInformationLabel?.let { label ->
            content.addView(Button(context).apply {
                text = label
                setOnClickListener { answer { it.onResendChallengeInfo(null) } }
            })
        }
        return ScrollView(context).apply { addView(content) }
    }

    /** Shows the processing screen, which the next answer of the ACS dismisses, and sends. */
    protected fun answer(send: (ChallengeListener) -> Unit) {
        val listener = listener ?: activity as? ChallengeListener ?: return
        listener.onProcessingScreenShow()
        send(listener)
    }
}
