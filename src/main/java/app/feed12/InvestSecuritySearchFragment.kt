/*
 * Describes the shared shape of a security search result as a Fragment.Data interface. It also
 * holds two value classes for the type-specific parts: one for stocks, which carries an ADR flag,
 * and one for ETFs, which does not. Both classes compare, hash and print all their fields, and
 * each treats a null previous close as a valid value.
 */
package app.feed12

import com.apollographql.apollo3.api.Fragment
import java.util.Calendar

interface InvestSecuritySearchFragment : Fragment.Data {
    val statTarget: String

    val symbol: String

    val financialsUpdatedTime: Calendar

    val id: String

    val name: String

    /**
     * previousClose may be null, while the other three fields are required.
     */
    class OnInvestSecurityStock(
        val country: String,
        val market: String,
        val isAdr: Boolean,
        val previousClose: Double?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is OnInvestSecurityStock) {
                return false
            }

            if (country != other.country) {
                return false
            }

            if (market != other.market) {
                return false
            }

            if (isAdr != other.isAdr) {
                return false
            }

            if (previousClose != other.previousClose) {
                return false
            }

            return true
        }

        /**
         * isAdr hashes through Boolean.hashCode, which gives 1231 for true and 1237 for false, so
         * two stocks that differ only in that flag get different hashes.
         */
        override fun hashCode(): Int {
            var hash = country.hashCode()
            hash = 31 * hash + (market.hashCode())
            hash = 31 * hash + (isAdr.hashCode())
            hash = 31 * hash + (previousClose?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String {
            return "OnInvestSecurityStock(country=" +
                    "$country, market=$market, is_adr=$isAdr, previous_close=$previousClose" +
                    ")"
        }
    }

    /**
     * Matches OnInvestSecurityStock without isAdr; an ETF part never equals a stock part, because
     * each equals accepts only its own class.
     */
    class OnInvestSecurityEtf(
        val country: String,
        val market: String,
        val previousClose: Double?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is OnInvestSecurityEtf) {
                return false
            }

            if (country != other.country) {
                return false
            }

            if (market != other.market) {
                return false
            }

            if (previousClose != other.previousClose) {
                return false
            }

            return true
        }

        /**
         * A null previousClose adds 0, which keeps the hash consistent with equals.
         */
        override fun hashCode(): Int {
            var hash = country.hashCode()
            hash = 31 * hash + (market.hashCode())
            hash = 31 * hash + (previousClose?.hashCode() ?: 0)
            return hash
        }

        override fun toString(): String {
            return "OnInvestSecurityETF(country=" +
                    "$country, market=$market, previous_close=$previousClose" +
                    ")"
        }
    }
}
