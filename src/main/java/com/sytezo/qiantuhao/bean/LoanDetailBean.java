/*
 * Holds the details of one loan record as a response object: LoanDetailBean extends
 * ResponseBaseBean and owns one Item, and that Item owns one Jiangli. Almost every value is kept
 * as text, and each String field starts as "" so an unfilled value reads as an empty string, not
 * null. Item and Jiangli are inner, not static, classes, so an Item exists only alongside a
 * LoanDetailBean and a Jiangli only alongside an Item. Nothing here parses, checks or converts
 * values; reading and writing go through plain accessors.
 */
package com.sytezo.qiantuhao.bean;

public class LoanDetailBean extends ResponseBaseBean {

	/**
	 * Created eagerly, so getItem returns a usable Item even before any data is filled in; it is
	 * null only after setItem(null).
	 */
	private Item item = new Item();

	public Item getItem() {
		return item;
	}

	/**
	 * Keeps the given reference itself, replacing the default Item; later changes made through
	 * either reference are seen by both.
	 */
	public void setItem(Item item) {
		this.item = item;
	}

	/**
	 * Because Item is a non-static inner class, each instance holds a hidden reference to its
	 * LoanDetailBean, and building one outside this class takes the form bean.new Item().
	 */
	public class Item {
		/**
		 * Each String field below starts as "", so a getter returns an empty string for data never
		 * set; a setter given null replaces that default, and the getter then returns null.
		 */
		private String last_date = "";

		private String bid = "";
		private String uname = "";
		private String v_area = "";

		private String uid_kefu = "";
		private String marriage = "";
		private String education = "";
		private String sex = "";
		private String ishave = "";
		private String birthday = "";
		private String nation = "";
		private String regtime = "";
		private String real_status = "";
		private String score = "";
		private String days = "";
		private String name = "";
		private String bimg = "";
		private String flag = "";
		private String isapp = "";
		private String borrow_jiangli = "";
		private String borrow_jiangli_per = "";
		private String borrow_period = "";
		private String account = "";
		private String verify_time = "";
		/**
		 * Numbers such as this rate are kept as text; parse them before doing arithmetic or
		 * ordering, since String comparison goes character by character and ranks "10" below "9".
		 */
		private String borrow_apr = "";
		private String borrow_contents = "";
		private String status = "";
		private String uid = "";
		private String borrow_style = "";
		private String reverify_time = "";
		private String tender_num = "";
		private String tender_times = "";
		private String hits = "";

		private String time_h = "";
		/**
		 * These three amounts are separate strings; the bean neither derives one from another nor
		 * checks that they agree.
		 */
		private String borrow_account_yes = "";
		private String borrow_account_wait = "";
		private String borrow_account_scale = "";
		private String borrow_times = "";
		private String dj_bzj = "";
		private String dj_sq = "";
		private String province = "";

		private String city = "";
		private String area = "";
		private String bun = "";
		private String cname = "";
		private String ispassword = "";
		private String isyuqi = "";
		private String v_borrow_period = "";
		private String provincecityarea = "";
		private String flagname = "";
		private String borrow_stylename = "";
		private String sreverify_time = "";
		private String is_hot = "";
		/**
		 * The minimum and the maximum are stored independently and are never compared with each
		 * other here.
		 */
		private String tender_account_min = "";

		private String tender_account_max = "";
		/**
		 * 剩余时间
		 */
		private String lefttime = "";
		/**
		 * 剩余时间戳
		 */
		private String _golefttime = "";
		/**
		 * 是否是定向标
		 */
		private String isAssign = "";
		/**
		 * 是否有加息券
		 */
		private String yhj = "";
		/**
		 * 加息券码
		 */
		private String yhjma = "";
		/**
		 * 标的类型 T为信用标
		 */
		private String diya_type = "";
		/** 零元活动
		 * 是否是零元活动标 1是 0 不是
		 */
		private String zeroAnma = "";
		/** 
		 * 零元活动标 第一批，有奖励 
		 */
		private float apr_B = 0;
		/** 
		 * 零元活动标 第二批，有奖励 
		 */
		private float apr_A = 0;

		/**
		 * Returns the type code as received; no mapping to labels happens here.
		 */
		public String getDiya_type() {
			return diya_type;
		}

		public void setDiya_type(String diya_type) {
			this.diya_type = diya_type;
		}

		/**
		 * Returns the same object as the public jiangli field, so code may reach it through these
		 * accessors or through the field directly with the same effect.
		 */
		public Jiangli getJiangli() {
			return jiangli;
		}

		public void setJiangli(Jiangli jiangli) {
			this.jiangli = jiangli;
		}

		/**
		 * Sits after its accessors in the source, which has no effect: the initializer runs while
		 * the Item is being constructed, before getJiangli can be called on it.
		 */
		public Jiangli jiangli = new Jiangli();

		/**
		 * Inner class of Item with two text values that both default to ""; creating one outside
		 * Item takes item.new Jiangli().
		 */
		public class Jiangli {
			private String s = "";
			private String m = "";

			public String getS() {
				return s;
			}

			public void setS(String s) {
				this.s = s;
			}

			public String getM() {
				return m;
			}

			public void setM(String m) {
				this.m = m;
			}

		}

		/**
		 * From here on every accessor is a plain pass-through with no trimming, defaulting or
		 * format check, so values come back exactly as they were set.
		 */
		public String getLast_date() {
			return last_date;
		}

		public void setLast_date(String last_date) {
			this.last_date = last_date;
		}

		public String getBid() {
			return bid;
		}

		public void setBid(String bid) {
			this.bid = bid;
		}

		public String getUname() {
			return uname;
		}

		public void setUname(String uname) {
			this.uname = uname;
		}

		public String getV_area() {
			return v_area;
		}

		public void setV_area(String v_area) {
			this.v_area = v_area;
		}

		public String getUid_kefu() {
			return uid_kefu;
		}

		public void setUid_kefu(String uid_kefu) {
			this.uid_kefu = uid_kefu;
		}

		public String getMarriage() {
			return marriage;
		}

		public void setMarriage(String marriage) {
			this.marriage = marriage;
		}

		public String getEducation() {
			return education;
		}

		public void setEducation(String education) {
			this.education = education;
		}

		public String getSex() {
			return sex;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public String getIshave() {
			return ishave;
		}

		public void setIshave(String ishave) {
			this.ishave = ishave;
		}

		public String getBirthday() {
			return birthday;
		}

		public void setBirthday(String birthday) {
			this.birthday = birthday;
		}

		public String getNation() {
			return nation;
		}

		public void setNation(String nation) {
			this.nation = nation;
		}

		public String getRegtime() {
			return regtime;
		}

		public void setRegtime(String regtime) {
			this.regtime = regtime;
		}

		public String getReal_status() {
			return real_status;
		}

		public void setReal_status(String real_status) {
			this.real_status = real_status;
		}

		public String getScore() {
			return score;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public String getDays() {
			return days;
		}

		public void setDays(String days) {
			this.days = days;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getBimg() {
			return bimg;
		}

		public void setBimg(String bimg) {
			this.bimg = bimg;
		}

		public String getFlag() {
			return flag;
		}

		public void setFlag(String flag) {
			this.flag = flag;
		}

		public String getIsapp() {
			return isapp;
		}

		public void setIsapp(String isapp) {
			this.isapp = isapp;
		}

		public String getBorrow_jiangli() {
			return borrow_jiangli;
		}

		public void setBorrow_jiangli(String borrow_jiangli) {
			this.borrow_jiangli = borrow_jiangli;
		}

		public String getBorrow_jiangli_per() {
			return borrow_jiangli_per;
		}

		public void setBorrow_jiangli_per(String borrow_jiangli_per) {
			this.borrow_jiangli_per = borrow_jiangli_per;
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

		public String getBorrow_contents() {
			return borrow_contents;
		}

		public void setBorrow_contents(String borrow_contents) {
			this.borrow_contents = borrow_contents;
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

		public String getIsyuqi() {
			return isyuqi;
		}

		public void setIsyuqi(String isyuqi) {
			this.isyuqi = isyuqi;
		}

		public String getV_borrow_period() {
			return v_borrow_period;
		}

		public void setV_borrow_period(String v_borrow_period) {
			this.v_borrow_period = v_borrow_period;
		}

		/**
		 * Stored as its own field; nothing here builds it from province, city and area or updates
		 * it when those change, and the same holds for v_borrow_period, flagname, borrow_stylename
		 * and sreverify_time beside their similarly named fields.
		 */
		public String getProvincecityarea() {
			return provincecityarea;
		}

		public void setProvincecityarea(String provincecityarea) {
			this.provincecityarea = provincecityarea;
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

		public String getSreverify_time() {
			return sreverify_time;
		}

		public void setSreverify_time(String sreverify_time) {
			this.sreverify_time = sreverify_time;
		}

		public String getIs_hot() {
			return is_hot;
		}

		public void setIs_hot(String is_hot) {
			this.is_hot = is_hot;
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

		/**
		 * lefttime and _golefttime are set separately, so nothing keeps the two in step.
		 */
		public String getLefttime() {
			return lefttime;
		}

		public void setLefttime(String lefttime) {
			this.lefttime = lefttime;
		}

		/**
		 * The accessor name keeps the field's leading underscore, giving get_golefttime rather
		 * than getGolefttime; code that finds accessors by name must use this spelling.
		 */
		public String get_golefttime() {
			return _golefttime;
		}

		public void set_golefttime(String _golefttime) {
			this._golefttime = _golefttime;
		}

		/**
		 * Returned as text with no conversion to boolean, like the other flag-style fields here.
		 */
		public String getIsAssign() {
			return isAssign;
		}

		public void setIsAssign(String isAssign) {
			this.isAssign = isAssign;
		}

		public String getYhj() {
			return yhj;
		}

		public void setYhj(String yhj) {
			this.yhj = yhj;
		}

		/**
		 * Stored apart from yhj; setting one does not change or check the other.
		 */
		public String getYhjma() {
			return yhjma;
		}

		public void setYhjma(String yhjma) {
			this.yhjma = yhjma;
		}

		/**
		 * The flag is a String, so test it with "1".equals(getZeroAnma()); that form also copes
		 * with a null passed to the setter, where getZeroAnma().equals("1") would throw
		 * NullPointerException.
		 */
		public String getZeroAnma() {
			return zeroAnma;
		}

		public void setZeroAnma(String zeroAnma) {
			this.zeroAnma = zeroAnma;
		}

		/**
		 * Float fields start at 0, so an unset rate cannot be told apart from a real zero; float
		 * also holds decimals inexactly, e.g. 0.1f is stored as about 0.100000001.
		 */
		public float getApr_B() {
			return apr_B;
		}

		/**
		 * Accepts any float, including negative values and NaN; no range is enforced.
		 */
		public void setApr_B(float apr_B) {
			this.apr_B = apr_B;
		}

		/**
		 * Same rules as apr_B: it starts at 0 and is set with no range check.
		 */
		public float getApr_A() {
			return apr_A;
		}

		public void setApr_A(float apr_A) {
			this.apr_A = apr_A;
		}
		
	}

}
