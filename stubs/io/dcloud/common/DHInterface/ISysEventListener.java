package io.dcloud.common.DHInterface;

/**
 * Stand-in for the DCloud 5+ runtime's system events.
 */
public interface ISysEventListener {
    enum SysEventType {
        onCreateOptionMenu, onKeyDown, onKeyUp, onKeyLongPress, onActivityResult
    }
}
