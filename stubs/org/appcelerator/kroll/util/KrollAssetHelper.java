// Stand-in for the Titanium runtime: it keeps the app's reader of encrypted assets.
package org.appcelerator.kroll.util;

public class KrollAssetHelper
{
	public interface AssetCrypt
	{
		/** The asset's text, or null when the asset is not one of the app's encrypted ones. */
		String readAsset(String path);
	}

	private static AssetCrypt assetCrypt;

	public static void setAssetCrypt(AssetCrypt assetCrypt)
	{
		KrollAssetHelper.assetCrypt = assetCrypt;
	}
}
