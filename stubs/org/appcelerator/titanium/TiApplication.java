// Stand-in for the Titanium SDK's application: keeps the running instance and the app info that
// the subclass sets.
package org.appcelerator.titanium;

import android.app.Application;

public class TiApplication extends Application
{
	private static TiApplication instance;

	protected ITiAppInfo appInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static TiApplication getInstance() {
		return instance;
	}

	public ITiAppInfo getAppInfo() {
		return appInfo;
	}
}
