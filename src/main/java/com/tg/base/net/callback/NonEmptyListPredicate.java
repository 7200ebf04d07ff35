/*
 * Predicate that passes only lists holding at least one element, so empty lists are dropped.
 */
package com.tg.base.net.callback;

import io.reactivex.rxjava3.functions.Predicate;

import java.util.List;

public class NonEmptyListPredicate implements Predicate<List> {

    @Override
    public boolean test(List list) throws Exception {
        return list.size()>0;
    }
}
