package com.dorderia.mbp.common;

/**
 * What to do once the user has logged in.
 */
public interface Callback {
    void onCallback();
}
