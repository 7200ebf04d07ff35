// Stands in for Baidu location's BDLocation (com.baidu.location), which no registry serves: a
// location fix.
package com.baidu.location;

public class BDLocation {
}
