/*
 * Tracks the lottery draws known to the client, at most one per lottery range in drawModels,
 * together with their results, and runs a one-second countdown for the draw set as current.
 * addDraw stores a draw both by range and in pendingDraws. recordResult later matches a result to
 * a pending draw by lotId, files the result by range and drops the draw. onJoinSuccess and
 * onNumUpdate patch the stored draw that has the same lotId. setCurrentDraw restarts the countdown
 * that reports to the BannerTickListener. getInstance hands out one shared instance, although the
 * constructor is also public.
 */
package com.zalveren.miaolive.ui.fragment.drawlottery;

import com.zalveren.miaolive.manager.AppConfigManager;
import com.zalveren.miaolive.model.DrawLotteryResultModel;
import com.zalveren.miaolive.model.JoinLotterySuccess;
import com.zalveren.miaolive.model.LotteryDrawModel;
import com.zalveren.miaolive.model.UpdateLotteryNum;
import com.zalveren.miaolive.ui.fragment.drawlottery.banner.BannerTickListener;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class LotteryDrawManager {
    private static LotteryDrawManager instance;

    public static LotteryDrawManager getInstance() {

        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new LotteryDrawManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keyed by lottery range. A new draw for a range replaces the old entry here, but both stay in
     * pendingDraws until their results arrive.
     */
    private HashMap<Integer, LotteryDrawModel> drawModels;
    private HashMap<Integer, DrawLotteryResultModel> resultModels;
    /**
     * Holds every added draw until recordResult matches its lotId, including draws already
     * replaced in drawModels.
     */
    private ArrayList<LotteryDrawModel> pendingDraws;

    private LotteryDrawModel currentDraw;
    private BannerTickListener countdownListener;
    private CompositeDisposable disposables;


    public LotteryDrawManager() {
        drawModels = new HashMap<>();
        resultModels = new HashMap<>();
        pendingDraws = new ArrayList<>();
        disposables = new CompositeDisposable();
    }

    private void startCountdown() {
        // One is added so the last emission lands at zero. For a remaining time of 3 the count is
        // 4: values 1 to 4 are emitted at 0, 1, 2 and 3 seconds, remain becomes 3, 2, 1, 0, and
        // the listener gets three onTick calls and then onStop.
        long remainTime = currentDraw.getRemainTime() + 1L;
        if (remainTime <= 0L) {
            if (countdownListener != null) {
                countdownListener.onStop();
            }
        }
        // Disposes any earlier countdown so only one timer runs. clear keeps the composite usable
        // for the add below, unlike dispose.
        disposables.clear();
        // Ticks once per second for the remaining time of the current draw
        Disposable disposable = Observable.intervalRange(1L, remainTime, 0L, 1L, TimeUnit.SECONDS)
                .subscribe((count) -> {
                    long remain = remainTime - count;
                    if (remain > 0L) {
                        if (countdownListener != null) {
                            countdownListener.onTick();
                        }
                    }
                    if (remain <= 0L) {
                        if (countdownListener != null) {
                            countdownListener.onStop();
                        }
                    }
                });

        disposables.add(disposable);
    }

    /**
     * Stops the countdown and forgets all draws, results and the current draw. The countdown
     * listener is kept.
     */
    public void clear() {
        pendingDraws.clear();
        disposables.clear();
        drawModels.clear();
        resultModels.clear();
        currentDraw = null;
    }

    public void clearResults() {
        resultModels.clear();
    }

    public LotteryDrawModel getCurrentDraw() {
        return currentDraw;
    }

    /**
     * Returns the live map, so changes made by the caller change the manager's state.
     */
    public HashMap<Integer, DrawLotteryResultModel> getResultModels() {
        return resultModels;
    }

    public HashMap<Integer, LotteryDrawModel> getDrawModels() {
        return drawModels;
    }

    public LotteryDrawModel getPrimaryDraw() {
        // Lottery range 2 takes priority over range 1

        Set<Map.Entry<Integer, LotteryDrawModel>> entries = drawModels.entrySet();

        for (Map.Entry<Integer, LotteryDrawModel> entry : entries) {
            // Keys other than 1 and 2, such as 3, are never returned by this method.
            if (entry.getKey() == 2) {
                return entry.getValue();
            }
        }
        for (Map.Entry<Integer, LotteryDrawModel> entry : entries) {
            if (entry.getKey() == 1) {
                return entry.getValue();
            }
        }

        return null;
    }

    /**
     * Returns true for the first draw found with time left, in HashMap iteration order rather than
     * by range. It returns true even when the callback is null and is not called.
     */
    public boolean notifyActiveDraw(LotteryDrawCallback startDraw) {

        for (HashMap.Entry<Integer, LotteryDrawModel> entry : drawModels.entrySet()) {
            if (entry.getValue().getRemainTime() > 0) {
                if (startDraw != null) {
                    startDraw.onLotteryDraw(entry.getValue());
                }
                return true;
            }
        }


        return false;
    }

    public boolean recordResult(long lotId, DrawLotteryResultModel model) {
        for (LotteryDrawModel pending : pendingDraws) {
            if (pending.getLotId() == lotId) {
                // The result goes into resultModels under the draw's range and replaces any
                // earlier result for that range.
                model.setModel(pending);
                resultModels.put(pending.getLotteryRange(), model);
                // Compares by identity, so a newer draw that has taken over this range in
                // drawModels is left in place.
                if (drawModels.get(pending.getLotteryRange()) == pending) {
                    drawModels.remove(Integer.valueOf(pending.getLotteryRange()));
                }
                // Removing while looping is allowed here only because the method returns right
                // after.
                pendingDraws.remove(pending);
                return true;
            }
        }
        return false;
    }

    /**
     * Adding the same draw twice puts it into pendingDraws twice, while drawModels keeps one entry
     * per range.
     */
    public void addDraw(LotteryDrawModel draw) {
        drawModels.put(draw.getLotteryRange(), draw);
        pendingDraws.add(draw);
    }

    public void onJoinSuccess(JoinLotterySuccess joinLotterySuccess) {
        for (HashMap.Entry<Integer, LotteryDrawModel> entry : drawModels.entrySet()) {
            // Only draws still in drawModels are searched, so a draw replaced in its range gets no
            // join update. The loop stops at the first lotId match.
            if (entry.getValue().getLotId() == joinLotterySuccess.getLotId()) {
                entry.getValue().setJoin(true);
                entry.getValue().setMyJoinNum(joinLotterySuccess.getNum());
                break;
            }
        }
    }

    public void clearCallback() {
        this.countdownListener = null;
    }

    /**
     * remove drawModel expired
     */
    public void removeExpired() {
        // Uses the iterator's remove, because removing through the map while looping would throw
        // ConcurrentModificationException. Only draws with exactly 0 remaining time are removed.
        Iterator<HashMap.Entry<Integer, LotteryDrawModel>> iterator = drawModels.entrySet().iterator();
        while (iterator.hasNext()) {
            HashMap.Entry<Integer, LotteryDrawModel> entry = iterator.next();
            if (entry.getValue().getRemainTime() == 0) {
                iterator.remove();
            }
        }
    }

    public void setCurrentDraw(LotteryDrawModel currentDraw) {
        this.currentDraw = currentDraw;
        // Each call restarts the countdown from the new draw's remaining time.
        startCountdown();
    }

    public void setCountdownListener(BannerTickListener countdownTime) {
        this.countdownListener = countdownTime;
    }


    public void onNumUpdate(UpdateLotteryNum numModel) {
        for (HashMap.Entry<Integer, LotteryDrawModel> entry : drawModels.entrySet()) {
            // Like onJoinSuccess, this only updates the first matching draw still held in
            // drawModels.
            if (entry.getValue().getLotId() == numModel.getLotId()) {
                entry.getValue().setJoinNum(numModel.getNum());
                entry.getValue().setAllnum(numModel.getnAllNum());
                break;
            }
        }
    }

    public interface LotteryDrawCallback {
        void onLotteryDraw(LotteryDrawModel drawModel);
    }
}
