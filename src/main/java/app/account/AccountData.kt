/*
 * An immutable account record holding an id, author type, display name, optional small photo,
 * optional official-account type and optional verification time. Equality and hashing are written
 * out by hand over all six fields, so two instances built from the same source values compare
 * equal.
 */
package app.account

import app.schema.PageOfficialAccountTypeEnum
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import java.util.Calendar

class AccountData(
    val id: String,
    val type: AuthorType,
    val name: String,
    val profileS: PhotoInfo?,
    val pageOfficialAccount: PageOfficialAccountTypeEnum?,
    val accountVerifiedTime: Calendar?
) {

    override fun toString(): String {
        return "AccountData(id=$id, type=$type, name=$name, profileS=$profileS, " +
                "pageOfficialAccount=$pageOfficialAccount, accountVerifiedTime=$accountVerifiedTime)"
    }

    /**
     * Two records are equal only when all six fields match, and a null nullable field matches only
     * another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountData) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (profileS != other.profileS) return false
        if (pageOfficialAccount != other.pageOfficialAccount) return false
        if (accountVerifiedTime != other.accountVerifiedTime) return false

        return true
    }

    /**
     * Folds the six fields in declaration order with multiplier 31 and uses 0 for a null field, so
     * records that are equal hash the same.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (profileS?.hashCode() ?: 0)
        result = 31 * result + (pageOfficialAccount?.hashCode() ?: 0)
        result = 31 * result + (accountVerifiedTime?.hashCode() ?: 0)
        return result
    }
}
