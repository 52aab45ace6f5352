/*
 * Moves one cherry petal sprite in one of two modes chosen by side: with side 0 petals float
 * sideways in from the left or right edge, otherwise they fall from the top. update turns
 * fallSpeed, velocity and drift into acceleration and damps speed before the base update. onTouch
 * pushes nearby petals away from a touch. reset and recycleIfOffscreen place petals at random
 * starting points, with speeds scaled by scale.
 */
package com.lanravo.livewallpaper.sakura;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PointF;

public class SakuraPetal extends com.lanravo.engine.graphics.sprite.Sprite{
	
	public Bitmap bitmap;
	public Paint paint;
	public PointF velocity = new PointF(0, 0);
	/**
	 * drift is added to acceleration on every update and is changed only by onTouch, so one touch
	 * keeps nudging the petal afterwards.
	 */
	public PointF drift = new PointF(0, 0);
	
	public float fallSpeed = 0.01f;
	public float scale = 1;
	public int side = 1;
	
    // Clamps the vertical speed and sets the acceleration before the base update.
    @Override
	public void update()
    {
    	
    	// With scale 1, a speed.y of 2.0 becomes 1.2 and -3 becomes -1.2.
    	if(speed.y <= -1.2f * scale){
    		speed.y = -1.2f * scale;
    	}
    	
    	if(speed.y >= 1.2f * scale){
    		speed.y = 1.2f * scale;
    	}
    	
    	if(side == 0){
    		acceleration.x = (velocity.x * fallSpeed * 0.2f) + drift.x;
    		acceleration.y = fallSpeed + drift.y;
    		speed.y *= 0.99f;
    	}
    	else {
    		acceleration.x = (velocity.x * fallSpeed * 0.2f) + drift.x;
    		// In falling mode the downward pull is a tenth of fallSpeed, and horizontal speed, not
    		// vertical, is damped by 2% per update.
    		acceleration.y = (fallSpeed * 0.1f) + drift.y;
    		speed.x *= 0.98f;
    	}
    	
    	super.update();
    	
    }
    
    float dx;
	float dy;

	float forceX;
	float forceY;
    
    float distSq;
    float radiusSq;
    float orbitRadius;
    
    double angle;
    
    @Override
    public boolean onTouch(float x, float y) {
    	
		dx = x - position.x;
		dy = y - position.y;

		distSq = (dx * dx) + (dy * dy);
		radiusSq = 200f * 200f * ScreenSize.ratio * ScreenSize.ratio;
		orbitRadius = 200f * ScreenSize.ratio;

		if (distSq < radiusSq) {
			
			angle = Math.atan2(dy, dx);
			
			// The force works out to (orbitRadius - distance) along the petal-to-touch direction.
			// With ratio 1 and side 1, a touch 100 px to the right gives forceX = (200 - 100) *
			// 0.02 = 2, and speed.x drops by 2, pushing the petal left, away from the touch.
			if (side == 0){
				forceX = (float) ((position.x + (Math.cos(angle) * orbitRadius) - x) * 0.01f);
				forceY = (float) ((position.y + (Math.sin(angle) * orbitRadius) - y) * 0.02f);
			}
			else {
				forceX = (float) ((position.x + (Math.cos(angle) * orbitRadius) - x) * 0.02f);
				forceY = (float) ((position.y + (Math.sin(angle) * orbitRadius) - y) * 0.01f);
			}
			
			// Limit the force push up
			if (forceY >= 1f) {
				forceY = 1f;
			}
			if (forceY <= -0.1f) {
				forceY = -0.1f;
			}
			
			// forceY is subtracted from speed.y, so only an upward push (positive forceY) updates
			// drift.y.
			if (forceY > 0) {
				drift.y = forceY * 0.01f;
			}
			if (forceX > 0) {
				drift.x = forceX * 0.002f;
			}
			if (forceX < 0) {
				drift.x = forceX * 0.002f;
			}
			
			speed.x -= forceX;
			speed.y -= forceY;
			
		}
		
		return true;
		
	}
    
    public void recycleIfOffscreen(int width, int height){
    	
    	// The 30 px margin beyond the sprite's width lets the petal leave the screen fully before
    	// it respawns.
    	if (position.x - spriteWidth - 30 > width) {

    		if(side == 0){
    			position.x = -30;
    			speed.x = (float) (0.5f + Math.random() * 1.0f)* scale;
    		}
    		else {
    			position.x = (float) (Math.random() * width);
    			position.y = -30;
    			speed.x = (float) (-1 + Math.random() * 2) * scale;
    			speed.y = (float) (0.1 + Math.random() * 1.0f)* scale;
    		}
    		
    		velocity.x = 0;
    		velocity.y = 0;
    		
			setFrame((int) (getFrameCount() * Math.random()));
			
		}
    	else if (position.x + spriteWidth + 30 < 0) {
    		
    		if(side == 0){
    			position.x = width + 30;
    			speed.x = (float) -(0.5f + Math.random() * 1.0f)* scale;
    		}
    		else {
    			position.x = (float) (Math.random() * width);
    			position.y = -30;
    			speed.x = (float) (-1 + Math.random() * 2) * scale;
    			speed.y = (float) (0.1 + Math.random() * 1.0f)* scale;
    		}
    		
			velocity.x = 0;
			velocity.y = 0;

			setFrame((int) (getFrameCount() * Math.random()));
			
		}
    	
    	if (position.y - spriteHeight - 30 > height) {
    		
    		position.x = (float) (Math.random() * width);
    		position.y = -30;
    		
    		velocity.x = 0;
			velocity.y = 0;
			
			speed.x = (float) (-1.5f + Math.random() * 3.0f) * scale;
			speed.y = (float) (0.1 + Math.random() * 1.0f)* scale;
			
			setFrame((int) (getFrameCount() * Math.random()));
			
		}

    }
    
    
    public void reset(int width, int height) {

		// left is 0 or 1 with about even odds and picks the entry edge; position.y lands in [-100,
		// height - 100).
		long left = Math.round(Math.random() * 1);

		//Float images
		if(side == 0){
			if (left == 0) {
				speed.x = (float) (0.2 + Math.random() * 1.0f) * scale;
				speed.y = (float) (0.1 + Math.random() * 1.0f) * scale;
	
				position.x = -30;
				position.y = (float) (Math.random() * height - 100);
			} else if (left == 1) {
				speed.x = -(float) (0.2 + Math.random() * 1.0f) * scale;
				speed.y = (float) (0.1 + Math.random() * 1.0f) * scale;
	
				position.x = width + 30;
				position.y = (float) (Math.random() * height - 100);
			}
		}
		else{
			speed.x = (float) (-0.5f + Math.random() * 1.0f) * scale;
			speed.y = (float) (0.1 + Math.random() * 1.0f)* scale;
			
			position.x = (float) (Math.random() * width);
			position.y = (float) (Math.random() * height - 100);
		}

		setRotationSpeed((float) (scale * Math.random() * 1.0));
		setFrame((int) (getFrameCount() * Math.random()));
		
	}

	
}
