package com.zalveren.miaolive.model;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

/**
 * HashMap of int keys to floats that can also be viewed as an Android SparseArray.
 */
public class SparseArrayMap extends HashMap<Integer, Float> {

    SparseArray<Float> sparseArray = new SparseArray<>();

    /**
     * Copies every map entry into the same cached SparseArray and returns it. Keys removed from
     * the map stay in the array from earlier calls.
     */
    public SparseArray<Float> getSparseArray() {
        Set<Integer> keySet = keySet();
        for (Integer key : keySet) {
            sparseArray.put(key, get(key));
        }
        return sparseArray;
    }

}
