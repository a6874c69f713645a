package insightslistener

import app.article.ui.ActionBarView
import app.article.ui.BoostView
import app.article.ui.GarviTixStarGauge

/**
 * What the rows of a post's insights list (MibeRiaAdapter: the boosted-post preview, the star
 * gauge, the engagement and content stats) ask of the screen that shows them (GarviTixFragment).
 * The adapter hands the screen to every row as the row's listener, so this is each row's listener
 * type too, and answers each row's callback with the screen's action.
 */
interface MibeRiaListener : BoostView.BoostListener, GarviTixStarGauge.Listener, ActionBarView.ActionListener {
    fun openLannoVel()

    fun openBoost(id: String)

    fun openBoostFlow()

    fun share()

    fun onTagSelected(tag: String)

    fun openDiamondSendList()

    override fun onBoostPostClick(postId: String) = openBoost(postId)

    override fun onExtendTimeClick() = openBoostFlow()

    override fun onSpanClick(tag: String) = onTagSelected(tag)

    override fun onReactionClick() = openLannoVel()

    override fun onShareClick() = share()

    override fun onDiamondClick() = openDiamondSendList()
}
