package com.dorderia.mbp.data.getbranchdistrict;

import com.dorderia.mbp.data.Summary;
import java.util.List;

/**
 * Status and districts of a district lookup.
 */
public class APIResult {
    private Summary summary;
    private List<Result> result;

    public Summary getSummary() {
        return summary;
    }

    public List<Result> getResult() {
        return result;
    }
}
