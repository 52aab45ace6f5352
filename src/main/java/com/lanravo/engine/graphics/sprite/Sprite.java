/*
 * Holds a sprite's motion and animation frame, and draws one frame cut from a strip bitmap the
 * caller passes in. Each update() call adds acceleration to speed, speed to position and rotation
 * speed to rotation, so every rate is measured per update. draw() rotates only the canvas, and
 * save and restore keep that turn from reaching later drawing.
 */
package com.lanravo.engine.graphics.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

public class Sprite {

	public PointF position = new PointF(0, 0);
	public PointF speed = new PointF(0, 0);
	public PointF acceleration = new PointF(0, 0);

	public int spriteWidth;
	public int spriteHeight;

	private float rotation = 0;
	private float rotationSpeed = 0;

	private int frame = 0;
	private int frameCount = 1;

	// Frames are equal square slices of a horizontal strip.
	public void setFrames(int imageWidth, int imageHeight) {
		// For example, a 256x64 strip gives 4 frames of 64x64, and a strip narrower than it is
		// tall gives 0, which is raised to one frame; imageHeight must not be zero.
		frameCount = Math.max(1, imageWidth / imageHeight);
		spriteWidth = imageWidth / frameCount;
		spriteHeight = imageHeight;
	}

	public void update() {
		speed.x += acceleration.x;
		speed.y += acceleration.y;
		position.x += speed.x;
		position.y += speed.y;
		rotation += rotationSpeed;
	}

	public boolean onTouch(float x, float y) {
		return false;
	}

	public void setFrame(int frame) {
		// Frames past the end wrap around, so with 4 frames, 5 becomes 1.
		this.frame = frame % frameCount;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public void setRotationSpeed(float rotationSpeed) {
		this.rotationSpeed = rotationSpeed;
	}

	// Draws the current frame at the position, turned about its centre.
	public void draw(Canvas canvas, Bitmap bitmap, Paint paint) {
		Rect source = new Rect(frame * spriteWidth, 0, (frame + 1) * spriteWidth, spriteHeight);
		RectF target = new RectF(position.x, position.y, position.x + spriteWidth, position.y + spriteHeight);
		canvas.save();
		canvas.rotate(rotation, target.centerX(), target.centerY());
		canvas.drawBitmap(bitmap, source, target, paint);
		canvas.restore();
	}
}
