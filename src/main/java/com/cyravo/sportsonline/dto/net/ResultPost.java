/*
 * Wraps the single post of a reply; PostActivity reads its title and content.
 */
package com.cyravo.sportsonline.dto.net;

public class ResultPost {

    private Post post;

    public Post getPost() {
        return post;
    }
}
