/*
 * Static forwards that return a base graph's successors or predecessors of a node, adding no
 * checks.
 */
package com.google.common.graph;

public abstract class BaseGraphBridges {

    public static Iterable successors(BaseGraph baseGraph, Object node) {
        return baseGraph.successors(node);
    }

    public static Iterable predecessors(BaseGraph baseGraph, Object node){
        return baseGraph.predecessors(node);
    }

}
