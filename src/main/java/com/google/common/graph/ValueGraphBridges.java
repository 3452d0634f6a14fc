/*
 * Static forwards that return a value graph's successors or predecessors of a node, adding no
 * checks.
 */
package com.google.common.graph;

public abstract class ValueGraphBridges {

    public static Iterable successors(ValueGraph valueGraph, Object node) {
        return valueGraph.successors(node);
    }

    public static Iterable predecessors(ValueGraph valueGraph, Object node){
        return valueGraph.predecessors(node);
    }


}
