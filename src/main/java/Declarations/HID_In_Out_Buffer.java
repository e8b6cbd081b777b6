/*
 * Builds outgoing HID report frames in a shared byte array and converts that array to unsigned
 * values for reading. Every frame starts with a report-size header byte, a caller-supplied sync
 * counter, a command byte and a check byte, followed by parameters and zero padding. The
 * fixed-command builders write through index 63, so the buffer must hold at least 64 bytes. The
 * connect builder also stamps the local date and time, while the generic overload copies a caller
 * payload after the four-byte header. Once a device reply lands in the same array, getunsignedByte
 * exposes it as integers from 0 to 255.
 */
package Declarations;

import java.util.Calendar;
import java.util.Date;

/*
 **************************************
 * Buffer for read and write
 **************************************
 */
public class HID_In_Out_Buffer {

    /**
     * Raw frame bytes. The byte[] constructor stores the caller's array itself, so writes made
     * here are visible to whoever passed it in, and replies read into that array are what
     * getunsignedByte converts.
     */
    public byte[] uiBuffer;
    /**
     * Unsigned view of uiBuffer. Both constructors give it the same length as uiBuffer, so the
     * conversion loop never runs past the end of uiBuffer.
     */
    public int []uiData;
    byte ui8ReportID;
    byte ui8Sync;
    byte ui8Cmd;
    byte ui8InvCmd;
    byte[] ui8Data;
    String ERROR_MSG;

    /**
     * Creates a new instance of HID_In_Out_Buffer
     */
    public HID_In_Out_Buffer (byte[] iBuffer) {
        uiBuffer = iBuffer;
        uiData = new int[iBuffer.length];
        ui8Data = new byte[iBuffer.length];
        ERROR_MSG = "";
    }

    /**
     * Allocates all three arrays at the requested size. The builders write through index 63, so a
     * size below 64 makes them throw ArrayIndexOutOfBoundsException.
     */
    public HID_In_Out_Buffer (int size) {
        uiBuffer = new byte[size];
        uiData = new int[size];
        ui8Data = new byte[size];
        ERROR_MSG = "";
    }

    /**
     * Builds the connect frame: header, sync counter, connect command, a fixed check byte and two
     * key bytes, then year, month, day, hour and minute in bytes 6 to 10, one byte each.
     */
    public void setConnectData(byte syncCounter) {
        uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
        uiBuffer[1] = syncCounter;
        uiBuffer[2] = PROTOCOL_COMMAND.PROTOCOL_CONNECT;
        uiBuffer[3] = (byte)0xEF;
        uiBuffer[4] = PROTOCOL_COMMAND.PC_CONNECT_KEY1;
        uiBuffer[5] = PROTOCOL_COMMAND.PC_CONNECT_KEY2;
        try{
            Calendar cal = Calendar.getInstance();
            // The year is sent as an offset from 2000, so a year of 2000 plus n gives n. The month
            // needs +1 because Calendar.MONTH counts January as 0.
            uiBuffer[6] = (byte) (cal.get(Calendar.YEAR) - 2000);
            uiBuffer[7] = (byte)( cal.get(Calendar.MONTH)  + 1);
            uiBuffer[8] = (byte) (cal.get(Calendar.DATE));
            uiBuffer[9] = (byte)cal.get(Calendar.HOUR_OF_DAY);
            uiBuffer[10] = (byte)cal.get(Calendar.MINUTE);
        }catch (Exception ex){
            System.out.println("Exception while setting date time");
            // The fallback reads the clock through the deprecated Date getters. getYear counts
            // from 1900, so subtracting 100 gives the same offset from 2000 as the Calendar path,
            // and getMonth is also zero-based.
            try{
                Date dat = new Date();
                uiBuffer[6] = (byte)(dat.getYear() - 100);
                uiBuffer[7] = (byte)( dat.getMonth() + 1);
                uiBuffer[8] = (byte)(dat.getDate());
                uiBuffer[9] = (byte)dat.getHours();
                uiBuffer[10] = (byte)dat.getMinutes();
            }catch (Exception ex1){
                System.out.println("Exception while setting date time 2");
                // If both clock reads fail, the frame is still built, with all-zero date and time
                // fields.
                uiBuffer[6] = 0;
                uiBuffer[7] = 0;
                uiBuffer[8] = 0;
                uiBuffer[9] = 0;
                uiBuffer[10] = 0;
            }
        }
        // Zero padding up to index 63 clears anything left in the shared array by an earlier frame
        // or reply.
        for (int i = 11; i < 64; i++) {
            uiBuffer[i] = (byte) 0x00;
        }
    }

    /**
     * Builds a fixed frame for a known command: header, sync counter, command and a per-command
     * check byte, then parameters and zeros through index 63. Any command not listed falls to
     * default and leaves the buffer untouched. The fan and ship mode arguments are used only by
     * the system info request.
     */
    public void setCommanData(byte command, byte syncCounter,byte OPT_FanMode, byte OPT_ShipMode) {
        switch (command) {
            case PROTOCOL_COMMAND.PC_CMD_READ_EEPROM_FAULT_INFO:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_READ_EEPROM_FAULT_INFO;
                uiBuffer[3] = (byte)0x7F;
                uiBuffer[4] = (byte)0x00;
                uiBuffer[5] = (byte)0x04;
                uiBuffer[6] = (byte)0x20;
               for (int i = 7; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
               break;
            case PROTOCOL_COMMAND.PC_CMD_EXTEEP_READ_STATISTICS_DATA:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_EXTEEP_READ_STATISTICS_DATA;
                uiBuffer[3] = (byte)0x7D;
                uiBuffer[4] = (byte)0x00;
                uiBuffer[5] = (byte)0x00;
                for (int i = 6; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
               break;
           case PROTOCOL_COMMAND.PC_CMD_READ_EEPROM_NORMAL_INFO:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_READ_EEPROM_NORMAL_INFO;
                uiBuffer[3] = (byte)0x6F;
                uiBuffer[4] = (byte)0x00;
                uiBuffer[5] = (byte)0x00;
                uiBuffer[6] = (byte)0x20;
                for (int i = 7; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
                break;
           case PROTOCOL_COMMAND.PC_CMD_FG_ENTER_STATE1:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_FG_ENTER_STATE1;
                uiBuffer[3] = (byte)0x65;
                uiBuffer[4] = PROTOCOL_COMMAND.FG_PROGRAM_KEY1;
                for (int i = 5; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }

                break;
           // Commands 1-4 are sent as protocol 0x60 with the command number as parameter
           case PROTOCOL_COMMAND.TMP_CMD_READ_BATT_1_INFO:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = (byte)0x60;
                // Byte 3 is 0x9F, the bitwise complement of the protocol byte 0x60, which is the
                // same rule the generic overload applies with ~protocol. Byte 4 then selects
                // battery 1, and the next three cases differ only in that byte.
                uiBuffer[3] = (byte)0x9F;
                uiBuffer[4] = (byte)0x01;
                for (int i = 5; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
                break;
           case PROTOCOL_COMMAND.TMP_CMD_READ_BATT_2_INFO:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = (byte)0x60;
                uiBuffer[3] = (byte)0x9F;
                uiBuffer[4] = (byte)0x02;
                for (int i = 5; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
                break;
           case PROTOCOL_COMMAND.TMP_CMD_READ_BATT_3_INFO:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = (byte)0x60;
                uiBuffer[3] = (byte)0x9F;
                uiBuffer[4] = (byte)0x03;
                for (int i = 5; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
                break;
           case PROTOCOL_COMMAND.TMP_CMD_READ_BATT_4_INFO:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = (byte)0x60;
                uiBuffer[3] = (byte)0x9F;
                uiBuffer[4] = (byte)0x04;
                for (int i = 5; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
                break;
           case PROTOCOL_COMMAND.PC_CMD_READ_BATT_1_INFO:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_READ_BATT_1_INFO;
                uiBuffer[3] = (byte)0x9F;
                for (int i = 4; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
                break;
           case PROTOCOL_COMMAND.PC_CMD_SD_ERASE_ALL_LOG_DATA:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_SD_ERASE_ALL_LOG_DATA;
                uiBuffer[3] = (byte)0x9E;
                // The erase request carries two key bytes in positions 4 and 5 after the command
                // and check byte.
                uiBuffer[4] = PROTOCOL_COMMAND.PC_ERASE_LOG_KEY1;
                uiBuffer[5] = PROTOCOL_COMMAND.PC_ERASE_LOG_KEY2;
                for (int i = 6; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
               break;
           case PROTOCOL_COMMAND.PC_CMD_SD_EJECT_CARD:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_SD_EJECT_CARD;
                uiBuffer[3] = (byte)0x9D;
                uiBuffer[4] = (byte)0x01;
                for (int i = 5; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
               break;
           case PROTOCOL_COMMAND.PC_CMD_SD_READ_ALL_LOG_DATA:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_SD_READ_ALL_LOG_DATA;
                uiBuffer[3] = (byte)0x95;
                for (int i = 4; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
               break;
           case PROTOCOL_COMMAND.PC_CMD_READ_BATT_2_INFO:
                uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                uiBuffer[1] = syncCounter;
                uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_READ_BATT_2_INFO;
                uiBuffer[3] = (byte)0x8F;
                for (int i = 4; i < 64; i++) {
                    uiBuffer[i] = (byte) 0x00;
                }
               break;
            case PROTOCOL_COMMAND.PROTOCOL_GET_PRODUCT_INFO:
                 uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                 uiBuffer[1] = syncCounter;
                 uiBuffer[2] = PROTOCOL_COMMAND.PROTOCOL_GET_PRODUCT_INFO;
                 uiBuffer[3] = (byte)0xDF;
                 // Every parameter byte is zero except byte 6, which the padding loop sets to
                 // 0xFF.
                 for (int i = 4; i < 64; i++) {
                      uiBuffer[i] = (byte) 0x00;
                      if(i==6)
                             uiBuffer[i] = (byte) 0xFF;
                 }
                 break;

            case PROTOCOL_COMMAND.PC_CMD_READ_SYSTEM_INFO:
                 uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
                 uiBuffer[1] = syncCounter;
                 uiBuffer[2] = PROTOCOL_COMMAND.PC_CMD_READ_SYSTEM_INFO;
                 uiBuffer[3] = (byte)0xAF;
                 uiBuffer[4] =(byte) 0x00;
                 uiBuffer[5] = (byte)0x00;
                 // Bytes 4 and 5 carry the caller's fan mode and ship mode options. Apart from the
                 // sync counter, these are the only caller values that reach a fixed frame.
                 uiBuffer[4] = OPT_FanMode;
                 uiBuffer[5] = OPT_ShipMode;
                 for (int i = 6; i < 64; i++) {
                      uiBuffer[i] = (byte) 0x00;
                 }
                 break;
            case PROTOCOL_COMMAND.PROTOCOL_WRITE_PRODUCT_INFO:
                 // This case builds its frame with the 64-byte header, and its payload area is
                 // left zero here.
                 uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_64B;
                 uiBuffer[1] = syncCounter;
                 uiBuffer[2] = PROTOCOL_COMMAND.PROTOCOL_WRITE_PRODUCT_INFO;
                 uiBuffer[3] = (byte)0xDE;
                 for (int i = 4; i < 64; i++) {
                        uiBuffer[i] = (byte) 0x00;
                 }
                 break;
              default:
                  break;
        }
    }
    
    /**
     * Masks each signed byte with 0xFF so values above 127 come out positive; for example,
     * (byte)0xEF, stored as -17, becomes 239. The same uiData array is refilled and returned on
     * each call, so a caller holding an earlier result sees it change.
     */
    public int[] getunsignedByte (){
    for (int i=0;i<uiData.length;i++)
        uiData[i] = uiBuffer[i] & 0xFF;    
    return uiData;
    }
    /**
     * Generic builder: chooses the header by protocol, writes the sync counter, the protocol and
     * its complement, then copies size payload bytes into index 4 onward. data must hold at least
     * size bytes and uiBuffer at least size + 4, or the copy throws. Bytes after the payload are
     * not cleared and keep whatever the array held before.
     */
    public void setCommanData(byte protocol, byte synCounter, byte[] data,int size) {
        // Frames are 16-byte reports (header 0xA1) unless the protocol needs 64 (header 0xA3).
        byte sendProtocolSize = PROTOCOL_COMMAND.PC_REPORT_16_BYTE;
        byte receiveProtocolSize = 0;
        if(protocol == PROTOCOL_COMMAND.PROTOCOL_WRITE_PRODUCT_INFO||protocol == 999)
        	sendProtocolSize = PROTOCOL_COMMAND.PC_REPORT_64_BYTE;
        if(sendProtocolSize == PROTOCOL_COMMAND.PC_REPORT_16_BYTE)
        	uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
        else
            uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_64B;
        uiBuffer[1] = synCounter;
        uiBuffer[2] = protocol;
        // The check byte is the bitwise complement of the protocol, so a protocol of 0x60 gives
        // 0x9F. The cast back to byte drops the upper bits that ~ produces on the widened int.
        uiBuffer[3] = (byte)(~protocol);

        if(protocol == PROTOCOL_COMMAND.PROTOCOL_GET_PRODUCT_INFO||protocol == 999 || protocol == 999
        	|| protocol == 999 || protocol == 999
        	 || protocol == 999 || protocol == 999)
        	receiveProtocolSize = PROTOCOL_COMMAND.PC_REPORT_64_BYTE;



        int count = 0;
        // count walks data from 0 while i walks the frame from 4. A size of 0 copies nothing and
        // leaves only the four header bytes written.
        for (int i = 4; i < size + 4; i++) {
            uiBuffer[i] = data[count++];
        }
    }    
}
