package com.constans;

/**
 * GOLD is a coin pusher (class_id -1), DOLL a claw machine.
 */
public enum GameType {
    GOLD, DOLL
}
