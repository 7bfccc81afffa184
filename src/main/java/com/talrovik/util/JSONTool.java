package com.talrovik.util;

public class JSONTool {

	/**
	 * Pretty-prints JSON text by inserting newlines and tab indents around braces, brackets and
	 * commas. For example {"a":1} becomes "{", then a tab and "a": 1, then "}" on three lines.
	 */
	public static String stringToJSON(String str) {
		int level = 0;
		StringBuffer strJson = new StringBuffer();
		int length = str.length();
		char key = 0;

		// Characters inside quoted strings are not treated differently, so a brace or comma in a
		// value is also reformatted.
		for (int i = 0; i < length; i++) {
			key = str.charAt(i);
			if (key == '{') {
				level++;
				strJson.append(key + "\n");
				strJson.append(getSpaceOrTab(level));
			} else if (key == '}') {
				level--;
				strJson.append("\n");
				strJson.append(getSpaceOrTab(level));
				strJson.append(key);
			} else if (key == ',') {
				strJson.append(key + "\n");
				strJson.append(getSpaceOrTab(level));
			} else if (key == ':') {
				strJson.append(key + " ");
			} else if (key == '[') {
				level++;
				// An empty array "[]" stays on one line. This check and the one for ']' must stay
				// in step; the i + 1 < length guard stops a trailing '[' from reading past the end.
				if (i + 1 < length && str.charAt(i + 1) == ']') {
					strJson.append(key);
				} else {
					strJson.append(key + "\n");
					strJson.append(getSpaceOrTab(level));
				}
			} else if (key == ']') {
				level--;
				// The i > 0 guard stops a leading ']' from reading before the start of the string.
				if (i > 0 && str.charAt(i - 1) == '[') {
					strJson.append(key);
				} else {
					strJson.append("\n" + getSpaceOrTab(level) + key);
				}
			} else {
				strJson.append(key);
			}
		}
		return strJson.toString();
	}
	/**
	 * 生成指定层数的tab缩进
	 */
	private static String getSpaceOrTab(int level) {
		StringBuffer tabBuffer = new StringBuffer();
		for (int i = 0; i < level; i++) {
			tabBuffer.append('\t');
		}
		return tabBuffer.toString();
	}
}
