// Stand-in for Fabric API: an event: listeners register, the game calls the invoker.
package net.fabricmc.fabric.api.event;

import java.util.*;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final T invoker;

    /** The invoker is built over the live list of listeners. */
    public Event(Function<List<T>, T> invokerFactory) { invoker = invokerFactory.apply(listeners); }

    public void register(T listener) { listeners.add(listener); }
    public T invoker() { return invoker; }
}
