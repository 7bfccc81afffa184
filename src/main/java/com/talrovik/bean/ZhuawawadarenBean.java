package com.talrovik.bean;

import com.bean.GamePerson;

/**
 * A top player of the product page's ranking.
 */
public class ZhuawawadarenBean extends GamePerson {
}
