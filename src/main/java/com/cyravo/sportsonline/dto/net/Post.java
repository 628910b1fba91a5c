/*
 * Plain post record holding an id, a title and HTML content, readable only through getters.
 */
package com.cyravo.sportsonline.dto.net;

public class Post {

    private int id;
    private String title;
    private String content;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
