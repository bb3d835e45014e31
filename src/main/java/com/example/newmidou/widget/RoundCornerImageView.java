/*
 * Draws an ImageView clipped to a rectangle that has a chosen radius on chosen corners, and can
 * force the view's height to equal its width. The setters store their values and then trigger a
 * redraw or a new layout.
 */
package com.example.newmidou.widget;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {

	private float mRadius;
	/**
	 * Corner order is left-top, right-top, right-bottom, left-bottom. All flags start false, so
	 * nothing is rounded until setArbitrarilyRound is called.
	 */
	private boolean[] mRound = new boolean[4];
	private boolean mIsSquare;

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setRoundRadius(int radius) {
		// The radius is given in dp and stored in pixels; for example, 8 at density 2.0 gives 16.
		mRadius = radius * getResources().getDisplayMetrics().density;
		invalidate();
	}

	public void setArbitrarilyRound(boolean leftTop, boolean rightTop, boolean rightBottom, boolean leftBottom) {
		mRound = new boolean[]{leftTop, rightTop, rightBottom, leftBottom};
		invalidate();
	}

	public void setIsSquare(boolean isSquare) {
		mIsSquare = isSquare;
		// A square shape changes the measured size, so a new layout is needed, not just a redraw.
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (mIsSquare) {
			// The height takes the measured width, ignoring whatever height the parent offered.
			setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Path path = new Path();
		// addRoundRect wants an x and a y radius per corner in the same corner order, so flag i/2
		// fills two entries. For example, right-top fills entries 2 and 3.
		float[] radii = new float[8];
		for (int i = 0; i < 8; i++) {
			radii[i] = mRound[i / 2] ? mRadius : 0;
		}
		path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
		// The clip is set before super draws, so the image appears only inside the rounded path.
		canvas.clipPath(path);
		super.onDraw(canvas);
	}
}
