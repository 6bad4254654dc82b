/*
 * Starts an order for a product, or asks the user to log in first. The static order method is also
 * used by the product list, so both screens share one login check and one purchase start.
 */
package unnamed;

import android.view.View;

import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.data.RuleArr;
import com.dorderia.mbp.data.getproductbyid.GetProductByIdDetail;
import com.dorderia.mbp.data.getproductbyid.GetProductByIdResult;
import com.dorderia.mbp.service.main.product.ProductDetailFragment;

/**
 * Order on a product opens the online purchase page for its first rule, once a member is logged
 * in for the merchant; before that it asks to log in.
 */
public class ProductDetailOrderClickListener implements View.OnClickListener {
	private final ProductDetailFragment fragment;
	private final GetProductByIdResult result;

	public ProductDetailOrderClickListener(ProductDetailFragment fragment, GetProductByIdResult result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		// The detail comes from the result captured at construction. Only the rule at index 0 is
		// used, and an empty rule list makes get(0) throw IndexOutOfBoundsException.
		GetProductByIdDetail detail = result.getDetail();
		order(ProductDetailFragment.getProductActivity(fragment), ProductDetailFragment.getMerchantId(fragment), detail.getProductTitle(),
				detail.getProductDesc(), detail.getProductId(), detail.getPackageCode(), detail.getRules().getRuleArr().get(0));
	}

	public static void order(NavigationActivity activity, int merchantId, String productName, String productDesc, int productId, String packageCode,
			RuleArr rule) {
		// A lookup result of -1 means no user is stored for this merchant.
		int userId = activity.getHelper().getDBHelper().getUserIdByMerchant(merchantId);
		// Because of the short-circuit, the membership lookup runs only for a known user. For
		// example, user 5 with membership -1 still gets the login prompt.
		if (userId == -1 || activity.getHelper().getDBHelper().getMembershipIdByMerchant(merchantId, userId) == -1) {
			// No callback is passed, so after logging in the user must tap order again.
			activity.showLoginDialogWithConfirmation(null);
		} else {
			activity.startOnlinePurchaseFragment(productName, productDesc, productId, rule.getRuleId(), rule.getCash(), rule.getDeposit(), packageCode,
					rule.getStock(), true);
		}
	}
}
