package app.ui.form

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.FormExtendBottomBinding
import com.meltatra.longtunman.view.PrintableEditText

class FormExtendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init, so editText is usable as soon as the constructor returns and never reads
     * an uninitialized binding.
     */
    private lateinit var binding: FormExtendBottomBinding

    init {
        // `this` here is the root LinearLayout
        val inflater = LayoutInflater.from(context)
        // This inflates the XML layout onto our FormExtendView's root
        binding = FormExtendBottomBinding.inflate(inflater, this, true)
    }

    val editText: PrintableEditText
        get() = binding.editText
}
