/*
 * Builds a fixed grid of 300 image cells, 50 columns by 6 rows, each showing the same drawable.
 * Measuring derives a square cell size from the height, and layout places the children using that
 * stored size, so onLayout relies on onMeasure having run first.
 */
package com.galdenix.baccarat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ResultGridLayout extends ViewGroup {
	
	/**
	 * Side of one square cell in pixels, set in onMeasure and read in onLayout; a height of 600
	 * gives 100 and a measured width of 5000.
	 */
	private int gridSize;

	public ResultGridLayout(Context context) {
		super(context);
	}
	
	public ResultGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private void init(){
		for(int i=0; i<(50*6); i++){
			ImageView iv = new ImageView(getContext());
			iv.setImageResource(R.drawable.result_e);
			addView(iv);
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	
		int count = getChildCount();
		
		int specSizeHeight = MeasureSpec.getSize(heightMeasureSpec);
		
		// six rows of square cells fill the height
		gridSize = specSizeHeight / 6;
		
        setMeasuredDimension((50 * gridSize), specSizeHeight);
        Log.e("gridSize:" + gridSize);
        
        for(int i=0; i< count; i++){
        	View child = getChildAt(i);
        	child.measure(gridSize, gridSize);
        }
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		
		int count = getChildCount();
		for(int i=0; i< count; i++){
			View child = getChildAt(i);
			
			// Children fill each column top to bottom: with gridSize 100, child 7 lands in column
			// 1, row 1, at (100, 100).
			int startLeft = (i/6) * gridSize;
			int startTop = (i%6) * gridSize;
			
			child.layout(startLeft, startTop, startLeft + gridSize, startTop + gridSize);
		}
		
	}
	
}
