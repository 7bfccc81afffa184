/*
 * An empty class: it has no members and extends only Object.
 */
package com.talrovik.view.adapter;

public class LiveTitleRightUserIconAdapter {
}
