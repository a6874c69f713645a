/*
 * Immutable input pairing the account to act on with the ban action.
 */
package app.schema

public data class BanAccountInput(
    public val target: AccountInput,
    public val action: BanAction,
)
