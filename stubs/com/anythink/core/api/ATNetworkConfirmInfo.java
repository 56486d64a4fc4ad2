// Stand-in for the TopOn ad SDK: the download an ad network asks the user to confirm.
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
