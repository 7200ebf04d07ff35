/*
 * Serializable wrapper holding a Multiplay list in result; the setter keeps the given list itself,
 * and it is null until set.
 */
package com.zalveren.miaolive.model;

import com.tg.base.model.Multiplay;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderMultiplay implements Serializable {

    private ArrayList<Multiplay> result;

    public ArrayList<Multiplay> getResult() {
        return result;
    }

    public void setResult(ArrayList<Multiplay> result) {
        this.result = result;
    }
}
