/*
 * Adapts Bindings.bindI to Kotlin Function1 with the stored string; invoke throws
 * ClassCastException for a non-builder argument.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

class ArgBinderI implements Function1 {
	private final String arg;

	public ArgBinderI(String arg) {
		this.arg = arg;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindI(this.arg, (Node.Group.Builder) obj);
	}
}
