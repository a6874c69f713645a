/*
 * Value holder for a page's editable view: a type name, an optional unread count, optional Auth
 * and Options blocks and a required nested page fragment. Each class compares, hashes and prints
 * every field it holds, so equal instances hash alike. The string forms use snake_case labels
 * rather than the Kotlin property names.
 */
package app.feed12

import app.coroutine.context.ContextStatus

class PageEditableFragment(

  val typename: String,

  val inboxSubscriptionUnreadCount: Int?,

  val auth: Auth?,

  val options: Options?,

  val pageOnAccountShortWithProfilePhotoFragment: PageOnAccountShortWithProfilePhotoFragment,

) : ContextStatus.ContextStatusKey {
  /**
   * Wraps one non-null flag; an absent Auth shows up as the outer auth being null, not as a
   * default value here.
   */
  class Auth(

    val canEdit: Boolean,

  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Auth) return false
      return canEdit == other.canEdit
    }

    override fun hashCode(): Int {
      return canEdit.hashCode()
    }

    override fun toString(): String {
      return "Auth(can_edit=" + canEdit + ")"
    }
  }

  class Options(

    val showMonetizeAd: Boolean?,

  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Options) return false
      if (showMonetizeAd != other.showMonetizeAd) return false
      return true
    }

    override fun hashCode(): Int {
      // A null flag hashes as 0, the same value a missing Options adds to the outer hash; this is
      // allowed because equals still tells the two apart.
      return showMonetizeAd?.hashCode() ?: 0
    }

    override fun toString(): String {
      return "Options(show_monetize_ad=" + showMonetizeAd + ")"
    }
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PageEditableFragment) return false
    if (typename != other.typename) return false
    if (inboxSubscriptionUnreadCount != other.inboxSubscriptionUnreadCount) return false
    if (auth != other.auth) return false
    if (options != other.options) return false
    if (pageOnAccountShortWithProfilePhotoFragment !=
        other.pageOnAccountShortWithProfilePhotoFragment) return false
    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // Each nullable field adds 0 when null. For example, with typename hash h and every optional
    // field null, the chain gives 923521 times h plus the fragment's hash.
    result = 31 * result + (inboxSubscriptionUnreadCount?.hashCode() ?: 0)
    result = 31 * result + (auth?.hashCode() ?: 0)
    result = 31 * result + (options?.hashCode() ?: 0)
    result = 31 * result + pageOnAccountShortWithProfilePhotoFragment.hashCode()
    return result
  }

  override fun toString(): String {
    return "PageEditableFragment(__typename=" + typename + ", " +
        "inbox_subscription_unread_count=" + inboxSubscriptionUnreadCount + ", " +
        "auth=" + auth + ", " +
        "options=" + options + ", " +
        "pageOnAccountShortWithProfilePhotoFragment=" +
        pageOnAccountShortWithProfilePhotoFragment + ")"
  }
}
