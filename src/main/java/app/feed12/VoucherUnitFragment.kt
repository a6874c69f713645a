/*
 * Models one voucher unit as an immutable value. It carries codes, a status, three optional
 * Calendar times, the voucher it belongs to and the invoice that covers it. The nested classes
 * form a tree: VoucherInvoice holds a Cart and an optional Payment, Cart holds Items, each Item
 * points at a VoucherId, and Voucher carries Properties and a VoucherFragment. Every class
 * compares, hashes and prints by its fields. The outer equals relies on the nested ones, so two
 * fragments are equal only when the whole tree matches.
 */
package app.feed12

import app.schema.VoucherUnitStatus
import java.util.Calendar

/**
 * redeemedTime, validFrom and validTo are the only nullable fields; the other six must always be
 * given.
 */
class VoucherUnitFragment(val id: String, val code: String, val previewCode: String,
                          val voucher: Voucher, val redeemedTime: Calendar?,
                          val status: VoucherUnitStatus, val validFrom: Calendar?,
                          val validTo: Calendar?, val voucherInvoice: VoucherInvoice) : n4.n0_2.a_2 {
    class Voucher(val typename: String, val id: String, val properties: Properties,
                  val voucherFragment: VoucherFragment) {
        /**
         * Compares typename, id, properties and voucherFragment in that order and returns false at
         * the first mismatch; properties is compared through Properties.equals.
         */
        override fun equals(other: Any?): Boolean {
            var isEqual = true
            if (this === other) {
            } else {
                if (other !is Voucher) {
                    isEqual = false
                } else {
                    if (this.typename != other.typename) {
                        isEqual = false
                    } else {
                        if (this.id != other.id) {
                            isEqual = false
                        } else {
                            if (this.properties != other.properties) {
                                isEqual = false
                            } else {
                                if (this.voucherFragment != other.voucherFragment) {
                                    isEqual = false
                                }
                            }
                        }
                    }
                }
            }

            return isEqual
        }

        override fun hashCode(): Int {
            // Folds the four field hashes with multiplier 31, in the same order equals checks
            // them. For example, hashes 1, 2, 3 and 4 give ((1*31+2)*31+3)*31+4 = 31810.
            return ((this.typename.hashCode() * 0x1F + this.id.hashCode()) * 0x1F + this.properties.hashCode()) * 0x1F +
                    this.voucherFragment.hashCode()
        }

        override fun toString(): String {
            // The typename is printed under the label __typename, not under the property name.
            return "Voucher(__typename=" + this.typename + ", id=" + this.id + ", properties=" + this.properties +
                    ", voucherFragment=" + this.voucherFragment + ")"
        }
    }

    /**
     * A Payment is identified only by its id; VoucherInvoice holds it as a nullable field.
     */
    class Payment(val id: String) {
        override fun equals(other: Any?): Boolean {
            var isEqual = true
            if (this === other) {
            } else {
                if (other !is Payment) {
                    isEqual = false
                } else {
                    if (this.id != other.id) {
                        isEqual = false
                    }
                }
            }

            return isEqual
        }

        override fun hashCode(): Int {
            return this.id.hashCode()
        }

        override fun toString(): String {
            return "Payment(id=" + this.id + ")"
        }
    }

    /**
     * VoucherId is the voucher reference inside each cart Item. Its toString prints Voucher1
     * instead of the class name, so log text will not show VoucherId.
     */
    class VoucherId(val id: String) {
        override fun equals(other: Any?): Boolean {
            var isEqual = true
            if (this === other) {
            } else {
                if (other !is VoucherId) {
                    isEqual = false
                } else {
                    if (this.id != other.id) {
                        isEqual = false
                    }
                }
            }

            return isEqual
        }

        override fun hashCode(): Int {
            return this.id.hashCode()
        }

        override fun toString(): String {
            return "Voucher1(id=" + this.id + ")"
        }
    }

    /**
     * Properties wraps a single flag. Its hash is Boolean.hashCode, which gives 1231 for true and
     * 1237 for false.
     */
    class Properties(val showCodeAfterRedeem: Boolean) {
        override fun equals(other: Any?): Boolean {
            var isEqual = true
            if (this === other) {
            } else {
                if (other !is Properties) {
                    isEqual = false
                } else {
                    if (this.showCodeAfterRedeem != other.showCodeAfterRedeem) {
                        isEqual = false
                    }
                }
            }

            return isEqual
        }

        override fun hashCode(): Int {
            return this.showCodeAfterRedeem.hashCode()
        }

        override fun toString(): String {
            return "Properties(show_code_after_redeem=" + this.showCodeAfterRedeem + ")"
        }
    }

    /**
     * items is compared as a List, which depends on order, so the same Items in a different order
     * make two carts unequal.
     */
    class Cart(val id: String, val items: List<Item>) {
        override fun equals(other: Any?): Boolean {
            var isEqual = true
            if (this === other) {
            } else {
                if (other !is Cart) {
                    isEqual = false
                } else {
                    if (this.id != other.id) {
                        isEqual = false
                    } else {
                        if (this.items != other.items) {
                            isEqual = false
                        }
                    }
                }
            }

            return isEqual
        }

        override fun hashCode(): Int {
            // For example, an id hash of 2 and an items hash of 5 give 2*31+5 = 67. An empty items
            // list contributes the empty-list hash, which is 1.
            return this.id.hashCode() * 0x1F + this.items.hashCode()
        }

        override fun toString(): String {
            return "Cart(id=" + this.id + ", items=" + this.items + ")"
        }
    }

    class Item(val quantity: Int, val voucher: VoucherId) {
        override fun equals(other: Any?): Boolean {
            var isEqual = true
            if (this === other) {
            } else {
                if (other !is Item) {
                    isEqual = false
                } else {
                    if (this.quantity != other.quantity) {
                        isEqual = false
                    } else {
                        if (this.voucher != other.voucher) {
                            isEqual = false
                        }
                    }
                }
            }

            return isEqual
        }

        override fun hashCode(): Int {
            // quantity enters as its raw Int value. For example, quantity 2 with a voucher hash of
            // 7 gives 2*31+7 = 69.
            return this.quantity * 0x1F + this.voucher.hashCode()
        }

        override fun toString(): String {
            return "Item(quantity=" + this.quantity + ", voucher=" + this.voucher + ")"
        }
    }

    class VoucherInvoice(val id: String, val cart: Cart, val payment: Payment?) {
        override fun equals(other: Any?): Boolean {
            var isEqual = true
            if (this === other) {
            } else {
                if (other !is VoucherInvoice) {
                    isEqual = false
                } else {
                    if (this.id != other.id) {
                        isEqual = false
                    } else {
                        if (this.cart != other.cart) {
                            isEqual = false
                        } else {
                            // Because payment is nullable, a null payment equals only another null
                            // payment.
                            if (this.payment != other.payment) {
                                isEqual = false
                            }
                        }
                    }
                }
            }

            return isEqual
        }

        override fun hashCode(): Int {
            // A null payment contributes 0. So an id hash of 1 and a cart hash of 2 give
            // (1*31+2)*31+0 = 1023.
            return (this.id.hashCode() * 0x1F + this.cart.hashCode()) * 0x1F + (if (this.payment != null) {
                this.payment.hashCode()
            } else {
                0
            })
        }

        override fun toString(): String {
            // The class is printed as Voucher_invoice rather than under its own name.
            return "Voucher_invoice(id=" + this.id + ", cart=" + this.cart + ", payment=" + this.payment + ")"
        }
    }

    /**
     * Checks all nine fields in declaration order and stops at the first difference. Nested values
     * use their own equals. The three Calendar fields use Calendar.equals, which also compares
     * settings such as time zone, not only the instant. Two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        var isEqual = true
        if (this === other) {
        } else {
            if (other !is VoucherUnitFragment) {
                isEqual = false
            } else {
                if (this.id != other.id) {
                    isEqual = false
                } else {
                    if (this.code != other.code) {
                        isEqual = false
                    } else {
                        if (this.previewCode != other.previewCode) {
                            isEqual = false
                        } else {
                            if (this.voucher != other.voucher) {
                                isEqual = false
                            } else {
                                if (this.redeemedTime != other.redeemedTime) {
                                    isEqual = false
                                } else {
                                    if (this.status != other.status) {
                                        isEqual = false
                                    } else {
                                        if (this.validFrom != other.validFrom) {
                                            isEqual = false
                                        } else {
                                            if (this.validTo != other.validTo) {
                                                isEqual = false
                                            } else {
                                                if (this.voucherInvoice != other.voucherInvoice) {
                                                    isEqual = false
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return isEqual
    }

    override fun hashCode(): Int {
        // Folds all nine field hashes with multiplier 31 in the same order equals uses, with 0 for
        // each null Calendar, so fragments that are equal also hash alike.
        return (((((((this.id.hashCode() * 0x1F + this.code.hashCode()) * 0x1F + this.previewCode.hashCode()) * 0x1F
                + this.voucher.hashCode()) * 0x1F + (if (this.redeemedTime != null) this.redeemedTime.hashCode() else 0))
                * 0x1F + this.status.hashCode()) * 0x1F + (if (this.validFrom != null) this.validFrom.hashCode() else 0))
                * 0x1F + (if (this.validTo != null) this.validTo.hashCode() else 0)) * 0x1F + this.voucherInvoice.hashCode()
    }

    override fun toString(): String {
        // Labels are printed in snake_case, such as preview_code and voucher_invoice, so they
        // differ from the property names.
        return "VoucherUnitFragment(id=" + this.id + ", code=" + this.code + ", preview_code=" + this.previewCode +
                ", voucher=" + this.voucher + ", redeemed_time=" + this.redeemedTime + ", status=" + this.status +
                ", valid_from=" + this.validFrom + ", valid_to=" + this.validTo + ", voucher_invoice=" +
                this.voucherInvoice + ")"
    }
}
