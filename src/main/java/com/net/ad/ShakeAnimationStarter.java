/*
 * Callback that works only when the footer's isUxSecretary flag is false. It draws the footer's
 * app icon into a new bitmap and shows that bitmap both in a new cover ImageView and in the icon
 * itself. It then starts the jzad_30_shake_x animation on the icon. The icon's window position is
 * read first and passed to ListAnimationEndListener, which is notified when the animation runs.
 */
package com.net.ad;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

final class ShakeAnimationStarter implements Callback
{
  final AdFooterView owner;

  ShakeAnimationStarter(AdFooterView owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onResult()
  {
    if (!owner.isUxSecretary)
    {
      int[] location = new int[2];
      owner.appIcon.getLocationInWindow(location);

      owner.coverImage = new ImageView(owner.activity);
      Drawable drawable = owner.appIcon.getDrawable();
      int w = drawable.getIntrinsicWidth();
      int h = drawable.getIntrinsicHeight();

      // Opaque drawables use RGB_565, while anything with transparency needs ARGB_8888 to keep its
      // alpha channel.
      Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(bitmap);
      drawable.setBounds(0, 0, w, h);
      drawable.draw(canvas);

      owner.coverImage.setImageBitmap(bitmap);

      owner.appIcon.setImageBitmap(bitmap);
      Animation shake = AnimationUtils.loadAnimation(owner.activity, owner.resourceUtil.getAnimId(owner.activity, "jzad_30_shake_x"));
      owner.appIcon.setAnimation(shake);
      shake.setAnimationListener(new ListAnimationEndListener(this, location));
    }
  }
}
