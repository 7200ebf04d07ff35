/*
 * Holds app-wide settings fetched from the server and answers lookups against them. loadConfigs
 * replaces the switch table, then merges three LiveApi streams and sorts each result by its
 * runtime type. An AppConfig fills the switch table keyed by config id and the VR theme list, then
 * triggers emoji loading and a skin refresh. A TwAppConfig replaces the TestFlight URL, and a
 * String becomes the text config. loadGameCenter separately fills the map read by
 * getGameCenterInfo. Most getters return null, "0" or an empty list until these loads have
 * delivered data.
 */
package com.zalveren.miaolive.manager;

import android.util.SparseArray;

import com.zalveren.miaolive.model.AppConfig;
import com.zalveren.miaolive.model.BaseConfig;
import com.zalveren.miaolive.model.Game;
import com.zalveren.miaolive.model.GameCenterInfo;
import com.zalveren.miaolive.model.SwitchId;
import com.zalveren.miaolive.model.TwAppConfig;
import com.zalveren.miaolive.model.VrRoomThemeBean;
import com.zalveren.miaolive.net.LiveApi;
import com.zalveren.miaolive.util.AppPackageUtils;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppConfigManager {

    private static AppConfigManager instance;
    private String tfUrl = "https://testflight.apple.com/join/TESTFLIGHT_CODE";
    private SparseArray<BaseConfig> configs;
    private HashMap<String, Object> extraConfigs;
    private AppConfig appConfig;
    private String stringConfig;
    public List<VrRoomThemeBean> vrRoomThemes;

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * The value "0" means off and "3" means on everywhere. "1" is on only when
     * AppPackageUtils.isOverseasOrMoreIn() is true, and "2" is on only when it is false. Any other
     * value gives false.
     */
    public boolean isAutoIntoRoom() {
        String data = getInstance().getSwitchData(SwitchId.AUTO_INTO_ROOM);
        if ("0".equals(data)) {
            return false;
        }
        return "3".equals(data) ||
                ("1".equals(data) && AppPackageUtils.isOverseasOrMoreIn()) ||
                ("2".equals(data) && !AppPackageUtils.isOverseasOrMoreIn());
    }

    /**
     * Returns "0" when the table is empty, has no entry for the id, or the entry's data is null.
     * For GIFT_NUM a missing or "0" value is replaced by the default gift-count list, so that
     * switch never reads as off.
     */
    public String getSwitchData(SwitchId switchId) {
        String data = "0";
        if (configs != null && configs.size() > 0 && configs.get(switchId.getId()) != null) {
            data = configs.get(switchId.getId()).getData();
        }
        if ((data == null || "0".equals(data)) && switchId == SwitchId.GIFT_NUM) {
            data = "1,9,99,199,520,999,9999";
        }
        return data != null ? data : "0";
    }

    /**
     * Any value other than "0" counts as on, including list values such as the gift counts.
     */
    public boolean isSwitchOn(SwitchId switchId) {
        return !"0".equals(getSwitchData(switchId));
    }

    /**
     * Unlike getConfig, this reads configs without a null check, so loadConfigs must have run
     * first.
     */
    public String getCatAddress() {
        return (configs.get(SwitchId.CAT_ADDRESS.getId()) != null ? 
            configs.get(SwitchId.CAT_ADDRESS.getId()).getData() : null);
    }

    public BaseConfig getConfig(SwitchId switchId) {
        if (configs != null && configs.size() > 0) {
            return configs.get(switchId.getId());
        }
        return null;
    }

    public List<Game> getGameCenterList() {
        return (appConfig != null ? appConfig.getGameCenter() : null);
    }

    public GameCenterInfo getGameCenterInfo() {
        return (extraConfigs != null ? 
            (GameCenterInfo) extraConfigs.get("game_center_flag") : null);
    }

    public String getIp() {
        return (appConfig != null ? appConfig.getIp() : null);
    }

    /**
     * Keeps only speak entries whose ctype is 1, in server order. Returns a new empty list when
     * nothing is loaded.
     */
    public List<String> getSpeakContents() {
        if (appConfig == null || appConfig.getSpeakConfig() == null) {
            return new ArrayList<>();
        }
        List<String> contents = new ArrayList<>();
        for (BaseConfig baseConfig : appConfig.getSpeakConfig()) {
            if (baseConfig.getCtype() == 1) {
                contents.add(baseConfig.getContent());
            }
        }
        return contents;
    }

    public String getStringConfig() {
        return stringConfig;
    }

    public String getTfUrl() {
        return tfUrl;
    }

    public void loadConfigs() {
        // The table is replaced before the requests start, so old switches vanish at once and
        // getSwitchData answers "0" until the AppConfig arrives.
        configs = new SparseArray<>();
        // merge emits each result as its request finishes, in no fixed order, so each branch
        // writes only its own field.
        Observable.merge(
            LiveApi.getAppConfig(), 
            LiveApi.getTwAppConfig(), 
            LiveApi.getConfigText()
        )
        .subscribe(result -> {
            if (result instanceof AppConfig) {
                appConfig = (AppConfig) result;
                List<BaseConfig> liveConfig = appConfig.getLiveConfig();
                vrRoomThemes = appConfig.getVrRoomThemeList();
                if (liveConfig != null && liveConfig.size() > 0) {
                    for (BaseConfig baseConfig : liveConfig) {
                        // Entries that share an id overwrite earlier ones, so the last one in the
                        // list wins.
                        configs.put(baseConfig.getId(), baseConfig);
                    }
                }
                // These run only after the switch table and theme list are filled, so anything
                // they read from this manager already reflects the new AppConfig.
                EmojiChatBuilder.getInstance().loadEmojis();
                SkinManager.getInstance().refresh();
            } else if (result instanceof TwAppConfig) {
                tfUrl = ((TwAppConfig) result).getTfurl();
            } else if (result instanceof String) {
                stringConfig = (String) result;
            }
        });
    }

    public void loadGameCenter() {
        // The map is replaced before the request, so getGameCenterInfo returns null until the flag
        // arrives.
        extraConfigs = new HashMap<>();
        LiveApi.getGoingGmFlag()
            .subscribe(gameCenterInfo -> 
                extraConfigs.put("game_center_flag", gameCenterInfo));
    }
}
