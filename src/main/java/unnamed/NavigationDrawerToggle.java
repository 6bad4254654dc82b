package unnamed;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * The drawer's home button. It takes the close description before the open one and hands them to
 * ActionBarDrawerToggle the other way round. Opening or closing the drawer rebuilds the menu, so
 * the settings item hides while the drawer is open.
 */
public class NavigationDrawerToggle extends ActionBarDrawerToggle {
	private final NavigationActivity navigationActivity;

	public NavigationDrawerToggle(Activity activity, NavigationActivity navigationActivity, DrawerLayout drawerLayout, int drawerImageRes,
			int closeDrawerContentDescRes, int openDrawerContentDescRes) {
		super(activity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
		this.navigationActivity = navigationActivity;
	}

	@Override
	public void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
		navigationActivity.invalidateOptionsMenu();
	}

	@Override
	public void onDrawerClosed(View drawerView) {
		super.onDrawerClosed(drawerView);
		navigationActivity.invalidateOptionsMenu();
	}
}
