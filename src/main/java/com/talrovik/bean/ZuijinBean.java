package com.talrovik.bean;

import com.bean.GamePerson;

/**
 * A recent winner of the product page.
 */
public class ZuijinBean extends GamePerson {
}
