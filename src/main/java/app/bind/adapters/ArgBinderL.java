/*
 * Adapts Bindings.bindL to Kotlin Function1 with the stored string; invoke throws
 * ClassCastException for a non-builder argument.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

class ArgBinderL implements Function1 {
	private final String arg;

	public ArgBinderL(String arg) {
		this.arg = arg;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindL(this.arg, (Node.Group.Builder) obj);
	}
}
