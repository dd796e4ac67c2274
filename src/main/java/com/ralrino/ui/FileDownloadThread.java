/*
 * Downloads a URL to a local file on a background thread with a plain HTTP GET, copying the body
 * in 1024-byte chunks. The target is overwritten, since FileOutputStream is opened without append.
 * Errors are only printed, and nothing is signalled back when the copy ends.
 */
package com.ralrino.ui;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class FileDownloadThread extends Thread {
   final File target;
   final AppUtil owner;
   final String url;

   FileDownloadThread(AppUtil owner, String url, File target) {
      this.owner = owner;
      this.url = url;
      this.target = target;
   }

   @Override
   public final void run() {
      super.run();

      try {
         URL targetUrl = new URL(this.url);
         HttpURLConnection connection = (HttpURLConnection)targetUrl.openConnection();
         connection.setRequestMethod("GET");
         connection.setRequestProperty("User-Agent", "jzad_sdk_android");
         // Connect and read each time out after 30 seconds, given in milliseconds.
         connection.setConnectTimeout(30000);
         connection.setReadTimeout(30000);
         InputStream inputStream = connection.getInputStream();
         OutputStream outputStream = new FileOutputStream(this.target);
         byte[] buffer = new byte[1024];

         int bytesRead;
         while((bytesRead = inputStream.read(buffer, 0, buffer.length)) != -1) {
            outputStream.write(buffer, 0, bytesRead);
         }

         outputStream.close();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
