package com.meltatra.longtunman.view.reaction

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.binding.TeaserReactionsBinding
import app.business.data.ReactionResources
import color.ColorResolver
import app.schema.ReactionActionEnum
import app.stat2.StatTracker
import app.brarenix.ViewData
import dao.DaoDataHolder
import dao.bindData
import dao.bindListener
import dao.getStatInfo
import format.formatNumber

class TeaserReactionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder {

    private var data: Data? = null
    private var listener: Any? = null
    /**
     * Lazy because binding is declared below. Property initializers run in order, so an eager list
     * would read binding before it is set.
     */
    private val reactionViews: Lazy<ArrayList<ImageView>> = lazy {
        arrayListOf<ImageView>(
            binding.reaction1,
            binding.reaction2,
            binding.reaction3
        )
    }

    private fun getReactionViewList(): ArrayList<ImageView> = reactionViews.value

    private var daoId: String = ""
    private val binding: TeaserReactionsBinding = TeaserReactionsBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only stores the data; the icons are drawn by bindReactions. Any other ViewData type throws
     * ClassCastException.
     */
    override fun setData(data: ViewData) {
        setData(data as Data)
    }

    override fun updateData(id: String, data: ViewData) {
        bindReactions(id, data as Data)
    }

    fun bindReactions(id: String, data: Data) {
        binding.reactionCount.text = formatNumber(data.reactionCount)

        // Hide every slot first so icons from an earlier bind with more teasers do not linger.
        getReactionViewList().forEach {
            it.visibility = View.GONE
        }

        // There are only three slots, so a fourth teaser throws IndexOutOfBoundsException.
        data.reactionTeasers.forEachIndexed { index, reactionEnum ->
            val reactionDrawableRes = ReactionResources.reactionDimension(reactionEnum,
                ReactionResources.LayoutSize.Small)
            val reactionIconColorRes = ReactionResources.reactionAltIcon(
                reactionEnum
            )
            // A null tint clears any tint left from an earlier bind.
            val reactionIconColor =
                if (reactionIconColorRes != null)
					ColorStateList.valueOf(ColorResolver.resolve(context, reactionIconColorRes))
                else null

            reactionViews.value[index].visibility = View.VISIBLE
            reactionViews.value[index].setImageResource(reactionDrawableRes)
            reactionViews.value[index].imageTintList = reactionIconColor
        }
    }

    override fun getDaoId(): String {
        return daoId
    }

    override fun getListener(): Any? {
        return listener
    }

    override fun setDaoId(daoId: String) {
        this.daoId = daoId
    }

    override fun setListener(listener: Any?) {
        this.listener = listener
    }

    override fun setupViewListener(listener: Any?) {
        bindListener(this, listener)
    }

    override fun statCollectStatTarget(): StatTracker.StatTarget {
        return getStatInfo()
    }

    override fun onViewRecycled() {

    }

    override fun getData(): Data? {
        return data
    }

    fun setData(data: Data) {
        this.data = data
    }

    override fun bindData(id: String, data: ViewData) {
        bindData(this, id, data)
    }

    data class Data(var reactionCount: Int, var reactionTeasers: List<ReactionActionEnum>) :
        ViewData {
        private val statTarget: String = "::NoStatTarget::"
        override fun getStatTarget(): String = statTarget
    }
}
