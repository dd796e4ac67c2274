/*
 * Timer task that downloads an APK over HTTP into the app storage directory and reports progress
 * to the update manager's handler. It reads the URL from the manager reached through its owning
 * poll thread. It writes the stream to a fixed file name after deleting any old copy, and updates
 * the manager's totalSize and downloadedSize as it goes. Progress messages (what 3) are throttled
 * by a read count. A final message (2 or -1, chosen by canNotify) is sent after the attempt,
 * whether it succeeded or failed.
 */
package com.net.ad;

import android.os.Environment;
import android.os.Message;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.TimerTask;

final class ApkDownloadTask extends TimerTask
{
    final ScheduledPollThread owner;

    ApkDownloadTask(ScheduledPollThread owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        try
        {
            URL url = new URL(this.owner.owner.updateInfo.getDownloadUrl());
            HttpURLConnection conn = (HttpURLConnection)url.openConnection();
            // Asking for identity encoding keeps the body uncompressed, so the reported content
            // length describes the bytes actually read.
            conn.setRequestProperty("Accept-Encoding", "identity");
            conn.setConnectTimeout(60000);
            conn.connect();
            this.owner.owner.totalSize = 0.0D;
            // getContentLength returns -1 when the server sends no length; the throttle below then
            // falls back to 5.
            this.owner.owner.totalSize = conn.getContentLength();
            InputStream is = conn.getInputStream();

            // Without mounted external storage nothing is written, but the stream is still closed
            // and the final message is still sent.
            if ("mounted".equals(Environment.getExternalStorageState()))
            {
                AdViewUtil helper = this.owner.owner.helper;
                String appDir = AdViewUtil.getAppStorageDir();

                try
                {
                    File folder = new File(appDir);

                    if (!folder.exists())
                    {
                        folder.mkdir();
                    }
                }
                catch (Exception e)
                {
                }

                try
                {
                    UpdateManager manager = this.owner.owner;
                    String apkPath = AdViewUtil.getAppStorageDir() + "zj_app_shop.apk";
                    manager.apkFile = new File(apkPath);

                    // Any earlier download at this fixed path is removed first.
                    if (this.owner.owner.apkFile.exists())
                    {
                        this.owner.owner.apkFile.delete();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                File file = this.owner.owner.apkFile;
                FileOutputStream fos = new FileOutputStream(file);
                byte[] buf = new byte[1024];
                // Number of reads between progress messages: size / 100 / 1024. Example:
                // 10,240,000 bytes gives 100, so a message goes out every 100 reads of at most 1
                // KB each. Sizes under 102,400 bytes, or -1, give 0, which is replaced by 5 so the
                // modulo below never divides by zero.
                long totalKB = (long)this.owner.owner.totalSize / 100L / 1024L;

                if (totalKB == 0L)
                {
                    totalKB = 5L;
                }

                UpdateManager.onDownloadStart(this.owner.owner);
                long ch = 0L;

                int numRead;
                while ((numRead = is.read(buf)) != -1)
                {
                    fos.write(buf, 0, numRead);
                    this.owner.owner.downloadedSize += numRead;
                    Message msg = new Message();
                    msg.what = 3;
                    ++ch;

                    if (ch % totalKB == 0L)
                    {
                        this.owner.owner.handler.sendMessage(msg);
                    }

                    // When the counted bytes reach the content length, a last progress message is
                    // sent and the owning thread's timer is cancelled, so the task is not
                    // scheduled again.
                    if (this.owner.owner.downloadedSize == this.owner.owner.totalSize)
                    {
                        this.owner.owner.handler.sendMessage(msg);
                        this.owner.timer.cancel();
                    }
                }

                fos.close();
            }

            is.close();
        }
        catch (MalformedURLException e)
        {
            // Each failure notifies the manager through onDownloadError, then falls through to the
            // final message below.
            UpdateManager.onDownloadError(this.owner.owner);
            e.printStackTrace();
        }
        catch (FileNotFoundException e)
        {
            UpdateManager.onDownloadError(this.owner.owner);
            e.printStackTrace();
        }
        catch (IOException e)
        {
            UpdateManager.onDownloadError(this.owner.owner);
            e.printStackTrace();
        }

        // Runs after success and after any caught exception; canNotify picks what 2 or what -1.
        if (this.owner.owner.canNotify)
        {
            Message msg = new Message();
            msg.what = 2;
            this.owner.owner.handler.sendMessage(msg);
        }
        else
        {
            Message msg = new Message();
            msg.what = -1;
            this.owner.owner.handler.sendMessage(msg);
        }
    }
}
