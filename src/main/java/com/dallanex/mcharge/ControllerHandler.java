/*
 * Receives finished RequestTasks as messages on the thread this Handler was created on and routes
 * them to the UmpHttpController: what 0 dismisses progress and reports a network error, what 1
 * delivers a result. Messages with any other what value are ignored.
 */
package com.dallanex.mcharge;

import android.os.Handler;
import android.os.Message;

import com.dallanex.mcharge.net.UmpHttpController;

/**
 * 控制器消息处理
 * 
 */
public class ControllerHandler extends Handler {
    final UmpHttpController controller;

    public ControllerHandler(UmpHttpController controller) {
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                controller.dismissProgress();
                RequestTask request = (RequestTask) msg.obj;
                controller.showNetworkError(request);
                break;
            case 1:
                if (msg.obj != null && msg.obj instanceof RequestTask) {
                    request = (RequestTask) msg.obj;
                    // Modes 6 and 0 leave the progress indicator up; every other mode dismisses it
                    // before onResult runs.
                    if (request.mode != 6
                            && request.mode != 0)
                        controller.dismissProgress();
                    controller.onResult(request);
                } else {
                    // Reached when obj is not a RequestTask; with a null obj, showNetworkError
                    // receives null.
                    request = (RequestTask) msg.obj;
                    controller.showNetworkError(request);
                }
                break;
        }
    }
}
