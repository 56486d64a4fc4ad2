// Stand-in for Volcano Engine's AppLog (its analytics server can't be had here): told the device's OAID.
package com.bytedance.applog;

public interface IOaidObserver {
    void onOaidLoaded(Oaid oaid);

    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
