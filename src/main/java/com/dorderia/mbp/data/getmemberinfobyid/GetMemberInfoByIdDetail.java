/*
 * Holds a member's memberships. The getter returns the stored list itself, not a copy.
 */
package com.dorderia.mbp.data.getmemberinfobyid;

import java.util.List;

/**
 * The memberships of one member.
 */
public class GetMemberInfoByIdDetail {
    private List<Memberships> memberships;

    public List<Memberships> getMemberships() {
        return memberships;
    }
}
