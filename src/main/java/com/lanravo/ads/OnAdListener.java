package com.lanravo.ads;

import java.util.ArrayList;

public class OnAdListener {

	/**
	 * Callback after ad cache loaded
	 * 
	 */
	public void adCacheLoaded() {
	}

	/**
	 * Callback after failed to fetch ad from server or itself
	 * 
	 */
	public void failToLoad() {
	}

	/**
	 * Callback after ad showed to user
	 * 
	 */
	public void adShowed() {
	}
	
	/**
	 * Callback after adwall showed to user
	 * 
	 */
	public void adWallShowed() {
	}

	/**
	 * Callback after ad not showed to user
	 * 
	 */
	public void adNotShowed() {
	}

	/**
	 * Callback after app stays in offline mode
	 * 
	 */
	public void isOffline() {
	}

	/**
	 * Callback after ad list loaded
	 * 
	 * @param adList the loaded ads
	 */
	public void adListloaded(ArrayList<AdItem> adList) {
	}

	/**
	 * Can be triggered before ad loads
	 * 
	 */
	public void loadThirdPartyAd() {
	}
}
