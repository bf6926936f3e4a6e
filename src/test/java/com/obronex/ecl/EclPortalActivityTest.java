/*
 * Launches EclPortalActivity under Robolectric, which creates EclPortalApplication first, so the
 * app info and asset crypt its onCreate registers are in place before the activity's title, the
 * info and app.js are checked.
 */
package com.obronex.ecl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EclPortalActivityTest
{
	@Test
	public void launchStartsTheAppWithItsInfoAndScripts() {
		EclPortalActivity activity = Robolectric.buildActivity(EclPortalActivity.class).setup().get();
		assertTrue(activity.getApplication() instanceof EclPortalApplication);
		assertEquals("ECL Portal", activity.getTitle().toString());
		assertTrue(TiApplication.getInstance().getAppInfo() instanceof EclPortalAppInfo);
		assertEquals("production", TiApplication.getInstance().getAppInfo().getDeployType());
		// The helper returns null with no crypt set, so this shows AssetCryptImpl is registered.
		assertEquals(560, KrollAssetHelper.readAsset("app.js").length());
	}
}
