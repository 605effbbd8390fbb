package com.google.ads;

/**
 * Stand-in for the ad service's banner size.
 */
public class AdSize
{
	/**
	 * This carries no size here, unlike the library's BANNER of 320 by 50.
	 */
	public static final AdSize BANNER = new AdSize();
}
