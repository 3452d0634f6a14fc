package com.google.common.graph;

public abstract class YhZ_2 {

    public static Iterable Ahx(Network network, Object node) {
        // Forwards to the network; a null network throws NullPointerException.
        return network.successors(node);
    }

    public static Iterable aux(Network network, Object node) {
        // Same forwarding as above, for predecessors.
        return network.predecessors(node);
    }
}
