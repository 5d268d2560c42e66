/*
 * Displays one screen whose whole content comes from a layout resource set during creation.
 */
package app.ui.screens.layout.pages.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dl.zuimei.desktop.icon.R;

public class ContentPage5Activity extends Activity{
	    
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 		super.onCreate(savedInstanceState);
	 		// The layout is set after super.onCreate has initialised the activity's window.
	 		setContentView(R.layout.sewzxsz_xew_esw_xswe_saq_se_zpgujjb35_activity_vbhybf5);
	 	}
}
