package com.dorderia.mbp.screenname;

import android.content.Context;

import com.dorderia.mbp.R;

/**
 * The analytics page names of the app's screens, which start the tracked paths such as
 * "Home/5-Food".
 */
public class ScreenName {
    public enum ScreenType {
        HOME(R.string.screen_home);

        private final int nameResource;

        ScreenType(int nameResource) {
            this.nameResource = nameResource;
        }
    }

    private final Context context;

    public ScreenName(Context context) {
        this.context = context;
    }

    public String pageView(ScreenType type) {
        return context.getString(type.nameResource);
    }
}
