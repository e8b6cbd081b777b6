/*
 * Holds one flat record of 95 text values as public String fields: a block of eleven system-wide
 * values, then groups that repeat once for each of the suffixes 1 through 4. A record is filled
 * either all at once through the positional constructor, or piece by piece through the setters or
 * direct field writes. It is read back through the getters, as a whole array through getArray, or
 * as one labelled line through toString. The declaration order of the fields is the order shared
 * by the constructor parameters, the getArray array and the toString text, so a field added,
 * removed or moved must be handled in all four places. No value is parsed, checked, trimmed or
 * converted anywhere; each String is stored and returned exactly as given, null included.
 */
package Declarations;

/**
 * The class has no invariants of its own: any field may be null, empty or hold any text at any
 * time, and nothing ties a minimum field to its matching maximum field, so comparisons such as min
 * not above max are left to callers.
 */
public class AdvEeprom_Data_Buffer
{
	/**
	 * Every field is public and has a plain getter and setter as well, so code elsewhere may read
	 * or write either way. The accessors add no checks, copying or side effects, so the two routes
	 * always see the same value.
	 */
	public String cycleCount;
	public String date;
	public String sysState;
	public String maxSysTmp;
	public String maxSysMpLoc;
	/**
	 * The next eleven declarations (cycleCount through errorState) are the only values without a
	 * numeric suffix. In getArray they occupy indexes 0 to 10, which is why the first suffixed
	 * field, sernumBat1, lands at index 11.
	 */
	public String minSysMp;
	public String minSysMpLoc;
	public String maxInPwr;
	public String maxOutPwr;
	public String avgOutPwr;
	public String errorState;
	/**
	 * From sernumBat1 to maxBvltBat4 there are fifteen groups of four, each listed in suffix order
	 * 1, 2, 3, 4. Group k, counted from 0, starts at getArray index 11 + 4k; for example
	 * minSocBat1 is the seventh group (k = 6), so it sits at 11 + 24 = 35 and minSocBat4 at 38.
	 */
	public String sernumBat1;
	public String sernumBat2;
	public String sernumBat3;
	public String sernumBat4;
	public String cyCntBat1;
	public String cyCntBat2;
	public String cyCntBat3;
	public String cyCntBat4;
	public String minRemBatCap1;
	public String minRemBatCap2;
	public String minRemBatCap3;
	public String minRemBatCap4;
	public String maxRemBatCap1;
	public String maxRemBatCap2;
	public String maxRemBatCap3;
	public String maxRemBatCap4;
	public String minFullBatCap1;
	public String minFullBatCap2;
	public String minFullBatCap3;
	public String minFullBatCap4;
	public String maxFullBatCap1;
	public String maxFullBatCap2;
	public String maxFullBatCap3;
	public String maxFullBatCap4;
	public String minSocBat1;
	public String minSocBat2;
	public String minSocBat3;
	public String minSocBat4;
	public String maxSocBat1;
	public String maxSocBat2;
	public String maxSocBat3;
	public String maxSocBat4;
	public String bqStatBat1;
	public String bqStatBat2;
	public String bqStatBat3;
	public String bqStatBat4;
	public String minTmpBat1;
	public String minTmpBat2;
	public String minTmpBat3;
	public String minTmpBat4;
	public String maxTmpBat1;
	public String maxTmpBat2;
	public String maxTmpBat3;
	public String maxTmpBat4;
	public String minCurrBat1;
	public String minCurrBat2;
	public String minCurrBat3;
	public String minCurrBat4;
	public String maxCurrBat1;
	public String maxCurrBat2;
	public String maxCurrBat3;
	public String maxCurrBat4;
	public String minBvltBat1;
	public String minBvltBat2;
	public String minBvltBat3;
	public String minBvltBat4;
	public String maxBvltBat1;
	public String maxBvltBat2;
	public String maxBvltBat3;
	public String maxBvltBat4;
	/**
	 * This block breaks the four-in-a-row pattern: each CellVlt value is immediately followed by
	 * its Loc partner with the same suffix, so the sixteen fields alternate value, Loc, value,
	 * Loc. With the block starting at index 71, minCellVltBat n is at 71 + 2(n - 1) and its Loc
	 * partner one higher; minCellVltBat3 is therefore at 75 and minCellVltLocBat3 at 76.
	 */
	public String minCellVltBat1;
	public String minCellVltLocBat1;
	public String minCellVltBat2;
	public String minCellVltLocBat2;
	public String minCellVltBat3;
	public String minCellVltLocBat3;
	public String minCellVltBat4;
	public String minCellVltLocBat4;
	/**
	 * The max half of the alternating block starts at index 79, eight places after the min half,
	 * following the same value-then-Loc rule; maxCellVltLocBat4 ends it at index 86.
	 */
	public String maxCellVltBat1;
	public String maxCellVltLocBat1;
	public String maxCellVltBat2;
	public String maxCellVltLocBat2;
	public String maxCellVltBat3;
	public String maxCellVltLocBat3;
	public String maxCellVltBat4;
	public String maxCellVltLocBat4;
	/**
	 * The last eight fields return to runs of four: oprnStatusBat1 to 4 take indexes 87 to 90 and
	 * errStatusBat1 to 4 take 91 to 94, the final slot of the 95-element array.
	 */
	public String oprnStatusBat1;
	public String oprnStatusBat2;
	public String oprnStatusBat3;
	public String oprnStatusBat4;
	public String errStatusBat1;
	public String errStatusBat2;
	public String errStatusBat3;
	public String errStatusBat4;
	
	/**
	 * Leaves all 95 fields null. A record built this way and never filled gives an array of 95
	 * nulls from getArray and a toString in which every value prints as the text null, so callers
	 * that fill fields selectively must expect null in the rest.
	 */
	public AdvEeprom_Data_Buffer(){
		
	}
	
	/**
	 * All 95 parameters share the type String, so the compiler cannot detect two arguments passed
	 * in swapped positions; callers must supply them in exactly the declaration order of the
	 * fields. The parameter list runs from cycleCount to errStatusBat4 and keeps the
	 * value-then-Loc alternation of the cell voltage block.
	 */
	public AdvEeprom_Data_Buffer(String cycleCount, String date, String sysState, String maxSysTmp, String maxSysMpLoc,
			String minSysMp, String minSysMpLoc, String maxInPwr, String maxOutPwr, String avgOutPwr, String errorState,
			String sernumBat1, String sernumBat2, String sernumBat3, String sernumBat4, String cyCntBat1,
			String cyCntBat2, String cyCntBat3, String cyCntBat4, String minRemBatCap1, String minRemBatCap2,
			String minRemBatCap3, String minRemBatCap4, String maxRemBatCap1, String maxRemBatCap2,
			String maxRemBatCap3, String maxRemBatCap4, String minFullBatCap1, String minFullBatCap2,
			String minFullBatCap3, String minFullBatCap4, String maxFullBatCap1, String maxFullBatCap2,
			String maxFullBatCap3, String maxFullBatCap4, String minSocBat1, String minSocBat2, String minSocBat3,
			String minSocBat4, String maxSocBat1, String maxSocBat2, String maxSocBat3, String maxSocBat4,
			String bqStatBat1, String bqStatBat2, String bqStatBat3, String bqStatBat4, String minTmpBat1,
			String minTmpBat2, String minTmpBat3, String minTmpBat4, String maxTmpBat1, String maxTmpBat2,
			String maxTmpBat3, String maxTmpBat4, String minCurrBat1, String minCurrBat2, String minCurrBat3,
			String minCurrBat4, String maxCurrBat1, String maxCurrBat2, String maxCurrBat3, String maxCurrBat4,
			String minBvltBat1, String minBvltBat2, String minBvltBat3, String minBvltBat4, String maxBvltBat1,
			String maxBvltBat2, String maxBvltBat3, String maxBvltBat4, String minCellVltBat1, String minCellVltLocBat1,
			String minCellVltBat2, String minCellVltLocBat2, String minCellVltBat3, String minCellVltLocBat3,
			String minCellVltBat4, String minCellVltLocBat4, String maxCellVltBat1, String maxCellVltLocBat1,
			String maxCellVltBat2, String maxCellVltLocBat2, String maxCellVltBat3, String maxCellVltLocBat3,
			String maxCellVltBat4, String maxCellVltLocBat4, String oprnStatusBat1, String oprnStatusBat2,
			String oprnStatusBat3, String oprnStatusBat4, String errStatusBat1, String errStatusBat2,
			String errStatusBat3, String errStatusBat4) {
		// Calls the Object constructor, which the compiler would insert anyway; it has no effect
		// on the fields.
		super();
		// Each parameter is stored by reference with no null check or copy. Since String is
		// immutable, a stored value cannot be altered afterwards by the caller, only replaced
		// through a setter or a direct field write.
		this.cycleCount = cycleCount;
		this.date = date;
		this.sysState = sysState;
		this.maxSysTmp = maxSysTmp;
		this.maxSysMpLoc = maxSysMpLoc;
		this.minSysMp = minSysMp;
		this.minSysMpLoc = minSysMpLoc;
		this.maxInPwr = maxInPwr;
		this.maxOutPwr = maxOutPwr;
		this.avgOutPwr = avgOutPwr;
		this.errorState = errorState;
		this.sernumBat1 = sernumBat1;
		this.sernumBat2 = sernumBat2;
		this.sernumBat3 = sernumBat3;
		this.sernumBat4 = sernumBat4;
		this.cyCntBat1 = cyCntBat1;
		this.cyCntBat2 = cyCntBat2;
		this.cyCntBat3 = cyCntBat3;
		this.cyCntBat4 = cyCntBat4;
		this.minRemBatCap1 = minRemBatCap1;
		this.minRemBatCap2 = minRemBatCap2;
		this.minRemBatCap3 = minRemBatCap3;
		this.minRemBatCap4 = minRemBatCap4;
		this.maxRemBatCap1 = maxRemBatCap1;
		this.maxRemBatCap2 = maxRemBatCap2;
		this.maxRemBatCap3 = maxRemBatCap3;
		this.maxRemBatCap4 = maxRemBatCap4;
		this.minFullBatCap1 = minFullBatCap1;
		this.minFullBatCap2 = minFullBatCap2;
		this.minFullBatCap3 = minFullBatCap3;
		this.minFullBatCap4 = minFullBatCap4;
		this.maxFullBatCap1 = maxFullBatCap1;
		this.maxFullBatCap2 = maxFullBatCap2;
		this.maxFullBatCap3 = maxFullBatCap3;
		this.maxFullBatCap4 = maxFullBatCap4;
		this.minSocBat1 = minSocBat1;
		this.minSocBat2 = minSocBat2;
		this.minSocBat3 = minSocBat3;
		this.minSocBat4 = minSocBat4;
		this.maxSocBat1 = maxSocBat1;
		this.maxSocBat2 = maxSocBat2;
		this.maxSocBat3 = maxSocBat3;
		this.maxSocBat4 = maxSocBat4;
		this.bqStatBat1 = bqStatBat1;
		this.bqStatBat2 = bqStatBat2;
		this.bqStatBat3 = bqStatBat3;
		this.bqStatBat4 = bqStatBat4;
		this.minTmpBat1 = minTmpBat1;
		this.minTmpBat2 = minTmpBat2;
		this.minTmpBat3 = minTmpBat3;
		this.minTmpBat4 = minTmpBat4;
		this.maxTmpBat1 = maxTmpBat1;
		this.maxTmpBat2 = maxTmpBat2;
		this.maxTmpBat3 = maxTmpBat3;
		this.maxTmpBat4 = maxTmpBat4;
		this.minCurrBat1 = minCurrBat1;
		this.minCurrBat2 = minCurrBat2;
		this.minCurrBat3 = minCurrBat3;
		this.minCurrBat4 = minCurrBat4;
		this.maxCurrBat1 = maxCurrBat1;
		this.maxCurrBat2 = maxCurrBat2;
		this.maxCurrBat3 = maxCurrBat3;
		this.maxCurrBat4 = maxCurrBat4;
		this.minBvltBat1 = minBvltBat1;
		this.minBvltBat2 = minBvltBat2;
		this.minBvltBat3 = minBvltBat3;
		this.minBvltBat4 = minBvltBat4;
		this.maxBvltBat1 = maxBvltBat1;
		this.maxBvltBat2 = maxBvltBat2;
		this.maxBvltBat3 = maxBvltBat3;
		this.maxBvltBat4 = maxBvltBat4;
		this.minCellVltBat1 = minCellVltBat1;
		this.minCellVltLocBat1 = minCellVltLocBat1;
		this.minCellVltBat2 = minCellVltBat2;
		this.minCellVltLocBat2 = minCellVltLocBat2;
		this.minCellVltBat3 = minCellVltBat3;
		this.minCellVltLocBat3 = minCellVltLocBat3;
		this.minCellVltBat4 = minCellVltBat4;
		this.minCellVltLocBat4 = minCellVltLocBat4;
		this.maxCellVltBat1 = maxCellVltBat1;
		this.maxCellVltLocBat1 = maxCellVltLocBat1;
		this.maxCellVltBat2 = maxCellVltBat2;
		this.maxCellVltLocBat2 = maxCellVltLocBat2;
		this.maxCellVltBat3 = maxCellVltBat3;
		this.maxCellVltLocBat3 = maxCellVltLocBat3;
		this.maxCellVltBat4 = maxCellVltBat4;
		this.maxCellVltLocBat4 = maxCellVltLocBat4;
		this.oprnStatusBat1 = oprnStatusBat1;
		this.oprnStatusBat2 = oprnStatusBat2;
		this.oprnStatusBat3 = oprnStatusBat3;
		this.oprnStatusBat4 = oprnStatusBat4;
		this.errStatusBat1 = errStatusBat1;
		this.errStatusBat2 = errStatusBat2;
		this.errStatusBat3 = errStatusBat3;
		this.errStatusBat4 = errStatusBat4;
	}
	
	/**
	 * Each getter returns the field as stored and each setter overwrites it unconditionally,
	 * accepting null or empty text. Calling a setter never touches any other field, so a record
	 * can end up partly filled.
	 */
	public String getCycleCount() {
		return cycleCount;
	}
	public void setCycleCount(String cycleCount) {
		this.cycleCount = cycleCount;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getSysState() {
		return sysState;
	}
	public void setSysState(String sysState) {
		this.sysState = sysState;
	}
	public String getMaxSysTmp() {
		return maxSysTmp;
	}
	public void setMaxSysTmp(String maxSysTmp) {
		this.maxSysTmp = maxSysTmp;
	}
	public String getMaxSysMpLoc() {
		return maxSysMpLoc;
	}
	public void setMaxSysMpLoc(String maxSysMpLoc) {
		this.maxSysMpLoc = maxSysMpLoc;
	}
	public String getMinSysMp() {
		return minSysMp;
	}
	public void setMinSysMp(String minSysMp) {
		this.minSysMp = minSysMp;
	}
	public String getMinSysMpLoc() {
		return minSysMpLoc;
	}
	public void setMinSysMpLoc(String minSysMpLoc) {
		this.minSysMpLoc = minSysMpLoc;
	}
	public String getMaxInPwr() {
		return maxInPwr;
	}
	public void setMaxInPwr(String maxInPwr) {
		this.maxInPwr = maxInPwr;
	}
	public String getMaxOutPwr() {
		return maxOutPwr;
	}
	public void setMaxOutPwr(String maxOutPwr) {
		this.maxOutPwr = maxOutPwr;
	}
	public String getAvgOutPwr() {
		return avgOutPwr;
	}
	public void setAvgOutPwr(String avgOutPwr) {
		this.avgOutPwr = avgOutPwr;
	}
	public String getErrorState() {
		return errorState;
	}
	public void setErrorState(String errorState) {
		this.errorState = errorState;
	}
	/**
	 * From here the accessors come in runs of four, one per suffix, in the same group order as the
	 * field declarations; a new group should follow the same layout so the accessors stay in step
	 * with getArray.
	 */
	public String getSernumBat1() {
		return sernumBat1;
	}
	public void setSernumBat1(String sernumBat1) {
		this.sernumBat1 = sernumBat1;
	}
	public String getSernumBat2() {
		return sernumBat2;
	}
	public void setSernumBat2(String sernumBat2) {
		this.sernumBat2 = sernumBat2;
	}
	public String getSernumBat3() {
		return sernumBat3;
	}
	public void setSernumBat3(String sernumBat3) {
		this.sernumBat3 = sernumBat3;
	}
	public String getSernumBat4() {
		return sernumBat4;
	}
	public void setSernumBat4(String sernumBat4) {
		this.sernumBat4 = sernumBat4;
	}
	public String getCyCntBat1() {
		return cyCntBat1;
	}
	public void setCyCntBat1(String cyCntBat1) {
		this.cyCntBat1 = cyCntBat1;
	}
	public String getCyCntBat2() {
		return cyCntBat2;
	}
	public void setCyCntBat2(String cyCntBat2) {
		this.cyCntBat2 = cyCntBat2;
	}
	public String getCyCntBat3() {
		return cyCntBat3;
	}
	public void setCyCntBat3(String cyCntBat3) {
		this.cyCntBat3 = cyCntBat3;
	}
	public String getCyCntBat4() {
		return cyCntBat4;
	}
	public void setCyCntBat4(String cyCntBat4) {
		this.cyCntBat4 = cyCntBat4;
	}
	/**
	 * The min and max accessors for the same group are independent. Setting a max value below the
	 * matching min value is accepted, because nothing compares them.
	 */
	public String getMinRemBatCap1() {
		return minRemBatCap1;
	}
	public void setMinRemBatCap1(String minRemBatCap1) {
		this.minRemBatCap1 = minRemBatCap1;
	}
	public String getMinRemBatCap2() {
		return minRemBatCap2;
	}
	public void setMinRemBatCap2(String minRemBatCap2) {
		this.minRemBatCap2 = minRemBatCap2;
	}
	public String getMinRemBatCap3() {
		return minRemBatCap3;
	}
	public void setMinRemBatCap3(String minRemBatCap3) {
		this.minRemBatCap3 = minRemBatCap3;
	}
	public String getMinRemBatCap4() {
		return minRemBatCap4;
	}
	public void setMinRemBatCap4(String minRemBatCap4) {
		this.minRemBatCap4 = minRemBatCap4;
	}
	public String getMaxRemBatCap1() {
		return maxRemBatCap1;
	}
	public void setMaxRemBatCap1(String maxRemBatCap1) {
		this.maxRemBatCap1 = maxRemBatCap1;
	}
	public String getMaxRemBatCap2() {
		return maxRemBatCap2;
	}
	public void setMaxRemBatCap2(String maxRemBatCap2) {
		this.maxRemBatCap2 = maxRemBatCap2;
	}
	public String getMaxRemBatCap3() {
		return maxRemBatCap3;
	}
	public void setMaxRemBatCap3(String maxRemBatCap3) {
		this.maxRemBatCap3 = maxRemBatCap3;
	}
	public String getMaxRemBatCap4() {
		return maxRemBatCap4;
	}
	public void setMaxRemBatCap4(String maxRemBatCap4) {
		this.maxRemBatCap4 = maxRemBatCap4;
	}
	public String getMinFullBatCap1() {
		return minFullBatCap1;
	}
	public void setMinFullBatCap1(String minFullBatCap1) {
		this.minFullBatCap1 = minFullBatCap1;
	}
	public String getMinFullBatCap2() {
		return minFullBatCap2;
	}
	public void setMinFullBatCap2(String minFullBatCap2) {
		this.minFullBatCap2 = minFullBatCap2;
	}
	public String getMinFullBatCap3() {
		return minFullBatCap3;
	}
	public void setMinFullBatCap3(String minFullBatCap3) {
		this.minFullBatCap3 = minFullBatCap3;
	}
	public String getMinFullBatCap4() {
		return minFullBatCap4;
	}
	public void setMinFullBatCap4(String minFullBatCap4) {
		this.minFullBatCap4 = minFullBatCap4;
	}
	public String getMaxFullBatCap1() {
		return maxFullBatCap1;
	}
	public void setMaxFullBatCap1(String maxFullBatCap1) {
		this.maxFullBatCap1 = maxFullBatCap1;
	}
	public String getMaxFullBatCap2() {
		return maxFullBatCap2;
	}
	public void setMaxFullBatCap2(String maxFullBatCap2) {
		this.maxFullBatCap2 = maxFullBatCap2;
	}
	public String getMaxFullBatCap3() {
		return maxFullBatCap3;
	}
	public void setMaxFullBatCap3(String maxFullBatCap3) {
		this.maxFullBatCap3 = maxFullBatCap3;
	}
	public String getMaxFullBatCap4() {
		return maxFullBatCap4;
	}
	public void setMaxFullBatCap4(String maxFullBatCap4) {
		this.maxFullBatCap4 = maxFullBatCap4;
	}
	public String getMinSocBat1() {
		return minSocBat1;
	}
	public void setMinSocBat1(String minSocBat1) {
		this.minSocBat1 = minSocBat1;
	}
	public String getMinSocBat2() {
		return minSocBat2;
	}
	public void setMinSocBat2(String minSocBat2) {
		this.minSocBat2 = minSocBat2;
	}
	public String getMinSocBat3() {
		return minSocBat3;
	}
	public void setMinSocBat3(String minSocBat3) {
		this.minSocBat3 = minSocBat3;
	}
	public String getMinSocBat4() {
		return minSocBat4;
	}
	public void setMinSocBat4(String minSocBat4) {
		this.minSocBat4 = minSocBat4;
	}
	public String getMaxSocBat1() {
		return maxSocBat1;
	}
	public void setMaxSocBat1(String maxSocBat1) {
		this.maxSocBat1 = maxSocBat1;
	}
	public String getMaxSocBat2() {
		return maxSocBat2;
	}
	public void setMaxSocBat2(String maxSocBat2) {
		this.maxSocBat2 = maxSocBat2;
	}
	public String getMaxSocBat3() {
		return maxSocBat3;
	}
	public void setMaxSocBat3(String maxSocBat3) {
		this.maxSocBat3 = maxSocBat3;
	}
	public String getMaxSocBat4() {
		return maxSocBat4;
	}
	public void setMaxSocBat4(String maxSocBat4) {
		this.maxSocBat4 = maxSocBat4;
	}
	/**
	 * Like every other field, the bqStat values are plain text here. Any meaning a caller gives
	 * their contents is decided outside this class.
	 */
	public String getBqStatBat1() {
		return bqStatBat1;
	}
	public void setBqStatBat1(String bqStatBat1) {
		this.bqStatBat1 = bqStatBat1;
	}
	public String getBqStatBat2() {
		return bqStatBat2;
	}
	public void setBqStatBat2(String bqStatBat2) {
		this.bqStatBat2 = bqStatBat2;
	}
	public String getBqStatBat3() {
		return bqStatBat3;
	}
	public void setBqStatBat3(String bqStatBat3) {
		this.bqStatBat3 = bqStatBat3;
	}
	public String getBqStatBat4() {
		return bqStatBat4;
	}
	public void setBqStatBat4(String bqStatBat4) {
		this.bqStatBat4 = bqStatBat4;
	}
	public String getMinTmpBat1() {
		return minTmpBat1;
	}
	public void setMinTmpBat1(String minTmpBat1) {
		this.minTmpBat1 = minTmpBat1;
	}
	public String getMinTmpBat2() {
		return minTmpBat2;
	}
	public void setMinTmpBat2(String minTmpBat2) {
		this.minTmpBat2 = minTmpBat2;
	}
	public String getMinTmpBat3() {
		return minTmpBat3;
	}
	public void setMinTmpBat3(String minTmpBat3) {
		this.minTmpBat3 = minTmpBat3;
	}
	public String getMinTmpBat4() {
		return minTmpBat4;
	}
	public void setMinTmpBat4(String minTmpBat4) {
		this.minTmpBat4 = minTmpBat4;
	}
	public String getMaxTmpBat1() {
		return maxTmpBat1;
	}
	public void setMaxTmpBat1(String maxTmpBat1) {
		this.maxTmpBat1 = maxTmpBat1;
	}
	public String getMaxTmpBat2() {
		return maxTmpBat2;
	}
	public void setMaxTmpBat2(String maxTmpBat2) {
		this.maxTmpBat2 = maxTmpBat2;
	}
	public String getMaxTmpBat3() {
		return maxTmpBat3;
	}
	public void setMaxTmpBat3(String maxTmpBat3) {
		this.maxTmpBat3 = maxTmpBat3;
	}
	public String getMaxTmpBat4() {
		return maxTmpBat4;
	}
	public void setMaxTmpBat4(String maxTmpBat4) {
		this.maxTmpBat4 = maxTmpBat4;
	}
	public String getMinCurrBat1() {
		return minCurrBat1;
	}
	public void setMinCurrBat1(String minCurrBat1) {
		this.minCurrBat1 = minCurrBat1;
	}
	public String getMinCurrBat2() {
		return minCurrBat2;
	}
	public void setMinCurrBat2(String minCurrBat2) {
		this.minCurrBat2 = minCurrBat2;
	}
	public String getMinCurrBat3() {
		return minCurrBat3;
	}
	public void setMinCurrBat3(String minCurrBat3) {
		this.minCurrBat3 = minCurrBat3;
	}
	public String getMinCurrBat4() {
		return minCurrBat4;
	}
	public void setMinCurrBat4(String minCurrBat4) {
		this.minCurrBat4 = minCurrBat4;
	}
	public String getMaxCurrBat1() {
		return maxCurrBat1;
	}
	public void setMaxCurrBat1(String maxCurrBat1) {
		this.maxCurrBat1 = maxCurrBat1;
	}
	public String getMaxCurrBat2() {
		return maxCurrBat2;
	}
	public void setMaxCurrBat2(String maxCurrBat2) {
		this.maxCurrBat2 = maxCurrBat2;
	}
	public String getMaxCurrBat3() {
		return maxCurrBat3;
	}
	public void setMaxCurrBat3(String maxCurrBat3) {
		this.maxCurrBat3 = maxCurrBat3;
	}
	public String getMaxCurrBat4() {
		return maxCurrBat4;
	}
	public void setMaxCurrBat4(String maxCurrBat4) {
		this.maxCurrBat4 = maxCurrBat4;
	}
	public String getMinBvltBat1() {
		return minBvltBat1;
	}
	public void setMinBvltBat1(String minBvltBat1) {
		this.minBvltBat1 = minBvltBat1;
	}
	public String getMinBvltBat2() {
		return minBvltBat2;
	}
	public void setMinBvltBat2(String minBvltBat2) {
		this.minBvltBat2 = minBvltBat2;
	}
	public String getMinBvltBat3() {
		return minBvltBat3;
	}
	public void setMinBvltBat3(String minBvltBat3) {
		this.minBvltBat3 = minBvltBat3;
	}
	public String getMinBvltBat4() {
		return minBvltBat4;
	}
	public void setMinBvltBat4(String minBvltBat4) {
		this.minBvltBat4 = minBvltBat4;
	}
	public String getMaxBvltBat1() {
		return maxBvltBat1;
	}
	public void setMaxBvltBat1(String maxBvltBat1) {
		this.maxBvltBat1 = maxBvltBat1;
	}
	public String getMaxBvltBat2() {
		return maxBvltBat2;
	}
	public void setMaxBvltBat2(String maxBvltBat2) {
		this.maxBvltBat2 = maxBvltBat2;
	}
	public String getMaxBvltBat3() {
		return maxBvltBat3;
	}
	public void setMaxBvltBat3(String maxBvltBat3) {
		this.maxBvltBat3 = maxBvltBat3;
	}
	public String getMaxBvltBat4() {
		return maxBvltBat4;
	}
	public void setMaxBvltBat4(String maxBvltBat4) {
		this.maxBvltBat4 = maxBvltBat4;
	}
	/**
	 * The cell voltage accessors alternate between a CellVlt value and its Loc partner, mirroring
	 * the field layout. A getter for suffix n returns only that suffix's field and never falls
	 * back to another suffix when its own is null.
	 */
	public String getMinCellVltBat1() {
		return minCellVltBat1;
	}
	public void setMinCellVltBat1(String minCellVltBat1) {
		this.minCellVltBat1 = minCellVltBat1;
	}
	public String getMinCellVltLocBat1() {
		return minCellVltLocBat1;
	}
	public void setMinCellVltLocBat1(String minCellVltLocBat1) {
		this.minCellVltLocBat1 = minCellVltLocBat1;
	}
	public String getMinCellVltBat2() {
		return minCellVltBat2;
	}
	public void setMinCellVltBat2(String minCellVltBat2) {
		this.minCellVltBat2 = minCellVltBat2;
	}
	public String getMinCellVltLocBat2() {
		return minCellVltLocBat2;
	}
	public void setMinCellVltLocBat2(String minCellVltLocBat2) {
		this.minCellVltLocBat2 = minCellVltLocBat2;
	}
	public String getMinCellVltBat3() {
		return minCellVltBat3;
	}
	public void setMinCellVltBat3(String minCellVltBat3) {
		this.minCellVltBat3 = minCellVltBat3;
	}
	public String getMinCellVltLocBat3() {
		return minCellVltLocBat3;
	}
	public void setMinCellVltLocBat3(String minCellVltLocBat3) {
		this.minCellVltLocBat3 = minCellVltLocBat3;
	}
	public String getMinCellVltBat4() {
		return minCellVltBat4;
	}
	public void setMinCellVltBat4(String minCellVltBat4) {
		this.minCellVltBat4 = minCellVltBat4;
	}
	public String getMinCellVltLocBat4() {
		return minCellVltLocBat4;
	}
	public void setMinCellVltLocBat4(String minCellVltLocBat4) {
		this.minCellVltLocBat4 = minCellVltLocBat4;
	}
	public String getMaxCellVltBat1() {
		return maxCellVltBat1;
	}
	public void setMaxCellVltBat1(String maxCellVltBat1) {
		this.maxCellVltBat1 = maxCellVltBat1;
	}
	public String getMaxCellVltLocBat1() {
		return maxCellVltLocBat1;
	}
	public void setMaxCellVltLocBat1(String maxCellVltLocBat1) {
		this.maxCellVltLocBat1 = maxCellVltLocBat1;
	}
	public String getMaxCellVltBat2() {
		return maxCellVltBat2;
	}
	public void setMaxCellVltBat2(String maxCellVltBat2) {
		this.maxCellVltBat2 = maxCellVltBat2;
	}
	public String getMaxCellVltLocBat2() {
		return maxCellVltLocBat2;
	}
	public void setMaxCellVltLocBat2(String maxCellVltLocBat2) {
		this.maxCellVltLocBat2 = maxCellVltLocBat2;
	}
	public String getMaxCellVltBat3() {
		return maxCellVltBat3;
	}
	public void setMaxCellVltBat3(String maxCellVltBat3) {
		this.maxCellVltBat3 = maxCellVltBat3;
	}
	public String getMaxCellVltLocBat3() {
		return maxCellVltLocBat3;
	}
	public void setMaxCellVltLocBat3(String maxCellVltLocBat3) {
		this.maxCellVltLocBat3 = maxCellVltLocBat3;
	}
	public String getMaxCellVltBat4() {
		return maxCellVltBat4;
	}
	public void setMaxCellVltBat4(String maxCellVltBat4) {
		this.maxCellVltBat4 = maxCellVltBat4;
	}
	public String getMaxCellVltLocBat4() {
		return maxCellVltLocBat4;
	}
	public void setMaxCellVltLocBat4(String maxCellVltLocBat4) {
		this.maxCellVltLocBat4 = maxCellVltLocBat4;
	}
	/**
	 * The oprnStatus and errStatus accessors close the record. errStatusBat4 is the last value in
	 * the constructor, in getArray and in toString.
	 */
	public String getOprnStatusBat1() {
		return oprnStatusBat1;
	}
	public void setOprnStatusBat1(String oprnStatusBat1) {
		this.oprnStatusBat1 = oprnStatusBat1;
	}
	public String getOprnStatusBat2() {
		return oprnStatusBat2;
	}
	public void setOprnStatusBat2(String oprnStatusBat2) {
		this.oprnStatusBat2 = oprnStatusBat2;
	}
	public String getOprnStatusBat3() {
		return oprnStatusBat3;
	}
	public void setOprnStatusBat3(String oprnStatusBat3) {
		this.oprnStatusBat3 = oprnStatusBat3;
	}
	public String getOprnStatusBat4() {
		return oprnStatusBat4;
	}
	public void setOprnStatusBat4(String oprnStatusBat4) {
		this.oprnStatusBat4 = oprnStatusBat4;
	}
	public String getErrStatusBat1() {
		return errStatusBat1;
	}
	public void setErrStatusBat1(String errStatusBat1) {
		this.errStatusBat1 = errStatusBat1;
	}
	public String getErrStatusBat2() {
		return errStatusBat2;
	}
	public void setErrStatusBat2(String errStatusBat2) {
		this.errStatusBat2 = errStatusBat2;
	}
	public String getErrStatusBat3() {
		return errStatusBat3;
	}
	public void setErrStatusBat3(String errStatusBat3) {
		this.errStatusBat3 = errStatusBat3;
	}
	public String getErrStatusBat4() {
		return errStatusBat4;
	}
	public void setErrStatusBat4(String errStatusBat4) {
		this.errStatusBat4 = errStatusBat4;
	}

	/**
	 * Gathers all 95 fields into a new array in declaration order, so callers can walk the record
	 * by position, for example to write it as one row. Worked positions: index 0 is cycleCount, 10
	 * is errorState, 11 is sernumBat1, 71 is minCellVltBat1, 79 is maxCellVltBat1 and 94 is
	 * errStatusBat4. Any code reading fixed indexes depends on this order staying the same.
	 */
	public String[] getArray() {
		// The initializer lists the eleven unsuffixed fields, then fifteen runs of four, then the
		// sixteen alternating cell voltage fields, then two runs of four: 11 + 60 + 16 + 8 = 95
		// elements. A field left out here shifts every later index by one without any compile
		// error.
		String values[] = { cycleCount, date, sysState, maxSysTmp, maxSysMpLoc, minSysMp, minSysMpLoc, 
				maxInPwr, maxOutPwr, avgOutPwr, errorState, sernumBat1, sernumBat2, sernumBat3, sernumBat4, 
				cyCntBat1, cyCntBat2, cyCntBat3, cyCntBat4, minRemBatCap1, minRemBatCap2, minRemBatCap3, 
				minRemBatCap4, maxRemBatCap1, maxRemBatCap2, maxRemBatCap3, maxRemBatCap4, minFullBatCap1, 
				minFullBatCap2, minFullBatCap3, minFullBatCap4, maxFullBatCap1, maxFullBatCap2, maxFullBatCap3, 
				maxFullBatCap4, minSocBat1, minSocBat2, minSocBat3, minSocBat4, maxSocBat1, maxSocBat2, 
				maxSocBat3, maxSocBat4, bqStatBat1, bqStatBat2, bqStatBat3, bqStatBat4, minTmpBat1, minTmpBat2, 
				minTmpBat3, minTmpBat4, maxTmpBat1, maxTmpBat2, maxTmpBat3, maxTmpBat4, minCurrBat1, minCurrBat2, 
				minCurrBat3, minCurrBat4, maxCurrBat1, maxCurrBat2, maxCurrBat3, maxCurrBat4, minBvltBat1, 
				minBvltBat2, minBvltBat3, minBvltBat4, maxBvltBat1, maxBvltBat2, maxBvltBat3, maxBvltBat4, 
				minCellVltBat1, minCellVltLocBat1, minCellVltBat2, minCellVltLocBat2, minCellVltBat3,
				minCellVltLocBat3, minCellVltBat4, minCellVltLocBat4, maxCellVltBat1, maxCellVltLocBat1, 
				maxCellVltBat2, maxCellVltLocBat2, maxCellVltBat3, maxCellVltLocBat3, maxCellVltBat4, 
				maxCellVltLocBat4, oprnStatusBat1, oprnStatusBat2, oprnStatusBat3, oprnStatusBat4,
				errStatusBat1, errStatusBat2, errStatusBat3, errStatusBat4 };
		// A new array is created on each call. Replacing an element in the returned array does not
		// write back to the field, and two calls never return the same array instance. Null fields
		// appear as null elements rather than being skipped, so the length is 95 whatever the
		// contents.
		return values;
	}
	
	/**
	 * Replaces the default Object text with a labelled listing of all 95 fields, suited to logging
	 * or debugging.
	 */
	@Override
	public String toString() {
		// Uses the same field order as the declarations and getArray, each value preceded by its
		// field name and an equals sign and separated by a comma and a space, all inside the class
		// name and square brackets. String concatenation turns a null field into the text null
		// instead of failing, so the method is callable on a fully empty record; an empty field
		// gives a name and equals sign followed directly by the separator.
		return "AdvEeprom_Data_Buffer [cycleCount=" + cycleCount + ", date=" + date + ", sysState=" + sysState
				+ ", maxSysTmp=" + maxSysTmp + ", maxSysMpLoc=" + maxSysMpLoc + ", minSysMp=" + minSysMp
				+ ", minSysMpLoc=" + minSysMpLoc + ", maxInPwr=" + maxInPwr + ", maxOutPwr=" + maxOutPwr
				+ ", avgOutPwr=" + avgOutPwr + ", errorState=" + errorState + ", sernumBat1=" + sernumBat1
				+ ", sernumBat2=" + sernumBat2 + ", sernumBat3=" + sernumBat3 + ", sernumBat4=" + sernumBat4
				+ ", cyCntBat1=" + cyCntBat1 + ", cyCntBat2=" + cyCntBat2 + ", cyCntBat3=" + cyCntBat3 + ", cyCntBat4="
				+ cyCntBat4 + ", minRemBatCap1=" + minRemBatCap1 + ", minRemBatCap2=" + minRemBatCap2
				+ ", minRemBatCap3=" + minRemBatCap3 + ", minRemBatCap4=" + minRemBatCap4 + ", maxRemBatCap1="
				+ maxRemBatCap1 + ", maxRemBatCap2=" + maxRemBatCap2 + ", maxRemBatCap3=" + maxRemBatCap3
				+ ", maxRemBatCap4=" + maxRemBatCap4 + ", minFullBatCap1=" + minFullBatCap1 + ", minFullBatCap2="
				+ minFullBatCap2 + ", minFullBatCap3=" + minFullBatCap3 + ", minFullBatCap4=" + minFullBatCap4
				+ ", maxFullBatCap1=" + maxFullBatCap1 + ", maxFullBatCap2=" + maxFullBatCap2 + ", maxFullBatCap3="
				+ maxFullBatCap3 + ", maxFullBatCap4=" + maxFullBatCap4 + ", minSocBat1=" + minSocBat1 + ", minSocBat2="
				+ minSocBat2 + ", minSocBat3=" + minSocBat3 + ", minSocBat4=" + minSocBat4 + ", maxSocBat1="
				+ maxSocBat1 + ", maxSocBat2=" + maxSocBat2 + ", maxSocBat3=" + maxSocBat3 + ", maxSocBat4="
				+ maxSocBat4 + ", bqStatBat1=" + bqStatBat1 + ", bqStatBat2=" + bqStatBat2 + ", bqStatBat3="
				+ bqStatBat3 + ", bqStatBat4=" + bqStatBat4 + ", minTmpBat1=" + minTmpBat1 + ", minTmpBat2=" + minTmpBat2
				+ ", minTmpBat3=" + minTmpBat3 + ", minTmpBat4=" + minTmpBat4 + ", maxTmpBat1=" + maxTmpBat1
				+ ", maxTmpBat2=" + maxTmpBat2 + ", maxTmpBat3=" + maxTmpBat3 + ", maxTmpBat4=" + maxTmpBat4
				+ ", minCurrBat1=" + minCurrBat1 + ", minCurrBat2=" + minCurrBat2 + ", minCurrBat3=" + minCurrBat3
				+ ", minCurrBat4=" + minCurrBat4 + ", maxCurrBat1=" + maxCurrBat1 + ", maxCurrBat2=" + maxCurrBat2
				+ ", maxCurrBat3=" + maxCurrBat3 + ", maxCurrBat4=" + maxCurrBat4 + ", minBvltBat1=" + minBvltBat1
				+ ", minBvltBat2=" + minBvltBat2 + ", minBvltBat3=" + minBvltBat3 + ", minBvltBat4=" + minBvltBat4
				+ ", maxBvltBat1=" + maxBvltBat1 + ", maxBvltBat2=" + maxBvltBat2 + ", maxBvltBat3=" + maxBvltBat3
				+ ", maxBvltBat4=" + maxBvltBat4 + ", minCellVltBat1=" + minCellVltBat1 + ", minCellVltLocBat1="
				+ minCellVltLocBat1 + ", minCellVltBat2=" + minCellVltBat2 + ", minCellVltLocBat2=" + minCellVltLocBat2
				+ ", minCellVltBat3=" + minCellVltBat3 + ", minCellVltLocBat3=" + minCellVltLocBat3
				+ ", minCellVltBat4=" + minCellVltBat4 + ", minCellVltLocBat4=" + minCellVltLocBat4
				+ ", maxCellVltBat1=" + maxCellVltBat1 + ", maxCellVltLocBat1=" + maxCellVltLocBat1
				+ ", maxCellVltBat2=" + maxCellVltBat2 + ", maxCellVltLocBat2=" + maxCellVltLocBat2
				+ ", maxCellVltBat3=" + maxCellVltBat3 + ", maxCellVltLocBat3=" + maxCellVltLocBat3
				+ ", maxCellVltBat4=" + maxCellVltBat4 + ", maxCellVltLocBat4=" + maxCellVltLocBat4
				+ ", oprnStatusBat1=" + oprnStatusBat1 + ", oprnStatusBat2=" + oprnStatusBat2 + ", oprnStatusBat3="
				+ oprnStatusBat3 + ", oprnStatusBat4=" + oprnStatusBat4 + ", errStatusBat1=" + errStatusBat1
				+ ", errStatusBat2=" + errStatusBat2 + ", errStatusBat3=" + errStatusBat3 + ", errStatusBat4="
				+ errStatusBat4 + "]";
	}
	

}
