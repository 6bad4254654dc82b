package com.dorderia.mbp.network.restful;

import android.os.AsyncTask;
import android.util.Log;

import com.dorderia.mbp.data.CommonResult;
import com.google.gson.Gson;

import java.net.URI;
import java.util.Observer;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * One API call: sends the request off the UI thread with RestTemplate and reads the body into the
 * result class with Gson. The listener hears onStarted, then exactly one onFinished or
 * onCancelled. A failed request or an unreadable body gives an empty result, whose
 * isNetworkError() is true. A % that starts no escape, as in a template sent unformatted, is sent
 * escaped. The observer, when there is one, is added to the result, which then
 * notifies it with the result class.
 */
public class RESTfulTask<T extends CommonResult> extends AsyncTask<Void, Void, T> {
	public static final String TAG = RESTfulTask.class.getSimpleName();
	private static final Gson gson = new Gson();

	private final String url;
	private final Method method;
	private final ContentType contentType;
	private final HttpHeaders headers;
	private final MultiValueMap<String, Object> params;
	private final RESTfulListener listener;
	private final Observer observer;
	private final Class<T> type;
	private final boolean debuggable;

	public interface RESTfulListener {
		public void onStarted(String name);

		public void onProcessing(String name);

		public void onCancelled(String name, Class<?> type);

		public <T> void onFinished(String name, T output, Class<T> type);
	}

	public RESTfulTask(String url, Method method, ContentType contentType, HttpHeaders headers, MultiValueMap<String, Object> params,
			RESTfulListener listener, Observer observer, Class<T> type, boolean debuggable) {
		this.url = url;
		this.method = method;
		this.contentType = contentType;
		this.headers = headers != null ? headers : new HttpHeaders();
		this.params = params;
		this.listener = listener;
		this.observer = observer;
		this.type = type;
		this.debuggable = debuggable;
	}

	public Observer getObserver() {
		return observer;
	}

	@Override
	protected void onPreExecute() {
		listener.onStarted(url);
	}

	@Override
	protected T doInBackground(Void... nothing) {
		publishProgress();
		try {
			RestTemplate restTemplate = new RestTemplate();
			restTemplate.getMessageConverters().add(new StringHttpMessageConverter());
			restTemplate.getMessageConverters().add(new FormHttpMessageConverter());
			HttpEntity<?> entity;
			if (contentType == ContentType.APPLICATION_JSON) {
				headers.setContentType(MediaType.APPLICATION_JSON);
				entity = new HttpEntity<String>(gson.toJson(params.getFirst(ContentType.APPLICATION_JSON.name())), headers);
			} else if (contentType == ContentType.APPLICATION_FORM_URLENCODED) {
				headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
				entity = new HttpEntity<MultiValueMap<String, Object>>(params, headers);
			} else {
				entity = new HttpEntity<Object>(headers);
			}
			String body = restTemplate.exchange(new URI(url.replaceAll("%(?![0-9A-Fa-f]{2})", "%25").replace(" ", "%20")), method == Method.POST ? HttpMethod.POST : HttpMethod.GET, entity,
					String.class).getBody();
			if (debuggable) {
				Log.d(TAG, url + " -> " + body);
			}
			return gson.fromJson(body, type);
		} catch (Exception e) {
			Log.w(TAG, url + " failed: " + e);
			return null;
		}
	}

	@Override
	protected void onProgressUpdate(Void... nothing) {
		listener.onProcessing(url);
	}

	@Override
	protected void onPostExecute(T result) {
		if (result == null) {
			try {
				result = type.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(type + " has no public empty constructor", e);
			}
		}
		if (observer != null) {
			result.addObserver(observer);
		}
		listener.onFinished(url, result, type);
		result.update(type);
	}

	@Override
	protected void onCancelled() {
		listener.onCancelled(url, type);
	}
}
