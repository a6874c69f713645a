package articledata

import app.feed12.ArticleBlocksFragment
import app.feed12.BlockListingBlockFragment
import app.feed12.BlockParagraphBlockFragment
import app.feed12.BlockQuoteBlockFragment

/**
 * What the reading screen calls the article's paywall: whether its body holds a text block (a
 * paragraph, a listing or a quote) that the read-aloud player can speak. The reading toolbar offers
 * its read option only then; photos, links and separators alone give false.
 */
fun ArticleBlocksFragment.hasPaywall(): Boolean = allBlocks.data.any {
    it.blockFragment is BlockParagraphBlockFragment ||
        it.blockFragment is BlockListingBlockFragment ||
        it.blockFragment is BlockQuoteBlockFragment
}
