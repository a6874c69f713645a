/*
 * Adapts MemoizedComputer.computeFor into a one-argument function bound to a fixed holder.
 */
package typesystem;

import app.functions.Function1;

class OneArgCall implements Function1 {
    private final MemoizedComputer holder;

    public OneArgCall(MemoizedComputer holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object p1) {
        // A non-null argument that is not a Key fails this cast.
        return MemoizedComputer.computeFor(holder, (MemoizedComputer.Key) p1);
    }
}
