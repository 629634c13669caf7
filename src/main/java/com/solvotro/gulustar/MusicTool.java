package com.solvotro.gulustar;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 * @category 用于播放音乐和音效的工具，使用时在游戏开始前先调用MusicTool.init()对工具初始化。
 */
public final class MusicTool {
    /**
     * Created lazily by _playBackgroundMusic; stays null until background music has been played
     * once.
     */
    static MediaPlayer bgPlayer;
    static Context context;
    static Map<String, Integer> resources = new HashMap<String, Integer>();
    static Map<String, MediaPlayer> players = new HashMap<String, MediaPlayer>();
    static int gameMaxVolumn = 100;// 游戏端内部音量最大值为100
    /**
     * This default holds only until init() reads the real stream maximum.
     */
    static int systemMaxVolumn = 20;// 系统端音量最大值，一定要记得初始化时用init()读取系统音量上限

    static String gameBackgroundMusic = "";
    static float bgVolumn = -1;
    static int TIME = 0;
    static Handler handler = new Handler();

    /**
     * 初始化音乐工具
     * 
     * @param context
     *            上下文
     * @param res
     *            音频资源表，名称对应资源id
     */
    public static void init(Context context, Map<String, Integer> res) {

        if (context != MusicTool.context) {
            MusicTool.context = context;
        }
        resources = res;

        systemMaxVolumn = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 播放音乐
     * 
     * @param fileName
     *            音乐名称
     * @param volumn
     *            音量，注意这里不能大于100
     */
    public static void playSound(String fileName, int volumn) {
        playSound(fileName, volumn, false);
    }

    /**
     * 播放音乐
     * 
     * @param fileName
     *            音乐名称
     * @param volumn
     *            音量，注意这里不能大于100
     * @param looping
     *            是否循环播放
     */
    public static void playSound(String fileName, int volumn, boolean looping) {
        // Pauses this name's player if it is playing, so a replay restarts the same player instead
        // of overlapping a second one.
        stopSound(fileName);
        MediaPlayer player = players.get(fileName);
        if (player == null) {
            try {
                // An unknown name unboxes a null Integer and throws; the outer catch leaves player
                // null and nothing plays.
                int resid = resources.get(fileName);
                player = MediaPlayer.create(context, resid);
                // MediaPlayer takes a fraction from 0 to 1 of the stream volume, so 100 is full.
                float _volumn = (float) volumn / gameMaxVolumn;
                player.setVolume(_volumn, _volumn);
                players.put(fileName, player);
                try {
                    // The empty catch keeps a failure here from skipping the start further down.
                    player.prepare();
                } catch (Exception ex) {
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // 正常会复用相同的音频资源
            try {
                // A reused player is rewound so every call plays from the beginning.
                player.seekTo(0);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // 若出现异常则当作资源产生问题，重新初始化player
        if (player != null) {
            try {
                player.setLooping(looping);
                player.start();
                player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        // Releases and replaces the whole table, so the next playSound for any name
                        // creates a new player. Returning true marks the error as handled, so the
                        // completion listener is not called.
                        for (MediaPlayer old : players.values()) {
                            old.release();
                        }
                        players = new HashMap<String, MediaPlayer>();
                        return true;
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    public static void setBackgroundVolumn(int volumn) {
        // The stream maximum is read again on every call, as init() reads it.
        systemMaxVolumn = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        // MediaPlayer takes a fraction from 0 to 1 of the stream volume.
        float _volumn = (float) volumn / gameMaxVolumn;
        bgVolumn = _volumn;
        try {
            // If no background player exists yet, the exception is swallowed; bgVolumn is still
            // kept and applied when playback next starts.
            bgPlayer.setVolume(bgVolumn, bgVolumn);
        } catch (Exception ex) {

        }
    }

    /**
     * 设定背景音乐
     * 
     * @param fileName
     *            音乐名
     */
    public static void setBackgroundMusic(String fileName) {
        gameBackgroundMusic = fileName;
    }

    /**
     * 播放背景音乐
     */
    public static void playBackgroundMusic() {
        Runnable r = new Runnable() {
            public void run() {
                _playBackgroundMusic();
            }
        };
        // Posting runs creation on the thread whose looper the static handler was bound to when
        // the class was loaded, not on the caller's thread.
        handler.post(r);
    }

    public static void _playBackgroundMusic() {
        // The old player is stopped and released before the reference is replaced by a new one.
        stopBackgroundMusic();
        try {
            int resid = resources.get(gameBackgroundMusic);
            bgPlayer = MediaPlayer.create(context, resid);
            // -1 means setBackgroundVolumn was never called, so the player keeps its default
            // volume.
            if (bgVolumn != -1) {
                bgPlayer.setVolume(bgVolumn, bgVolumn);
            }
            bgPlayer.prepare();

        } catch (Exception ex) {

        }
        if (bgPlayer != null) {
            try {
                bgPlayer.setLooping(true);
                bgPlayer.start();
            } catch (Exception ex) {

            }
        }

    }

    /**
     * 停止背景音乐
     */
    public static void stopBackgroundMusic() {
        if (bgPlayer != null) {
            try {
                bgPlayer.stop();
                bgPlayer.release();
            } catch (Exception ex) {

            }
        }
    }

    /**
     * 停止音乐
     * 
     * @param fileName
     *            音乐名称
     */
    public static void stopSound(String fileName) {
        MediaPlayer player = null;
        try {
            player = players.get(fileName);
        } catch (Exception ex) {

        }
        try {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * 停止所有音效和背景音乐，并清空音效播放器表。
     */
    public static void stopAllSound() {
        stopBackgroundMusic();
        // Every sound player is stopped and released, and then the table is emptied, so later
        // playSound calls build new players.
        Collection<MediaPlayer> all = players.values();
        Iterator<MediaPlayer> it = all.iterator();
        while (it.hasNext()) {
            MediaPlayer player = it.next();
            try {

                player.stop();
                player.release();

            } catch (Exception ex) {

            }
        }
        players.clear();
    }
}
