/*
 * Keeps one in-memory list of GuardLevel entries keyed by user index, shared through a lazily
 * created instance. addGuardLevel merges entries so that each user keeps the highest level seen.
 * replaceGuardLevels swaps the whole contents, and lookups scan the list from the start.
 */
package com.zalveren.miaolive.manager;

import com.zalveren.miaolive.model.GuardLevel;

import java.util.ArrayList;
import java.util.List;

/**
 * 守护管理
 */
public class GuardManager {
    private static GuardManager instance;
    private List<GuardLevel> guardLevels;

    public GuardManager() {
        guardLevels = new ArrayList<>();
    }

    public static GuardManager getInstance() {
        if (instance == null) {
            synchronized (GuardManager.class) {
                if (instance == null) {
                    instance = new GuardManager();
                }
            }
        }
        return instance;
    }

    /**
     * Merges by useridx and only ever raises a stored level. For example, stored 2 with incoming 3
     * becomes 3, while incoming 1 leaves 2. The incoming object itself is stored only when no
     * entry has the same index.
     */
    public void addGuardLevel(GuardLevel guardLevel) {
        boolean hasGuard = false;
        for (GuardLevel level : this.guardLevels) {
            if (level.getUseridx() == guardLevel.getUseridx()) {
                if (guardLevel.getGuardLevel() > level.getGuardLevel()) {
                    level.setGuardLevel(guardLevel.getGuardLevel());
                }
                hasGuard = true;
            }
        }
        if (!hasGuard) {
            this.guardLevels.add(guardLevel);
        }
    }

    public void clear() {
        if (guardLevels != null) {
            guardLevels.clear();
        }
    }

    /**
     * Returns the first entry with a matching index, or null when none matches. The containsUser
     * check means a hit costs two passes over the list.
     */
    public GuardLevel findGuardLevel(int useridx) {
        if (!containsUser(useridx)) {
            return null;
        }
        for (GuardLevel guardLevel : guardLevels) {
            if (guardLevel.getUseridx() == useridx) {
                return guardLevel;
            }
        }
        return null;
    }

    /**
     * Returns the live list rather than a copy, so changes made by a caller alter the shared
     * state.
     */
    public List<GuardLevel> getGuardLevels() {
        return guardLevels;
    }

    public boolean containsUser(int useridx) {
        if (guardLevels != null) {
            for (GuardLevel level : guardLevels) {
                if (level.getUseridx() == useridx) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * A null argument leaves the current contents untouched. Otherwise the existing list is
     * emptied and refilled, so the list passed in is not kept as the backing store.
     */
    public void replaceGuardLevels(List<GuardLevel> guardLevels) {
        if (guardLevels != null) {
            this.guardLevels.clear();
            this.guardLevels.addAll(guardLevels);
        }
    }
}
