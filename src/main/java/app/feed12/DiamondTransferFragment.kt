/*
 * Holds one diamond transfer as an immutable value: its id, quantity, anonymous flag and sender.
 * The nested From, Page and User types also compare by all of their fields. Equality recurses: the
 * transfer compares from, From compares user and page, and those compare their typename and
 * wrapped fragment, so two trees are equal only when every level matches. Each hashCode folds the
 * same fields left to right with multiplier 31.
 */
package app.feed12

class DiamondTransferFragment(val id: String, val quantity: Int, val anonymous: Boolean, val
		from: From) : n4.n0_2.a_2 {
	override fun equals(o: Any?): Boolean{
		if (this === o) return true
		if (o !is DiamondTransferFragment) return false

		if (id != o.id) return false
		if (quantity != o.quantity) return false
		if (anonymous != o.anonymous) return false
		if (from != o.from) return false
		return true
	}

	override fun hashCode(): Int{
		var result = id.hashCode()
		// quantity is an Int and is added as its own value. For example, an id hash of 10 and a
		// quantity of 3 give 31 * 10 + 3 = 313 before anonymous is mixed in.
		result = 31 * result + quantity
		result = 31 * result + anonymous.hashCode()
		result = 31 * result + from.hashCode()
		return result
	}

	override fun toString(): String{
		return "DiamondTransferFragment(id=$id, quantity=$quantity, anonymous=$anonymous, from=$from)"
	}

	/**
	 * Either user or page may be null, and equals treats two nulls in the same slot as equal.
	 */
	class From(val user: User?, val page: Page?) {
		override fun equals(o: Any?): Boolean{
			if (this === o) return true
			if (o !is From) return false

			if (user != o.user) return false
			if (page != o.page) return false
			return true
		}

		override fun hashCode(): Int{
			// A null user or page adds 0, so From(null, null) hashes to 31 * 0 + 0 = 0.
			var result = user?.hashCode() ?: 0
			result = 31 * result + (page?.hashCode() ?: 0)
			return result
		}

		override fun toString(): String{
			return "From(user=$user, page=$page)"
		}
	}

	class Page(val typename: String, val pageOnAccountFragment: PageOnAccount) {
		override fun equals(o: Any?): Boolean{
			if (this === o) return true
			if (o !is Page) return false

			if (typename != o.typename) return false
			if (pageOnAccountFragment != o.pageOnAccountFragment) return false
			return true
		}

		override fun hashCode(): Int{
			var result = typename.hashCode()
			result = 31 * result + pageOnAccountFragment.hashCode()
			return result
		}

		override fun toString(): String{
			// The text labels this property __typename, although the field is named typename.
			return "Page(__typename=$typename, pageOnAccountFragment=$pageOnAccountFragment)"
		}
	}

	class User(val typename: String, val userOnAccountFragment: UserOnAccountFragment) {
		override fun equals(o: Any?): Boolean{
			if (this === o) return true
			if (o !is User) return false

			if (typename != o.typename) return false
			if (userOnAccountFragment != o.userOnAccountFragment) return false
			return true
		}

		override fun hashCode(): Int{
			var result = typename.hashCode()
			result = 31 * result + userOnAccountFragment.hashCode()
			return result
		}

		override fun toString(): String{
			return "User(__typename=$typename, userOnAccountFragment=$userOnAccountFragment)"
		}
	}
}
