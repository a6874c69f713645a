/*
 * Adapts Bindings.bindG to Kotlin Function1 with the stored string; invoke throws
 * ClassCastException for a non-builder argument.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

class ArgBinderG implements Function1 {
	private final String arg;

	public ArgBinderG(String arg) {
		this.arg = arg;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindG(this.arg, (Node.Group.Builder) obj);
	}
}
