/*
 * Static forwards that return a network's successors or predecessors of a node, adding no checks.
 */
package com.google.common.graph;

public abstract class NetworkBridges {

    public static Iterable successors(Network network, Object node) {
        return network.successors(node);
    }

    public static Iterable predecessors(Network network, Object node) {
        return network.predecessors(node);
    }
}
