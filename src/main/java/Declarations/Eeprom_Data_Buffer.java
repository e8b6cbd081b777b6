/*
 * Holds one device's dock summary and EEPROM records as text so that the EEPROM CSV writer can lay
 * them out as label/value rows and as a table. The first group of fields fills the per-dock
 * summary, such as docking counters, fault counts, runtimes per mode and power cycles. The second
 * group is one stored record. Because the fields are public and the getters only return them, a
 * caller may set and read them either way with the same effect.
 */
package Declarations;

/**
 * Plain holder for one EEPROM record and the dock summary of a device, as text. Nothing here
 * parses or checks, so every value stays as the caller supplied it, null included.
 */
public class Eeprom_Data_Buffer
{
	/**
	 * These values appear in the summary block beside their labels, for example bat1DoccCounter
	 * after "Batt1 Docking Count:" and ttlruntimeAcMode after "Total Runtime AC Mode:", once for
	 * each dock.
	 */
	public String bat1DoccCounter, bat2DoccCounter, bat3DoccCounter, bat4DoccCounter, numoverTmpFaults, numoverPwrFaults, numoverVoltFaults, ttlruntimeAcMode, ttlruntimeBatMode, ttlruntimeBubMode, numofPowerCycles;
	/**
	 * In the EEPROM log test, a record row has a leading record number followed by these 39 values
	 * in declaration order, 40 columns in all. For example, bubVlt is the 19th field and lands in
	 * column 19, and bat4Soc, the 39th, lands in column 39.
	 */
	public String date, sysState, sysErr, bat1Err, bat2Err, bat3Err, bat4Err, inPwr, dc1Pwr, inTmp, invertTmp, chTmp, dc1Tmp, pogoPos, pogoNeg, bat1Vlt, bat2Vlt, bat3Vlt, bubVlt, bat1Curr, bat2Curr, bat3Curr, bubCurr, bat1Tmp, bat2Tmp, bat3Tmp, bubTmp, bat1SrNum, bat2SrNum, bat3SrNum, bubSrNum, bat1SyncCnt, bat2SyncCnt, bat3SyncCnt, bubSyncCnt, bat1Soc, bat2Soc, bat3Soc, bat4Soc;

	/**
	 * Each getter returns its field with no default, so a field that was never set reads back as
	 * null.
	 */
	public String getbat1DoccCounter() {
		return bat1DoccCounter;
	}

	public String getbat2DoccCounter() {
		return bat2DoccCounter;
	}

	public String getbat3DoccCounter() {
		return bat3DoccCounter;
	}

	public String getbat4DoccCounter() {
		return bat4DoccCounter;
	}

	public String getnumoverTmpFaults() {
		return numoverTmpFaults;
	}

	public String getnumoverPwrFaults() {
		return numoverPwrFaults;
	}

	public String getnumoverVoltFaults() {
		return numoverVoltFaults;
	}

	public String getttlruntimeAcMode() {
		return ttlruntimeAcMode;
	}

	public String getttlruntimeBatMode() {
		return ttlruntimeBatMode;
	}

	public String getttlruntimeBubMode() {
		return ttlruntimeBubMode;
	}

	public String getnumofPowerCycles() {
		return numofPowerCycles;
	}

	public String getDate() {
		return date;
	}

	public String getSysState() {
		return sysState;
	}

	public String getSysErr() {
		return sysErr;
	}

	public String getBat1Err() {
		return bat1Err;
	}

	public String getBat2Err() {
		return bat2Err;
	}

	public String getBat3Err() {
		return bat3Err;
	}

	public String getBat4Err() {
		return bat4Err;
	}

	public String getInPwr() {
		return inPwr;
	}

	public String getDc1Pwr() {
		return dc1Pwr;
	}

	public String getInTmp() {
		return inTmp;
	}

	public String getInvertTmp() {
		return invertTmp;
	}

	public String getChTmp() {
		return chTmp;
	}

	public String getDc1Tmp() {
		return dc1Tmp;
	}

	public String getPogoPos() {
		return pogoPos;
	}

	public String getPogoNeg() {
		return pogoNeg;
	}

	public String getBat1Vlt() {
		return bat1Vlt;
	}

	public String getBat2Vlt() {
		return bat2Vlt;
	}

	public String getBat3Vlt() {
		return bat3Vlt;
	}

	public String getBubVlt() {
		return bubVlt;
	}

	public String getBat1Curr() {
		return bat1Curr;
	}

	public String getBat2Curr() {
		return bat2Curr;
	}

	public String getBat3Curr() {
		return bat3Curr;
	}

	public String getBubCurr() {
		return bubCurr;
	}

	public String getBat1Tmp() {
		return bat1Tmp;
	}

	public String getBat2Tmp() {
		return bat2Tmp;
	}

	public String getBat3Tmp() {
		return bat3Tmp;
	}

	public String getBubTmp() {
		return bubTmp;
	}

	public String getBat1SrNum() {
		return bat1SrNum;
	}

	public String getBat2SrNum() {
		return bat2SrNum;
	}

	public String getBat3SrNum() {
		return bat3SrNum;
	}

	public String getBubSrNum() {
		return bubSrNum;
	}

	public String getBat1SyncCnt() {
		return bat1SyncCnt;
	}

	public String getBat2SyncCnt() {
		return bat2SyncCnt;
	}

	public String getBat3SyncCnt() {
		return bat3SyncCnt;
	}

	public String getBubSyncCnt() {
		return bubSyncCnt;
	}

	public String getBat1Soc() {
		return bat1Soc;
	}

	public String getBat2Soc() {
		return bat2Soc;
	}

	public String getBat3Soc() {
		return bat3Soc;
	}

	public String getBat4Soc() {
		return bat4Soc;
	}
}
