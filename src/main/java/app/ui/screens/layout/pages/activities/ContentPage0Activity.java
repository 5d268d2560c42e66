/*
 * Displays one fixed screen: the activity inflates a single layout resource and holds no state.
 */
package app.ui.screens.layout.pages.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dl.zuimei.desktop.icon.R;

public class ContentPage0Activity extends Activity{
	    
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 		// The base Activity's onCreate must run first, or Android throws.
	 		super.onCreate(savedInstanceState);
	 		setContentView(R.layout.sewzxsz_xew_esw_xswe_saq_se_zpgujjb35_activity_lezhya0);
	 	}
}
