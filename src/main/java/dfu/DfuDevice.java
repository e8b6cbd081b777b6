/*
 * Declares the JNI entry points of the Qt_Dfu native library, which is loaded once when the class
 * initializes, and a main that lists DFU cart devices by product name. dfuLogic treats the int
 * results of these calls as DFUDEVICE_ERROR ordinals.
 */
package dfu;

import Declarations.PROTOCOL_COMMAND;

public class DfuDevice 

{	
	static   
	{   
	    try{		   
		   System.out.println("loading dfu dll");
		   // loadLibrary resolves the bare name through java.library.path, adding the platform's
		   // file prefix and suffix.
		   System.loadLibrary("Qt_Dfu");
	    }
	    catch (Exception e) 
	    {  
	    	e.printStackTrace();
	    }  
	}
	public native void hello();
	public native DFUDeviceData[] getDFUDeviceList(String VID, String PID);
	public native int ConnectDevice(String devicePath);
	public native int exitDfu(String devicePath);
	public native void stopOperation();	
	public native int downloadFirmware(String filename, String devicePath);
	public native int uploadFirmware(String filename,String devicePath);
	public native int updateStatus();
	public native int getProgressPercentage();
	public native String getImageName(String filename);
	
	public static void main (String args []){
		DfuDevice dfuDevice;
		
		dfuDevice = new DfuDevice();			
		dfuDevice.hello();
		
		// This query passes MANUFACTURE, while dfuLogic passes MANUFACTURES.
		DFUDeviceData dFUDeviceDataList[]= dfuDevice.getDFUDeviceList(PROTOCOL_COMMAND.MANUFACTURE, PROTOCOL_COMMAND.DFU_Cart_PRODUCT_NAME);
		
		System.out.println("Device list");
		
		for (DFUDeviceData currentDeviceData : dFUDeviceDataList ) {
			String displayName=currentDeviceData.get_productName();
			System.out.println(displayName);
		}
		
	}
	
}
