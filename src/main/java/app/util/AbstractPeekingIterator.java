/*
 * Read-only iterator that produces elements lazily: a subclass's computeNext must call setNext to
 * supply an element, or done to end iteration. hasNext and next call computeNext only when no
 * element is pending, then hand over the element and reset the state to not computed.
 */
package app.util;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.ReadOnlyMarker;

public abstract class AbstractPeekingIterator implements Iterator, ReadOnlyMarker {
    // 0 = not computed, 1 = next ready, 2 = done, 3 = computing (failed if left there)
    private int state;
    private Object next;

    /**
     * If computeNext throws, or returns without calling setNext or done, the state stays at 3;
     * hasNext then throws IllegalArgumentException, while next retries computeNext.
     */
    private boolean advance() {
        state = 3;
        computeNext();
        return (state == 1);
    }
    protected abstract void computeNext();

    protected final void done() {
        state = 2;
    }

    protected final void setNext(Object next) {
        this.next = next;
        state = 1;
    }

    public boolean hasNext() {
        int current=this.state;
        switch(current){
            case 0: return advance();
            case 1: return true;
            case 2: return false;
            default: throw new IllegalArgumentException("hasNext called when the iterator is in the FAILED state.");
        }
    }

    /**
     * Calling next without hasNext works, because state 0 advances here directly; at the end, or
     * when advance yields nothing, it throws NoSuchElementException.
     */
    public Object next() {
        int current=this.state;
        if(current==1){
            this.state=0;
            return this.next;
        } else if(current==2||!this.advance()) {
            throw new NoSuchElementException();
        } else {
            this.state=0;
            return this.next;
        }
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
