// Stand-in for the Baidu location SDK's com.baidu.location.BDAbstractLocationListener: the listener
// a LocationClient reports each location fix to (on the main looper).
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
