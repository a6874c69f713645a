/*
 * Zero-argument function bound to one MemoizedComputer; invoke returns
 * MemoizedComputer.computeDefault for that holder.
 */
package typesystem;

import kotlin.jvm.functions.Function0;

class ZeroArgCall implements Function0 {
    private final MemoizedComputer holder;

    public ZeroArgCall(MemoizedComputer holder) {
        this.holder = holder;
    }

    @Override
    public Object invoke() {
        return MemoizedComputer.computeDefault(holder);
    }
}
