/*
 * An inline editor row for one external link URL that renders a three-state Data object (WAITING,
 * PENDING, ERROR) as the text field, a loading spinner, an error panel and the delete-button tint.
 * Owners push state in through updateData, which renders it and, when a WAITING entry already
 * holds a non-blank URL, submits it at once. Typing writes the raw text into the data, and losing
 * focus (also reached through the IME Done action) trims it and either resets to WAITING or moves
 * to PENDING and reports it. Delete detaches the focus listener before clearing focus, and
 * updateData reattaches it.
 */
package app.normebex

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.composer4.ContextStringProvider
import app.composer5.FocusListener
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import app.binding.DravaVikExternalLinkCreatorBinding
import com.meltatra.longtunman.R
import dao.DaoDataHolder

class ExternalLinkView : LinearLayout, FocusListener,
    DaoDataHolder<ExternalLinkView.Data, ExternalLinkView.ExternalLinkListener> {

    /**
     * Inflated with attachToParent true, so the children already belong to this layout before any
     * constructor calls initListeners.
     */
    private val binding: DravaVikExternalLinkCreatorBinding =
        DravaVikExternalLinkCreatorBinding.inflate(LayoutInflater.from(context), this, true)
    override var data: Data? = null
    override var listener: ExternalLinkListener? = null

    override var daoId: String = ""

    interface ExternalLinkListener {
        fun onFocusChanged(linkId: String, focused: Boolean, view: View)
        fun onLinkSubmitted(linkId: String, url: String)
        fun onLinkDeleted(linkId: String)
    }

    constructor(context: Context) : super(context) {
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initListeners()
    }

    /**
     * Trims before deciding: "  a.com " becomes "a.com" and goes PENDING with onLinkSubmitted,
     * while "   " becomes "" and goes WAITING with no callback. The trimmed value then replaces
     * the raw text the watcher stored, and the row is re-rendered.
     */
    private fun commitUrl() {
        val data = data ?: return
        val url = binding.edtUrlLink.printableText.toString().trim()
        if (url.isBlank()) {
            data.state = LinkState.WAITING
        } else {
            data.state = LinkState.PENDING
            listener?.onLinkSubmitted(data.id, url)
        }
        data.url = url
        setExternalLinkDetail(data)
    }

    private fun attachFocusListener() {
        // Returns early when a listener is present, so repeated updateData calls never stack
        // listeners, and the listener is restored after delete has nulled it.
        if (binding.edtUrlLink.onFocusChangeListener != null) return
        binding.edtUrlLink.setOnFocusChangeListener { v, hasFocus ->
            data?.let { data ->
                listener?.onFocusChanged(data.id, hasFocus, this)
                // Gaining focus tints the delete button blue even while an error is shown, and
                // losing focus is what submits the URL.
                if (hasFocus) {
                    val pictureOrLinkColor = ContextCompat.getColor(context, R.color.textBlue)
                    binding.btnDeleteExternalLink.setColorFilter(pictureOrLinkColor)
                } else {
                    commitUrl()
                }
            }
        }
    }

    private fun initListeners() {
        binding.edtUrlLink.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus sends control through the focus listener into commitUrl, and
                // returning true consumes the Done action.
                binding.edtUrlLink.clearFocus()
                true
            } else false
        }

        // Tapping the error panel hides it and returns the cursor to the field with the keyboard
        // shown, so the user can correct the URL.
        binding.urlErrorLayout.setDebouncedClickListener({ null }) {
            binding.urlErrorLayout.visibility = View.GONE
            binding.edtUrlLink.requestFocus()
            val imm =
                context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.edtUrlLink, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.btnDeleteExternalLink.setDebouncedClickListener({ null }) {
            data?.let { data ->
                // Clear focus to avoid onFocusChanged propagation
                binding.edtUrlLink.onFocusChangeListener = null
                binding.edtUrlLink.clearFocus()
                // The focus listener stays null until the next updateData runs
                // attachFocusListener.
                listener?.onLinkDeleted(data.id)
            }
        }

        binding.edtUrlLink.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Each edit copies the untrimmed text into data.url without touching state, so the
            // value may carry spaces until commitUrl runs.
            override fun afterTextChanged(s: Editable?) {
                data?.let { data ->
                    data.url = s?.toString()
                }
            }
        })

        attachFocusListener()
    }

    /**
     * Each branch sets up its views and yields a color resource, which is then applied to the
     * delete button.
     */
    private fun setExternalLinkDetail(data: Data) {
        val colorId = when (data.state) {
            LinkState.WAITING -> {
                // A null URL shows the hint, but an empty string, as commitUrl stores for blank
                // input, goes through setText instead.
                data.url?.let {
                    binding.edtUrlLink.setText(it)
                } ?: run {
                    binding.edtUrlLink.clearText()
                    binding.edtUrlLink.hint = context.getString(R.string.create_post__link_url_add)
                }

                binding.imvLoading.clearAnimation()
                binding.loadingLayout.visibility = View.GONE
                binding.urlErrorLayout.visibility = View.GONE
                R.color.textBlue
            }

            LinkState.PENDING -> {
                binding.edtUrlLink.setText(data.url)
                val animIn = AnimationUtils.loadAnimation(
                    context,
                    R.anim.external_link_loading
                )
                binding.imvLoading.startAnimation(animIn)
                binding.loadingLayout.visibility = View.VISIBLE
                binding.urlErrorLayout.visibility = View.GONE

                R.color.textBlue
            }

            LinkState.ERROR -> {
                // Keep the last candidate URL visible while showing the error state.
                binding.edtUrlLink.setText(data.url)
                binding.tvUrlLink.setText(data.url)
                // With a null message, the previous error text stays on screen.
                data.errorMessages?.let { error ->
                    binding.tvUrlLinkErrorMessage.setText(error)
                }
                binding.imvLoading.clearAnimation()

                binding.loadingLayout.visibility = View.GONE
                binding.urlErrorLayout.visibility = View.VISIBLE

                R.color.textError
            }
        }
        val pictureOrLinkColor = ContextCompat.getColor(context, colorId)
        binding.btnDeleteExternalLink.setColorFilter(pictureOrLinkColor)
    }

    override fun onViewRecycled() {
    }

    /**
     * The id argument is not read, and commitUrl acts on the data property rather than this
     * argument.
     */
    override fun updateData(id: String, data: Data) {
        attachFocusListener()
        setExternalLinkDetail(data)
        if (data.state == LinkState.WAITING && !data.url.isNullOrBlank()) {
            commitUrl()
        }
    }

    override fun setFocus(focus: Boolean, delay: Int) {
        when (focus) {
            true -> {
                binding.edtUrlLink.requestFocus()
                // Puts the cursor after any existing URL. The delay argument is not used.
                binding.edtUrlLink.setSelection(binding.edtUrlLink.printableText.length)
            }

            else -> binding.edtUrlLink.clearFocus()
        }
    }

    enum class LinkState {
        WAITING, PENDING, ERROR
    }

    /**
     * Mutable so the view can write url and state straight into the instance its owner holds.
     */
    data class Data(
        val id: String,
        var url: String?,
        var state: LinkState = LinkState.WAITING,
        var errorMessages: String?,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData, ContextStringProvider {
        override fun resolveLabel(context: Context): String? {
            // Null only for an untouched WAITING entry with a blank URL. WAITING with a URL,
            // PENDING and ERROR all return the uploading-error string.
            return if (state == LinkState.WAITING && url.isNullOrBlank()) {
                null
            } else {
                context.getString(R.string.create_post__link_url_error_uploading)
            }
        }
    }
}
