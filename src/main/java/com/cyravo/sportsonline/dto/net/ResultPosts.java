/*
 * Wraps a reply's list of posts, whose order gives the row order.
 */
package com.cyravo.sportsonline.dto.net;

import java.util.List;

public class ResultPosts {

    private List<Post> posts;

    public List<Post> getPosts() {
        return posts;
    }
}
