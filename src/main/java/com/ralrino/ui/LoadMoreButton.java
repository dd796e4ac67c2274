/*
 * Drives a load-more button by state: in state 0 a click starts loading while progress is below
 * max, and in state 1 it switches the button to open network settings. Subclasses supply
 * startLoad, and context must be set before the settings path runs.
 */
package com.ralrino.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

public abstract class LoadMoreButton implements View.OnClickListener
{
    private Button button;
    private int progress;
    private int max;
    private int state;
    private ProgressBar bar;
    Context context;

    public LoadMoreButton(ProgressBar progressBar, Button button)
    {
        bar = progressBar;
        this.button = button;
    }

    public abstract void startLoad();

    public final void setState(int state)
    {
        this.state = state;
        // Setting any state re-enables the button, which a state-0 click disables while loading.
        button.setEnabled(true);
    }

    public final void setProgress(int progress, int max)
    {
        this.progress = progress;
        this.max = max;
    }

    public void onClick(View view)
    {
        switch(this.state){
            case 0: if(this.progress<this.max){
                this.button.setEnabled(false);
                this.button.setText("正在加载中. . .");
                this.bar.setVisibility(View.VISIBLE);
                this.startLoad();
            }
            break;
            case 1: this.button.setText("网络未连接,点击此处设置网络连接");
                this.bar.setVisibility(View.GONE);
                // Replacing the listener means later clicks open settings and never return to this
                // onClick.
                this.button.setOnClickListener(new NetworkSettingsClick(this));
        }
        
    }

}
