/*
 * Holds a sponsor purchase call-to-action with a required action and optional content text.
 */
package app.feed12

import app.coroutine.context.Fragment
import app.schema.SponsorPurchaseCtaAction

public data class SponsorPurchaseCtaFragment(
  public val action: SponsorPurchaseCtaAction,
  public val content: String?,
) : Fragment.Data
