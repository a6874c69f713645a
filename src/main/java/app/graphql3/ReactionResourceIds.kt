package app.graphql3

import com.meltatra.longtunman.R

/** The colour of each reaction, which ReactionResources tints a reaction's icon with (none: no reaction yet). */
object ReactionIcons {
    val like = R.color.blue1
    val love = R.color.red
    val haha = R.color.orange
    val wow = R.color.orange
    val sad = R.color.orange
    val gotIdea = R.color.green
    val none = R.color.colorWarmGray
}

/** The small icon of each reaction. */
object ReactionSmallIcons {
    val like = R.drawable.ic_like
    val love = R.drawable.ic_love
    val haha = R.drawable.ic_haha
    val wow = R.drawable.ic_wow
    val sad = R.drawable.ic_sad
    val gotIdea = R.drawable.ic_idea
}

/** The icon of each reaction at each layout size of a count (small icons in the multi-column and small layouts). */
object ReactionCountDimens {
    val likeMultiColumn = R.drawable.ic_like
    val likeSmall = R.drawable.ic_like
    val likeNormal = R.drawable.reaction_like
    val likeLarge = R.drawable.reaction_like
    val loveMultiColumn = R.drawable.ic_love
    val loveSmall = R.drawable.ic_love
    val loveNormal = R.drawable.reaction_love
    val loveLarge = R.drawable.reaction_love
    val hahaMultiColumn = R.drawable.ic_haha
    val hahaSmall = R.drawable.ic_haha
    val hahaNormal = R.drawable.reaction_haha
    val hahaLarge = R.drawable.reaction_haha
    val wowMultiColumn = R.drawable.ic_wow
    val wowSmall = R.drawable.ic_wow
    val wowNormal = R.drawable.reaction_wow
    val wowLarge = R.drawable.reaction_wow
    val sadMultiColumn = R.drawable.ic_sad
    val sadSmall = R.drawable.ic_sad
    val sadNormal = R.drawable.reaction_sad
    val sadLarge = R.drawable.reaction_sad
    val gotIdeaMultiColumn = R.drawable.ic_idea
    val gotIdeaSmall = R.drawable.ic_idea
    val gotIdeaNormal = R.drawable.reaction_got_idea
    val gotIdeaLarge = R.drawable.reaction_got_idea
    val noneMultiColumn = R.drawable.ic_like_light_gray_24dp
    val none = R.drawable.ic_react_like
}
