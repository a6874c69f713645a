/*
 * Base for field validators. Subclasses implement evaluate, and callers use validate to get a
 * ValidationResult, or validateAndShow to also reflect that result on the optional view.
 * showResult sets or clears the error of a PrintableEditText. It shows any other TextView's
 * message in gray when valid or red when invalid, and hides the view when there is no message.
 * With no view, nothing is shown.
 */
package app.authen.validation

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.meltatra.longtunman.R
import com.meltatra.longtunman.view.PrintableEditText
import app.injection2.ApplicationHolder

abstract class FieldValidator(private val view: View?) {

    protected abstract fun evaluate(`object`: Any?): ValidationResult

    /**
     * Text comes from the application object in ApplicationHolder, so validators need no Context
     * of their own.
     */
    protected fun getString(@StringRes resId: Int): String {
        return ApplicationHolder.getApplication().getLocalizedString(resId)
    }

    class ValidationResult(val isValid: Boolean, val message: String? = null) {

        override fun toString(): String {
            return "ValidationResult(valid=$isValid, message=$message)"
        }

        /**
         * Both fields take part, so two failures with different messages are not equal.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is ValidationResult) return false
            if (isValid != o.isValid) return false
            return if (message != null) message == o.message else o.message == null
        }

        override fun hashCode(): Int {
            var result = isValid.hashCode()
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }
    }

    private fun showResult(result: ValidationResult) {
        val view = this.view ?: return
        when {
            // Branch order matters: a view matching this case never reaches the TextView case
            // below.
            view is PrintableEditText -> {
                if (result.message != null) {
                    view.error = result.message
                } else {
                    view.error = null
                }
            }
            view is TextView -> {
                if (result.message != null) {
                    view.visibility = View.VISIBLE
                    view.text = result.message
                    view.setTextColor(
                        ContextCompat.getColor(
                            ApplicationHolder.getApplication(),
                            when {
                                result.isValid -> R.color.colorWarmGray
                                else -> R.color.red
                            }
                        )
                    )
                } else {
                    view.visibility = View.GONE
                    view.text = ""
                }
            }
        }
    }

    fun validate(`object`: Any?): ValidationResult {
        return evaluate(`object`)
    }

    fun validateAndShow(`object`: Any?): ValidationResult {
        return validate(`object`).apply {
            showResult(this)
        }
    }
}
