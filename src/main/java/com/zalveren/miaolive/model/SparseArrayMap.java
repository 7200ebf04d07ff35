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
     * Refills the same cached SparseArray with the map's current entries and returns it.
     */
    public SparseArray<Float> getSparseArray() {
        sparseArray.clear();
        Set<Integer> keySet = keySet();
        for (Integer key : keySet) {
            sparseArray.put(key, get(key));
        }
        return sparseArray;
    }

}
