/*
 * Holds the detail of one warning as mutable fields: strings for the warning itself, lists of
 * counts per type and per earlier day, one transport record with its own list, nested lists of
 * point rows, suggestions and rate rows. Each getter and setter pair just moves a value in or out
 * with no checks. The nested bean types are inner classes, not static ones, so each needs an
 * enclosing WarnDetailBean to be created, as in detail.new TypeWarnNumBean(). Every getObjectName
 * in this class returns null.
 */
package com.alvivik.road.construction.lib.ui.warning.bean;

import com.alvivik.baselib.base.BaseBean;

import java.util.List;

public class WarnDetailBean extends BaseBean {
    /**
     * None of the scalar fields has an initializer, so each reads as null until its setter runs,
     * and a caller that shows or parses them must handle that null.
     */
    private String content;
    private String yalujinumber;
    private String leader;
    private String tenderName;
    private String modulename;
    private String cailiaolixing;
    private String suppliername;
    private String alerttime;
    private String type;
    private String note;
    private String plate;


    /**
     * The list fields are kept by reference: a setter stores the caller's own list and the getter
     * returns that same object, so changes made to the list after setting show through here.
     */
    private List<WarnIncidentBean> warnIncident;
    private List<TypeWarnNumBean> typeWarnNum;
    private List<FiveDaysDeforeWarnNumBean> fiveDaysDeforeWarnNum;
    /**
     * todayWarnNum is text, not a number, so any sum or comparison of counts must parse it first
     * and decide what to do with null or non-numeric values.
     */
    private String todayWarnNum;
    /**
     * A single record rather than a list, so the whole transport block is null until
     * setTransportationInfo runs.
     */
    private TransportInfoBean transportationInfo;
    /**
     * Two levels of lists: the outer list holds inner lists of XandyVoBean rows, so reaching one
     * row takes two indexes, for example getXandyVoList().get(0).get(2) for the third row of the
     * first inner list.
     */
    private List<List<XandyVoBean>> xandyVoList;
    private List<SuggestBean> details;
    private List<StoneBiliRateBean> stoneBiliRateVos;

    public String getLeader() {
        return leader;
    }

    public void setLeader(String leader) {
        this.leader = leader;
    }

    public String getSuppliername() {
        return suppliername;
    }

    public void setSuppliername(String suppliername) {
        this.suppliername = suppliername;
    }

    public String getTenderName() {
        return tenderName;
    }

    public void setTenderName(String tenderName) {
        this.tenderName = tenderName;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getYalujinumber() {
        return yalujinumber;
    }

    public void setYalujinumber(String yalujinumber) {
        this.yalujinumber = yalujinumber;
    }



    public String getCailiaolixing() {
        return cailiaolixing;
    }

    public void setCailiaolixing(String cailiaolixing) {
        this.cailiaolixing = cailiaolixing;
    }

    public String getAlerttime() {
        return alerttime;
    }

    public void setAlerttime(String alerttime) {
        this.alerttime = alerttime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTodayWarnNum() {
        return todayWarnNum;
    }

    public void setTodayWarnNum(String todayWarnNum) {
        this.todayWarnNum = todayWarnNum;
    }

    public List<FiveDaysDeforeWarnNumBean> getFiveDaysDeforeWarnNum() {
        return fiveDaysDeforeWarnNum;
    }

    public void setFiveDaysDeforeWarnNum(List<FiveDaysDeforeWarnNumBean> fiveDaysDeforeWarnNum) {
        this.fiveDaysDeforeWarnNum = fiveDaysDeforeWarnNum;
    }

    public List<WarnIncidentBean> getWarnIncident() {
        return warnIncident;
    }

    public void setWarnIncident(List<WarnIncidentBean> warnIncident) {
        this.warnIncident = warnIncident;
    }

    public List<SuggestBean> getDetails() {
        return details;
    }

    public void setDetails(List<SuggestBean> details) {
        this.details = details;
    }

    public List<TypeWarnNumBean> getTypeWarnNum() {
        return typeWarnNum;
    }

    public void setTypeWarnNum(List<TypeWarnNumBean> typeWarnNum) {
        this.typeWarnNum = typeWarnNum;
    }

    public TransportInfoBean getTransportationInfo() {
        return transportationInfo;
    }

    public void setTransportationInfo(TransportInfoBean transportationInfo) {
        this.transportationInfo = transportationInfo;
    }

    public List<List<XandyVoBean>> getXandyVoList() {
        return xandyVoList;
    }

    public void setXandyVoList(List<List<XandyVoBean>> xandyVoList) {
        this.xandyVoList = xandyVoList;
    }

    public List<StoneBiliRateBean> getStoneBiliRateVos() {
        return stoneBiliRateVos;
    }

    public void setStoneBiliRateVos(List<StoneBiliRateBean> stoneBiliRateVos) {
        this.stoneBiliRateVos = stoneBiliRateVos;
    }

    /**
     * Returns null rather than a name, so any caller of getObjectName gets nothing back for this
     * bean or for any of its nested beans.
     */
    @Override
    public String getObjectName() {
        return null;
    }

    /**
     * One entry of the fiveDaysDeforeWarnNum list, pairing an alerttime string with a warnNumber
     * string; the count stays text and must be parsed before any arithmetic.
     */
    public class FiveDaysDeforeWarnNumBean extends BaseBean {

        private String alerttime;

        private String warnNumber;

        public String getWarnNumber() {
            return warnNumber;
        }

        public void setWarnNumber(String warnNumber) {
            this.warnNumber = warnNumber;
        }

        public String getAlerttime() {
            return alerttime;
        }

        public void setAlerttime(String alerttime) {
            this.alerttime = alerttime;
        }

        @Override
        public String getObjectName() {
            return null;
        }
    }

    /**
     * One entry of the typeWarnNum list; both values are strings, so totals across entries need
     * each warnNumber parsed, and a null or blank one must be handled by the caller.
     */
    public class TypeWarnNumBean extends BaseBean {
        /**
         * 告警类型
         */
        private String type;
        /**
         * 数量
         */
        private String warnNumber;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getWarnNumber() {
            return warnNumber;
        }

        public void setWarnNumber(String warnNumber) {
            this.warnNumber = warnNumber;
        }

        @Override
        public String getObjectName() {
            return null;
        }
    }

    /**
     * Type of the single transportationInfo field; besides four strings it carries its own
     * warnCourseEntities list, which, like the outer lists, is stored and returned by reference.
     */
    public class TransportInfoBean extends BaseBean {
        private String startingPoint;

        private String shebeiname;

        private String starttime;

        private String enttime;

        private List<WarnCourseEntitiesBean> warnCourseEntities;

        public String getStartingPoint() {
            return startingPoint;
        }

        public void setStartingPoint(String startingPoint) {
            this.startingPoint = startingPoint;
        }

        public String getShebeiname() {
            return shebeiname;
        }

        public void setShebeiname(String shebeiname) {
            this.shebeiname = shebeiname;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEnttime() {
            return enttime;
        }

        public void setEnttime(String enttime) {
            this.enttime = enttime;
        }

        public List<WarnCourseEntitiesBean> getWarnCourseEntities() {
            return warnCourseEntities;
        }

        public void setWarnCourseEntities(List<WarnCourseEntitiesBean> warnCourseEntities) {
            this.warnCourseEntities = warnCourseEntities;
        }

        @Override
        public String getObjectName() {
            return null;
        }
    }

    /**
     * Element type of the inner lists in xandyVoList; x and y are strings, so any numeric use of
     * them needs parsing first, while name and key are carried alongside each row unchanged.
     */
    public class XandyVoBean extends BaseBean {

        private String x;
        private String y;

        private String name;
        private String key;

        public String getX() {
            return x;
        }

        public void setX(String x) {
            this.x = x;
        }

        public String getY() {
            return y;
        }

        public void setY(String y) {
            this.y = y;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String getObjectName() {
            return null;
        }
    }

    /**
     * Element of stoneBiliRateVos; every value here, including the two limits, is a String, so any
     * range check must parse them first, because compared as text "10" sorts before "9".
     */
    public class StoneBiliRateBean extends BaseBean {

        private String designData;
        private String date;
        private String realData;
        private String id;
        private String name;
        private String upLimit; //合格范围上限
        private String downLimit;//合格范围下限

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRealData() {
            return realData;
        }

        public void setRealData(String realData) {
            this.realData = realData;
        }

        public String getDesignData() {
            return designData;
        }

        public void setDesignData(String designData) {
            this.designData = designData;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getUpLimit() {
            return upLimit;
        }

        public void setUpLimit(String upLimit) {
            this.upLimit = upLimit;
        }

        public String getDownLimit() {
            return downLimit;
        }

        public void setDownLimit(String downLimit) {
            this.downLimit = downLimit;
        }

        @Override
        public String getObjectName() {
            return null;
        }
    }

}
