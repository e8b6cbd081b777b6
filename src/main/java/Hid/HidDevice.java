package Hid;

import com.codeminders.hidapi.HIDDevice;

public class HidDevice {
   private HIDDevice device = null;
    public boolean isconnected()
    {
    	if(device == null)
    		return false;
    	else
    		return true;
    }
    
}
