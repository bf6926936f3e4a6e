// Stand-in for the Titanium SDK's asset helper: reads script assets through the registered AssetCrypt.
package org.appcelerator.kroll.util;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		String readAsset(String path);

		String[] getAssetPaths();
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt crypt) {
		assetCrypt = crypt;
	}

	public static String readAsset(String path) {
		return assetCrypt == null ? null : assetCrypt.readAsset(path);
	}
}
