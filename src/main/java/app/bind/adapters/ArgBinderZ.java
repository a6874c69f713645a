/*
 * Adapts Bindings.bindZ to Kotlin Function1 with the stored string; invoke throws
 * ClassCastException for a non-builder argument.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

class ArgBinderZ implements Function1 {
	private final String arg;

	public ArgBinderZ(String arg) {
		this.arg = arg;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindZ(this.arg, (Node.Group.Builder) obj);
	}
}
