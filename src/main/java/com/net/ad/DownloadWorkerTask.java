package com.net.ad;

import android.os.Handler;
import android.os.Message;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public final class DownloadWorkerTask implements Runnable {
    AdViewUtil helper;
    Handler handler;
    private Object request;

    public DownloadWorkerTask(Object request) {
        this.helper = new AdViewUtil();
        this.handler = new DownloadResultHandler(this);
        this.request = request;
    }

    private void processDownload(DownloadTask task) {
        String statusCode = null;

        long availableSpace = this.helper.getAvailableStorageMb(task.getContext());
        if (availableSpace > 10) {
            try {
                FileDownloader downloader = new FileDownloader(task);
                boolean available = downloader.isDownloadable();

                if (available) {
                    boolean alreadyDownloaded = downloader.isAlreadyDownloaded();

                    if (!alreadyDownloaded) {
                        downloader.download(this.handler, task, new DownloadProgressListener(this, task, downloader));
                    } else {
                        Message message = new Message();
                        message.what = -2;
                        message.obj = task;
                        message.getData().putInt("downsize", downloader.getFileSize());
                        message.getData().putInt("filesize", downloader.getFileSize());
                        message.getData().putString("error", "文件已经下载");
                        this.handler.sendMessage(message);
                        statusCode = "8";
                    }
                } else {
                    Message serverMessage = new Message();
                    serverMessage.what = -3;
                    serverMessage.obj = task;
                    serverMessage.getData().putString("error", "文件下载失败[网络不稳定 或 文件不能下载]");
                    this.handler.sendMessage(serverMessage);
                    statusCode = "7";
                }
            } catch (Exception e) {
                Message serverMessage = new Message();
                serverMessage.what = -3;
                serverMessage.obj = task;
                serverMessage.getData().putString("error", "文件下载失败[网络不稳定 或 文件不能下载]");
                this.handler.sendMessage(serverMessage);
                statusCode = "7";
            }
        } else {
            Message message = new Message();
            message.what = -4;
            message.obj = task;
            message.getData().putString("error", "无sd卡或sd卡剩余空间不足");
            this.handler.sendMessage(message);
            statusCode = "6";
        }

        // Report download status to server
        if (task != null && task.getAdItem() != null && statusCode != null) {
            List<AppRecord> reportList = new ArrayList<>();
            AppRecord record = new AppRecord();
            record.setClickType(task.getClickType());
            record.setClickStatus(statusCode);
            record.setRequestId(task.getAdItem().getReqId());
            record.setAdId(task.getAdItem().getAdId());
            record.setMenuId(task.getAdItem().getMenuId());
            reportList.add(record);

            new ReportUploadThread(this, task, reportList).start();
        }
    }

    @Override
    public final void run() {
        if (this.request != null) {
            DownloadTask task = (DownloadTask) this.request;
            if (AppConfig.downloadStates != null && AppConfig.downloadStates.containsKey(task.getDownloadUrl())) {
                if (AppConfig.requestTimes != null && AppConfig.requestTimes.size() > 0) {
                    if (AppConfig.requestTimes.containsKey(task.getDownloadUrl())) {
                        Timestamp previousTimestamp = (Timestamp) AppConfig.requestTimes.get(task.getDownloadUrl());
                        Timestamp currentTimestamp = DateFormatUtil.currentTimestamp();
                        long previousTime = previousTimestamp.getTime();
                        long currentTime = currentTimestamp.getTime();

                        if (currentTime - previousTime > 2000) {
                            AppConfig.requestTimes.put(task.getDownloadUrl(), currentTimestamp);
                            if (AppConfig.activeDownloads != null && AppConfig.activeDownloads.containsKey(task.getDownloadUrl())) {
                                DownloadTask existing = (DownloadTask) AppConfig.activeDownloads.get(task.getDownloadUrl());
                                existing.setContext(task.getContext());
                                existing.setFromView(task.getFromView());
                                existing.setClickType(task.getClickType());
                            } else {
                                AppConfig.activeDownloads.put(task.getDownloadUrl(), task);
                                processDownload(task);
                            }
                        }
                    } else {
                        Timestamp newTimestamp = DateFormatUtil.currentTimestamp();
                        AppConfig.requestTimes.put(task.getDownloadUrl(), newTimestamp);
                        AppConfig.activeDownloads.put(task.getDownloadUrl(), task);
                        processDownload(task);
                    }
                } else {
                    Timestamp newTimestamp = DateFormatUtil.currentTimestamp();
                    AppConfig.requestTimes.put(task.getDownloadUrl(), newTimestamp);
                    AppConfig.activeDownloads.put(task.getDownloadUrl(), task);
                    processDownload(task);
                }
            }
        }
    }
}
