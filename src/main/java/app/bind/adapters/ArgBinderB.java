/*
 * Adapts Bindings.bindB to Kotlin Function1, passing the stored BoundValue; invoke throws
 * ClassCastException unless given a Node.Group.Builder.
 */
package app.bind.adapters;

import kotlin.jvm.functions.Function1;

import values.BoundValue;

class ArgBinderB implements Function1 {
	private final BoundValue value;

	public ArgBinderB(BoundValue value) {
		this.value = value;
	}

	@Override
	public Object invoke(Object obj) {
		return Bindings.bindB(this.value, (Node.Group.Builder) obj);
	}
}
