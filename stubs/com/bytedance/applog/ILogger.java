// Stand-in for Volcano Engine's AppLog (its analytics server can't be had here): where it writes its log.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable t);
}
