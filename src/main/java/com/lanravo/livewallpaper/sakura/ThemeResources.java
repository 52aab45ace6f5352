/*
 * Keeps drawable resource ids for the current wallpaper theme in static fields, which callers read
 * after running the setters. setTheme picks the background and branch images by theme name.
 * setPetalImages and setFlowerImages also read sizeMode, so setSizeMode must run before them for a
 * new size to take effect. Any name other than Lime, Mint, Navy or Lavender falls back to the
 * set-1 images. Because the state is static, every reader sees whatever values were set last.
 */
package com.lanravo.livewallpaper.sakura;

public class ThemeResources {
	
	/**
	 * Zero until setTheme runs, which is not a usable resource id.
	 */
	public static int backgroundRes = 0;
	public static int branchLeftRes = 0;
	public static int branchRightRes = 0;
	public static int starsRes = R.drawable.stars;
	/**
	 * Value 2 selects the large images; any other value, including the default 1, selects the
	 * s-suffixed small variants.
	 */
	public static int sizeMode = 1;
	
	/**
	 * Both petal ids stay zero until setPetalImages runs.
	 */
	public static int petalLeftRes = 0;
	public static int petalRightRes = 0;
	/**
	 * The three flower ids stay zero until setFlowerImages runs.
	 */
	public static int flowerRes1 = 0;
	public static int flowerRes2 = 0;
	public static int flowerRes3 = 0;
	
	public static void setTheme(String theme){
		
		// theme must be non-null because equals is called on it; matching is exact and
		// case-sensitive, so "lime" gets the default set.
		if (theme.equals("Lime")) {
			backgroundRes = R.drawable.bg4;
			branchLeftRes = R.drawable.branch4_l;
			branchRightRes = R.drawable.branch4_r;
		}
		else if (theme.equals("Mint")) {
			backgroundRes = R.drawable.bg6;
			branchLeftRes = R.drawable.branch6_l;
			branchRightRes = R.drawable.branch6_r;
		}
		else if (theme.equals("Navy")) {
			backgroundRes = R.drawable.bg8;
			branchLeftRes = R.drawable.branch8_l;
			branchRightRes = R.drawable.branch8_r;
		}
		else if (theme.equals("Lavender")) {
			backgroundRes = R.drawable.bg9;
			branchLeftRes = R.drawable.branch9_l;
			branchRightRes = R.drawable.branch9_r;
		}
		else{
			backgroundRes = R.drawable.bg1;
			branchLeftRes = R.drawable.branch1_l;
			branchRightRes = R.drawable.branch1_r;
		}
		
	}
	
	/**
	 * Only stores the mode; call setPetalImages and setFlowerImages again afterwards to refresh
	 * the ids that depend on it.
	 */
	public static void setSizeMode(int mode){
		sizeMode = mode;
	}
	
	public static void setPetalImages(String theme){
		
		// For example, mode 2 with Mint gives sakura6_l and sakura6_r, while mode 1 gives
		// sakura6s_l and sakura6s_r.
		if(sizeMode == 2){
			if (theme.equals("Lime")) {
				petalLeftRes = R.drawable.sakura4_l;
				petalRightRes = R.drawable.sakura4_r;
			}
			else if (theme.equals("Mint")) {
				petalLeftRes = R.drawable.sakura6_l;
				petalRightRes = R.drawable.sakura6_r;
			}
			else if (theme.equals("Navy")) {
				petalLeftRes = R.drawable.sakura8_l;
				petalRightRes = R.drawable.sakura8_r;
			}
			else if (theme.equals("Lavender")) {
				petalLeftRes = R.drawable.sakura9_l;
				petalRightRes = R.drawable.sakura9_r;
			}
			else{
				petalLeftRes = R.drawable.sakura1_l;
				petalRightRes = R.drawable.sakura1_r;
			}
		}
		else{
			
			if (theme.equals("Lime")) {
				petalLeftRes = R.drawable.sakura4s_l;
				petalRightRes = R.drawable.sakura4s_r;
			}
			else if (theme.equals("Mint")) {
				petalLeftRes = R.drawable.sakura6s_l;
				petalRightRes = R.drawable.sakura6s_r;
			}
			else if (theme.equals("Navy")) {
				petalLeftRes = R.drawable.sakura8s_l;
				petalRightRes = R.drawable.sakura8s_r;
			}
			else if (theme.equals("Lavender")) {
				petalLeftRes = R.drawable.sakura9s_l;
				petalRightRes = R.drawable.sakura9s_r;
			}
			else{
				petalLeftRes = R.drawable.sakura1s_l;
				petalRightRes = R.drawable.sakura1s_r;
			}
			
		}
		
	}
	
	public static void setFlowerImages(String theme){
		
		if(sizeMode == 2){
			if (theme.equals("Lime")) {
				flowerRes1 = R.drawable.sakura4_1;
				flowerRes2 = R.drawable.sakura4_2;
				flowerRes3 = R.drawable.sakura4_3;
			}
			else if (theme.equals("Mint")) {
				flowerRes1 = R.drawable.sakura6_1;
				flowerRes2 = R.drawable.sakura6_2;
				flowerRes3 = R.drawable.sakura6_3;
			}
			else if (theme.equals("Navy")) {
				flowerRes1 = R.drawable.sakura8_1;
				flowerRes2 = R.drawable.sakura8_2;
				flowerRes3 = R.drawable.sakura8_3;
			}
			else if (theme.equals("Lavender")) {
				flowerRes1 = R.drawable.sakura9_1;
				flowerRes2 = R.drawable.sakura9_2;
				flowerRes3 = R.drawable.sakura9_3;
			}
			else{
				flowerRes1 = R.drawable.sakura1_1;
				flowerRes2 = R.drawable.sakura1_2;
				flowerRes3 = R.drawable.sakura1_3;
			}
		}
		else{
			
			// Small mode swaps only the first flower for its s image; flowerRes2 and flowerRes3
			// match the ids chosen in mode 2.
			if (theme.equals("Lime")) {
				flowerRes1 = R.drawable.sakura4_1s;
				flowerRes2 = R.drawable.sakura4_2;
				flowerRes3 = R.drawable.sakura4_3;
			}
			else if (theme.equals("Mint")) {
				flowerRes1 = R.drawable.sakura6_1s;
				flowerRes2 = R.drawable.sakura6_2;
				flowerRes3 = R.drawable.sakura6_3;
			}
			else if (theme.equals("Navy")) {
				flowerRes1 = R.drawable.sakura8_1s;
				flowerRes2 = R.drawable.sakura8_2;
				flowerRes3 = R.drawable.sakura8_3;
			}
			else if (theme.equals("Lavender")) {
				flowerRes1 = R.drawable.sakura9_1s;
				flowerRes2 = R.drawable.sakura9_2;
				flowerRes3 = R.drawable.sakura9_3;
			}
			else{
				flowerRes1 = R.drawable.sakura1_1s;
				flowerRes2 = R.drawable.sakura1_2;
				flowerRes3 = R.drawable.sakura1_3;
			}
			
		}
		
	}
	
}
