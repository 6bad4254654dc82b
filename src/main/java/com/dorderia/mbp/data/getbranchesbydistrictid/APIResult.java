/*
 * Holds the parsed branch lookup response. It has no setters or constructor, so only parsing fills
 * its summary and branch list.
 */
package com.dorderia.mbp.data.getbranchesbydistrictid;

import com.dorderia.mbp.data.Summary;
import java.util.List;

/**
 * Status and branches of a branch lookup.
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
