/*
 * Shows a voucher code as text and as a QR image. A debounced tap on the code text, using a fixed
 * tracking key, passes the code to Listener.onCodeCopied; the copying itself happens in the
 * listener. updateData sets the text at once and posts the QR drawing so it runs after layout.
 */
package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.VoucherDetailQrCodeBinding
import app.feed.util.QrCode
import app.brarenix.ViewData
import dao.DaoDataHolder

class VoucherCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), DaoDataHolder<VoucherCodeView.Data, VoucherCodeView.Listener> {

    private val binding = VoucherDetailQrCodeBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var listener: Listener? = null
    override var daoId: String = ""

    init {
        setupCopyClick()
    }

    private fun setupCopyClick() {
        binding.tvCode.setDebouncedClickListener({ this.getTrackingKey() }) {
            onCodeClicked(it)
        }
    }

    private fun getTrackingKey(): String? {
        return "reserve:purchased:detail:code:copy"
    }

    private fun onCodeClicked(view: View) {
        // Nothing happens if data or the listener is null.
        data?.let { data ->
            listener?.onCodeCopied(data.code)
        }
    }

    override fun updateData(id: String, data: Data) {
        binding.tvCode.text = data.code
        // The QR image needs the laid-out width, so it is drawn after layout.
        binding.containerImage.post { updateQrBitmap(data) }
    }

    private fun updateQrBitmap(data: Data) {
        // The container's width in pixels at post time is the size given to the encoder. The code
        // comes from the Data captured by that post, so each updateData queues its own drawing.
        binding.containerImage.setImageBitmap(QrCode.encode2(data.code, binding.containerImage.width))
    }

    override fun onViewRecycled() {}

    interface Listener {
        fun onCodeCopied(code: String)
    }

    /**
     * The same code string is both displayed and encoded into the QR image.
     */
    data class Data(
        val code: String,
        override val statTarget: String
    ) : ViewData
}
