/*
 * Builds and launches the app's server requests. Most request methods look up a URL template from
 * a string resource through UrlUtil, then either fill it with String.format or attach form or JSON
 * parameters, and pass it to sendRequest. sendRequest wraps the request in a RESTfulTask and
 * records it in requestList. The task reports back through the RESTfulListener methods at the
 * bottom, which prune finished tasks and relay each event to the single RequestCallbacks set by
 * setCallback. Every access to requestList synchronizes on that list, so starting, cancelling and
 * pruning can come from different threads.
 */
package com.dorderia.mbp.data;

import android.content.Context;
import android.os.AsyncTask;

import com.dorderia.mbp.R;
import com.dorderia.mbp.application.DORDERIAApplication;
import com.dorderia.mbp.common.UrlUtil;
import com.dorderia.mbp.data.getbranchdistrict.GetBranchDistrictMessage;
import com.dorderia.mbp.data.getbranchdistrict.GetBranchDistrictResult;
import com.dorderia.mbp.data.getbranchesbydistrictid.GetBranchesByDistrictIdMessage;
import com.dorderia.mbp.data.getbranchesbydistrictid.GetBranchesByDistrictIdResult;
import com.dorderia.mbp.data.getbranchlist.GetGeoBranchListResult;
import com.dorderia.mbp.data.getdirectlink.GetDirectLinkResult;
import com.dorderia.mbp.data.getmaintenanceinfo.GetMaintenanceInfoResult;
import com.dorderia.mbp.data.getmembercoupon.GetMemberCouponResult;
import com.dorderia.mbp.data.getmemberinfobyid.GetMemberInfoByIdResult;
import com.dorderia.mbp.data.getmemberwallet.GetMemberWalletResult;
import com.dorderia.mbp.data.getnews.GetNewsResult;
import com.dorderia.mbp.data.getnewsbyid.GetNewsByIdResult;
import com.dorderia.mbp.data.getpopmessage.GetPopupMessageResult;
import com.dorderia.mbp.data.getportalconfigbyindustry.GetPortalConfigByIndustryResult;
import com.dorderia.mbp.data.getproductbycategoryid.GetProductByCategoryIdResult;
import com.dorderia.mbp.data.getproductbyid.GetProductByIdResult;
import com.dorderia.mbp.data.getproductcategory.GetProductCategoryResult;
import com.dorderia.mbp.data.gettravelinfo.GetTravelInfoResult;
import com.dorderia.mbp.data.getuserchecklogin.GetUserCheckLoginResult;
import com.dorderia.mbp.data.getwishlist.GetWishListResult;
import com.dorderia.mbp.network.restful.ContentType;
import com.dorderia.mbp.network.restful.Method;
import com.dorderia.mbp.network.restful.RESTfulTask;
import com.dorderia.mbp.network.restful.RESTfulTask.RESTfulListener;
import com.dorderia.mbp.storage.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

public class ApiHelper implements RESTfulListener {
	public static final String TAG = ApiHelper.class.getSimpleName();

	/**
	 * Used to resolve string resources and to reach the application object and the package
	 * manager.
	 */
	private Context context;
	private SharedPreferencesHelper spHelper;
	/**
	 * The single UI listener. It stays null until setCallback is called, and every forwarding
	 * method checks for null before using it.
	 */
	private RequestCallbacks callback;
	/**
	 * Holds tasks started by sendRequest that have not yet been removed, and is only touched while
	 * holding this list's own monitor. Entries leave it only through the two cancel methods or
	 * clearFinishedRESTfulTasks.
	 */
	private final List<RESTfulTask<?>> requestList = new ArrayList<RESTfulTask<?>>();

	/**
	 * Call back used to update UI
	 */
	public interface RequestCallbacks {
		public void onRequestStarted(String url);

		public void onRequestProcessing(String url);

		/**
		 * A cancellation carries the result type but no output.
		 */
		public void onRequestCancelled(String url, Class<?> type);

		/**
		 * Receives the output together with its Class as reported by the task, so one callback can
		 * tell the different responses apart by type.
		 */
		public <T> void onRequestFinished(String url, T output, Class<T> type);
	}

	/**
	 * Builds its own SharedPreferencesHelper from the same context. The language id is read from
	 * it each time a request is built, so a language change only affects requests built
	 * afterwards.
	 */
	public ApiHelper(Context ctx) {
		context = ctx;
		spHelper = new SharedPreferencesHelper(ctx);
	}

	/**
	 * Replaces any previous callback. Passing null stops UI forwarding but does not stop running
	 * tasks.
	 */
	public void setCallback(RequestCallbacks callback) {
		this.callback = callback;
	}

	/**
	 * Cancels every tracked task, passing true so a running background thread may be interrupted.
	 * It then empties the list in the same locked block, so sendRequest cannot add a task in
	 * between.
	 */
	public void cancelRESTfulTasks() {
		synchronized (requestList) {
			for (RESTfulTask<?> task : requestList) {
				task.cancel(true);
			}
			requestList.clear();
		}
	}

	/**
	 * Cancels only the tasks whose observer equals the given one and leaves other observers' tasks
	 * running. Matches are gathered into taskList and removed after the loop, because removing
	 * inside the for-each loop would throw ConcurrentModificationException. Example: with tasks
	 * for observers A, B, A and argument A, two tasks are cancelled and only B's remains.
	 */
	public void cancelRESTfulTasks(Observer observer) {
		List<RESTfulTask<?>> taskList = new ArrayList<RESTfulTask<?>>();
		synchronized (requestList) {
			for (RESTfulTask<?> task : requestList) {
				if (observer.equals(task.getObserver())) {
					task.cancel(true);
					taskList.add(task);
				}
			}
			requestList.removeAll(taskList);
		}
	}

	/**
	 * Drops only tasks whose AsyncTask status is FINISHED at the moment of the call, so pending
	 * and running tasks stay. It uses the same collect-then-remove pattern to avoid changing the
	 * list while iterating over it.
	 */
	public void clearFinishedRESTfulTasks() {
		synchronized (requestList) {
			List<RESTfulTask<?>> taskList = new ArrayList<RESTfulTask<?>>();
			for (RESTfulTask<?> task : requestList) {
				if (task.getStatus() == AsyncTask.Status.FINISHED) {
					taskList.add(task);
				}
			}
			requestList.removeAll(taskList);
			taskList.clear();
		}
	}

	/**
	 * Adding and starting happen under one lock, so a concurrent cancel either sees the started
	 * task or runs before it exists. The application context must be a DORDERIAApplication or the
	 * cast throws ClassCastException. Its debuggable flag is handed to the task.
	 */
	public <T extends CommonResult> void sendRequest(String url, Method method, ContentType contentType, MultiValueMap<String, Object> params, Observer observer,
			Class<T> type) {
		synchronized (requestList) {
			// This helper is passed as the task's listener, so every task event comes back through
			// the overrides at the bottom of the class.
			RESTfulTask<T> task = new RESTfulTask<T>(url, method, contentType, null, params, this, observer, type, ((DORDERIAApplication) context.getApplicationContext())
					.isDebuggable());

			requestList.add(task);
			task.execute();
		}
	}

	public void getPortalConfigByIndustry(String industry, Observer observer) {
		// The resource is a format template, filled with the industry, the language id and the
		// app's version name, in that order.
		String url = UrlUtil.getUrl(R.string.get_portalconfig_by_industry, context);

		try {
			// Looks up this app's own version name. A failure here, or a format error on the next
			// line, is swallowed, and the unformatted template is sent as it is.
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			// format is String's static method called through an instance, so this is
			// String.format with the template as the format string.
			url = url.format(url, industry, spHelper.getLanguageId(), version);
		} catch (Exception e) {
		}

		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetPortalConfigByIndustryResult.class);
	}

	public void getUserCheckLogin(int merchantId, String userEmail, String password, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_user_check_login, context);
		// Credentials travel as form fields in a POST body, not in the URL. Numbers are sent as
		// their decimal strings.
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("merchantId", String.valueOf(merchantId));
		params.add("userEmail", userEmail);
		params.add("password", password);

		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, GetUserCheckLoginResult.class);
	}

	public void getMemberInfoById(int merchantId, int memberId, String token, String cardType, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_member_info_by_id, context);
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("merchantId", String.valueOf(merchantId));
		params.add("memberId", String.valueOf(memberId));
		// The language id comes from preferences, not from the caller.
		params.add("languageId", String.valueOf(spHelper.getLanguageId()));
		params.add("cardType", cardType);
		params.add("token", token);

		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, GetMemberInfoByIdResult.class);
	}

	/**
	 * start a request to get the product category of merchant
	 * @param merchantId
	 * @param observer
	 */
	public void getProductCategory(int merchantId, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_product_category, context);
		try {
			// Template arguments are the merchant id, then the language id. If formatting fails,
			// the template is sent unfilled.
			url = url.format(url, merchantId, spHelper.getLanguageId());
		} catch (Exception e) {
		}
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetProductCategoryResult.class);
	}

	/**
	 * start a request to get the branch list
	 * @param locationId
	 * @param observer
	 */
	public void getBranchList(int locationId, Observer observer) {
		String url = UrlUtil.getUrl(R.string.geo_branch_list, context);
		try {
			// The location id is the only template argument.
			url = url.format(url, locationId);
		} catch (Exception e) {
		}
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetGeoBranchListResult.class);
	}

	public void updateLocationEventTrace(String event, String name, String uuid, Observer observer) {
		String url = UrlUtil.getUrl(R.string.geo_update_location_event, context);
		try {
			// Arguments are given as name, event, uuid, which differs from the parameter order
			// event, name, uuid. The template's placeholders receive them in this call order.
			url = url.format(url, name, event, uuid);
		} catch (Exception e) {
		}
		// Parsed only as a CommonResult, so just the common return code fields are available to
		// the caller.
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, CommonResult.class);
	}

	/**
	 * start a request to get the product category of merchant which contain the sub category
	 * @param merchantId
	 * @param categoryId
	 * @param observer
	 */
	public void getProductCategory(int merchantId, int categoryId, Observer observer) {
		// The URL comes from the base and optional-parameter resources together. The format call
		// adds a third argument, the category id, after the merchant and language ids.
		String url = UrlUtil.getAPIWithOptionalParameters(R.string.get_product_category, R.string.get_product_category_optional, context);
		try {
			url = url.format(url, merchantId, spHelper.getLanguageId(), categoryId);
		} catch (Exception e) {
		}
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetProductCategoryResult.class);
	}

	public void getProductByCategoryId(int merchantId, int categoryId, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_product_by_category_id, context);
		try {
			url = url.format(url, merchantId, categoryId, spHelper.getLanguageId());
		} catch (Exception e) {
		}
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetProductByCategoryIdResult.class);
	}

	public void getProductByCategoryId(int merchantId, int categoryId, int memberId, int membershipId, String token, Observer observer) {
		// Uses the same resource as the GET overload but never formats it. All values travel as
		// form fields instead.
		String url = UrlUtil.getUrl(R.string.get_product_by_category_id, context);
		
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("categoryId", String.valueOf(categoryId));
		params.add("merchantId", String.valueOf(merchantId));
		params.add("memberId", String.valueOf(memberId));
		params.add("membershipId", String.valueOf(membershipId));
		params.add("token", token);
		params.add("languageId", String.valueOf(spHelper.getLanguageId()));
		// offset and hits are fixed strings, sent unchanged on every call.
		params.add("offset", "0");
		params.add("hits", "-1");
		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, GetProductByCategoryIdResult.class);		
	}

	public void getProductById(int merchantId, int productId, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_product_by_id, context);
		try {
			url = url.format(url, merchantId, productId, spHelper.getLanguageId());
		} catch (Exception e) {
		}
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetProductByIdResult.class);
	}

	public void getProductById(int merchantId, int productId, int memberId, int membershipId, String token, Observer observer) {
		// Same pattern as the POST overload of getProductByCategoryId: an unformatted URL with
		// every value sent as a form field.
		String url = UrlUtil.getUrl(R.string.get_product_by_id, context);
		
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("productId", String.valueOf(productId));
		params.add("merchantId", String.valueOf(merchantId));
		params.add("memberId", String.valueOf(memberId));
		params.add("membershipId", String.valueOf(membershipId));
		params.add("languageId", String.valueOf(spHelper.getLanguageId()));
		params.add("token", token);

		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, GetProductByIdResult.class);
	}

	public void getMemberWallet(int merchantId, int memberId, String cardType, String token, Observer observer) {
		// The card type and token are sent unchecked, exactly as the caller supplies them.
		String url = UrlUtil.getUrl(R.string.get_member_wallet, context);
		
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("merchantId", String.valueOf(merchantId));
		params.add("memberId", String.valueOf(memberId));
		params.add("cardType", cardType);
		params.add("token", token);
		params.add("languageId", String.valueOf(spHelper.getLanguageId()));
		
		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, GetMemberWalletResult.class);		
	}

	public void generateNewPassword(int merchantId, String email, Observer observer) {
		String url = UrlUtil.getUrl(R.string.generate_new_password, context);
		
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("merchantId", String.valueOf(merchantId));
		params.add("email", email);
		
		// Only the merchant id and email are sent, and the reply is parsed as a plain
		// CommonResult.
		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, CommonResult.class);		
	}

	public void resetPassword(int merchantId, int memberId, String currentPassword, String newPassword, String token, Observer observer) {
		String url = UrlUtil.getUrl(R.string.reset_password, context);
		
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("merchantId", String.valueOf(merchantId));
		params.add("memberId", String.valueOf(memberId));
		// The server receives the keys currentPwd and newPwd, not the Java parameter names.
		params.add("currentPwd", currentPassword);
		params.add("newPwd", newPassword);
		params.add("token", token);
		
		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, CommonResult.class);		
	}

	public void getWishList(int merchantId, int memberId, int membershipId, String token, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_wish_list, context);
		
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		// The wish list is requested for a member and membership pair, with the language id taken
		// from preferences.
		params.add("merchantId", String.valueOf(merchantId));
		params.add("memberId", String.valueOf(memberId));
		params.add("membershipId", String.valueOf(membershipId));
		params.add("token", token);
		params.add("languageId", String.valueOf(spHelper.getLanguageId()));
		
		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, GetWishListResult.class);		
	}

	public void updateWishList(int merchantId, int memberId, int membershipId, String token, int productId, String action, Observer observer) {
		String url = UrlUtil.getUrl(R.string.update_wish_list, context);
		
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("merchantId", String.valueOf(merchantId));
		params.add("memberId", String.valueOf(memberId));
		params.add("membershipId", String.valueOf(membershipId));
		params.add("token", token);
		params.add("productId", String.valueOf(productId));
		// UpdateWishListAction supplies the strings "add" and "remove" for action. The value is
		// sent unchecked.
		params.add("action", action);
		
		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, CommonResult.class);		
		
	}
	
	public void getNews(int merchantId, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_news, context);

		try {
			// Template arguments are the merchant id, then the language id.
			url = url.format(url, merchantId, spHelper.getLanguageId());
		} catch (Exception e) {
		}
		
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetNewsResult.class);
	}

	public void getNewsById(int merchantId, int newsId, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_news_by_id, context);

		try {
			// Template arguments are the merchant id, the news id and the language id, in that
			// order.
			url = url.format(url, merchantId, newsId, spHelper.getLanguageId());
		} catch (Exception e) {
		}
		
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetNewsByIdResult.class);
	}

	public void getPopMessage(Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_pop_message, context);

		try {
			// Formatting with no arguments returns a template without specifiers unchanged, and
			// turns %% into %. A template with argument specifiers would throw, and is then sent
			// unformatted.
			url = url.format(url);
		} catch (Exception e) {
		}
		
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetPopupMessageResult.class);
	}

	public void getBranchDistrict(int merchantId, Observer observer) {
		// District endpoints take their base from getDistrictUrl instead of getUrl.
		String url = UrlUtil.getDistrictUrl(R.string.get_branch_district, context);
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		
		// The message object bundles the merchant id and language id, and is passed with the JSON
		// content type rather than as form fields.
		GetBranchDistrictMessage msg = new GetBranchDistrictMessage(merchantId, spHelper.getLanguageId());
		
		// The single entry is keyed by the enum constant's name, "APPLICATION_JSON", whereas the
		// form-encoded methods key each entry by its field name.
		params.add(ContentType.APPLICATION_JSON.name(), msg);

		sendRequest(url, Method.POST, ContentType.APPLICATION_JSON, params, observer, GetBranchDistrictResult.class);
	}

	public void getBranchesByDistrictId(int merchantId, int[] districtId, Observer observer) {
		String url = UrlUtil.getDistrictUrl(R.string.get_branches_by_districgt_id, context);
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		
		// The district id array goes into the message as the caller gives it.
		GetBranchesByDistrictIdMessage msg = new GetBranchesByDistrictIdMessage(merchantId, spHelper.getLanguageId(), districtId);
		
		params.add(ContentType.APPLICATION_JSON.name(), msg);

		sendRequest(url, Method.POST, ContentType.APPLICATION_JSON, params, observer, GetBranchesByDistrictIdResult.class);
	}

	public void checkAppversion(Observer observer) {
		String url = UrlUtil.getUrl(R.string.check_appversion, context);

		try {
			// The app's version name is the only template argument. Because the reply is parsed
			// only as a CommonResult, callers read the outcome from its return code.
			String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
			url = url.format(url, version);
		} catch (Exception e) {
		}
		
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, CommonResult.class);
	}
	
	public void getMemberCoupon(int merchantId, int memberId, int membershipId, String status, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_member_coupon, context);
		
		MultiValueMap<String, Object> params = new LinkedMultiValueMap<String, Object>();
		params.add("merchantId", String.valueOf(merchantId));
		params.add("memberId", String.valueOf(memberId));
		params.add("membershipId", String.valueOf(membershipId));
		// The status is sent unchecked, and offset and hits are again fixed strings.
		params.add("status", status);
		params.add("offset", "0");
		params.add("hits", "-1");
		params.add("languageId", String.valueOf(spHelper.getLanguageId()));
		
		sendRequest(url, Method.POST, ContentType.APPLICATION_FORM_URLENCODED, params, observer, GetMemberCouponResult.class);
	}

	public void getTravelInfo(int merchantId, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_travel_info, context);

		try {
			// Template arguments are the merchant id, then the language id.
			url = url.format(url, merchantId, spHelper.getLanguageId());
		} catch (Exception e) {
		}
		
		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetTravelInfoResult.class);
	}

	public void getDirectLink(int merchantId, Observer observer) {
		String url = UrlUtil.getUrl(R.string.get_traverl_directlink, context);

		try {
			url = url.format(url, merchantId, spHelper.getLanguageId());
		} catch (Exception e) {
		}

		sendRequest(url, Method.GET, ContentType.NONE, null, observer, GetDirectLinkResult.class);
	}
	
	public void getMaintenanceInfo() {		
		// Read directly as a string resource, not through UrlUtil, so no URL building or
		// formatting applies.
		String url = context.getString(R.string.get_maintenance_info);

		// Sent with a null observer, so the observer-based cancel only selects this task if the
		// given observer's equals accepts null. The no-argument cancel always reaches it.
		sendRequest(url, Method.GET, ContentType.NONE, null, null, GetMaintenanceInfoResult.class);		
	}
	
	/**
	 * Only builds and returns the URL. No request is sent and requestList is not touched.
	 */
	public String getLink() {
		return UrlUtil.getUrl(R.string.get_link, context);
	}
	
	@Override
	public void onStarted(String name) {
		// Events that arrive while no callback is set are dropped.
		if(callback != null) {
			callback.onRequestStarted(name);
		}
	}

	@Override
	public void onProcessing(String name) {
		if(callback != null) {
			callback.onRequestProcessing(name);
		}
	}

	@Override
	public void onCancelled(String name, Class<?> type) {
		// Prunes finished tasks before notifying, so completed entries do not pile up in
		// requestList.
		clearFinishedRESTfulTasks();
		if(callback != null) {
			callback.onRequestCancelled(name, type);
		}
	}

	@Override
	public <T> void onFinished(String name, T output, Class<T> type) {
		// Same pruning as onCancelled, and the callback runs after it.
		clearFinishedRESTfulTasks();
		if(callback != null) {
			callback.onRequestFinished(name, output, type);
		}
	}

	/**
	 * Allowed values for the action parameter of updateWishList.
	 */
	public static final class UpdateWishListAction {
		public static final String ADD = "add";
		public static final String REMOVE = "remove";
	}
}
