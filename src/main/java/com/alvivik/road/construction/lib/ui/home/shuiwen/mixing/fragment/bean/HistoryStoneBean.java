/*
 * Holds one record of mixing statistics entirely as strings. A record has record fields, time
 * values, totals, alert ratios, peibi groups for guliao1 to guliao5, shuini and fenliao, shengchan
 * statistics for shuini and for the 475, 236 and 0075 Tongguolv values, and names, device and
 * coordinates. Every field has a plain getter and setter that do no checking or conversion, so
 * values come back exactly as stored, including null. Nothing in the class derives one field from
 * another: each Diff, each str time and each average is stored on its own. getObjectName,
 * overridden from BaseBean, returns null.
 */
package com.alvivik.road.construction.lib.ui.home.shuiwen.mixing.fragment.bean;

import com.alvivik.baselib.base.BaseBean;

/**
 * The only member of BaseBean overridden here is getObjectName, and every field starts as null
 * until a setter, or whatever fills the bean, assigns it.
 */
public class HistoryStoneBean extends  BaseBean{


    /**
     * id through canshuid have no comments and are not read by any other field or method of this
     * class; they are only stored and returned.
     */
    private String id;
    private String createBy;
    private String createTime;
    private String updateBy;
    private String updateTime;
    private String delFlag;
    private String remark;
    private String canshuid;

    /**
     * currenttime and currenttimestr, starttime and starttimestr, and endtime and endtimestr are
     * separate strings, so setting one of a pair leaves the other as it was, and a caller that
     * changes a time must set both if both are read.
     */
    private String currenttime;//所属时间

    private String jiegoucheng;//结构层
    private String hunheliaoleixing;//混合料类型
    private String starttime;//开始时间
    private String endtime;//结束时间
    /**
     * The totals are Strings, not numbers, so any sum, comparison or chart has to parse them, and
     * empty or non-numeric text fails in that parsing caller, not in this bean.
     */
    private String totaldun;//总数吨
    private String totalpanshu;//总盘数
    private String totalguliao;//总谷料
    private String totalshuini;//总水泥值
    private String totalfenliao;//总分料数值
    /**
     * The three alert ratios are stored as given, with no check that they fall in a range such as
     * 0 to 100 or 0 to 1, so the bean accepts any text.
     */
    private String alertYujingzhanbi;//预警占比
    private String alertShuinijiliangzhanbi;//水泥计量占比
    private String alertJipeizhanbi;//集配占比
    /**
     * Each peibi group is a set of three: Avg, Design and Diff. Diff is stored, not computed as
     * Avg minus Design, so with Avg 30 and Design 28 the bean returns 2 only if the source set
     * Diff to 2.
     */
    private String peibiShuiniAvg;//水泥配比平均值
    private String peibiShuiniDesign;//水泥配比设计值
    private String peibiShuiniDiff;//水泥配比差
    private String peibiGuliao1Avg;//谷料1平均值
    private String peibiGuliao1Design;//谷料1设计值
    private String peibiGuliao1Diff;//谷料1配比差

    /**
     * Groups 2 to 5 repeat the guliao1 set with the same naming. A sixth group would need three
     * more fields and six more accessors in the same pattern, because no list or array holds these
     * groups.
     */
    private String peibiGuliao2Avg;//谷料2平均值
    private String peibiGuliao2Design;//谷料2设计值
    private String peibiGuliao2Diff;//谷料2配比差
    private String peibiGuliao3Avg;//谷料3平均值
    private String peibiGuliao3Design;//谷料3设计值
    private String peibiGuliao3Diff;//谷料3配比差
    private String peibiGuliao4Avg;//谷料4平均值
    private String peibiGuliao4Design;//谷料4设计值
    private String peibiGuliao4Diff;//谷料4配比差
    private String peibiGuliao5Avg;//谷料5平均值
    private String peibiGuliao5Design;//谷料5设计值
    private String peibiGuliao5Diff;//谷料5配比差
    private String peibiFenliaoAvg;//分料平均值
    private String peibiFenliaoDesign;//分料设计值
    private String peibiFenliaoDiff;//分料配比差

    /**
     * The shengchan shuini group adds Max, Min and Bianyi to Avg and Design, and nothing checks
     * that Min is at or below Avg or that Avg is at or below Max.
     */
    private String shengchanShuiniAvg;//生产水泥平均值
    private String shengchanShuiniMax;//生产水泥最大值
    private String shengchanShuiniMin;//生产水泥最小值
    private String shengchanShuiniBianyi;//生产水泥变异系数
    private String shengchanShuiniDesign;//生产水泥设计值
    /**
     * For 475, 236 and 0075, these Tongguolv fields hold Avg, Max, Min and Bianyi, while the
     * Design and Diff for the same sizes are in the shengchan475, shengchan236 and shengchan0075
     * fields further down.
     */
    private String shengchanTongguolv475Avg;//生产475通过率平均值
    private String shengchanTongguolv475Max;//生产475通过率最大值
    private String shengchanTongguolv475Min;//生产475通过率最小值
    private String shengchanTongguolv475Bianyi;//生产475通过率变异系数

    private String shengchanTongguolv236Avg;//生产236通过率平均值
    private String shengchanTongguolv236Max;//生产236通过率最大值
    private String shengchanTongguolv236Min;//生产236通过率最小值
    private String shengchanTongguolv236Bianyi;//生产236通过率变异系数

    private String shengchanTongguolv0075Avg;//生产0.075通过率平均值
    private String shengchanTongguolv0075Max;//生产0.075通过率最大值
    private String shengchanTongguolv0075Min;//生产0.075通过率最小值
    private String shengchanTongguolv0075Bianyi;//生产0.075通过率变异系数

    /**
     * These Design and Diff pairs have no Tongguolv in their names, so code that reads a full size
     * group has to combine two sets of accessors, for example getShengchanTongguolv475Avg with
     * getShengchan475Design.
     */
    private String shengchan475Design;//生产475设计值
    private String shengchan475Diff;//生产475差

    private String shengchan236Design;//生产236设计值
    private String shengchan236Diff;//生产236差
    private String shengchan0075Design;//生产0075设计值
    private String shengchan0075Diff;//生产0075差

    /**
     * These three averages are separate fields from shengchanTongguolv475Avg, 236Avg and 0075Avg,
     * and no setter copies between them, so the two names for one size can hold different text.
     */
    private String shengchan475Avg;
    private String shengchan236Avg;
    private String shengchan0075Avg;

    /**
     * The names of biaoduan, banhezhan and project are stored next to the ids but are not looked
     * up from them, so a name and its id stay consistent only if the source sends them that way.
     */
    private String biaoduanname;//标段名称
    private String banhezhanname;//拌合站名称
    private String projectname;//项目名
    private String currenttimestr;//当前时间
    private String starttimestr;//开始时间
    private String endtimestr;//结束时间
    /**
     * bid has no comment and, like the other ids, is only stored and returned.
     */
    private String bid;
    private String shebeiid;//设备id
    private String shebeiname;//设备名称
    /**
     * Latitude and longitude are strings, so a map caller must parse them, and null or empty text
     * gets no default here.
     */
    private String lat;//纬度
    private String lng;//经度
    /**
     * Each getter returns the field as it is held, so a field that was never set returns null.
     */
    public String getId() {
        return id;
    }

    /**
     * Each setter stores its argument without trimming or validation, and passing null clears the
     * field.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCanshuid() {
        return canshuid;
    }

    public void setCanshuid(String canshuid) {
        this.canshuid = canshuid;
    }

    public String getCurrenttime() {
        return currenttime;
    }

    public void setCurrenttime(String currenttime) {
        this.currenttime = currenttime;
    }

    public String getJiegoucheng() {
        return jiegoucheng;
    }

    public void setJiegoucheng(String jiegoucheng) {
        this.jiegoucheng = jiegoucheng;
    }

    public String getHunheliaoleixing() {
        return hunheliaoleixing;
    }

    public void setHunheliaoleixing(String hunheliaoleixing) {
        this.hunheliaoleixing = hunheliaoleixing;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }


    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTotaldun() {
        return totaldun;
    }

    public void setTotaldun(String totaldun) {
        this.totaldun = totaldun;
    }

    public String getTotalpanshu() {
        return totalpanshu;
    }

    public void setTotalpanshu(String totalpanshu) {
        this.totalpanshu = totalpanshu;
    }

    public String getTotalguliao() {
        return totalguliao;
    }

    public void setTotalguliao(String totalguliao) {
        this.totalguliao = totalguliao;
    }

    public String getTotalshuini() {
        return totalshuini;
    }

    public void setTotalshuini(String totalshuini) {
        this.totalshuini = totalshuini;
    }

    public String getTotalfenliao() {
        return totalfenliao;
    }

    public void setTotalfenliao(String totalfenliao) {
        this.totalfenliao = totalfenliao;
    }

    public String getAlertYujingzhanbi() {
        return alertYujingzhanbi;
    }

    public void setAlertYujingzhanbi(String alertYujingzhanbi) {
        this.alertYujingzhanbi = alertYujingzhanbi;
    }

    public String getAlertShuinijiliangzhanbi() {
        return alertShuinijiliangzhanbi;
    }

    public void setAlertShuinijiliangzhanbi(String alertShuinijiliangzhanbi) {
        this.alertShuinijiliangzhanbi = alertShuinijiliangzhanbi;
    }

    public String getAlertJipeizhanbi() {
        return alertJipeizhanbi;
    }

    public void setAlertJipeizhanbi(String alertJipeizhanbi) {
        this.alertJipeizhanbi = alertJipeizhanbi;
    }

    /**
     * The shuini Avg is read here apart from its Design and Diff, and the three getters are not
     * kept in step, so a reader comparing them must fetch all three.
     */
    public String getPeibiShuiniAvg() {
        return peibiShuiniAvg;
    }

    public void setPeibiShuiniAvg(String peibiShuiniAvg) {
        this.peibiShuiniAvg = peibiShuiniAvg;
    }

    public String getPeibiShuiniDesign() {
        return peibiShuiniDesign;
    }

    public void setPeibiShuiniDesign(String peibiShuiniDesign) {
        this.peibiShuiniDesign = peibiShuiniDesign;
    }

    public String getPeibiShuiniDiff() {
        return peibiShuiniDiff;
    }

    public void setPeibiShuiniDiff(String peibiShuiniDiff) {
        this.peibiShuiniDiff = peibiShuiniDiff;
    }

    public String getPeibiGuliao1Avg() {
        return peibiGuliao1Avg;
    }

    public void setPeibiGuliao1Avg(String peibiGuliao1Avg) {
        this.peibiGuliao1Avg = peibiGuliao1Avg;
    }

    public String getPeibiGuliao1Design() {
        return peibiGuliao1Design;
    }

    public void setPeibiGuliao1Design(String peibiGuliao1Design) {
        this.peibiGuliao1Design = peibiGuliao1Design;
    }

    /**
     * Returns the stored guliao1 difference exactly as given, so its sign and units are whatever
     * the source used.
     */
    public String getPeibiGuliao1Diff() {
        return peibiGuliao1Diff;
    }

    public void setPeibiGuliao1Diff(String peibiGuliao1Diff) {
        this.peibiGuliao1Diff = peibiGuliao1Diff;
    }

    public String getPeibiGuliao2Avg() {
        return peibiGuliao2Avg;
    }

    public void setPeibiGuliao2Avg(String peibiGuliao2Avg) {
        this.peibiGuliao2Avg = peibiGuliao2Avg;
    }

    public String getPeibiGuliao2Design() {
        return peibiGuliao2Design;
    }

    public void setPeibiGuliao2Design(String peibiGuliao2Design) {
        this.peibiGuliao2Design = peibiGuliao2Design;
    }

    public String getPeibiGuliao2Diff() {
        return peibiGuliao2Diff;
    }

    public void setPeibiGuliao2Diff(String peibiGuliao2Diff) {
        this.peibiGuliao2Diff = peibiGuliao2Diff;
    }

    public String getPeibiGuliao3Avg() {
        return peibiGuliao3Avg;
    }

    public void setPeibiGuliao3Avg(String peibiGuliao3Avg) {
        this.peibiGuliao3Avg = peibiGuliao3Avg;
    }

    public String getPeibiGuliao3Design() {
        return peibiGuliao3Design;
    }

    public void setPeibiGuliao3Design(String peibiGuliao3Design) {
        this.peibiGuliao3Design = peibiGuliao3Design;
    }

    public String getPeibiGuliao3Diff() {
        return peibiGuliao3Diff;
    }

    public void setPeibiGuliao3Diff(String peibiGuliao3Diff) {
        this.peibiGuliao3Diff = peibiGuliao3Diff;
    }

    public String getPeibiGuliao4Avg() {
        return peibiGuliao4Avg;
    }

    public void setPeibiGuliao4Avg(String peibiGuliao4Avg) {
        this.peibiGuliao4Avg = peibiGuliao4Avg;
    }

    public String getPeibiGuliao4Design() {
        return peibiGuliao4Design;
    }

    public void setPeibiGuliao4Design(String peibiGuliao4Design) {
        this.peibiGuliao4Design = peibiGuliao4Design;
    }

    public String getPeibiGuliao4Diff() {
        return peibiGuliao4Diff;
    }

    public void setPeibiGuliao4Diff(String peibiGuliao4Diff) {
        this.peibiGuliao4Diff = peibiGuliao4Diff;
    }

    public String getPeibiGuliao5Avg() {
        return peibiGuliao5Avg;
    }

    public void setPeibiGuliao5Avg(String peibiGuliao5Avg) {
        this.peibiGuliao5Avg = peibiGuliao5Avg;
    }

    public String getPeibiGuliao5Design() {
        return peibiGuliao5Design;
    }

    public void setPeibiGuliao5Design(String peibiGuliao5Design) {
        this.peibiGuliao5Design = peibiGuliao5Design;
    }

    public String getPeibiGuliao5Diff() {
        return peibiGuliao5Diff;
    }

    public void setPeibiGuliao5Diff(String peibiGuliao5Diff) {
        this.peibiGuliao5Diff = peibiGuliao5Diff;
    }

    public String getPeibiFenliaoAvg() {
        return peibiFenliaoAvg;
    }

    public void setPeibiFenliaoAvg(String peibiFenliaoAvg) {
        this.peibiFenliaoAvg = peibiFenliaoAvg;
    }

    public String getPeibiFenliaoDesign() {
        return peibiFenliaoDesign;
    }

    public void setPeibiFenliaoDesign(String peibiFenliaoDesign) {
        this.peibiFenliaoDesign = peibiFenliaoDesign;
    }

    public String getPeibiFenliaoDiff() {
        return peibiFenliaoDiff;
    }

    public void setPeibiFenliaoDiff(String peibiFenliaoDiff) {
        this.peibiFenliaoDiff = peibiFenliaoDiff;
    }

    public String getShengchanShuiniAvg() {
        return shengchanShuiniAvg;
    }

    public void setShengchanShuiniAvg(String shengchanShuiniAvg) {
        this.shengchanShuiniAvg = shengchanShuiniAvg;
    }

    public String getShengchanShuiniMax() {
        return shengchanShuiniMax;
    }

    public void setShengchanShuiniMax(String shengchanShuiniMax) {
        this.shengchanShuiniMax = shengchanShuiniMax;
    }

    public String getShengchanShuiniMin() {
        return shengchanShuiniMin;
    }

    public void setShengchanShuiniMin(String shengchanShuiniMin) {
        this.shengchanShuiniMin = shengchanShuiniMin;
    }

    /**
     * Bianyi is stored text like the other statistics, and an empty value is returned as empty,
     * not as zero.
     */
    public String getShengchanShuiniBianyi() {
        return shengchanShuiniBianyi;
    }

    public void setShengchanShuiniBianyi(String shengchanShuiniBianyi) {
        this.shengchanShuiniBianyi = shengchanShuiniBianyi;
    }

    public String getShengchanShuiniDesign() {
        return shengchanShuiniDesign;
    }

    public void setShengchanShuiniDesign(String shengchanShuiniDesign) {
        this.shengchanShuiniDesign = shengchanShuiniDesign;
    }

    public String getShengchanTongguolv475Avg() {
        return shengchanTongguolv475Avg;
    }

    public void setShengchanTongguolv475Avg(String shengchanTongguolv475Avg) {
        this.shengchanTongguolv475Avg = shengchanTongguolv475Avg;
    }

    public String getShengchanTongguolv475Max() {
        return shengchanTongguolv475Max;
    }

    public void setShengchanTongguolv475Max(String shengchanTongguolv475Max) {
        this.shengchanTongguolv475Max = shengchanTongguolv475Max;
    }

    public String getShengchanTongguolv475Min() {
        return shengchanTongguolv475Min;
    }

    public void setShengchanTongguolv475Min(String shengchanTongguolv475Min) {
        this.shengchanTongguolv475Min = shengchanTongguolv475Min;
    }

    public String getShengchanTongguolv475Bianyi() {
        return shengchanTongguolv475Bianyi;
    }

    public void setShengchanTongguolv475Bianyi(String shengchanTongguolv475Bianyi) {
        this.shengchanTongguolv475Bianyi = shengchanTongguolv475Bianyi;
    }

    public String getShengchanTongguolv236Avg() {
        return shengchanTongguolv236Avg;
    }

    public void setShengchanTongguolv236Avg(String shengchanTongguolv236Avg) {
        this.shengchanTongguolv236Avg = shengchanTongguolv236Avg;
    }

    public String getShengchanTongguolv236Max() {
        return shengchanTongguolv236Max;
    }

    public void setShengchanTongguolv236Max(String shengchanTongguolv236Max) {
        this.shengchanTongguolv236Max = shengchanTongguolv236Max;
    }

    public String getShengchanTongguolv236Min() {
        return shengchanTongguolv236Min;
    }

    public void setShengchanTongguolv236Min(String shengchanTongguolv236Min) {
        this.shengchanTongguolv236Min = shengchanTongguolv236Min;
    }

    public String getShengchanTongguolv236Bianyi() {
        return shengchanTongguolv236Bianyi;
    }

    public void setShengchanTongguolv236Bianyi(String shengchanTongguolv236Bianyi) {
        this.shengchanTongguolv236Bianyi = shengchanTongguolv236Bianyi;
    }

    public String getShengchanTongguolv0075Avg() {
        return shengchanTongguolv0075Avg;
    }

    public void setShengchanTongguolv0075Avg(String shengchanTongguolv0075Avg) {
        this.shengchanTongguolv0075Avg = shengchanTongguolv0075Avg;
    }

    public String getShengchanTongguolv0075Max() {
        return shengchanTongguolv0075Max;
    }

    public void setShengchanTongguolv0075Max(String shengchanTongguolv0075Max) {
        this.shengchanTongguolv0075Max = shengchanTongguolv0075Max;
    }

    public String getShengchanTongguolv0075Min() {
        return shengchanTongguolv0075Min;
    }

    public void setShengchanTongguolv0075Min(String shengchanTongguolv0075Min) {
        this.shengchanTongguolv0075Min = shengchanTongguolv0075Min;
    }

    public String getShengchanTongguolv0075Bianyi() {
        return shengchanTongguolv0075Bianyi;
    }

    public void setShengchanTongguolv0075Bianyi(String shengchanTongguolv0075Bianyi) {
        this.shengchanTongguolv0075Bianyi = shengchanTongguolv0075Bianyi;
    }

    public String getShengchan475Design() {
        return shengchan475Design;
    }

    public void setShengchan475Design(String shengchan475Design) {
        this.shengchan475Design = shengchan475Design;
    }

    /**
     * Returns the stored 475 difference, which does not change if shengchan475Avg or
     * shengchan475Design is set later.
     */
    public String getShengchan475Diff() {
        return shengchan475Diff;
    }

    public void setShengchan475Diff(String shengchan475Diff) {
        this.shengchan475Diff = shengchan475Diff;
    }

    public String getShengchan236Design() {
        return shengchan236Design;
    }

    public void setShengchan236Design(String shengchan236Design) {
        this.shengchan236Design = shengchan236Design;
    }

    public String getShengchan236Diff() {
        return shengchan236Diff;
    }

    public void setShengchan236Diff(String shengchan236Diff) {
        this.shengchan236Diff = shengchan236Diff;
    }

    public String getShengchan0075Design() {
        return shengchan0075Design;
    }

    public void setShengchan0075Design(String shengchan0075Design) {
        this.shengchan0075Design = shengchan0075Design;
    }

    public String getShengchan0075Diff() {
        return shengchan0075Diff;
    }

    public void setShengchan0075Diff(String shengchan0075Diff) {
        this.shengchan0075Diff = shengchan0075Diff;
    }

    /**
     * This is the shengchan475Avg field, not shengchanTongguolv475Avg; the two accessors read
     * different fields.
     */
    public String getShengchan475Avg() {
        return shengchan475Avg;
    }

    public void setShengchan475Avg(String shengchan475Avg) {
        this.shengchan475Avg = shengchan475Avg;
    }

    public String getShengchan236Avg() {
        return shengchan236Avg;
    }

    public void setShengchan236Avg(String shengchan236Avg) {
        this.shengchan236Avg = shengchan236Avg;
    }

    public String getShengchan0075Avg() {
        return shengchan0075Avg;
    }

    public void setShengchan0075Avg(String shengchan0075Avg) {
        this.shengchan0075Avg = shengchan0075Avg;
    }

    public String getBiaoduanname() {
        return biaoduanname;
    }

    public void setBiaoduanname(String biaoduanname) {
        this.biaoduanname = biaoduanname;
    }

    public String getBanhezhanname() {
        return banhezhanname;
    }

    public void setBanhezhanname(String banhezhanname) {
        this.banhezhanname = banhezhanname;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    /**
     * Only currenttimestr is returned here; currenttime is left as it is, whatever it holds.
     */
    public String getCurrenttimestr() {
        return currenttimestr;
    }

    public void setCurrenttimestr(String currenttimestr) {
        this.currenttimestr = currenttimestr;
    }

    public String getStarttimestr() {
        return starttimestr;
    }

    public void setStarttimestr(String starttimestr) {
        this.starttimestr = starttimestr;
    }

    public String getEndtimestr() {
        return endtimestr;
    }

    public void setEndtimestr(String endtimestr) {
        this.endtimestr = endtimestr;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getShebeiid() {
        return shebeiid;
    }

    public void setShebeiid(String shebeiid) {
        this.shebeiid = shebeiid;
    }

    /**
     * Returns the device name on its own; changing shebeiid through its setter leaves this value
     * as it was.
     */
    public String getShebeiname() {
        return shebeiname;
    }

    public void setShebeiname(String shebeiname) {
        this.shebeiname = shebeiname;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Any caller of getObjectName receives null from this bean, so code that uses the result must
     * handle null.
     */
    @Override
    public String getObjectName() {
        return null;
    }
}
