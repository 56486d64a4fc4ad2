package com.wd.base;

import android.os.Message;

/**
 * What the activity may answer before WDUtils handles a call from the game.
 */
public interface WDUtilsInterface {

    /**
     * True when the activity has handled the message, so WDUtils leaves it alone.
     */
    boolean onBeforeHandleMessage(Message msg);

    /**
     * A non-null answer is given to the game in place of WDUtils' own.
     */
    String onBeforeHandleRetStringMessage(int msgCode, String res);

    /**
     * When true, every call from the game is logged together with its answer.
     */
    boolean isDebugLog();
}
