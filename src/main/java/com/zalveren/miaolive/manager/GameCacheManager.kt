/*
 * Keeps an in-memory catalogue of games fetched from the server and maps each game's id to its
 * unpacked files on disk. loadGameConfig fetches the list, saves the raw JSON in MmkvPrefs and
 * fills gameMap. It then compares the new list with the previously saved JSON to decide which
 * games to download. downloadGame fetches a zip, unpacks it under GameCacheDir and records its
 * files through collectGameFiles into gameFileMap. getRoomGameList returns nothing until
 * loadGameConfig has filled gameMap.
 */
package com.zalveren.miaolive.manager

import com.zalveren.miaolive.model.NewGame
import com.zalveren.miaolive.net.LiveApi
import com.zalveren.miaolive.ui.voiceroom.fragment.GameFragment
import com.zalveren.miaolive.util.GsonUtils
import com.zalveren.miaolive.util.MmkvPrefs
import com.zalveren.miaolive.util.ZipUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 管理游戏缓存
 */
object GameCacheManager {

    /**
     * Keyed by game_id. Entries from each fetched config are added or overwritten, and nothing
     * here removes them.
     */
    private val gameMap = ConcurrentHashMap<Int, NewGame>()
    /**
     * For each game id, maps file names without their extension to absolute paths. Set only after
     * files are found on disk or after a successful unzip.
     */
    private val gameFileMap = ConcurrentHashMap<Int, HashMap<String, String>>()


    /**
     * Returns only games whose isVoiceGame is 0. It also tags every cached game: 0 becomes
     * ROOM_HALF_GAME and any other value becomes VOICE_HALF_GAME.
     */
    @JvmStatic
    fun getRoomGameList(): ArrayList<NewGame> {
        val list = arrayListOf<NewGame>()
        gameMap.forEach {
            if (it.value.isVoiceGame == 0) {
                it.value.gameType = GameFragment.GameType.ROOM_HALF_GAME
                list.add(it.value)
            } else {
                it.value.gameType = GameFragment.GameType.VOICE_HALF_GAME
            }
        }
        return list
    }

    @JvmStatic
    fun loadGameConfig() {
        LiveApi.getGameRoomList()
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError {
                "downloadGame:" + it.message
                it.printStackTrace()
            }
            .subscribe {
                // Work runs on Dispatchers.Default. The old JSON is read before it is overwritten
                // so it can serve as the version baseline.
                MainScope().launch(Dispatchers.Default) {
                    val oldGameString = MmkvPrefs.getString("room_game_config", "")
                    MmkvPrefs.putString("room_game_config", it)
                    GsonUtils.fromJsonList(it, Array<NewGame>::class.java).forEach { game ->
                        gameMap[game.game_id] = game
                    }
                    //如果旧游戏配置为空则只下载第一个房间游戏
                    if (oldGameString == "") {
                        // With no saved config, only one room game is downloaded, the first in map
                        // iteration order. return@launch exits the outer coroutine, so
                        // flagClearGameCache runs only when no room game exists.
                        gameMap.forEach { mp ->
                            if (mp.value.isVoiceGame == 0) {
                                launch {
                                    downloadGame(mp.value)
                                }
                                return@launch
                            }
                        }
                        flagClearGameCache()
                    } else {
                        launch {
                            //对比游戏的版本号
                            GsonUtils.fromJsonList(oldGameString, Array<NewGame>::class.java).forEach { g ->
                                if (g.isVoiceGame == 0) {
                                    // Only games in the old config are checked. A game missing
                                    // from the new list is skipped, and a new game absent from the
                                    // old list is not downloaded here.
                                    val game = gameMap[g.game_id] ?: return@forEach
                                    //如果版本号一致
                                    if (game.version == g.version) {
                                        // Same version, so the already unpacked files are reused.
                                        // An empty or missing folder leads to a re-download
                                        // instead.
                                        val map = HashMap<String, String>()
                                        collectGameFiles(GameCacheDir.getPath() + game.game_id, map)
                                        //如果没有找到游戏文件，重新下载
                                        if (map.size == 0) {
                                            launch {
                                                downloadGame(game)
                                            }
                                            return@forEach
                                        } else {
                                            gameFileMap[game.game_id] = map
                                        }
                                        //版本号不一致，重新下载游戏并解压
                                    } else {
                                        // The version changed, so the cache is flagged and this
                                        // game is downloaded again.
                                        flagClearGameCache()
                                        launch {
                                            downloadGame(game)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }


    private suspend fun downloadGame(game: NewGame) {
        // The zip goes to GameCacheDir/zip/<id>.zip and is unpacked into GameCacheDir/<id>.
        val zipPath =
            GameCacheDir.getPath() + "zip" + File.separator + game.game_id + ".zip"
        val unZipPath =
            GameCacheDir.getPath() + game.game_id

        "downloadGame: ${game.downUrl.replace("maoinlive", "livemiao")}"
        GameDownloader.download(game.downUrl.replace("maoinlive", "livemiao"), zipPath,
            {
                "downloadGame:" + it.message
                it.printStackTrace()
            },
            { _, _, progress ->
                "${game.game_name}进度: ${(progress * 100).toInt()}%"
            }
            , {
                // The file map is recorded only if unzip succeeds and the game is still in
                // gameMap.
                if (ZipUtils.unzip(it.absolutePath, unZipPath) && gameMap[game.game_id] != null) {
                    val map = HashMap<String, String>()
                    collectGameFiles(GameCacheDir.getPath() + game.game_id, map)
                    gameFileMap[game.game_id] = map;
                }
            })
    }

    private fun flagClearGameCache() {
        // Only sets a persisted flag; nothing in this object reads it.
        MmkvPrefs.putBoolean("need_clear_game_cache", true)
    }


    /**
     * 递归收集目录下的文件，以去掉扩展名的文件名为键，绝对路径为值
     */
    @JvmStatic
    fun collectGameFiles(path: String, hashMap: HashMap<String, String>) {
        // listFiles gives null for a missing path or a non-directory, so nothing is added.
        val files = File(path).listFiles()
        if (files != null) {
            for (f in files) {
                if (f.isFile) {
                    "getAllFileName: ${f.name}"
                    // The key is the text before the first dot, so "main.bundle.js" gives "main".
                    // Files sharing that prefix overwrite each other, and the last one listed
                    // wins.
                    val dot = f.name.indexOf(".")
                    hashMap.put(if (dot >= 0) f.name.substring(0, dot) else f.name, f.absolutePath)
                } else {
                    "noFile: ${f.name}"
                    collectGameFiles(f.absolutePath, hashMap)
                }
            }
        }
    }


    /**
     * Returns the live map, not a copy.
     */
    fun getGameFileMap() = gameFileMap


}
