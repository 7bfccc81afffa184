/*
 * Holds one recharge option built from six server values, plus a check flag that changes only
 * through setCheck. PayListViewAdapter reads the counts and price, and keeps check true on the
 * single row last clicked.
 */
package com.bean;

/**
 * One recharge option of pay_list; check marks the selected one.
 */
public class PayItem {
    private String recharge_type_id;
    private String recharge_num;
    private String give_num;
    private String type;
    private String money;
    private String remark;
    /**
     * Not a constructor argument, so it starts false and a new item is never shown checked.
     */
    private boolean check;

    public PayItem(String recharge_type_id, String recharge_num, String give_num, String type, String money, String remark) {
        this.recharge_type_id = recharge_type_id;
        this.recharge_num = recharge_num;
        this.give_num = give_num;
        this.type = type;
        this.money = money;
        this.remark = remark;
    }

    public String getRecharge_type_id() {
        return recharge_type_id;
    }

    public String getRecharge_num() {
        return recharge_num;
    }

    public String getGive_num() {
        return give_num;
    }

    public String getMoney() {
        return money;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
