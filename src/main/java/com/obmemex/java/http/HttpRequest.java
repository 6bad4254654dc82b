/*
 * Sends GET or POST requests through HttpURLConnection and returns an HttpResponse, even on
 * failure. The public overloads turn a map, or paired name and value arrays, into a URL-encoded
 * query string. They hand that string to the String form of requestUrl, which appends it to the
 * URL for GET and writes it as the body for POST. Headers, status, content metadata and body text
 * are copied into the response. Connection failures become status codes set here, with the
 * exception text as content.
 */
package com.obmemex.java.http;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class HttpRequest {
	public static final String HTTP_REQUEST_METHOD_GET = "GET";
	public static final String HTTP_REQUEST_METHOD_POST = "POST";
	/**
	 * Both timeouts are in milliseconds: 30 seconds to connect and 180 seconds to read.
	 */
	public static final int HTTP_CONNECT_TIMEOUT = 30 * 1000;
	public static final int HTTP_READ_TIMEOUT = 180 * 1000;

	public static HttpResponse getUrl(String url) {
		// An empty query string adds nothing to the URL, so, unlike the map overloads, no
		// timestamp is appended.
		return requestUrl(url, HTTP_REQUEST_METHOD_GET,"",null);
	}

	public static HttpResponse getUrl(String url,HttpHeaders httpHeaders) {
		return requestUrl(url, HTTP_REQUEST_METHOD_GET,"",httpHeaders);
	}
	
	public static HttpResponse postUrl(String url,Map<String, String> params) {
		return requestUrl(url, HTTP_REQUEST_METHOD_POST, params,null);
	}

	public static HttpResponse postUrl(String url,Map<String, String> params,HttpHeaders httpHeaders) {
		return requestUrl(url, HTTP_REQUEST_METHOD_POST, params,httpHeaders);
	}

	public static HttpResponse postUrl(String url,String queryString,HttpHeaders httpHeaders) {
		return requestUrl(url, HTTP_REQUEST_METHOD_POST, queryString,httpHeaders);
	}

	public static HttpResponse postUrl(String url,String[] paramNames, String[] paramValues) {
		return requestUrl(url, HTTP_REQUEST_METHOD_POST, encodeParams(
				paramNames, paramValues), null);
	}

	public static String buildRequestUrl(String url,Map<String, String> params) {
		String queryString = encodeParams(params);
		if (url.indexOf("?") >= 0) {
			url += "&";
		} else {
			url += "?";
		}
		url += queryString;

		return url;
	}

	public static String buildRequestUrl(String url,String[] paramNames, String[] paramValues) {
		String queryString = encodeParams(paramNames, paramValues);
		if (url.indexOf("?") >= 0) {
			url += "&";
		} else {
			url += "?";
		}

		url += queryString;

		return url;
	}

	// the current time is appended as a last, cache-busting parameter
	private static String encodeParams(Map<String, String> params) {
		// Each pair is encoded as UTF-8 and ends with &, so the timestamp always closes the
		// string: {"a": "1 2"} becomes "a=1+2&" and then the milliseconds. A pair that fails to
		// encode, such as one with a null value, is printed and skipped.
		StringBuffer buf = new StringBuffer();
		if(params!=null){
			Set<String> keySet = params.keySet();
			for (Iterator<String> iter = keySet.iterator(); iter.hasNext();) {
				try {
					String name = iter.next();
					buf.append(URLEncoder.encode(name, "UTF-8") + "="
							+ URLEncoder.encode(params.get(name), "UTF-8") + "&");
				} catch (Exception e) { 
					e.printStackTrace();
				}
	
			}
		}
		buf.append(System.currentTimeMillis());
		return buf.toString();
	}

	private static String encodeParams(String[] paramNames, String[] paramValues) {
		StringBuffer buf = new StringBuffer();
		// Names or values beyond the length of the shorter array are ignored.
		for (int i = 0; i < Math.min(paramNames.length, paramValues.length); i++) {
			try {
				buf.append(URLEncoder.encode(paramNames[i], "UTF-8") + "="
						+ URLEncoder.encode(paramValues[i], "UTF-8") + "&");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		buf.append(System.currentTimeMillis());
		return buf.toString();
	}

	public static HttpResponse requestUrl(String url,String method, String[] paramNames,
			String[] paramValues) {
		return requestUrl(url, method, encodeParams(paramNames, paramValues),null);
	}

	public static HttpResponse requestUrl(String url,String method, Map<String, String> params,HttpHeaders httpHeaders) {
		return requestUrl(url, method, encodeParams(params),httpHeaders);
	}

	/**
	 * Appends the query for GET, opens the connection, and sets the method, timeouts and headers
	 * before connect(), since a connected HttpURLConnection takes no more request settings. It
	 * then sends any body and reads the status, headers and body. It never throws; each failure
	 * ends in one of the catch blocks below.
	 */
	public static HttpResponse requestUrl(String url,String method, String queryString,HttpHeaders httpHeaders) {
		StringBuffer buf = new StringBuffer();
		HttpResponse response = new HttpResponse();
		try {
			if ("GET".equalsIgnoreCase(method)) {
				if (queryString != null && queryString.length() > 0) {
					if (url.indexOf("?") >= 0) {
						url += "&";
					} else {
						url += "?";
					}
					url += queryString;
				}
			} 
			URL _url = new URL(url);
			HttpURLConnection con = (HttpURLConnection) _url.openConnection();
			con.setRequestMethod(method);
			con.setConnectTimeout(HTTP_CONNECT_TIMEOUT);
			con.setReadTimeout(HTTP_READ_TIMEOUT);
			if(httpHeaders!=null){
				Set<String> keySet = httpHeaders.keySet();
				for (Iterator<String> iter = keySet.iterator(); iter.hasNext();) {
					String headerKey = iter.next();
					// addRequestProperty keeps earlier values of the same header name instead of
					// replacing them.
					con.addRequestProperty(headerKey, httpHeaders.get(headerKey));
				}
			}
			// The map overloads always produce a non-empty query string because of the timestamp,
			// so a POST built from them always writes a body; an empty string sends none.
			if ("POST".equalsIgnoreCase(method) && queryString != null && queryString.length() > 0) {
				con.setDoOutput(true);
				con.connect();
				OutputStream outputStream = con.getOutputStream();
				// No charset is given to the writer, so the body is written in the platform
				// default charset.
				OutputStreamWriter writer = new OutputStreamWriter(outputStream);
				writer.write(queryString);
				writer.flush();
				writer.close();
				outputStream.close();
			}else{
				con.setDoOutput(false);
				con.connect();
			}

			HttpHeaders headers = new HttpHeaders();
			// In HttpURLConnection, index 0 is the status line, whose key is null. Every header line
			// is read, repeated names included; a later line of a name replaces the earlier one.
			for (int i = 0;con.getHeaderField(i) != null;i++) {
		         headers.put(con.getHeaderFieldKey(i), con.getHeaderField(i));
			}
			response.setHeaders(headers);
			response.setResponseCode(con.getResponseCode());
			response.setEncoding(con.getContentEncoding());
			response.setContentType(con.getContentType());
			response.setContentLength(con.getContentLength());
			InputStream inputStream = null;
			InputStreamReader inputStreamReader = null;
			BufferedReader reader = null;
			String contentEncoding = "UTF-8";
			try {
				// getInputStream throws for error statuses of 400 and above; the error stream is
				// read instead, so the error body still reaches the content.
				inputStream = con.getInputStream();
			} catch (IOException e) {
				inputStream = con.getErrorStream();
				// an error status without a body has no error stream
				if (inputStream == null)
					inputStream = new ByteArrayInputStream(new byte[0]);
				e.printStackTrace();
				System.out.println(e);
			}
			try {
				try {
					String contentType = con.getContentType();
			        
					// Takes the text from "charset=" to the end: "text/html; charset=UTF-8" gives
					// UTF-8. A content type without "charset=" makes indexOf return -1 and
					// substring throw, which sends control to the catch below.
					contentEncoding = contentType==null ?
					          "UTF-8" : contentType.substring(contentType.toLowerCase().indexOf("charset=")).replace("charset=", "");
					inputStreamReader = new InputStreamReader(inputStream, contentEncoding);
				} catch(Exception e){
					// no usable charset in the content type: fall back to the platform default
					System.out.println("contentEncoding=null");
					inputStreamReader = new InputStreamReader(inputStream);
				}
				reader = new BufferedReader(inputStreamReader);
			  
			  	String _temp = null;
			  	// readLine drops line endings and each line gets a newline back, so CRLF becomes
			  	// LF and a non-empty body always ends in a newline.
			  	while ((_temp = reader.readLine()) != null) {
			  		buf.append(_temp).append("\n");
			  	}
			  	reader.close();
			  	inputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
				System.out.println(e);
				// a body cut off or timed out is a failed request, answered by the handlers below
				throw e;
			}
			con.disconnect();
			response.setContent(buf.toString());
		} catch(ConnectException e){
			e.printStackTrace();
			response.setResponseCode(408);
			response.setContentLength(e.toString().length());
			response.setContent(e.toString());
			response.setHeaders(new HttpHeaders());
			System.out.println(e);
		} catch(SocketTimeoutException e){
			e.printStackTrace();
			response.setResponseCode(504);
			response.setContentLength(e.toString().length());
			response.setContent(e.toString());
			response.setHeaders(new HttpHeaders());
			System.out.println(e);
		} catch(MalformedURLException e){
			e.printStackTrace();
			response.setResponseCode(400);
			response.setContentLength(e.toString().length());
			response.setContent(e.toString());
			response.setHeaders(new HttpHeaders());
			System.out.println(e);
		} catch (Exception e) {
			response.setResponseCode(500);
			response.setContentLength(e.toString().length());
			response.setContent(e.toString());
			response.setHeaders(new HttpHeaders());
			System.out.println(e);
			e.printStackTrace();
		}
		return response; 
	}
}
