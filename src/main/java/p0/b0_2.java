package p0;

public interface b0_2 {
    /**
     * Takes a d_2 and returns a d_2; the implementation decides which one.
     */
    d_2 onReceiveContent(d_2 payload);
}
