/*
 * Receives a finished image load for KcRechargeMain and shows it in the GifView whose tag equals
 * the result's label. It first switches the owner's state views to loading, then either passes the
 * content stream to the view or sets its URI, depending on the holder's count.
 */
package com.quadalor.activity.recharge;

import android.net.Uri;
import android.view.View;

import com.ant.liao.GifView;
import com.quadalor.util.ImageCallback;
import com.quadalor.util.ImageLoadResult;
import com.quadalor.util.UriCountHolder;

import java.io.FileNotFoundException;

/**
 * {@link KcRechargeMain} 对象动画回调函数类
 *
 */
final class ImageLoadCallback implements ImageCallback {
    /** 需要回调的 {@link KcRechargeMain} 对象 */
    final KcRechargeMain owner;
    
    /** 构造函数
     * @param target 需要回调的对象
     */
    ImageLoadCallback(final KcRechargeMain target) {
        owner = target;
    }

    @Override
    public final void onItemLoaded(final ImageLoadResult result) {
        // These visibility changes run before the checks below, so the loading view stays shown
        // even on the early returns.
        owner.loadingView.setVisibility(View.VISIBLE);
        owner.emptyView.setVisibility(View.GONE);
        owner.errorView.setVisibility(View.GONE);
        
        // The view is found by tag, so the label must equal the tag set on the view; no match
        // gives null and the method returns.
        final GifView image = (GifView)owner.imageContainer.findViewWithTag(result.getLabel());
        final UriCountHolder holder = result.getContent();
        if (null == image || null == holder) {
            return;
        }

    	final Uri uri = holder.getUri();
    	if (uri == null) {
    		return;
    	}

    	// A count of 0 passes an opened stream to image.a; any other count sets the URI directly.
    	// If the URI cannot be opened, the error is only printed and the view is left unchanged.
    	if (holder.getCount() == 0) {
    		try {
    		     image.a(owner.getContentResolver().openInputStream(uri));
    		} catch (FileNotFoundException e) {
    		     e.printStackTrace();
    		}
        } else {
        	image.setImageURI(uri);
        }
    }
}
