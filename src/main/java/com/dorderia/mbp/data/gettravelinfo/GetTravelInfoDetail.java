/*
 * Holds the TravelInformation entries of a travel information response.
 */
package com.dorderia.mbp.data.gettravelinfo;

import java.util.List;

public class GetTravelInfoDetail {
	
	private List<TravelInformation> travelInformations;
	
	public List<TravelInformation> getTravelInformations() {
		return travelInformations;
	}

	public void setTravelInformations(List<TravelInformation> travelInformations) {
		this.travelInformations = travelInformations;
	}

	/**
	 * Explicit no-argument constructor; it leaves the list null until setTravelInformations is
	 * called.
	 */
	public GetTravelInfoDetail() {
		
	}

	@Override
	public String toString() {
		return "GetTravelInfoDetail [travelInformations=" + travelInformations + "]";
	}
}
