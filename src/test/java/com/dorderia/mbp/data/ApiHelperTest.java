/*
 * Exercises each ApiHelper call against a local MerchantApiServer. The test is both the Observer
 * every result goes to and the RequestCallbacks that log started, cancelled and finished events;
 * update checks that each result comes with its own class as the argument before appending it.
 * next waits, idling the main looper, until one more result than before has arrived and returns
 * it, so calls are made and read one at a time in order. stop allows a null server because one
 * test stops the server itself.
 */
package com.dorderia.mbp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dorderia.mbp.StubServer;
import com.dorderia.mbp.data.getbranchdistrict.GetBranchDistrictResult;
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
import com.dorderia.mbp.data.getportalconfigbyindustry.MerchantCardType;
import com.dorderia.mbp.data.getproductbycategoryid.GetProductByCategoryIdResult;
import com.dorderia.mbp.data.getproductbyid.GetProductByIdResult;
import com.dorderia.mbp.data.getproductcategory.GetProductCategoryResult;
import com.dorderia.mbp.data.gettravelinfo.GetTravelInfoResult;
import com.dorderia.mbp.data.getuserchecklogin.GetUserCheckLoginResult;
import com.dorderia.mbp.data.getwishlist.GetWishListResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import merchant.MerchantApiServer;

@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest implements Observer, ApiHelper.RequestCallbacks {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Built at field initialisation; JUnit creates a new instance per test, so results, events and
     * callbacks do not carry over between tests.
     */
    private final ApiHelper api = new ApiHelper(app);
    private final List<Object> results = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private MerchantApiServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(app);
        api.setCallback(this);
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    @Override
    public void update(Observable result, Object type) {
        // The second argument is the result's class, so any mismatch between the delivered object
        // and its type fails at once.
        assertEquals(result.getClass(), type);
        results.add(result);
    }

    @Override
    public void onRequestStarted(String url) {
        events.add("started");
    }

    /**
     * Processing is not logged, so events holds only starts, cancels and finishes.
     */
    @Override
    public void onRequestProcessing(String url) {
    }

    @Override
    public void onRequestCancelled(String url, Class<?> type) {
        events.add("cancelled");
    }

    @Override
    public <T> void onRequestFinished(String url, T output, Class<T> type) {
        events.add("finished " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private <T> T next(Class<T> type) {
        // seen is the index the awaited result will take, so a result returned earlier is never
        // returned again.
        int seen = results.size();
        StubServer.waitFor(() -> results.size() > seen);
        return (T) results.get(seen);
    }

    @Test
    public void memberCalls() {
        // The industry comes from the app's own resources, so the merchant returned is the one the
        // app itself gets.
        api.getPortalConfigByIndustry(app.getString(com.dorderia.mbp.R.string.app_industry), this);
        MerchantCardType card = next(GetPortalConfigByIndustryResult.class).getDetail().getMerchantCardTypes().get(0);
        assertEquals(1, card.getMerchantId());
        assertEquals("#FFE082", card.getConfigValueByConfigType("BackgroundColor"));
        assertEquals("GOLD", card.getCardTypes().get(0).getCardType());

        api.getUserCheckLogin(1, "ann@example.com", "secret", this);
        GetUserCheckLoginResult login = next(GetUserCheckLoginResult.class);
        assertFalse(login.isApiError());
        assertEquals(101, login.getUserId());
        assertEquals(501, login.getMembershipId());
        api.getUserCheckLogin(1, "ann@example.com", "wrong", this);
        // A wrong password and an unknown email are told apart by their return codes.
        assertEquals(CommonResult.INCORRECT_PASSWORD_CODE, next(GetUserCheckLoginResult.class).getSummary().getReturnCode());
        api.getUserCheckLogin(1, "bob@example.com", "secret", this);
        assertEquals(CommonResult.INCORRECT_EMAIL_CODE, next(GetUserCheckLoginResult.class).getSummary().getReturnCode());

        api.getMemberInfoById(1, 101, login.getToken(), "GOLD", this);
        assertEquals("8800-0001", next(GetMemberInfoByIdResult.class).getDetail().getMemberships().get(0).getCards().getCardNo());
        // A token the login did not issue is refused with the member error code.
        api.getMemberInfoById(1, 101, "stolen", "GOLD", this);
        assertEquals(CommonResult.INCORRECT_MEMBER_CODE, next(GetMemberInfoByIdResult.class).getSummary().getReturnCode());
        api.getMemberWallet(1, 101, "GOLD", login.getToken(), this);
        assertEquals("Cake voucher", next(GetMemberWalletResult.class).getMemberWalletList().get(0).getName());
        api.getMemberCoupon(1, 101, 501, "A", this);
        assertFalse(next(GetMemberCouponResult.class).isApiError());
        api.generateNewPassword(1, "ann@example.com", this);
        assertFalse(next(CommonResult.class).isApiError());
        // After the reset the server accepts newer for this login; that state lasts only for this
        // test, as each test starts a new server.
        api.resetPassword(1, 101, "secret", "newer", login.getToken(), this);
        assertFalse(next(CommonResult.class).isApiError());
        api.getUserCheckLogin(1, "ann@example.com", "newer", this);
        assertFalse(next(GetUserCheckLoginResult.class).isApiError());
    }

    @Test
    public void productCalls() {
        api.getProductCategory(1, this);
        GetProductCategoryResult top = next(GetProductCategoryResult.class);
        assertEquals("Specials", top.getDetail().getListing().get(0).getCategoryName());
        // With parent id 3433 the subcategories of Specials are listed, the first marked as bottom
        // level, along with the parent itself.
        api.getProductCategory(1, 3433, this);
        GetProductCategoryResult specials = next(GetProductCategoryResult.class);
        assertEquals(1, specials.getDetail().getListing().get(0).getIsBottom());
        assertEquals("Specials", specials.getParentCategory().getCategoryName());

        api.getProductByCategoryId(1, 3434, this);
        GetProductByCategoryIdResult cakes = next(GetProductByCategoryIdResult.class);
        assertEquals(3, cakes.getDetail().getListing().size());
        assertEquals(99.6, cakes.getDetail().getListing().get(0).getRules().getRuleArr().get(0).getCash(), 0);
        // Category 3121 needs a member: without user, membership and token it returns the member
        // error code, and with them it lists its products.
        api.getProductByCategoryId(1, 3121, this);
        assertEquals(CommonResult.INCORRECT_MEMBER_CODE, next(GetProductByCategoryIdResult.class).getSummary().getReturnCode());
        api.getProductByCategoryId(1, 3121, 101, 501, "tok-ann", this);
        assertEquals("Members' hamper", next(GetProductByCategoryIdResult.class).getDetail().getListing().get(0).getProductTitle());

        api.getProductById(1, 2001, this);
        GetProductByIdResult cake = next(GetProductByIdResult.class);
        assertEquals("A1", cake.getDetail().getCode());
        // isWishList is 0 for the anonymous lookup and 1 when the member's ids and token are
        // passed.
        assertEquals(0, cake.getDetail().getIsWishList());
        assertEquals("phone", cake.getDetail().getProductDetails().getProductDetailArr().get(0).getType());
        api.getProductById(1, 2001, 101, 501, "tok-ann", this);
        assertEquals(1, next(GetProductByIdResult.class).getDetail().getIsWishList());
        api.getProductById(1, 9999, this);
        assertEquals(CommonResult.NO_RESULT, next(GetProductByIdResult.class).getSummary().getReturnCode());

        // Adding 2004 and removing 2001 leaves a wish list of one product.
        api.updateWishList(1, 101, 501, "tok-ann", 2004, ApiHelper.UpdateWishListAction.ADD, this);
        assertFalse(next(CommonResult.class).isApiError());
        api.updateWishList(1, 101, 501, "tok-ann", 2001, ApiHelper.UpdateWishListAction.REMOVE, this);
        next(CommonResult.class);
        api.getWishList(1, 101, 501, "tok-ann", this);
        GetWishListResult wishes = next(GetWishListResult.class);
        assertEquals(1, wishes.getDetail().getListing().size());
        assertEquals("Afternoon tea", wishes.getDetail().getListing().get(0).getProductTitle());
    }

    @Test
    public void shopAndContentCalls() {
        api.getBranchDistrict(1, this);
        GetBranchDistrictResult districts = next(GetBranchDistrictResult.class);
        assertEquals("Kowloon", districts.getAPIResult().getResult().get(1).getDistrictDesc());
        // District ids go as an array; district 1 has two branches, only the first with a geocode.
        api.getBranchesByDistrictId(1, new int[] { 1 }, this);
        GetBranchesByDistrictIdResult branches = next(GetBranchesByDistrictIdResult.class);
        assertEquals(2, branches.getAPIResult().getResult().size());
        assertTrue(branches.getAPIResult().getResult().get(0).hasGeoCode());
        assertFalse(branches.getAPIResult().getResult().get(1).hasGeoCode());
        api.getBranchList(1, this);
        assertEquals(11, next(GetGeoBranchListResult.class).getListing().get(0).getBranchId());
        api.updateLocationEventTrace("exit", "George St", "u-77", this);
        assertFalse(next(CommonResult.class).isApiError());
        // The server records the trace body, compared as a string, so the field order name, event,
        // uuid matters.
        assertEquals("{\"name\":\"George St\",\"event\":\"exit\",\"uuid\":\"u-77\"}", server.getLocationTraces().get(0).toString());

        api.getNews(1, this);
        assertEquals(2, next(GetNewsResult.class).getDetail().getNewsArr().size());
        api.getNewsById(1, 2, this);
        assertEquals("New branch", next(GetNewsByIdResult.class).getDetail().getNewsArr().get(0).getTitle());
        api.getTravelInfo(1, this);
        assertEquals("Ferry times", next(GetTravelInfoResult.class).getDetail().getTravelInformations().get(1).getTitle());
        api.getDirectLink(1, this);
        assertEquals("Our story", next(GetDirectLinkResult.class).getDetail().getDirectlinks().get(0).getTitle());
        api.getPopMessage(this);
        assertEquals("Welcome", next(GetPopupMessageResult.class).getPopupInfo().getTitle());
        api.checkAppversion(this);
        assertFalse(next(CommonResult.class).isApiError());
        // After these calls getLink holds the server base plus /directlink.
        assertEquals(server.getBase() + "/directlink", api.getLink());

        server.setMaintenance(true);
        api.getNews(1, this);
        assertTrue(next(GetNewsResult.class).isCheckServerMaintenance());
        // getMaintenanceInfo takes no observer, so its completion shows only as a finished event.
        api.getMaintenanceInfo();
        StubServer.waitFor(() -> events.contains("finished GetMaintenanceInfoResult"));
    }

    @Test
    public void failuresCancelsAndOneFinishPerStart() {
        // Two news requests and one travel request make three starts; cancelling other's tasks
        // gives one cancel and two finishes, six events in all, and other never gets a result.
        api.getNews(1, this);
        api.getNews(1, this);
        Observer other = (o, arg) -> results.add("other");
        api.getTravelInfo(1, other);
        api.cancelRESTfulTasks(other);
        next(GetNewsResult.class);
        next(GetNewsResult.class);
        StubServer.waitFor(() -> events.size() == 6);
        assertEquals(3, events.stream().filter("started"::equals).count());
        assertEquals(1, events.stream().filter("cancelled"::equals).count());
        assertFalse(results.contains("other"));

        // With the server down a request still delivers a result, flagged as both a network and an
        // API error with no detail; server is set to null so stop does not stop it twice.
        server.stop();
        server = null;
        api.getNews(1, this);
        GetNewsResult down = next(GetNewsResult.class);
        assertTrue(down.isNetworkError());
        assertTrue(down.isApiError());
        assertNull(down.getDetail());
    }
}
