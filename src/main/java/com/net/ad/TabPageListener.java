/*
 * Slides a tab indicator and restyles the tab labels when a ViewPager settles on a new page.
 * onPageSelected reads the previous tab from host.selectedIndex and builds a horizontal
 * TranslateAnimation from that tab's x position to the new one. It resets the old label to the
 * normal color at size 13.5 and gives the new label the selected color at size 15, then stores the
 * new index back in host. Only pages 0 to 4 are handled, and host supplies tabWidth,
 * indicatorOffset, menuTexts, both colors and bottomLine.
 */
package com.net.ad;

import android.support.v4.view.ViewPager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 *  文件名：TabPageListener.java
 *  描述：分类的多Tab页面滑动监听
 */

public class TabPageListener implements ViewPager.OnPageChangeListener{
	/**
	 * This is the page whose indicator state this listener reads and updates. selectedIndex must
	 * name the tab the indicator currently rests on, since each animation starts from it.
	 */
	final CategoryPage host; 
	public TabPageListener(CategoryPage host){
		this.host=host;
	}
	/**
	 * Scroll state and progress are ignored, so the indicator moves only once a page is selected,
	 * not during a drag.
	 */
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int arg0) {
		Animation animation = null; 
        // Each case is the new page, and inside it the previous index picks the start x. Tab 0
        // starts from host.indicatorOffset and any other tab from tabWidth times its index. The
        // end x is tabWidth times the new index, which is 0 for page 0 and tabWidth for page 1.
        switch (arg0) { 
            case 0: 
                if(host.selectedIndex==1){ 
                    // From tab 1 the start is host.tabWidth, the same value that tabWidth times 1
                    // gives in the later branches.
                    animation = new TranslateAnimation(host.tabWidth, 0, 0, 0); 
                    host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                    host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                } 
                else if(host.selectedIndex==2){ 
                    // For example, with tabWidth 120, going from tab 2 back to tab 0 slides the
                    // indicator from x 240 to x 0 over 300 ms.
                    animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, 0, 0, 0); 
                    host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                    host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                } 
                else if(host.selectedIndex ==3){ 
                    animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, 0, 0, 0); 
                    host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                    host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                } 
                else if(host.selectedIndex == 4){ 
                    animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, 0, 0, 0); 
                    host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                    host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                } 
                
                // The new label is styled after the old one is reset. The reset needs the previous
                // selectedIndex, so the index is updated only after the switch.
                host.menuTexts[arg0].setTextColor(host.textColorSelected);
                host.menuTexts[arg0].setTextSize(15f);
                
                break; 
             case 1: 
                 if(host.selectedIndex==0){ 
                     // Leaving tab 0 starts from indicatorOffset, while arriving at tab 0 in case
                     // 0 ends at x 0 rather than at indicatorOffset.
                     animation = new TranslateAnimation(host.indicatorOffset, host.tabWidth, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex==2){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex ==3){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex == 4){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 host.menuTexts[arg0].setTextColor(host.textColorSelected);
                 host.menuTexts[arg0].setTextSize(15f);
                 break; 
             case 2: 
                 if(host.selectedIndex==0){ 
                     // For example, with tabWidth 120 and indicatorOffset 30, going from tab 0 to
                     // tab 2 slides the indicator from x 30 to x 240.
                     animation = new TranslateAnimation(host.indicatorOffset, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex==1){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex ==3){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex == 4){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 host.menuTexts[arg0].setTextColor(host.textColorSelected);
                 host.menuTexts[arg0].setTextSize(15f);
                 break; 
             case 3: 
                 if(host.selectedIndex==0){ 
                     // Page 3 follows the same rule: from tab 1 with tabWidth 120, the slide runs
                     // from 120 to 360.
                     animation = new TranslateAnimation(host.indicatorOffset, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex==1){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex == 2){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex ==4){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 host.menuTexts[arg0].setTextColor(host.textColorSelected);
                 host.menuTexts[arg0].setTextSize(15f);
                 break; 
             case 4: 
                 if(host.selectedIndex==0){ 
                     // Page 4 ends at tabWidth times 4, the farthest position this listener
                     // produces.
                     animation = new TranslateAnimation(host.indicatorOffset, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex ==1){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex ==2){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 else if(host.selectedIndex ==3){ 
                     animation = new TranslateAnimation(host.tabWidth*host.selectedIndex, host.tabWidth*arg0, 0, 0); 
                     host.menuTexts[host.selectedIndex].setTextColor(host.textColorNormal);
                     host.menuTexts[host.selectedIndex].setTextSize(13.5f);
                 } 
                 host.menuTexts[arg0].setTextColor(host.textColorSelected);
                 host.menuTexts[arg0].setTextSize(15f);
                 break; 
             default: 
                 break; 
        } 
        // This is written after the switch so that every branch above compared against the tab
        // being left. The next selection starts its animation from here.
        host.selectedIndex=arg0;
        // setFillAfter keeps bottomLine drawn at the animation's end x after the 300 ms run;
        // without it, a TranslateAnimation shows the view back at its layout position.
        animation.setFillAfter(true); 
        animation.setDuration(300); 
        // The animation moves only where the indicator is drawn and leaves its layout position
        // unchanged. Each later animation therefore gives an absolute start x instead of building
        // on this one.
        host.bottomLine.startAnimation(animation);
	}

}
