package com.obmemex.java.http;

import java.util.HashMap;

/**
 * Header name to value. HttpRequest keeps the status line under the null key, which HashMap
 * accepts.
 */
public class HttpHeaders extends HashMap<String, String> {
	private static final long serialVersionUID = 1L;
}
