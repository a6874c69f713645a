/*
 * Models a GraphQL query that looks up an account by its alias and holds the typed result. The
 * query carries only the alias, which d() passes to AliasWriter for variable output. a() and e()
 * return an adapter and a field set that the companion builds once and shares across all
 * instances. The result is a Data holding a nullable Account2, which is one of UserAccount,
 * PageAccount or OtherAccount; they differ only in which of the onUser and onPage parts must be
 * present. Every class here compares and hashes by value over its constructor fields.
 */
package app.graphql3

import app.graphql.adapter.AccountAdapter
import app.graphql.adapter.AliasWriter
import app.graphql2.AccountQuery
import app.schema.FieldKeys

class AccountByAliasQuery(private val alias: String) : n4.a1_2<AccountByAliasQuery.Data> {
    fun getAlias(): String = alias

    /**
     * Returns a fixed 64-character constant that is the same for every alias.
     */
    override fun b(): String =
            "f9aa732c776f31c62c0c54b0740eb6a5e07e46a953bbc6f993f561b40cd45214"

    /**
     * Returns the companion's getDocument() text, so the query text never depends on the alias;
     * the alias travels only through d().
     */
    override fun c(): String =
            getDocument()

    override fun name(): String =
            "AccountByAlias"

    /**
     * Hands this query object itself to AliasWriter, which reads the alias from it; withDefaults
     * is forwarded unchanged.
     */
    override fun d(writer: r4.h_2, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        AliasWriter.writeAlias(writer, this, customScalarAdapters, withDefaults)
    }

    override fun a(): n4.a_2<Data> =
            responseAdapter

    override fun e(): n4.r_2 =
            responseFields

    /**
     * Two queries are equal exactly when their alias strings are equal, which matches hashCode()
     * below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountByAliasQuery) return false

        if (this.alias != other.alias) return false

        return true
    }

    override fun hashCode(): Int {
        return alias.hashCode()
    }

    override fun toString(): String {
        return "AccountByAliasQuery(alias=$alias)"
    }

    /**
     * account is null when the response carries no account, and hashCode() then yields 0.
     */
    class Data(private val account: Account2?) : n4.a1_2.a_2 {
        fun getAccount(): Account2? = account

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (this.account != other.account) return false

            return true
        }

        override fun hashCode(): Int {
            return account?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(account=$account)"
        }
    }

    // Result of the account lookup: a user, a page or any other account type.
    interface Account2

    /**
     * onUser is required here and onPage may be null; PageAccount reverses this, and OtherAccount
     * lets both be null.
     */
    class UserAccount(
        private val __typename: String,
        private val onUser: OnUser,
        private val onPage: OnPage?
    ) : Account2 {
        fun getTypename(): String = __typename

        fun getOnUser(): OnUser = onUser

        fun getOnPage(): OnPage? = onPage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserAccount) return false

            if (this.__typename != other.__typename) return false
            if (this.onUser != other.onUser) return false
            if (this.onPage != other.onPage) return false

            return true
        }

        /**
         * Folds the fields as (h(typename) * 31 + h(onUser)) * 31 + h(onPage), using 0 for a null
         * onPage; for example, hashes 1 and 2 with a null onPage give (31 + 2) * 31 + 0 = 1023.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + onUser.hashCode()
            result = 31 * result + (onPage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "UserAccount(__typename=$__typename, onUser=$onUser, onPage=$onPage)"
        }
    }

    /**
     * Holds the id selected by the inline fragment on User; equality and hash use only that id.
     */
    class OnUser(private val id: String) {
        fun getId(): String = id

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnUser) return false

            if (this.id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "OnUser(id=$id)"
        }
    }

    /**
     * Same shape as OnUser but for the Page fragment; an OnUser and an OnPage with the same id are
     * never equal, because each equals() checks its own class.
     */
    class OnPage(private val id: String) {
        fun getId(): String = id

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnPage) return false

            if (this.id != other.id) return false

            return true
        }

        override fun hashCode(): Int {
            return id.hashCode()
        }

        override fun toString(): String {
            return "OnPage(id=$id)"
        }
    }

    /**
     * Here onPage must be present and onUser may be null.
     */
    class PageAccount(
        private val __typename: String,
        private val onUser: OnUser?,
        private val onPage: OnPage
    ) : Account2 {
        fun getTypename(): String = __typename

        fun getOnUser(): OnUser? = onUser

        fun getOnPage(): OnPage = onPage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageAccount) return false

            if (this.__typename != other.__typename) return false
            if (this.onUser != other.onUser) return false
            if (this.onPage != other.onPage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onUser?.hashCode() ?: 0)
            result = 31 * result + onPage.hashCode()
            return result
        }

        override fun toString(): String {
            return "PageAccount(__typename=$__typename, onUser=$onUser, onPage=$onPage)"
        }
    }

    /**
     * Neither part is required, so this variant covers a result where both parts are null.
     */
    class OtherAccount(
        private val __typename: String,
        private val onUser: OnUser?,
        private val onPage: OnPage?
    ) : Account2 {
        fun getTypename(): String = __typename

        fun getOnUser(): OnUser? = onUser

        fun getOnPage(): OnPage? = onPage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OtherAccount) return false

            if (this.__typename != other.__typename) return false
            if (this.onUser != other.onUser) return false
            if (this.onPage != other.onPage) return false

            return true
        }

        /**
         * With both parts null the result is 961 times the typename hash, since each step
         * multiplies by 31 and adds 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (onUser?.hashCode() ?: 0)
            result = 31 * result + (onPage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "OtherAccount(__typename=$__typename, onUser=$onUser, onPage=$onPage)"
        }
    }

    companion object {
        /**
         * Built once from AccountAdapter when the companion initializes; a() returns this same
         * object for every query instance.
         */
        private val responseAdapter: n4.a_2<Data> =
                n4.b_2.d(AccountAdapter)

        /**
         * The selections come from AccountQuery.INSTANCE.selections, not from getDocument(), so
         * editing the document string alone leaves these fields unchanged.
         */
        private val responseFields: n4.r_2 =
                n4.r_2.a_2("data", FieldKeys.queryType)
                        .e(AccountQuery.INSTANCE.selections)
                        .c()

        /**
         * Selects __typename plus id through one inline fragment on User and one on Page; $alias
         * is declared String!, which the non-null alias property satisfies.
         */
        fun getDocument(): String =
                "query AccountByAlias(\$alias: String!) { account(alias: \$alias) { __typename ... on User { id } ... on Page { id } } }"
    }
}
