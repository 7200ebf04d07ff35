/*
 * A HashMap from Integer keys to Long values with no added behaviour.
 */
package com.zalveren.miaolive.model;

import java.util.HashMap;

public class CatHouseHouseList extends HashMap<Integer, Long> {
}
