/*
 * Displays one static screen; creation only inflates its layout resource into the window.
 */
package app.ui.screens.layout.pages.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dl.zuimei.desktop.icon.R;

public class ContentPage3Activity extends Activity{
	    
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 		super.onCreate(savedInstanceState);
	 		// Runs on every recreation, including rotation, so the view is rebuilt each time.
	 		setContentView(R.layout.sewzxsz_xew_esw_xswe_saq_se_zpgujjb35_activity_tvldyd3);
	 	}
}
