/*
 * Displays one screen; onCreate simply inflates its layout resource as the activity's content.
 */
package app.ui.screens.layout.pages.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dl.zuimei.desktop.icon.R;

public class ContentPage7Activity extends Activity{
	    
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 		super.onCreate(savedInstanceState);
	 		// Any views are defined only in the layout, since no listeners are attached.
	 		setContentView(R.layout.sewzxsz_xew_esw_xswe_saq_se_zpgujjb35_activity_uppyah7);
	 	}
}
