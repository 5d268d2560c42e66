/*
 * Displays one static screen by setting a layout resource as the content view when created.
 */
package app.ui.screens.layout.pages.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dl.zuimei.desktop.icon.R;

public class ContentPage1Activity extends Activity{
	    
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 		super.onCreate(savedInstanceState);
	 		// Inflates the layout and attaches it as the window's root view.
	 		setContentView(R.layout.sewzxsz_xew_esw_xswe_saq_se_zpgujjb35_activity_pxhwhb1);
	 	}
}
