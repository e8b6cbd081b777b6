/*
 * Collects, as one table of constants, what a desktop tool uses to talk to a USB HID device and to
 * present it: command bytes, HID report sizes and request codes, two-byte unlock keys, reply error
 * codes, status and phase numbers, fault message tables, and interface images, colors and log
 * locations. It has no behavior or mutable state beyond the values it holds. Every field of an
 * interface is implicitly public, static and final, so the repeated modifiers add nothing, and any
 * implementing class can use the names unqualified. Many numbers recur across groups, so a value
 * only has meaning together with the field or message position it came from. The message arrays
 * are indexed from zero: each of the five 14-entry battery tables lists the same conditions in the
 * same order, and the two 13-entry tables lack only the final sensor entry.
 */
package Declarations;

import java.awt.Color;

/**
 * String and primitive fields initialized with constant expressions are compile-time constants
 * that javac copies into each class that reads them, so after one is edited every such class must
 * be recompiled or it keeps the old value.
 */
public interface PROTOCOL_COMMAND {

    public final static  String softwareversion = "T41.01.00";

    public final static  String softwareversionclient = "000.06.00";
    
    /**
     * All image paths share the /frames/ prefix, so moving that folder means editing each of these
     * strings.
     */
    public final static String gctfavicon ="/frames/gctlogo.png";

    public final static String clientfavicon = "/frames/Ergotron_icon.png";

    public final static String err = "/frames/erryes.jpg";
    public final static String noerr = "/frames/noerr.png";
    
    public final static String ergabt ="/frames/lk500x100.png";
    
    public final static String gctabt ="/frames/340x90.png";
    
    public final static String showpwd ="/frames/shownew.png";
    
    public final static String hidepwd ="/frames/hidenew.png";
    
    public final static String mainlogo ="/frames/ErgNewLogo400.png";
   
    public final static String DFU_Cart_PRODUCT_NAME = "HyenaS2 DFU";
    public final static String DFU_Charger_PRODUCT_NAME = "FBC1116_CHRGR DFU";

    /**
     * Each Color takes red, green and blue components in 0..255. Because these are objects rather
     * than compile-time constants, they are built once when the interface initializes, and every
     * user shares that one immutable instance.
     */
    public final static Color maincolor = new Color(67,82,116);
    public final static Color subcolor  = new Color(112,126,163);
    public static final Color ringchartcolor = new Color(100,100,100);
    
    public final static String allowedChars ="";
    
    /**
     * The boxed Integer type is not a compile-time constant. Comparing two Integer objects with ==
     * compares references for values outside -128..127, which includes both 1155 and 65535, so
     * compare with equals or unbox to int.
     */
    public final static Integer VENDOR_ID = 1155; // 0x483

    public final static Integer PRODUCT_ID = 65535; // 0xFFFF

    public final static String MANUFACTURE = "ERGOTRON";

    public final  static String MANUFACTURES ="Green Cubes Technology";

    public final static String PRODUCT = "HyenaS2";
    
    public final static String compareNameEnd ="S2";
    
    public final static String PRODUCT2 = "APB1113" ;
    
    public final static String PRODUCT2Lbl = "SV5X" ; 

    /**
     * Both flags are boolean constants, so javac may leave out the body of an if guarded by a
     * false one. Flipping either flag takes effect only in classes recompiled afterwards.
     */
    public final static boolean logError = false;

    public final static boolean internaltesting = true;
    
    /**
     * The read delay of 1000 is five times the search delay of 200, so five search intervals fit
     * in one read interval.
     */
    public final static int READ_UPDATE_DELAY_MS = 1000;
    public final static int SEARCH_DEVICE_DELAY_MS = 200;
    /**
     * The doubled backslash is a Java escape for a single backslash, so at run time the value is a
     * folder at the root of drive C, a form that names a drive only on Windows.
     */
    public final static String logFile_Location = "c:\\Hyena_S2_Logs";
    
    public final static String logApp = "Hyena_S2";

    /**
     * A second location and app-name pair, marked by the _1 suffix, written with the same escaping
     * as the first.
     */
    public final static String logFile_Location_1 = "c:\\SV5X_Logs";
    
    public final static String logApp_1 = "SV5X";
    
// Protocol //
    public final static byte PROTOCOL_CONNECT = 0x10;
       
    /**
     * The product-info commands run from 0x20 to 0x22. This shares the high nibble of the 0x20 to
     * 0x28 programming reply errors, and 0x20 also equals PC_REPLY_ERR_PROD_OFFSET, so the byte
     * alone does not separate a command from a reply code.
     */
    public final static byte PROTOCOL_GET_PRODUCT_INFO = 0x20;

    public final static byte PROTOCOL_WRITE_PRODUCT_INFO = 0x21;

    public final static byte PROTOCOL_ERASE_PRODUCT_INFO = 0x22;
    
    /**
     * 0x50 is also the value of PC_REPLY_ERR_MEAS_NO_BATTERY.
     */
    public final static byte PC_CMD_READ_SYSTEM_INFO = 0x50;
 
    public final static byte PC_CMD_READ_BATT_1_INFO = 0x60;
   
    public final static byte PC_CMD_READ_BATT_2_INFO = 0x70;

    /**
     * The cast is required because a Java byte is signed, -128..127: (byte)0x80 stores -128 and
     * (byte)0x90 stores -112. A received byte widened with b & 0xFF becomes 128, which will not
     * equal this field unless the field is masked the same way or the comparison is done on bytes.
     */
    public final static byte PC_CMD_READ_EEPROM_FAULT_INFO = (byte) 0x80;

    public final static byte PC_CMD_READ_EEPROM_NORMAL_INFO = (byte)0x90;

    /**
     * Stored as -96.
     */
    public final static byte PROTOCOL_CLEAR_FAULT = (byte)0xA0;
        
    /**
     * Stored as -32. With PROTOCOL_ENTER_DFU_3 at 0xE1, these two match the DFU reply errors 0xE0
     * and 0xE1.
     */
    public final static byte PROTOCOL_ENTER_DFU_1 = (byte)0xE0;	

    /**
     * Stored as -16, the same value as PC_REPLY_ERR_CMD.
     */
    public final static byte PROTOCOL_OTHER= (byte)0xF0;

    /**
     * 0x40 is also the value of PC_REPORT_64_BYTE, HID_OUT_PACKET, HID_IN_PACKET and
     * SHIP_ENTRY_COND_FAIL.
     */
    public final static byte PROTOCOL_SHIPMODE = 0x40;
    
    /**
     * All twenty short fields from here through PROTOCOL_ENTER_DFU_2 hold 999. Equality cannot
     * tell them apart, and no two of them can be case labels in one switch, because duplicate
     * labels do not compile. 999 is also outside the byte range: (byte)999 keeps the low eight
     * bits, 0xE7, which is -25.
     */
    public final static short PROTOCOL_ERASE_SD_LOG_DATA  = 999; 
    
    public final static short PROTOCOL_EJECT_SD_CARD = 999;

    public final static short PROTOCOL_READ_MONITOR_INFO = 999;

    public final static short PROTOCOL_ERASE_EXTEEP_LOG_DATA = 999;

    public final static short PROTOCOL_READ_EXTEEP_STS_DATA = 999;

    public final static short PROTOCOL_READ_EXTEEP_TEMP_DATA = 999;

    public final static short PROTOCOL_READ_EXTEEP_SOC_DATA = 999;

    public final static short PROTOCOL_READ_EXTEEP_ERROR_DATA = 999;
    
    //FG_TEST
    public final static short PROTOCOL_ENTER_FG_2 = 999;

    public final static short PROTOCOL_FG_UPLOAD = 999;

    public final static short PROTOCOL_FG_DOWNLOAD = 999;

    public final static short PROTOCOL_FG_EXIT = 999;

    public final static short PROTOCOL_FG_CAL_CC_OFFSET = 999;

    public final static short PROTOCOL_FG_CAL_VOL = 999;

    public final static short PROTOCOL_FG_READ_VOL = 999;

    public final static short PROTOCOL_FG_CAL_BOARD_OFFSET = 999;

    public final static short PROTOCOL_FG_CAL_PACK_CURRENT = 999;

    public final static short PROTOCOL_FG_READ_PACK_CURRENT = 999;

    public final static short PROTOCOL_FG_RESET = 999;
    
    public final static short PROTOCOL_ENTER_DFU_2 = 999;

    /**
     * Unlike the short PROTOCOL_ENTER_DFU_2, this is a byte, one above PROTOCOL_ENTER_DFU_1.
     */
    public final static byte PROTOCOL_ENTER_DFU_3 = (byte)0xE1;
    
//Protocol for s2 (cart and charger)
    
    public final static byte FanWifi_off = 0x00;
    /**
     * Fan_on and Wifi_on are separate bits, and FanWifi_on equals Fan_on | Wifi_on, so each bit
     * can be tested on its own: 0x03 & Wifi_on gives 0x02, which is nonzero. FanWifi_off has
     * neither bit set.
     */
    public final static byte Fan_on =0x01;
    public final static byte Wifi_on =0x02;
    public final static byte FanWifi_on =0x03;
    /**
     * 0, the same value as FanWifi_off and PC_PRE_CHARGE.
     */
    public final static byte PC_Power_ON  =0;
    
    //System status.
    public final static byte PC_LOW_POWER = 0x1;
    /**
     * Together with PC_LOW_POWER above, the status codes run from 0x1 to 0xA: ten values with no
     * gaps and none at 0.
     */
    public final static byte PC_IDLE = 0x2;
    public final static byte PC_AC_MAINS_DISCHARGE = 0x3;
    public final static byte PC_AC_MAINS_CHARGE_DISCHARGE = 0x4;
    public final static byte PC_DISCHARGE_PRIMARY_BATTERY = 0x5;
    public final static byte PC_DISCHARGE_BACK_UP_BATTERY = 0x6;
    public final static byte PC_DISCHARGE_BUB_TIMEOUT = 0x7;
    public final static byte PC_SHUTDOWN = 0x8;
    public final static byte PC_DISCHARGE_END = 0x9;
    public final static byte PC_UNKNOWN = 0xA;

    //Charge phase.
    public final static byte PC_PRE_CHARGE = 0x0;
    /**
     * The charge phases start at 0x0, unlike the status codes. 0x1 here also equals PC_LOW_POWER,
     * PC_PGO_NEG, PC_CELL1 and Fan_on, so the meaning comes from the field being read.
     */
    public final static byte PC_CONSTANT_CURRENT = 0x1;
    public final static byte PC_CONSTANT_VOLTAGE = 0x2;
    public final static byte PC_TOP_UP = 0x3;
    public final static byte PC_CHARGE_END = 0x4;
    public final static byte PC_CB_PHASE = 0x5;

    /**
     * Six location numbers from 1 to 6, with 0 unused.
     */
    public final static byte PC_PGO_NEG = 0x1;
    public final static byte PC_PGO_POS = 0x2;
    public final static byte PC_DC_OUT = 0x3;
    public final static byte PC_CHRG_CKT = 0x4;
    public final static byte PC_INVR = 0x5;
    public final static byte PC_DC_IN = 0x6;

    /**
     * The cell numbers are one-based, 1 to 4, so subtract one before using them to index a
     * four-slot array.
     */
    public final static byte PC_CELL1 = 0x1;
    public final static byte PC_CELL2 = 0x2;
    public final static byte PC_CELL3 = 0x3;
    public final static byte PC_CELL4 = 0x4;
    
    //System Error.
    public final static String SysErrors[]  = new String[] { "BUB TIME OUT 3 MIN. ", "BUB TIME OUT 4 MIN. ",
        "DC IN OVER TEMPERATURE. ","DC IN UNDER TEMPERATURE. ", "CHARGER CIRCUIT OVER TEMPERATURE. ",
        "DC OUT CONVERTER OVER TEMPERATURE. ", "POGO PIN+ OVER TEMPERATURE. " , "POGO PIN- OVER TEMPERATURE. ",
        "INVERTER OVER TEMPERATURE. ", "INVERTER UNDER TEMPERATURE. ","DC OUT AVERAGE POWER OVER LOAD. ",
        "DC OUT PEAK POWER OVER LOAD. ", "DC OUT SHORT. ", "SYSTEM CHARGE ERROR. ", "SYSTEM DISCHARGE ERROR. ",
        "DC-OUT OVERLOAD ON BUB(>150VA). ", "LCD MODULE DETECTION. ", "BATTERY DOCK FAULT. ",
        "CHARGER CIRCUIT UNDER TEMPERATURE. " ,"DC OUT CONVERTOR UNDER TEMPERATURE. ", "RASPBERRY-PI ERROR. " };

    //Battery-1 Error
    public final static String B1ErrorStatus[] = new String[]{"BATT-1 DETECTED. ", "BATT-1 DISCHARGE END. ", "BATT-1 CHARGE END. ", "BATT-1 CHARGE OVER TEMPERATURE. ",
    "BATT-1 DISCHARGE OVER TEMPERATURE. ", "BATT-1 UNDER TEMPERATURE. ", "BATT-1 OVER VOLTAGE. ",
    "BATT-1 UNDER VOLTAGE. ", "BATT-1 PERMANENT FAIL STATUS. ", "BATT-1 CHARGE ERROR. ", "BATT-1 DISCHARGE ERROR. ",
    "BATT-1 RATIONALITY TEST FAIL. ", "BATT-1 SUV FAULT. ",  "BATT-1 SENSOR FAULT. "} ;

    //BUB Error Status
    public final static String BUBErrorStatus[]  = new String[]{"BUB DETECTED. ", "BUB DISCHARGE END. ", "BUB CHARGE END. ", "BUB CHARGE OVER TEMPERATURE. ",
    "BUB DISCHARGE OVER TEMPERATURE. ", "BUB UNDER TEMPERATURE. ", "BUB OVER VOLTAGE. ", "BUB UNDER VOLTAGE. ",
    "BUB PERMANENT FAIL STATUS. ", "BUB CHARGE ERROR. ", "BUB DISCHARGE ERROR. ", "BUB RATIONALITY TEST FAIL. ",
    "BUB SUV FAULT. ",  "BUB SENSOR FAULT. "};

    //Battery-2 Error
    public final static String B2ErrorStatus[] = new String[]{"BATT-2 DETECTED. ", "BATT-2 DISCHARGE END. ", "BATT-2 CHARGE END. ", "BATT-2 CHARGE OVER TEMPERATURE. ",
    "BATT-2 DISCHARGE OVER TEMPERATURE. ", "BATT-2 UNDER TEMPERATURE. ", "BATT-2 OVER VOLTAGE. ",
    "BATT-2 UNDER VOLTAGE. ", "BATT-2 PERMANENT FAIL STATUS. ", "BATT-2 CHARGE ERROR. ", "BATT-2 DISCHARGE ERROR. ",
    "BATT-2 RATIONALITY TEST FAIL. ", "BATT-2 SUV FAULT. ",  "BATT-2 SENSOR FAULT. "} ;
    
    //Battery-3 Error
    public final static String B3ErrorStatus[] = new String[]{"BATT-3 DETECTED. ", "BATT-3 DISCHARGE END. ", "BATT-3 CHARGE END. ", "BATT-3 CHARGE OVER TEMPERATURE. ",
    "BATT-3 DISCHARGE OVER TEMPERATURE. ", "BATT-3 UNDER TEMPERATURE. ", "BATT-3 OVER VOLTAGE. ",
    "BATT-3 UNDER VOLTAGE. ", "BATT-3 PERMANENT FAIL STATUS. ", "BATT-3 CHARGE ERROR. ", "BATT-3 DISCHARGE ERROR. ",
    "BATT-3 RATIONALITY TEST FAIL. ", "BATT-3 SUV FAULT. ",  "BATT-3 SENSOR FAULT. "} ;
    
    //Battery-4 Error
    public final static String B4ErrorStatus[] = new String[]{"BATT-4 DETECTED. ", "BATT-4 DISCHARGE END.", "BATT-4 CHARGE END. ", "BATT-4 CHARGE OVER TEMPERATURE.",
    "BATT-4 DISCHARGE OVER TEMPERATURE.", "BATT-4 UNDER TEMPERATURE.", "BATT-4 OVER VOLTAGE.",
    "BATT-4 UNDER VOLTAGE.", "BATT-4 PERMANENT FAIL STATUS.", "BATT-4 CHARGE ERROR.", "BATT-4 DISCHARGE ERROR.",
    "BATT-4 RATIONALITY TEST FAIL. ", "BATT-4 SUV FAULT. ",  "BATT-4 SENSOR FAULT. "} ;
    
    
  //System Error (Cart-5x) 
    public final static String SysErrors5x[]  = new String[] { "Int BATT TIME OUT 120 SEC EXPIRED. ", "Int BATT TIME OUT 130 SEC EXPIRED. ",
        "DC IN OVER TEMPERATURE. ","DC IN UNDER TEMPERATURE. ", "CHARGER CIRCUIT OVER TEMPERATURE. ",
        "DC OUT CONVERTER OVER TEMPERATURE. ", "POGO PIN+ OVER TEMPERATURE. " , "POGO PIN- OVER TEMPERATURE. ",
        "INVERTER OVER TEMPERATURE. ", "INVERTER UNDER TEMPERATURE. ","DC OUT AVERAGE POWER OVER LOAD. ",
        "DC OUT PEAK POWER OVER LOAD. ", "DC OUT SHORT. ", "SYSTEM CHARGE ERROR. ", "SYSTEM DISCHARGE ERROR. ",
        "AUX OVER POWER.", "AUX SHORT CIRCUIT. "};
    
    //External battery Error (Cart-5x)
    public final static String B1ErrorStatus5x[] = new String[]{"Ext BATT DETECTED. ", "Ext BATT DISCHARGE END. ", "Ext BATT CHARGE END. ", "Ext BATT CHARGE OVER TEMPERATURE. ",
    "Ext BATT DISCHARGE OVER TEMPERATURE. ", "Ext BATT UNDER TEMPERATURE. ", "Ext BATT OVER VOLTAGE. ",
    "Ext BATT UNDER VOLTAGE. ", "Ext BATT PERMANENT FAIL STATUS. ", "Ext BATT CHARGE ERROR. ", "Ext BATT DISCHARGE ERROR. ",
    "Ext RATIONALITY TEST FAIL. ", "Ext SUV FAULT. "} ;

    //Internal battery Error Status (Cart-5x)
    public final static String BUBErrorStatus5x[]  = new String[]{"Int BATT DETECTED. ", "Int BATT DISCHARGE END. ", "Int BATT CHARGE END. ", "Int BATT CHARGE OVER TEMPERATURE. ",
    "Int BATT DISCHARGE OVER TEMPERATURE. ", "Int BATT UNDER TEMPERATURE. ", "Int BATT OVER VOLTAGE. ", "Int BATT UNDER VOLTAGE. ",
    "Int BATT PERMANENT FAIL STATUS. ", "Int BATT CHARGE ERROR. ", "Int BATT DISCHARGE ERROR. ", "Int RATIONALITY TEST FAIL. ",
    "Int SUV FAULT. " };
    
    
//Cart
    
    public final static byte EnableOrDisable_Hardware_Test = 0x01;
    /**
     * With EnableOrDisable_Hardware_Test at 0x01, the cart test codes run from 0x01 to 0x0E and
     * then from 0x11 to 0x15, leaving 0x0F and 0x10 unassigned. 0x11 also equals FANLESS_MODE and
     * SHIP_MODE.
     */
    public final static byte SetOeReset_EN_3p3_SW = 0x02;
    public final static byte SetOeReset_EN_BOOST = 0x03;
    public final static byte SetOeReset_EN_BAT       = 0x04;
    public final static byte SetOeReset_EN_BAT_SW = 0x05;
    public final static byte SetOeReset_EN_BUB = 0x06;
    public final static byte SetOeReset_EN_BUB_CHARGING =    0x07;
    public final static byte SetOeReset_EN_CHARGER = 0x08;
    public final static byte SetOeReset_EN_CHG_SW = 0x09;
    public final static byte SetOeReset_EN_DC_IN_SW = 0x0A;
    public final static byte SetOeReset_EN_DC_OUTPUT = 0x0B;
    public final static byte SetOeReset_EN_DCDC_CONVERTER = 0x0C;
    public final static byte SetOeReset_EN_FAN        = 0x0D;
    public final static byte SetOeReset_CHG_VTG_SEL0  = 0x0E;
    public final static byte SetOeReset_EN_Wifi_supply     =   0x11;
    public final static byte SetOeReset_I2C_SEL0 = 0x12;
    public final static byte SetOeReset_I2C_SEL1 = 0x13;
    public final static byte SetOeReset_EN_LCD_SUPPLY = 0x14;
    public final static byte Charge_Current_Set_in_steps_of_1A   =   0x15;
    
        
// Protocol Command //
    
    public final static byte TMP_CMD_READ_BATT_1_INFO             = 0x01;
    /**
     * One code per battery number, 0x01 to 0x04, the same values as the first four cart test
     * codes.
     */
    public final static byte TMP_CMD_READ_BATT_2_INFO             = 0x02;
    public final static byte TMP_CMD_READ_BATT_3_INFO             = 0x03;
    public final static byte TMP_CMD_READ_BATT_4_INFO             = 0x04;
    
    /**
     * Stored as -126, the same value as PC_REPLY_ERR_EXTEEP_ERR_MEM_INSUFFIENT.
     */
    public final static byte PC_CMD_EXTEEP_READ_STATISTICS_DATA = (byte)0x82;
    
    /**
     * 0x6A, 0x61 and 0x62 are below 0x80, so these casts leave them unchanged. Each equals an SD
     * reply error: 0x6A is NOT_READY, 0x61 is INT_ERR and 0x62 is NOT_INSERTED.
     */
    public final static byte PC_CMD_SD_READ_ALL_LOG_DATA        = (byte)0x6A;    
    public final static byte PC_CMD_SD_ERASE_ALL_LOG_DATA       = (byte)0x61;
    public final static byte PC_CMD_SD_EJECT_CARD               = (byte)0x62;
    /**
     * Stored as -102, the same value as PC_REPLY_ERR_FG_BOARD_OFFSET_CAL_ERR.
     */
    public final static byte PC_CMD_FG_ENTER_STATE1             = (byte)0x9A;
    
    // Hid packet, report id
    public final static byte PC_REPORT_16_BYTE      = 0x10;
    /**
     * Each hex value equals the byte count in its name: 0x10 is 16 and 0x40 is 64. Both packet
     * constants below are also 64.
     */
    public final static byte PC_REPORT_64_BYTE      = 0x40;
    public final static byte HID_OUT_PACKET         = 0x40;
    public final static byte HID_IN_PACKET          = 0x40;
    /**
     * 0x28 is 40, less than the 64 of the packet constants.
     */
    public final static byte PRODUCT_INFO_SIZE      = 0x28;    
        
    // Hid request code
    public final static byte   HID_REQ_OUT_REPORT_16B   = (byte)0xA1;
    /**
     * Stored as -95 and -93. The two request codes differ only in bit 1, which has the value 2.
     */
    public final static byte   HID_REQ_OUT_REPORT_64B   = (byte)0xA3;  
    
    // pc key
    public final static byte PC_CONNECT_KEY1        = (byte)0xA5;
    /**
     * Each key pair is a byte and its bitwise complement: 0xA5 ^ 0x5A = 0xFF, and likewise 0x55 ^
     * 0xAA = 0xFF.
     */
    public final static byte PC_CONNECT_KEY2        = (byte)0x5A;    
    /**
     * FG and DFU use the same two bytes in opposite order, 0x55 then 0xAA against 0xAA then 0x55.
     * Connect and erase-product are reversed the same way, so only the order tells those pairs
     * apart.
     */
    public final static byte FG_PROGRAM_KEY1        = (byte)0x55;
    public final static byte FG_PROGRAM_KEY2        = (byte)0xAA;    
    
    public final static byte DFU_PROGRAM_KEY1       = (byte)0xAA;
    public final static byte DFU_PROGRAM_KEY2       = (byte)0x55;
    public final static byte PC_ERASE_PRODUCT_KEY1  = (byte)0x5A;
    public final static byte PC_ERASE_PRODUCT_KEY2  = (byte)0xA5;    
    /**
     * This pair is identical to the erase-product key, 0x5A then 0xA5, so the key alone does not
     * tell the two erasures apart.
     */
    public final static byte PC_ERASE_LOG_KEY1      = (byte)0x5A;
    public final static byte PC_ERASE_LOG_KEY2      = (byte)0xA5;
    /**
     * FANLESS_MODE and SHIP_MODE are both 0x11, and FAN_MODE differs from them only in the low
     * bit.
     */
    public final static byte FANLESS_MODE = 0x11;
    public final static byte FAN_MODE     = 0x10;
    public final static byte SHIP_MODE = 0x11;
    
    // pc reply error for read system info
    public final static byte  PC_REPLY_ERR_NO                 = (byte)0x00;
    /**
     * 0x00 means no error. The connect errors 0x10 and 0x11 share the high nibble of
     * PROTOCOL_CONNECT.
     */
    public final static byte  PC_REPLY_ERR_CONNECT_INVALID_KEY = (byte)0x10;
    public final static byte  PC_REPLY_ERR_CONNECT_NOT_CONNECTED = (byte)0x11;
    
    // flash programming
    public final static byte  PC_REPLY_ERR_PROD_OFFSET              = (byte)0x20;
    /**
     * Together with 0x20 above, the programming errors run without gaps from 0x20 to 0x28, nine
     * values.
     */
    public final static byte  PC_REPLY_ERR_PROD_EMPTY             = (byte)0x21;
    public final static byte  PC_REPLY_ERR_PROD_CORRUPT             = (byte)0x22;
    public final static byte  PC_REPLY_ERR_PROD_MEM_INSUFFIENT = (byte)0x23;
    public final static byte  PC_REPLY_ERR_PROD_MEM_BUSY          = (byte)0x24;
    public final static byte  PC_REPLY_ERR_PROD_MEM_WRP          = (byte)0x25;
    public final static byte  PC_REPLY_ERR_PROD_MEM_PROGRAM  = (byte)0x26;
    public final static byte  PC_REPLY_ERR_PROD_MEM_TIMEOUT  = (byte)0x27;
    public final static byte  PC_REPLY_ERR_PROD_INVALID_KEY = (byte)0x28;
    
    // measurement
    public final static byte  PC_REPLY_ERR_MEAS_NO_BATTERY   = (byte)0x50;
    
    // sd card err
    public final static byte  PC_REPLY_ERR_SD_DISK_ERR               = (byte)0x60;
    /**
     * Together with 0x60 above, the SD errors run without gaps from 0x60 to 0x78, twenty-five
     * values that cross into the 0x7x nibble. Test them with the range 0x60 to 0x78 rather than by
     * high nibble. All of them are below 0x80, so they are positive as bytes.
     */
    public final static byte  PC_REPLY_ERR_SD_INT_ERR              = (byte)0x61;
    public final static byte  PC_REPLY_ERR_SD_NOT_INSERTED      = (byte)0x62;
    public final static byte  PC_REPLY_ERR_SD_EMPTY                    = (byte)0x63;
    public final static byte  PC_REPLY_ERR_SD_NO_FILESYSTEM    = (byte)0x64;
    public final static byte  PC_REPLY_ERR_SD_TIMEOUT                 = (byte)0x65;
    public final static byte  PC_REPLY_ERR_SD_INVALID_KEY        = (byte)0x66;
    public final static byte  PC_REPLY_ERR_SD_DATA_CORRUPTED  = (byte)0x67;
    public final static byte  PC_REPLY_ERR_SD_BUSY                        = (byte)0x68;
    public final static byte  PC_REPLY_ERR_SD_UNEXPECTED         = (byte)0x69;
    public final static byte  PC_REPLY_ERR_SD_NOT_READY             = (byte)0x6A;
    public final static byte  PC_REPLY_ERR_SD_NO_FILE                   = (byte)0x6B;
    public final static byte  PC_REPLY_ERR_SD_NO_PATH               = (byte)0x6C;
    public final static byte  PC_REPLY_ERR_SD_INVALID_NAME          = (byte)0x6D;
    public final static byte  PC_REPLY_ERR_SD_DENIED                       = (byte)0x6E;
    public final static byte  PC_REPLY_ERR_SD_EXIST                         = (byte)0x6F;    
    public final static byte  PC_REPLY_ERR_SD_INVALID_OBJECT     = (byte)0x70;
    public final static byte  PC_REPLY_ERR_SD_WRITE_PROTECTED = (byte)0x71;
    public final static byte  PC_REPLY_ERR_SD_INVALID_DRIVE         = (byte)0x72;
    public final static byte  PC_REPLY_ERR_SD_NOT_ENABLED            = (byte)0x73;
    public final static byte  PC_REPLY_ERR_SD_MKFS_ABORTED         = (byte)0x74;
    public final static byte  PC_REPLY_ERR_SD_LOCKED                    = (byte)0x75;
    public final static byte  PC_REPLY_ERR_SD_NOT_ENOUGH_CORE = (byte)0x76;
    public final static byte  PC_REPLY_ERR_SD_TOO_MANY_OPEN_FILES = (byte)0x77;
    public final static byte  PC_REPLY_ERR_SD_FILE_FULL                = (byte)0x78;

    // Stat Info
    public final static byte  PC_REPLY_ERR_EXTEEP_GENERAL                = (byte)0x80;
    /**
     * As signed bytes these run from -127 at 0x81 to -122 at 0x86, following 0x80 at -128.
     */
    public final static byte  PC_REPLY_ERR_EXTEEP_SLAVE                    = (byte)0x81;
    public final static byte  PC_REPLY_ERR_EXTEEP_ERR_MEM_INSUFFIENT = (byte)0x82;
    public final static byte  PC_REPLY_ERR_EXTEEP_ERR_EMPTY           = (byte)0x83;
    public final static byte  PC_REPLY_ERR_EXTEEP_ERR_BUSY             = (byte)0x84;
    public final static byte  PC_REPLY_ERR_EXTEEP_ERR_CORRUPTED     = (byte)0x85;
    public final static byte  PC_REPLY_ERR_EXTEEP_INVALID_KEY            = (byte)0x86;

    // FG
    public final static byte  PC_REPLY_ERR_FG_GENERAL                     = (byte)0x90;
	/**
	 * The FG errors run without gaps from 0x90 to 0x9C, thirteen values stored as -112 to -100.
	 */
	public final static byte  PC_REPLY_ERR_FG_SLAVE                       = (byte)0x91;
	public final static byte  PC_REPLY_ERR_FG_INVALID_KEY             = (byte)0x92;
	public final static byte  PC_REPLY_ERR_FG_INVALID_STAGE        = (byte)0x93;    
	public final static byte  PC_REPLY_ERR_FG_READ_DFI_ERR         = (byte)0x94;    
	public final static byte  PC_REPLY_ERR_FG_PROGRAM_ERR             = (byte)0x95;    
	public final static byte  PC_REPLY_ERR_FG_VOLTAGE_CAL_ERR     = (byte)0x96;
	public final static byte  PC_REPLY_ERR_FG_VOLTAGE_CAL_OF_ERR  = (byte)0x97;
	public final static byte  PC_REPLY_ERR_FG_CURRENT_CAL_ERR      = (byte)0x98;
	public final static byte  PC_REPLY_ERR_FG_CC_OFFSET_CAL_ERR      = (byte)0x99;
	public final static byte  PC_REPLY_ERR_FG_BOARD_OFFSET_CAL_ERR   = (byte)0x9A;
	public final static byte  PC_REPLY_ERR_FG_CURRENT_CAL_HIGH_LIMIT_ERR   = (byte)0x9B;
	public final static byte  PC_REPLY_ERR_FG_CURRENT_CAL_LOW_LIMIT_ERR   = (byte)0x9C;

    // DFU
    public final static byte    PC_REPLY_ERR_DFU_INVALID_KEY     = (byte)0xE0;
	/**
	 * Stored as -31; with 0xE0 above at -32, these share their values with PROTOCOL_ENTER_DFU_1
	 * and PROTOCOL_ENTER_DFU_3.
	 */
	public final static byte    PC_REPLY_ERR_DFU_INVALID_STAGE     = (byte)0xE1;
    
    /**
     * The generic errors at 0xF0 and 0xF1 are stored as -16 and -15. 0xF0 matches PROTOCOL_OTHER.
     */
    public final static byte    PC_REPLY_ERR_CMD              = (byte)0xF0;
    public final static byte    PC_REPLY_ERR_LENGTH             = (byte)0xF1;
    
    /**
     * This uses the PROTOCOL_SHIPMODE value 0x40, the only reply error in the 0x4x range.
     */
    public final static byte SHIP_ENTRY_COND_FAIL = 0x40;
    
}
