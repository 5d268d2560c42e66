/*
 * Displays one screen from a layout resource, with no logic beyond setting the content view.
 */
package app.ui.screens.layout.pages.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dl.zuimei.desktop.icon.R;

public class ContentPage2Activity extends Activity{
	    
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 		// Omitting the super call makes Android throw at creation.
	 		super.onCreate(savedInstanceState);
	 		setContentView(R.layout.sewzxsz_xew_esw_xswe_saq_se_zpgujjb35_activity_nkmgyc2);
	 	}
}
