// Stands in for Baidu location's BDAbstractLocationListener (com.baidu.location), which no
// registry serves: receives location fixes.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
