/*
 * Shows a compact reaction summary: the formatted total count plus up to three reaction icons.
 * updateData, the DaoDataHolder entry point, forwards to bindReactions. That method hides all icon
 * slots and then shows one slot per teaser in list order, with the small drawable and an optional
 * tint from ReactionResources.
 */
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
import androidx.core.content.ContextCompat
import app.schema.ReactionActionEnum
import app.brarenix.ViewData
import dao.DaoDataHolder
import format.formatNumber

class TeaserReactionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<TeaserReactionsView.Data, Any> {

    override var data: Data? = null
    override var listener: Any? = null
    /**
     * Lazy because binding is declared below and initialized later; an eager list would read
     * binding before it is assigned.
     */
    private val reactionViews: Lazy<ArrayList<ImageView>> = lazy {
        arrayListOf<ImageView>(
            binding.reaction1,
            binding.reaction2,
            binding.reaction3
        )
    }

    private fun getReactionViewList(): ArrayList<ImageView> = reactionViews.value

    override var daoId: String = ""
    private val binding: TeaserReactionsBinding = TeaserReactionsBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    init {
        // Defaults to wrap_content in both directions when the view is built in code.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun updateData(id: String, data: Data) {
        bindReactions(id, data)
    }

    fun bindReactions(id: String, data: Data) {
        binding.reactionCount.text = data.reactionCount.formatNumber()

        // Hiding every slot first stops icons from an earlier, longer list from lingering. For
        // example, rebinding from three teasers to one leaves slots two and three gone.
        getReactionViewList().forEach {
            it.visibility = View.GONE
        }

        // The teaser at position i fills slot i.
        data.reactionTeasers.forEachIndexed { index, reactionEnum ->
            val reactionDrawableRes = ReactionResources.reactionDimension(reactionEnum,
                ReactionResources.LayoutSize.Small)
            val reactionIconColorRes = ReactionResources.reactionAltIcon(
                reactionEnum
            )
            // A reaction with no alternative color gets a null tint, which also clears a tint left
            // by a previous bind.
            val reactionIconColor =
                if (reactionIconColorRes != null)
					ColorStateList.valueOf(ContextCompat.getColor(context, reactionIconColorRes))
                else null

            reactionViews.value[index].visibility = View.VISIBLE
            reactionViews.value[index].setImageResource(reactionDrawableRes)
            reactionViews.value[index].imageTintList = reactionIconColor
        }
    }

    override fun onViewRecycled() {

    }

    /**
     * Holds the values bound into the view; statTarget is a fixed string for every instance.
     */
    data class Data(var reactionCount: Int, var reactionTeasers: List<ReactionActionEnum>) :
        ViewData {
        override val statTarget: String = "::NoStatTarget::"
    }
}
