/*
 * Compound search field that inflates its binding into itself and applies styled attributes to the
 * inner edit text. It wires a clear button whose visibility tracks whether the text is blank. The
 * binding must exist before applyAttributes and the listeners run, which is why it is assigned
 * first in init. Clicks on the edit text are forwarded to this view's performClick, so a listener
 * set on the SearchView sees them. The remaining public methods delegate to the inner edit text.
 */
package com.meltatra.longtunman.view.search

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.binding.SearchBinding
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Read from the edit text on each access, so it always reflects the current content.
     */
    val text: String
        get() = binding.edtSearch.printableText

    private val binding: SearchBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = SearchBinding.inflate(inflater, this, true)
        applyAttributes(context, attrs)
        setDebouncedClickListener(
            binding.btnClear, {
                null
            }) { binding.edtSearch.clearText() }
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is visible only for non-blank text, so whitespace-only input hides
                // it. Before the first change, its visibility comes from the layout.
                binding.btnClear.visibility = if (!s.isNullOrBlank()) VISIBLE else GONE
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // Forwarding to performClick lets a click listener set on the whole SearchView react to
        // taps on the field, debounced like the clear button.
        setDebouncedClickListener(
            binding.edtSearch, {
                null
            }) { performClick() }
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The typed array is recycled in finally, so it is released even if a lookup throws.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchView)
        try {
            val drawableStartResId =
                typedArray.getResourceId(27, -1)
            // -1 means the attribute is absent, and the layout's drawable is kept. Otherwise the
            // resource becomes the left drawable, with none on the other sides.
            if (drawableStartResId != -1) {
                binding.edtSearch.setCompoundDrawablesWithIntrinsicBounds(
                    drawableStartResId,
                    0,
                    0,
                    0
                )
            }
            val hintText = typedArray.getString(25)
            if (hintText != null) {
                binding.edtSearch.hint = hintText
            }
            // Defaults to true when the attribute is unset. False makes the edit text unable to
            // take focus.
            val clickable = typedArray.getBoolean(21, true)
            binding.edtSearch.isFocusable = clickable
        } finally {
            typedArray.recycle()
        }
    }

    fun addTextWatcher(watcher: TextWatcher) {
        // Added alongside the internal clear-button watcher, which stays in place.
        binding.edtSearch.addTextChangedListener(watcher)
    }

    fun clearSearchFocus() {
        binding.edtSearch.clearFocus()
    }

    fun requestSearchFocus() {
        binding.edtSearch.requestFocus()
    }

    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener) {
        binding.edtSearch.setOnEditorActionListener(listener)
    }

    fun setOnSearchFocusChangeListener(listener: View.OnFocusChangeListener) {
        // Replaces any earlier focus listener, since the property holds only one.
        binding.edtSearch.onFocusChangeListener = listener
    }

    fun setSelection(index: Int) {
        // The index must lie within the current text length, or the EditText throws
        // IndexOutOfBoundsException.
        binding.edtSearch.setSelection(index)
    }

    fun setText(searchText: String) {
        binding.edtSearch.setText(searchText)
    }
}
