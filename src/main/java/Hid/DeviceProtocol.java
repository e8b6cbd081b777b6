/*
 * Drives a HID device into DFU mode through a two-step keyed exchange of 64-byte reports.
 * sendCommand builds each report with a random sync counter. It then repeats the write and read
 * through the HidDevice wrapper until the reply echoes that counter in byte 1. Byte 2 of the reply
 * carries the status. This class and the wrapper both rely on the handle in Hidaprocess.dev, which
 * the wrapper copies when this object is created.
 */
package Hid;

import Declarations.HID_In_Out_Buffer;
import Declarations.PROTOCOL_COMMAND;

import Hida.Hidaprocess;

import com.codeminders.hidapi.HIDDevice;

import java.util.Random;

public class DeviceProtocol {
        private HidDevice device = new HidDevice();
	static HIDDevice  hidDevice;
	final byte PC_REPLY_ERROR_SYNC_COUNTER	 			= (byte)0xF2;   /*!< Sync counter error command response */
	
	/**
	 * The second step runs only when the first reply's status byte is 0. Its own reply is not
	 * checked, so 0 is returned either way; otherwise the first nonzero status is passed back.
	 */
	public int changeDevicetoDFUMode()
	{
		int[] receiveProtocol = sendEnterDFUCommand1();
		if(receiveProtocol[2] == 0)
		{
			sendEnterDFUCommand2();
			return (0);
		}		
		else
                        return(receiveProtocol[2]);
	}
	
    public int[] sendEnterDFUCommand1()
    {
    	byte exit_boot_application_key[]  = new byte[1];		                 
    	exit_boot_application_key[0]				= PROTOCOL_COMMAND.DFU_PROGRAM_KEY1;
	return sendCommand(PROTOCOL_COMMAND.PROTOCOL_ENTER_DFU_1, exit_boot_application_key, 1).getunsignedByte();
    }

    public int[] sendEnterDFUCommand2()
    {
    	byte exit_boot_application_key[]  = new byte[1];		                 
    	exit_boot_application_key[0]				= PROTOCOL_COMMAND.DFU_PROGRAM_KEY2;
	return sendCommand(PROTOCOL_COMMAND.PROTOCOL_ENTER_DFU_3, exit_boot_application_key, 1).getunsignedByte();
    }
    
    public boolean isconnected()
    {
    	if(Hidaprocess.dev == null)
    		return false;
    	else
    		return true;
    }

    public byte getRandomNum() 
    {
		Random random = new Random();
		// nextInt(127) yields 0 to 126, so the cast to byte stays non-negative.
		byte randomNumber = (byte) random.nextInt(127);
		return randomNumber;
		
    }
    
    public HID_In_Out_Buffer sendCommand(byte COMMAND, byte[] data, int size)
    {
        HID_In_Out_Buffer command_Buffer  = null, response_Buffer = new HID_In_Out_Buffer(64);
        byte sync_counter ;
        sync_counter  = getRandomNum();
    	//Initialize the buffers as per the size of the report that is to be sent to device
        if(Hidaprocess.dev != null)
        {
            command_Buffer   = new HID_In_Out_Buffer(64);
            command_Buffer.setCommanData(COMMAND, sync_counter, data, size);
        }             
    	int ErrorCounterRetry = 0;
    	if(device.isconnected() && command_Buffer != null)
    	{
                // The first send always happens, and the retry count rises only on a sync
                // mismatch. A device that never echoes the counter therefore gets the report at
                // most six times: counts 0 to 4 pass the test and 5 stops it. The DFU_3 send
                // closes and drops the wrapper's handle, so isconnected turns false and the loop
                // ends after that single try.
                do
        	{
    			if(COMMAND != PROTOCOL_COMMAND.PROTOCOL_ENTER_DFU_3)
                {
                    device.sendData(command_Buffer.uiBuffer, response_Buffer.uiBuffer,false);
                }
                else
                {
                	device.sendData(command_Buffer.uiBuffer, response_Buffer.uiBuffer,true);
                }
        	} while((sync_counter != response_Buffer.uiBuffer[1]) && (ErrorCounterRetry++ < 5) && (device.isconnected()));
    	}    	
    	// With no device nothing is sent, and the reply carries the error status.
    	if(command_Buffer == null || (sync_counter != response_Buffer.uiBuffer[1]))
    		response_Buffer.uiBuffer[2] = PC_REPLY_ERROR_SYNC_COUNTER;	
    	return response_Buffer;
    }
}
