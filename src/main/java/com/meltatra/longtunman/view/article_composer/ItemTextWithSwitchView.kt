/*
 * Custom LinearLayout row with a title, an optional description, optional top and bottom dividers
 * and a switch, all configured from XML attributes at construction. Toggling the switch reaches
 * the ToggleListener given through setupViewListener, reported under daoId rather than under the
 * switch's own id. Clicks on the switch are also registered with ClickTracker under
 * viewTag.switch, with a handler that does nothing. The listener is read at toggle time, so
 * setupViewListener may be called after construction.
 */
package com.meltatra.longtunman.view.article_composer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.binding.ItemTextWithSwitchBinding
import app.listener.ViewListenerBinder
import app.injection2.AttrIdTable

class ItemTextWithSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewListenerBinder<ItemTextWithSwitchView.ToggleListener> {
    /**
     * Set by setupViewListener; while it is null, toggles are dropped silently.
     */
    private var listener: ToggleListener? = null
    private val binding = ItemTextWithSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Read lazily by the ClickTracker id lambda, so replacing it after construction changes the id
     * reported for later clicks.
     */
    var viewTag: ViewTag = ViewTag()
    /**
     * Passed as the name argument of onToggled; it stays empty until a caller assigns it.
     */
    var daoId: String = ""

    /**
     * Runs after listener and binding are initialized, since Kotlin runs initializers and init
     * blocks in declaration order.
     */
    init {
        setAttributeSet(attrs)
        initListeners()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun consumeClick(v: View) = Unit

    private fun initListeners() {
        ClickTracker.setDebouncedClickListener(
            binding.btnSwitch,
            { getSwitchId(this@ItemTextWithSwitchView) },
            { consumeClick(it) }
        )

        binding.btnSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            notifyChecked(this@ItemTextWithSwitchView, buttonView, isChecked)
        }
    }

    private fun setAttributeSet(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, AttrIdTable.itemTextWithSwitchView).apply {
            // Styleable indices: 0 bottom divider, 1 top divider, 2 title color, 3 description, 4 title
            val title: String? = getString(4)
            val textDescription: String? = getString(3)
            val titleColor = getColor(2, -1)
            val isTopDividerShown = getBoolean(1, false)
            val isBottomDividerShown = getBoolean(0, false)

            recycle()

            setTitle(title ?: "")
            setDescription(textDescription)
            binding.layoutTopBorder.isVisible = isTopDividerShown
            binding.layoutBottomBorder.isVisible = isBottomDividerShown

            if (titleColor != -1) {
                binding.title.setTextColor(titleColor)
            }
        }
    }

    fun setDescription(description: String?) {
        binding.tvDescription.text = description
        // Blank or null text hides the description; for example, "  " is set but not shown.
        binding.tvDescription.isVisible = description.isNullOrBlank().not()
    }

    /**
     * Replaces the listener installed in initListeners, so ToggleListener receives no more toggles
     * after this call; passing null leaves no listener at all.
     */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        binding.btnSwitch.setOnCheckedChangeListener(listener)
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setToggle(isActive: Boolean) {
        // The checked-change listener fires only when the state actually changes, so a
        // programmatic change is also reported to ToggleListener.
        binding.btnSwitch.isChecked = isActive
    }

    fun setToggleEnable(isEnable: Boolean) {
        binding.btnSwitch.isEnabled = isEnable
    }

    override fun setupViewListener(listener: ToggleListener) {
        this.listener = listener
    }

    /**
     * Equality and hash use only switch; the default value is
     * "default_ItemTextWithSwitchView:switch:toggle".
     */
    class ViewTag(val switch: String = "default_${ItemTextWithSwitchView::class.java.simpleName}:switch:toggle") {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewTag) return false

            if (switch != other.switch) return false

            return true
        }

        override fun hashCode(): Int {
            return switch.hashCode()
        }

        override fun toString(): String = "ViewTag(switch=$switch)"
    }

    interface ToggleListener {
        fun onToggled(name: String, isChecked: Boolean)
    }

    companion object {
        private fun getSwitchId(view: ItemTextWithSwitchView): String {
            return view.viewTag.switch
        }

        @Suppress("UNUSED_PARAMETER")
        private fun notifyChecked(view: ItemTextWithSwitchView, buttonView: CompoundButton, isChecked: Boolean) {
            view.listener?.onToggled(view.daoId, isChecked)
        }
    }
}
