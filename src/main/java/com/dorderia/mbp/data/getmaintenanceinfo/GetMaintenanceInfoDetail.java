package com.dorderia.mbp.data.getmaintenanceinfo;

/**
 * The maintenance notice: its title, text and a page that tells more.
 */
public class GetMaintenanceInfoDetail {
    private String title;
    private String message;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
