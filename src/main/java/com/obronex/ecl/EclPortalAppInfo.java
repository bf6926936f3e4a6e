/*
 * Supplies fixed application metadata to the Titanium runtime through ITiAppInfo; every getter
 * returns a constant, so results never depend on the TiApplication passed in or on call order.
 */
package com.obronex.ecl;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class EclPortalAppInfo implements ITiAppInfo {

	private static final String LCAT = "AppInfo";

	/**
	 * The app argument is not stored and no state is kept.
	 */
	public EclPortalAppInfo(TiApplication app) {

	}

	public String getDeployType() {
		return "production";
	}

	public String getId() {
		return "com.obronex.ecl";
	}

	public String getName() {
		return "ECL Portal";
	}

	public String getVersion() {
		return "1.12.0.0";
	}

	public String getPublisher() {
		return "Example Vendor A/S";
	}

	public String getUrl() {
		return "http://www.vendor.example";
	}

	public String getCopyright() {
		return "2017 by Example Vendor A/S";
	}

	public String getDescription() {
		return "ECL Comfort 310 Portal app";
	}

	public String getIcon() {
		return "appicon.png";
	}

	/**
	 * Analytics are reported as disabled.
	 */
	public boolean isAnalyticsEnabled() {
		return false;
	}

	public String getGUID() {
		return "YOUR_APP_GUID";
	}

	public boolean isFullscreen() {
		return false;
	}

	/**
	 * An empty string, not null, is returned as the build type.
	 */
	public String getBuildType() {
		return "";
	}
}
