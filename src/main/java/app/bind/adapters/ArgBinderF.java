/*
 * Adapts Bindings.bindF to Kotlin Function1 with the stored string; invoke throws
 * ClassCastException for a non-builder argument.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

class ArgBinderF implements Function1 {
	private final String arg;

	public ArgBinderF(String arg) {
		this.arg = arg;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindF(this.arg, (Node.Group.Builder) obj);
	}
}
