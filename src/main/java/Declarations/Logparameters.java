/*
 * Holds one snapshot of system and battery readings, every value kept as a String, plus five
 * boolean flags. The system fields cover identity, versions, power source, input and output
 * readings, temperatures and time counters. Four battery slots follow with the same layout:
 * electrical readings, cell voltages, gauge values and status words. The constructor gives every
 * String field a non-null starting value, so a new object can be read or printed before anything
 * is filled in. Data goes in through setters or by direct assignment to the public fields and
 * comes out through getters, and no method converts, checks or links one value to another.
 */
package Declarations;

/**
 * Every field is public and also has accessors in most cases, so there are two ways to write each
 * value. Any rule about a value, such as a format or range, has to be kept by the caller, because
 * nothing here enforces it.
 */
public class Logparameters {

	
	    /**
	     * All String fields share one public declaration, grouped as system values, then per-slot
	     * readings, then per-slot gauge data for slots 1 to 4. Adding a field to one slot means
	     * adding the matching field for the other three slots, in this declaration, in the
	     * constructor and in the accessors, so the four slots stay alike.
	     */
	    public String productString, serialNumberString, firmVersion, hardVersion, wifiFirmVersion, sysType, firmVersionSub, hardVersionSub, crntPwrSrc, soc, inputPower, inputCurrent, auxOutVolt, auxOutCurrent, inputTemp, inputTemp2,
	    inputVolt, dateTime, invrTemp, dc1Vlt, dc1Pwr, dc1Tmp, dc1Crnt, pgPinPosTmp, pgPinNegTmp, chargingTimeToFull, runTimeToEmpty,fltSts, fltStsHist, b1ErrStat, b2ErrStat, b3ErrStat, b4ErrStat,
	
	bat1OperationStatus, bat2OperationStatus, bat3OperationStatus, bat4OperationStatus, pfStsBat1, pfStsBat2, pfStsBat3, pfStsBat4, sysError1,sysError2, timeOnAc, timeOnBat, timeOnBub, fanWifi, primDoc,     
	
	bat1Vlt,bat1Crnt, bat1Soc,bat1Fah, bat1Rah, chargingPhaseB1, bat1Cell1Vg, bat1Cell2Vg, bat1Cell3Vg, bat1Cell4Vg, bat1Temp, 
	
	bat2Vlt,bat2Crnt, bat2Soc,bat2Fah, bat2Rah, chargingPhaseB2,bat2Cell1Vg, bat2Cell2Vg, bat2Cell3Vg, bat2Cell4Vg, bat2Temp, 
	
	bat3Vlt,bat3Crnt, bat3Soc,bat3Fah, bat3Rah, chargingPhaseB3, bat3Cell1Vg, bat3Cell2Vg, bat3Cell3Vg, bat3Cell4Vg, bat3Temp, 
	
	bat4Vlt,bat4Crnt, bat4Soc,bat4Fah, bat4Rah, chargingPhaseB4, bat4Cell1Vg, bat4Cell2Vg, bat4Cell3Vg, bat4Cell4Vg, bat4Temp, 
	
	b1SerialNumber, b1GgFileVersion, b1BqStatus,b1MaxError, b1CycleCount, b1RemainingCapacity, b1RemainingTime, bat1Soh, manfDate1, devChem1, designCap1, designVolt1,timToChrg1, b1ErrorStatus, b1ErrorHist, 
	
	b2SerialNumber, b2GgFileVersion, b2BqStatus, b2MaxError, b2CycleCount, b2RemainingCapacity, b2RemainingTime, bat2Soh, manfDate2, devChem2, designCap2, designVolt2,timToChrg2, b2ErrorStatus, b2ErrorHist, 
	
	b3SerialNumber, b3GgFileVersion, b3BqStatus,b3MaxError, b3CycleCount, b3RemainingCapacity, b3RemainingTime, bat3Soh, manfDate3, devChem3, designCap3, designVolt3,timToChrg3, b3ErrorStatus, b3ErrorHist, 
	
	b4SerialNumber,b4GgFileVersion, b4BqStatus,b4MaxError, b4CycleCount, b4RemainingCapacity, b4RemainingTime, bat4Soh, manfDate4, devChem4, designCap4, designVolt4, timToChrg4, b4ErrorStatus, b4ErrorHist;
	
			
        /**
         * These flags are not assigned in the constructor, so Java gives them false. A fresh
         * object reports false from isSysInfo and each isBatNInfo until the matching setter is
         * called with true.
         */
        public boolean sysInfo,bat1Info,bat2Info,bat3Info,bat4Info;

	  /**
	   * The accessor names spell Pfstsbat in lower case, while the field is pfStsBat1. Callers
	   * must use the method spelling, and renaming either side changes what callers have to write.
	   */
	  public String getPfstsbat1() {
		return pfStsBat1;
	}


	/**
	 * The argument is stored as given, with no trimming or check. Passing null replaces the
	 * empty-string default, and the getter then returns null; this holds for every setter in the
	 * class.
	 */
	public void setPfstsbat1(String pfstsbat1) {
		this.pfStsBat1 = pfstsbat1;
	}


	/**
	 * Slots 2 to 4 repeat the slot 1 pair, with only the index changed.
	 */
	public String getPfstsbat2() {
		return pfStsBat2;
	}


	public void setPfstsbat2(String pfstsbat2) {
		this.pfStsBat2 = pfstsbat2;
	}


	public String getPfstsbat3() {
		return pfStsBat3;
	}


	public void setPfstsbat3(String pfstsbat3) {
		this.pfStsBat3 = pfstsbat3;
	}


	public String getPfstsbat4() {
		return pfStsBat4;
	}


	public void setPfstsbat4(String pfstsbat4) {
		this.pfStsBat4 = pfstsbat4;
	}



	/**
	 * Each assignment stands alone and reads no other field, so their order has no effect. The
	 * only rule the constructor sets up is that no String field starts null.
	 */
	public Logparameters() {
	        	
	    	productString="";
	    	serialNumberString="";
	    	firmVersion="";
	    	hardVersion="";
	    	wifiFirmVersion="";
	    	sysType="";
	    	firmVersionSub="";
	    	hardVersionSub="";
	    	dateTime="";
	    	crntPwrSrc="";
	    	
	    	soc="";
	    	
	    	
	    	inputPower="";
	    	// Unlike most fields, the four battery current fields and inputCurrent and
	    	// auxOutCurrent start at "0". An untouched object therefore gives 0 from
	    	// Integer.parseInt(getInputCurrent()). The same call on an untouched getInputPower()
	    	// throws NumberFormatException, because that field starts as "".
	    	inputCurrent="0";
	    	auxOutVolt="";
	    	auxOutCurrent="0";
	    	inputTemp="";
	    	inputTemp2="";
	    	inputVolt="";
	    	invrTemp="";
	    	dc1Vlt="";
	    	dc1Pwr="";
	    	dc1Tmp="";
	    	dc1Crnt="";
	    	pgPinPosTmp="";
	    	pgPinNegTmp="";
	    	fltSts="";
	    	fltStsHist="";
	    	 // These two fields are set here out of declaration order, which changes nothing
	    	 // because each line is independent.
	    	 runTimeToEmpty = "";
	         chargingTimeToFull = "";
	    	
	    	// sysError1, sysError2, fltSts and fltStsHist have no getter or setter in this class.
	    	// They are read and written only through the public fields.
	    	sysError1="";
	    	sysError2="";

	    	timeOnAc="";
	    	timeOnBat="";
	    	timeOnBub="";
	    	fanWifi="";
	    	primDoc="";
	        
	    	// The slot 1 block sets readings first, then gauge and status values. The same
	    	// sequence repeats for slots 2, 3 and 4 with the index changed, and the four blocks
	    	// should be kept in step.
	    	bat1Vlt="";
	    	// The current reading for each slot starts at "0" like inputCurrent, so a numeric
	    	// parse of an unset slot gives zero instead of failing on an empty string.
	    	bat1Crnt="0";
	    	bat1Soc="";
	    	bat1Fah="";
	    	bat1Rah="";
	    	bat1Cell1Vg="";
	    	bat1Cell2Vg="";
	    	bat1Cell3Vg="";
	    	bat1Cell4Vg="";
	    	bat1Temp="";
	    	chargingPhaseB1="";
	    	b1BqStatus="";
	    	b1SerialNumber = "";
	    	b1RemainingTime = "";
	        b1RemainingCapacity = "";
	        b1CycleCount = "";
	        b1GgFileVersion = "";
	        b1MaxError = "";
	        b1ErrorStatus = "";
	        // b1ErrorStatus, b1ErrorHist, b1RemainingCapacity and b1ErrStat have no accessors
	        // here, and the same holds for their slot 2 to 4 counterparts. b1ErrStat and
	        // b1ErrorStatus are separate fields, so writing one leaves the other unchanged.
	        b1ErrorHist = "";
	        manfDate1 ="";
	        devChem1="";
	        designCap1="";
	        designVolt1="";
	    	timToChrg1="";
	    	b1ErrStat="";
	    	bat1Soh = "";
	    	
			bat1OperationStatus = "";
			pfStsBat1 = "";

	    	
	    	// Slot 2 block, the same as slot 1, with bat2Crnt starting at "0".
	    	bat2Vlt="";
	    	bat2Crnt="0";
	    	bat2Soc="";
	    	bat2Fah="";
	    	bat2Rah="";
	    	bat2Cell1Vg="";
	    	bat2Cell2Vg="";
	    	bat2Cell3Vg="";
	    	bat2Cell4Vg="";
	    	bat2Temp="";
	    	chargingPhaseB2="";
	    	b2BqStatus="";
	    	b2SerialNumber = "";
	    	b2RemainingTime = "";
	        b2RemainingCapacity = "";
	        b2CycleCount = "";
	        b2GgFileVersion = "";
	        b2MaxError = "";
	        b2ErrorStatus = "";
	        b2ErrorHist = "";
	        manfDate2 ="";
	        devChem2="";
	        designCap2="";
	        designVolt2="";
	    	timToChrg2="";
	    	b2ErrStat="";
	    	bat2Soh = "";
	    	
			bat2OperationStatus = "";
			pfStsBat2 = "";
	    	
	    	// Slot 3 block, the same as slot 1, with bat3Crnt starting at "0".
	    	bat3Vlt="";
	    	bat3Crnt="0";
	    	bat3Soc="";
	    	bat3Fah="";
	    	bat3Rah="";
	    	bat3Cell1Vg="";
	    	bat3Cell2Vg="";
	    	bat3Cell3Vg="";
	    	bat3Cell4Vg="";
	    	bat3Temp="";
	    	chargingPhaseB3="";
	    	b3BqStatus="";
	    	b3SerialNumber = "";
	    	b3RemainingTime = "";
	        b3RemainingCapacity = "";
	        b3CycleCount = "";
	        b3GgFileVersion = "";
	        b3MaxError = "";
	        b3ErrorStatus = "";
	        b3ErrorHist = "";
	        manfDate3 ="";
	        devChem3="";
	        designCap3="";
	        designVolt3="";
	    	timToChrg3="";
	    	b3ErrStat="";
	    	bat3Soh = "";
	    	
			bat3OperationStatus = "";
			pfStsBat3 = "";
	    	
	    	// Slot 4 block, the same as slot 1, with bat4Crnt starting at "0".
	    	bat4Vlt="";
	    	bat4Crnt="0";
	    	bat4Soc="";
	    	bat4Fah="";
	    	bat4Rah="";
	    	bat4Cell1Vg="";
	    	bat4Cell2Vg="";
	    	bat4Cell3Vg="";
	    	bat4Cell4Vg="";
	    	bat4Temp="";
	    	chargingPhaseB4="";
	    	b4BqStatus="";
	    	b4SerialNumber = "";
	    	b4RemainingTime = "";
	        b4RemainingCapacity = "";
	        b4CycleCount = "";
	        b4GgFileVersion = "";
	        b4MaxError = "";
	        b4ErrorStatus = "";
	        b4ErrorHist = "";
	        manfDate4 ="";
	        devChem4="";
	        designCap4="";
	        designVolt4="";
	    	timToChrg4="";
	    	b4ErrStat="";
	    	bat4Soh = "";
	    	
			bat4OperationStatus = "";
			pfStsBat4 = "";
	        
	        
	    }


	/**
	 * The accessors that follow are not in declaration order: system and per-slot pairs are
	 * interleaved. To find a pair, search by field name.
	 */
	public String getHardVersionSub() {
		return hardVersionSub;
	}

	

	

	/**
	 * The operation status pairs for slots 1 to 4 are identical apart from the index. Each returns
	 * "" until set.
	 */
	public String getBat1OperationStatus() {
		return bat1OperationStatus;
	}


	public void setBat1OperationStatus(String bat1OperationStatus) {
		this.bat1OperationStatus = bat1OperationStatus;
	}


	public String getBat2OperationStatus() {
		return bat2OperationStatus;
	}


	public void setBat2OperationStatus(String bat2OperationStatus) {
		this.bat2OperationStatus = bat2OperationStatus;
	}


	public String getBat3OperationStatus() {
		return bat3OperationStatus;
	}


	public void setBat3OperationStatus(String bat3OperationStatus) {
		this.bat3OperationStatus = bat3OperationStatus;
	}


	public String getBat4OperationStatus() {
		return bat4OperationStatus;
	}


	public void setBat4OperationStatus(String bat4OperationStatus) {
		this.bat4OperationStatus = bat4OperationStatus;
	}


	public void setHardVersionSub(String hardVersionSub) {
		this.hardVersionSub = hardVersionSub;
	}

	

	/**
	 * firmVersionSub and hardVersionSub are separate from firmVersion and hardVersion. Setting one
	 * leaves the other untouched.
	 */
	public String getFirmVersionSub() {
		return firmVersionSub;
	}



	public void setFirmVersionSub(String firmVersionSub) {
		this.firmVersionSub = firmVersionSub;
	}



	


	/**
	 * crntPwrSrc is whatever string the caller stored, "" until then. No value is checked against
	 * a fixed set.
	 */
	public String getCrntPwrSrc() {
		return crntPwrSrc;
	}


	public void setCrntPwrSrc(String crntPwrSrc) {
		this.crntPwrSrc = crntPwrSrc;
	}


	/**
	 * soc is kept as text with no range check. A getter returns exactly the last string set, so ""
	 * means it was never written or was written empty.
	 */
	public String getSoc() {
		return soc;
	}


	public void setSoc(String soc) {
		this.soc = soc;
	}


	

	/**
	 * inputPower starts as "", while inputCurrent starts as "0". Code reading both must handle the
	 * two different unset forms.
	 */
	public String getInputPower() {
		return inputPower;
	}


	public void setInputPower(String inputPower) {
		this.inputPower = inputPower;
	}


	/**
	 * Returns "0" until set, unlike most getters here, which return "".
	 */
	public String getInputCurrent() {
		return inputCurrent;
	}


	public void setInputCurrent(String inputCurrent) {
		this.inputCurrent = inputCurrent;
	}


	/**
	 * The two input temperature fields are independent, and setting one does not fill the other.
	 */
	public String getInputTemp() {
		return inputTemp;
	}


	public void setInputTemp(String inputTemp) {
		this.inputTemp = inputTemp;
	}


	public String getInputTemp2() {
		return inputTemp2;
	}


	public void setInputTemp2(String inputTemp2) {
		this.inputTemp2 = inputTemp2;
	}





	/**
	 * The four dc1 pairs each read and write one field, and nothing ties the stored voltage,
	 * current and power together.
	 */
	public String getDc1Vlt() {
		return dc1Vlt;
	}


	public void setDc1Vlt(String dc1Vlt) {
		this.dc1Vlt = dc1Vlt;
	}


	public String getDc1Pwr() {
		return dc1Pwr;
	}


	public void setDc1Pwr(String dc1Pwr) {
		this.dc1Pwr = dc1Pwr;
	}


	public String getDc1Tmp() {
		return dc1Tmp;
	}


	public void setDc1Tmp(String dc1Tmp) {
		this.dc1Tmp = dc1Tmp;
	}


	public String getDc1Crnt() {
		return dc1Crnt;
	}


	public void setDc1Crnt(String dc1Crnt) {
		this.dc1Crnt = dc1Crnt;
	}


	

	


	/**
	 * The time counters are plain strings. Any unit or format comes from whoever calls the setter.
	 */
	public String getTimeOnAc() {
		return timeOnAc;
	}


	public void setTimeOnAc(String timeOnAc) {
		this.timeOnAc = timeOnAc;
	}


	public String getTimeOnBat() {
		return timeOnBat;
	}


	public void setTimeOnBat(String timeOnBat) {
		this.timeOnBat = timeOnBat;
	}


	public String getTimeOnBub() {
		return timeOnBub;
	}


	public void setTimeOnBub(String timeOnBub) {
		this.timeOnBub = timeOnBub;
	}


	/**
	 * fanWifi and primDoc are stored and returned as given.
	 */
	public String getFanWifi() {
		return fanWifi;
	}


	public void setFanWifi(String fanWifi) {
		this.fanWifi = fanWifi;
	}


	public String getPrimDoc() {
		return primDoc;
	}


	public void setPrimDoc(String primDoc) {
		this.primDoc = primDoc;
	}
	/**
	 * Slot 1 reading accessors start here and use this. before each field, which behaves the same
	 * as the unqualified form used elsewhere.
	 */
	public String getChargingPhaseB1() {
		return this.chargingPhaseB1;
	}

	public void setChargingPhaseB1(String chargingPhaseB1) {
		this.chargingPhaseB1 = chargingPhaseB1;
	}

	public String getBat1Vlt() {
		return this.bat1Vlt;
	}

	public void setBat1Vlt(String bat1Vlt) {
		this.bat1Vlt = bat1Vlt;
	}

	public String getBat1Crnt() {
		return this.bat1Crnt;
	}

	public void setBat1Crnt(String bat1Crnt) {
		this.bat1Crnt = bat1Crnt;
	}

	public String getBat1Soc() {
		return this.bat1Soc;
	}

	public void setBat1Soc(String bat1Soc) {
		this.bat1Soc = bat1Soc;
	}

	public String getBat1Fah() {
		return this.bat1Fah;
	}

	public void setBat1Fah(String bat1Fah) {
		this.bat1Fah = bat1Fah;
	}

	public String getBat1Rah() {
		return this.bat1Rah;
	}

	public void setBat1Rah(String bat1Rah) {
		this.bat1Rah = bat1Rah;
	}

	/**
	 * The slot 1 cell voltage accessors are spelled bat1cellNVg with a lower-case c, while the
	 * fields and the slot 2 to 4 accessors use Cell. A caller looping over slots cannot build one
	 * method name pattern for all four.
	 */
	public String getBat1cell1Vg() {
		return this.bat1Cell1Vg;
	}

	public void setBat1cell1Vg(String bat1cell1Vg) {
		this.bat1Cell1Vg = bat1cell1Vg;
	}

	public String getBat1cell2Vg() {
		return this.bat1Cell2Vg;
	}

	public void setBat1cell2Vg(String bat1cell2Vg) {
		this.bat1Cell2Vg = bat1cell2Vg;
	}
	
	public String getBat1cell3Vg() {
		return this.bat1Cell3Vg;
	}

	public void setBat1cell3Vg(String bat1cell3Vg) {
		this.bat1Cell3Vg = bat1cell3Vg;
	}

	public String getBat1cell4Vg() {
		return this.bat1Cell4Vg;
	}

	public void setBat1cell4Vg(String bat1cell4Vg) {
		this.bat1Cell4Vg = bat1cell4Vg;
	}

	
	/**
	 * Returns bat1Temp, "" until set.
	 */
	public String getBat1Temp() {
		return this.bat1Temp;
	}

	public void setBat1Temp(String bat1Temp) {
		this.bat1Temp = bat1Temp;
	}
	
	/**
	 * Slot 2 reading accessors repeat the slot 1 set, with capitalised Cell in the names.
	 */
	public String getChargingPhaseB2() {
		return this.chargingPhaseB2;
	}

	public void setChargingPhaseB2(String chargingPhaseB2) {
		this.chargingPhaseB2 = chargingPhaseB2;
	}

	public String getBat2Vlt() {
		return this.bat2Vlt;
	}

	public void setBat2Vlt(String bat2Vlt) {
		this.bat2Vlt = bat2Vlt;
	}

	public String getBat2Crnt() {
		return this.bat2Crnt;
	}

	public void setBat2Crnt(String bat2Crnt) {
		this.bat2Crnt = bat2Crnt;
	}

	public String getBat2Soc() {
		return this.bat2Soc;
	}

	public void setBat2Soc(String bat2Soc) {
		this.bat2Soc = bat2Soc;
	}

	public String getBat2Fah() {
		return this.bat2Fah;
	}

	public void setBat2Fah(String bat2Fah) {
		this.bat2Fah = bat2Fah;
	}

	public String getBat2Rah() {
		return this.bat2Rah;
	}

	public void setBat2Rah(String bat2Rah) {
		this.bat2Rah = bat2Rah;
	}

	/**
	 * getBat2Cell1Vg uses a capital C, unlike getBat1cell1Vg.
	 */
	public String getBat2Cell1Vg() {
		return this.bat2Cell1Vg;
	}

	public void setBat2Cell1Vg(String bat2Cell1Vg) {
		this.bat2Cell1Vg = bat2Cell1Vg;
	}

	public String getBat2Cell2Vg() {
		return this.bat2Cell2Vg;
	}

	public void setBat2Cell2Vg(String bat2Cell2Vg) {
		this.bat2Cell2Vg = bat2Cell2Vg;
	}

	public String getBat2Cell3Vg() {
		return this.bat2Cell3Vg;
	}

	public void setBat2Cell3Vg(String bat2Cell3Vg) {
		this.bat2Cell3Vg = bat2Cell3Vg;
	}

	public String getBat2Cell4Vg() {
		return this.bat2Cell4Vg;
	}

	public void setBat2Cell4Vg(String bat2Cell4Vg) {
		this.bat2Cell4Vg = bat2Cell4Vg;
	}

	
	public String getBat2Temp() {
		return this.bat2Temp;
	}

	public void setBat2Temp(String bat2Temp) {
		this.bat2Temp = bat2Temp;
	}
	
	/**
	 * Slot 3 reading accessors, the same shape as slot 2.
	 */
	public String getChargingPhaseB3() {
		return this.chargingPhaseB3;
	}

	public void setChargingPhaseB3(String chargingPhaseB3) {
		this.chargingPhaseB3 = chargingPhaseB3;
	}

	public String getBat3Vlt() {
		return this.bat3Vlt;
	}

	public void setBat3Vlt(String bat3Vlt) {
		this.bat3Vlt = bat3Vlt;
	}

	public String getBat3Crnt() {
		return this.bat3Crnt;
	}

	public void setBat3Crnt(String bat3Crnt) {
		this.bat3Crnt = bat3Crnt;
	}

	public String getBat3Soc() {
		return this.bat3Soc;
	}

	public void setBat3Soc(String bat3Soc) {
		this.bat3Soc = bat3Soc;
	}

	public String getBat3Fah() {
		return this.bat3Fah;
	}

	public void setBat3Fah(String bat3Fah) {
		this.bat3Fah = bat3Fah;
	}

	public String getBat3Rah() {
		return this.bat3Rah;
	}

	public void setBat3Rah(String bat3Rah) {
		this.bat3Rah = bat3Rah;
	}

	public String getBat3Cell1Vg() {
		return this.bat3Cell1Vg;
	}

	public void setBat3Cell1Vg(String bat3Cell1Vg) {
		this.bat3Cell1Vg = bat3Cell1Vg;
	}


	public String getBat3Cell2Vg() {
		return this.bat3Cell2Vg;
	}

	public void setBat3Cell2Vg(String bat3Cell2Vg) {
		this.bat3Cell2Vg = bat3Cell2Vg;
	}

	public String getBat3Cell3Vg() {
		return this.bat3Cell3Vg;
	}

	public void setBat3Cell3Vg(String bat3Cell3Vg) {
		this.bat3Cell3Vg = bat3Cell3Vg;
	}

	public String getBat3Cell4Vg() {
		return this.bat3Cell4Vg;
	}

	public void setBat3Cell4Vg(String bat3Cell4Vg) {
		this.bat3Cell4Vg = bat3Cell4Vg;
	}

	
	public String getBat3Temp() {
		return this.bat3Temp;
	}

	public void setBat3Temp(String bat3Temp) {
		this.bat3Temp = bat3Temp;
	}
	
	/**
	 * Slot 4 reading accessors, the same shape as slot 2.
	 */
	public String getChargingPhaseB4() {
		return this.chargingPhaseB4;
	}

	public void setChargingPhaseB4(String chargingPhaseB4) {
		this.chargingPhaseB4 = chargingPhaseB4;
	}

	public String getBat4Vlt() {
		return this.bat4Vlt;
	}

	public void setBat4Vlt(String bat4Vlt) {
		this.bat4Vlt = bat4Vlt;
	}

	public String getBat4Crnt() {
		return this.bat4Crnt;
	}

	public void setBat4Crnt(String bat4Crnt) {
		this.bat4Crnt = bat4Crnt;
	}

	public String getBat4Soc() {
		return this.bat4Soc;
	}

	public void setBat4Soc(String bat4Soc) {
		this.bat4Soc = bat4Soc;
	}

	public String getBat4Fah() {
		return this.bat4Fah;
	}

	public void setBat4Fah(String bat4Fah) {
		this.bat4Fah = bat4Fah;
	}

	public String getBat4Rah() {
		return this.bat4Rah;
	}

	public void setBat4Rah(String bat4Rah) {
		this.bat4Rah = bat4Rah;
	}

	public String getBat4Cell1Vg() {
		return this.bat4Cell1Vg;
	}

	public void setBat4Cell1Vg(String bat4Cell1Vg) {
		this.bat4Cell1Vg = bat4Cell1Vg;
	}

	public String getBat4Cell2Vg() {
		return this.bat4Cell2Vg;
	}

	public void setBat4Cell2Vg(String bat4Cell2Vg) {
		this.bat4Cell2Vg = bat4Cell2Vg;
	}

	public String getBat4Cell3Vg() {
		return this.bat4Cell3Vg;
	}

	public void setBat4Cell3Vg(String bat4Cell3Vg) {
		this.bat4Cell3Vg = bat4Cell3Vg;
	}

	public String getBat4Cell4Vg() {
		return this.bat4Cell4Vg;
	}

	public void setBat4Cell4Vg(String bat4Cell4Vg) {
		this.bat4Cell4Vg = bat4Cell4Vg;
	}

	
	
	
	
	/**
	 * This ends the per-slot reading accessors. Identity and version accessors follow.
	 */
	public String getBat4Temp() {
		return this.bat4Temp;
	}

	public void setBat4Temp(String bat4Temp) {
		this.bat4Temp = bat4Temp;
	}
	/**
	 * productString and serialNumberString are stored as given, with no trimming.
	 */
	public String getProductString() {
		return productString;
	}

	public void setProductString(String productString) {
		this.productString = productString;
	}

	public String getSerialNumberString() {
		return serialNumberString;
	}

	public void setSerialNumberString(String serialNumberString) {
		this.serialNumberString = serialNumberString;
	}

	public String getFirmVersion() {
		return firmVersion;
	}

	public void setFirmVersion(String firmVersion) {
		this.firmVersion = firmVersion;
	}

	public String getHardVersion() {
		return hardVersion;
	}

	public void setHardVersion(String hardVersion) {
		this.hardVersion = hardVersion;
	}

	/**
	 * The method names use Wififirm, while the field is wifiFirmVersion. Callers must use the
	 * method spelling.
	 */
	public String getWififirmVersion() {
		return wifiFirmVersion;
	}

	public void setWififirmVersion(String wifiFirmVersion) {
		this.wifiFirmVersion = wifiFirmVersion;
	}

	public String getSysType() {
		return sysType;
	}

	public void setSysType(String sysType) {
		this.sysType = sysType;
	}

	
	
	/**
	 * dateTime is kept as a raw string and never parsed, so comparing or sorting snapshots by time
	 * needs the caller to parse it.
	 */
	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}
	
	
	/**
	 * getInvrtemp and setInvrtemp work on the field invrTemp, despite the different case.
	 */
	public String getInvrtemp() {
		return invrTemp;
	}

	public void setInvrtemp(String invrtemp) {
		this.invrTemp = invrtemp;
	}

	public String getPgPinPosTmp() {
		return pgPinPosTmp;
	}

	public void setPgPinPosTmp(String pgPinPosTmp) {
		this.pgPinPosTmp = pgPinPosTmp;
	}

	public String getPgPinNegTmp() {
		return pgPinNegTmp;
	}

	public void setPgPinNegTmp(String pgPinNegTmp) {
		this.pgPinNegTmp = pgPinNegTmp;
	}

	public String getInputVolt() {
		return inputVolt;
	}

	public void setInputVolt(String inputVolt) {
		this.inputVolt = inputVolt;
	}

	/**
	 * runTimeToEmpty and chargingTimeToFull are independent strings, and setting one does not
	 * clear the other.
	 */
	public String getRunTimeToEmpty() {
		return runTimeToEmpty;
	}

	public void setRunTimeToEmpty(String runTimeToEmpty) {
		this.runTimeToEmpty = runTimeToEmpty;
	}

	public String getChargingTimeToFull() {
		return chargingTimeToFull;
	}

	public void setChargingTimeToFull(String chargingTimeToFull) {
		this.chargingTimeToFull = chargingTimeToFull;
	}
	
	

	/**
	 * These accessors spell auxout in lower case, while the fields are auxOutVolt and
	 * auxOutCurrent. The current field starts at "0" and the voltage field starts at "".
	 */
	public String getAuxoutVolt() {
		return auxOutVolt;
	}

	public void setAuxoutVolt(String auxoutVolt) {
		this.auxOutVolt = auxoutVolt;
	}

	public String getAuxoutCurrent() {
		return auxOutCurrent;
	}

	public void setAuxoutCurrent(String auxoutCurrent) {
		this.auxOutCurrent = auxoutCurrent;
	}

	/**
	 * These boolean getters use the is prefix. Each returns false until setBatNInfo(true) is
	 * called for that slot, and the four flags are independent of the slot strings.
	 */
	public boolean isBat1Info() {
		return bat1Info;
	}

	public void setBat1Info(boolean bat1Info) {
		this.bat1Info = bat1Info;
	}

	public boolean isBat2Info() {
		return bat2Info;
	}

	public void setBat2Info(boolean bat2Info) {
		this.bat2Info = bat2Info;
	}

	public boolean isBat3Info() {
		return bat3Info;
	}

	public void setBat3Info(boolean bat3Info) {
		this.bat3Info = bat3Info;
	}

	public boolean isBat4Info() {
		return bat4Info;
	}

	public void setBat4Info(boolean bat4Info) {
		this.bat4Info = bat4Info;
	}

	/**
	 * Slot 1 manufacture date, chemistry, design capacity, design voltage and timToChrg accessors
	 * are grouped here. The slot 2 to 4 equivalents are spread across the rest of the class.
	 */
	public String getManfDate1() {
		return manfDate1;
	}

	public void setManfDate1(String manfDate1) {
		this.manfDate1 = manfDate1;
	}

	public String getDevChem1() {
		return devChem1;
	}

	public void setDevChem1(String devChem1) {
		this.devChem1 = devChem1;
	}

	public String getDesignCap1() {
		return designCap1;
	}

	public void setDesignCap1(String designCap1) {
		this.designCap1 = designCap1;
	}

	public String getDesignVolt1() {
		return designVolt1;
	}

	public void setDesignVolt1(String designVolt1) {
		this.designVolt1 = designVolt1;
	}

	public String getTimToChrg1() {
		return timToChrg1;
	}

	public void setTimToChrg1(String timToChrg1) {
		this.timToChrg1 = timToChrg1;
	}

	/**
	 * The manfDate accessors for slots 2 to 4 sit together, apart from the other slot 2 to 4 gauge
	 * fields.
	 */
	public String getManfDate2() {
		return manfDate2;
	}

	public void setManfDate2(String manfDate2) {
		this.manfDate2 = manfDate2;
	}

	public String getManfDate3() {
		return manfDate3;
	}

	public void setManfDate3(String manfDate3) {
		this.manfDate3 = manfDate3;
	}

	public String getManfDate4() {
		return manfDate4;
	}

	public void setManfDate4(String manfDate4) {
		this.manfDate4 = manfDate4;
	}

	/**
	 * The BqStatus pairs for slots 1 to 4 store the status text as given, "" until set.
	 */
	public String getB1BqStatus() {
		return b1BqStatus;
	}

	public void setB1BqStatus(String b1BqStatus) {
		this.b1BqStatus = b1BqStatus;
	}

	public String getB2BqStatus() {
		return b2BqStatus;
	}

	public void setB2BqStatus(String b2BqStatus) {
		this.b2BqStatus = b2BqStatus;
	}

	public String getB3BqStatus() {
		return b3BqStatus;
	}

	public void setB3BqStatus(String b3BqStatus) {
		this.b3BqStatus = b3BqStatus;
	}

	public String getB4BqStatus() {
		return b4BqStatus;
	}

	public void setB4BqStatus(String b4BqStatus) {
		this.b4BqStatus = b4BqStatus;
	}

	/**
	 * The GgFileVersion pairs for the four slots, each independent of the others.
	 */
	public String getB1GgFileVersion() {
		return b1GgFileVersion;
	}

	public void setB1GgFileVersion(String b1GgFileVersion) {
		this.b1GgFileVersion = b1GgFileVersion;
	}

	public String getB2GgFileVersion() {
		return b2GgFileVersion;
	}

	public void setB2GgFileVersion(String b2GgFileVersion) {
		this.b2GgFileVersion = b2GgFileVersion;
	}

	public String getB3GgFileVersion() {
		return b3GgFileVersion;
	}

	public void setB3GgFileVersion(String b3GgFileVersion) {
		this.b3GgFileVersion = b3GgFileVersion;
	}

	public String getB4GgFileVersion() {
		return b4GgFileVersion;
	}

	public void setB4GgFileVersion(String b4GgFileVersion) {
		this.b4GgFileVersion = b4GgFileVersion;
	}

	/**
	 * The per-slot serial numbers are separate from the system serialNumberString.
	 */
	public String getB1SerialNumber() {
		return b1SerialNumber;
	}

	public void setB1SerialNumber(String b1SerialNumber) {
		this.b1SerialNumber = b1SerialNumber;
	}

	public String getB2SerialNumber() {
		return b2SerialNumber;
	}

	public void setB2SerialNumber(String b2SerialNumber) {
		this.b2SerialNumber = b2SerialNumber;
	}

	public String getB3SerialNumber() {
		return b3SerialNumber;
	}

	public void setB3SerialNumber(String b3SerialNumber) {
		this.b3SerialNumber = b3SerialNumber;
	}

	public String getB4SerialNumber() {
		return b4SerialNumber;
	}

	public void setB4SerialNumber(String b4SerialNumber) {
		this.b4SerialNumber = b4SerialNumber;
	}

	/**
	 * RemainingTime per slot is distinct from the system runTimeToEmpty, and neither is computed
	 * from the other.
	 */
	public String getB1RemainingTime() {
		return b1RemainingTime;
	}

	public void setB1RemainingTime(String b1RemainingTime) {
		this.b1RemainingTime = b1RemainingTime;
	}

	public String getB2RemainingTime() {
		return b2RemainingTime;
	}

	public void setB2RemainingTime(String b2RemainingTime) {
		this.b2RemainingTime = b2RemainingTime;
	}

	public String getB3RemainingTime() {
		return b3RemainingTime;
	}

	public void setB3RemainingTime(String b3RemainingTime) {
		this.b3RemainingTime = b3RemainingTime;
	}

	public String getB4RemainingTime() {
		return b4RemainingTime;
	}

	public void setB4RemainingTime(String b4RemainingTime) {
		this.b4RemainingTime = b4RemainingTime;
	}

	/**
	 * The Soh pairs for slots 1 to 4 store text with no range check.
	 */
	public String getBat1Soh() {
		return bat1Soh;
	}

	public void setBat1Soh(String bat1Soh) {
		this.bat1Soh = bat1Soh;
	}

	public String getBat2Soh() {
		return bat2Soh;
	}

	public void setBat2Soh(String bat2Soh) {
		this.bat2Soh = bat2Soh;
	}

	public String getBat3Soh() {
		return bat3Soh;
	}

	public void setBat3Soh(String bat3Soh) {
		this.bat3Soh = bat3Soh;
	}

	public String getBat4Soh() {
		return bat4Soh;
	}

	public void setBat4Soh(String bat4Soh) {
		this.bat4Soh = bat4Soh;
	}

	/**
	 * The cycle counts are strings, so a numeric comparison needs a parse first, and an unset slot
	 * gives "", which fails to parse.
	 */
	public String getB1CycleCount() {
		return b1CycleCount;
	}

	public void setB1CycleCount(String b1CycleCount) {
		this.b1CycleCount = b1CycleCount;
	}

	public String getB2CycleCount() {
		return b2CycleCount;
	}

	public void setB2CycleCount(String b2CycleCount) {
		this.b2CycleCount = b2CycleCount;
	}

	public String getB3CycleCount() {
		return b3CycleCount;
	}

	public void setB3CycleCount(String b3CycleCount) {
		this.b3CycleCount = b3CycleCount;
	}

	public String getB4CycleCount() {
		return b4CycleCount;
	}

	public void setB4CycleCount(String b4CycleCount) {
		this.b4CycleCount = b4CycleCount;
	}

	/**
	 * The MaxError pairs for the four slots, stored as given.
	 */
	public String getB1MaxError() {
		return b1MaxError;
	}

	public void setB1MaxError(String b1MaxError) {
		this.b1MaxError = b1MaxError;
	}

	public String getB2MaxError() {
		return b2MaxError;
	}

	public void setB2MaxError(String b2MaxError) {
		this.b2MaxError = b2MaxError;
	}

	public String getB3MaxError() {
		return b3MaxError;
	}

	public void setB3MaxError(String b3MaxError) {
		this.b3MaxError = b3MaxError;
	}

	public String getB4MaxError() {
		return b4MaxError;
	}

	public void setB4MaxError(String b4MaxError) {
		this.b4MaxError = b4MaxError;
	}

	/**
	 * Slot 2 chemistry, design capacity, design voltage and timToChrg accessors.
	 */
	public String getDevChem2() {
		return devChem2;
	}

	public void setDevChem2(String devChem2) {
		this.devChem2 = devChem2;
	}

	public String getDesignCap2() {
		return designCap2;
	}

	public void setDesignCap2(String designCap2) {
		this.designCap2 = designCap2;
	}

	public String getDesignVolt2() {
		return designVolt2;
	}

	public void setDesignVolt2(String designVolt2) {
		this.designVolt2 = designVolt2;
	}

	public String getTimToChrg2() {
		return timToChrg2;
	}

	public void setTimToChrg2(String timToChrg2) {
		this.timToChrg2 = timToChrg2;
	}

	/**
	 * timToChrg3 and timToChrg4 pairs, placed before the other slot 3 and slot 4 design accessors.
	 */
	public String getTimToChrg3() {
		return timToChrg3;
	}

	public void setTimToChrg3(String timToChrg3) {
		this.timToChrg3 = timToChrg3;
	}

	public String getTimToChrg4() {
		return timToChrg4;
	}

	public void setTimToChrg4(String timToChrg4) {
		this.timToChrg4 = timToChrg4;
	}

	/**
	 * Slot 3 chemistry, design capacity and design voltage accessors.
	 */
	public String getDevChem3() {
		return devChem3;
	}

	public void setDevChem3(String devChem3) {
		this.devChem3 = devChem3;
	}

	public String getDesignCap3() {
		return designCap3;
	}

	public void setDesignCap3(String designCap3) {
		this.designCap3 = designCap3;
	}

	public String getDesignVolt3() {
		return designVolt3;
	}

	public void setDesignVolt3(String designVolt3) {
		this.designVolt3 = designVolt3;
	}

	/**
	 * Slot 4 chemistry, design capacity and design voltage accessors, which complete the per-slot
	 * design values.
	 */
	public String getDevChem4() {
		return devChem4;
	}

	public void setDevChem4(String devChem4) {
		this.devChem4 = devChem4;
	}

	public String getDesignCap4() {
		return designCap4;
	}

	public void setDesignCap4(String designCap4) {
		this.designCap4 = designCap4;
	}

	public String getDesignVolt4() {
		return designVolt4;
	}

	public void setDesignVolt4(String designVolt4) {
		this.designVolt4 = designVolt4;
	}

	/**
	 * sysInfo starts false and changes only through setSysInfo or direct field assignment. No
	 * other setter here touches it.
	 */
	public boolean isSysInfo() {
		return sysInfo;
	}

	
	public void setSysInfo(boolean sysInfo) {
		this.sysInfo = sysInfo;
	}


	
}
