package Hid;

import Hida.Hidaprocess;

import com.codeminders.hidapi.HIDDevice;

import java.io.IOException;

public class HidDevice {
   private HIDDevice device = null;

    /**
     * Works on the handle that Hidaprocess connected, if any.
     */
    public HidDevice()
    {
    	device = Hidaprocess.dev;
    }

    public boolean isconnected()
    {
    	if(device == null)
    		return false;
    	else
    		return true;
    }

    /**
     * Writes the command and reads the 64-byte reply into response. With last set, the device
     * leaves HID mode after its reply, so the handle is closed and dropped.
     */
    public void sendData(byte[] command, byte[] response, boolean last)
    {
    	try {
    		device.write(command);
    		device.readTimeout(response, 2000);
    		if(last)
    		{
    			device.close();
    			device = null;
    		}
    	} catch (IOException e) {
    		e.printStackTrace();
    	}
    }
    
}
