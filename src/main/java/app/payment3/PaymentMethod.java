/*
 * Abstract payment method that reports its availability, a PaymentType of CARD or PROMPT_PAY, and
 * a label.
 */
package app.payment3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class PaymentMethod {

    public abstract boolean isAvailable();

    public abstract PaymentMethod.PaymentType getType();

    public abstract String getLabel();

    public enum PaymentType {
        CARD,
        PROMPT_PAY;

        /**
         * Built from values() once, when the enum class initializes, and returned unchanged by
         * getEntries.
         */
        private static final EnumEntries<PaymentType> $ENTRIES = EnumEntriesKt.enumEntries(PaymentType.values());

        public static EnumEntries<PaymentType> getEntries() {
            return $ENTRIES;
        }
    }
}
