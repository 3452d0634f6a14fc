package com.belnerix.okallvideodownloader.models.instafollowers;

/**
 * One entry of a followers or following page.
 */
public class Edge {
    /**
     * Null if an entry comes without a node key, so check it before reading.
     */
    public Node node;

    public Node getNode() {
        return node;
    }
}
