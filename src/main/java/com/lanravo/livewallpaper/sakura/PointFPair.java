/*
 * Mutable holder for two PointF values; both fields stay null until assigned.
 */
package com.lanravo.livewallpaper.sakura;

import android.graphics.PointF;

public class PointFPair {
	
	public PointF first;
	public PointF second;
	
}
