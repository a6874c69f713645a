/*
 * Adapts Bindings.bindY to Kotlin Function1 with the stored string; invoke throws
 * ClassCastException for a non-builder argument.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

class ArgBinderY implements Function1 {
	private final String arg;

	public ArgBinderY(String arg) {
		this.arg = arg;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindY(this.arg, (Node.Group.Builder) obj);
	}
}
