/*
 * Reduces an Owner to an AccountShort by checking its page branch first, then its user branch, so
 * when both are present the page wins.
 */
package app.account4

import com.branotix.core.model.AuthorType
import app.feed12.Owner
import app.injection2.AppConfig

fun Owner.toAccountShort(): AccountShort {
    if (onPage != null) {
        return AccountShort(
            this.onPage!!.pageOnAccountShortFragment.id,
            AuthorType.PAGE,
            this.onPage!!.pageOnAccountShortFragment.name,
            this.onPage!!.pageOnAccountShortFragment.officialAccount?.type,
        )
    }

    if (onUser != null) {
        return AccountShort(
            this.onUser!!.userOnAccountShortFragment.id,
            AuthorType.USER,
            this.onUser!!.userOnAccountShortFragment.name,
            null,
        )
    }

    // When neither branch is present, debug builds throw, and release builds return a placeholder
    // USER with no name.
    if (AppConfig.isDebug) {
        throw Exception("AccountShortFragmentExtension : Unknown Account Type")
    } else {
        return AccountShort("", AuthorType.USER, null, null)
    }
}
