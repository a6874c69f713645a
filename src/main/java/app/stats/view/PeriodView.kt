/*
 * Presents a today, yesterday and lifetime period selector bound to a mutable Data object. Each
 * button click first checks the bound data. It then updates the radio check states, notifies the
 * Listener, and changes the shared Data in place to the new period with loading set to true.
 * updateData only copies Data.period onto the buttons, so the view and any other holder of the
 * same Data instance see the same selection.
 */
package app.stats.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.analytics5.setDebouncedClickListener
import dao.DaoDataHolder
import app.binding.SolteBexResultStatPeriodBinding
import app.schema.StatPeriod
import app.brarenix.ViewData

class PeriodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DaoDataHolder<PeriodView.Data, PeriodView.Listener> {
    private val binding = SolteBexResultStatPeriodBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        bindPeriodButtons()
    }

    private fun bindPeriodButtons() {
        binding.btnRadioToday.setDebouncedClickListener(
            { null },
            listener = ::onTodayClick
        )

        binding.btnRadioYesterday.setDebouncedClickListener(
            { null },
            listener = ::onYesterdayClick
        )

        binding.btnRadioLifetime.setDebouncedClickListener(
            { null },
            listener = ::onLifetimeClick
        )
    }

    private fun onTodayClick(v: View) {
        // Copying the property into a local lets the null check smart-cast. A click is ignored
        // when no data is bound or when the period is already selected, so the listener fires only
        // on a real change.
        val data = data
        if (data == null ||
            data.period == StatPeriod.today
        ) {
            return
        }

        setPeriodData(StatPeriod.today)
        listener?.onPeriodSelected(StatPeriod.today)

        // copy builds a throwaway Data that carries the new period and the loading flag.
        // updateFrom writes those two fields back into the existing instance, so any holder of
        // that object sees the change without a rebind.
        data.updateFrom(data = data.copy(_isLoading = true, _period = StatPeriod.today))
    }

    private fun onYesterdayClick(v: View) {
        val data = data
        if (data == null ||
            data.period == StatPeriod.yesterday
        ) {
            return
        }

        setPeriodData(StatPeriod.yesterday)
        listener?.onPeriodSelected(StatPeriod.yesterday)

        data.updateFrom(data = data.copy(_isLoading = true, _period = StatPeriod.yesterday))
    }

    private fun onLifetimeClick(v: View) {
        val data = data
        if (data == null ||
            data.period == StatPeriod.lifetime
        ) {
            return
        }

        setPeriodData(StatPeriod.lifetime)
        listener?.onPeriodSelected(StatPeriod.lifetime)

        data.updateFrom(data = data.copy(_isLoading = true, _period = StatPeriod.lifetime))
    }

    /**
     * Exactly one button ends up checked for each of the three periods. A period matching none of
     * them leaves all three unchecked.
     */
    private fun setPeriodData(period: StatPeriod) {
        binding.btnRadioToday.isChecked = period == StatPeriod.today
        binding.btnRadioYesterday.isChecked = period == StatPeriod.yesterday
        binding.btnRadioLifetime.isChecked = period == StatPeriod.lifetime
    }

    override fun updateData(id: String, data: Data) {
        setPeriodData(data.period)
    }

    // region DaoDataHolder
    override var data: Data? = null
    override var listener: Listener? = null
    override var daoId: String = ""

    override fun onViewRecycled() {
        // do nothing
    }
    // endregion

    /**
     * Data class representing the data to be bound to the view.
     */
    data class Data(
        private var _isLoading: Boolean,
        private var _period: StatPeriod,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData {

        val loading: Boolean
            get() = _isLoading
        val period: StatPeriod
            get() = _period

        /**
         * Copies only period and loading; the argument's statTarget is not taken.
         */
        fun updateFrom(data: Data) {
            this._period = data.period
            this._isLoading = data.loading
        }
    }

    interface Listener {
        fun onPeriodSelected(
            period: StatPeriod,
        )
    }
}
