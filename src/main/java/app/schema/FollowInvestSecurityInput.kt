/*
 * Groups a security identifier, a FollowAction and an Optional2-wrapped notification flag into one
 * immutable data class.
 */
package app.schema

import app.coroutine.context.Optional2

public data class FollowInvestSecurityInput(
  public val invest_security: String,
  public val action: FollowAction,
  public val notification: Optional2<Boolean>,
)
