package com.quatavel.sign;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's reader of encrypted assets. The app ships no encrypted assets, so there is nothing
 * to decrypt, and every asset is read as it is.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	public String readAsset(String path)
	{
		return null;
	}
}
