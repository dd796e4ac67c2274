package com.quadalor.service;

import android.os.Handler;
import android.os.Message;

final class ServiceMessageHandler extends Handler {
    final KcCoreService service;

    ServiceMessageHandler(KcCoreService coreService) {
        service = coreService;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                service.contentResolver.unregisterContentObserver(service.msendNoteObserver);
                return;

            case 1:
                if (!service.isBusy) {
                    service.isBusy = true;
                    return;
                }
                return;
            case 2:
                service.isRunState = true;
                service.secondThread = new MainTaskTwoThread(service, "reg");
                service.secondThread.start();
                return;
            case 3:
                service.isRunState = true;
                service.secondThread = new MainTaskTwoThread(service, "bind");
                service.secondThread.start();
                return;
            default:
                return;

        }

    }
}
