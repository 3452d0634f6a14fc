package com.google.common.graph;

public abstract class YhXde_2 {

    public static Iterable Ahx(ValueGraph valueGraph, Object node) {
        // Forwards to the value graph; a null graph throws NullPointerException.
        return valueGraph.successors(node);
    }

    public static Iterable aux(ValueGraph valueGraph, Object node){
        // Same forwarding as above, for predecessors.
        return valueGraph.predecessors(node);
    }


}
