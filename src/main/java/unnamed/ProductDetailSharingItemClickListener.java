/*
 * Shares the product with the app picked from the sharing list. It builds one text message, limits
 * the intent to the picked app, closes the sharing dialog, and then reports the share under the
 * app's label.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import com.dorderia.mbp.service.main.product.ProductDetailFragment;
import com.dorderia.mbp.service.main.product.ProductDetailSharingAdapter;

import org.apache.commons.lang.StringUtils;

/**
 * The chosen app gets the product's title, description, page and image as text, and the share is
 * reported under the app's name.
 */
public class ProductDetailSharingItemClickListener implements AdapterView.OnItemClickListener {
	private final ProductDetailFragment fragment;
	private final ProductDetailSharingAdapter adapter;

	public ProductDetailSharingItemClickListener(ProductDetailFragment fragment, ProductDetailSharingAdapter adapter) {
		this.fragment = fragment;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each adapter item is a package name.
		String packageName = adapter.getItem(position);
		// defaultString turns a null title into "", so the text always starts with the title part.
		StringBuilder text = new StringBuilder(StringUtils.defaultString(ProductDetailFragment.getTitle(fragment)));
		for (String line : new String[] { ProductDetailFragment.getDescription(fragment), ProductDetailFragment.getUrl(fragment),
				ProductDetailFragment.getImageUrl(fragment) }) {
			// A null or empty line is skipped. For example, title "A", description null, URL "u"
			// and image "" give "A\nu".
			if (StringUtils.isNotEmpty(line)) {
				text.append("\n").append(line);
			}
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		// The subject takes the raw title, so it may be null even though the text never is.
		intent.putExtra(Intent.EXTRA_SUBJECT, ProductDetailFragment.getTitle(fragment));
		intent.putExtra(Intent.EXTRA_TEXT, text.toString());
		// Setting the package sends the intent to the picked app only, not to a chooser.
		intent.setPackage(packageName);
		ProductDetailFragment.getProductActivity(fragment).startActivity(intent);
		ProductDetailFragment.getSharingDialog(fragment).dismiss();

		PackageManager pm = ProductDetailFragment.getProductActivity(fragment).getPackageManager();
		String appName = packageName;
		try {
			// If the package cannot be found, appName keeps the package name.
			appName = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
		} catch (PackageManager.NameNotFoundException e) {
			// uninstalled meanwhile: report the package name
		}
		// The share is reported under the app's label, or under the package name as a fallback.
		fragment.sendTracker(ProductDetailFragment.SHARE, appName);
	}
}
