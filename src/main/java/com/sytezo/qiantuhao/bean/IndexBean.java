/*
 * Holds one response's content as plain mutable data. The content is a single First record, a tip
 * string, lists of icon, Banner, TjblistBean and TopTcrBean entries, and one FocusAdBean, each
 * reached through a matching getter and setter. The nested static classes carry no logic: every
 * getter returns the stored field as it is and every setter overwrites it with whatever it is
 * passed. Reference fields stay null and primitive fields stay zero or false until something calls
 * the setter. Lists and nested objects are handed out by reference, so all callers share them.
 */
package com.sytezo.qiantuhao.bean;

import java.util.List;

/**
 * Extends ResponseBaseBean, so whatever that base class declares travels with these fields;
 * nothing here overrides or calls into it. Every top-level field below is a reference type, so a
 * newly constructed instance returns null from each of these getters until the matching setter has
 * run.
 */
public class IndexBean extends ResponseBaseBean {


    /**
     * A single record rather than a list. Its class repeats many keys of TjblistBean but declares
     * them with some different types (is_hot is an int here, a boolean there), so one cannot be
     * assigned to the other or handled by a shared helper without converting field by field.
     */
    private First first;
    private String tip;
    /**
     * HomeIconBean and BottomIconBean declare the same three text fields but are distinct classes,
     * so a List<HomeIconBean> cannot be passed where a List<BottomIconBean> is expected; moving
     * entries between them means copying each element.
     */
    private List<HomeIconBean> home_icon;
    private List<BottomIconBean> bottom_icon;
    private List<Banner> banner;
    /**
     * Uses the same Banner element type as banner, so code written to read one list also reads the
     * other. The two lists are still separate references: either can be null or empty on its own,
     * and their lengths need not match.
     */
    private List<Banner> flash_adv;
    /**
     * Each element carries its own nested TagsBean and JiangliBeanX types, which are distinct from
     * the outer TagsBean and from First.JiangliBean even though their fields match.
     */
    private List<TjblistBean> tjblist;
    private List<TopTcrBean> top_tcr;

    /**
     * A single object rather than a list; it stays null when nothing sets it, so any read of its
     * fields has to check for null first.
     */
    private FocusAdBean focus_ad;

    /**
     * Returns the same First instance on each call, so changes made through the returned object
     * alter the data this bean holds for every later reader.
     */
    public First getFirst() {
        return first;
    }

    public void setFirst(First first) {
        this.first = first;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    /**
     * Returns the stored list itself rather than a copy: adding or removing entries through the
     * result changes what every later call sees. The result is null until setHome_icon has been
     * given a list.
     */
    public List<HomeIconBean> getHome_icon() {
        return home_icon;
    }

    /**
     * Keeps the reference it is passed, so later changes the caller makes to that list show
     * through this bean. Passing null clears the field, and getHome_icon then returns null.
     */
    public void setHome_icon(List<HomeIconBean> home_icon) {
        this.home_icon = home_icon;
    }

    public List<BottomIconBean> getBottom_icon() {
        return bottom_icon;
    }

    public void setBottom_icon(List<BottomIconBean> bottom_icon) {
        this.bottom_icon = bottom_icon;
    }

    /**
     * Same sharing rule as the other list getters: the returned list is the stored one, and an
     * empty list and null are kept apart, so callers must handle both.
     */
    public List<Banner> getBanner() {
        return banner;
    }

    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    public List<Banner> getFlash_adv() {
        return flash_adv;
    }

    public void setFlash_adv(List<Banner> flash_adv) {
        this.flash_adv = flash_adv;
    }

    public List<TjblistBean> getTjblist() {
        return tjblist;
    }

    public void setTjblist(List<TjblistBean> tjblist) {
        this.tjblist = tjblist;
    }

    public List<TopTcrBean> getTop_tcr() {
        return top_tcr;
    }

    public void setTop_tcr(List<TopTcrBean> top_tcr) {
        this.top_tcr = top_tcr;
    }

    /**
     * Returns null when focus_ad was never set; read open, img or the size fields only after
     * checking for that.
     */
    public FocusAdBean getFocus_ad() {
        return focus_ad;
    }

    public void setFocus_ad(FocusAdBean focus_ad) {
        this.focus_ad = focus_ad;
    }

    /**
     * Describes one item almost entirely in String fields. Numeric-looking data such as
     * borrow_apr, account and tender_account_min is kept as text, so it can be shown as received
     * but needs an explicit parse before any arithmetic. is_hot is the only primitive field, and
     * jiangli and tags are the only nested objects.
     */
    public static class First {

        private String first_icon;
        /**
         * Declared as an int here but as a boolean in TjblistBean, with getIs_hot here versus
         * isIs_hot there. Code handling both types has to treat this flag separately, and an unset
         * value reads as 0.
         */
        private int is_hot;
        private String aprb;
        private String bid;
        private String name;
        private String flag;
        private String pflag;
        private String borrow_jiangli;
        private String borrow_period;
        /**
         * Held as text. Double.parseDouble("8.5") yields 8.5, but the same call throws
         * NumberFormatException for text such as "abc" and NullPointerException when the field was
         * never set, so conversion needs to guard both cases.
         */
        private String borrow_apr;
        /**
         * apr_B and apr_A sit beside borrow_apr and aprb as four independent strings; nothing in
         * this class derives one from another or keeps them consistent.
         */
        private String apr_B;
        private String apr_A;
        private String area;
        private String city;
        private String cname;
        private String verify_time;
        private String account;
        private String bun;
        private String diya_type;
        private String tender_num;
        private String hits;
        private String reverify_time;
        private String tender_times;
        /**
         * borrow_account_yes, borrow_account_wait and borrow_account_scale are independent
         * strings. Nothing here keeps them consistent with each other or with account, so a caller
         * that derives one from the others must do its own parsing and checks.
         */
        private String borrow_account_yes;
        private String borrow_account_wait;
        private String borrow_account_scale;
        private String borrow_times;
        private String status;
        private JiangliBean jiangli;
        private String borrow_jiangli_per;
        private String time_h;
        private String bimg;
        private String ispassword;
        private String days;
        private String isyuqid;
        private String isxs;
        private String uid;
        private String borrow_style;
        /**
         * tender_account_min and tender_account_max are set separately and never compared. A
         * minimum of "100" with a maximum of "50", or text that does not parse as a number, passes
         * through unchanged.
         */
        private String tender_account_min;
        private String tender_account_max;
        private String dj_bzj;
        private String dj_sq;
        private String attrv;
        private String autorepay;
        private String fs_money;
        private String province;
        private String classify;

        /**
         * Inside First, TagsBean resolves to IndexBean.TagsBean, declared further down, not to the
         * class nested in TjblistBean. Tag lists from First and from TjblistBean entries therefore
         * hold different element types, although both have tag_name and color.
         */
        private List<TagsBean> tags;

        public String getPflag() {
            return pflag;
        }

        public void setPflag(String pflag) {
            this.pflag = pflag;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getBorrow_jiangli() {
            return borrow_jiangli;
        }

        public void setBorrow_jiangli(String borrow_jiangli) {
            this.borrow_jiangli = borrow_jiangli;
        }

        public String getBorrow_period() {
            return borrow_period;
        }

        public void setBorrow_period(String borrow_period) {
            this.borrow_period = borrow_period;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getBorrow_apr() {
            return borrow_apr;
        }

        public void setBorrow_apr(String borrow_apr) {
            this.borrow_apr = borrow_apr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBorrow_style() {
            return borrow_style;
        }

        public void setBorrow_style(String borrow_style) {
            this.borrow_style = borrow_style;
        }

        public String getReverify_time() {
            return reverify_time;
        }

        public void setReverify_time(String reverify_time) {
            this.reverify_time = reverify_time;
        }

        public String getTender_account_min() {
            return tender_account_min;
        }

        public void setTender_account_min(String tender_account_min) {
            this.tender_account_min = tender_account_min;
        }

        public String getTender_account_max() {
            return tender_account_max;
        }

        public void setTender_account_max(String tender_account_max) {
            this.tender_account_max = tender_account_max;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getTender_num() {
            return tender_num;
        }

        public void setTender_num(String tender_num) {
            this.tender_num = tender_num;
        }

        public String getTender_times() {
            return tender_times;
        }

        public void setTender_times(String tender_times) {
            this.tender_times = tender_times;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getTime_h() {
            return time_h;
        }

        public void setTime_h(String time_h) {
            this.time_h = time_h;
        }

        public String getBorrow_account_yes() {
            return borrow_account_yes;
        }

        public void setBorrow_account_yes(String borrow_account_yes) {
            this.borrow_account_yes = borrow_account_yes;
        }

        public String getBorrow_account_wait() {
            return borrow_account_wait;
        }

        public void setBorrow_account_wait(String borrow_account_wait) {
            this.borrow_account_wait = borrow_account_wait;
        }

        public String getBorrow_account_scale() {
            return borrow_account_scale;
        }

        public void setBorrow_account_scale(String borrow_account_scale) {
            this.borrow_account_scale = borrow_account_scale;
        }

        public String getBorrow_times() {
            return borrow_times;
        }

        public void setBorrow_times(String borrow_times) {
            this.borrow_times = borrow_times;
        }

        public String getDj_bzj() {
            return dj_bzj;
        }

        public void setDj_bzj(String dj_bzj) {
            this.dj_bzj = dj_bzj;
        }

        public String getDj_sq() {
            return dj_sq;
        }

        public void setDj_sq(String dj_sq) {
            this.dj_sq = dj_sq;
        }

        public String getAttrv() {
            return attrv;
        }

        public void setAttrv(String attrv) {
            this.attrv = attrv;
        }

        public String getAutorepay() {
            return autorepay;
        }

        public void setAutorepay(String autorepay) {
            this.autorepay = autorepay;
        }

        public String getFs_money() {
            return fs_money;
        }

        public void setFs_money(String fs_money) {
            this.fs_money = fs_money;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBun() {
            return bun;
        }

        public void setBun(String bun) {
            this.bun = bun;
        }

        public String getBimg() {
            return bimg;
        }

        public void setBimg(String bimg) {
            this.bimg = bimg;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getIspassword() {
            return ispassword;
        }

        public void setIspassword(String ispassword) {
            this.ispassword = ispassword;
        }

        public String getIsyuqid() {
            return isyuqid;
        }

        public void setIsyuqid(String isyuqid) {
            this.isyuqid = isyuqid;
        }

        public String getIsxs() {
            return isxs;
        }

        public void setIsxs(String isxs) {
            this.isxs = isxs;
        }

        public String getDiya_type() {
            return diya_type;
        }

        public void setDiya_type(String diya_type) {
            this.diya_type = diya_type;
        }

        public String getAprb() {
            return aprb;
        }

        public void setAprb(String aprb) {
            this.aprb = aprb;
        }

        /**
         * Returns 0 when the field was never set, because int fields default to zero, so a caller
         * cannot tell an explicit 0 from an absent value.
         */
        public int getIs_hot() {
            return is_hot;
        }

        public void setIs_hot(int is_hot) {
            this.is_hot = is_hot;
        }

        public String getBorrow_jiangli_per() {
            return borrow_jiangli_per;
        }

        public void setBorrow_jiangli_per(String borrow_jiangli_per) {
            this.borrow_jiangli_per = borrow_jiangli_per;
        }

        /**
         * Returns the nested object itself, so changing m or s through it changes this record.
         * Null until setJiangli runs.
         */
        public JiangliBean getJiangli() {
            return jiangli;
        }

        public void setJiangli(JiangliBean jiangli) {
            this.jiangli = jiangli;
        }

        /**
         * Returns the stored list of IndexBean.TagsBean by reference; it is null until setTags is
         * called, and it is separate from any TjblistBean entry's tags.
         */
        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String getApr_B() {
            return apr_B;
        }

        public void setApr_B(String apr_B) {
            this.apr_B = apr_B;
        }

        public String getApr_A() {
            return apr_A;
        }

        public void setApr_A(String apr_A) {
            this.apr_A = apr_A;
        }

        public String getFirst_icon() {
            return first_icon;
        }

        public void setFirst_icon(String first_icon) {
            this.first_icon = first_icon;
        }

        /**
         * Pairs a text field m with an int s; s reads 0 when never set while m stays null.
         * JiangliBeanX inside TjblistBean has the same two fields but is a different class, so an
         * instance of one cannot stand in for the other.
         */
        public static class JiangliBean {
            /**
             * m : 0.00
             * s : 0
             */

            private String m;
            private int s;

            public int getS() {
                return s;
            }

            public void setS(int s) {
                this.s = s;
            }

            public String getM() {
                return m;
            }

            public void setM(String m) {
                this.m = m;
            }
        }
    }


    /**
     * Three text fields, each null until set. Nothing checks that img or url hold well-formed
     * values, so whatever consumes them must cope with null or malformed text.
     */
    public static class HomeIconBean {
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Same fields and accessors as HomeIconBean but a separate class, so editing one leaves the
     * other unchanged.
     */
    public static class BottomIconBean {
        private String title;
        private String img;
        private String url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Serves as the element type of both the banner and flash_adv lists, so a field added here
     * appears in elements of both. Unlike the icon classes it also has id and flag, and it names
     * its image field img_url rather than img.
     */
    public static class Banner {
        private String id;
        private String img_url;
        private String title;
        private String url;
        private String flag;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }
    }

    /**
     * One entry of the tjblist list. It repeats most of First's fields and adds others such as
     * bun2, lefttime, _golefttime, sreverify_time, opentime and isAssign, mixing String, int,
     * long, boolean and Object types. Its nested TagsBean and JiangliBeanX are the ones meant
     * whenever those names appear unqualified inside this class.
     */
    public static class TjblistBean {

        private String days;
        private String account;
        private String fs_money;
        /**
         * An int that defaults to 0 when absent. setLefttime takes a parameter spelled leftTime
         * but writes this lower-case field.
         */
        private int lefttime;
        private String borrow_style;
        private String bun;
        private String bun2;
        private String provincecityarea;
        private String borrow_stylename;
        private String time_h;
        private String infonum;
        private String borrow_account_wait;
        private String borrow_account_yes;
        private String borrow_account_scale;
        private String borrow_times;

        private int is_max_apr;
        private String borrow_period;
        private String hits;
        private String status;
        private String borrow_apr_show;
        private String borrow_jiangli_per;
        private String tender_num;
        private String bid;
        private int isapp;
        private String aprb;
        private String app_tag;
        private String state_ex;
        private String verify_time;
        private String isxs;
        private String classify2;
        private String cname;
        private String strflag;
        private String flagname;
        private String borrow_jiangli;
        /**
         * A separate int from lefttime, reached through get_golefttime and set_golefttime, which
         * keep the leading underscore. Nothing here keeps the two values in step.
         */
        private int _golefttime;
        private String reverify_time;
        private String sent_ancun;
        /**
         * A long kept beside the String reverify_time. The two are set independently, so a caller
         * may find one filled and the other still at 0 or null.
         */
        private long sreverify_time;
        private String tend_jiangli_type;
        private String dj_sq;
        private JiangliBeanX jiangli;
        private String uid;
        /**
         * A boolean here, unlike First's int is_hot. It reads false when never set, and its getter
         * is isIs_hot rather than getIs_hot.
         */
        private boolean is_hot;
        private String apr_A;
        private String area;
        private String flag;
        private String tender_account_min;
        private String city;
        private String province;
        private String v_borrow_period;
        private String ispassword;
        private String attrv;
        private String autorepay;
        private String borrow_apr;
        private String apr_B;
        private String isyuqid;
        private String bimg;
        private String classify;
        private String name;
        /**
         * opentime, repay_id and repay_id_last are declared as Object, so they keep whatever
         * runtime type the setter receives. A caller must test with instanceof before casting,
         * because a cast to the wrong type throws ClassCastException.
         */
        private Object opentime;
        private Object repay_id;
        private Object repay_id_last;
        private String dj_bzj;
        private String pflag;
        private String borrow_valid_time;
        /**
         * Reached through isIsAssign and setIsAssign; false until set.
         */
        private boolean isAssign;
        /**
         * Its element type is the TagsBean nested inside this class, not IndexBean.TagsBean, so
         * this list cannot be assigned to First's tags field.
         */
        private List<TagsBean> tags;

        /**
         * Reads a field declared just below it. Java lets fields and methods appear in any order
         * within a class, so the position changes nothing about how this works.
         */
        public String getDiya_type() {
            return diya_type;
        }

        public void setDiya_type(String diya_type) {
            this.diya_type = diya_type;
        }

        private String diya_type;

        public String getPflag() {
            return pflag;
        }

        public void setPflag(String pflag) {
            this.pflag = pflag;
        }

        public String getTender_num() {
            return tender_num;
        }

        public void setTender_num(String tender_num) {
            this.tender_num = tender_num;
        }

        public String getTender_times() {
            return tender_times;
        }

        public void setTender_times(String tender_times) {
            this.tender_times = tender_times;
        }

        /**
         * tender_times and tender_account_max are declared here among the accessors rather than
         * with the other fields. They still start as null and are the fields read by
         * getTender_times and getTender_account_max.
         */
        private String tender_times;
        private String tender_account_max;

        public boolean isIsAssign() {
            return isAssign;
        }

        public void setIsAssign(boolean isAssign) {
            this.isAssign = isAssign;
        }

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getBid() {
            return bid;
        }

        public void setBid(String bid) {
            this.bid = bid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getBorrow_jiangli() {
            return borrow_jiangli;
        }

        public void setBorrow_jiangli(String borrow_jiangli) {
            this.borrow_jiangli = borrow_jiangli;
        }

        public String getBorrow_period() {
            return borrow_period;
        }

        public void setBorrow_period(String borrow_period) {
            this.borrow_period = borrow_period;
        }

        public String getTend_jiangli_type() {
            return tend_jiangli_type;
        }

        public void setTend_jiangli_type(String tend_jiangli_type) {
            this.tend_jiangli_type = tend_jiangli_type;
        }

        public String getBorrow_valid_time() {
            return borrow_valid_time;
        }

        public void setBorrow_valid_time(String borrow_valid_time) {
            this.borrow_valid_time = borrow_valid_time;
        }

        public String getInfonum() {
            return infonum;
        }

        public void setInfonum(String infonum) {
            this.infonum = infonum;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getVerify_time() {
            return verify_time;
        }

        public void setVerify_time(String verify_time) {
            this.verify_time = verify_time;
        }

        public String getBorrow_apr() {
            return borrow_apr;
        }

        public void setBorrow_apr(String borrow_apr) {
            this.borrow_apr = borrow_apr;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getBorrow_style() {
            return borrow_style;
        }

        public void setBorrow_style(String borrow_style) {
            this.borrow_style = borrow_style;
        }

        public String getReverify_time() {
            return reverify_time;
        }

        public void setReverify_time(String reverify_time) {
            this.reverify_time = reverify_time;
        }

        public String getTender_account_min() {
            return tender_account_min;
        }

        public void setTender_account_min(String tender_account_min) {
            this.tender_account_min = tender_account_min;
        }

        public String getTender_account_max() {
            return tender_account_max;
        }

        public void setTender_account_max(String tender_account_max) {
            this.tender_account_max = tender_account_max;
        }

        public String getClassify() {
            return classify;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public String getHits() {
            return hits;
        }

        public void setHits(String hits) {
            this.hits = hits;
        }

        public String getTime_h() {
            return time_h;
        }

        public void setTime_h(String time_h) {
            this.time_h = time_h;
        }

        public String getBorrow_account_yes() {
            return borrow_account_yes;
        }

        public void setBorrow_account_yes(String borrow_account_yes) {
            this.borrow_account_yes = borrow_account_yes;
        }

        public String getBorrow_account_wait() {
            return borrow_account_wait;
        }

        public void setBorrow_account_wait(String borrow_account_wait) {
            this.borrow_account_wait = borrow_account_wait;
        }

        public String getBorrow_account_scale() {
            return borrow_account_scale;
        }

        public void setBorrow_account_scale(String borrow_account_scale) {
            this.borrow_account_scale = borrow_account_scale;
        }

        public String getBorrow_times() {
            return borrow_times;
        }

        public void setBorrow_times(String borrow_times) {
            this.borrow_times = borrow_times;
        }

        public String getDj_bzj() {
            return dj_bzj;
        }

        public void setDj_bzj(String dj_bzj) {
            this.dj_bzj = dj_bzj;
        }

        public String getDj_sq() {
            return dj_sq;
        }

        public void setDj_sq(String dj_sq) {
            this.dj_sq = dj_sq;
        }

        public String getAttrv() {
            return attrv;
        }

        public void setAttrv(String attrv) {
            this.attrv = attrv;
        }

        public String getAutorepay() {
            return autorepay;
        }

        public void setAutorepay(String autorepay) {
            this.autorepay = autorepay;
        }

        public String getFs_money() {
            return fs_money;
        }

        public void setFs_money(String fs_money) {
            this.fs_money = fs_money;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getBun() {
            return bun;
        }

        public void setBun(String bun) {
            this.bun = bun;
        }

        public String getBun2() {
            return bun2;
        }

        public void setBun2(String bun2) {
            this.bun2 = bun2;
        }

        public String getBimg() {
            return bimg;
        }

        public void setBimg(String bimg) {
            this.bimg = bimg;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getIspassword() {
            return ispassword;
        }

        public void setIspassword(String ispassword) {
            this.ispassword = ispassword;
        }

        public String getIsyuqid() {
            return isyuqid;
        }

        public void setIsyuqid(String isyuqid) {
            this.isyuqid = isyuqid;
        }

        public String getIsxs() {
            return isxs;
        }

        public void setIsxs(String isxs) {
            this.isxs = isxs;
        }

        /**
         * Returns the stored object as it is, or null; check its runtime type before using it as
         * anything more specific than Object.
         */
        public Object getRepay_id() {
            return repay_id;
        }

        public void setRepay_id(Object repay_id) {
            this.repay_id = repay_id;
        }

        public Object getRepay_id_last() {
            return repay_id_last;
        }

        public void setRepay_id_last(Object repay_id_last) {
            this.repay_id_last = repay_id_last;
        }

        public String getSent_ancun() {
            return sent_ancun;
        }

        public void setSent_ancun(String sent_ancun) {
            this.sent_ancun = sent_ancun;
        }

        public String getAprb() {
            return aprb;
        }

        public void setAprb(String aprb) {
            this.aprb = aprb;
        }

        public String getApp_tag() {
            return app_tag;
        }

        public void setApp_tag(String app_tag) {
            this.app_tag = app_tag;
        }

        public String getClassify2() {
            return classify2;
        }

        public void setClassify2(String classify2) {
            this.classify2 = classify2;
        }

        public String getStrflag() {
            return strflag;
        }

        public void setStrflag(String strflag) {
            this.strflag = strflag;
        }

        public String getV_borrow_period() {
            return v_borrow_period;
        }

        public void setV_borrow_period(String v_borrow_period) {
            this.v_borrow_period = v_borrow_period;
        }

        public String getProvincecityarea() {
            return provincecityarea;
        }

        public void setProvincecityarea(String provincecityarea) {
            this.provincecityarea = provincecityarea;
        }

        public String getState_ex() {
            return state_ex;
        }

        public void setState_ex(String state_ex) {
            this.state_ex = state_ex;
        }

        public String getBorrow_jiangli_per() {
            return borrow_jiangli_per;
        }

        public void setBorrow_jiangli_per(String borrow_jiangli_per) {
            this.borrow_jiangli_per = borrow_jiangli_per;
        }

        public JiangliBeanX getJiangli() {
            return jiangli;
        }

        public void setJiangli(JiangliBeanX jiangli) {
            this.jiangli = jiangli;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public void setTags(List<TagsBean> tags) {
            this.tags = tags;
        }

        public String getApr_B() {
            return apr_B;
        }

        public void setApr_B(String apr_B) {
            this.apr_B = apr_B;
        }

        public String getApr_A() {
            return apr_A;
        }

        public void setApr_A(String apr_A) {
            this.apr_A = apr_A;
        }

        public String getFlagname() {
            return flagname;
        }

        public void setFlagname(String flagname) {
            this.flagname = flagname;
        }

        public String getBorrow_stylename() {
            return borrow_stylename;
        }

        public void setBorrow_stylename(String borrow_stylename) {
            this.borrow_stylename = borrow_stylename;
        }

        /**
         * Returns 0 when never set, which cannot be told apart from an explicit 0; it is not
         * derived from the String reverify_time.
         */
        public long getSreverify_time() {
            return sreverify_time;
        }

        public void setSreverify_time(long sreverify_time) {
            this.sreverify_time = sreverify_time;
        }

        public boolean isIs_hot() {
            return is_hot;
        }

        public void setIs_hot(boolean is_hot) {
            this.is_hot = is_hot;
        }

        public int getLefttime() {
            return lefttime;
        }

        /**
         * The parameter name differs in case from the field; the assignment still goes to
         * lefttime, so get and set stay paired.
         */
        public void setLefttime(int leftTime) {
            this.lefttime = leftTime;
        }

        public int get_golefttime() {
            return _golefttime;
        }

        public void set_golefttime(int _golefttime) {
            this._golefttime = _golefttime;
        }

        public int getIsapp() {
            return isapp;
        }

        public void setIsapp(int isapp) {
            this.isapp = isapp;
        }

        /**
         * An int that reads 0 when absent, like isapp; neither is constrained to 0 or 1 here.
         */
        public int getIs_max_apr() {
            return is_max_apr;
        }

        public void setIs_max_apr(int is_max_apr) {
            this.is_max_apr = is_max_apr;
        }

        /**
         * A separate string from borrow_apr; setting one leaves the other untouched.
         */
        public String getBorrow_apr_show() {
            return borrow_apr_show;
        }

        public void setBorrow_apr_show(String borrow_apr_show) {
            this.borrow_apr_show = borrow_apr_show;
        }

        public Object getOpentime() {
            return opentime;
        }

        public void setOpentime(Object opentime) {
            this.opentime = opentime;
        }

        /**
         * Same two fields as the outer IndexBean.TagsBean but a distinct class. Code outside
         * TjblistBean must name it TjblistBean.TagsBean, and a list of it is not assignable to
         * List<IndexBean.TagsBean>.
         */
        public static class TagsBean {

            private String tag_name;
            private String color;

            public String getTag_name() {
                return tag_name;
            }

            public void setTag_name(String tag_name) {
                this.tag_name = tag_name;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * Mirrors First.JiangliBean field for field but is its own type, so converting between the
         * two means copying m and s one at a time.
         */
        public static class JiangliBeanX {
            /**
             * m : 0.00
             * s : 0
             */

            private String m;
            private int s;

            public int getS() {
                return s;
            }

            public void setS(int s) {
                this.s = s;
            }

            public String getM() {
                return m;
            }

            public void setM(String m) {
                this.m = m;
            }
        }

    }


    /**
     * Element type of First.tags. Both fields are unchecked text, so a color that is null or not
     * in the format its consumer expects has to be handled where it is applied.
     */
    public static class TagsBean {
        private String tag_name;
        private String color;

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }

    /**
     * Six text fields, each null until set. Values that look numeric, such as apr, are strings
     * here as well and need parsing before any comparison or sorting.
     */
    public static class TopTcrBean {

        private String time_h;
        private String nu;
        private String mobile;
        private String tze;
        private String apr;
        private String bname;

        public String getTime_h() {
            return time_h;
        }

        public void setTime_h(String time_h) {
            this.time_h = time_h;
        }

        public String getNu() {
            return nu;
        }

        public void setNu(String nu) {
            this.nu = nu;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getTze() {
            return tze;
        }

        public void setTze(String tze) {
            this.tze = tze;
        }

        public String getApr() {
            return apr;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        public String getBname() {
            return bname;
        }

        public void setBname(String bname) {
            this.bname = bname;
        }
    }

    /**
     * Holds an int open, a title, and two parallel sets of image fields: img, url, img_width and
     * img_height, and img_small, url_small, img_small_width and img_small_height. Nothing here
     * ties a size pair to its image or checks that either set is complete.
     */
    public static class FocusAdBean {

        /**
         * Reads 0 when never set, so an absent value looks the same as an explicit 0.
         */
        private int open;
        private String img;
        private String url;
        private String url_small;
        private String img_small;
        /**
         * Ints that are 0 unless set. Scaling by them needs care with integer division: with
         * img_height 300 and img_width 750, 300 / 750 gives 0, while 300 * 1080 / 750 gives 432.
         * An img_width of 0 makes the division throw ArithmeticException.
         */
        private int img_width;
        private int img_height;
        /**
         * The small pair is declared height before width, while the accessors come width first;
         * each setter writes only its own field, so passing values to the wrong one swaps the
         * ratio without any error.
         */
        private int img_small_height;
        private int img_small_width;
        private String title;

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getImg_width() {
            return img_width;
        }

        public void setImg_width(int img_width) {
            this.img_width = img_width;
        }

        public int getImg_height() {
            return img_height;
        }

        public void setImg_height(int img_height) {
            this.img_height = img_height;
        }

        public String getUrl_small() {
            return url_small;
        }

        public void setUrl_small(String url_small) {
            this.url_small = url_small;
        }

        public String getImg_small() {
            return img_small;
        }

        public void setImg_small(String img_small) {
            this.img_small = img_small;
        }

        public int getImg_small_width() {
            return img_small_width;
        }

        public void setImg_small_width(int img_small_width) {
            this.img_small_width = img_small_width;
        }

        public int getImg_small_height() {
            return img_small_height;
        }

        public void setImg_small_height(int img_small_height) {
            this.img_small_height = img_small_height;
        }

        /**
         * Null when never set, like the other String fields of this class.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
