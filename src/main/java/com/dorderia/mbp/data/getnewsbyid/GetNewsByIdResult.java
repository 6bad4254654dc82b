package com.dorderia.mbp.data.getnewsbyid;

import com.dorderia.mbp.data.CommonResult;
import com.dorderia.mbp.data.getnews.GetNewsDetail;

/**
 * One news item, in the same detail as the news list.
 */
public class GetNewsByIdResult extends CommonResult {
	private GetNewsDetail detail;

	public GetNewsDetail getDetail() {
		return detail;
	}
}
