package dfu;

import rennoFen.FirmwareDetails;
import rennoFen.FirmwareVersion;
import rennoFen.Version;

import frames.HyenaguiClient;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.util.Vector;

import javax.swing.JOptionPane;

import org.apache.http.client.ClientProtocolException;

/**
 * This is DFU firmware upgrade class definition.
 */
public class dfuUpgrade {

	/**
	 * One dfuLogic is shared by every dfuUpgrade instance, so all of them work on the same device
	 * connection state.
	 */
	static dfuLogic dfLogic = new dfuLogic();
		
	/**
	 * Connects to the first device returned for devType, downloads the file to it, then closes the
	 * device. The device is closed only when the connection succeeded and downloadDfu returned
	 * without an exception. An empty device list is reported and nothing is downloaded.
	 */
	public void dfu_Upgrade_Logic(String filename,HyenaguiClient frame, String devType, String wifiModule) {

		try {
			Vector<DFUDeviceData> dfuDeviceData = dfLogic.getDeviceList(frame, devType);
			System.out.println("dFUDeviceDataList "+dfuDeviceData.size());
			if (dfuDeviceData.isEmpty()) {
				JOptionPane.showMessageDialog(null, "No DFU device found.", "Error", JOptionPane.ERROR_MESSAGE);
				return;
			}
			String path = dfuDeviceData.get(0).get_devicePath();
			boolean connected = dfLogic.ConnectDfuDevice(path);
			if(connected){
				this.downloadDfu(filename,frame, devType, wifiModule);
				boolean closed = dfLogic.closeDfuDevice();
				System.out.println("Result "+closed);			
			}			
			
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
    /**
     * Returns the firmware version and device type reported by the cloud for the device
     * @param  deviceId deviceID of the device
     */
	public static String[] getDFUVersion(String deviceId){
		// Index 0 holds the version number and index 1 the device type. Both stay null if a listed
		// exception is caught.
		String[] versionInfo =new String[2];
		   try {
		    Version version =new Version();
		     version.setRestAPI("https://firmware-service.example/rest/fware/getVersion");
		    version.setDeviceId(deviceId);
		    version.setUsername("YOUR_USERNAME");
		    version.setPassword("YOUR_PASSWORD");
		    FirmwareVersion firmwareVersion = new FirmwareVersion();
		    
		    // getVersion fills in version and returns that same object.
		    firmwareVersion.getVersion(version);
		    versionInfo[0] = version.getVersionNumber();
		    versionInfo[1] = version.getdevType();
		    System.out.println("Version details " );
		   

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
				return versionInfo;
		
		
	}
	
	/**
	 * Returns the DFU file to do firmware upgrade
	 * @param  version_num is the version number which we would like to download
	 */
	public static String getDFUfile(String version_num, String devType, String deviceID, String wifiModule){
	
		   try {
			FirmwareVersion firmwareVersion = new FirmwareVersion();
			FirmwareDetails firmwareDetails = new FirmwareDetails();
			
		   firmwareDetails.setRestAPI("https://firmware-service.example/rest/fware/download");
			
		    firmwareDetails.setDeviceId(deviceID);
		    firmwareDetails.setUsername("YOUR_USERNAME");
		    firmwareDetails.setPassword("YOUR_PASSWORD");
		    // This folder and the version_num.dfu name must match what getFirmwareDownload writes,
		    // or a downloaded file is never found again. For wifiModule "W", devType "T" and
		    // version "1.2" the file is <user.home>/Documents/LiFeKinnex/W/T/1.2.dfu.
		    String myDocumentPath = System.getProperty("user.home") + "/Documents/LiFeKinnex/"+wifiModule+"/"+ devType+"/";
		    String dfuFile = myDocumentPath+version_num+".dfu";
		    System.out.println("file name of dfu is "+dfuFile);
		    if(new File(dfuFile).exists()){
		    	System.out.println("File is present");
		    	System.out.println("File name in dfu upgrade logic is "+dfuFile);
		    	return dfuFile;
		    }
   else{
	System.out.println("File Not  is present please download");
		   
		    // getFirmwareDownload sets the file name only when the checksum matches.
		    return firmwareVersion.getFirmwareDownload(firmwareDetails,version_num, devType, wifiModule).getFilename();
   }
	} catch (ClientProtocolException e) {
		e.printStackTrace();
	} catch (NoSuchAlgorithmException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} catch (URISyntaxException e) {
		e.printStackTrace();
	}

		// Reached only after a listed exception was caught.
		return "";
	}
	
	/**
	 * This is the DFU download function.
	 * Here we do DFU Erase, Upgrade and DFU upgrade monitoring & display status.
	 * @param  filename DFU file to download to the device
	 * @param  frame parent frame of the progress dialog
	 */
	private void downloadDfu(String filename,HyenaguiClient frame, String devType, String wifiModule) throws InterruptedException {
		String myDocumentPath = System.getProperty("user.home") + "/Documents/LiFeKinnex/"+wifiModule+"/"+ devType+"/";
		System.out.println("fileName ="+filename);
		int percentage = 0;
		if(myDocumentPath != null){
			// A false result means the operation never started, so no progress dialog is shown.
			boolean started = dfLogic.download(filename);

			if(started == false){						

				JOptionPane.showMessageDialog(null,
					    "DFU Download failed.\nPlease check the DFU file."
						, "Error"
						, JOptionPane.ERROR_MESSAGE);
				return;
			}
			else{
    		ProgressDialog progress_dialog = new ProgressDialog(frame);

			progress_dialog.setTitle("Upgrading... Please do not unplug the device."); 
			// First phase: poll once a second until progress reads 100 or the operation stops.
			// Leaving this loop with the operation still in progress means this phase finished.
			boolean inProgress = dfLogic.isdfuOperationInProgress();
			while(inProgress == true){
				percentage = dfLogic.getdfuOperationProgress();
				System.out.println("Erasing   "+ percentage);
				
				progress_dialog.setValue(percentage);							
				if(percentage == 100){
						break;
				}
				// An interrupt here propagates to dfu_Upgrade_Logic and ends the upgrade.
				Thread.sleep(1000);
				inProgress = dfLogic.isdfuOperationInProgress();							
			}
				
			 // The operation stopped before progress reached 100, which is reported as a failure.
			 if (inProgress == false){
				    progress_dialog.setValue(100);
					JOptionPane.showMessageDialog(null,
						    "DFU upgrade failed.\nPlease check the DFU file."
							, "Error"
							, JOptionPane.ERROR_MESSAGE);
			}
			else {
			progress_dialog.setValue(100);
			
			progress_dialog.setTitle("Upgrading... Please do not unplug the device.");
			// The second phase polls the same way. It ends at 100 or when the operation stops, and
			// shows no error either way.
			inProgress = dfLogic.isdfuOperationInProgress();
			while(inProgress == true){
				percentage = dfLogic.getdfuOperationProgress();
				System.out.println("Upgrading   "+ percentage);
				progress_dialog.setValue(percentage);							
				if(percentage == 100){
						break;
				}
				Thread.sleep(1000);	
				inProgress = dfLogic.isdfuOperationInProgress();
				if (inProgress == false){
					 progress_dialog.setValue(100);
				}
			}
			}
			}
			
		}
	}

}
