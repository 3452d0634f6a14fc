package com.google.common.graph;

public abstract class Ahx_2 {

    public static Iterable Ahx(Graph graph, Object node) {
        // Forwards to the graph; a null graph throws NullPointerException.
        return graph.successors(node);
    }

    public static Iterable aux(Graph graph, Object node) {
        // Same forwarding as above, for predecessors.
        return graph.predecessors(node);
    }
}
