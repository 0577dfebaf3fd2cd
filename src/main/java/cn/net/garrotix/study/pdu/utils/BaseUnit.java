/*
 * BaseMainActivity fills both public, mutable fields from its intent extras, and either may be
 * null when its extra is absent.
 */
package cn.net.garrotix.study.pdu.utils;

/**
 * The unit that was opened: its unit number and the param it was opened with.
 */
public class BaseUnit {
    public String unitKey;
    public String param;

    public BaseUnit(String unitKey, String param) {
        this.unitKey = unitKey;
        this.param = param;
    }
}
