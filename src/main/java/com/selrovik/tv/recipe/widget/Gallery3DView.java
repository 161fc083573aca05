/*
 * A Gallery that gives each child a static matrix transform, pushing it back along the camera's z
 * axis according to its horizontal distance from the widget center, and that caps fling speed.
 * onSizeChanged records the center x. getChildStaticTransformation turns each child's offset from
 * that center into an angle, and transformView turns the angle into a depth. onScroll sums the
 * drag distance since the last ACTION_DOWN, and onFling uses that sum to limit velocity.
 */
package com.selrovik.tv.recipe.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.selrovik.tv.recipe.R;

public class Gallery3DView extends Gallery {
	/**
	 * Set only by the two-argument constructor, from screen density and the system scroll
	 * friction; onFling uses it as the deceleration in its velocity cap.
	 */
	private float deceleration;

	private Camera camera = new Camera();
	/**
	 * 图片转动的最大角度
	 */
	private int maxRotationAngle = 50;
	/**
	 * 图片缩放的最大深度(比如这里的-150，z轴负值为向内)
	 */
	private int maxZoom = -150;
	/**
	 * 控件中间的x坐标点
	 */
	private int centerX;

	/**
	 * 图片的宽度
	 */
	private int coverWidth;
	/**
	 * Sum of onScroll distances since the last touch down.
	 */
	private float scrollOffset;

	public Gallery3DView(Context context) {
		super(context);
		// Without this flag the Gallery does not call getChildStaticTransformation for its
		// children.
		this.setStaticTransformationsEnabled(true);
	}

	public Gallery3DView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
		coverWidth = context.getResources().getDimensionPixelSize(
				R.dimen.dip_230);
		float density = context.getResources().getDisplayMetrics().density;
		deceleration = 160.0f * density * 386.0878f
				* ViewConfiguration.getScrollFriction();
	}

	public Gallery3DView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
	}

	/**
	 * 获得图片的中点
	 */
	private static int getViewCenter(View v) {
		return v.getLeft() + v.getWidth() / 2;
	}

	/**
	 * 对View的matrix进行变换
	 */
	private void transformView(View child, Transformation t, int rotationAngle) {
		camera.save();
		Matrix imageMatrix = t.getMatrix();
		int height = child.getLayoutParams().height;
		int width = child.getLayoutParams().width;
		int rotation = Math.abs(rotationAngle);

		// Depth is maxZoom plus 3.5 per degree of the absolute angle: with the defaults, 0 degrees
		// gives -150 and 20 degrees gives -150 + 70 = -80. The angle affects depth only, not
		// rotation.
		camera.translate(0.0f, 0.0f, (float) (maxZoom + rotation * 3.5));
		camera.getMatrix(imageMatrix);
		// The pre- and post-translate by half the layout size apply the camera transform about the
		// child's center instead of its top-left corner.
		imageMatrix.preTranslate(-(width / 2), -(height / 2));
		imageMatrix.postTranslate((width / 2), (height / 2));
		camera.restore();
	}

	/**
	 * 获得控件的中点坐标
	 */
	private int getCenterOfCoverflow() {
		int center = (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
		return center;
	}

	@Override
	protected boolean getChildStaticTransformation(View child,
			Transformation t) {
		final int childCenter = getViewCenter(child);
		final int childWidth = child.getWidth();
		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		if (childCenter == centerX) {
			transformView(child, t, 0);
		} else {
			// The offset from center, relative to the child's width, is scaled by
			// maxRotationAngle: a 200-wide child 100 px away gives 0.5 * 50 = 25. The sign marks
			// the side, but transformView uses only the magnitude.
			int dis = (int) (((float) (centerX - childCenter) / childWidth) * maxRotationAngle);
			transformView(child, t, dis);
		}
		return true;
	}

	public int getMaxRotationAngle() {
		return maxRotationAngle;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Gives the speed whose stopping distance under deceleration equals coverWidth minus the
		// distance already dragged, from v = sqrt(2 * a * d). The velocity is then clamped to plus
		// or minus that value.
		float offset = (float) Math.sqrt((coverWidth - Math
				.abs(this.scrollOffset)) * this.deceleration * 2);
		if (velocityX > 0)
			velocityX = Math.min(velocityX, offset);
		else {
			velocityX = Math.max(velocityX, -offset);
		}
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		this.scrollOffset = (this.scrollOffset + distanceX);
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The center is padding-aware and is stored before the superclass handles the size change.
		centerX = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Each new touch resets the accumulated drag distance.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			this.scrollOffset = 0.0f;
		}
		return super.onTouchEvent(event);
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

}
