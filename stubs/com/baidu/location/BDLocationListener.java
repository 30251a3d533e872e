// Stand-in for the device location SDK's listener (com.baidu.location), written from the app's
// calls only.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);
}
