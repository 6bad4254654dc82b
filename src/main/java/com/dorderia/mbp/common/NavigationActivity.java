/*
 * Base activity that feature screens extend to share navigation, dialogs and action bar styling.
 * Its start methods launch the feature activities with extras such as "title",
 * "parent_category_id" and "category_id", which updateActionBar later reads back to pick the title
 * and icon. It also places the web browser and online purchase fragments in content_frame, sets up
 * the navigation drawer, and decides what the back key does. Each dialog field is shown only when
 * it is not already showing, and cleanup dismisses and clears them all. As the ApiHelper request
 * callback, it keeps a counted loading icon and turns maintenance flags in responses into a
 * maintenance dialog.
 */
package com.dorderia.mbp.common;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.dorderia.mbp.R;
import com.dorderia.mbp.common.drawer.DrawerFragment;
import com.dorderia.mbp.data.ApiHelper;
import com.dorderia.mbp.data.CommonResult;
import com.dorderia.mbp.data.getmaintenanceinfo.GetMaintenanceInfoResult;
import com.dorderia.mbp.service.main.MainActivity;
import com.dorderia.mbp.service.main.information.InformationActivity;
import com.dorderia.mbp.service.main.news.NewsActivity;
import com.dorderia.mbp.service.main.product.ProductActivity;
import com.dorderia.mbp.service.main.shop.ShopActivity;
import com.dorderia.mbp.service.mycard.MyCardActivity;
import com.dorderia.mbp.service.mywish.MyWishActivity;
import com.dorderia.mbp.service.setting.SettingActivity;

import org.apache.commons.lang.StringUtils;

import unnamed.LoginCallbackListener;
import unnamed.LoginConfirmationListener;
import unnamed.GeofenceFailConfirmationListener;
import unnamed.ExitConfirmationListener;
import unnamed.MaintenanceUrlListener;
import unnamed.MaintenanceDismissListener;
import unnamed.NavigationDrawerToggle;
import unnamed.ConnectionFailDefaultRetryListener;
import unnamed.ConnectionFailCancelListener;
import unnamed.ConnectionFailDefaultListener;
import unnamed.ConnectionFailFlagCancelListener;
import unnamed.ConfirmationDefaultPositiveListener;
import unnamed.ConfirmationDefaultNegativeListener;
import unnamed.MessageDismissListener;

/**
 * The four RequestCallbacks methods at the end pair each request start with a finish or a cancel,
 * which keeps loadingCount balanced.
 */
public abstract class NavigationActivity extends BaseActivity implements ApiHelper.RequestCallbacks {
    public static final String TAG = NavigationActivity.class.getSimpleName();

    /**
     * Number of requests that are currently showing the loading icon. Only showLoadingIcon changes
     * it, and it is clamped so it never stays below zero.
     */
    protected Integer loadingCount = 0;
    /**
     * Created on first use by showLoadingDialog and reused after that. cleanup sets it back to
     * null.
     */
    protected ProgressDialog progressDialog;
    /**
     * Each of these three dialogs guards against a second copy: a show call does nothing while the
     * field's dialog is showing. cleanup dismisses them and sets them to null.
     */
    public AlertDialog confirmationDialog;
    public AlertDialog messageDialog;
    public AlertDialog connectionFailDialog;

    /**
     * Set only by initNavigationDrawer. These stay null when that method is not called or fails,
     * so any code that uses them must handle null.
     */
    protected DrawerFragment drawer;
    protected DrawerLayout drawerLayout;
    protected ActionBarDrawerToggle drawerToggle;

    /**
     * Holds the last non-empty title accepted by setTitle.
     */
    public CharSequence title;


    /***************************** START ACTIVITY SECTION ******************************/
    public void startMyCardActivity() {
        // Every start...Activity method in this section uses the same CLEAR_TOP | CLEAR_TASK flag
        // pair. With CLEAR_TOP, if the target is already in the task, the activities above it are
        // finished instead of a new copy being stacked on top.
        Intent intent = new Intent(NavigationActivity.this, MyCardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    public void startMainActivity() {
        Intent intent = new Intent(NavigationActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Opens the news screen in list mode. The "title" extra is read back by updateActionBar and
     * becomes the action bar title.
     */
    public void startNewsActivity(String title) {
        Intent intent = new Intent(NavigationActivity.this, NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putSerializable("newsActivityMode", NewsActivity.Mode.GET_NEWS);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Uses the same keys as startNewsActivity but with the GET_NEWS_BY_ID mode. No id is placed in
     * the extras, only the title and the mode.
     */
    public void startNewsByIdActivity(String title) {
        Intent intent = new Intent(NavigationActivity.this, NewsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putSerializable("newsActivityMode", NewsActivity.Mode.GET_NEWS_BY_ID);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Category mode with no category id at all. updateActionBar then finds neither id key, gets
     * -1, and findProductActionbarIcon("-1") falls back to actionbar_ic_product.
     */
    public void startProductActivity(String title) {
        Intent intent = new Intent(NavigationActivity.this, ProductActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putSerializable("productActivityMode", ProductActivity.Mode.GET_PRODUCT_CATEGORY);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * "parent_category_id" is the key updateActionBar checks first when choosing the product
     * action bar icon.
     */
    public void startProductActivityWithParentCategoryId(String title, int parentCategoryId) {
        Intent intent = new Intent(NavigationActivity.this, ProductActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putSerializable("productActivityMode", ProductActivity.Mode.GET_PRODUCT_CATEGORY);
        try {
            extras.putInt("parent_category_id", parentCategoryId);
        } catch (Exception e) {
            // Invalid parentCategoryId value, ignored
        }
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Stores the id under "category_id", which updateActionBar uses only when "parent_category_id"
     * is missing. For example, categoryId 4 becomes the string "4", which selects
     * actionbar_ic_merchant.
     */
    public void startProductActivityWithCategoryId(String title, int categoryId) {
        Intent intent = new Intent(NavigationActivity.this, ProductActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putSerializable("productActivityMode", ProductActivity.Mode.GET_PRODUCT_BY_CATEGORY);
        extras.putInt("category_id", categoryId);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * The product id key is "productId", in camel case, unlike the snake_case category keys.
     * updateActionBar does not read it.
     */
    public void startProductActivityWithProductId(String title, int productId) {
        Intent intent = new Intent(NavigationActivity.this, ProductActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        extras.putSerializable("productActivityMode", ProductActivity.Mode.GET_PRODUCT_BY_ID);
        extras.putInt("productId", productId);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Passes only a title. updateActionBar gives InformationActivity a fixed icon and colour and
     * does not call setTitle for it.
     */
    public void startInformationActivity(String title) {
        Intent intent = new Intent(NavigationActivity.this, InformationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        intent.putExtras(extras);
        startActivity(intent);
    }

    public void startShopActivity(String title) {
        Intent intent = new Intent(NavigationActivity.this, ShopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle extras = new Bundle();
        extras.putString("title", title);
        intent.putExtras(extras);
        startActivity(intent);
    }

    /**
     * Requires a current merchant card type. A user id or membership id of -1 means no stored
     * login for that merchant, so the user is asked to log in instead of being sent to the wish
     * list.
     */
    public void startMyWishActivity() {
        int merchantId = application.getCurrentMerchantCardType().getMerchantId();
        int userId = getHelper().getDBHelper().getUserIdByMerchant(merchantId);
        int membershipId = getHelper().getDBHelper().getMembershipIdByMerchant(merchantId, userId);
        if(userId == -1 || membershipId == -1) {
            showLoginDialogWithConfirmation(new LoginCallbackListener(this));

        } else {
            Intent intent = new Intent(NavigationActivity.this, MyWishActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    public void startSettingActivity() {
        Intent intent = new Intent(NavigationActivity.this, SettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * The fragment is tagged with its class name so that onKeyDown can find it and hand back
     * presses to its own history. addToBackstack decides whether back can bring back the fragment
     * it replaced.
     */
    public void startWebViewBrowser(String title, String url, boolean addToBackstack, boolean canGoBack) {
        WebBrowserFragment webBrowserFragment = new WebBrowserFragment();
        final Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("url", url);
        b.putBoolean("canGoBack", canGoBack);
        webBrowserFragment.setArguments(b);

        // replace removes whatever content_frame currently holds, including an online purchase
        // fragment that was added on top.
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .replace(R.id.content_frame, webBrowserFragment, WebBrowserFragment.class.getName());
        if(addToBackstack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    /**
     * The purchase details go in as fragment arguments under the same names as the parameters.
     */
    public void startOnlinePurchaseFragment(String productName,
                                            String productDesc,
                                            int productId,
                                            int ruleId,
                                            double amount,
                                            double deposit,
                                            String packageCode,
                                            int stock,
                                            boolean isBackStack) {

        OnlinePurchaseFragment fragment = new OnlinePurchaseFragment();
        final Bundle b = new Bundle();
        b.putString("productName", productName);
        b.putString("productDesc", productDesc);
        b.putInt("productId", productId);
        b.putInt("ruleId", ruleId);
        b.putDouble("amount", amount);
        b.putDouble("deposit", deposit);
        b.putString("packageCode", packageCode);
        b.putInt("stock", stock);
        fragment.setArguments(b);

        // The transaction is always put on the back stack, which lets closeOnlinePurchaseFragment
        // remove it with popBackStack. If isBackStack is true, the fragment is added over the
        // current content, which stays underneath; otherwise it replaces that content.
        FragmentTransaction transaction = fragmentManager.beginTransaction().addToBackStack(null);
        if(isBackStack) {
            transaction.add(R.id.content_frame, fragment, OnlinePurchaseFragment.class.getName());
        } else {
            transaction.replace(R.id.content_frame, fragment, OnlinePurchaseFragment.class.getName());
        }

        transaction.commit();
    }
/***************************** END ACTIVITY SECTION ******************************/

    public void directToPage(String type, String parameter) {
        // Dispatches on a type string. Only "product" and "productList" use parameter, and they
        // parse it with Integer.valueOf, so a non-numeric value throws NumberFormatException. A
        // null type throws NullPointerException, and an unknown type does nothing. The empty
        // titles are ignored by setTitle, so the current title stays.
        if (type.equals("category")) {
            startProductActivity("");
        } else if (type.equals("product")) {
            startProductActivityWithProductId("", Integer.valueOf(parameter));
        } else if (type.equals("productList")) {
            startProductActivityWithCategoryId("", Integer.valueOf(parameter));
        } else if (type.equals("news")) {
            startNewsByIdActivity("");
        } else if (type.equals("newsList")) {
            startNewsActivity("");
        } else if (type.equals("url")) {
            // The "url" case ignores parameter. It opens the link held by ApiHelper, titled with
            // the merchant's company name, adds it to the back stack and allows in-page back
            // navigation.
            final String urlScheme = getHelper().getApiHelper().getLink();
            startWebViewBrowser(application.getCurrentMerchantCardType().getCompanyName(), urlScheme, true, true);
        }
    }


    /**
     * Must run after the content view is set, because it looks up drawer_layout and the
     * navigation_drawer fragment. If anything throws, for example a layout with no drawer, the
     * exception is swallowed and the fields assigned after that point stay null.
     */
    public void initNavigationDrawer() {
        try {
            drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
            drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

            // The class check is exact, so only MyCardActivity and SettingActivity get the white
            // strip. Any other class, including subclasses of those two, gets the yellow one.
            int drawerStrip = R.drawable.drawer_strip_yellow;
            if (getClass().equals(MyCardActivity.class) || getClass().equals(SettingActivity.class)) {
                drawerStrip = R.drawable.drawer_strip_white;
            }

            drawerToggle = new NavigationDrawerToggle(this,
                    this,
                    drawerLayout,
                    drawerStrip,
                    R.string.close_drawer,
                    R.string.open_drawer);
            // Registering the toggle as the drawer listener lets it follow drawer open and close
            // events. onPostCreate then syncs its indicator.
            drawerLayout.setDrawerListener(drawerToggle);
            drawer = (DrawerFragment) fragmentManager.findFragmentById(R.id.navigation_drawer);
            // Refreshes the drawer contents right after the fragment is found.
            // updateNavigationDrawer does nothing if the fragment is missing.
            updateNavigationDrawer();
        } catch (Exception e) {}
    }

    /**
     * Enable/disable drawer
     * @param isEnable true for enabling drawer, false for disabling drawer
     */
    public void enableNavigationDrawer(boolean isEnable) {
        // Needs a successful initNavigationDrawer first, because drawerLayout is used without a
        // null check. LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and stops swipes from opening
        // it.
        if(isEnable) {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }


    /**
     * Unlike the loading icon, this dialog is not counted: one call with false dismisses it
     * however many true calls came before. The isShowing checks make repeated calls with the same
     * value do nothing.
     */
    public synchronized void showLoadingDialog(boolean isShow) {
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(NavigationActivity.this);
        }
        // The dialog is not cancelable, so back cannot dismiss it and it stays until
        // showLoadingDialog(false) or cleanup.
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.loading));

        if(isShow) {
            if(!progressDialog.isShowing()) {
                progressDialog.show();
            }
        } else {
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

    }

    /**
     * Reference-counted visibility of the loading icon. For example, two requests start and the
     * count becomes 2, icon visible; one finishes and it is 1, still visible; the other finishes
     * and it is 0, icon hidden. An extra false call is clamped back to 0, so the next true call
     * shows the icon again. If the layout has no loading_icon, the count is left untouched.
     */
    public synchronized void showLoadingIcon(boolean isShow) {
        if (findViewById(R.id.loading_icon) != null) {
            if(isShow) {
                loadingCount++;
                findViewById(R.id.loading_icon).setVisibility(View.VISIBLE);
            } else {
                loadingCount--;
                if(loadingCount <= 0) {
                    loadingCount = 0;
                    findViewById(R.id.loading_icon).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * While a connection-fail dialog is showing, a further call is dropped together with its
     * listener. A null positiveListener falls back to ConnectionFailDefaultRetryListener. The
     * dialog is not cancelable, so the user must press one of the two buttons.
     */
    public void showConnectionFailDialog(OnClickListener positiveListener) {
        if(connectionFailDialog == null || !connectionFailDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
            builder.setCancelable(false);
            builder.setMessage(getResources().getString(R.string.request_connection_fail));
            builder.setPositiveButton(getResources().getString(R.string.retry),
                    (positiveListener != null ? positiveListener : new ConnectionFailDefaultRetryListener(this)));
            builder.setNegativeButton(getResources().getString(R.string.cancel),
                    new ConnectionFailCancelListener(this));
            connectionFailDialog = builder.create();
            connectionFailDialog.show();
        }
    }

    /**
     * This is the same as above, but the cancel button receives finishOnCancel and the default
     * positive listener is a different class.
     */
    public void showConnectionFailDialog(OnClickListener positiveListener, boolean finishOnCancel) {
        if(connectionFailDialog == null || !connectionFailDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
            builder.setCancelable(false);
            builder.setMessage(getResources().getString(R.string.request_connection_fail));
            builder.setPositiveButton(getResources().getString(R.string.retry),
                    (positiveListener != null ? positiveListener : new ConnectionFailDefaultListener(this)));
            builder.setNegativeButton(getResources().getString(R.string.cancel),
                    new ConnectionFailFlagCancelListener(this, finishOnCancel));
            connectionFailDialog = builder.create();
            connectionFailDialog.show();
        }
    }

    /**
     * Ends the whole process instead of finishing activities, so no lifecycle callbacks can be
     * counted on to run afterwards.
     */
    public void closeApplication() {
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    /**
     * A null listener is replaced by the matching default listener. isCancelable controls whether
     * back or touching outside can dismiss the dialog. While it is showing, onKeyDown also
     * dismisses it on back before any other back handling.
     */
    public void showConfirmationDialog(String message, OnClickListener positiveListener, OnClickListener negativeListener, boolean isCancelable) {
        if(confirmationDialog == null || !confirmationDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
            builder.setCancelable(isCancelable);
            builder.setMessage(message);
            builder.setPositiveButton(getResources().getString(R.string.yes),
                    (positiveListener != null ? positiveListener : new ConfirmationDefaultPositiveListener(this)));
            builder.setNegativeButton(getResources().getString(R.string.cancel),
                    (negativeListener != null ? negativeListener : new ConfirmationDefaultNegativeListener(this)));
            confirmationDialog = builder.create();
            confirmationDialog.show();
        }
    }

    /**
     * Uses the messageDialog field, which the maintenance dialog in onRequestFinished also uses.
     * While either one is showing, a new message is dropped rather than queued.
     */
    public void showMessageDialog(String message) {
        if(messageDialog == null || !messageDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
            builder.setCancelable(false);
            builder.setMessage(message);
            builder.setPositiveButton(getResources().getString(R.string.ok),
                    new MessageDismissListener(this));
            messageDialog = builder.create();
            messageDialog.show();
        }
    }

    /**
     * Wraps the caller's callback in LoginConfirmationListener for the yes button. The cancel
     * button gets the default negative listener, and the dialog is cancelable.
     */
    public void showLoginDialogWithConfirmation(Callback callback) {
        showConfirmationDialog(
                getResources().getString(R.string.login_confirmation),
                new LoginConfirmationListener(this, callback),
                null,
                true);
    }

    /**
     * Passes a null negative listener, so the cancel button uses
     * ConfirmationDefaultNegativeListener.
     */
    public void showGeofenceRegisterFailDialogWithConfirmation() {
        showConfirmationDialog(
                "Location Service Access",
                new GeofenceFailConfirmationListener(this),
                null,
                true);
    }

    /**
     * The dialog fragment is only created here. It is handed to ApiHelper's getPopMessage request
     * rather than shown directly.
     */
    public void showPopupMessageDialog(OnDismissListener listener) {
        PopupMessageDialog popupDialogFragment = PopupMessageDialog.newInstance(listener, getSupportFragmentManager());
        getHelper().getApiHelper().getPopMessage(popupDialogFragment);
    }

    /**
     * Shown through the support fragment manager under the class's simple name as its tag. Unlike
     * the AlertDialog helpers, nothing here stops a second copy.
     */
    public void showLoginDialog(Callback callback) {
        LoginDialog dialogFragment = new LoginDialog();
        dialogFragment.setCallback(callback);
        dialogFragment.show(getSupportFragmentManager(), LoginDialog.class.getSimpleName());
    }

    /**
     * Returns true only when isGooglePlayServicesAvailable reports SUCCESS. Otherwise it shows
     * Play services' own error dialog with request code 0 and returns false, so callers should not
     * go on to use Play services.
     */
    public boolean servicesConnected() {
        // Get the error code
        int resultCode =
                GooglePlayServicesUtil.
                        isGooglePlayServicesAvailable(this);
        // If Google Play services is available
        if (ConnectionResult.SUCCESS == resultCode) {
            // Continue
            return true;
        // Google Play services was not available for some reason
        } else {
            // Display an error dialog
            GooglePlayServicesUtil.getErrorDialog(resultCode, this, 0).show();
            return false;
        }
    }

    /**
     * Styles the action bar by matching the exact runtime class. A class not listed, including a
     * subclass of a listed one, only gets the home button settings. Every branch that calls
     * setDrawerIndicatorEnabled needs drawerToggle to exist already.
     */
    public void updateActionBar() {
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        String categoryName = "";
        int intentParentCategoryId = -1;

        // The category id is read as "parent_category_id", falling back to "category_id", and
        // stays -1 if neither is present. For example, extras holding only category_id 4 give
        // intentParentCategoryId 4.
        if (getIntent() != null && getIntent().getExtras() != null) {
            categoryName = getIntent().getExtras().getString("title", "");
            intentParentCategoryId = getIntent().getExtras().getInt("parent_category_id", -1);
            if (intentParentCategoryId == -1) {
                // parent_category_id not found, try get category_id
                intentParentCategoryId = getIntent().getExtras().getInt("category_id", -1);
            }
        }

        if (getClass().equals(MyCardActivity.class)) {
            getActionBar().setIcon(R.drawable.actionbar_ic_home);
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_home)));
            setTitle(getResources().getString(R.string.mycard_title));

        } else if (getClass().equals(MainActivity.class)) {
            getActionBar().setIcon(R.drawable.actionbar_ic_mainlogo);
            // MainActivity's colour comes from the merchant's "BackgroundColor" config value. With
            // no current merchant card type, the action bar keeps its current background.
            if (application.getCurrentMerchantCardType() != null) {
                String currentCardTypeColor = application.getCurrentMerchantCardType()
                        .getConfigValueByConfigType("BackgroundColor");
                updateActionBarBackgroundColor(currentCardTypeColor);
            }
            setTitle(getResources().getString(R.string.app_name));

        } else if (getClass().equals(MyWishActivity.class)) {
            getActionBar().setIcon(R.drawable.actionbar_ic_mywishlist);
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_mywish)));
            setTitle(getResources().getString(R.string.mywish_title));

        } else if (getClass().equals(NewsActivity.class)) {
            getActionBar().setIcon(R.drawable.actionbar_ic_news);
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_news)));
            setTitle(categoryName);
            setDrawerIndicatorEnabled(false);

        } else if (getClass().equals(ProductActivity.class)) {
            // The icon depends on the category id from the intent. This branch does not set a
            // title, so the title stays whatever was set before.
            getActionBar().setIcon(findProductActionbarIcon(String.valueOf(intentParentCategoryId)));
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_product)));
            setDrawerIndicatorEnabled(false);

        } else if (getClass().equals(ShopActivity.class)) {
            getActionBar().setIcon(R.drawable.actionbar_ic_shop);
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_shop)));
            setTitle(categoryName);
            setDrawerIndicatorEnabled(false);

        } else if (getClass().equals(SettingActivity.class)) {
            getActionBar().setIcon(R.drawable.actionbar_ic_setting);
            // startSettingActivity passes no extras, so categoryName is empty and the following
            // setTitle(categoryName) is ignored, leaving the settings string as the title.
            setTitle(getResources().getString(R.string.settings));
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_home)));
            setTitle(categoryName);
            setDrawerIndicatorEnabled(false);

        } else if (getClass().equals(InformationActivity.class)) {
            getActionBar().setIcon(R.drawable.actionbar_ic_travel);
            getActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.actionbar_product)));
            setDrawerIndicatorEnabled(false);
        }
        
    }


    /**
     * Color.parseColor throws on null or on text it cannot parse. The exception is swallowed, so a
     * bad config value leaves the previous background unchanged, while "#FF0000" turns it red.
     */
    public void updateActionBarBackgroundColor(String currentCardTypeColor) {
        try {
            getActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(currentCardTypeColor)));
        } catch (Exception exception) {
        }
    }

    /**
     * Does nothing when the layout has no drawer or init failed, so it can be called from any
     * subclass.
     */
    public void closeDrawer() {
        if (drawerLayout != null && drawer != null) {
            drawerLayout.closeDrawer(drawer.getView());
        }
    }

    /**
     * Update the drawer
     */
    public void updateNavigationDrawer(){
        if (drawer != null) {
            drawer.updateNavigationDrawer();
        }
    }

    /**
     * Needs drawerToggle, which exists only after a successful initNavigationDrawer. Turning the
     * indicator off makes the toggle stop handling home, so onOptionsItemSelected treats home as
     * back.
     */
    public void setDrawerIndicatorEnabled(boolean enabled) {
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    /**
     * Null and empty titles are ignored, which is why the empty titles from directToPage keep the
     * current title. An accepted title is stored, shown in the action bar and passed to the
     * activity.
     */
    @Override
    public void setTitle(CharSequence title) {
        if(title != null && StringUtils.isNotEmpty(title.toString())) {
            this.title = title;
            getActionBar().setTitle(this.title);
            super.setTitle(this.title);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * Hides the settings action while the drawer is open. If either drawer field is null, the menu
     * is left as it is.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (drawerLayout != null && drawer != null) {
            if (menu.findItem(R.id.action_settings) != null) {
                boolean drawerOpen = drawerLayout.isDrawerOpen(drawer.getView());
                menu.findItem(R.id.action_settings).setVisible(!drawerOpen);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Syncs after the restored state is applied, so the toggle indicator matches whether the
     * drawer is actually open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the first chance at the item, so the home button opens the drawer while
        // the indicator is enabled. Otherwise, or with no drawer, home acts as back.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_settings:
                startSettingActivity();
                return true;
            // Reached only when the toggle did not take the item, because the toggle is missing or
            // its indicator is disabled.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back presses are handled in this order: close an open left drawer, dismiss a showing
     * confirmation dialog, go back in the web browser's history, go back in or close the online
     * purchase fragment, ask MainActivity before exiting, and otherwise use the default handling.
     * Other keys go straight to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isHandled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerLayout != null && drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                isHandled = true;
            } else if(confirmationDialog != null && confirmationDialog.isShowing()) {
                confirmationDialog.dismiss();
                isHandled = true;
            } else {
                WebBrowserFragment fragmentWebBrowser = (WebBrowserFragment) fragmentManager.findFragmentByTag(WebBrowserFragment.class.getName());
                OnlinePurchaseFragment fragmentOnlinePurchase = (OnlinePurchaseFragment) fragmentManager.findFragmentByTag(OnlinePurchaseFragment.class.getName());
                // A web browser fragment with no history does not take the back press, so the
                // checks below still run.
                if (fragmentWebBrowser != null && fragmentWebBrowser.canGoBack()) {
                    fragmentWebBrowser.goBack();
                    isHandled = true;
                } else if (fragmentOnlinePurchase != null) {
                    if(fragmentOnlinePurchase.canGoBack()) {
                        fragmentOnlinePurchase.goBack();
                    } else {
                        closeOnlinePurchaseFragment();
                    }
                    isHandled = true;
                } else if (getClass().equals(MainActivity.class)) {
                    // With fragments on the back stack, the default handling pops them first. The
                    // exit confirmation appears only at the root of MainActivity.
                    if(getSupportFragmentManager().getBackStackEntryCount() > 0){ 
                       isHandled = super.onKeyDown(keyCode, event); 
                    } else { 
                       showConfirmationDialog(
                            getResources().getString(R.string.exit_confirmation),
                            new ExitConfirmationListener(this),
                            null,
                            true);
                        isHandled = true; 
                    } 
                } else {
                    isHandled = super.onKeyDown(keyCode, event);
                }
            }
        } else {
            isHandled = super.onKeyDown(keyCode, event);
        }
        return isHandled;
    }

    /**
     * Removes the top back stack entry only when the purchase fragment reports that it can close.
     * popBackStack removes whatever entry is on top, not specifically the purchase one.
     */
    public void closeOnlinePurchaseFragment() {
        OnlinePurchaseFragment fragmentOnlinePurchase = null;
        if (fragmentManager.findFragmentByTag(OnlinePurchaseFragment.class.getName()) != null) {
            fragmentOnlinePurchase = (OnlinePurchaseFragment) fragmentManager.findFragmentByTag(OnlinePurchaseFragment.class.getName());
        }
        if(fragmentOnlinePurchase != null) {
            if(fragmentOnlinePurchase.isCanClose()) {
                fragmentManager.popBackStack();
            }
        }
    }

    /**
     * Find the Icon by orderNo
     * @param orderNo order number of the product
     * @return the id of icon drawable  
     */
    public int findProductIcon(String orderNo){
        int iconId = R.drawable.icon_by_product_default;
        if("3106".equals(orderNo)){            
        } else if("3113".equals(orderNo)){
            iconId = R.drawable.icon_by_product_3113;
        } else if("3121".equals(orderNo)){
            iconId = R.drawable.icon_by_product_3121;
        } else if("3109".equals(orderNo)){
            iconId = R.drawable.icon_by_product_3109;
        } else if("3112".equals(orderNo)){
            iconId = R.drawable.icon_by_product_3112;
        } else if("3146".equals(orderNo)){
            iconId = R.drawable.icon_by_product_3146;
        } else if("3147".equals(orderNo)){
            iconId = R.drawable.icon_by_product_3147;
        } else if("3148".equals(orderNo)){
            iconId = R.drawable.icon_by_product_3148;

        } else if("FUN_NEWS".equals(orderNo)){
            iconId = R.drawable.icon_by_product_3109;
        } else if("FUN_PRODUCT".equals(orderNo)){
        } else if("FUN_SHOP".equals(orderNo)){
            iconId = R.drawable.icon_by_product_shop;
        } else if("FUN_WISHLIST".equals(orderNo)){
            iconId = R.drawable.icon_by_product_wishlist;
        } else if("FUN_TRAVEL INFO".equals(orderNo)){

            iconId = R.drawable.travelinfo_topbar_d;

        } else if(getResources().getString(R.string.p_type_of_membership).equals(orderNo)){
            iconId = R.drawable.icon_by_product_member;
        } else if(getResources().getString(R.string.p_membership_type_id).equals(orderNo)){
            iconId = R.drawable.icon_by_product_membership;
        }else if("3".equals(orderNo)){
            iconId = R.drawable.icon_by_product_member;
        } else if("1".equals(orderNo)){
            iconId = R.drawable.icon_by_product_membership;
        } else if("2".equals(orderNo)){
            iconId = R.drawable.icon_by_product_gift;
        } else if("3434".equals(orderNo)){
            iconId = R.drawable.icon_by_product_limit;
        } else if("6".equals(orderNo)){
            iconId = R.drawable.icon_category_top;
        } else if("4".equals(orderNo)){
            iconId = R.drawable.miles;
        }  
        
        return iconId;
        
    }
    
    /**
     * Find the actionbar icon by orderNo
     * @param orderNo order number of the product
     * @return the id of action drawable  
     */
    public int findProductActionbarIcon(String orderNo){
        int iconId = R.drawable.actionbar_ic_product;
        if("3106".equals(orderNo)){
            
        } else if("3113".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_dining;
        } else if("3121".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_beauty;
        } else if("3109".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_news;
        } else if("3112".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_sports;
        } else if("3146".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_yellow;
        } else if("3147".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_special;
        } else if("3148".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_mag;
        } else if("FUN_NEWS".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_news;
        } else if("FUN_PRODUCT".equals(orderNo)){
        } else if("FUN_SHOP".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_shop;
        } else if("FUN_WISHLIST".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_mywishlist;
        } else if("FUN_TRAVEL INFO".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_travel;
        } else if("1".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_card;
        } else if("2".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_gift;
        } else if("3434".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_limit;
        } else if("4".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_merchant;
        } else if(getResources().getString(R.string.p_type_of_membership).equals(orderNo)){
            iconId = R.drawable.actionbar_ic_member;
        } else if("3".equals(orderNo)){
            iconId = R.drawable.actionbar_ic_member;
        } else if("6".equals(orderNo)){
            iconId = 0;

        }
        
        return iconId;
        
    }



    /**
     * Dismisses each dialog that is still showing and sets every dialog field to null, so the next
     * show call builds a fresh dialog. Subclass cleanup in BaseActivity runs last.
     */
    @Override
    protected void cleanup() {
        if(connectionFailDialog != null && connectionFailDialog.isShowing()) {
            connectionFailDialog.dismiss();
        }
        connectionFailDialog = null;

        if(confirmationDialog != null && confirmationDialog.isShowing()) {
            confirmationDialog.dismiss();
        }

        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

        confirmationDialog = null;

        if(messageDialog != null && messageDialog.isShowing()) {
            messageDialog.dismiss();
        }
        messageDialog = null;

        super.cleanup();
    }

    /**
     * Each started request raises the icon count. onRequestFinished and onRequestCancelled lower
     * it, so every request has to end in one of them for the icon to hide.
     */
    @Override
    public void onRequestStarted(String apiKey) {
        showLoadingIcon(true);
    }

    /**
     * Progress updates are ignored, and the loading icon stays as set by onRequestStarted.
     */
    @Override
    public void onRequestProcessing(String apiKey) {

    }

    @Override
    public void onRequestCancelled(String apiKey, Class<?> resultClass) {
        showLoadingIcon(false);
    }

    /**
     * The icon count is lowered before anything else. A maintenance result that carries detail is
     * shown as a non-cancelable dialog. A CommonResult that asks for a maintenance check starts a
     * getMaintenanceInfo request, whose result comes back through this same method and reaches the
     * first branch.
     */
    @Override
    public <T> void onRequestFinished(String apiKey, T response, Class<T> resultClass) {
        showLoadingIcon(false);
        if(response instanceof GetMaintenanceInfoResult
                && ((((GetMaintenanceInfoResult)response).getDetail() != null))) {
            // Intercept top level GetMaintenaceInfoResult response
            final GetMaintenanceInfoResult serverResult = (GetMaintenanceInfoResult)response;
            // Uses the same messageDialog field as showMessageDialog, so while a message is
            // showing the maintenance notice is dropped, and the reverse also holds.
            if(messageDialog == null || !messageDialog.isShowing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(NavigationActivity.this);
                builder.setCancelable(false);
                builder.setTitle(serverResult.getDetail().getTitle());
                builder.setMessage(serverResult.getDetail().getMessage());

                // A non-blank URL in the detail replaces the OK button with a more-information
                // button whose listener receives the whole result.
                if(StringUtils.isNotBlank(serverResult.getDetail().getUrl())) {
                    builder.setPositiveButton(getResources().getString(R.string.more_information),
                            new MaintenanceUrlListener(this, serverResult));

                } else {
                    builder.setPositiveButton(getResources().getString(R.string.ok),
                            new MaintenanceDismissListener(this));
                }

                messageDialog = builder.create();
                messageDialog.show();
            }

        } else if(response instanceof CommonResult
                && ((CommonResult)response).isCheckServerMaintenance()) {
            // This follow-up request goes through the same callbacks, so it raises and then lowers
            // loadingCount again.
            getHelper().getApiHelper().getMaintenanceInfo();
        }
    }
}
