/*
 * Holds one record of text values: a time, plus a Design value and a Bili value for each of eight
 * Stone slots and three Power slots. Every value is a String with a plain getter and setter, and
 * nothing is checked or converted. It extends BaseWithEmptyBean, unlike the neighbouring beans,
 * which extend BaseBean.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import com.alvivik.road.construction.lib.base.BaseWithEmptyBean;

/**
 * Every field starts as null and stays null until its setter runs, so readers must expect a
 * missing value for any slot. Setters store text as given, with no trimming, parsing or range
 * check.
 */
public class ReturnHistoryStoneBean extends BaseWithEmptyBean {

    /**
     * Fields come in Design/Bili pairs keyed by slot number: Stone1 to Stone8 and Power1 to
     * Power3. That gives 22 paired fields, plus dTime, 23 in all. The declaration order is not
     * numeric, so find a slot by its name, not by its position.
     */
    private String dStone4Design;
    private String dStone5Bili;
    private String dStone2Bili;
    private String dPower2Design;
    private String dStone5Design;
    private String dPower1Bili;
    private String dStone3Bili;
    private String dPower2Bili;
    private String dStone2Design;
    private String dPower1Design;
    private String dStone7Bili;
    private String dStone6Design;
    private String dStone1Design;
    private String dStone6Bili;
    private String dStone7Design;
    private String dStone1Bili;
    /**
     * dTime is the only field outside the slot pairs. It is kept as text, with no date parsing or
     * format check here.
     */
    private String dTime;
    private String dStone4Bili;
    private String dStone3Design;
    private String dStone8Bili;
    private String dStone8Design;
    private String dPower3Bili;
    private String dPower3Design;

    /**
     * Accessor names keep the lowercase d right after get or set, as in getdStone4Design. Callers
     * must use that exact spelling, and renaming an accessor changes the name other code has to
     * call.
     */
    public String getdStone4Design() {
        return dStone4Design;
    }

    public void setdStone4Design(String dStone4Design) {
        this.dStone4Design = dStone4Design;
    }

    public String getdStone5Bili() {
        return dStone5Bili;
    }

    public void setdStone5Bili(String dStone5Bili) {
        this.dStone5Bili = dStone5Bili;
    }

    public String getdStone2Bili() {
        return dStone2Bili;
    }

    public void setdStone2Bili(String dStone2Bili) {
        this.dStone2Bili = dStone2Bili;
    }

    public String getdPower2Design() {
        return dPower2Design;
    }

    public void setdPower2Design(String dPower2Design) {
        this.dPower2Design = dPower2Design;
    }

    public String getdStone5Design() {
        return dStone5Design;
    }

    public void setdStone5Design(String dStone5Design) {
        this.dStone5Design = dStone5Design;
    }

    public String getdPower1Bili() {
        return dPower1Bili;
    }

    public void setdPower1Bili(String dPower1Bili) {
        this.dPower1Bili = dPower1Bili;
    }

    public String getdStone3Bili() {
        return dStone3Bili;
    }

    public void setdStone3Bili(String dStone3Bili) {
        this.dStone3Bili = dStone3Bili;
    }

    public String getdPower2Bili() {
        return dPower2Bili;
    }

    public void setdPower2Bili(String dPower2Bili) {
        this.dPower2Bili = dPower2Bili;
    }

    public String getdStone2Design() {
        return dStone2Design;
    }

    public void setdStone2Design(String dStone2Design) {
        this.dStone2Design = dStone2Design;
    }

    public String getdPower1Design() {
        return dPower1Design;
    }

    public void setdPower1Design(String dPower1Design) {
        this.dPower1Design = dPower1Design;
    }

    public String getdStone7Bili() {
        return dStone7Bili;
    }

    public void setdStone7Bili(String dStone7Bili) {
        this.dStone7Bili = dStone7Bili;
    }

    public String getdStone6Design() {
        return dStone6Design;
    }

    public void setdStone6Design(String dStone6Design) {
        this.dStone6Design = dStone6Design;
    }

    public String getdStone1Design() {
        return dStone1Design;
    }

    public void setdStone1Design(String dStone1Design) {
        this.dStone1Design = dStone1Design;
    }

    public String getdStone6Bili() {
        return dStone6Bili;
    }

    public void setdStone6Bili(String dStone6Bili) {
        this.dStone6Bili = dStone6Bili;
    }

    public String getdStone7Design() {
        return dStone7Design;
    }

    public void setdStone7Design(String dStone7Design) {
        this.dStone7Design = dStone7Design;
    }

    public String getdStone1Bili() {
        return dStone1Bili;
    }

    public void setdStone1Bili(String dStone1Bili) {
        this.dStone1Bili = dStone1Bili;
    }

    /**
     * Returns dTime exactly as it was set, or null if setdTime was never called.
     */
    public String getdTime() {
        return dTime;
    }

    public void setdTime(String dTime) {
        this.dTime = dTime;
    }

    public String getdStone4Bili() {
        return dStone4Bili;
    }

    public void setdStone4Bili(String dStone4Bili) {
        this.dStone4Bili = dStone4Bili;
    }

    public String getdStone3Design() {
        return dStone3Design;
    }

    public void setdStone3Design(String dStone3Design) {
        this.dStone3Design = dStone3Design;
    }

    public String getdStone8Bili() {
        return dStone8Bili;
    }

    public void setdStone8Bili(String dStone8Bili) {
        this.dStone8Bili = dStone8Bili;
    }

    public String getdStone8Design() {
        return dStone8Design;
    }

    public void setdStone8Design(String dStone8Design) {
        this.dStone8Design = dStone8Design;
    }

    public String getdPower3Bili() {
        return dPower3Bili;
    }

    public void setdPower3Bili(String dPower3Bili) {
        this.dPower3Bili = dPower3Bili;
    }

    public String getdPower3Design() {
        return dPower3Design;
    }

    public void setdPower3Design(String dPower3Design) {
        this.dPower3Design = dPower3Design;
    }

    /**
     * The override returns null rather than a name, so any code reading getObjectName for this
     * bean gets null and has to cope with it.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
