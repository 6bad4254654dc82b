/*
 * One news entry with its id, title, date and content. newsDate is kept as a String and never
 * parsed.
 */
package com.dorderia.mbp.data.getnews;

/**
 * One news item.
 */
public class NewsArr {
    private int newsId;
    private String title;
    private String newsDate;
    private String content;

    public int getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getNewsDate() {
        return newsDate;
    }

    public String getContent() {
        return content;
    }
}
