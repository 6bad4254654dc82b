/*
 * Shows one product. onCreateView requests the product by id; when the result reaches update,
 * bindProductDetail fills the image, title, wishlist, share, phone and order controls and embeds a
 * WebBrowserFragment for the product's link. sendRequest also takes CommonResult's class name,
 * which sends a wishlist add or remove; update applies that reply by flipping wishlistState
 * between 0 and 1. Result class names act as keys that tell the two requests apart, both in
 * sendRequest and in showConnectionFailDialog. sendTracker builds analytics screen names from the
 * "path2" shared preference and extends that path on each product view.
 */
package com.dorderia.mbp.service.main.product;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dorderia.mbp.R;
import com.dorderia.mbp.application.DORDERIAApplication;
import com.dorderia.mbp.common.UIFragment;
import com.dorderia.mbp.common.WebBrowserFragment;
import com.dorderia.mbp.data.ApiHelper;
import com.dorderia.mbp.data.CommonResult;
import com.dorderia.mbp.data.getproductbyid.GetProductByIdResult;
import com.dorderia.mbp.data.getproductbyid.ProductDetailArr;
import com.dorderia.mbp.network.image.SmartImageView;
import com.dorderia.mbp.screenname.ScreenName;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import org.apache.commons.lang.StringUtils;

import unnamed.ProductDetailConnectionFailListener;
import unnamed.ProductDetailLoginListener;
import unnamed.ProductDetailOrderClickListener;
import unnamed.ProductDetailPhoneClickListener;
import unnamed.ProductDetailShareClickListener;
import unnamed.ProductDetailSharingItemClickListener;
import unnamed.ProductDetailWishlistClickListener;

public class ProductDetailFragment extends UIFragment {

    public static final String TAG = ProductDetailFragment.class.getSimpleName();

    private ProductActivity productActivity;

    private View rootView;

    private ImageView wishlistIcon;
    private SmartImageView productImage;

    private WebBrowserFragment webFragment;

    private String title;
    private String description;
    private String imageUrl;
    /**
     * Starts as the default_url string resource and is replaced by a product detail of type "url";
     * it becomes the web view's address.
     */
    private String url;
    private String screenPath;
    /**
     * Product code from the result; sendTracker prefixes it to tracked titles as "code-" when it
     * is not empty.
     */
    private String code;
    /**
     * Set from the loaded result and used by the wishlist request. sendRequest's product lookup
     * instead reads the argument into a local of the same name.
     */
    private int productId;

    /**
     * Kept so showSharingDialog does not open a second dialog while one is showing.
     */
    private AlertDialog sharingDialog;

    private ScreenName screenName;
    private Tracker tracker;


    /**
     * Action strings passed to sendTracker, which also uses them as the first part of its screen
     * names.
     */
    public static final String WHISHLIST = "Wishlist";
    public static final String SHARE = "Share";

    private int wishlistState = 0; // 0 for off, 1 for on

    /**
     * Captured in sendRequest from the application's current merchant, so it matches the merchant
     * of the latest request.
     */
    private int merchantId;

    /**
     * Static accessors give listener classes outside this file access to private state.
     */
    public static ProductActivity getProductActivity(ProductDetailFragment instance) {
        return instance.productActivity;
    }

    public static int getMerchantId(ProductDetailFragment instance) {
        return instance.merchantId;
    }

    public static String getTitle(ProductDetailFragment instance) {
        return instance.title;
    }

    public static String getDescription(ProductDetailFragment instance) {
        return instance.description;
    }

    public static String getImageUrl(ProductDetailFragment instance) {
        return instance.imageUrl;
    }

    public static String getUrl(ProductDetailFragment instance) {
        return instance.url;
    }

    public static AlertDialog getSharingDialog(ProductDetailFragment instance) {
        return instance.sharingDialog;
    }

    // ========================================================================
    //
    // Lifecycle & UI related
    //
    // ========================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_product_detail, container, false);
        initView();
        sendRequest(GetProductByIdResult.class.getName());
        return rootView;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        productActivity = (ProductActivity) activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (StringUtils.isNotEmpty(title)) {
            productActivity.setTitle(title);
        }
        // actionBar is not declared in this class. Standard navigation mode drops any list or tab
        // navigation that an earlier screen set.
        actionBar = productActivity.getActionBar();
        if (actionBar != null) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Values other than 0 and 1 leave the icon unchanged. The null check covers calls made before
     * bindProductDetail has looked the icon up.
     */
    private void updateWishlistIcon(int state) {
        if (wishlistIcon != null) {
            if (state == 0) {
                wishlistIcon.setImageDrawable(getResources().getDrawable(R.drawable.menu_unliked));
            } else if (state == 1) {
                wishlistIcon.setImageDrawable(getResources().getDrawable(R.drawable.menu_liked));
            }
        }
    }

    @Override
    public void initView() {
        screenName = new ScreenName(productActivity);
        tracker = application.getTracker(DORDERIAApplication.TrackerName.APP_TRACKER);
        Bundle bundle = getArguments();
        title = bundle.getString("title", StringUtils.EMPTY);
        url = getResources().getString(R.string.default_url);
    }

    @Override
    public void sendRequest(String className) {

        // The user id, membership id and token are all looked up per merchant; -1 for either id is
        // taken to mean there is no logged-in membership.
        merchantId = application.getCurrentMerchantId();
        int userId = productActivity.getHelper().getDBHelper().getUserIdByMerchant(merchantId);
        int membeshipId = productActivity.getHelper().getDBHelper().getMembershipIdByMerchant(merchantId, userId);
        String token = productActivity.getHelper().getDBHelper().getTokenByMerchant(merchantId);

        if (GetProductByIdResult.class.getName().equals(className)) {
            Bundle bundle = getArguments();
            int productId = bundle.getInt("productId", -1);
            // With both ids known, the request includes the user, membership and token; otherwise
            // the overload with only the merchant and product id is used.
            if (userId != -1 && membeshipId != -1) {
                productActivity.getHelper().getApiHelper().getProductById(
                        merchantId,
                        productId,
                        userId,
                        membeshipId,
                        token,
                        this);
            } else {
                productActivity.getHelper().getApiHelper().getProductById(
                        merchantId,
                        productId,
                        this);
            }
        } else if (CommonResult.class.getName().equals(className)) {
            if (userId != -1 && membeshipId != -1) {
                // The icon stays disabled until update receives the CommonResult, so repeated taps
                // cannot send overlapping add and remove requests.
                wishlistIcon.setEnabled(false);
                // The action follows the current state: 1 (on) sends REMOVE and anything else
                // sends ADD. wishlistState itself changes only when update sees success.
                productActivity
                    .getHelper()
                        .getApiHelper()
                            .updateWishList(
                                merchantId,
                                userId,
                                membeshipId,
                                token,
                                productId,
                                (wishlistState == 1 ? ApiHelper.UpdateWishListAction.REMOVE : ApiHelper.UpdateWishListAction.ADD),
                                this);

            } else {
                // With no membership the wishlist cannot be changed, so a login prompt is shown
                // instead.
                productActivity.showLoginDialogWithConfirmation(new ProductDetailLoginListener(this));
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (GetProductByIdResult.class.equals(data)) {
            bindProductDetail((GetProductByIdResult) observable);

        } else if (CommonResult.class.equals(data)) {
            CommonResult result = (CommonResult) observable;
            // Re-enabled on every reply, failures included, undoing the disable in sendRequest.
            wishlistIcon.setEnabled(true);
            if (result != null && !result.isNetworkError()) {
                if (result.isApiError()) {
                    // wishlistState has not flipped yet, so it still names the attempted action: 1
                    // means a removal failed, 0 an addition.
                    productActivity.showMessageDialog(getResources().getString(wishlistState == 1 ? R.string.wishlist_remove_fail : R.string.wishlist_add_fail));
                } else {
                    // On success the state flips; for example 0 becomes 1 and the liked drawable
                    // is shown.
                    if (wishlistState == 1) {
                        wishlistState = 0;
                    } else if (wishlistState == 0) {
                        wishlistState = 1;
                    }
                    updateWishlistIcon(wishlistState);
                }
            } else {
                // The dialog listener gets the request's class name, the same key sendRequest
                // dispatches on.
                showConnectionFailDialog(CommonResult.class.getName());
            }
        }
    }

    private void bindProductDetail(GetProductByIdResult result) {
        if (result != null && !result.isNetworkError()) {
            if (result.isApiError()) {
                // Return code "13" gets its own not-found message; every other API error falls to
                // the connection-fail dialog.
                if ("13".equals(result.getSummary().getReturnCode())) {
                    productActivity.showMessageDialog(getResources().getString(R.string.product_detail_not_found));
                } else {
                    showConnectionFailDialog(GetProductByIdResult.class.getName());
                }
            } else {
                if (result.getDetail() != null) {
                    // The views are looked up only after a successful load, so wishlistIcon and
                    // productImage stay null until then.
                    productImage = (SmartImageView) rootView.findViewById(R.id.product_detail_image);
                    wishlistIcon = (ImageView) rootView.findViewById(R.id.product_detail_wishlist);
                    wishlistIcon.setVisibility(View.VISIBLE);
                    final View shareView = rootView.findViewById(R.id.product_detail_share);
                    final View telView = rootView.findViewById(R.id.product_detail_tel);
                    final View orderView = rootView.findViewById(R.id.product_detail_order);

                    productId = result.getDetail().getProductId();
                    code = result.getDetail().getCode();

                    if (StringUtils.isNotEmpty(result.getDetail().getProductTitle())) {
                        // The response's title replaces the one from the arguments; from then on
                        // onStart, the web fragment and tracking all use it.
                        title = result.getDetail().getProductTitle();
                        productActivity.setTitle(title);
                    }
                    if (result.getDetail().getImages() != null && result.getDetail().getImages().getImageArr() != null && result.getDetail().getImages().getImageArr().size() > 0) {
                        // Only the first image's view URL is used.
                        imageUrl = result.getDetail().getImages().getImageArr().get(0).getViewUrl();
                        productImage.setImageUrl(imageUrl);
                    }

                    // The server's wishlist flag seeds the local state. updateWishlistIcon draws
                    // only 0 and 1.
                    wishlistState = result.getDetail().getIsWishList();
                    wishlistIcon.setOnClickListener(new ProductDetailWishlistClickListener(this));
                    updateWishlistIcon(wishlistState);

                    // show share icon
                    shareView.setVisibility(View.VISIBLE);
                    shareView.setOnClickListener(new ProductDetailShareClickListener(this));

                    if (StringUtils.isNotEmpty(result.getDetail().getProductDesc())) {
                        description = result.getDetail().getProductDesc();
                    }

                    if (result.getDetail().getProductDetails() != null) {
                        if (result.getDetail().getProductDetails().getProductDetailArr() != null) {

                            // Each "phone" entry with a value shows the call button and replaces
                            // its listener, so the last such entry wins. Each "url" entry with
                            // both a title and a value overwrites url, and the last one wins here
                            // too.
                            for (ProductDetailArr details : result.getDetail().getProductDetails().getProductDetailArr()) {
                                if ("phone".equals(details.getType()) && StringUtils.isNotEmpty(details.getValue())) {
                                    telView.setVisibility(View.VISIBLE);
                                    telView.setOnClickListener(new ProductDetailPhoneClickListener(this, details.getValue()));
                                } else if ("url".equals(details.getType()) && StringUtils.isNotEmpty(details.getTitle()) && StringUtils.isNotEmpty(details.getValue())) {
                                    url = details.getValue();
                                }
                            }
                        }
                    }
                    // show order icon
                    if (result.getDetail().getRules() != null &&
                            result.getDetail().getRules() != null &&
                            result.getDetail().getRules().getRuleArr() != null &&
                            result.getDetail().getRules().getRuleArr().size() > 0 &&
                            result.getDetail().getRules().getRuleArr().get(0).getDeposit() > 0 &&
                            result.getDetail().getRules().getRuleArr().get(0).getStock() > 0) {
                        // Ordering needs the first rule to have both deposit and stock above 0.
                        // For example, deposit 50 with stock 0 hides the button.
                        orderView.setVisibility(View.VISIBLE);
                        orderView.setOnClickListener(new ProductDetailOrderClickListener(this, result));
                    } else {
                        orderView.setVisibility(View.GONE);
                    }

                    // webview
                    if (webFragment != null) {
                        webFragment = null;
                    }

                    // A new WebBrowserFragment is built on each successful load with the final
                    // title and url, and replace swaps out any earlier one in webview_container.
                    webFragment = new WebBrowserFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("title", title);
                    bundle.putString("url", url);
                    bundle.putBoolean("canGoBack", true);
                    webFragment.setArguments(bundle);

                    // This runs from a network callback that can arrive after the fragment's state
                    // was saved. commit would throw an IllegalStateException then, while
                    // commitAllowingStateLoss accepts that this change may be lost on restore.
                    getChildFragmentManager().beginTransaction().replace(R.id.webview_container, webFragment).commitAllowingStateLoss();

                    // An empty action selects sendTracker's page-view branch, which appends this
                    // product to the "path2" path.
                    sendTracker(StringUtils.EMPTY, StringUtils.EMPTY);


                } else {
                    showConnectionFailDialog(GetProductByIdResult.class.getName());
                }
            }
        } else {
            showConnectionFailDialog(GetProductByIdResult.class.getName());
        }
    }

    private void showConnectionFailDialog(final String apiClass) {
        productActivity.showConnectionFailDialog(new ProductDetailConnectionFailListener(this, apiClass));
    }

    /**
     * Builds a screen name from the "path2" preference and the product's code and title, then
     * sends one hit. Only the page-view branch writes the path back.
     */
    public void sendTracker(String action, String subAction) {
        StringBuilder stockCodeSb = new StringBuilder();

        if (StringUtils.isEmpty(code)) {
            // With no code, stockCodeSb stays empty, so tracked titles carry no "-" prefix.
            code = "";
        } else {
            stockCodeSb.append(code).append("-");
        }

        screenPath = productActivity.getHelper().getSharedPreferencesHelper().getDataFromSharedPreference("path2");
        // endIndex is one past the first "|", or 0 when there is none, so substring yields the
        // text after the first bar or else the whole path. For "Home | Drinks" it is 5, giving "
        // Drinks".
        int endIndex = screenPath.indexOf("|") + 1;
        if (StringUtils.isNotEmpty(screenPath)) {
            // Share and Wishlist names take the form "Share | sub | CODE-Title |rest". A Wishlist
            // sub-action other than "Add" or "Remove" sets no name.
            if (action.equals("Share")) {
                tracker.setScreenName(SHARE + " | " + subAction + " | " + stockCodeSb + title + " |" + screenPath.substring(endIndex));
            } else if (action.equals("Wishlist")) {
                if (subAction.equals("Add")) {
                    tracker.setScreenName(WHISHLIST + " | " + subAction + " | " + stockCodeSb + title + " |" + screenPath.substring(endIndex));
                } else if (subAction.equals("Remove")) {
                    tracker.setScreenName(WHISHLIST + " | " + subAction + " | " + stockCodeSb + title + " |" + screenPath.substring(endIndex));
                }
            } else {
                // The product is appended to the path, which is then saved back, so successive
                // product views keep lengthening "path2": for example "Home/7-Drinks" becomes
                // "Home/7-Drinks/A1-Tea".
                tracker.setScreenName(screenPath + "/" + stockCodeSb + title);
                productActivity.getHelper().getSharedPreferencesHelper().saveDataToSharedPreference("path2", screenPath + "/" + stockCodeSb + title);
            }
        }
        // Sent in every case, even when no screen name was set above; the tracker then keeps
        // whatever screen name it had before.
        tracker.send(new HitBuilders.AppViewBuilder().build());
    }

    /**
     * Does nothing while a sharing dialog is already showing.
     */
    public static void showSharingDialog(ProductDetailFragment instance) {
        if (instance.sharingDialog == null || !instance.sharingDialog.isShowing()) {
            List<String> sharingOptions = new ArrayList<>();
            PackageManager pm = instance.productActivity.getPackageManager();
            TypedArray ta = instance.getResources().obtainTypedArray(R.array.product_detail_share_packages);
            String sharingPackageName = null;
            // A package name from the array resource is kept only if it is installed, because
            // getApplicationInfo throws NameNotFoundException otherwise. A name repeated in the
            // array is added once.
            for (int i = 0; i < ta.length(); i++) {
                try {
                    sharingPackageName = ta.getString(i);
                    pm.getApplicationInfo(sharingPackageName, 0);
                    if (!sharingOptions.contains(sharingPackageName)) {
                        sharingOptions.add(sharingPackageName);
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // package is not installed, skip it
                }
            }
            // recycle hands the TypedArray back for reuse, so it must not be read after this.
            ta.recycle();

            if (sharingOptions.size() > 0) {
                LayoutInflater li = LayoutInflater.from(instance.productActivity);
                AlertDialog.Builder builder = new AlertDialog.Builder(instance.productActivity);
                ProductDetailSharingAdapter adapterForSharing = new ProductDetailSharingAdapter(instance.productActivity, sharingOptions);
                ListView lv = (ListView) li.inflate(R.layout.list_view, null);
                lv.setOnItemClickListener(new ProductDetailSharingItemClickListener(instance, adapterForSharing));
                lv.setAdapter(adapterForSharing);
                instance.sharingDialog = builder.create();
                instance.sharingDialog.setView(lv);
                instance.sharingDialog.show();
            } else {
                // With no listed sharing app installed, a message is shown instead of an empty
                // dialog.
                instance.productActivity.showMessageDialog(instance.getResources().getString(R.string.product_detail_share_no_client));
            }
        }
    }

    /**
     * Maps the current state to the action a toggle performs: 0 (off) is tracked as "Add" and 1 as
     * "Remove". Any other value sends nothing.
     */
    public static void sendWishlistTracker(ProductDetailFragment instance) {
        if(instance.wishlistState == 0) {
            instance.sendTracker(WHISHLIST, "Add");
        }else if(instance.wishlistState == 1){
            instance.sendTracker(WHISHLIST, "Remove");
        }
    }

}
