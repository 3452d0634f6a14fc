package com.google.common.graph;

public abstract class aux_2 {

    public static Iterable Ahx(BaseGraph baseGraph, Object node) {
        // Forwards to the base graph; a null graph throws NullPointerException.
        return baseGraph.successors(node);
    }

    public static Iterable aux(BaseGraph baseGraph, Object node){
        // Same forwarding as above, for predecessors.
        return baseGraph.predecessors(node);
    }

}
