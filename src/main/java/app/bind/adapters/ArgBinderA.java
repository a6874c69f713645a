/*
 * Adapts Bindings.bindA to Kotlin Function1 with the stored string; invoke throws
 * ClassCastException for a non-builder argument.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

class ArgBinderA implements Function1 {
	private final String arg;

	public ArgBinderA(String arg) {
		this.arg = arg;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindA(this.arg, (Node.Group.Builder) obj);
	}
}
