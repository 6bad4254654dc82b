package com.dorderia.mbp.data.getbranchlist;

import com.dorderia.mbp.data.CommonResult;
import java.util.List;

/**
 * Branches near a location, with their coordinates.
 */
public class GetGeoBranchListResult extends CommonResult {
    private List<Listing> listing;

    public List<Listing> getListing() {
        return listing;
    }
}
