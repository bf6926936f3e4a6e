package com.obronex.ecl;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/**
 * The app's start: hands its metadata and its script assets to Titanium.
 */
public final class EclPortalApplication extends TiApplication
{
	@Override
	public void onCreate() {
		super.onCreate();
		appInfo = new EclPortalAppInfo(this);
		// Both are set before any activity is created, which takes its title and app.js from them.
		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
	}
}
