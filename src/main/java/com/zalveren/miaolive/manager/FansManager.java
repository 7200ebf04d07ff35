/*
 * Keeps the current user's fan list as a process-wide singleton that exposes a set of id pairs
 * through LiveData, so observers receive a new value after most edits. refreshFans fetches the
 * list through LiveApi and passes it to setFans, which rebuilds the set. addFan, removeFan and
 * clearFans edit the same set in place and then repost it. containsFan treats a uid as a fan when
 * it equals either id of any pair. The mutating and query methods are synchronized on the manager,
 * while the loaded flag is set and read without locking.
 */
package com.zalveren.miaolive.manager;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.tg.base.socket.exception.ApiException;
import com.zalveren.miaolive.model.Fans;
import com.zalveren.miaolive.net.LiveApi;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FansManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static FansManager instance;
    //粉丝列表中包含这个集合中的uid时，说明该用户已是粉丝
    private MutableLiveData<Set<FanPair>> fansLiveData;
    /**
     * Changed only through setLoaded and read through isLoaded; nothing in this class sets it
     * itself.
     */
    private boolean loaded = false;

    private FansManager() {
        fansLiveData = new MutableLiveData<>();
    }

    public static FansManager getInstance() {
        // Double-checked locking: the outer check avoids the lock once the instance exists, and
        // the inner check stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (FansManager.class) {
                if (instance == null) {
                    instance = new FansManager();
                }
            }
        }
        return instance;
    }

    @NonNull
    private Set<FanPair> getFansSet() {
        Set<FanPair> fanPairSet = fansLiveData.getValue();
        // Before anything has been posted the LiveData value is null, so an empty set is returned;
        // it becomes the stored value only once a caller posts it.
        if (fanPairSet == null) {
            return new HashSet<>();
        }
        return fanPairSet;
    }

    //通知LiveData有变化
    private void postFans(Set<FanPair> fanPairSet) {
        // postValue may be called from the network callback's thread; observers are notified later
        // on the main thread, and several posts before that dispatch deliver only the last value.
        fansLiveData.postValue(fanPairSet);
    }

    public synchronized void addFan(int realUserIdx, int userIdx) {
        Set<FanPair> fanPairSet = getFansSet();
        for (FanPair pair : fanPairSet) {
            // When a pair already matches userIdx but not realUserIdx, its ids are overwritten
            // instead of adding a new pair. For example, (0, 7) plus addFan(5, 7) becomes (5, 7),
            // and this path returns without posting.
            if (pair.matches(userIdx) && !pair.matches(realUserIdx)) {
                pair.update(realUserIdx, userIdx);
                return;
            }
        }
        // FanPair does not override equals, so the HashSet compares pairs by identity and this add
        // always inserts a new entry.
        fanPairSet.add(new FanPair(realUserIdx, userIdx));
        postFans(fanPairSet);
    }

    public MutableLiveData<Set<FanPair>> getFansLiveData() {
        return fansLiveData;
    }

    public void refreshFans() {
        // On success the page's list replaces the whole set. An ApiException empties it, and any
        // other error leaves it unchanged.
        LiveApi.getFansList().doOnNext(fansPageList -> {
            setFans(fansPageList.getList());
        }).doOnError(throwable -> {
            if (throwable instanceof ApiException) clearFans();
        }).subscribe();
    }

    public synchronized boolean containsFan(int userIdx) {
        Set<FanPair> fanPairSet = getFansSet();
        for (FanPair fanPair : fanPairSet) {
            if (fanPair.matches(userIdx)) return true;
        }
        return false;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public synchronized void clearFans() {
        Set<FanPair> fanPairSet = getFansSet();
        fanPairSet.clear();
        postFans(fanPairSet);
    }

    public synchronized void removeFan(int userIdx) {
        Set<FanPair> fanPairSet = getFansSet();
        // Only the first matching pair is removed, and the method returns at once, so the for-each
        // loop never continues over the set it has just modified.
        for (FanPair fanPair : fanPairSet) {
            if (fanPair.matches(userIdx)) {
                fanPairSet.remove(fanPair);
                postFans(fanPairSet);
                return;
            }
        }
    }

    public synchronized void setFans(List<Fans> fansList) {
        // A null list leaves the current set untouched, while an empty list clears it and posts
        // the empty set.
        if (fansList == null) return;
        Set<FanPair> fanPairSet = getFansSet();
        fanPairSet.clear();
        for (Fans fans : fansList) {
            fanPairSet.add(new FanPair(fans.getRealuIdx(), fans.getUserIdx()));
        }
        postFans(fanPairSet);
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /**
     * Mutable pair of two user ids; a non-static inner class, so each instance also holds a
     * reference to the manager.
     */
    public class FanPair {
        private int realUserIdx;
        private int userIdx;

        public FanPair(int realUserIdx, int userIdx) {
            this.realUserIdx = realUserIdx;
            this.userIdx = userIdx;
        }

        boolean matches(int userIdx) {
            // The parameter shadows the field, so the check is against both stored ids: pair (5,
            // 7) matches both 5 and 7.
            return userIdx == realUserIdx || userIdx == this.userIdx;
        }

        public void update(int realUserIdx, int userIdx) {
            this.realUserIdx = realUserIdx;
            this.userIdx = userIdx;
        }
    }
}
