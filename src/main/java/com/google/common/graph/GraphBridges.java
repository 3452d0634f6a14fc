/*
 * Static forwards that return a graph's successors or predecessors of a node, adding no checks.
 */
package com.google.common.graph;

public abstract class GraphBridges {

    public static Iterable successors(Graph graph, Object node) {
        return graph.successors(node);
    }

    public static Iterable predecessors(Graph graph, Object node) {
        return graph.predecessors(node);
    }
}
