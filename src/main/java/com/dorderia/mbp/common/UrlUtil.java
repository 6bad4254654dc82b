package com.dorderia.mbp.common;

import android.content.Context;

import com.dorderia.mbp.R;

/**
 * API addresses: the protocol, the API host (domain, or domain_shop for the branch lookups) and
 * the path resource.
 */
public class UrlUtil {
    public static String getUrl(int pathRes, Context context) {
        return context.getString(R.string.protocol) + context.getString(R.string.domain) + context.getString(pathRes);
    }

    public static String getAPIWithOptionalParameters(int pathRes, int optionalRes, Context context) {
        return getUrl(pathRes, context) + context.getString(optionalRes);
    }

    public static String getDistrictUrl(int pathRes, Context context) {
        return context.getString(R.string.protocol) + context.getString(R.string.domain_shop) + context.getString(pathRes);
    }
}
