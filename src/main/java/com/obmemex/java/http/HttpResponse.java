/*
 * Holds the result of one HTTP request as plain fields. requestUrl fills the content, type,
 * length, encoding, response code and headers, and leaves the URL, expiration and last-modified
 * date unset.
 */
package com.obmemex.java.http;

import java.util.Date;

public class HttpResponse {
	private String content;
	private String contentType;
	/**
	 * Taken from Content-Length, which HttpURLConnection reports as -1 when the header is absent.
	 * After a failure it holds the length of the exception text.
	 */
	private int contentLength;
	private String encoding;
	private String expiration;

	private Date lastModifiedDate;
	private int responseCode;
	private String url;

	/**
	 * Starts as an empty map, so getHeader works before setHeaders is called.
	 */
	private HttpHeaders headers = new HttpHeaders();

	public String getHeader(String sHeader) {
		return headers.get(sHeader);
	}
	public HttpHeaders getHeaders() {
		return headers;
	}

	public void setHeaders(HttpHeaders headers) {
		this.headers = headers;
	}

	public String getContent() {
		return this.content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getContentType() {
		return this.contentType;
	}

	public void setContentType(String sMime) {
		this.contentType = sMime;
	}

	public int getContentLength() {
		return this.contentLength;
	}

	public void setContentLength(int l) {
		this.contentLength = l;
	}

	public String getEncoding() {
		return this.encoding;
	}

	public void setEncoding(String encoding) {
		this.encoding = encoding;
	}

	public String getExpiration() {
		return this.expiration;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}

	public Date getLastModifiedDate() {
		return this.lastModifiedDate;
	}

	/**
	 * Takes milliseconds since the epoch and wraps them in a new Date.
	 */
	public void setLastModifiedDate(long l) {
		this.lastModifiedDate = new Date(l);
	}

	public int getResponseCode() {
		return this.responseCode;
	}

	public void setResponseCode(int responseCode) {
		this.responseCode = responseCode;
	}

	public String getURL() {
		return this.url;
	}

	public void setURL(String url) {
		this.url = url;
	}
}
