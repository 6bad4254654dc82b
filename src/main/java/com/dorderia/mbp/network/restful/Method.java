package com.dorderia.mbp.network.restful;

/**
 * HTTP method of a RESTfulTask.
 */
public enum Method {
	GET, POST
}
