package com.dorderia.mbp.data.getdirectlink;

/**
 * One link of the merchant.
 */
public class DirectLink {
    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
