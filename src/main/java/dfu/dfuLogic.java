/*
 * Wraps the native DfuDevice calls for device listing, connecting, firmware download and upload,
 * status polling and exit, returning boolean or int results. Each native int code is used as an
 * index into DFUDEVICE_ERROR, so the enum order must match the library's codes, with index 0
 * meaning no error. ConnectDfuDevice stores the device path in curDevpath on success, and
 * download, upload and closeDfuDevice all act on that stored path, so a successful connect must
 * come first.
 */
package dfu;

import Declarations.PROTOCOL_COMMAND;

import frames.HyenaguiClient;

import java.util.Vector;

public class dfuLogic {
	
	private DfuDevice dfuDevice;
	private String curDevpath;
	public dfuLogic(){
		
		dfuDevice = new DfuDevice();
		
	}
	
	/**
	 * The hotswap type is queried by the cart product name and any other type by the charger
	 * product name; frame is not used.
	 */
	public Vector <DFUDeviceData> getDeviceList(HyenaguiClient frame,String devType) throws InterruptedException{
	
		Vector <DFUDeviceData> list= new Vector<>();
		DFUDeviceData dFUDeviceDataList[] = null;
		if(devType.equals("hotswap")) {
				dFUDeviceDataList= dfuDevice.getDFUDeviceList(PROTOCOL_COMMAND.MANUFACTURES, PROTOCOL_COMMAND.DFU_Cart_PRODUCT_NAME);
		}else {
				dFUDeviceDataList= dfuDevice.getDFUDeviceList(PROTOCOL_COMMAND.MANUFACTURES, PROTOCOL_COMMAND.DFU_Charger_PRODUCT_NAME);
		}
		System.out.println("dFUDeviceDataList "+ dFUDeviceDataList.length);
		
		int cntr=0;
		// Poll for the device list once a second, up to 100 tries
		while (dFUDeviceDataList == null || dFUDeviceDataList.length ==0) {
			
			if(devType.equals("hotswap")) {
				dFUDeviceDataList= dfuDevice.getDFUDeviceList(PROTOCOL_COMMAND.MANUFACTURES, PROTOCOL_COMMAND.DFU_Cart_PRODUCT_NAME);
			}else {
				dFUDeviceDataList= dfuDevice.getDFUDeviceList(PROTOCOL_COMMAND.MANUFACTURES, PROTOCOL_COMMAND.DFU_Charger_PRODUCT_NAME);
			}
			System.out.println("dFUDeviceDataList "+ dFUDeviceDataList.length);
			cntr++;
			Thread.sleep(1000);
			if(cntr==100) {
				break;
			}
		}
		for (DFUDeviceData currentDeviceData  : dFUDeviceDataList  ) {
			
						
			String displayName=currentDeviceData.get_productName();
			System.out.println("List of dfu"+displayName);
			
			// The product name is copied into the serial number field before the entry is added.
			currentDeviceData.set_serialNumber(displayName);
			list.add(currentDeviceData);
		}
		
		return list;
	}
	
	
	 			
			
	 public boolean ConnectDfuDevice (String devpath){
		
		 // Only code 0 counts as connected; every other code returns false.
		 DFUDEVICE_ERROR status =DFUDEVICE_ERROR.values()[dfuDevice.ConnectDevice(devpath)];
		 
		 switch (status) {
			case DFUDEVICE_ERROR_NO:		//connect success
				// Storing the path is what lets download, upload and closeDfuDevice run.
				curDevpath= devpath;
				return true;
				
			case DFUDEVICE_ERROR_BAD_PROTOCOL_VERSION:
				return false;
				
			case DFUDEVICE_ERROR_CREATE_MAPPING_FAIL:
				return false;
				
			case DFUDEVICE_ERROR_GET_DESCRIPTOR_FAIL:
				return false;
				
			default:
				return false;
		}
		
	}
				
	
	
	 public boolean closeDfuDevice(){
		
		int status = dfuDevice.exitDfu(curDevpath);
		
		// Only the EXIT_DFU_FAIL code reports failure; any other code, including other errors,
		// returns true.
		if(status == DFUDEVICE_ERROR.DFUDEVICE_ERROR_EXIT_DFU_FAIL.ordinal()){
			
			return false;
		}
		else{
			return true;
		}
		
	
	}
	
	
 	 public void stopDfuOperation(){
		
		dfuDevice.stopOperation();
		
	
	}

	public boolean download(String fileName){
		
		// Without a path stored by a successful connect, no native call is made.
		if(curDevpath != null && !curDevpath.isEmpty())
		{
			
			DFUDEVICE_ERROR status = DFUDEVICE_ERROR.values()[dfuDevice.downloadFirmware(fileName,curDevpath)];
			
			switch (status) {
				
				case DFUDEVICE_ERROR_NO:
					return true;
					
				case DFUDEVICE_ERROR_DOWNLOAD_FAIL:
					return false;
					
				case DFUDEVICE_ERROR_READ_DFU_IMAGE_FAIL:
					return false;
					
				case DFUDEVICE_ERROR_OPEN_DFU_FILE_FAIL:
					return false;
					
				default:
					return false;
			}
			
			
		}
		else
			return false;
			
		
	}
	
	
 	 public boolean upload(String fileName){
		
		if(curDevpath != null && !curDevpath.isEmpty()){
			
						
			DFUDEVICE_ERROR status = DFUDEVICE_ERROR.values()[dfuDevice.uploadFirmware(fileName, curDevpath)];
			
			// Any code but NO, such as UPLOAD_FAIL or OPEN_DFU_FILE_FAIL, returns false.
			if(status != DFUDEVICE_ERROR.DFUDEVICE_ERROR_NO)
			{
				
				return false;
				
			}
			else
			{				
				return true;				
			}
			
		
		}
		else
			return false;
	
	}
 	 
 	 
	public boolean isdfuOperationInProgress(){
		
		// The operation counts as in progress only while the native status is code 0; any error
		// code ends it, which is how polling callers detect a failed upgrade.
		DFUDEVICE_ERROR status = DFUDEVICE_ERROR.values()[dfuDevice.updateStatus()];
		
		if(status == DFUDEVICE_ERROR.DFUDEVICE_ERROR_NO )
		{
			return true;
		}
		else
		{
			return false;
		}

	}
	
 	 
 	public int getdfuOperationProgress(){
		
		
		return dfuDevice.getProgressPercentage();
		
	}
	 
	
	/**
	 * Ordinal positions are the native return codes, so entries must not be reordered or inserted.
	 */
	enum DFUDEVICE_ERROR {
		DFUDEVICE_ERROR_NO,
		DFUDEVICE_ERROR_BAD_PROTOCOL_VERSION,
		DFUDEVICE_ERROR_CREATE_MAPPING_FAIL,
		DFUDEVICE_ERROR_GET_DESCRIPTOR_FAIL,
		DFUDEVICE_ERROR_DESTROY_MAPPING_FAIL,
		DFUDEVICE_ERROR_EXIT_DFU_FAIL,
		DFUDEVICE_ERROR_DOWNLOAD_FAIL,
		DFUDEVICE_ERROR_READ_DFU_IMAGE_FAIL,
		DFUDEVICE_ERROR_OPEN_DFU_FILE_FAIL,
		DFUDEVICE_ERROR_UPLOAD_FAIL,
		DFUDEVICE_ERROR_UPGRADE_FAIL,
		DFUDEVICE_ERROR_DETACH_FAIL,
		DFUDEVICE_ERROR_RETURN_FAIL,
		DFUDEVICE_ERROR_ERASE_FAIL,
		DFUDEVICE_ERROR_VERIFY_DATA_NOT_MATCH,
		DFUDEVICE_ERROR_GET_IMAGE_ELEMENT_FAIL,
		DFUdEVICE_ERROR_WRONG_IMAGE_NAME,
	}
	
}
