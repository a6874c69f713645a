package app.timemachine2;

/** The base of TimeMachineView, the time machine's view of a feed; it adds no member of its own. */
public interface TimeMachineBase {
}
