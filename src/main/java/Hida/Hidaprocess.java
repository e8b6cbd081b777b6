/*
 * Finds, opens and talks to USB HID battery chargers and carts through the hidapi library, and
 * appends what it reads to CSV log files. The constructor loads the native library and gets the
 * HID manager. getDevicelist filters the listed devices, Connect opens one and fills the static
 * version, type and path fields from its reply, and sendConnectCommand retries Connect. The
 * sendCommand overloads exchange 64-byte reports and reconnect when the device is lost. The CSV
 * writers read those same static fields, so a connect should come first for headers and file names
 * to name the device.
 */
package Hida;

import Declarations.AdvEeprom_Data_Buffer;
import Declarations.Eeprom_Data_Buffer;
import Declarations.HID_In_Out_Buffer;
import Declarations.Logparameters;
import Declarations.PROTOCOL_COMMAND;

import Persistance.Sqllitedb.DbRuntimeException;
import Persistance.Sqllitedb.SqliteErroLogging;

import com.codeminders.hidapi.HIDDevice;
import com.codeminders.hidapi.HIDDeviceInfo;
import com.codeminders.hidapi.HIDDeviceNotFoundException;
import com.codeminders.hidapi.HIDManager;
import com.csvreader.CsvWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Random;

/**
 * 
 *
 *         This class handle the process of communication using HID API
 * 
 *         This class has following functionality
 * 
 *         - search device (battery charger or carts)in system and return list of
 *         search devices
 * 
 *         - send connect command to devices and return connection details
 * 
 *         - disconnect device connection
 * 
 *         - send generic commands to connected device (battery charger or carts)
 * 
 */
public class Hidaprocess {

    /**
     * Set only by the constructor, and left null when a library resource is missing or creating
     * the manager throws. getDevicelist and Connect both use it. With it null, listing throws
     * inside getDevicelist, whose catch then returns the empty array, so no device is ever found
     * and Connect returns null.
     */
    static HIDManager hid_mgr = null; //Instance of HIDManager

    /**
     * The one shared handle for the whole program. Connect and sendConnectCommand assign it, and
     * the reconnect inside either sendCommand overload replaces it. disconnectDevive closes the
     * device it is given without clearing this field, so after a disconnect it can still refer to
     * a closed device.
     */
    public static HIDDevice dev = null; //Instance of HIDDevice
    /**
     * After a Connect that reaches the reply parse, this holds either the value of PRODUCT or
     * PRODUCT2Lbl. The writers compare it with PRODUCT2 and PRODUCT2Lbl to choose column layouts
     * and put it at the start of every log file name, so before any connect the file names start
     * with an empty string.
     */
    public static String devType = ""; //device type
    /**
     * The four version strings are cleared and refilled from fixed byte ranges of each connect
     * reply, then copied into the header rows of every log writer.
     */
    public static String firmVersion = "";
    public static String hardVersion = "";
    public static String firmVersionSub = "";
    public static String hardVersionSub = "";
    /**
     * Set to "CART" when reply byte 29 is 0x01 and to "CHARGER" when it is 0x02. Any other value
     * leaves it empty after Connect clears it.
     */
    public static String sysType = ""; //System Type cart or charger
    /**
     * Written into the "Serial #:" header row of writeCsvLog and writeCsvLogClient.
     * writeCsvEepromLog and writeCsvAdvEepromLog take the serial number as an argument instead.
     */
    public static String serialNum = ""; //serial number of device
    /**
     * Folder the CSV writers create their files in, joined to the file name with a backslash.
     * Connect overwrites it according to the product string, so a value stored through setFos_Path
     * holds only until the next connect that gets as far as reading a reply.
     */
    public static String fos_Path = PROTOCOL_COMMAND.logFile_Location; //output directory path (for write log)
    /**
     * Set together with fos_Path by Connect and by its own setter, always to the same location as
     * fos_Path on a connect.
     */
    public static String fis_Path = PROTOCOL_COMMAND.logFile_Location; //input directory path (for read log)

    /**
     * Load Libray dynamically
     * 
     */
    public Hidaprocess() {
        // Whatever the platform, the code below copies and loads both bundled Windows libraries.
        String library1 = "hidapi-jni-64.dll", library2 = "hidapi-jni-32.dll";

        // The outer try catches Exceptions from copying the resources and from
        // HIDManager.getInstance. The two inner catches handle only UnsatisfiedLinkError, so a
        // failed load of the first library is logged and the second is still tried.
        try {
            try{
                    System.out.println("Using library: " + library1);
                    // The library is read from the classpath and copied to a temporary file
                    // because System.load needs an absolute file path and cannot load a library
                    // straight out of a jar resource.
                    InputStream is = getClass().getClassLoader().getResourceAsStream(library1);
                    if (is != null) {
                        // createTempFile adds a unique middle part between the "hdapi" prefix and
                        // the ".lib" suffix, so each construction writes fresh copies instead of
                        // reusing an earlier file.
                        File libFile = File.createTempFile("hdapi", ".lib");
                        System.out.println("Copying library to: " + libFile.getAbsolutePath());
                        // The copy moves up to 16384 bytes per read. read returns -1 at the end of
                        // the stream, which ends the loop, and each chunk is written with its
                        // exact length l, so the last partial chunk adds no padding.
                        byte[] buf = new byte[16384];
                        int l;
                        OutputStream os1 = new FileOutputStream(libFile);
                        while ((l = is.read(buf)) > 0) {
                            os1.write(buf, 0, l);
                        }
                        // Both streams are closed before loading, so the copy is complete on disk
                        // when System.load opens it.
                        is.close();
                        os1.close();

                        System.out.println("Loading native library");
                        // System.load takes the absolute path of the copy. A load failure throws
                        // UnsatisfiedLinkError, which the catch below logs, and construction moves
                        // on to the second library.
                        System.load(libFile.getAbsolutePath());
                        System.out.println("Native library loaded");
                    } else {
                        System.err.println("No library found");
                        // Returning here skips the second library and HIDManager.getInstance.
                        // hid_mgr then stays null for every later call on any instance.
                        return;
                    }
                }catch (UnsatisfiedLinkError n) {
                System.out.println("exception while loading " + library1);
                n.printStackTrace();
                // The error is written to the SQLite error log as well as printed to the console.
                SqliteErroLogging.processErrorLog(n);
            }

                // The same copy-and-load sequence runs for the second library, in its own
                // temporary file. Its result does not undo or depend on the first load.
                try{    
                      System.out.println("Using library: " + library2);
                      InputStream is = getClass().getClassLoader().getResourceAsStream(library2);
                    if (is != null) {
                        File libFile = File.createTempFile("hdapi", ".lib");
                        System.out.println("Copying library to: " + libFile.getAbsolutePath());
                        byte[] buf = new byte[16384];
                        int l;
                        OutputStream os1 = new FileOutputStream(libFile);
                        while ((l = is.read(buf)) > 0) {
                            os1.write(buf, 0, l);
                        }
                        is.close();
                        os1.close();

                        System.out.println("Loading native library");
                        System.load(libFile.getAbsolutePath());
                        System.out.println("Native library loaded");
                    } else {
                        System.err.println("No library found");
                        // A missing second resource also returns before the manager is created,
                        // even when the first library loaded without error.
                        return;
                    }
                }catch (UnsatisfiedLinkError n) {
                System.out.println("exception while loading " + library2);
                n.printStackTrace();
                SqliteErroLogging.processErrorLog(n);
            }
                // Reached only when both resources were found, whatever the outcome of the two
                // load attempts.
                System.out.println(" loading hidamanager");
            // Instantiate imported manager
            hid_mgr = HIDManager.getInstance();

            System.out.println(" loaded hidamanager");
        } catch (Exception ex) {
            // Any Exception from file copying or from the manager is printed and logged. hid_mgr
            // stays null if getInstance did not complete.
            ex.printStackTrace();
            SqliteErroLogging.processErrorLog(ex);
        }
    }

    /**
     *this method searches device (Battery charger or Carts) in system
     * 
     * @return list of devices
     */
    public String[] getDevicelist() {
        // Starts empty. If listing throws, this array is returned as is, so Connect finds no
        // device.
        String arr[] = new String[0];
        // Both catches below are empty, so a failed listing is silent and looks the same to the
        // caller as having no device attached.
        try {
            ArrayList<String> paths = new ArrayList<String>();
            // A listed device passes only if its vendor id equals VENDOR_ID and its product string
            // is non-null and either equals PRODUCT or PRODUCT2 or ends with compareNameEnd. The
            // null test comes first, so equals and endsWith never run on null.
            for (HIDDeviceInfo deviceInfo : hid_mgr.listDevices()) {
                if (deviceInfo.getVendor_id() == PROTOCOL_COMMAND.VENDOR_ID.intValue() 
                        && deviceInfo.getProduct_string() != null && (deviceInfo.getProduct_string().equals(PROTOCOL_COMMAND.PRODUCT) || deviceInfo.getProduct_string().equals(PROTOCOL_COMMAND.PRODUCT2) || deviceInfo.getProduct_string().endsWith(PROTOCOL_COMMAND.compareNameEnd))) {
                    // Only the path is kept, because Connect opens each candidate again by path to
                    // read its serial number.
                    paths.add(deviceInfo.getPath());
                }
            }
            // Paths keep listing order. Connect opens the first whose serial number matches, or the
            // first of all when no serial number is given.
            arr = new String[paths.size()];
            // Copying into an array keeps the list order. A listing with no matches gives a
            // zero-length array, never null.
            int i = 0;
            for (String dvc : paths) {
                arr[i++] = dvc;
            }

        } catch (IOException e) {
        } catch (Exception e) {
        }

        // Callers always get an array, even after a failure. Connect still checks for null before
        // using it.
        return arr;
    }

    /**
     * Send connection command to connected Device (Battery charger or Carts)
     * 
     * @param SERIAL_NUM
     * @return connected Status
     * @throws HIDDeviceNotFoundException
     */
    public HIDDevice sendConnectCommand(String SERIAL_NUM) throws HIDDeviceNotFoundException {

        // Clearing the shared handle first makes the loop run Connect at least once, even if a
        // device was already open. Any earlier handle is dropped here without being closed.
        dev = null;

        // Retries up to five times until Connect yields a handle, and gives null when no matching
        // device answers. Every exception from an attempt is swallowed and the loop goes on.
        int attempts = 0;
        // attempts++ < 5 compares before it increments, so attempts 0 through 4 pass and Connect
        // runs at most five times. For example, two failures and then a success give three calls
        // and end with attempts at 3.
        while (dev == null && attempts++ < 5)
        {
            try {
                // Connect assigns dev itself and also returns it, so this assignment and the loop
                // test see the same value.
                dev = Connect(SERIAL_NUM);

                try {
                    // The pause runs after every attempt, including a successful one, so each
                    // connect costs at least one SEARCH_DEVICE_DELAY_MS wait, and five failures
                    // cost five.
                    Thread.sleep(PROTOCOL_COMMAND.SEARCH_DEVICE_DELAY_MS);
                } catch (InterruptedException e) {
                    // An interrupt only cuts the current pause short. It is printed and the retry
                    // loop goes on.
                    e.printStackTrace();
                }

            } catch (Exception n) {

            }

        }
        // The returned handle is the same object as Hidaprocess.dev, or null.
        return dev;
    }

    /**
     * 
     * @param SERIAL_NUM
     * @return connected device details
     * @throws HIDDeviceNotFoundException 
     */
    public HIDDevice Connect(String SERIAL_NUM) throws HIDDeviceNotFoundException {
        // Opens the first matching device with that serial number (any, for a null one), sends a
        // connect command and reads the reply into the static version fields. Returns the open
        // handle, or null when no such device is listed, no reply arrives, the status byte rejects
        // the connection, or any exception occurs.
        try {
            // The listing is redone on every call, so a device plugged in between two attempts of
            // sendConnectCommand can still be found.
            String[] channels = getDevicelist();
            if (channels == null || channels.length == 0) {
                // Returns null without touching dev, so a caller who calls Connect directly may
                // still find an earlier handle in the static field.
                return null;
            }

            // A serial number with a dash after its first character is cut to the text after the
            // first dash: "AB-12-3" becomes "12-3". A dash at index 0 is kept, and a null serial
            // stays null, which later matches any device.
            String serial = SERIAL_NUM;
            if (serial != null && serial.indexOf("-") > 0) {
                serial = serial.substring(serial.indexOf("-") + 1);
            }

            // Both buffers are 64 bytes, the report size used for every exchange in this class.
            HID_In_Out_Buffer command_Buffer = new HID_In_Out_Buffer(64);
            // The connect report carries a random byte from getRandomNum, in the range 0 to 126.
            command_Buffer.setConnectData(getRandomNum());

            // The reply has its own buffer, so readTimeout cannot overwrite the bytes that were
            // sent.
            HID_In_Out_Buffer response_Buffer = new HID_In_Out_Buffer(64);

            // only the first matching device with that serial number is kept open
            for (String cnl : channels) {
                // Each candidate is opened so its serial number string can be read. Handles that
                // do not match are closed and cleared before the next path is tried.
                dev = hid_mgr.openByPath(cnl);
                if (dev == null) {
                    // A path that fails to open ends the whole search at once, and the remaining
                    // paths are not tried.
                    return null;
                }
                // With a null serial the first opened device is kept. Otherwise the device's
                // serial string must equal the trimmed serial exactly, case included.
                if (serial == null || serial.equals(dev.getSerialNumberString())) {
                    break;
                }
                dev.close();
                dev = null;

            }
            // Reached with dev null when every listed path had a different serial number.
            if (dev == null) {
                return null;
            }
            try {
                if (dev != null) {
                    dev.enableBlocking();
                }

            } catch (NullPointerException o) {
                o.printStackTrace();
                dev = null;
            } catch (Exception o) {
                o.printStackTrace();
                dev = null;
            }

            // The connect report is sent, and readTimeout waits up to 2000 milliseconds for the
            // reply. It returns the number of bytes read, or 0 when nothing arrived.
            dev.write(command_Buffer.uiBuffer);
            int readLen = dev.readTimeout(response_Buffer.uiBuffer, 2000);
            if (readLen == 0) {
                dev.close();
                dev = null;
            }

            // The version fields are cleared only once a reply length is known. When Connect fails
            // earlier, they keep the values from the previous connect.
            firmVersion = "";
            hardVersion = "";
            firmVersionSub = "";
            hardVersionSub = "";
            sysType = "";

            // The product string of the opened device picks the log folder. PRODUCT selects
            // logFile_Location for both paths. Any other string, such as a PRODUCT2 device or one
            // matched only by compareNameEnd, selects logFile_Location_1 and replaces devType with
            // PRODUCT2Lbl.
            devType = dev.getProductString();
            if (devType.equals(PROTOCOL_COMMAND.PRODUCT)) {
                fos_Path = PROTOCOL_COMMAND.logFile_Location;
                fis_Path = PROTOCOL_COMMAND.logFile_Location;
            } else {
                fos_Path = PROTOCOL_COMMAND.logFile_Location_1;
                fis_Path = PROTOCOL_COMMAND.logFile_Location_1;
                devType = PROTOCOL_COMMAND.PRODUCT2Lbl;
            }
          

            // Only bytes within readLen are copied, one char per byte. Bytes 3 to 11 give the
            // 9-character firmVersion, 12 to 15 the 4-character hardVersion, 16 to 24
            // firmVersionSub and 25 to 28 hardVersionSub. A 20-byte reply fills firmVersion and
            // hardVersion completely, fills firmVersionSub with bytes 16 to 19 only, and leaves
            // hardVersionSub empty.
            for (int i = 0; i < readLen; i++) {
                if (i >= 3 && i <= 11) {
                    // The cast from byte goes through int, so bytes above 0x7F sign-extend and
                    // become chars from 0xFF80 to 0xFFFF rather than their unsigned values.
                    firmVersion = firmVersion + (char) response_Buffer.uiBuffer[i];
                }

                if (i >= 12 && i <= 15) {
                    hardVersion = hardVersion + (char) response_Buffer.uiBuffer[i];
                }
                if (i >= 16 && i <= 24) {
                    firmVersionSub = firmVersionSub + (char) response_Buffer.uiBuffer[i];

                }
                if (i >= 25 && i <= 28) {
                    hardVersionSub = hardVersionSub + (char) response_Buffer.uiBuffer[i];

                }
                // Byte 29 is tested on every pass but is the same byte each time, so sysType is
                // settled by the first pass. That first pass runs whenever readLen is at least 1.
                if (response_Buffer.uiBuffer[29] == 0x01) {
                    sysType = "CART";
                } else if (response_Buffer.uiBuffer[29] == 0x02) {
                    sysType = "CHARGER";
                }
            }

            try {
                // Byte 2 is the reply status. Any of the three error codes closes and clears the
                // handle, so the method returns null. Every other value leaves the device open,
                // and it is returned.
                if (response_Buffer.uiBuffer[2] == PROTOCOL_COMMAND.PC_REPLY_ERR_CONNECT_INVALID_KEY) {
                    dev.close();
                    dev = null;
                } else if (response_Buffer.uiBuffer[2] == PROTOCOL_COMMAND.PC_REPLY_ERR_CMD) {
                    dev.close();
                    dev = null;
                } else if (response_Buffer.uiBuffer[2] == PROTOCOL_COMMAND.PC_REPLY_ERR_LENGTH) {
                    dev.close();
                    dev = null;
                }
            } catch (Exception n) {
                // A failure while closing a rejected device is printed, and the handle is still
                // cleared.
                n.printStackTrace();
                dev = null;
            }

        } catch (HIDDeviceNotFoundException n) {
            // A device that disappears during the exchange gives null without any console or
            // database logging.
            dev = null;
        } catch (NullPointerException n) {
            System.out.println("INSIDE WXCWPTION-2");
            // Null pointer, I/O and other failures are each printed and written to the SQLite
            // error log before the result is cleared.
            SqliteErroLogging.processErrorLog(n);
            n.printStackTrace();
            dev = null;
        } catch (IOException ex) {
            ex.printStackTrace();
            System.out.println("INSIDE WXCWPTION-3");
            SqliteErroLogging.processErrorLog(ex);
            dev = null;
        } catch (Exception n) {

            n.printStackTrace();
            System.out.println("INSIDE WXCWPTION-4");
            SqliteErroLogging.processErrorLog(n);
            dev = null;
        }
        // The result is read from the static field, so whatever the steps above left there is what
        // the caller receives and what later calls see.
        return dev;

    }

    /**
     * send/write/transmit a command to Devices (Battery chargers or Carts)
     * 
     * @param device
     * @param COMMAND
     * @param OPT_FanMode
     * @param OPT_ShipMode
     * @return Response for command transmitted
     * @throws HIDDeviceNotFoundException
     * @throws IOException 
     */
    public HID_In_Out_Buffer sendCommand(HIDDevice device, byte COMMAND, byte OPT_FanMode, byte OPT_ShipMode)
            throws HIDDeviceNotFoundException, IOException {

        // Created before the try, so on success the caller receives this buffer as filled by
        // readTimeout.
        HID_In_Out_Buffer response_Buffer = new HID_In_Out_Buffer(64);

        try {
            HID_In_Out_Buffer command_Buffer = new HID_In_Out_Buffer(64);

            // The report is built from COMMAND, a random byte and the fan and ship mode options.
            command_Buffer.setCommanData(COMMAND, getRandomNum(), OPT_FanMode, OPT_ShipMode);

            // write and readTimeout run on the handle the caller passed, which may differ from
            // Hidaprocess.dev. A null device throws a NullPointerException that is not caught
            // here.
            device.write(command_Buffer.uiBuffer);

            // The count of bytes read is not used. A reply that does not arrive within 2000
            // milliseconds leaves the buffer in the state it was constructed with, and the method
            // raises no error.
            device.readTimeout(response_Buffer.uiBuffer, 2000);

        } catch (HIDDeviceNotFoundException n) {
            // Null tells the caller the device was lost, as in the other overload.
            response_Buffer = null;

            // Only HIDDeviceNotFoundException is handled here. Any other IOException from write or
            // read propagates to the caller, as the throws clause allows.
            System.out.println("INSIDE WXCWPTION");
            SqliteErroLogging.processErrorLog(n);
          

            try {
                // This pause before reconnecting, plus sendConnectCommand's own waits, means one
                // lost-device call can block for up to six delays. Each of the five Connect
                // attempts can also wait up to 2000 milliseconds for a reply.
                Thread.sleep(PROTOCOL_COMMAND.SEARCH_DEVICE_DELAY_MS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // Tries to connect some matching device again. The new handle exists only in
            // Hidaprocess.dev, so the caller must take it from there.
            sendConnectCommand(null);
        }

        return response_Buffer;

    }

    /**
     * send/write/transmit a command to Devices (Battery chargers or Carts)
     * 
     * @param device
     * @param command_Buffer
     * @return Response for command transmitted
     * @throws HIDDeviceNotFoundException
     * @throws IOException
     * @throws HidException 
     */
    public HID_In_Out_Buffer sendCommand(HIDDevice device, HID_In_Out_Buffer command_Buffer)
            throws HIDDeviceNotFoundException, IOException, HidException {

        // This overload sends a report the caller has already built, so the random byte and the
        // option bytes are the caller's to set.
        HID_In_Out_Buffer response_Buffer = new HID_In_Out_Buffer(64);

        try {
            // The whole uiBuffer of the command is written as the report, whatever its length.
            device.write(command_Buffer.uiBuffer);
            // The read length is not used here either, so a timeout looks the same as a reply.
            device.readTimeout(response_Buffer.uiBuffer, 2000);
        } catch (HIDDeviceNotFoundException n) {
            // Null tells the caller the device was lost. Any other IOException from write or read
            // propagates.
            response_Buffer = null;

            System.out.println("INSIDE WXCWPTION");
            // The lost-device exception goes to the SQLite error log before the pause and the
            // reconnect.
            SqliteErroLogging.processErrorLog(n);
           

            try {
                Thread.sleep(PROTOCOL_COMMAND.SEARCH_DEVICE_DELAY_MS);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // This is the same reconnect as in the other overload. The new handle lands in
            // Hidaprocess.dev, not in device.
            sendConnectCommand(null);
        }

        return response_Buffer;

    }

    /**
     * Disconnect the connected device 
     * 
     * @param device 
     */
    public void disconnectDevive(HIDDevice device) {
        try {

            // A null device is skipped without error. System.gc below still runs.
            if (device != null) {
                // Only the handle passed in is closed. Hidaprocess.dev is not cleared, so code
                // that keeps reading the static field must reset it itself.
                device.close();
            }
            // System.gc only requests a collection, and it runs whether or not a device was
            // closed.
            System.gc();

        } catch (IOException ex) {
            // A close failure is printed and logged, and the method still returns normally.
            ex.printStackTrace();
            SqliteErroLogging.processErrorLog(ex);
        }
        return;
    }

    /**
     * generate Random number
     * 
     * @return
     */
    public byte getRandomNum() {
        // A new Random is created on each call, seeded by the runtime, so no generator is shared
        // between calls.
        Random rand = new Random();
        // nextInt(0x7F) returns 0 to 126, all below 128, so the cast to byte never makes the value
        // negative. For example, 126 stays 126.
        byte randomNum = (byte) rand.nextInt(0x7F);
        return randomNum;
    }

    /**
     * get the ouput path for writing log files either default (or) as configured by user 
     * in configuration screen
     * @return
     */
    public static String getFos_Path() {
        // Returns the folder the CSV writers use. The last Connect may have replaced a value
        // stored through the setter.
        return fos_Path;
    }

    /**
     * set the ouput path for writing log files either default (or) as configured by user 
     * in configuration screen
     * @param fos_Path 
     */
    public static void setFos_Path(String fos_Path) {
        // Takes effect on the next writer call and lasts until Connect assigns the path again.
        Hidaprocess.fos_Path = fos_Path;
    }

    /**
     * get the input path for reading log files either default (or) as configured by user 
     * in configuration screen
     * @return
     */
    public static String getFis_Path() {
        // Returns the value that Connect or setFis_Path last stored. Connect always makes it equal
        // to fos_Path.
        return fis_Path;
    }

    /**
     * set the input path for reading log files either default (or) as configured by user 
     * in configuration screen
     * @param fis_Path 
     */
    public static void setFis_Path(String fis_Path) {
        // Connect overwrites this value on each reply parse, just as it does for setFos_Path.
        Hidaprocess.fis_Path = fis_Path;
    }

    /**
     * Appends the EEPROM dock summary and the EEPROM data records to the given CSV file
     * 
     * @param faultData
     * @param outputFile
     * @param listData
     * @param dockList
     * @param srlNum
     * @param manfDate
     * @param fan Fan Enabled/Disabled
     * @param invertype Wifi Enabled/Disabled
     * @return
     * @throws Persistance.Sqllitedb.DbRuntimeException
     */
    public boolean writeCsvEepromLog(boolean faultData, File outputFile, ArrayList<Eeprom_Data_Buffer> listData, 
            ArrayList<Eeprom_Data_Buffer> dockList, String srlNum, String manfDate, String fan, String invertype ) throws DbRuntimeException {
       
        // Set to false when the file cannot be opened. Failures while writing are only logged.
        boolean success = true;
       
        try {
            // FileWriter with append set adds to the end of an existing file and creates a missing
            // one. An exception here, or from close, is the only way the method returns false.
            CsvWriter csvOutput = new CsvWriter(new FileWriter(outputFile, true), ',');

            try {
                // This first empty record separates the new block from whatever the file already
                // holds.
                csvOutput.endRecord();
                // Each dockList entry writes one summary block of nine to eleven rows, depending
                // on the fan and invertype values. An empty dockList writes no summary and goes
                // straight to the data header.
                for (Eeprom_Data_Buffer eeprom_Data_Buffer : dockList) {
                    // Every summary row has the same seven-cell shape: a blank, a device label and
                    // its value, two blank spacers, then a counter label and its value. This makes
                    // two side-by-side label columns line up in a spreadsheet.
                    csvOutput.write(" ");
                    csvOutput.write("Beginning Log for: ");
                    // Device fields come from the static state of the last Connect; the serial
                    // number and manufacturing date come from the arguments.
                    csvOutput.write(devType);
                    csvOutput.write(" ");
                    csvOutput.write(" ");
                    csvOutput.write("Batt1 Docking Count:");
                    csvOutput.write(eeprom_Data_Buffer.getbat1DoccCounter());
                    csvOutput.endRecord();
                    csvOutput.write(" ");
                    csvOutput.write("Serial #:");
                    csvOutput.write(srlNum);
                    csvOutput.write(" ");
                    csvOutput.write(" ");
                    csvOutput.write("Batt2 Docking Count:");
                    csvOutput.write(eeprom_Data_Buffer.getbat2DoccCounter());
                    csvOutput.endRecord();
                    csvOutput.write(" ");
                    csvOutput.write("Manufacturing Date:");
                    csvOutput.write(manfDate);
                    csvOutput.write(" ");
                    csvOutput.write(" ");
                    csvOutput.write("Batt3 Docking Count:");
                    csvOutput.write(eeprom_Data_Buffer.getbat3DoccCounter());
                    csvOutput.endRecord();
                    csvOutput.write(" ");
                    csvOutput.write("Start Date Time #:");
                    // The start time is the moment of writing, in dd-MM-yyyy HH:mm:ss form. It
                    // does not come from the device.
                    csvOutput.write(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
                    csvOutput.write(" ");
                    csvOutput.write(" ");
                    csvOutput.write("Batt4 Docking Count:");
                    csvOutput.write(eeprom_Data_Buffer.getbat4DoccCounter());
                    csvOutput.endRecord();
                    csvOutput.write(" ");
                    csvOutput.write("Firmware Version:");
                    csvOutput.write(firmVersion);
                    csvOutput.write(" ");
                    csvOutput.write(" ");
                    csvOutput.write("Num Over Temp Faults:");
                    csvOutput.write(eeprom_Data_Buffer.getnumoverTmpFaults());
                    csvOutput.endRecord();
                    csvOutput.write(" ");
                    csvOutput.write("Hardware Version:");
                    csvOutput.write(hardVersion);
                    csvOutput.write(" ");
                    csvOutput.write(" ");
                    csvOutput.write("Num Over Power Faults:");
                    csvOutput.write(eeprom_Data_Buffer.getnumoverPwrFaults());
                    csvOutput.endRecord();
                    csvOutput.write(" ");
                    csvOutput.write("System Type:");
                    csvOutput.write(sysType);
                    csvOutput.write(" ");
                    csvOutput.write(" ");
                    csvOutput.write("Num Over Voltage Faults:");
                    csvOutput.write(eeprom_Data_Buffer.getnumoverVoltFaults());
                    csvOutput.endRecord();
                    // faultData changes only the Data Type text. Both branches write the same
                    // AC-mode runtime.
                    if (faultData) {
                        csvOutput.write(" ");
                        csvOutput.write("Data Type:");
                        csvOutput.write("Fault data");
                        csvOutput.write(" ");
                        csvOutput.write(" ");
                        csvOutput.write("Total Runtime AC Mode:");
                        csvOutput.write(eeprom_Data_Buffer.getttlruntimeAcMode());
                        csvOutput.endRecord();
                    } else {
                        csvOutput.write(" ");
                        csvOutput.write("Data Type:");
                        csvOutput.write("Normal data");
                        csvOutput.write(" ");
                        csvOutput.write(" ");
                        csvOutput.write("Total Runtime AC Mode:");
                        csvOutput.write(eeprom_Data_Buffer.getttlruntimeAcMode());
                        csvOutput.endRecord();
                    }

                    // fan must be "1" or "2" for its row to appear. Any other value drops both the
                    // fan cell and the battery-mode runtime. A null fan throws, which the inner
                    // catch logs, and the method still returns true.
                    if (fan.equals("1")) {
                        csvOutput.write(" ");
                        csvOutput.write("Fan: ");
                        csvOutput.write("Fan Enabled");
                        csvOutput.write(" ");
                        csvOutput.write(" ");
                        csvOutput.write("Total Runtime Battery Mode:");
                        csvOutput.write(eeprom_Data_Buffer.getttlruntimeBatMode());
                        csvOutput.endRecord();
                    } else if (fan.equals("2")) {
                        csvOutput.write(" ");
                        csvOutput.write("Fan: ");
                        csvOutput.write("Fan Disabled");
                        csvOutput.write(" ");
                        csvOutput.write(" ");
                        csvOutput.write("Total Runtime Battery Mode:");
                        csvOutput.write(eeprom_Data_Buffer.getttlruntimeBatMode());
                        csvOutput.endRecord();
                    }

                    // invertype follows the same rule: only "1" or "2" writes the Wi-Fi row and
                    // the BUB-mode runtime.
                    if (invertype.equals("1")) {
                        csvOutput.write(" ");
                        csvOutput.write("Wifi Module: ");
                        csvOutput.write("Wifi Enabled");
                        csvOutput.write(" ");
                        csvOutput.write(" ");
                        csvOutput.write("Total Runtime BUB Mode:");
                        csvOutput.write(eeprom_Data_Buffer.getttlruntimeBubMode());
                        csvOutput.endRecord();
                    } else if (invertype.equals("2")) {
                        csvOutput.write(" ");
                        csvOutput.write("Wifi Module: ");
                        csvOutput.write("Wifi Disabled");
                        csvOutput.write(" ");
                        csvOutput.write(" ");
                        csvOutput.write("Total Runtime BUB Mode:");
                        csvOutput.write(eeprom_Data_Buffer.getttlruntimeBubMode());
                        csvOutput.endRecord();
                    }
                     
                    // Only PRODUCT2 or PRODUCT2Lbl devices get the power cycle count. Other
                    // devices get a shorter row with just the software version.
                    if (devType.equals(PROTOCOL_COMMAND.PRODUCT2) || devType.equals(PROTOCOL_COMMAND.PRODUCT2Lbl)) {
                        csvOutput.write(" ");
                        csvOutput.write("Software Version:");
                        csvOutput.write(PROTOCOL_COMMAND.softwareversion);
                        csvOutput.write(" ");
                        csvOutput.write(" ");
                        csvOutput.write("Number of Power Cycles");
                        csvOutput.write(eeprom_Data_Buffer.getnumofPowerCycles());
                        csvOutput.endRecord();
                    } else {
                        csvOutput.write(" ");
                        csvOutput.write("Software Version:");
                        csvOutput.write(PROTOCOL_COMMAND.softwareversion);
                        csvOutput.endRecord();
                    }
                }//for(Eeprom_Data_Buffer eeprom_Data_Buffer : dockList)

                // An empty record separates the summary blocks from the data header.
                csvOutput.endRecord();

                // The data header has 40 columns, and the row loop below writes 40 cells in the
                // same order, so the two lists must change together.
                csvOutput.write("#");
                csvOutput.write("Date Time ");
                csvOutput.write("System State");
                csvOutput.write("System Error");
                csvOutput.write("BAT-1 Error");
                csvOutput.write("BAT-2 Error");
                csvOutput.write("BAT-3 Error");
                csvOutput.write("BAT-4 Error");

                csvOutput.write("In Power");
                csvOutput.write("Output Power");
                csvOutput.write("Input Temp");
                csvOutput.write("Inverter Temp");
                csvOutput.write("Charger Temp");
                csvOutput.write("DC Out Temp");
                csvOutput.write("PogoPin+ Temp");
                csvOutput.write("PogoPin- Temp");
                csvOutput.write("BAT-1 Volt");
                csvOutput.write("BAT-2 Volt");
                csvOutput.write("BAT-3 Volt");
                csvOutput.write("BAT-4 Volt");
                csvOutput.write("BAT-1 Curr");
                csvOutput.write("BAT-2 Curr");
                csvOutput.write("BAT-3 Curr");
                csvOutput.write("BAT-4 Curr");
                csvOutput.write("BAT-1 Temp");
                csvOutput.write("BAT-2 Temp");
                csvOutput.write("BAT-3 Temp");
                csvOutput.write("BAT-4 Temp");
                csvOutput.write("BAT-1 Ser Num");
                csvOutput.write("BAT-2 Ser Num");
                csvOutput.write("BAT-3 Ser Num");
                csvOutput.write("BAT-4 Ser Num");
                csvOutput.write("BAT-1 Cyc Count");
                csvOutput.write("BAT-2 Cyc Count");
                csvOutput.write("BAT-3 Cyc Count");
                csvOutput.write("BAT-4 Cyc Count");
                csvOutput.write("BAT-1 SOC");
                csvOutput.write("BAT-2 SOC");
                csvOutput.write("BAT-3 SOC");
                csvOutput.write("BAT-4 SOC");
               
                csvOutput.endRecord();

                // Rows are numbered from 1 in listData order, and the number goes in the "#"
                // column. An empty listData leaves just the header.
                int i = 1;
                for (Eeprom_Data_Buffer eeprom_Data_Buffer : listData) {
                    csvOutput.write(String.valueOf(i++));
                    csvOutput.write(eeprom_Data_Buffer.getDate());
                    csvOutput.write(eeprom_Data_Buffer.getSysState());
                    csvOutput.write(eeprom_Data_Buffer.getSysErr());
                    csvOutput.write(eeprom_Data_Buffer.getBat1Err());
                    csvOutput.write(eeprom_Data_Buffer.getBat2Err());
                    csvOutput.write(eeprom_Data_Buffer.getBat3Err());
                    csvOutput.write(eeprom_Data_Buffer.getBat4Err());
                    csvOutput.write(eeprom_Data_Buffer.getInPwr());
                    csvOutput.write(eeprom_Data_Buffer.getDc1Pwr());
                    csvOutput.write(eeprom_Data_Buffer.getInTmp());
                    csvOutput.write(eeprom_Data_Buffer.getInvertTmp());
                    csvOutput.write(eeprom_Data_Buffer.getChTmp());
                    csvOutput.write(eeprom_Data_Buffer.getDc1Tmp());
                    csvOutput.write(eeprom_Data_Buffer.getPogoPos());
                    csvOutput.write(eeprom_Data_Buffer.getPogoNeg());
                    csvOutput.write(eeprom_Data_Buffer.getBat1Vlt());
                    csvOutput.write(eeprom_Data_Buffer.getBat2Vlt());
                    csvOutput.write(eeprom_Data_Buffer.getBat3Vlt());
                    // The fourth battery's voltage, current, temperature and serial cells are read
                    // from the Bub getters, while its SOC comes from getBat4Soc.
                    csvOutput.write(eeprom_Data_Buffer.getBubVlt());
                    csvOutput.write(eeprom_Data_Buffer.getBat1Curr());
                    csvOutput.write(eeprom_Data_Buffer.getBat2Curr());
                    csvOutput.write(eeprom_Data_Buffer.getBat3Curr());
                    csvOutput.write(eeprom_Data_Buffer.getBubCurr());
                    csvOutput.write(eeprom_Data_Buffer.getBat1Tmp());
                    csvOutput.write(eeprom_Data_Buffer.getBat2Tmp());
                    csvOutput.write(eeprom_Data_Buffer.getBat3Tmp());
                    csvOutput.write(eeprom_Data_Buffer.getBubTmp());
                    csvOutput.write(eeprom_Data_Buffer.getBat1SrNum());
                    csvOutput.write(eeprom_Data_Buffer.getBat2SrNum());
                    csvOutput.write(eeprom_Data_Buffer.getBat3SrNum());
                    csvOutput.write(eeprom_Data_Buffer.getBubSrNum());
                    // The Cyc Count columns are filled from the SyncCnt getters.
                    csvOutput.write(eeprom_Data_Buffer.getBat1SyncCnt());
                    csvOutput.write(eeprom_Data_Buffer.getBat2SyncCnt());
                    csvOutput.write(eeprom_Data_Buffer.getBat3SyncCnt());
                    csvOutput.write(eeprom_Data_Buffer.getBubSyncCnt());
                    csvOutput.write(eeprom_Data_Buffer.getBat1Soc());
                    csvOutput.write(eeprom_Data_Buffer.getBat2Soc());
                    csvOutput.write(eeprom_Data_Buffer.getBat3Soc());
                    csvOutput.write(eeprom_Data_Buffer.getBat4Soc());

                    csvOutput.endRecord();

                }

            } catch (Exception h) {
                // A failure partway through leaves the rows already written in the file. success
                // is not changed, so the caller still gets true.
                System.out.println("Exception while updating log file");
                h.printStackTrace();
                SqliteErroLogging.processErrorLog(h);
            }

            // close flushes and releases the file. It runs after the inner catch, so a partial
            // block is still saved.
            csvOutput.close();
        } catch (Exception j) {
            // Reached when the writer cannot be created, or when close itself fails.
            success = false;
            System.out.println("Exception while saving EEPROM data");
            j.printStackTrace();
            SqliteErroLogging.processErrorLog(j);
        }
        
        return success;
    }

    /**
     * Create and/or append log file 
     * 
     * @param newLog
     * @param logparameters
     * @param cartFlag
     * @return false if the log file could not be written
     * @throws DbRuntimeException 
     */
    public boolean writeCsvLog(boolean newLog, Logparameters logparameters, boolean cartFlag) throws DbRuntimeException {
        // Set to false by the catches of the data row and the two catches below. A Throwable that
        // is not an Exception is swallowed by the outermost catch, and the method still returns
        // true.
        boolean success = true;
        // A call with newLog false writes its data row, also under a header that a new file forces.
        boolean dataRow = !newLog;
        // Two nested trys: the inner one reports file problems by setting success to false, and
        // the outer one catches every Throwable.
        try {
            try {

                // mkdirs creates the whole missing folder chain. Its result is not checked, so a
                // folder that cannot be made shows up later as an exception from createNewFile or
                // the FileWriter.
                File folder = new File(fos_Path);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
              
                // cartFlag picks the cart or the charger layout. Both name the file after devType
                // and today's date, so all calls on one day for one device type and kind append to
                // the same file.
                if (cartFlag) {

                    // With a devType equal to PRODUCT2Lbl, for instance, the name is that label,
                    // then "_Cart_", the date in dd-MM-yyyy form, and "_log.csv".
                    String fileNm = devType + "_Cart_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "_log.csv";

                    // The folder and the name are joined with a backslash, the Windows path
                    // separator.
                    File file = new File(fos_Path + "\\" + fileNm);
                    if (!file.exists()) {
                        file.createNewFile();
                        // A file that did not exist forces a header even when the caller passed
                        // false; the caller's data row still follows it.
                        newLog = true;
                    }
                    String outputFile = fos_Path + "\\" + fileNm;

                    // The writer appends. createNewFile above only makes sure the file exists, so
                    // that a missing file can force a header.
                    CsvWriter csvOutput = new CsvWriter(new FileWriter(outputFile, true), ',');

                    // A header block opens with an empty record, then seven label-and-value rows,
                    // then the column header row.
                    if (newLog) {
                        try {
                            csvOutput.endRecord();
                            csvOutput.write("Beginning Log for: ");
                            csvOutput.write(devType);
                            csvOutput.endRecord();
                            csvOutput.write("Serial #:");
                            csvOutput.write(serialNum);
                            csvOutput.endRecord();
                            csvOutput.write("Start Date Time #:");
                            csvOutput.write(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
                            csvOutput.endRecord();
                            csvOutput.write("Firmware Version :");
                            csvOutput.write(firmVersion);
                            csvOutput.endRecord();
                            csvOutput.write("Hardware Version :");
                            csvOutput.write(hardVersion);
                            csvOutput.endRecord();
                            csvOutput.write("Software Version:");
                            csvOutput.write(PROTOCOL_COMMAND.softwareversion);
                            csvOutput.endRecord();
                            csvOutput.write("System Type :");
                            csvOutput.write(sysType);
                            csvOutput.endRecord();

                            // Column header. The data row under "if (dataRow)" writes cells by
                            // position, so any column added, removed or moved here must be
                            // mirrored there. Cart layout: 23 shared columns, 2 aux columns for
                            // "APB1113" or "SV5X", then 26 columns for each of two batteries, 75
                            // or 77 in all.
                            csvOutput.write("Date Time ");
                            csvOutput.write("Power Source");
                            csvOutput.write("I/P Power (W)");
                            csvOutput.write("I/P Current (A)");
                            csvOutput.write("I/P Temperature (`C)");
                            csvOutput.write("Chrger Temperature (`C)");
                            csvOutput.write("Inverter Temperature (`C)");
                            csvOutput.write("DC1 Voltage (V)");
                            csvOutput.write("DC1 Power (W)");
                            csvOutput.write("DC1 Temperature (`C)");
                            csvOutput.write("DC1 Current (A)");
                            csvOutput.write("Pogo pin +ve Temp");
                            csvOutput.write("Pogo pin -ve Temp");

                            csvOutput.write("Input Voltage");
                            csvOutput.write("Run Time To Empty");
                            csvOutput.write("Charging Time To Full");

                            csvOutput.write("Fault Status");
                            csvOutput.write("Fault Status History");

                            csvOutput.write("Total Runtime On AC Mode");
                            // The four runtime and status columns change their names for PRODUCT2
                            // devices but keep their positions. They match the timeOnAc,
                            // timeOnBat, timeOnBub, fanWifi and primDoc cells of the data row.
                            if (devType.equals(PROTOCOL_COMMAND.PRODUCT2) || devType.equals(PROTOCOL_COMMAND.PRODUCT2Lbl)) {
                                csvOutput.write("Total Runtime On Ext-BAT Mode");
                                csvOutput.write("Total Runtime On Int-BAT Mode");
                                csvOutput.write("Fan Status");
                                csvOutput.write("Battery Dock Count");
                            } else {
                                csvOutput.write("Total Runtime On BAT Mode");
                                csvOutput.write("Total Runtime On BUB Mode");
                                csvOutput.write("WIFI/Fan Status");
                                csvOutput.write("Primary Battery Dock Count");
                            }
                            // Battery labels default to BATT-1 and BUB, and become Ext BATT and
                            // Int BATT for PRODUCT2 devices. Those devices also get the two aux
                            // columns just before the battery groups.
                            String lablHeader1 = "BATT-1", lablHeader2 = "BUB";
                            if (devType.equals(PROTOCOL_COMMAND.PRODUCT2) || devType.equals(PROTOCOL_COMMAND.PRODUCT2Lbl)) {
                                csvOutput.write("AUXOUTVOLT");
                                csvOutput.write("AUXOUTCURR");
                                lablHeader1 = "Ext BATT";
                                lablHeader2 = "Int BATT";
                            }

                            // Each battery group has 26 columns: ten measurements, eight status
                            // cells, then eight design and charging cells, in the order of the
                            // data row's groups.
                            csvOutput.write(lablHeader1 + " Voltage (V)");
                            csvOutput.write(lablHeader1 + " Current (A)");
                            csvOutput.write(lablHeader1 + " SOC (%)");
                            csvOutput.write(lablHeader1 + " FAH (Ah)");
                            csvOutput.write(lablHeader1 + " RAH (Ah)");
                            
                            csvOutput.write(lablHeader1 + " Cell1Vg (V)");
                            csvOutput.write(lablHeader1 + " Cell2Vg (V)");
                            csvOutput.write(lablHeader1 + " Cell3Vg (V)");
                            csvOutput.write(lablHeader1 + " Cell4Vg (V)");
                            csvOutput.write(lablHeader1 + " Temperature (`C)");
                            csvOutput.write(lablHeader1 + " BQ Status");
                            csvOutput.write(lablHeader1 + " Serial Number");
                            csvOutput.write(lablHeader1 + " Remaining time");
                            csvOutput.write(lablHeader1 + " Cycle Count");
                            csvOutput.write(lablHeader1 + " GG File Version");
                            csvOutput.write(lablHeader1 + " Max Error");
                            csvOutput.write(lablHeader1 + " Error Status");
                            csvOutput.write(lablHeader1 + " Error Hist");

                            csvOutput.write(lablHeader1 + " MANF DATE");
                            csvOutput.write(lablHeader1 + " DEV CHEM");
                            csvOutput.write(lablHeader1 + " DESIGN CAP");
                            csvOutput.write(lablHeader1 + " DESIGN VOLT");
                            csvOutput.write(lablHeader1 + " TIME TO CHRG");
                            csvOutput.write(lablHeader1 + " Charging Phase");
                            csvOutput.write(lablHeader1 + " Operation Status");
                            csvOutput.write(lablHeader1 + " PF Status");

                            csvOutput.write(lablHeader2 + " Voltage (V)");
                            csvOutput.write(lablHeader2 + " Current (A)");
                            csvOutput.write(lablHeader2 + " SOC (%)");
                            csvOutput.write(lablHeader2 + " FAH (Ah)");
                            csvOutput.write(lablHeader2 + " RAH (Ah)");
                            
                            csvOutput.write(lablHeader2 + " Cell1Vg (V)");
                            csvOutput.write(lablHeader2 + " Cell2Vg (V)");
                            csvOutput.write(lablHeader2 + " Cell3Vg (V)");
                            csvOutput.write(lablHeader2 + " Cell4Vg (V)");
                            csvOutput.write(lablHeader2 + " Temperature (`C)");
                            csvOutput.write(lablHeader2 + " BQ Status");
                            csvOutput.write(lablHeader2 + " Serial Number");
                            csvOutput.write(lablHeader2 + " Remaining time");
                            csvOutput.write(lablHeader2 + " Cycle Count");
                            csvOutput.write(lablHeader2 + " GG File Version");
                            csvOutput.write(lablHeader2 + " Max Error");
                            csvOutput.write(lablHeader2 + " Error Status");
                            csvOutput.write(lablHeader2 + " Error Hist");
                            
                            csvOutput.write(lablHeader2 + " MANF DATE");
                            csvOutput.write(lablHeader2 + " DEV CHEM");
                            csvOutput.write(lablHeader2 + " DESIGN CAP");
                            csvOutput.write(lablHeader2 + " DESIGN VOLT");
                            csvOutput.write(lablHeader2 + " TIME TO CHRG");
                            csvOutput.write(lablHeader2 + " Charging Phase");
                            csvOutput.write(lablHeader2 + " Operation Status");
                            csvOutput.write(lablHeader2 + " PF Status");

                            csvOutput.endRecord();

                        } catch (Exception h) {
                            // A header failure is logged but does not set success to false. The
                            // data row, if requested, is still written after it.
                            System.out.println("Exception while updating log file");
                            h.printStackTrace();
                            SqliteErroLogging.processErrorLog(h);
                        }

                    }


                    // dataRow was fixed from the caller's newLog before the file check, so a
                    // header forced by a new file does not stop the row.
                    if (dataRow) {
                        try {
                            // Cells are written by position under the header, each field of
                            // logparameters filling one cell.
                            csvOutput.write(logparameters.dateTime);
                            csvOutput.write(logparameters.crntPwrSrc);
                            csvOutput.write(logparameters.inputPower);
                            csvOutput.write(logparameters.inputCurrent);
                            csvOutput.write(logparameters.inputTemp);
                            csvOutput.write(logparameters.inputTemp2);
                            csvOutput.write(logparameters.invrTemp);
                            csvOutput.write(logparameters.dc1Vlt);
                            csvOutput.write(logparameters.dc1Pwr);
                            csvOutput.write(logparameters.dc1Tmp);
                            csvOutput.write(logparameters.dc1Crnt);
                            csvOutput.write(logparameters.pgPinPosTmp);
                            csvOutput.write(logparameters.pgPinNegTmp);
                            csvOutput.write(logparameters.inputVolt);
                            csvOutput.write(logparameters.runTimeToEmpty);
                            csvOutput.write(logparameters.chargingTimeToFull);

                            csvOutput.write(logparameters.sysError1);
                            csvOutput.write(logparameters.sysError2);

                            csvOutput.write(logparameters.timeOnAc);
                            csvOutput.write(logparameters.timeOnBat);
                            csvOutput.write(logparameters.timeOnBub);

                            csvOutput.write(logparameters.fanWifi);
                            csvOutput.write(logparameters.primDoc);

                            // The aux cells appear only for PRODUCT2 devices, exactly where the
                            // header puts AUXOUTVOLT and AUXOUTCURR. Because each file is named
                            // after devType, its header and rows use the same layout.
                            if (devType.equals(PROTOCOL_COMMAND.PRODUCT2) || devType.equals(PROTOCOL_COMMAND.PRODUCT2Lbl)) {

                                csvOutput.write(logparameters.auxOutVolt);
                                csvOutput.write(logparameters.auxOutCurrent);

                            }
                            // The ten measurement cells are written only when isBat1Info() is
                            // true, else left empty. The status cells that follow are always
                            // written.
                            if (logparameters.isBat1Info()) {

                                csvOutput.write(logparameters.bat1Vlt);
                                csvOutput.write(logparameters.bat1Crnt);
                                csvOutput.write(logparameters.bat1Soc);
                                csvOutput.write(logparameters.bat1Fah);
                                csvOutput.write(logparameters.bat1Rah);
                                
                                csvOutput.write(logparameters.bat1Cell1Vg);
                                csvOutput.write(logparameters.bat1Cell2Vg);
                                csvOutput.write(logparameters.bat1Cell3Vg);
                                csvOutput.write(logparameters.bat1Cell4Vg);
                                csvOutput.write(logparameters.bat1Temp);

                            } else {
                                // Ten empty cells keep the status cells that follow under their
                                // own headers when battery 1 reports no measurements.
                                for (int k = 0; k < 10; k++) {
                                    csvOutput.write("");
                                }
                            }
                            csvOutput.write(logparameters.b1BqStatus);
                            csvOutput.write(logparameters.b1SerialNumber);
                            csvOutput.write(logparameters.b1RemainingTime);
                            csvOutput.write(logparameters.b1CycleCount);
                            csvOutput.write(logparameters.b1GgFileVersion);
                            csvOutput.write(logparameters.b1MaxError);
                            csvOutput.write(logparameters.b1ErrorStatus);
                            csvOutput.write(logparameters.b1ErrorHist);

                            csvOutput.write(logparameters.manfDate1);
                            csvOutput.write(logparameters.devChem1);
                            csvOutput.write(logparameters.designCap1);
                            csvOutput.write(logparameters.designVolt1);
                            csvOutput.write(logparameters.timToChrg1);
                            csvOutput.write(logparameters.chargingPhaseB1);
                            csvOutput.write(logparameters.bat1OperationStatus);
                            csvOutput.write(logparameters.pfStsBat1);

                            if (logparameters.isBat2Info()) {
                                csvOutput.write(logparameters.bat2Vlt);
                                csvOutput.write(logparameters.bat2Crnt);
                                csvOutput.write(logparameters.bat2Soc);
                                csvOutput.write(logparameters.bat2Fah);
                                csvOutput.write(logparameters.bat2Rah);
                                
                                csvOutput.write(logparameters.bat2Cell1Vg);
                                csvOutput.write(logparameters.bat2Cell2Vg);
                                csvOutput.write(logparameters.bat2Cell3Vg);
                                csvOutput.write(logparameters.bat2Cell4Vg);
                                csvOutput.write(logparameters.bat2Temp);
                            } else {
                                for (int k = 0; k < 10; k++) {
                                    csvOutput.write("");
                                }
                            }
                            csvOutput.write(logparameters.b2BqStatus);
                            csvOutput.write(logparameters.b2SerialNumber);
                            csvOutput.write(logparameters.b2RemainingTime);
                            csvOutput.write(logparameters.b2CycleCount);
                            csvOutput.write(logparameters.b2GgFileVersion);
                            csvOutput.write(logparameters.b2MaxError);
                            csvOutput.write(logparameters.b2ErrorStatus);
                            csvOutput.write(logparameters.b2ErrorHist);

                            csvOutput.write(logparameters.manfDate2);
                            csvOutput.write(logparameters.devChem2);
                            csvOutput.write(logparameters.designCap2);
                            csvOutput.write(logparameters.designVolt2);
                            csvOutput.write(logparameters.timToChrg2);
                            csvOutput.write(logparameters.chargingPhaseB2);
                            csvOutput.write(logparameters.bat2OperationStatus);
                            csvOutput.write(logparameters.pfStsBat2);

                            // endRecord ends the row. A header-only call never reaches it.
                            csvOutput.endRecord();

                        } catch (Exception h) {
                            // A data row failure sets success to false, unlike a header failure.
                            success = false;
                            System.out.println("Exception while updating log file");
                            h.printStackTrace();
                            SqliteErroLogging.processErrorLog(h);
                        }

                    }
                    // close runs even after a logged header or row failure, since those catches
                    // sit inside this branch.
                    csvOutput.close();
                }else if (!cartFlag) {

                    // The charger file has "_Charger_" in its name, so cart and charger logs of
                    // one device type on one day go to separate files.
                    String fileNm = devType + "_Charger_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "_log.csv";

                    File file = new File(fos_Path + "\\" + fileNm);
                    if (!file.exists()) {
                        file.createNewFile();
                        // As in the cart branch, a file that did not exist forces a header, and
                        // the caller's data row still follows it.
                        newLog = true;
                    }
                    String outputFile = fos_Path + "\\" + fileNm;

                    CsvWriter csvOutput = new CsvWriter(new FileWriter(outputFile, true), ',');

                    if (newLog) {
                        try {
                            csvOutput.endRecord();
                            csvOutput.write("Beginning Log for: ");
                            csvOutput.write(devType);
                            csvOutput.endRecord();
                            csvOutput.write("Serial #:");
                            csvOutput.write(serialNum);
                            csvOutput.endRecord();
                            csvOutput.write("Start Date Time #:");
                            csvOutput.write(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
                          
                            csvOutput.endRecord();

                            csvOutput.write("Firmware Version :");
                            csvOutput.write(firmVersion);
                            csvOutput.endRecord();
                            csvOutput.write("Hardware Version :");
                            csvOutput.write(hardVersion);
                            csvOutput.endRecord();
                            csvOutput.write("Software Version:");
                            csvOutput.write(PROTOCOL_COMMAND.softwareversion);
                            csvOutput.endRecord();
                            csvOutput.write("System Type :");
                            csvOutput.write(sysType);
                            csvOutput.endRecord();
                            // The charger column header is 23 shared columns followed by four
                            // 26-column battery groups, 127 in all, with no aux columns for any
                            // device type.
                            csvOutput.write("Date Time ");
                            csvOutput.write("Power Source");
                            csvOutput.write("I/P Power (W)");
                            csvOutput.write("I/P Current (A)");
                            csvOutput.write("I/P Temperature (`C)");
                            csvOutput.write("Chrger Temperature (`C)");
                            csvOutput.write("Inverter Temperature (`C)");
                            csvOutput.write("DC1 Voltage (V)");
                            csvOutput.write("DC1 Power (W)");
                            csvOutput.write("DC1 Temperature (`C)");
                            csvOutput.write("DC1 Current (A)");
                            csvOutput.write("Pogo pin +ve Temp");
                            csvOutput.write("Pogo pin -ve Temp");

                            csvOutput.write("Input Voltage");
                            csvOutput.write("Run Time To Empty");
                            csvOutput.write("Charging Time To Full");

                            csvOutput.write("Fault Status");
                            csvOutput.write("Fault Status History");

                            csvOutput.write("Total Runtime On AC Mode");
                            // The runtime labels still switch on devType here, while the battery
                            // groups below are always named BATT-1 to BATT-4.
                            if (devType.equals(PROTOCOL_COMMAND.PRODUCT2) || devType.equals(PROTOCOL_COMMAND.PRODUCT2Lbl)) {
                                csvOutput.write("Total Runtime On Ext-BAT Mode");
                                csvOutput.write("Total Runtime On Int-BAT Mode");
                                csvOutput.write("Fan Status");
                                csvOutput.write("Battery Dock Count");
                            } else {
                                csvOutput.write("Total Runtime On BAT Mode");
                                csvOutput.write("Total Runtime On BUB Mode");
                                csvOutput.write("WIFI/Fan Status");
                                csvOutput.write("Primary Battery Dock Count");
                            }
                            
                            

                            csvOutput.write("BATT-1 Voltage (V)");
                            csvOutput.write("BATT-1 Current (A)");
                            csvOutput.write("BATT-1 SOC (%)");
                            csvOutput.write("BATT-1 FAH (Ah)");
                            csvOutput.write("BATT-1 RAH (Ah)");
                            
                            csvOutput.write("BATT-1 Cell1Vg (V)");
                            csvOutput.write("BATT-1 Cell2Vg (V)");
                            csvOutput.write("BATT-1 Cell3Vg (V)");
                            csvOutput.write("BATT-1 Cell4Vg (V)");
                            csvOutput.write("BATT-1 Temperature (`C)");
                            csvOutput.write("BATT-1 BQ Status");
                            csvOutput.write("BATT-1 Serial Number");
                            csvOutput.write("BATT-1 Remaining time");
                            csvOutput.write("BATT-1 Cycle Count");
                            csvOutput.write("BATT-1 GG File Version");
                            csvOutput.write("BATT-1 Max Error");
                            csvOutput.write("BATT-1 Error Status");
                            csvOutput.write("BATT-1 Error Hist");

                            csvOutput.write("BATT-1 MANF DATE");
                            csvOutput.write("BATT-1 DEV CHEM");
                            csvOutput.write("BATT-1 DESIGN CAP");
                            csvOutput.write("BATT-1 DESIGN VOLT");
                            csvOutput.write("BATT-1 TIME TO CHRG");
                            csvOutput.write("BATT-1 Charging Phase");
                            csvOutput.write("BATT-1 Operation Status");
                            csvOutput.write("BATT-1 PF Status");

                            csvOutput.write("BATT-2 Voltage (V)");
                            csvOutput.write("BATT-2 Current (A)");
                            csvOutput.write("BATT-2 SOC (%)");
                            csvOutput.write("BATT-2 FAH (Ah)");
                            csvOutput.write("BATT-2 RAH (Ah)");
                            
                            csvOutput.write("BATT-2 Cell1Vg (V)");
                            csvOutput.write("BATT-2 Cell2Vg (V)");
                            csvOutput.write("BATT-2 Cell3Vg (V)");
                            csvOutput.write("BATT-2 Cell4Vg (V)");
                            csvOutput.write("BATT-2 Temperature (`C)");
                            csvOutput.write("BATT-2 BQ Status");
                            csvOutput.write("BATT-2 Serial Number");
                            csvOutput.write("BATT-2 Remaining time");
                            csvOutput.write("BATT-2 Cycle Count");
                            csvOutput.write("BATT-2 GG File Version");
                            csvOutput.write("BATT-2 Max Error");
                            csvOutput.write("BATT-2 Error Status");
                            csvOutput.write("BATT-2 Error Hist");
                            
                            csvOutput.write("BATT-2 MANF DATE");
                            csvOutput.write("BATT-2 DEV CHEM");
                            csvOutput.write("BATT-2 DESIGN CAP");
                            csvOutput.write("BATT-2 DESIGN VOLT");
                            csvOutput.write("BATT-2 TIME TO CHRG");
                            csvOutput.write("BATT-2 Charging Phase");
                            csvOutput.write("BATT-2 Operation Status");
                            csvOutput.write("BATT-2 PF Status");

                            csvOutput.write("BATT-3 Voltage (V)");
                            csvOutput.write("BATT-3 Current (A)");
                            csvOutput.write("BATT-3 SOC (%)");
                            csvOutput.write("BATT-3 FAH (Ah)");
                            csvOutput.write("BATT-3 RAH (Ah)");
                            
                            csvOutput.write("BATT-3 Cell1Vg (V)");
                            csvOutput.write("BATT-3 Cell2Vg (V)");
                            csvOutput.write("BATT-3 Cell3Vg (V)");
                            csvOutput.write("BATT-3 Cell4Vg (V)");
                            csvOutput.write("BATT-3 Temperature (`C)");
                            csvOutput.write("BATT-3 BQ Status");
                            csvOutput.write("BATT-3 Serial Number");
                            csvOutput.write("BATT-3 Remaining time");
                            csvOutput.write("BATT-3 Cycle Count");
                            csvOutput.write("BATT-3 GG File Version");
                            csvOutput.write("BATT-3 Max Error");
                            csvOutput.write("BATT-3 Error Status");
                            csvOutput.write("BATT-3 Error Hist");
                            
                            csvOutput.write("BATT-3 MANF DATE");
                            csvOutput.write("BATT-3 DEV CHEM");
                            csvOutput.write("BATT-3 DESIGN CAP");
                            csvOutput.write("BATT-3 DESIGN VOLT");
                            csvOutput.write("BATT-3 TIME TO CHRG");
                            csvOutput.write("BATT-3 Charging Phase");
                            csvOutput.write("BATT-3 Operation Status");
                            csvOutput.write("BATT-3 PF Status");

                            csvOutput.write("BATT-4 Voltage (V)");
                            csvOutput.write("BATT-4 Current (A)");
                            csvOutput.write("BATT-4 SOC (%)");
                            csvOutput.write("BATT-4 FAH (Ah)");
                            csvOutput.write("BATT-4 RAH (Ah)");
                            
                            csvOutput.write("BATT-4 Cell1Vg (V)");
                            csvOutput.write("BATT-4 Cell2Vg (V)");
                            csvOutput.write("BATT-4 Cell3Vg (V)");
                            csvOutput.write("BATT-4 Cell4Vg (V)");
                            csvOutput.write("BATT-4 Temperature (`C)");
                            csvOutput.write("BATT-4 BQ Status");
                            csvOutput.write("BATT-4 Serial Number");
                            csvOutput.write("BATT-4 Remaining time");
                            csvOutput.write("BATT-4 Cycle Count");
                            csvOutput.write("BATT-4 GG File Version");
                            csvOutput.write("BATT-4 Max Error");
                            csvOutput.write("BATT-4 Error Status");
                            csvOutput.write("BATT-4 Error Hist");
                            
                            csvOutput.write("BATT-4 MANF DATE");
                            csvOutput.write("BATT-4 DEV CHEM");
                            csvOutput.write("BATT-4 DESIGN CAP");
                            csvOutput.write("BATT-4 DESIGN VOLT");
                            csvOutput.write("BATT-4 TIME TO CHRG");
                            csvOutput.write("BATT-4 Charging Phase");
                            csvOutput.write("BATT-4 Operation Status");
                            csvOutput.write("BATT-4 PF Status");

                            csvOutput.endRecord();

                        } catch (Exception h) {
                            // Header failures are logged only, as in the cart branch.
                            System.out.println("Exception while updating log file");
                            h.printStackTrace();
                            SqliteErroLogging.processErrorLog(h);
                        }

                    }
                    if (dataRow) {
                        try {

                            // The first 23 cells match the cart row exactly. The charger layout
                            // has no aux cells after them.
                            csvOutput.write(logparameters.dateTime);
                            csvOutput.write(logparameters.crntPwrSrc);
                            csvOutput.write(logparameters.inputPower);
                            csvOutput.write(logparameters.inputCurrent);
                            csvOutput.write(logparameters.inputTemp);
                            csvOutput.write(logparameters.inputTemp2);
                            csvOutput.write(logparameters.invrTemp);
                            csvOutput.write(logparameters.dc1Vlt);
                            csvOutput.write(logparameters.dc1Pwr);
                            csvOutput.write(logparameters.dc1Tmp);
                            csvOutput.write(logparameters.dc1Crnt);
                            csvOutput.write(logparameters.pgPinPosTmp);
                            csvOutput.write(logparameters.pgPinNegTmp);
                            csvOutput.write(logparameters.inputVolt);
                            csvOutput.write(logparameters.runTimeToEmpty);
                            csvOutput.write(logparameters.chargingTimeToFull);

                            csvOutput.write(logparameters.sysError1);
                            csvOutput.write(logparameters.sysError2);

                            csvOutput.write(logparameters.timeOnAc);
                            csvOutput.write(logparameters.timeOnBat);
                            csvOutput.write(logparameters.timeOnBub);

                            csvOutput.write(logparameters.fanWifi);
                            csvOutput.write(logparameters.primDoc);

                            // Batteries 1 and 2 follow the cart rule: measurements are conditional
                            // and status is always written. Batteries 3 and 4 are written wholly
                            // or not at all, depending on isBat3Info and isBat4Info; an absent
                            // battery 3 leaves its 26 cells empty, so battery 4 stays in its own.
                            if (logparameters.isBat1Info()) {

                                csvOutput.write(logparameters.bat1Vlt);
                                csvOutput.write(logparameters.bat1Crnt);
                                csvOutput.write(logparameters.bat1Soc);
                                csvOutput.write(logparameters.bat1Fah);
                                csvOutput.write(logparameters.bat1Rah);
                                
                                csvOutput.write(logparameters.bat1Cell1Vg);
                                csvOutput.write(logparameters.bat1Cell2Vg);
                                csvOutput.write(logparameters.bat1Cell3Vg);
                                csvOutput.write(logparameters.bat1Cell4Vg);
                                csvOutput.write(logparameters.bat1Temp);

                            } else {
                                // Ten blanks stand in for the measurements of a battery 1 without
                                // measurement data, as in the cart row.
                                for (int k = 0; k < 10; k++) {
                                    csvOutput.write("");
                                }
                            }
                            csvOutput.write(logparameters.b1BqStatus);
                            csvOutput.write(logparameters.b1SerialNumber);
                            csvOutput.write(logparameters.b1RemainingTime);
                            csvOutput.write(logparameters.b1CycleCount);
                            csvOutput.write(logparameters.b1GgFileVersion);
                            csvOutput.write(logparameters.b1MaxError);
                            csvOutput.write(logparameters.b1ErrorStatus);
                            csvOutput.write(logparameters.b1ErrorHist);

                            csvOutput.write(logparameters.manfDate1);
                            csvOutput.write(logparameters.devChem1);
                            csvOutput.write(logparameters.designCap1);
                            csvOutput.write(logparameters.designVolt1);
                            csvOutput.write(logparameters.timToChrg1);
                            csvOutput.write(logparameters.chargingPhaseB1);
                            csvOutput.write(logparameters.bat1OperationStatus);
                            csvOutput.write(logparameters.pfStsBat1);

                            if (logparameters.isBat2Info()) {
                                csvOutput.write(logparameters.bat2Vlt);
                                csvOutput.write(logparameters.bat2Crnt);
                                csvOutput.write(logparameters.bat2Soc);
                                csvOutput.write(logparameters.bat2Fah);
                                csvOutput.write(logparameters.bat2Rah);
                                
                                csvOutput.write(logparameters.bat2Cell1Vg);
                                csvOutput.write(logparameters.bat2Cell2Vg);
                                csvOutput.write(logparameters.bat2Cell3Vg);
                                csvOutput.write(logparameters.bat2Cell4Vg);
                                csvOutput.write(logparameters.bat2Temp);
                            } else {
                                for (int k = 0; k < 10; k++) {
                                    csvOutput.write("");
                                }
                            }
                            csvOutput.write(logparameters.b2BqStatus);
                            csvOutput.write(logparameters.b2SerialNumber);
                            csvOutput.write(logparameters.b2RemainingTime);
                            csvOutput.write(logparameters.b2CycleCount);
                            csvOutput.write(logparameters.b2GgFileVersion);
                            csvOutput.write(logparameters.b2MaxError);
                            csvOutput.write(logparameters.b2ErrorStatus);
                            csvOutput.write(logparameters.b2ErrorHist);

                            csvOutput.write(logparameters.manfDate2);
                            csvOutput.write(logparameters.devChem2);
                            csvOutput.write(logparameters.designCap2);
                            csvOutput.write(logparameters.designVolt2);
                            csvOutput.write(logparameters.timToChrg2);
                            csvOutput.write(logparameters.chargingPhaseB2);
                            csvOutput.write(logparameters.bat2OperationStatus);
                            csvOutput.write(logparameters.pfStsBat2);

                            if (logparameters.isBat3Info()) {
                                csvOutput.write(logparameters.bat3Vlt);
                                csvOutput.write(logparameters.bat3Crnt);
                                csvOutput.write(logparameters.bat3Soc);
                                csvOutput.write(logparameters.bat3Fah);
                                csvOutput.write(logparameters.bat3Rah);
                                
                                csvOutput.write(logparameters.bat3Cell1Vg);
                                csvOutput.write(logparameters.bat3Cell2Vg);
                                csvOutput.write(logparameters.bat3Cell3Vg);
                                csvOutput.write(logparameters.bat3Cell4Vg);
                                csvOutput.write(logparameters.bat3Temp);

                                csvOutput.write(logparameters.b3BqStatus);
                                csvOutput.write(logparameters.b3SerialNumber);
                                csvOutput.write(logparameters.b3RemainingTime);
                                csvOutput.write(logparameters.b3CycleCount);
                                csvOutput.write(logparameters.b3GgFileVersion);
                                csvOutput.write(logparameters.b3MaxError);
                                csvOutput.write(logparameters.b3ErrorStatus);
                                csvOutput.write(logparameters.b3ErrorHist);

                                csvOutput.write(logparameters.manfDate3);
                                csvOutput.write(logparameters.devChem3);
                                csvOutput.write(logparameters.designCap3);
                                csvOutput.write(logparameters.designVolt3);
                                csvOutput.write(logparameters.timToChrg3);
                                csvOutput.write(logparameters.chargingPhaseB3);
                                csvOutput.write(logparameters.bat3OperationStatus);
                                csvOutput.write(logparameters.pfStsBat3);
                            } else {
                                // Twenty-six blanks stand in for the whole group of an absent
                                // battery 3.
                                for (int k = 0; k < 26; k++) {
                                    csvOutput.write("");
                                }
                            }

                            // An absent battery 4 writes nothing, so that row ends after battery
                            // 3's group with 101 cells instead of 127.
                            if (logparameters.isBat4Info()) {
                                csvOutput.write(logparameters.bat4Vlt);
                                csvOutput.write(logparameters.bat4Crnt);
                                csvOutput.write(logparameters.bat4Soc);
                                csvOutput.write(logparameters.bat4Fah);
                                csvOutput.write(logparameters.bat4Rah);
                                
                                csvOutput.write(logparameters.bat4Cell1Vg);
                                csvOutput.write(logparameters.bat4Cell2Vg);
                                csvOutput.write(logparameters.bat4Cell3Vg);
                                csvOutput.write(logparameters.bat4Cell4Vg);
                                csvOutput.write(logparameters.bat4Temp);

                                csvOutput.write(logparameters.b4BqStatus);
                                csvOutput.write(logparameters.b4SerialNumber);
                                csvOutput.write(logparameters.b4RemainingTime);
                                csvOutput.write(logparameters.b4CycleCount);
                                csvOutput.write(logparameters.b4GgFileVersion);
                                csvOutput.write(logparameters.b4MaxError);
                                csvOutput.write(logparameters.b4ErrorStatus);
                                csvOutput.write(logparameters.b4ErrorHist);

                                csvOutput.write(logparameters.manfDate4);
                                csvOutput.write(logparameters.devChem4);
                                csvOutput.write(logparameters.designCap4);
                                csvOutput.write(logparameters.designVolt4);
                                csvOutput.write(logparameters.timToChrg4);
                                csvOutput.write(logparameters.chargingPhaseB4);
                                csvOutput.write(logparameters.bat4OperationStatus);
                                csvOutput.write(logparameters.pfStsBat4);
                            }

                            csvOutput.endRecord();

                        } catch (Exception h) {
                            success = false;
                            System.out.println("Exception while updating log file");
                            h.printStackTrace();
                            SqliteErroLogging.processErrorLog(h);
                        }

                    }
                    // The writer is closed here after any failure handled inside the branch.
                    csvOutput.close();
                }

            } catch (FileNotFoundException h) {
                // A FileNotFoundException from the FileWriter gets its own message. Any other
                // Exception, including an IOException from createNewFile, reaches the next catch,
                // and both set success to false.
                SqliteErroLogging.processErrorLog(h);
                success = false;
                System.out.println("Exception while updating log file , file not found");
                h.printStackTrace();
            } catch (Exception h) {
                SqliteErroLogging.processErrorLog(h);
                success = false;
                System.out.println("Exception while updating log file");
                h.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return success;
    }

    /**
     * create and/or append the reduced client log file
     * 
     * @param newLog
     * @param logparameters
     * @param cartFlag
     * @return false if the log file could not be written
     * @throws Persistance.Sqllitedb.DbRuntimeException
     */
    public boolean writeCsvLogClient(boolean newLog, Logparameters logparameters, boolean cartFlag) throws DbRuntimeException {
        // success follows the same rules as in writeCsvLog: false after a data row failure or a
        // file failure, unchanged after a header failure.
        boolean success = true;
        // As in writeCsvLog, newLog true alone writes a header without data, and a newly created
        // file forces a header above the requested data row.
        boolean dataRow = !newLog;
        try {
            try {

                File folder = new File(fos_Path);
                if (!folder.exists()) {
                    folder.mkdirs();
                }
                if (cartFlag) {

                    // The client log uses the same name pattern and folder as writeCsvLog, so both
                    // writers append to the same file for a given day, device type and kind, each
                    // with its own column header width.
                    String fileNm = devType + "_Cart_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "_log.csv";

                    File file = new File(fos_Path + "\\" + fileNm);
                    if (!file.exists()) {
                        file.createNewFile();
                        newLog = true;
                    }
                    String outputFile = fos_Path + "\\" + fileNm;

                    CsvWriter csvOutput = new CsvWriter(new FileWriter(outputFile, true), ',');

                    if (newLog) {
                        try {
                            csvOutput.endRecord();
                            csvOutput.write("Beginning Log for: ");
                            csvOutput.write(devType);
                            csvOutput.endRecord();
                            csvOutput.write("Serial #:");
                            csvOutput.write(serialNum);
                            csvOutput.endRecord();
                            csvOutput.write("Start Date Time #:");
                            csvOutput.write(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
                            csvOutput.endRecord();
                            csvOutput.write("Firmware Version :");
                            csvOutput.write(firmVersion);
                            csvOutput.endRecord();
                            csvOutput.write("Hardware Version :");
                            csvOutput.write(hardVersion);
                            csvOutput.endRecord();
                            csvOutput.write("Software Version:");
                            // The software version row uses softwareversionclient instead of
                            // softwareversion.
                            csvOutput.write(PROTOCOL_COMMAND.softwareversionclient);
                            csvOutput.endRecord();
                            csvOutput.write("System Type :");
                            csvOutput.write(sysType);
                            csvOutput.endRecord();

                            // The cart client header is the 23 shared columns, then the two aux
                            // columns for PRODUCT2 devices, then three status columns for each of
                            // the two batteries: 29 or 31 in all.
                            csvOutput.write("Date Time ");
                            csvOutput.write("Power Source");
                            csvOutput.write("I/P Power (W)");
                            csvOutput.write("I/P Current (A)");
                            csvOutput.write("I/P Temperature (`C)");
                            csvOutput.write("Chrger Temperature (`C)");
                            csvOutput.write("Inverter Temperature (`C)");
                            csvOutput.write("DC1 Voltage (V)");
                            csvOutput.write("DC1 Power (W)");
                            csvOutput.write("DC1 Temperature (`C)");
                            csvOutput.write("DC1 Current (A)");
                            csvOutput.write("Pogo pin +ve Temp");
                            csvOutput.write("Pogo pin -ve Temp");

                            csvOutput.write("Input Voltage");
                            csvOutput.write("Run Time To Empty");
                            csvOutput.write("Charging Time To Full");

                            csvOutput.write("Fault Status");
                            csvOutput.write("Fault Status History");

                            csvOutput.write("Total Runtime On AC Mode");
                            if (devType.equals(PROTOCOL_COMMAND.PRODUCT2) || devType.equals(PROTOCOL_COMMAND.PRODUCT2Lbl)) {
                                csvOutput.write("Total Runtime On Ext-BAT Mode");
                                csvOutput.write("Total Runtime On Int-BAT Mode");
                                csvOutput.write("Fan Status");
                                csvOutput.write("Battery Dock Count");
                            } else {
                                csvOutput.write("Total Runtime On BAT Mode");
                                csvOutput.write("Total Runtime On BUB Mode");
                                csvOutput.write("WIFI/Fan Status");
                                csvOutput.write("Primary Battery Dock Count");
                            }
                            String lablHeader1 = "BATT-1", lablHeader2 = "BUB";
                            if (devType.equals(PROTOCOL_COMMAND.PRODUCT2) || devType.equals(PROTOCOL_COMMAND.PRODUCT2Lbl)) {
                                csvOutput.write("AUXOUTVOLT");
                                csvOutput.write("AUXOUTCURR");
                                lablHeader1 = "Ext BATT";
                                lablHeader2 = "Int BATT";
                            }
                            
                            // This reduced layout keeps only BQ status, error status and error
                            // history for each battery.
                            csvOutput.write(lablHeader1 + " BQ Status");
                            csvOutput.write(lablHeader1 + " Error Status");
                            csvOutput.write(lablHeader1 + " Error Hist");
                           
                            csvOutput.write(lablHeader2 + " BQ Status");
                            csvOutput.write(lablHeader2 + " Error Status");
                            csvOutput.write(lablHeader2 + " Error Hist");
                           
                            csvOutput.endRecord();

                        } catch (Exception h) {
                            System.out.println("Exception while updating log file");
                            h.printStackTrace();
                            SqliteErroLogging.processErrorLog(h);
                        }

                    }

                    if (dataRow) {
                        try {
                            csvOutput.write(logparameters.dateTime);
                            // The first 23 cells hold the same values as writeCsvLog's row, mostly
                            // read here through getters.
                            csvOutput.write(logparameters.getCrntPwrSrc());
                            csvOutput.write(logparameters.getInputPower());
                            csvOutput.write(logparameters.getInputCurrent());
                            csvOutput.write(logparameters.getInputTemp());
                            csvOutput.write(logparameters.getInputTemp2());
                            csvOutput.write(logparameters.getInvrtemp());
                            csvOutput.write(logparameters.getDc1Vlt());
                            csvOutput.write(logparameters.getDc1Pwr());
                            csvOutput.write(logparameters.getDc1Tmp());
                            csvOutput.write(logparameters.getDc1Crnt());
                            csvOutput.write(logparameters.getPgPinPosTmp());
                            csvOutput.write(logparameters.getPgPinNegTmp());
                            csvOutput.write(logparameters.getInputVolt());
                            csvOutput.write(logparameters.getRunTimeToEmpty());
                            csvOutput.write(logparameters.getChargingTimeToFull());

                            csvOutput.write(logparameters.sysError1);
                            csvOutput.write(logparameters.sysError2);

                            csvOutput.write(logparameters.getTimeOnAc());
                            csvOutput.write(logparameters.getTimeOnBat());
                            csvOutput.write(logparameters.getTimeOnBub());

                            csvOutput.write(logparameters.fanWifi);
                            csvOutput.write(logparameters.getPrimDoc());
                            
                            // The aux cells match the aux header columns and are written only for
                            // PRODUCT2 devices.
                            if (devType.equals(PROTOCOL_COMMAND.PRODUCT2) || devType.equals(PROTOCOL_COMMAND.PRODUCT2Lbl)) {
                                csvOutput.write(logparameters.getAuxoutVolt());
                                csvOutput.write(logparameters.getAuxoutCurrent());
                            }
                            
                            logparameters.isBat1Info();
                            // The three status cells for batteries 1 and 2 are always written,
                            // whatever isBat1Info and isBat2Info return.
                            csvOutput.write(logparameters.getB1BqStatus());
                            csvOutput.write(logparameters.b1ErrorStatus);
                            csvOutput.write(logparameters.b1ErrorHist);
                            
                            logparameters.isBat2Info();
                            csvOutput.write(logparameters.getB2BqStatus());
                            csvOutput.write(logparameters.b2ErrorStatus);
                            csvOutput.write(logparameters.b2ErrorHist);
                            csvOutput.endRecord();

                        } catch (Exception h) {
                            success = false;
                            System.out.println("Exception while updating log file");
                            h.printStackTrace();
                            SqliteErroLogging.processErrorLog(h);
                        }

                    }
                    // The writer is closed after any handled header or row failure.
                    csvOutput.close();
                }else if (!cartFlag) {

                    // The charger client file has the same name as writeCsvLog's charger file, so
                    // both append to it.
                    String fileNm = devType + "_Charger_" + new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "_log.csv";

                    File file = new File(fos_Path + "\\" + fileNm);
                    if (!file.exists()) {
                        file.createNewFile();
                        newLog = true;
                    }
                    String outputFile = fos_Path + "\\" + fileNm;

                    CsvWriter csvOutput = new CsvWriter(new FileWriter(outputFile, true), ',');

                    if (newLog) {
                        try {
                            csvOutput.endRecord();
                            csvOutput.write("Beginning Log for: ");
                            csvOutput.write(devType);
                            csvOutput.endRecord();
                            csvOutput.write("Serial #:");
                            csvOutput.write(serialNum);
                            csvOutput.endRecord();
                            csvOutput.write("Start Date Time #:");
                            csvOutput.write(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
                          
                            csvOutput.endRecord();

                            csvOutput.write("Firmware Version :");
                            csvOutput.write(firmVersion);
                            csvOutput.endRecord();
                            csvOutput.write("Hardware Version :");
                            csvOutput.write(hardVersion);
                            csvOutput.endRecord();
                            csvOutput.write("Software Version:");
                            csvOutput.write(PROTOCOL_COMMAND.softwareversionclient);
                            csvOutput.endRecord();
                            csvOutput.write("System Type :");
                            csvOutput.write(sysType);
                            csvOutput.endRecord();
                            // The charger client header fixes the runtime labels to the BAT and
                            // BUB wording for every device type, then has three status columns for
                            // each of four batteries: 35 columns in all.
                            csvOutput.write("Date Time ");
                            csvOutput.write("Power Source");
                            csvOutput.write("I/P Power (W)");
                            csvOutput.write("I/P Current (A)");
                            csvOutput.write("I/P Temperature (`C)");
                            csvOutput.write("Chrger Temperature (`C)");
                            csvOutput.write("Inverter Temperature (`C)");
                            csvOutput.write("DC1 Voltage (V)");
                            csvOutput.write("DC1 Power (W)");
                            csvOutput.write("DC1 Temperature (`C)");
                            csvOutput.write("DC1 Current (A)");
                            csvOutput.write("Pogo pin +ve Temp");
                            csvOutput.write("Pogo pin -ve Temp");

                            csvOutput.write("Input Voltage");
                            csvOutput.write("Run Time To Empty");
                            csvOutput.write("Charging Time To Full");

                            csvOutput.write("Fault Status");
                            csvOutput.write("Fault Status History");

                            csvOutput.write("Total Runtime On AC Mode");
                            csvOutput.write("Total Runtime On BAT Mode");
                            csvOutput.write("Total Runtime On BUB Mode");
                            csvOutput.write("WIFI/Fan Status");
                            csvOutput.write("Primary Battery Dock Count");

                            csvOutput.write("BATT-1 BQ Status");
                            csvOutput.write("BATT-1 Error Status");
                            csvOutput.write("BATT-1 Error Hist");
                            
                            csvOutput.write("BATT-2 BQ Status");
                            csvOutput.write("BATT-2 Error Status");
                            csvOutput.write("BATT-2 Error Hist");
                            
                            csvOutput.write("BATT-3 BQ Status");
                            csvOutput.write("BATT-3 Error Status");
                            csvOutput.write("BATT-3 Error Hist");
                            
                            csvOutput.write("BATT-4 BQ Status");
                            csvOutput.write("BATT-4 Error Status");
                            csvOutput.write("BATT-4 Error Hist");
                            csvOutput.endRecord();

                        } catch (Exception h) {
                            System.out.println("Exception while updating log file");
                            h.printStackTrace();
                            SqliteErroLogging.processErrorLog(h);
                        }

                    }
                    if (dataRow) {
                        try {

                            csvOutput.write(logparameters.dateTime);
                            csvOutput.write(logparameters.getCrntPwrSrc());
                            csvOutput.write(logparameters.getInputPower());
                            csvOutput.write(logparameters.getInputCurrent());
                            csvOutput.write(logparameters.getInputTemp());
                            csvOutput.write(logparameters.getInputTemp2());
                            csvOutput.write(logparameters.getInvrtemp());
                            csvOutput.write(logparameters.getDc1Vlt());
                            csvOutput.write(logparameters.getDc1Pwr());
                            csvOutput.write(logparameters.getDc1Tmp());
                            csvOutput.write(logparameters.getDc1Crnt());
                            csvOutput.write(logparameters.getPgPinPosTmp());
                            csvOutput.write(logparameters.getPgPinNegTmp());
                            csvOutput.write(logparameters.getInputVolt());
                            csvOutput.write(logparameters.getRunTimeToEmpty());
                            csvOutput.write(logparameters.getChargingTimeToFull());

                            csvOutput.write(logparameters.sysError1);
                            csvOutput.write(logparameters.sysError2);

                            csvOutput.write(logparameters.getTimeOnAc());
                            csvOutput.write(logparameters.getTimeOnBat());
                            csvOutput.write(logparameters.getTimeOnBub());

                            csvOutput.write(logparameters.fanWifi);
                            csvOutput.write(logparameters.getPrimDoc());

                            // Batteries 1 and 2 always get their three status cells.
                            logparameters.isBat1Info();
                            csvOutput.write(logparameters.getB1BqStatus());
                            csvOutput.write(logparameters.b1ErrorStatus);
                            csvOutput.write(logparameters.b1ErrorHist);
                            
                            logparameters.isBat2Info();
                            csvOutput.write(logparameters.getB2BqStatus());
                            csvOutput.write(logparameters.b2ErrorStatus);
                            csvOutput.write(logparameters.b2ErrorHist);

                            // Batteries 3 and 4 add their three cells only when present; an
                            // absent battery 3 leaves its cells empty.
                            if (logparameters.isBat3Info()) {
                                csvOutput.write(logparameters.getB3BqStatus());
                                csvOutput.write(logparameters.b3ErrorStatus);
                                csvOutput.write(logparameters.b3ErrorHist);
                            } else {
                                for (int k = 0; k < 3; k++) {
                                    csvOutput.write("");
                                }
                            }

                            // An absent battery 4 adds nothing, so such a row has 32 cells instead
                            // of 35.
                            if (logparameters.isBat4Info()) {
                                csvOutput.write(logparameters.getB4BqStatus());
                                csvOutput.write(logparameters.b4ErrorStatus);
                                csvOutput.write(logparameters.b4ErrorHist);
                            }

                            csvOutput.endRecord();

                        } catch (Exception h) {
                            success = false;
                            System.out.println("Exception while updating log file");
                            h.printStackTrace();
                            SqliteErroLogging.processErrorLog(h);
                        }

                    }
                    csvOutput.close();
                }

            } catch (FileNotFoundException h) {
                // File failures set success to false, as in writeCsvLog.
                SqliteErroLogging.processErrorLog(h);
                success = false;
                System.out.println("Exception while updating log file , file not found");
                h.printStackTrace();
            } catch (Exception h) {
                SqliteErroLogging.processErrorLog(h);
                success = false;
                System.out.println("Exception while updating log file");
                h.printStackTrace();
            }
        } catch (Throwable e) {
        }
        return success;
    }
     
     /**
      * Appends one advanced EEPROM block: three info rows, a 95-column header and one row per
      * buffer. Unlike the other writers it is static and logs failures only to the console. It
      * returns false when writing failed, after closing the file.
      */
     public static boolean writeCsvAdvEepromLog(File outputFile, Collection<AdvEeprom_Data_Buffer > listAdvEeprom_Data_Buffer, String srlNum, String manfDate){
       
        // success turns false only in the catch below.
        boolean success = true;
        // Declared outside the try, so the catch can close a writer that was opened before the
        // failure.
        CsvWriter csvOutput = null;
       
        try {
            // Appends to outputFile and creates it if it is missing. Unlike writeCsvEepromLog, no
            // empty record comes first, so the block starts right after the existing content.
            csvOutput = new CsvWriter(new FileWriter(outputFile, true), ',');

                    // Each of the three info rows begins with a blank cell. The device type comes
                    // from the static field set by the last Connect, and the manufacturing date
                    // comes from the argument.
                    csvOutput.write(" ");
                    csvOutput.write("Beginning Log for: ");
                    csvOutput.write(devType);
                    csvOutput.endRecord();
                    csvOutput.write(" ");      
                    csvOutput.write("Manufacturing Date:");
                    csvOutput.write(manfDate);
                    csvOutput.write(" ");
                    csvOutput.endRecord();
                    csvOutput.write(" ");
                    csvOutput.write("Start Date Time #:");
                    // The start time is the moment the block is written, in dd-MM-yyyy HH:mm:ss
                    // form.
                    csvOutput.write(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(new Date()));
                    csvOutput.endRecord();

                    // The "#" column is filled from each buffer's cycleCount, not from a running
                    // counter as in writeCsvEepromLog.
                    csvOutput.write("#");
                    csvOutput.write("Date Time ");
                    csvOutput.write("System State");
                    csvOutput.write("Max Sys Tmp");
                    csvOutput.write("Max Systmp Loc");
                    csvOutput.write("Min Sys tmp");
                    csvOutput.write("Min Systmp Loc");
                    csvOutput.write("Max In Power");
                    csvOutput.write("Max Out Power");
                    csvOutput.write("Avg Out Power");
                    csvOutput.write("Error State");
                    csvOutput.write("Ser Num Bat1");
                    csvOutput.write("Ser Num Bat2");
                    csvOutput.write("Ser Num Bat3");
                    csvOutput.write("Ser Num Bat4");
                    csvOutput.write("Cyc Cnt Bat1");
                    csvOutput.write("Cyc Cnt Bat2");
                    csvOutput.write("Cyc Cnt Bat3");
                    csvOutput.write("Cyc Cnt Bat4");
                    csvOutput.write("Min Rem Cap Bat1 (mAh)");
                    csvOutput.write("Min Rem Cap Bat2 (mAh)");
                    csvOutput.write("Min Rem Cap Bat3 (mAh)");
                    csvOutput.write("Min Rem Cap Bat4 (mAh)");
                    csvOutput.write("Max Rem Cap Bat1 (mAh)");
                    csvOutput.write("Max Rem Cap Bat2 (mAh)");
                    csvOutput.write("Max Rem Cap Bat3 (mAh)");
                    csvOutput.write("Max Rem Cap Bat4 (mAh)");
                    csvOutput.write("Min Full Cap Bat1 (mAh)");
                    csvOutput.write("Min Full Cap Bat2 (mAh)");
                    csvOutput.write("Min Full Cap Bat3 (mAh)");
                    csvOutput.write("Min Full Cap Bat4 (mAh)");
                    csvOutput.write("Max Full Cap Bat1 (mAh)");
                    csvOutput.write("Max Full Cap Bat2 (mAh)");
                    csvOutput.write("Max Full Cap Bat3 (mAh)");
                    csvOutput.write("Max Full Cap Bat4 (mAh)");
                    csvOutput.write("Min Soc Bat1(%)");
                    csvOutput.write("Min Soc Bat2(%)");
                    csvOutput.write("Min Soc Bat3(%)");
                    csvOutput.write("Min Soc Bat4(%)");
                    csvOutput.write("Max Soc Bat1(%)");
                    csvOutput.write("Max Soc Bat2(%)");
                    csvOutput.write("Max Soc Bat3(%)");
                    csvOutput.write("Max Soc Bat4(%)");
                    csvOutput.write("BQ Status Bat1");
                    csvOutput.write("BQ Status Bat2");
                    csvOutput.write("BQ Status Bat3");
                    csvOutput.write("BQ Status Bat4");
                    csvOutput.write("Min Tmp Bat1");
                    csvOutput.write("Min Tmp Bat2");
                    csvOutput.write("Min Tmp Bat3");
                    csvOutput.write("Min Tmp Bat4");
                    csvOutput.write("Max Tmp Bat1");
                    csvOutput.write("Max Tmp Bat2");
                    csvOutput.write("Max Tmp Bat3");
                    csvOutput.write("Max Tmp Bat4");
                    csvOutput.write("Min Curr Bat1");
                    csvOutput.write("Min Curr Bat2");
                    csvOutput.write("Min Curr Bat3");
                    csvOutput.write("Min Curr Bat4");
                    csvOutput.write("Max Curr Bat1");
                    csvOutput.write("Max Curr Bat2");
                    csvOutput.write("Max Curr Bat3");
                    csvOutput.write("Max Curr Bat4");
                    csvOutput.write("Min BVlt Bat1");
                    csvOutput.write("Min BVlt Bat2");
                    csvOutput.write("Min BVlt Bat3");
                    csvOutput.write("Min BVlt Bat4");
                    csvOutput.write("Max BVlt Bat1");
                    csvOutput.write("Max BVlt Bat2");
                    csvOutput.write("Max BVlt Bat3");
                    csvOutput.write("Max BVlt Bat4");
                    
                    // The cell voltage columns alternate a value and its location for each
                    // battery, Bat1 to Bat4, and the row below follows the same alternation.
                    csvOutput.write("Min Cell Volt Bat1");
                    csvOutput.write("Min Cell Volt Loc Bat1");
                    csvOutput.write("Min Cell Volt Bat2");
                    csvOutput.write("Min Cell Volt Loc Bat2");
                    csvOutput.write("Min Cell Volt Bat3");
                    csvOutput.write("Min Cell Volt Loc Bat3");
                    csvOutput.write("Min Cell Volt Bat4");
                    csvOutput.write("Min Cell Volt Loc Bat4");
                    csvOutput.write("Max Cell Volt Bat1");
                    csvOutput.write("MaX Cell Volt Loc Bat1");
                    csvOutput.write("Max Cell Volt Bat2");
                    csvOutput.write("MaX Cell Volt Loc Bat2");
                    csvOutput.write("Max Cell Volt Bat3");
                    csvOutput.write("MaX Cell Volt Loc Bat3");
                    csvOutput.write("Max Cell Volt Bat4");
                    csvOutput.write("MaX Cell Volt Loc Bat4");
                    csvOutput.write("Operation Status Bat1");
                    csvOutput.write("Operation Status Bat2");
                    csvOutput.write("Operation Status Bat3");
                    csvOutput.write("Operation Status Bat4");
                    csvOutput.write("Error Sts Bat1");
                    csvOutput.write("Error Sts Bat2");
                    csvOutput.write("Error Sts Bat3");
                    csvOutput.write("Error Sts Bat4");
                    
                    csvOutput.endRecord();

            // One row per element, in the collection's iteration order. An empty collection leaves
            // just the info rows and header. A null one throws inside the try, so the method
            // returns false.
            for (AdvEeprom_Data_Buffer dataBuffer : listAdvEeprom_Data_Buffer) {
                csvOutput.write(dataBuffer.cycleCount);
                csvOutput.write(dataBuffer.date);
                csvOutput.write(dataBuffer.sysState);
                csvOutput.write(dataBuffer.maxSysTmp);
                csvOutput.write(dataBuffer.maxSysMpLoc);
                csvOutput.write(dataBuffer.minSysMp);
                csvOutput.write(dataBuffer.minSysMpLoc);
                csvOutput.write(dataBuffer.maxInPwr);
                csvOutput.write(dataBuffer.maxOutPwr);
                csvOutput.write(dataBuffer.avgOutPwr);
                csvOutput.write(dataBuffer.errorState);
                csvOutput.write(dataBuffer.sernumBat1);
                csvOutput.write(dataBuffer.sernumBat2);
                csvOutput.write(dataBuffer.sernumBat3);
                csvOutput.write(dataBuffer.sernumBat4);
                csvOutput.write(dataBuffer.cyCntBat1);
                csvOutput.write(dataBuffer.cyCntBat2);
                csvOutput.write(dataBuffer.cyCntBat3);
                csvOutput.write(dataBuffer.cyCntBat4);
                csvOutput.write(dataBuffer.minRemBatCap1);
                csvOutput.write(dataBuffer.minRemBatCap2);
                csvOutput.write(dataBuffer.minRemBatCap3);
                csvOutput.write(dataBuffer.minRemBatCap4);
                csvOutput.write(dataBuffer.maxRemBatCap1);
                csvOutput.write(dataBuffer.maxRemBatCap2);
                csvOutput.write(dataBuffer.maxRemBatCap3);
                csvOutput.write(dataBuffer.maxRemBatCap4);
                csvOutput.write(dataBuffer.minFullBatCap1);
                csvOutput.write(dataBuffer.minFullBatCap2);
                csvOutput.write(dataBuffer.minFullBatCap3);
                csvOutput.write(dataBuffer.minFullBatCap4);
                csvOutput.write(dataBuffer.maxFullBatCap1);
                csvOutput.write(dataBuffer.maxFullBatCap2);
                csvOutput.write(dataBuffer.maxFullBatCap3);
                csvOutput.write(dataBuffer.maxFullBatCap4);
                csvOutput.write(dataBuffer.minSocBat1);
                csvOutput.write(dataBuffer.minSocBat2);
                csvOutput.write(dataBuffer.minSocBat3);
                csvOutput.write(dataBuffer.minSocBat4);
                csvOutput.write(dataBuffer.maxSocBat1);
                csvOutput.write(dataBuffer.maxSocBat2);
                csvOutput.write(dataBuffer.maxSocBat3);
                csvOutput.write(dataBuffer.maxSocBat4);
                csvOutput.write(dataBuffer.bqStatBat1);
                csvOutput.write(dataBuffer.bqStatBat2);
                csvOutput.write(dataBuffer.bqStatBat3);
                csvOutput.write(dataBuffer.bqStatBat4);
                csvOutput.write(dataBuffer.minTmpBat1);
                csvOutput.write(dataBuffer.minTmpBat2);
                csvOutput.write(dataBuffer.minTmpBat3);
                csvOutput.write(dataBuffer.minTmpBat4);
                csvOutput.write(dataBuffer.maxTmpBat1);
                csvOutput.write(dataBuffer.maxTmpBat2);
                csvOutput.write(dataBuffer.maxTmpBat3);
                csvOutput.write(dataBuffer.maxTmpBat4);
                csvOutput.write(dataBuffer.minCurrBat1);
                csvOutput.write(dataBuffer.minCurrBat2);
                csvOutput.write(dataBuffer.minCurrBat3);
                csvOutput.write(dataBuffer.minCurrBat4);
                csvOutput.write(dataBuffer.maxCurrBat1);
                csvOutput.write(dataBuffer.maxCurrBat2);
                csvOutput.write(dataBuffer.maxCurrBat3);
                csvOutput.write(dataBuffer.maxCurrBat4);
                csvOutput.write(dataBuffer.minBvltBat1);
                csvOutput.write(dataBuffer.minBvltBat2);
                csvOutput.write(dataBuffer.minBvltBat3);
                csvOutput.write(dataBuffer.minBvltBat4);
                csvOutput.write(dataBuffer.maxBvltBat1);
                csvOutput.write(dataBuffer.maxBvltBat2);
                csvOutput.write(dataBuffer.maxBvltBat3);
                csvOutput.write(dataBuffer.maxBvltBat4);
                csvOutput.write(dataBuffer.minCellVltBat1);
                csvOutput.write(dataBuffer.minCellVltLocBat1);
                csvOutput.write(dataBuffer.minCellVltBat2);
                csvOutput.write(dataBuffer.minCellVltLocBat2);
                csvOutput.write(dataBuffer.minCellVltBat3);
                csvOutput.write(dataBuffer.minCellVltLocBat3);
                csvOutput.write(dataBuffer.minCellVltBat4);
                csvOutput.write(dataBuffer.minCellVltLocBat4);
                csvOutput.write(dataBuffer.maxCellVltBat1);
                csvOutput.write(dataBuffer.maxCellVltLocBat1);
                csvOutput.write(dataBuffer.maxCellVltBat2);
                csvOutput.write(dataBuffer.maxCellVltLocBat2);
                csvOutput.write(dataBuffer.maxCellVltBat3);
                csvOutput.write(dataBuffer.maxCellVltLocBat3);
                csvOutput.write(dataBuffer.maxCellVltBat4);
                csvOutput.write(dataBuffer.maxCellVltLocBat4);
                csvOutput.write(dataBuffer.oprnStatusBat1);
                csvOutput.write(dataBuffer.oprnStatusBat2);
                csvOutput.write(dataBuffer.oprnStatusBat3);
                csvOutput.write(dataBuffer.oprnStatusBat4);
                csvOutput.write(dataBuffer.errStatusBat1);
                csvOutput.write(dataBuffer.errStatusBat2);
                csvOutput.write(dataBuffer.errStatusBat3);
                csvOutput.write(dataBuffer.errStatusBat4);
                csvOutput.endRecord();
            }

        // On success the writer is closed here. On failure the catch closes it, so the file is
        // released on both paths.
        csvOutput.close();
        } catch (Exception j) {
            success = false;
            // csvOutput is null only when building the FileWriter or the CsvWriter itself failed.
            if (csvOutput != null) {
                csvOutput.close();
            }
            // Failures go to the console only, not to the SQLite error log that the other writers
            // use.
            System.out.println("Exception while saving EEPROM data");
            j.printStackTrace();
        }
        
        return success;
    }

}
