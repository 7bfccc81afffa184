package com.talrovik.enums;

/**
 * State of the first user in a room queue.
 */
public enum GameTypeEnum {
    RESERVE, START
}
