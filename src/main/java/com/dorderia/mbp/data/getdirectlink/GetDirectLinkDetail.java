/*
 * Holds the list of DirectLink entries. The setter keeps the reference it is given and the getter
 * hands back that same list, so the caller and this object share it.
 */
package com.dorderia.mbp.data.getdirectlink;

import java.util.List;

public class GetDirectLinkDetail {
    /**
     * Holds the simple class name, "GetDirectLinkDetail".
     */
    public static final String TAG = GetDirectLinkDetail.class.getSimpleName();
    private List<DirectLink> directlinks;

    public List<DirectLink> getDirectlinks() {
        return directlinks;
    }

    public void setDirectlinks(List<DirectLink> directlinks) {
        this.directlinks = directlinks;
    }

    @Override
    public String toString() {
        return "GetDirectLinkDetail [directlinks=" + directlinks + "]";
    }

}
