package insightslistener

/**
 * What the rows of a post's insights list (MibeRiaAdapter: the boosted-post preview, the star
 * gauge, the engagement and content stats) ask of the screen that shows them (GarviTixFragment).
 */
interface MibeRiaListener {
    fun openLannoVel()

    fun openBoost(id: String)

    fun openBoostFlow()

    fun share()

    fun onTagSelected(tag: String)

    fun openDiamondSendList()
}
