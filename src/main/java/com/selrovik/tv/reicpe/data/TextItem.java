/*
 * Pairs an id with display text. Only the two-argument constructor sets them; otherwise they stay
 * 0 and null.
 */
package com.selrovik.tv.reicpe.data;

public class TextItem {
    private int id;
    private String text;

    public TextItem() {
    }

    public TextItem(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return this.id;
    }

    public String getText() {
        return this.text;
    }
}
