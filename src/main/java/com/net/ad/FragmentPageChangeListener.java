/*
 * Moves a bottom indicator line and restyles the tab labels when the ViewPager selects a page,
 * using state held by a FragmentHostHelper. The helper's pageDataSize field serves as the index of
 * the previously selected tab. Each selection reads it to find the tab to dim and the x position
 * the line starts from, then overwrites it with the new index. Only onPageSelected does work; the
 * scroll callbacks are empty.
 */
package com.net.ad;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public class FragmentPageChangeListener implements ViewPager.OnPageChangeListener {
	
	/**
	 * Nothing reacts to drag or settle states; the indicator moves only once a page is selected.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	/**
	 * Offsets during a swipe are ignored, so the line does not follow the finger and instead jumps
	 * by animation after selection.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		
	}
	
	/**
	 * Supplies tabViews, the two colours, tabWidth, bottomLineOffset, bottomLine and pageDataSize.
	 * The listener both reads and writes this shared state, so all of it must be set before the
	 * first page change.
	 */
	final FragmentHostHelper owner;
	public FragmentPageChangeListener(FragmentHostHelper helper) {
		this.owner=helper;
	}

	/**
	 * Each case is the new position, and each inner branch is the previous one, held in
	 * pageDataSize. The branch dims the previous tab to normalColor at size 13.5 and builds a
	 * horizontal translation from the previous tab's x to the new tab's x. The new tab then gets
	 * selectedColor at size 15.
	 */
	@Override
	public void onPageSelected(int position) {
		Animation animation = null;      
       	// Tab x positions are the index times tabWidth, except that leaving tab 0 starts from
       	// bottomLineOffset.
       	switch (position) {
	       	case 0:
	           if (owner.pageDataSize == 1) {
	              animation = new TranslateAnimation(owner.tabWidth, 0, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 2) {
	              // For example, with tabWidth 120 and previous tab 2, the line slides from 240 to
	              // 0.
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, 0, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 3) {
	              animation = new TranslateAnimation(owner.tabWidth  * owner.pageDataSize, 0, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 4) {
	              animation = new TranslateAnimation(owner.tabWidth  * owner.pageDataSize, 0, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
             
	           // Selected tabs are drawn at size 15 against 13.5 for the rest, so the highlight
	           // shows by size as well as by colour.
	           owner.tabViews[position].setTextColor(owner.selectedColor); 
	           owner.tabViews[position].setTextSize(15);
	           break;   
	               
	        case 1:
	           if (owner.pageDataSize == 0) {
	              // Leaving tab 0 starts from bottomLineOffset rather than from 0, unlike the
	              // return trip in case 0, which ends at 0.
	              animation = new TranslateAnimation(owner.bottomLineOffset, owner.tabWidth, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);

	           }
	           else if (owner.pageDataSize == 2) {
	              // With tabWidth 120 and previous tab 2, the line moves from 240 back to 120.
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 3) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 4) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	             owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           owner.tabViews[position].setTextColor(owner.selectedColor); 
	           owner.tabViews[position].setTextSize(15);
	           break;   
	                       
	        case 2:
	           if (owner.pageDataSize == 0) {
	              animation = new TranslateAnimation(owner.bottomLineOffset, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 1) {
	              // With tabWidth 120, previous tab 1 and new tab 2, the line moves from 120 to
	              // 240.
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 3) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 4) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           owner.tabViews[position].setTextColor(owner.selectedColor); 
	           owner.tabViews[position].setTextSize(15);
	           break;
	                       
	        case 3:
	           if (owner.pageDataSize == 0) {
	              animation = new TranslateAnimation(owner.bottomLineOffset, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 1) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 2) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 4) {
	              // Stepping back from tab 4 with tabWidth 120 runs from 480 to 360.
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           owner.tabViews[position].setTextColor(owner.selectedColor); 
	           owner.tabViews[position].setTextSize(15);
	           break;
	                       
	        // Tab 4 is the highest index handled, so tabViews needs at least five entries for
	        // these branches.
	        case 4:
	           if (owner.pageDataSize == 0) {
	              animation = new TranslateAnimation(owner.bottomLineOffset, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 1) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 2) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           else if (owner.pageDataSize == 3) {
	              animation = new TranslateAnimation(owner.tabWidth * owner.pageDataSize, owner.tabWidth * position, 0, 0);
	              owner.tabViews[owner.pageDataSize].setTextColor(owner.normalColor); 
	              owner.tabViews[owner.pageDataSize].setTextSize(13.5f);
	           }
	           owner.tabViews[position].setTextColor(owner.selectedColor); 
	           owner.tabViews[position].setTextSize(15);
	           break;
    	}
       	
       	// Storing the new index here makes it the starting point of the next selection; without it
       	// the line would animate from a stale tab.
       	owner.pageDataSize = position;
        // Fill-after keeps the line at its end x once the 300 ms animation finishes, instead of
        // snapping back to where the view is laid out.
        animation.setFillAfter(true);
        animation.setDuration(300);
        owner.bottomLine.startAnimation(animation);
		
	}
}
