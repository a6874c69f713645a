/*
 * Displays a message on a colored background with an optional action button, and forwards taps on
 * that button to SnackbarListener.onAction. updateData sets the text and background from Data. If
 * an action button is present, it shows the button with its text and records the button's stat. If
 * there is none, it hides the button.
 */
package com.meltatra.longtunman.common.snackbar.view

import app.stat.recordStat
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.branotix.sink.models.StatActionDto
import com.google.android.material.button.MaterialButton
import dao.DaoDataHolder
import app.binding.SnackbarBinding
import app.stat2.StatTracker
import app.ui.alert.AlertFactory.ButtonColor
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class SnackbarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<SnackbarView.Data, SnackbarView.SnackbarListener> {
    private val binding = SnackbarBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""

    data class Data(
            val message: String,
            val actionButton: ActionButton?,
            val backgroundColor: ButtonColor,
            override val statTarget: String = "::NoStatTarget::"
    ) : ViewData {
        data class ActionButton(
                    val text: String,
                    val stat: StatAction?
                )
        /**
         * This is recorded through recordStat each time updateData binds a Data whose action
         * button carries it.
         */
        data class StatAction(
                val statActionDto: StatActionDto.ActionType,
                val statTarget: String
        )
    }

    interface SnackbarListener {
        fun onAction()
    }

    override var data: Data? = null

    override var listener: SnackbarListener? = null

    init {
        bindActionClick()
    }

    val actionView : MaterialButton get() = binding.btnAction

    /**
     * The click handler is set once, in init. Because listener is read at tap time, a listener
     * assigned later is still called, and a tap with no listener does nothing.
     */
    private fun bindActionClick() {
        binding.btnAction.setDebouncedClickListener({ null }) {
            listener?.onAction()
        }
    }

    override fun bindData(id: String, data: ViewData) {
        super.bindData(id, data)
    }

    override fun updateData(id: String, data: Data) {
        with(binding) {
            tvText.text = data.message
            vSnackBarLayout.setBackgroundResource(data.backgroundColor.drawableRes)
        }
        // The let block ends in a with whose lambda returns Unit, so the elvis run branch fires
        // only when actionButton is null. E.g. actionButton = null hides the button, while an
        // action with stat = null shows the button without recording anything.
        data.actionButton?.let { action ->
            action.stat?.let { stat ->
                recordStat(stat.statTarget, stat.statActionDto)
            }
            with(binding.btnAction) {
                text = action.text
                visibility = View.VISIBLE
            }
        } ?: run {
            binding.btnAction.visibility = View.GONE
        }
    }

    override fun setupViewListener(listener: SnackbarListener) {
        super.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget? = super.statCollectStatTarget()

    override fun onViewRecycled() {
    }
}
