/*
 * Turns a sponsor purchase CTA fragment into the CoverData that the feed cover sponsor CTA view
 * shows, or null when no CTA should appear. Both extension functions first require the sponsor to
 * be a sponsor article, then switch on the CTA action. call_now becomes a telephone action,
 * send_message becomes an inbox action aimed at the creator's page id, and every other known
 * action becomes a web action that carries the CTA content. statTarget passes through unchanged
 * into each result.
 */
package app.article.preview

import app.feed12.SponsorPurchaseFeedCtaFragment
import app.schema.SponsorPurchaseCtaAction
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView.ActionType
import com.meltatra.longtunman.common.sponsor.view.FeedCoverSponsorCTAView.CoverData

/**
 * Returns null before the action is read whenever onSponsorArticle is absent, so a CTA attached to
 * any other kind of sponsor never renders.
 */
fun SponsorPurchaseFeedCtaFragment.buildCoverCta(statTarget: String): CoverData? {
    if (sponsor?.onSponsorArticle == null) return null

    // With no else branch, this when must cover every action value plus null, so any new action
    // value needs its own branch here before the code compiles.
    return when (cta?.action) {
        // The CTA content goes in unchanged as the telephone payload and may be null, because it
        // is read through cta?.content.
        SponsorPurchaseCtaAction.call_now -> CoverData(
            ActionType.TELEPHONE, R.string.sponsor__boost_action_cta_call_now, cta?.content, statTarget)

        // The web branches differ only in their label string resource. Each one carries
        // cta?.content as its payload.
        SponsorPurchaseCtaAction.visit -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_visit, cta?.content, statTarget)

        SponsorPurchaseCtaAction.learn_more -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_learn_more, cta?.content, statTarget)

        SponsorPurchaseCtaAction.read_more -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_read_more, cta?.content, statTarget)

        SponsorPurchaseCtaAction.contact_us -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_contact_us, cta?.content, statTarget)

        SponsorPurchaseCtaAction.book_now -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_book_now, cta?.content, statTarget)

        SponsorPurchaseCtaAction.sign_up -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_sign_up, cta?.content, statTarget)

        SponsorPurchaseCtaAction.subscribe -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_subscribe, cta?.content, statTarget)

        SponsorPurchaseCtaAction.download -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_download, cta?.content, statTarget)

        SponsorPurchaseCtaAction.get_offer -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_get_offer, cta?.content, statTarget)

        SponsorPurchaseCtaAction.apply_now -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_apply_now, cta?.content, statTarget)

        SponsorPurchaseCtaAction.send_message -> {
            // send_message ignores the CTA content and uses the creator's page id instead. If any
            // link in that chain is null, for example a creator that is not a page, the whole
            // function returns null rather than a CTA with no target.
            val pageId = sponsor?.onSponsorArticle?.article?.creator?.onPage?.id
                ?: return null
            CoverData(
                ActionType.INBOX, R.string.sponsor__boost_action_cta_send_message, pageId, statTarget)
        }

        // An unrecognised action and a missing cta or action both produce no CTA.
        SponsorPurchaseCtaAction.UNKNOWN__, null -> null
    }
}

/**
 * Gives the same result as buildCoverCta for every input. The branches and the early null check
 * match one for one.
 */
fun SponsorPurchaseFeedCtaFragment.buildCoverCtaAgain(statTarget: String): CoverData? {
    if (sponsor?.onSponsorArticle == null) return null

    return when (cta?.action) {
        SponsorPurchaseCtaAction.call_now -> CoverData(
            ActionType.TELEPHONE,
            R.string.sponsor__boost_action_cta_call_now,
            cta?.content,
            statTarget
        )

        SponsorPurchaseCtaAction.visit -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_visit, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.learn_more -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_learn_more, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.read_more -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_read_more, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.contact_us -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_contact_us, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.book_now -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_book_now, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.sign_up -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_sign_up, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.subscribe -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_subscribe, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.download -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_download, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.get_offer -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_get_offer, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.apply_now -> CoverData(
            ActionType.WEB, R.string.sponsor__boost_action_cta_apply_now, cta?.content, statTarget
        )

        SponsorPurchaseCtaAction.send_message -> {
            // The same page-id rule applies here: a missing page id returns null from the
            // function.
            val pageId = sponsor?.onSponsorArticle?.article?.creator?.onPage?.id
                ?: return null
            CoverData(
                ActionType.INBOX,
                R.string.sponsor__boost_action_cta_send_message,
                pageId,
                statTarget
            )
        }

        // Unknown or absent actions yield null, the same as in buildCoverCta.
        SponsorPurchaseCtaAction.UNKNOWN__, null -> null
    }
}
