/*
 * Holds a bookmark's name and page number, fixed at construction; with no setters each value stays
 * as given.
 */
package com.galneren.pdf.reader.model;

/**
 * A named bookmark on a page.
 */
public class BookMarkModel {
    private String name;
    private int page;

    public BookMarkModel(String name, int page) {
        this.name = name;
        this.page = page;
    }

    public String getName() {
        return name;
    }

    public int getPage() {
        return page;
    }
}
