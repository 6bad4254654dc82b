/*
 * Holds the list of NewsArr entries; the setter keeps the given reference, so the caller and this
 * object share one list.
 */
package com.dorderia.mbp.data.getnews;

import java.util.List;

public class GetNewsDetail {
    private List<NewsArr> newsArr;

    public List<NewsArr> getNewsArr() {
        return newsArr;
    }

    public void setNewsArr(List<NewsArr> newsArr) {
        this.newsArr = newsArr;
    }

    @Override
    public String toString() {
        return "GetNewsDetail [newsArr=" + newsArr + "]";
    }
}
