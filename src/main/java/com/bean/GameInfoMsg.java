/*
 * Serializable message that bundles a game type, a text and two GamePerson lists: recent players
 * and top-ranked players. It has no logic. The empty constructor leaves every field null for
 * filling through setters, and the four-argument constructor stores each argument as given.
 */
package com.bean;

import com.constans.GameType;

import java.io.Serializable;
import java.util.List;

public class GameInfoMsg implements Serializable {
    private GameType gameType;
    private String gameText;
    private List<GamePerson> recentGamePersonList;//最近的用户
    private List<GamePerson> topGamePersonList;//排行顶端的用户

    public GameInfoMsg() {
    }

    public GameType getGameType() {
        return gameType;
    }

    public void setGameType(GameType gameType) {
        this.gameType = gameType;
    }

    public String getGameText() {
        return gameText;
    }

    public void setGameText(String gameText) {
        this.gameText = gameText;
    }

    public List<GamePerson> getRecentGamePersonList() {
        return recentGamePersonList;
    }

    public void setRecentGamePersonList(List<GamePerson> recentGamePersonList) {
        this.recentGamePersonList = recentGamePersonList;
    }

    public List<GamePerson> getTopGamePersonList() {
        return topGamePersonList;
    }

    public void setTopGamePersonList(List<GamePerson> topGamePersonList) {
        this.topGamePersonList = topGamePersonList;
    }

    /**
     * Lists are kept by reference, and null arguments stay null.
     */
    public GameInfoMsg(GameType gameType, String gameText, List<GamePerson> recentGamePersonList, List<GamePerson> topGamePersonList) {
        this.gameType = gameType;
        this.gameText = gameText;
        this.recentGamePersonList = recentGamePersonList;
        this.topGamePersonList = topGamePersonList;
    }
}
