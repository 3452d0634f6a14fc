/*
 * Gson maps the followers or following answer onto nested public fields whose names match the JSON
 * keys, so data, user, the two edge lists and page_info must keep exactly these names.
 */
package com.belnerix.okallvideodownloader.models.instafollowers;

import java.util.List;

/**
 * One page of a user's followers or following: "data.user.edge_followed_by" or
 * "data.user.edge_follow", each with its edges and the cursor of the next page.
 */
public class InstagramFollowersModel {
    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public User user;

        public User getUser() {
            return user;
        }
    }

    public static class User {
        /**
         * A key absent from the answer leaves its field null, as Gson does for any missing key, so
         * read the list that matches the request.
         */
        public EdgeList edge_followed_by;
        public EdgeList edge_follow;

        public EdgeList getEdge_followed_by() {
            return edge_followed_by;
        }

        public EdgeList getEdge_follow() {
            return edge_follow;
        }
    }

    public static class EdgeList {
        public List<Edge> edges;
        public PageInfo page_info;

        public List<Edge> getEdges() {
            return edges;
        }

        public PageInfo getPage_info() {
            return page_info;
        }
    }

    public static class PageInfo {
        /**
         * Cursor for the next page; it stays null when the answer has no such key.
         */
        public String end_cursor;

        public String getEnd_cursor() {
            return end_cursor;
        }
    }
}
