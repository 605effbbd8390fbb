package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: a plain View that shows no ad.
 */
public class AdView extends View
{
	public AdView(Activity pActivity, AdSize pSize, String pAdUnitId)
	{
		super(pActivity);
	}

	/**
	 * This requests no ad, unlike the library's loadAd.
	 */
	public void loadAd(AdRequest pRequest)
	{
	}
}
