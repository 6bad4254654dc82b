package com.dorderia.mbp.network.restful;

/**
 * Body of a RESTfulTask: none, the params form-encoded, or the params' one APPLICATION_JSON entry
 * as JSON.
 */
public enum ContentType {
	NONE, APPLICATION_FORM_URLENCODED, APPLICATION_JSON
}
