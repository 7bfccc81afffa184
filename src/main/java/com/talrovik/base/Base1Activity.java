/*
 * A plain Activity subclass that adds nothing to Activity.
 */
package com.talrovik.base;

import android.app.Activity;

public class Base1Activity extends Activity {
}
