/*
 * Adapts Bindings.bindH to Kotlin Function1 with the stored string; invoke throws
 * ClassCastException for a non-builder argument.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

class ArgBinderH implements Function1 {
	private final String arg;

	public ArgBinderH(String arg) {
		this.arg = arg;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindH(this.arg, (Node.Group.Builder) obj);
	}
}
