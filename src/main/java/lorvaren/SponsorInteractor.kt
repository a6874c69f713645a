package lorvaren

/**
 * What a screen asks when its reader wants a sponsored post hidden: LorvaRenPresenter asks why and
 * hides it.
 */
interface SponsorInteractor {
    fun onHideRequested(sponsorId: String)
}
