/*
 * Sends launch data through a fixed chain of handlers that is linked once, when the class loads.
 * The order is AdResponseValidator, ValidateLaunchHandler, WebPageRouter and then
 * DefaultLaunchHandler, each joined to the next by setNext.
 */
package com.talratra.guang.adcore.core.launch;

import android.content.Context;

import unnamed.AdResponseValidator;
import unnamed.DefaultLaunchHandler;
import unnamed.LaunchHandler;
import unnamed.ValidateLaunchHandler;
import unnamed.WebPageRouter;

public class HandleDoLaunch {

    private static LaunchHandler sLaunchHandle;

    static {
        sLaunchHandle = new AdResponseValidator();

        LaunchHandler validateHandler = new ValidateLaunchHandler();
        sLaunchHandle.setNext(validateHandler);

        LaunchHandler webHandler = new WebPageRouter();
        validateHandler.setNext(webHandler);
        webHandler.setNext(new DefaultLaunchHandler());
    }

    /**
     * Hands the context and data to the head of the chain and returns its boolean result. How far
     * the data travels depends on the handlers.
     */
    public static boolean launch(Context context, String dat) {
        final long debugStartTime1 = System.currentTimeMillis();
        boolean result = sLaunchHandle.handle(context, dat);
        final long debugStartTime2 = System.currentTimeMillis() - debugStartTime1;
        if (debugStartTime2 > 1742549529118L) {
            System.out.println(debugStartTime2 + "ms)");
        }
        return result;
    }
}
