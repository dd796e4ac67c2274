/*
 * Draws one light gray dashed line, horizontal along the top edge or vertical along the left edge,
 * with dash and gap lengths taken from XML.
 */
package com.ralrino.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class UGDashedLineView extends View {
	private int orientation = 0;
	private int dashLength = 10;
	private int gapLength = 2;
	
	public UGDashedLineView(Context context,AttributeSet attrs) {
		super(context,attrs);
		
		// Read without a namespace: type 0 gives a horizontal line and any other value a vertical
		// one; solid is the dash length and dotted the gap, in pixels.
		this.orientation = attrs.getAttributeIntValue(null, "type",0);
		this.dashLength = attrs.getAttributeIntValue(null, "solid", 10);
		this.gapLength = attrs.getAttributeIntValue(null, "dotted", 2);
	}
	
	@Override
	protected void onDraw(Canvas canvas){
		super.onDraw(canvas);
		
		Paint paint = new Paint();
	    paint.setStyle(Paint.Style.STROKE);
	    paint.setTypeface(Typeface.DEFAULT_BOLD);
	    paint.setColor(0xffd9d9d9);
	    
	    Path path = new Path();
	    if(this.orientation == 0) {
	    	// The path always runs 1280 px, whatever the view's own size.
	    	path.moveTo(0, 1);
	    	path.lineTo(1280, 1);
	    }else {
	    	path.moveTo(1, 0);
	    	path.lineTo(1, 1280);
	    }
	    
	    paint.setPathEffect(new DashPathEffect(new float[]{dashLength,gapLength,dashLength,gapLength},1f));
	    canvas.drawPath(path, paint);
	}
	
}
