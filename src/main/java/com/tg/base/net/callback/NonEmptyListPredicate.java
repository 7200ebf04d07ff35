package com.tg.base.net.callback;

import d.b.p.e.g_2;

import java.util.List;

/**
 * Predicate that passes only lists with at least one element; a null list throws rather than
 * failing the test.
 */
public class NonEmptyListPredicate implements g_2<List> {

    @Override
    public boolean test(List list) throws Exception {
        return list.size()>0;
    }
}
