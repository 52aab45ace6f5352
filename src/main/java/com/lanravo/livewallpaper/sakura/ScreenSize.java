package com.lanravo.livewallpaper.sakura;

import android.graphics.Point;
import android.os.Build;
import android.util.Log;

public class ScreenSize{
	
	public static int backgroundWidth = 1024;
	public static int backgroundHeight = 1024;
	
	public static float ratio = 1.0f;
	
	public static float defaultRatio = 1.0f;
	
	public static Boolean landscape;
	
	//Set the landscape flag
	public static void setLandscape(Boolean bl){
		
		landscape = bl;
		Log.v("ScreenSizeRatio", "Landscape: " + landscape);
		
	}
	
	//Resize the background
	public static void fitBackground(int width, int height){
		
		if(landscape){
			if(width < height){
				landscape = false;
			}
			else{
				int temp = width;
				width = height;
				height = temp;
			}
		}
		else{
			if(width > height){
				landscape = true;
			}
			else{
				int temp = width;
				width = height;
				height = temp;
			}
		}
		
		// Get dominate edge
		int dominateEdge = Math.max(width, height);
		
		// Get background ratio
		float factor = (dominateEdge <= 480) ? 1.2f : 1.0f;
		
		// Temporary background image size
		int bw = (int) (height * factor);
		int bh = (int) (width * factor);
		
		// Uniform the temporary background size
		if (landscape){
			if (bw < bh){
				bw = (int) (width * factor);
				bh = (int) (factor * height);
			}
		} else {
			if (bw > bh){
				bw = (int) (width * factor);
				bh = (int) (factor * height);
			}
		}
		
		// Adjust some resolutions on API levels 11 to 13
		int sdk = Integer.parseInt(Build.VERSION.SDK);
		
		if (sdk == 11 || sdk == 12 || sdk == 13) {
			
			if(landscape){
				if(bw == 1232) bw = 1280;
				if(bh == 800) bh = 752;
			}
			else{
				if(bw == 752) bw = 800;
				if(bh == 1280) bh = 1232;
			}
						
		}
		
		// Get scaled result
		backgroundWidth = scaleToFit(1024, 800, bw, bh).x;
		backgroundHeight = scaleToFit(1024, 800, bw, bh).y;
		
		// Get the correct ratio for cherry bloom
		ratio = (dominateEdge > 480)? 1.0f : 1.2f;
		
		// Resize the background according to correct ratio
		ratio *= (float) backgroundWidth / (float) 1024;
		
		Log.v("Width", String.valueOf(bw));
		Log.v("Height", String.valueOf(bh));
		Log.v("backgroundWidth", String.valueOf(backgroundWidth));
		Log.v("backgroundHeight", String.valueOf(backgroundHeight));
		Log.v("Ratio", String.valueOf(ratio));
		
	}
	
	//Algorithm to resize the background with correct size and ratio
	private static Point scaleToFit(int mw, int mh, int w, int h) {
				
		float ratio = (float) h / (float) w;
		float originalRatio = (float) mh / (float) mw;
		
		Point result = new Point(0, 0);
		
		if (ratio <= originalRatio) {
			result.x = w;
			result.y = (int) (w * originalRatio);
		} else if (ratio > originalRatio) {
			result.x = (int) (h / originalRatio);
			result.y = h;
		}
		
		return result;
		
    }
	
}
