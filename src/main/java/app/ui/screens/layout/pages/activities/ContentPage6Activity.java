/*
 * Displays one static screen by inflating a layout resource, with no state or input handling.
 */
package app.ui.screens.layout.pages.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dl.zuimei.desktop.icon.R;

public class ContentPage6Activity extends Activity{
	    
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 		// Android throws unless the superclass creation runs.
	 		super.onCreate(savedInstanceState);
	 		setContentView(R.layout.sewzxsz_xew_esw_xswe_saq_se_zpgujjb35_activity_huuufg6);
	 	}
}
