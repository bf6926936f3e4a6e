// Stand-in for the Titanium SDK's root activity. There is no script runtime here: it titles the
// window with the app's name and reads the entry script.
package org.appcelerator.titanium;

import android.app.Activity;
import android.os.Bundle;
import org.appcelerator.kroll.util.KrollAssetHelper;

public class TiRootActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(TiApplication.getInstance().getAppInfo().getName());
		KrollAssetHelper.readAsset("app.js");
	}
}
