/*
 * Two-button view whose debounced clicks, bound at construction, report decrease and increase to a
 * StepperListener. It holds no data to display.
 */
package com.meltatra.longtunman.feature.sponsor.boost.boost.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder
import app.binding.StepperBinding
import app.brarenix.ViewData

internal class StepperView
@JvmOverloads
constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
	DaoDataHolder<StepperView.StepperLoader, StepperView.StepperListener> {

	interface StepperListener {
		fun onIncrease()
		fun onDecrease()
	}

	override var data: StepperLoader? = null
	override var daoId: String = ""

	override var listener: StepperListener? = null

	private val binding = StepperBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		bindClicks()
	}

	// Every call throws, so nothing may bind data to this view through updateData.
	override fun updateData(id: String, data: StepperLoader) {
		// StepperLoader has no concrete type, so there is nothing to bind from it
		throw NullPointerException()
	}

	private fun bindClicks() {
		// The listener is read at click time, so taps made before a listener is set are ignored.
		binding.btnDecrease.setDebouncedClickListener(
			viewTag = { null },
			listener = { listener?.onDecrease() },
		)
		binding.btnIncrease.setDebouncedClickListener(
			viewTag = { null },
			listener = { listener?.onIncrease() },
		)
	}

	override fun onViewRecycled() {}

	// Has no members, so nothing can be bound from it.
	abstract class StepperLoader : ViewData
}
