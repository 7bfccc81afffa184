package com.cylavik.smartplayer;

/**
 * The room for class_id -2.
 */
public class Tesstt extends TestActivity {
}
