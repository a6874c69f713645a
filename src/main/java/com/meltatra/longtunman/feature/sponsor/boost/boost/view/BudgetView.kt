/*
 * Compound view that renders a BudgetLoader. It shows a label chosen by budget type, the amount
 * field's state, impression text, an optional error, and estimate labels that depend on the
 * objective. Stepper taps arrive through StepperListener, clear the amount field's focus, and are
 * forwarded to BudgetListener. Typed amounts are forwarded from the amount field's change
 * callback. The stepper is wired to this view only after setupViewListener runs.
 */
package com.meltatra.longtunman.feature.sponsor.boost.boost.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.ViewBoostBudgetBinding
import app.sponsor.boost3.BoostContract.BudgetType
import app.sponsor.boost3.SolviZa
import app.brarenix.ViewData

internal class BudgetView
@JvmOverloads
constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr),
	DaoDataHolder<BudgetView.BudgetLoader, BudgetView.BudgetListener>,
	StepperView.StepperListener {

	interface BudgetListener {
		fun onIncrease()
		fun onDecrease()
		fun onAmountChanged(amount: Double)
	}

	override var data: BudgetLoader? = null

	override var daoId: String = ""

	override var listener: BudgetListener? = null

	private val binding = ViewBoostBudgetBinding.inflate(LayoutInflater.from(context), this, true)

	init {
		// The lambda reads listener when it fires, so amount changes made before a listener is set
		// are dropped.
		bindListeners()
	}

	override fun onIncrease() {
		binding.budget.clearInputFocus()
		listener?.onIncrease()
	}

	override fun onDecrease() {
		binding.budget.clearInputFocus()
		listener?.onDecrease()
	}

	override fun updateData(id: String, data: BudgetLoader) {
			// The when covers both BudgetType values, so adding a type means adding a label here.
			binding.budgetType.text = when (data.budgetType) {
				BudgetType.ONE_TIME -> context.getString(R.string.sponsor__boost_post_budget)
				BudgetType.DAILY -> context.getString(R.string.sponsor__boost_post_budget_per_day)
			}

			binding.budget.amount = data.currentBudget
			binding.budget.styleEqualHint = data.isShowHintStyle
			binding.budget.isEnableEditText = data.isEnableBudgetEditText
			binding.impression.text = data.impression

			// A null errorMessage hides both the error line and its text. A non-null one shows
			// both with the message.
			data.errorMessage?.let {
				binding.vErrorLine.visibility = View.VISIBLE
				binding.tvBudgetError.visibility = View.VISIBLE
				binding.tvBudgetError.text = it
			} ?: run {
				binding.vErrorLine.visibility = View.GONE
				binding.tvBudgetError.visibility = View.GONE
			}

			// This covers every SolviZa with no else branch, so a new objective must be
			// mapped here and in the description below.
			binding.estimatedImpression.text = when (data.solviZa) {
				SolviZa.BOOST_ENGAGEMENT -> context.getString(R.string.sponsor__boost_post_estimated_engagement)

				SolviZa.BOOST_FOLLOWERS,
				SolviZa.BOOST_IMPRESSION,
				SolviZa.BOOST_TRAFFIC,
				-> context.getString(R.string.sponsor__boost_post_estimated_impression)
			}
			binding.estimatedImpressionDescription.text = when (data.solviZa) {
				SolviZa.BOOST_ENGAGEMENT -> context.getString(R.string.sponsor__boost_post_estimated_engagement_description)

				SolviZa.BOOST_FOLLOWERS,
				SolviZa.BOOST_IMPRESSION,
				SolviZa.BOOST_TRAFFIC,
				-> context.getString(R.string.sponsor__boost_post_estimated_impression_description)

			}
	}

	override fun setupViewListener(listener: BudgetListener) {
		super.setupViewListener(listener)
		// The stepper's listener is set only here, so stepper taps do nothing until this is
		// called.
		binding.stepper.setupViewListener(this)
	}

	private fun bindListeners() {
		binding.budget.onAmountChange = {
			listener?.onAmountChanged(it)
		}
	}

	override fun onViewRecycled() {}

	// statTarget defaults to a placeholder tag when the caller gives none.
	data class BudgetLoader(
		val budgetType: BudgetType,
		val currentBudget: Double,
		val impression: String,
		val isShowHintStyle: Boolean,
		val isEnableBudgetEditText: Boolean,
		val errorMessage: String?,
		val solviZa: SolviZa,
		override val statTarget: String = "::NoStatTarget::",
	) : ViewData
}
