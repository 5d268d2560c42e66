/*
 * Displays a single layout-defined screen, with no fields or other callbacks.
 */
package app.ui.screens.layout.pages.activities;

import android.app.Activity;
import android.os.Bundle;

import com.dl.zuimei.desktop.icon.R;

public class ContentPage4Activity extends Activity{
	    
	 	@Override
	 	public void onCreate(Bundle savedInstanceState) {
	 		// Android requires the super call before the activity builds its view.
	 		super.onCreate(savedInstanceState);
	 		setContentView(R.layout.sewzxsz_xew_esw_xswe_saq_se_zpgujjb35_activity_lgopve4);
	 	}
}
